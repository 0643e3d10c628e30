/*
 * Shows one inbound or outbound warehouse document, found by the number passed in the "dh" extra,
 * and offers the actions that the user's rights and the document's status allow. Each onResume
 * posts the number to the main query endpoint and stores the parsed HistoryDJItem in item. It then
 * republishes the response data on EventBus and recomputes which action buttons are visible. Two
 * fragments built from the same number fill a ViewPager under a tab strip. Button clicks do
 * nothing until item is loaded; they then open edit, copy, table, shipment and share flows, or
 * post delete, revoke, verify and confirm requests whose replies can offer a retry with the
 * server's override flags set.
 */
package com.drareno.cangkuonline.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.WriterException;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ViewPagerFragmentAdapter;
import com.drareno.cangkuonline.dialog.ChoseListCopyDjBottomDialog;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.dialog.TipsDialog;
import com.drareno.cangkuonline.entity.HistoryDJItem;
import com.drareno.cangkuonline.eventbusBean.ObjectChuRuKuMain;
import com.drareno.cangkuonline.eventbusBean.ObjectDJIsReshresh;
import com.drareno.cangkuonline.eventbusBean.ObjectHpIsChange;
import com.drareno.cangkuonline.eventbusBean.ObjectModChuRukuSuccess;
import com.drareno.cangkuonline.eventbusBean.ObjectorderIsReshresh;
import com.drareno.cangkuonline.fragment.ChuRuDetailsMovedFragment;
import com.drareno.cangkuonline.fragment.ChuRuDetailsMovemFragment;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.EncodingHandler;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.ShareHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detail screen for a document whose MType is 1 (inbound) or 2 (outbound). It relies on
 * BaseActivity for tips, showLoading, hideLoading and dialogWindow, which every request callback
 * and dialog below uses.
 */
public class HistoryDjDetailsRukuAndChukuNewActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bt_share)
    ImageButton btShare;
    @BindView(R.id.bt_table)
    ImageButton btTable;
    @BindView(R.id.pagerTabStrip)
    NavigationTabStrip pagerTabStrip;
    /**
     * The buttons from bt_mod down to bt_ship are the state-dependent actions. loadMovem sets each
     * of them to GONE on every successful load and then shows only the ones that the type, status
     * and rights permit.
     */
    @BindView(R.id.bt_mod)
    TextView btMod;
    @BindView(R.id.bt_del)
    TextView btDel;
    @BindView(R.id.bt_revoke)
    TextView btRevoke;
    @BindView(R.id.bt_check)
    Button btCheck;
    @BindView(R.id.bt_comfire_rk)
    Button btComfireRk;
    @BindView(R.id.bt_comfire_ck)
    Button btComfireCk;
    @BindView(R.id.bt_ship)
    Button btShip;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Unlike the state-dependent buttons, btCopy, btShare and btTable are never hidden here, so
     * their visibility comes from the layout; their clicks still wait for item to be loaded.
     */
    @BindView(R.id.bt_copy)
    TextView btCopy;
    /**
     * Document number from the launching intent. It keys the main query, both fragments, the table
     * screen and the verify dialog, and it stays fixed for the activity's life.
     */
    private String dhStr;
    /**
     * Null until the first successful loadMovem reply, and replaced on each later reload. Every
     * click except back is ignored while it is null, because each action reads its id, number,
     * type or status.
     */
    private HistoryDJItem item;
    private FragmentManager mFragmentManager;
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    /**
     * Page order follows insertion order in initFragmetList: index 0 is ChuRuDetailsMovemFragment
     * and index 1 is ChuRuDetailsMovedFragment.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_dj_details_churuku);
        // Binding must come before any code touches the @BindView fields, and registration must
        // come before onResume starts the first request.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // dhStr is read before initFragmetList, because both fragments are created with it; if the
        // order were swapped they would receive null.
        dhStr = getIntent().getStringExtra("dh");
        mFragmentManager = getSupportFragmentManager();
        // The list must be filled before initViewPager, since the adapter is built from this same
        // list and the tab strip is attached to the resulting pager.
        initFragmetList();
        initViewPager();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate makes no request, so this is the first load. It also runs again on return from
        // the edit, copy, table or shipment screens, which refreshes status and buttons after
        // changes made there.
        loadMovem(dhStr);
    }

    /**
     * Wires the already filled fragment list into the pager and ties the tab strip to it. It must
     * run after initFragmetList and after ButterKnife has bound viewpager and pagerTabStrip.
     */
    public void initViewPager() {
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        viewpager.setAdapter(viewPagerFragmentAdapter);
        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate them.
        viewpager.setOffscreenPageLimit(2); //加载多少页
        viewpager.setCurrentItem(0);
        pagerTabStrip.setViewPager(viewpager, 0);
    }

    /**
     * Creates the two detail fragments for dhStr; their position in mFragmentList decides their
     * tab position.
     */
    public void initFragmetList() {
        mFragmentList.add(ChuRuDetailsMovemFragment.getInstance(dhStr));
        mFragmentList.add(ChuRuDetailsMovedFragment.getInstance(dhStr));

    }

    /**
     * Posts the document number as "mvdh" to the main query endpoint. On a reply with status true
     * it parses resData.data into item, broadcasts resData, and rebuilds the title and action
     * buttons from item's MType, status and the user's rights. A false status, or a reply that
     * fails to parse, only shows a tip and leaves item and the buttons unchanged.
     */
    private void loadMovem(String dh) {
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/RKCk/rkckmainquery", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response,int error) {
                // This overload receives an HTTP-level failure with its code; the IOException
                // overload below covers network failures. Both only show a tip and hide the
                // loading indicator.
                tips("服务器异常-" + error + ":" + response.toString());
                hideLoading();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", e.getMessage());
                tips("服务器异常:" + e.getMessage());
                hideLoading();
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                // Loading is hidden before parsing, so a JSONException still clears the indicator.
                hideLoading();
                try {
                    JSONObject jo = new JSONObject(response);
                    if (jo.getBoolean("status")) {
                        Gson gson = new Gson();
                        JSONObject jsonObject = jo.getJSONObject("resData");
                        // A new item object replaces the old one on every load, so later clicks
                        // always act on the most recent server state.
                        item = gson.fromJson(jsonObject.getString("data"), new TypeToken<HistoryDJItem>() {
                        }.getType());
                        // The event carries the whole resData object as a string, not just its
                        // data field, so subscribers get every field the server returned.
                        EventBus.getDefault().post(new ObjectChuRuKuMain(jsonObject.toString()));
                        // Reset the state-dependent buttons before the type checks so a reload
                        // after a status change hides buttons that no longer apply.
                        btMod.setVisibility(View.GONE);
                        btDel.setVisibility(View.GONE);
                        btRevoke.setVisibility(View.GONE);
                        btCheck.setVisibility(View.GONE);
                        btComfireCk.setVisibility(View.GONE);
                        btComfireRk.setVisibility(View.GONE);
                        btShip.setVisibility(View.GONE);
                        // MType 1 is inbound and 2 is outbound; any other type keeps the previous
                        // title.
                        if (item.getMType() == 1) {
                            title.setText(R.string.order_inbound);
                            // Delete depends only on the delete right, not on status, so it can
                            // show for a document in any state.
                            if (RightsHelper.isHaveRight(RightsHelper.dj_rk_del)) {
                                btDel.setVisibility(View.VISIBLE);
                            }
                            // If neither the check workflow nor the confirm workflow applies to
                            // inbound documents, only the delete button can become visible.
                            if (RightsHelper.IsDjCheckRk() || RightsHelper.IsDjComfireRk()) {
                                // The outer test allows any status up to 0, but the inner test
                                // narrows it: the check button appears only at exactly 0. A status
                                // of -1 with the verify right shows nothing here.
                                if (item.getStatus() <= 0 && RightsHelper.isHaveRight(RightsHelper.dj_rk_verify)) {
                                    if (item.getStatus() == 0) {
                                        btCheck.setVisibility(View.VISIBLE);
                                    }
                                }
                                // Revoke is offered at status 3 or 4 only; for example, status 2
                                // never shows it even with the revoke right.
                                if ((item.getStatus() == 4 || item.getStatus() == 3) && RightsHelper.isHaveRight(RightsHelper.dj_rk_revoke)) {
                                    btRevoke.setVisibility(View.VISIBLE);
                                }
                                // Confirming inbound is offered only at status 3, with the confirm
                                // right.
                                if (item.getStatus() == 3 && RightsHelper.isHaveRight(RightsHelper.dj_rk_comfire)) {
                                    btComfireRk.setVisibility(View.VISIBLE);
                                }
                                // Since && binds tighter than ||, this reads (check workflow and
                                // status <= 0) or (no check workflow, confirm workflow and status
                                // 3). For example, with the check workflow on and status 3, edit
                                // stays hidden; with only confirm on and status 3, it can show.
                                if (RightsHelper.IsDjCheckRk() && item.getStatus() <= 0 || !RightsHelper.IsDjCheckRk() && RightsHelper.IsDjComfireRk() && item.getStatus() == 3) {
                                    // Editing also needs either the edit right or a match between
                                    // the document's recorder and the user name saved in shared
                                    // preferences, so the creator can edit without the right.
                                    if (RightsHelper.isHaveRight(RightsHelper.dj_rk_edit) || DataValueHelper.getDataValue(item.getLrr(), "").equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""))) {
                                        btMod.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } else if (item.getMType() == 2) {
                            // The outbound branch repeats the inbound rules with the ck rights and
                            // ck workflow checks, and it also decides the ship button.
                            title.setText(R.string.order_outbound);
                            if (RightsHelper.isHaveRight(RightsHelper.dj_ck_del)) {
                                btDel.setVisibility(View.VISIBLE);
                            }
                            if (RightsHelper.IsDjCheckCk() || RightsHelper.IsDjComfireCk()) {
                                if (item.getStatus() <= 0 && RightsHelper.isHaveRight(RightsHelper.dj_ck_verify)) {
                                    if (item.getStatus() == 0) {
                                        btCheck.setVisibility(View.VISIBLE);
                                    }
                                }
                                if ((item.getStatus() == 4 || item.getStatus() == 3) && RightsHelper.isHaveRight(RightsHelper.dj_ck_revoke)) {
                                    btRevoke.setVisibility(View.VISIBLE);
                                }
                                if (item.getStatus() == 3 && RightsHelper.isHaveRight(RightsHelper.dj_ck_comfire)) {
                                    btComfireCk.setVisibility(View.VISIBLE);
                                }
                                if (RightsHelper.IsDjCheckCk() && item.getStatus() <= 0 || !RightsHelper.IsDjCheckCk() && RightsHelper.IsDjComfireCk() && item.getStatus() == 3) {
                                    if (RightsHelper.isHaveRight(RightsHelper.dj_ck_edit) || DataValueHelper.getDataValue(item.getLrr(), "").equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""))) {
                                        btMod.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            // Ship appears only when shipment is enabled, status is 4, the ship
                            // right is held and the shipment status is 1. For example, status 4
                            // with shipment status 2 leaves it hidden.
                            btShip.setVisibility(RightsHelper.isShipment() && item.getStatus() == 4 && RightsHelper.isHaveRight(RightsHelper.shipment_ship) && item.getShipmentStatus() == 1 ? View.VISIBLE : View.GONE);
                        }
                    } else {
                        // A false status carries the server's message in errorMsg, which is shown
                        // instead of the buttons being updated.
                        tips(DataValueHelper.getDataValueByJsonObject(jo, "errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed reply leaves item as it was, possibly null, so the clicks
                    // guarded by item stay disabled.
                    tips(R.string.tip_parsing_abnormality);

                }
            }
        }, new OkhttpManager.Param("mvdh", dh));
    }

    /**
     * One handler for all bound buttons, switched on view id. The cases either open another screen
     * with extras taken from item, or confirm with a dialog and then post a request.
     */
    @OnClick({R.id.back, R.id.bt_mod, R.id.bt_del, R.id.bt_check, R.id.bt_revoke, R.id.bt_comfire_rk, R.id.bt_copy, R.id.bt_share, R.id.bt_comfire_ck, R.id.bt_ship, R.id.bt_table
    })
    public void onClick(View view) {
        // This intent is shared by the table, ship and mod cases; the copy dialog builds its own
        // inside onSave.
        Intent intent = new Intent();
        // Before the first successful load only back works; every other button returns silently,
        // because each case dereferences item.
        if (item == null && view.getId() != R.id.back) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_share:
                // Builds a full-width popup anchored to the bottom of layout_main, with QQ and
                // WeChat share targets.
                View contentView = LayoutInflater.from(this).inflate(R.layout.popu_share, null);
                LinearLayout bt_qq = contentView.findViewById(R.id.bt_qq);
                LinearLayout bt_weixin = contentView.findViewById(R.id.bt_weixin);
                PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Giving the popup a background is what lets outside touches and the back key
                // dismiss it along with setOutsideTouchable and setFocusable.
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                mPopupWindow.setFocusable(true);
                // The window is dimmed to half alpha while the popup shows; the dismiss listener
                // below restores full alpha however the popup closes.
                backgroundAlpha(0.5f);
                mPopupWindow.setOutsideTouchable(true);
                mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });
                mPopupWindow.setAnimationStyle(R.style.anim_dialog_dir);
                if (!mPopupWindow.isShowing()) {
                    mPopupWindow.showAtLocation((View) findViewById(R.id.layout_main), Gravity.BOTTOM, 0, 0);
                }

                bt_qq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Encodes the share URL, made from the document number, MType and this
                            // context, as a 500-pixel QR bitmap. The bitmap is saved to storage
                            // and shared to QQ only when a save path comes back. The popup closes
                            // unless encoding throws a WriterException, in which case a toast
                            // shows the message and the popup stays open.
                            Bitmap bitmap = EncodingHandler.createQRCode(ShareHelper.URLMakeUp(item.getMvdh(), String.valueOf(item.getMType()), HistoryDjDetailsRukuAndChukuNewActivity.this), 500);
                            String savePath = ShareHelper.saveErWeiMa(bitmap, HistoryDjDetailsRukuAndChukuNewActivity.this);
                            if (savePath != null) {
                                ShareHelper.onQQShare(savePath, HistoryDjDetailsRukuAndChukuNewActivity.this, new BaseUiListener());
                            }
                            mPopupWindow.dismiss();
                        } catch (WriterException e) {
                            e.printStackTrace();
                            Toast.makeText(HistoryDjDetailsRukuAndChukuNewActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });

                bt_weixin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Shares to a WeChat mini program: the share URL, the number, "rk" for
                        // inbound or "ck" otherwise, the isShowJe flag, and a title like "[inbound
                        // label]number" followed by a newline and the warehouse name.
                        ShareHelper.onWeiXinShare_MiniProgram(ShareHelper.URLMakeUp(item.getMvdh(), String.valueOf(item.getMType()), HistoryDjDetailsRukuAndChukuNewActivity.this)
                                , item.getMvdh(), item.getMType() == 1 ? "rk" : "ck", isShowJe(), "[" + (item.getMType() == 1 ? getString(R.string.order_inbound) : getString(R.string.order_outbound)) + "]" + item.getMvdh() +
                                        "\n" + item.getCkName(), HistoryDjDetailsRukuAndChukuNewActivity.this);
                        mPopupWindow.dismiss();
                    }
                });
                break;
            case R.id.bt_table:
                // Opens the table view of this document in non-check mode. It passes the id and
                // type as strings, plus the amount visibility flag from isShowJe and the original
                // dhStr.
                intent.setClass(this, HistoryDjDetailsRukuAndChukuTableActivity.class);
                intent.putExtra("djid", String.valueOf(item.getHpm_id()));
                intent.putExtra("op_type", String.valueOf(item.getMType()));
                intent.putExtra("isCheckMode", false);
                intent.putExtra("isShowJe", isShowJe());
                intent.putExtra("dh", dhStr);
                startActivity(intent);
                break;
            case R.id.bt_ship:
                // Starts a shipment for this document, keyed by the number held in item rather
                // than dhStr.
                intent.setClass(this, AddShipmentActivity.class);
                intent.putExtra("dh", item.getMvdh());
                startActivity(intent);
                break;
            case R.id.bt_copy:
                // type labels the source document in the copy dialog and stays empty for an MType
                // other than 1 or 2.
                String type = "";
                if (item.getMType() == 1) {
                    type = getResources().getString(R.string.order_inbound);
                } else if (item.getMType() == 2) {
                    type = getResources().getString(R.string.order_outbound);
                }
                // Targets are offered only when the user has the matching add right, so the list
                // can hold zero to three labels in inbound, outbound, transfer order.
                List<String> choseList = new ArrayList<>();
                if (RightsHelper.isHaveRight(RightsHelper.dj_rk_add)) {
                    choseList.add(getResources().getString(R.string.order_inbound));
                }
                if (RightsHelper.isHaveRight(RightsHelper.dj_ck_add)) {
                    choseList.add(getResources().getString(R.string.order_outbound));
                }
                if (RightsHelper.isHaveRight(RightsHelper.dj_db_add)) {
                    choseList.add(getResources().getString(R.string.order_diaobo));
                }
                // The flag after the OK label tells the dialog whether the current user created
                // this document; an empty recorder counts as someone else.
                ChoseListCopyDjBottomDialog copyDialog = new ChoseListCopyDjBottomDialog(this, getString(R.string.copyAs),
                        type, choseList,
                        getString(R.string.ok),
                        DataValueHelper.getDataValue(item.getLrr(), "").equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, "")), R.style.ButtonDialogStyle);
                dialogWindow(copyDialog);//设置窗口
                copyDialog.show();
                // The listener is attached after show(); it only reacts to the user's later
                // choice, so this order works.
                copyDialog.setOnSaveListener(new ChoseListCopyDjBottomDialog.OnSaveListener() {
                    @Override
                    public void onSave(String selectKey, int countNum, boolean isCanCopyJe, boolean isAttachment) {
                        //rk-1;ck-2
                        Intent intent = new Intent();
                        // countNum indexes choseList, and the branch is chosen by comparing
                        // labels, not positions. For example, with only outbound and transfer
                        // rights the list is [outbound, transfer], so countNum 0 selects the
                        // outbound branch.
                        if (getResources().getString(R.string.order_inbound).equals(choseList.get(countNum))) {
                            intent.putExtra("copy", true);
                            // Copying to inbound or outbound passes the source's Hpm_id and
                            // number, the user's choices about copying amounts and attachments,
                            // and type 1 or 2 as both documentType and op_type.
                            intent.putExtra("mid", item.getHpm_id());
                            intent.putExtra("dh", item.getMvdh());
                            intent.putExtra("isCanCopyJe", isCanCopyJe);
                            intent.putExtra("isAttachment", isAttachment);
                            intent.putExtra("documentType", 1);
                            intent.putExtra("op_type", 1);
                            intent.setClass(HistoryDjDetailsRukuAndChukuNewActivity.this, AddRuKuAndChukuActivity.class);
                            startActivity(intent);
                        } else if (getResources().getString(R.string.order_outbound).equals(choseList.get(countNum))) {
                            intent.putExtra("copy", true);
                            intent.putExtra("mid", item.getHpm_id());
                            intent.putExtra("dh", item.getMvdh());
                            intent.putExtra("isCanCopyJe", isCanCopyJe);
                            intent.putExtra("isAttachment", isAttachment);
                            intent.putExtra("documentType", 2);
                            intent.putExtra("op_type", 2);
                            intent.setClass(HistoryDjDetailsRukuAndChukuNewActivity.this, AddRuKuAndChukuActivity.class);
                            startActivity(intent);
                        } else if (getResources().getString(R.string.order_diaobo).equals(choseList.get(countNum))) {
                            // A transfer copy passes only the copy flag and the source number, not
                            // the id or the amount and attachment choices.
                            intent.putExtra("copy", true);
                            intent.putExtra("dh", item.getMvdh());
                            intent.setClass(HistoryDjDetailsRukuAndChukuNewActivity.this, DiaoboActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                break;
            case R.id.bt_comfire_rk:
                // After the user confirms, the first inbound confirm attempt is posted with
                // isinsertdoccomfirm false; rkResponse may offer a retry with it set to true.
                TipsBoldDialog.Builder(this)
                        .setMessage(R.string.tip_is_diaobo_comfire_rk)
                        .setOnCancelClickListener(R.string.cancel, (dialog, widget) -> {
                            dialog.dismiss();
                        })
                        .setOnConfirmClickListener(R.string.comfire, (dialog, widget) -> {
                            dialog.dismiss();
                            uplaodComfireRk(item, false);
                        }).build().showDialog();
                break;
            case R.id.bt_comfire_ck:
                // The first outbound confirm attempt sends both isInsert and isConfirm as false;
                // the error codes handled in ckResponse decide which flags a retry sets.
                TipsBoldDialog.Builder(this)
                        .setMessage(R.string.tip_is_diaobo_comfire_ck)
                        .setOnCancelClickListener(R.string.cancel, (dialog, widget) -> {
                            dialog.dismiss();
                        })
                        .setOnConfirmClickListener(R.string.comfire, (dialog, widget) -> {
                            dialog.dismiss();
                            uplaodConfireCk(item, false, false);
                        }).build().showDialog();
                break;
            case R.id.bt_mod:
                intent.putExtra("isMod", true);
                // Edit passes item's getId as "mid", whereas the copy flow passes getHpm_id.
                intent.putExtra("mid", item.getId());
                intent.putExtra("dh", item.getMvdh());
                // For an MType other than 1 or 2 neither documentType nor op_type is put, so
                // ModChurukuActivity gets only isMod, mid and dh.
                switch (item.getMType()) {
                    case 1:
                        intent.putExtra("documentType", 1);
                        intent.putExtra("op_type", 1);
                        break;
                    case 2:
                        intent.putExtra("documentType", 2);
                        intent.putExtra("op_type", 2);
                        break;
                }
                intent.setClass(this, ModChurukuActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_del:
                // Deletion asks for confirmation first. On success it shows the server message,
                // broadcasts the change and refresh events and closes this screen; on failure it
                // shows the error and stays.
                TipsBoldDialog.Builder(this)
                        .setMessage(R.string.tip_is_del_dj)
                        .setOnCancelClickListener(R.string.cancel, (dialog, widget) -> {
                            dialog.dismiss();
                        })
                        .setOnConfirmClickListener(R.string.ok, (dialog, widget) -> {
                            dialog.dismiss();
                            JSONArray jsonArray = new JSONArray();
                            // The id's sign is derived from status: up to 3 the id is sent
                            // negated, above 3 as is. For example, Hpm_id 57 goes as -57 at status
                            // 3 and as 57 at status 4.
                            jsonArray.put((item.getStatus() <= 3 ? -item.getHpm_id() : item.getHpm_id()));
                            OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/RKCk/rkckdel", new OkhttpManager.StringCallback() {
                                @Override
                                public void onFailure(Response response,int error) {
                                    tips("服务器异常:" + error);
                                }

                                @Override
                                public void onFailure(Request request, IOException e) {
                                    Log.v("rusult_Failure-------:", e.getMessage());
                                    tips("访问异常:" + e.getMessage());
                                }

                                @Override
                                public void onResponse(String response) {
                                    Log.v("rusult_Success-------:", response);
                                    try {
                                        JSONObject jo = new JSONObject(response);
                                        if (jo.getBoolean("status")) {
                                            tips(jo.getString("msg"));
                                            EventBus.getDefault().post(new ObjectHpIsChange(true));
                                            // Refresh listeners get 1 for an inbound document and
                                            // 2 for anything else.
                                            EventBus.getDefault().post(new ObjectDJIsReshresh(item.getMType() == 1 ? 1 : 2));
                                            finish();
                                        } else {
                                            tips(jo.getString("errorMsg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        tips(R.string.tip_parsing_abnormality);
                                    }
                                }
                            }, new OkhttpManager.Param("rkcktype", item.getMType()), new OkhttpManager.Param("mids", jsonArray));
                        }).build().showDialog();
                break;
            case R.id.bt_check:
                // The verify right is checked again, here through the SharedPreferences overload.
                // A missing right shows a type-specific tip and stops before the dialog opens.
                if (item.getMType() == 1) {
                    if (!RightsHelper.isHaveRight(RightsHelper.dj_rk_verify, MyApplication.getInstance().getSharedPreferences())) {
                        tips(R.string.tip_order_check_rk);
                        return;
                    }
                } else {
                    if (item.getMType() == 2)
                        if (!RightsHelper.isHaveRight(RightsHelper.dj_ck_verify, MyApplication.getInstance().getSharedPreferences())) {
                            tips(R.string.tip_order_check_ck);
                            return;
                        }
                }
                // The verify dialog is keyed by dhStr, the number this screen was opened with, and
                // item's MType picks the inbound or outbound endpoint.
                executeDialog(dhStr, item.getMType());
                break;
            case R.id.bt_revoke:
                // Revoke follows the same confirm, request and close pattern as delete, with the
                // same signed-id encoding, but posts to the revoke endpoint.
                TipsBoldDialog.Builder(this)
                        .setMessage(R.string.tip_is_revoke)
                        .setOnCancelClickListener(R.string.cancel, (dialog, widget) -> {
                            dialog.dismiss();
                        })
                        .setOnConfirmClickListener(R.string.ok, (dialog, widget) -> {
                            dialog.dismiss();
                            JSONArray jsonArray = new JSONArray();
                            jsonArray.put(item.getStatus() <= 3 ? -item.getHpm_id() : item.getHpm_id());
                            OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/RKCk/revokerkck", new OkhttpManager.StringCallback() {
                                @Override
                                public void onFailure(Response response,int error) {
                                    tips("服务器异常:" + error);
                                }

                                @Override
                                public void onFailure(Request request, IOException e) {
                                    Log.v("rusult_Failure-------:", e.getMessage());
                                    tips("访问异常:" + e.getMessage());
                                }

                                @Override
                                public void onResponse(String response) {
                                    Log.v("rusult_Success-------:", response);
                                    try {
                                        JSONObject jo = new JSONObject(response);
                                        if (jo.getBoolean("status")) {
                                            tips(jo.getString("msg"));
                                            EventBus.getDefault().post(new ObjectHpIsChange(true));
                                            EventBus.getDefault().post(new ObjectDJIsReshresh(item.getMType() == 1 ? 1 : 2));
                                            finish();
                                        } else {
                                            tips(jo.getString("errorMsg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        tips(R.string.tip_parsing_abnormality);
                                    }
                                }
                            }, new OkhttpManager.Param("rkcktype", item.getMType()), new OkhttpManager.Param("mids", jsonArray));
                        }).build().showDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Receives the QQ share result: completion and error each show a tip, with the error adding
     * the SDK's message. Cancel and warning are ignored.
     */
    class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            tips(getResources().getString(R.string.shareSuccess));
        }

        @Override
        public void onError(UiError e) {
            tips(getResources().getString(R.string.shareFail) + ":" + e.errorMessage);
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onWarning(int i) {

        }
    }

    /**
     * Posts an inbound confirm for one document number to the shared confirm endpoint with
     * dirction 1. isinsertdoccomfirm is false on the first attempt and true when the user
     * continues after an errorCode 2 warning.
     */
    private void uplaodComfireRk(HistoryDJItem item, boolean isinsertdoccomfirm) {
        JSONArray mvdhsJsonArray = new JSONArray();
        mvdhsJsonArray.put(item.getMvdh());
        OkhttpManager.postAsynTypeJson(HistoryDjDetailsRukuAndChukuNewActivity.this, UrlHelper.getWebUrl() + "api/RKCk/rkckcomfirm", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response,int error) {
                hideLoading();
                tips("服务器异常:" + error);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", request.toString());
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                hideLoading();
                Log.v("rusult_Success-------:", response);
                // The item overload of rkResponse handles confirm replies; the four-argument
                // overload handles verify replies.
                rkResponse(response, item);
            }
        }, new OkhttpManager.Param("dirction", 1), new OkhttpManager.Param("mvdhs", mvdhsJsonArray), new OkhttpManager.Param("isinsertdoccomfirm", isinsertdoccomfirm));
    }

    /**
     * Handles an inbound confirm reply. Success shows the message, posts the order and goods
     * refresh events and closes the screen. errorCode 2 opens a dialog whose continue button
     * resends with isinsertdoccomfirm true.
     */
    private void rkResponse(String response, HistoryDJItem item) {
        try {
            JSONObject jo = new JSONObject(response);
            if (jo.getBoolean("status")) {
                tips(jo.getString("msg"));
                EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                EventBus.getDefault().post(new ObjectHpIsChange(true));
                finish();
            } else {
                //errorCode为2时可选择继续提交
                if (jo.getInt("errorCode") == 2) {
                    TipsDialog mTipsDialog1 = new TipsDialog(this, R.style.yuanjiao_activity);
                    mTipsDialog1.show();
                    mTipsDialog1.setTitle(getString(R.string.tip));
                    mTipsDialog1.setMessage(jo.getString("errorMsg"));
                    mTipsDialog1.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mTipsDialog1.dismiss();
                            showLoading();
                            // showLoading here is paired with the hideLoading calls in every
                            // uplaodComfireRk callback.
                            uplaodComfireRk(item, true);
                        }
                    });
                    mTipsDialog1.setCancelOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mTipsDialog1.dismiss();
                        }
                    });
                } else {
                    // Any errorCode other than 2 only shows the message, with no way to continue.
                    tips(jo.getString("errorMsg"));
                }
            }

        } catch (JSONException e) {
            // A reply that cannot be parsed is only logged here; no tip is shown, unlike the
            // verify handlers.
            e.printStackTrace();
        }
    }

    /**
     * Posts an outbound confirm with dirction 2 to the same endpoint as inbound confirm, adding
     * isconfirm. The pair (isInsert, isConfirm) is (false, false) first, then (true, true) or
     * (true, false) depending on which warning the user continues from.
     */
    private void uplaodConfireCk(HistoryDJItem item, boolean isInsert, boolean isConfirm) {
        JSONArray mvdhsJsonArray = new JSONArray();
        mvdhsJsonArray.put(item.getMvdh());
        OkhttpManager.postAsynTypeJson(HistoryDjDetailsRukuAndChukuNewActivity.this, UrlHelper.getWebUrl() + "api/RKCk/rkckcomfirm", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response,int error) {
                hideLoading();
                tips("服务器异常:" + error);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", request.toString());
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                hideLoading();
                Log.v("rusult_Success-------:", response);
                ckResponse(response, item);
            }
        }, new OkhttpManager.Param("dirction", 2), new OkhttpManager.Param("mvdhs", mvdhsJsonArray), new OkhttpManager.Param("isconfirm", isConfirm), new OkhttpManager.Param("isinsertdoccomfirm", isInsert));
    }

    /**
     * Handles an outbound confirm reply. Unlike the inbound version, success reloads this document
     * and stays on screen. Failures branch on errorCode: 0 offers continue and details, 1 offers
     * only details, 2 offers only continue, and anything else just shows the message.
     */
    private void ckResponse(String response, HistoryDJItem item) {
        try {
            JSONObject jo = new JSONObject(response);
            if (jo.getBoolean("status")) {
                loadMovem(dhStr);
                tips(jo.getString("msg"));
                EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                EventBus.getDefault().post(new ObjectHpIsChange(true));
            } else {
                switch (jo.getInt("errorCode")) {
                    case 0:
                        TipsDialog mTipsDialog = new TipsDialog(this, R.style.yuanjiao_activity);
                        mTipsDialog.show();
                        mTipsDialog.setTitle(getString(R.string.tip));
                        mTipsDialog.setMessage(jo.getString("errorMsg"));
                        mTipsDialog.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mTipsDialog.dismiss();
                                showLoading();
                                // Continuing from errorCode 0 resends with both flags true.
                                uplaodConfireCk(item, true, true);
                            }
                        });
                        // The details button opens UnderStockListActivity with the Hpm_id as a
                        // string and leaves the dialog open behind it.
                        mTipsDialog.setBtnOrange(getResources().getString(R.string.checkDetails), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent();
                                intent.setClass(HistoryDjDetailsRukuAndChukuNewActivity.this, UnderStockListActivity.class);
                                intent.putExtra("djid", String.valueOf(item.getHpm_id()));
                                startActivity(intent);
                            }
                        });
                        mTipsDialog.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mTipsDialog.dismiss();
                            }
                        });
                        break;
                    // errorCode 1 offers no continue button, so the confirm cannot be forced from
                    // here; only details or cancel remain.
                    case 1:
                        TipsDialog mTipsDialog2 = new TipsDialog(this, R.style.yuanjiao_activity);
                        mTipsDialog2.show();
                        mTipsDialog2.setTitle(getString(R.string.tip));
                        mTipsDialog2.setMessage(jo.getString("errorMsg"));
                        mTipsDialog2.setBtnOrange(getResources().getString(R.string.checkDetails), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent();
                                intent.setClass(HistoryDjDetailsRukuAndChukuNewActivity.this, UnderStockListActivity.class);
                                intent.putExtra("djid", String.valueOf(item.getHpm_id()));
                                startActivity(intent);
                            }
                        });
                        mTipsDialog2.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mTipsDialog2.dismiss();
                            }
                        });
                        break;
                    case 2:
                        TipsDialog mTipsDialog3 = new TipsDialog(this, R.style.yuanjiao_activity);
                        mTipsDialog3.show();
                        mTipsDialog3.setTitle(getString(R.string.tip));
                        mTipsDialog3.setMessage(jo.getString("errorMsg"));
                        mTipsDialog3.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mTipsDialog3.dismiss();
                                showLoading();
                                // Continuing from errorCode 2 sets only the insert flag, leaving
                                // isconfirm false.
                                uplaodConfireCk(item, true, false);
                            }
                        });
                        mTipsDialog3.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mTipsDialog3.dismiss();
                            }
                        });
                        break;
                    default:
                        tips(jo.getString("errorMsg"));
                        break;
                }
            }
        } catch (JSONException e) {
            // As in the inbound handler, a parse failure is only logged and shows no tip.
            e.printStackTrace();
        }
    }

    /**
     * Shows the pass or fail audit dialog with a note field. Confirming shows loading, posts to
     * the inbound or outbound verify endpoint according to type, and closes the dialog. A type
     * other than 1 or 2 posts nothing.
     */
    public void executeDialog(String dh, int type) {
        final CommonDialog mCommonDialog = new CommonDialog(this, R.layout.auditing_dialog_layout, R.style.yuanjiao_activity);
        mCommonDialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
            @Override
            public void contentExecute(View convertView, Dialog dialog, Object[] otherParams) {
                RadioGroup myRadioGroup = (RadioGroup) convertView.findViewById(R.id.myRadioGroup);
                RadioButton passRadioBtn = (RadioButton) convertView.findViewById(R.id.passRadioBtn);
                RadioButton unpassRadioBtn = (RadioButton) convertView.findViewById(R.id.unpassRadioBtn);
                EditText shenheEdit = (EditText) convertView.findViewById(R.id.shenheEdit);
                TextView cancelTxtView = (TextView) convertView.findViewById(R.id.cancelTxtView);
                TextView confirmTxtView = (TextView) convertView.findViewById(R.id.confirmTxtView);
                cancelTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                confirmTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If neither radio button is checked, the result counts as a pass; only an
                        // explicitly checked fail button yields false.
                        boolean isPass = passRadioBtn.isChecked();
                        if (!isPass) {
                            if (unpassRadioBtn.isChecked()) {
                                isPass = false;
                            } else isPass = true;
                        }
                        showLoading();
                        if (type == 1) {
                            // The first verify attempt always sends isinsertdoccomfirm as false
                            // (and isconfirm as false for outbound); the response handlers decide
                            // whether a retry sets them.
                            uplaodCheckRk(isPass, shenheEdit.getText().toString(), dh, false);
                        } else if (type == 2) {
                            uplaodCheckCk(isPass, shenheEdit.getText().toString(), dh, false, false);
                        }
                        // The dialog closes right after the request is queued, so the reply is
                        // handled while it is already gone.
                        dialog.dismiss();
                    }
                });
            }
        });
        mCommonDialog.show();
    }

    /**
     * 入库单审核
     */
    private void uplaodCheckRk(boolean isPass, String hh, String dh, boolean isinsertdoccomfirm) {
        // Posts the pass flag as checkstatus, the note as checkmsg, the number as mvdh and the
        // override flag. The reply goes to the four-argument rkResponse, which keeps these values
        // for a retry.
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/RKCk/rkverify", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response,int error) {
                hideLoading();
                tips("服务器异常:" + error);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", request.toString());
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                hideLoading();
                Log.v("rusult_Success-------:", response);
                rkResponse(response, isPass, hh, dh);
            }
        }, new OkhttpManager.Param("checkstatus", isPass), new OkhttpManager.Param("checkmsg", hh), new OkhttpManager.Param("mvdh", dh), new OkhttpManager.Param("isinsertdoccomfirm", isinsertdoccomfirm));
    }

    /**
     * 出库单审核
     */
    private void uplaodCheckCk(boolean isPass, String hh, String dh, boolean isinsertdoccomfirm, boolean isconfirm) {
        // Same as the inbound verify but to the outbound endpoint with the extra isconfirm flag.
        // Replies go to the four-argument ckResponse.
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/RKCk/ckverify", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response,int error) {
                hideLoading();
                tips("服务器异常:" + error);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", request.toString());
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                hideLoading();
                Log.v("rusult_Success-------:", response);
                ckResponse(response, isPass, hh, dh);
            }
        }, new OkhttpManager.Param("checkstatus", isPass), new OkhttpManager.Param("checkmsg", hh), new OkhttpManager.Param("mvdh", dh), new OkhttpManager.Param("isconfirm", isconfirm), new OkhttpManager.Param("isinsertdoccomfirm", isinsertdoccomfirm));
    }

    /**
     * Handles an inbound verify reply. Success reloads the document by dh, so status and buttons
     * update in place, and posts goods and document refresh events with type 1. errorCode 2 offers
     * a retry with isinsertdoccomfirm true.
     */
    private void rkResponse(String response, boolean isPass, String hh, String dh) {
        try {
            JSONObject jo = new JSONObject(response);
            if (jo.getBoolean("status")) {
                loadMovem(dh);
                tips(jo.getString("msg"));
                EventBus.getDefault().post(new ObjectHpIsChange(true));
                EventBus.getDefault().post(new ObjectDJIsReshresh(1));
            } else {
                if (jo.getInt("errorCode") == 2) {
                    TipsDialog mTipsDialog3 = new TipsDialog(this, R.style.yuanjiao_activity);
                    mTipsDialog3.show();
                    mTipsDialog3.setTitle(getString(R.string.tip));
                    mTipsDialog3.setMessage(jo.getString("errorMsg"));
                    mTipsDialog3.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mTipsDialog3.dismiss();
                            showLoading();
                            // The retry reuses the original pass decision and note, so the user is
                            // not asked again.
                            uplaodCheckRk(isPass, hh, dh, true);
                        }
                    });
                    mTipsDialog3.setCancelOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mTipsDialog3.dismiss();
                        }
                    });
                } else {
                    // Other error codes only show the server message.
                    tips(jo.getString("errorMsg"));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            tips(R.string.tip_parsing_abnormality);
        }
    }

    /**
     * Handles an outbound verify reply. Unlike the inbound version, success closes the screen
     * after posting refresh events with type 2. The errorCode branches mirror the outbound confirm
     * handler, but retries go back to uplaodCheckCk with the original pass decision and note.
     */
    private void ckResponse(String response, boolean isPass, String hh, String dh) {
        try {
            JSONObject jo = new JSONObject(response);
            if (jo.getBoolean("status")) {
                tips(jo.getString("msg"));
                EventBus.getDefault().post(new ObjectHpIsChange(true));
                EventBus.getDefault().post(new ObjectDJIsReshresh(2));
                finish();
            } else {
                switch (jo.getInt("errorCode")) {
                    case 0:
                        TipsDialog mTipsDialog = new TipsDialog(this, R.style.yuanjiao_activity);
                        mTipsDialog.show();
                        mTipsDialog.setTitle(getString(R.string.tip));
                        mTipsDialog.setMessage(jo.getString("errorMsg"));
                        mTipsDialog.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mTipsDialog.dismiss();
                                showLoading();
                                // Continuing from errorCode 0 sets both the insert and confirm
                                // flags on the retry.
                                uplaodCheckCk(isPass, hh, dh, true, true);
                            }
                        });
                        mTipsDialog.setBtnOrange(getResources().getString(R.string.checkDetails), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent();
                                intent.setClass(HistoryDjDetailsRukuAndChukuNewActivity.this, UnderStockListActivity.class);
                                // The details screen is keyed by the loaded item's Hpm_id, not by
                                // the dh argument.
                                intent.putExtra("djid", String.valueOf(item.getHpm_id()));
                                startActivity(intent);
                            }
                        });
                        mTipsDialog.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mTipsDialog.dismiss();
                            }
                        });
                        break;
                    case 1:
                        TipsDialog mTipsDialog2 = new TipsDialog(this, R.style.yuanjiao_activity);
                        mTipsDialog2.show();
                        mTipsDialog2.setTitle(getString(R.string.tip));
                        mTipsDialog2.setMessage(jo.getString("errorMsg"));
                        mTipsDialog2.setBtnOrange(getResources().getString(R.string.checkDetails), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent();
                                intent.setClass(HistoryDjDetailsRukuAndChukuNewActivity.this, UnderStockListActivity.class);
                                intent.putExtra("djid", String.valueOf(item.getHpm_id()));
                                startActivity(intent);
                            }
                        });
                        mTipsDialog2.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mTipsDialog2.dismiss();
                            }
                        });
                        break;
                    case 2:
                        TipsDialog mTipsDialog3 = new TipsDialog(this, R.style.yuanjiao_activity);
                        mTipsDialog3.show();
                        mTipsDialog3.setTitle(getString(R.string.tip));
                        mTipsDialog3.setMessage(jo.getString("errorMsg"));
                        mTipsDialog3.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mTipsDialog3.dismiss();
                                showLoading();
                                // Continuing from errorCode 2 sets only the insert flag.
                                uplaodCheckCk(isPass, hh, dh, true, false);
                            }
                        });
                        mTipsDialog3.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mTipsDialog3.dismiss();
                            }
                        });
                        break;
                    default:
                        tips(jo.getString("errorMsg"));
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Unlike the confirm handlers, verify parse failures show a tip.
            tips(R.string.tip_parsing_abnormality);
        }
    }

    /**
     * Runs on the main thread for ObjectModChuRukuSuccess events but has an empty body, so this
     * screen refreshes after an edit through onResume's reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectModChuRukuSuccess event) {
    }

    /**
     * Decides whether amounts may be shown for this document; it needs item loaded. It returns
     * false only when the type's history-show preference is off and either the my-documents
     * preference is off or the current user is not the recorder. Both preferences default to true.
     */
    private boolean isShowJe() {
        if (item.getMType() == 1) {
            // Example: history-show off, my-show on, recorder equal to the stored user name gives
            // true; the same with a different recorder gives false.
            if (!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_RK_SHOW, true)) {
                if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_MY_RK_SHOW, true) &&
                        item.getLrr().equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""))
                ) {

                } else return false;
            }
        }
        if (item.getMType() == 2) {
            if (!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_CK_SHOW, true)) {
                if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_MY_CK_SHOW, true) &&
                        item.getLrr().equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""))
                ) {
                } else return false;
            }
        }
        // MType values other than 1 and 2 skip both checks and always allow amounts.
        return true;
    }

    /**
     * Sets the whole window's alpha, from 0 to 1, so the share popup can dim the screen behind it
     * and restore it afterwards.
     */
    @Override
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
