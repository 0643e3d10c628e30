/*
 * Shows one scrap order, identified by the "dh" intent extra, in a two-page tabbed pager. It loads
 * the order's main record from the server and shows or hides the action buttons by order status,
 * user rights and whether the stored username matches the record's lrr field. The resData JSON is
 * posted on EventBus as ObjectScrapMain for other receivers, and is also parsed into the item
 * field that every button handler reads. Delete, revoke, execute and check each open a
 * confirmation or input dialog before calling a scrap endpoint. After revoke, execute or check
 * succeeds the main record is reloaded; after delete a refresh event is posted and the screen
 * closes.
 */
package com.drareno.cangkuonline.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ViewPagerFragmentAdapter;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.dialog.TipsDialog;
import com.drareno.cangkuonline.entity.LossReportItem;
import com.drareno.cangkuonline.eventbusBean.ObjectModorderSuccess;
import com.drareno.cangkuonline.eventbusBean.ObjectScrapMain;
import com.drareno.cangkuonline.eventbusBean.ObjectorderIsReshresh;
import com.drareno.cangkuonline.fragment.ScrapDetailsMovedFragment;
import com.drareno.cangkuonline.fragment.ScrapDetailsMovemFragment;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;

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

public class ScrapDetailsActivity extends BaseActivity {
    @BindView(R.id.pagerTabStrip)
    NavigationTabStrip pagerTabStrip;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.bt_copy)
    TextView btCopy;
    @BindView(R.id.bt_mod)
    TextView btMod;
    @BindView(R.id.bt_del)
    TextView btDel;
    @BindView(R.id.bt_revoke)
    TextView btRevoke;
    @BindView(R.id.bt_excute)
    Button btExcute;
    @BindView(R.id.bt_check)
    Button btCheck;
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    /**
     * Holds the two pager pages in tab order: index 0 is the main-record fragment and index 1 is
     * the fragment built with dhStr. The adapter receives this same list, so it must be filled
     * before initViewPager runs.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    private FragmentManager mFragmentManager;

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    /**
     * Order index taken from the "dh" intent extra; it is sent as the orderIndex parameter of
     * every main-record request and is given to the second fragment. It is null if the extra is
     * absent.
     */
    private String dhStr;
    @BindView(R.id.bt_share)
    ImageButton btShare;
    /**
     * Stays null until the first successful main-record load, and is replaced on each later
     * successful load. The click handler ignores every button except back while it is null.
     */
    private LossReportItem item;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loss_report_details);
        ButterKnife.bind(this);
        title.setText(R.string.scrap);

        // This must be read before initFragmetList, because the second fragment is created with
        // it.
        dhStr = getIntent().getStringExtra("dh");
        // The list is filled before the adapter is created in initViewPager, because the adapter
        // is given this list.
        initFragmetList();
        initViewPager();
        // Every callback of loadData calls hideLoading, so this spinner is cleared on success, on
        // a server error code and on a network failure alike.
        showLoading();
        loadData();
    }

    /**
     * 初始化ViewPager
     */
    public void initViewPager() {
        mFragmentManager = getSupportFragmentManager();
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        viewpager.setAdapter(viewPagerFragmentAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive whichever page is showing.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCurrentItem(0);
        // The tab strip is bound to the same pager at index 0, which matches the current item set
        // just above.
        pagerTabStrip.setViewPager(viewpager, 0);
    }

    public void initFragmetList() {
        // The first page is created without arguments, while the second is given the order index,
        // so the two pages get their data in different ways.
        mFragmentList.add(ScrapDetailsMovemFragment.getInstance());
        mFragmentList.add(ScrapDetailsMovedFragment.getInstance(dhStr));

    }


    /**
     * MAIN thread mode is needed because the handler shows the loading view and then starts a new
     * request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectModorderSuccess event) {
        showLoading();
        //更新订单，重新请求主单数据
        loadData();
    }

    private void loadData() {
        // Sends a GET with orderIndex=dhStr. On status true it forwards resData, refreshes item
        // and rebuilds the button set; on status false it shows errorMsg. A JSON error shows a
        // parsing tip. In both of those cases the buttons keep their previous visibility.
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Scrap/getscrapmain", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                hideLoading();
                tips("服务器异常:" + code);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                hideLoading();
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String result) {
                Log.v("rusult_Success-------:", result);
                hideLoading();
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getBoolean("status")) {
                        // resData is forwarded as a JSON string, so each receiver parses it on its
                        // own. This post happens before item is parsed here.
                        EventBus.getDefault().post(new ObjectScrapMain(json.getJSONObject("resData").toString()));
                        // A TypeToken for a plain non-generic class gives the same type as
                        // LossReportItem.class.
                        item = new Gson().fromJson(
                                json.getString("resData"),
                                new TypeToken<LossReportItem>() {
                                }.getType());

                        // All five status-dependent buttons are hidden first, so a reload after a
                        // status change never leaves a button from the earlier status visible.
                        // Copy and share are not changed here.
                        btCheck.setVisibility(View.GONE);
                        btExcute.setVisibility(View.GONE);
                        btRevoke.setVisibility(View.GONE);
                        btDel.setVisibility(View.GONE);
                        btMod.setVisibility(View.GONE);

                        // The delete right shows delete for every status. Case 1 can also show it
                        // to the recorder who lacks this right.
                        if (RightsHelper.isHaveRight(RightsHelper.dd_scrap_del)) {
                            btDel.setVisibility(View.VISIBLE);
                        }
                        // Example: status 4 with revoke and do rights shows revoke and execute,
                        // then falls into case 5, which sets revoke visible again with no further
                        // effect. Status 5 shows only revoke. Any other status shows nothing
                        // beyond the delete button from the right check.
                        switch (item.getStatus()) {
                            case 1:
                                if (RightsHelper.isHaveRight(RightsHelper.dd_scrap_check)) {
                                    btCheck.setVisibility(View.VISIBLE);
                                }
                                // Edit is shown to holders of the edit right, or when the record's
                                // lrr value equals the USERNAME stored in shared preferences. The
                                // preference defaults to an empty string when it is absent.
                                if (RightsHelper.isHaveRight(RightsHelper.dd_scrap_edit) || DataValueHelper.getDataValue(item.getLrr(), "").equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""))) {
                                    btMod.setVisibility(View.VISIBLE);
                                }
                                // A recorder whose name matches can delete their own status-1
                                // order without holding the delete right.
                                if (DataValueHelper.getDataValue(item.getLrr(), "").equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""))) {
                                    btDel.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 4:
                                if (RightsHelper.isHaveRight(RightsHelper.dd_scrap_revoke)) {
                                    btRevoke.setVisibility(View.VISIBLE);
                                }
                                if (RightsHelper.isHaveRight(RightsHelper.dd_scrap_do)) {
                                    btExcute.setVisibility(View.VISIBLE);
                                }
                                // falls through
                            case 5:
                                if (RightsHelper.isHaveRight(RightsHelper.dd_scrap_revoke)) {
                                    btRevoke.setVisibility(View.VISIBLE);
                                }
                                break;
                        }

                    } else {
                        // The server's errorMsg is shown, and item and the buttons keep their
                        // earlier state.
                        tips(json.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("orderIndex", dhStr));
    }

    @OnClick({R.id.back, R.id.bt_check, R.id.bt_revoke, R.id.bt_excute, R.id.bt_copy, R.id.bt_del, R.id.bt_mod, R.id.bt_share})
    public void onClick(View view) {
        // Repeated taps inside ButtonUtils' double-click window are dropped before any dialog or
        // request starts.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        // Until a load succeeds, item is null and every action would dereference it, so only back
        // is allowed.
        if (item == null && view.getId() != R.id.back) {
            return;
        }
        // An intent is created for every click, but only the edit branch uses it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_del:
                // Delete runs only after the user confirms in the bold tips dialog. Cancel just
                // closes the dialog.
                TipsBoldDialog.Builder(this)
                        .setMessage(R.string.tip_is_del_dj)
                        .setOnCancelClickListener(R.string.cancel, (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .setOnConfirmClickListener(R.string.ok, (dialog, which) -> {
                            dialog.dismiss();
                            // The single id is wrapped in a JSON array and posted as JSON under
                            // the key "delIds".
                            JSONArray array = new JSONArray();
                            array.put(item.getId());
                            OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Scrap/delscrap", new OkhttpManager.StringCallback() {
                                @Override
                                public void onFailure(Response response, int code) {
                                    tips("服务器异常:" + code);
                                }

                                @Override
                                public void onFailure(Request request, IOException e) {
                                    Log.v("rusult_Failure-------:", request.toString());
                                    tips("访问异常:" + e.getMessage());
                                }

                                @Override
                                public void onResponse(String result) {
                                    Log.v("rusult_Success-------:", result);
                                    try {
                                        JSONObject json = new JSONObject(result);
                                        if (json.getBoolean("status")) {
                                            tips(json.getString("msg"));
                                            // Posts ObjectorderIsReshresh(true) so that any list
                                            // screen subscribed to it can refresh, then closes
                                            // this page, since the order no longer exists.
                                            EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                                            finish();
                                        } else {
                                            tips(json.getString("errorMsg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        tips(R.string.tip_parsing_abnormality);
                                    }
                                }
                            }, new OkhttpManager.Param("delIds", array));
                        })
                        .build()
                        .showDialog();

                break;
            case R.id.bt_mod:
                // The record id is passed as the "mid" extra. No result is awaited from the edit
                // screen.
                intent.setClass(this, ModScrapActivity.class);
                intent.putExtra("mid", item.getId());
                startActivity(intent);
                break;
            case R.id.bt_revoke:
                TipsBoldDialog.Builder(this)
                        .setMessage(R.string.tip_is_revoke)
                        .setOnCancelClickListener(R.string.cancel, (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .setOnConfirmClickListener(R.string.ok, (dialog, which) -> {
                            dialog.dismiss();
                            // Uses the same one-element array form as delete, under "cancelIds".
                            // On success the screen stays open and calls loadData, so the buttons
                            // are redrawn for the new status.
                            JSONArray array = new JSONArray();
                            array.put(item.getId());
                            OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Scrap/cancelscrap", new OkhttpManager.StringCallback() {
                                @Override
                                public void onFailure(Response response, int code) {
                                    tips("服务器异常:" + code);
                                }

                                @Override
                                public void onFailure(Request request, IOException e) {
                                    Log.v("rusult_Failure-------:", request.toString());
                                    tips("访问异常:" + e.getMessage());
                                }

                                @Override
                                public void onResponse(String result) {
                                    Log.v("rusult_Success-------:", result);
                                    try {
                                        JSONObject json = new JSONObject(result);
                                        if (json.getBoolean("status")) {
                                            tips(json.getString("msg"));
                                            EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                                            loadData();
                                        } else {
                                            tips(json.getString("errorMsg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        tips(R.string.tip_parsing_abnormality);
                                    }
                                }
                            }, new OkhttpManager.Param("cancelIds", array));
                        })
                        .build()
                        .showDialog();
                break;
            case R.id.bt_excute:
                // The FunctionSwitch preference, which defaults to false, chooses between a
                // two-option dialog and a plain confirmation. Both can end in uplaodExcute.
                if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.FunctionSwitch, false)) {
                    CommonDialog commonDialog = new CommonDialog(ScrapDetailsActivity.this, R.layout.dialog_tips_scrap_xiajia, R.style.yuanjiao_activity);
                    commonDialog.setCancelable(true);
                    commonDialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
                        @Override
                        public void contentExecute(View view, Dialog dialog, Object[] object) {
                            // In the dialog's content callback, the done button runs the execution
                            // at once. The goto button only opens a web page and does not execute.
                            Button btdone = view.findViewById(R.id.btn_done);
                            Button btgoto = view.findViewById(R.id.btn_goto);
                            btdone.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    commonDialog.dismiss();
                                    showLoading();
                                    uplaodExcute();
                                }
                            });
                            btgoto.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    commonDialog.dismiss();
                                    //下架
                                    Intent gotoIntent = new Intent();
                                    gotoIntent.setClass(ScrapDetailsActivity.this, WebHelperActivity.class);
                                    // This address loads a page bundled in the app's assets, with
                                    // the route after '#'. isShowTop false is passed to
                                    // WebHelperActivity.
                                    gotoIntent.putExtra("url", "file:///android_asset/kw/index.html#/pageA/undercarriage/undercarriage");
                                    gotoIntent.putExtra("title", "下架");
                                    gotoIntent.putExtra("isShowTop", false);
                                    startActivity(gotoIntent);
                                }
                            });
                        }
                    }, ScrapDetailsActivity.this);
                    commonDialog.show();
                } else {
                    TipsBoldDialog.Builder(this)
                            .setMessage(R.string.tips_scrap_excute)
                            .setOnCancelClickListener(R.string.cancel, null)
                            .setOnConfirmClickListener(R.string.comfire, (dialog, which) -> {
                                dialog.dismiss();
                                // uplaodExcute hides the loading view in all of its callbacks, so
                                // showLoading must come right before it.
                                showLoading();
                                uplaodExcute();
                            })
                            .build()
                            .showDialog();
                }
                break;
            case R.id.bt_check:
                // The check right is tested again when the button is tapped. Without it, the user
                // gets a tip and no dialog opens.
                if (!RightsHelper.isHaveRight(RightsHelper.dd_scrap_check)) {
                    tips(R.string.tip_order_check);
                    return;
                }
                executeDialog(item.getId());
                break;
            default:
                break;
        }
    }

    //执行完成
    private void uplaodExcute() {
        // Unlike the other calls, the id goes straight into the query string instead of an
        // OkhttpManager.Param. On success it reloads the record and shows msg. On status false it
        // shows errorMsg in an alert with an empty title. A JSON error is only printed, and no tip
        // is shown.
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Scrap/executescrap?id=" + item.getId(), new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                hideLoading();
                tips("服务器异常:" + code);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", request.toString());
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String result) {
                hideLoading();
                Log.v("rusult_Success-------:", result);
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getBoolean("status")) {
                        // The reload starts before the tip, and it shows the loading view again
                        // until the new main record arrives.
                        loadData();
                        tips(json.getString("msg"));
                    } else {
                        showAlertDialog(ScrapDetailsActivity.this, "", json.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * 审核
     */
    public void executeDialog(final int mid) {
        // Builds the audit dialog: one radio pair picks pass or fail, and an edit text holds the
        // audit note. The mid value is captured here and used for the request.
        CommonDialog checkDialog = new CommonDialog(this, R.layout.auditing_dialog_layout, R.style.yuanjiao_activity);
        checkDialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
            @Override
            public void contentExecute(View view, Dialog dialog, Object[] object) {
                RadioGroup myRadioGroup = view.findViewById(R.id.myRadioGroup);
                final RadioButton passRadioBtn = view.findViewById(R.id.passRadioBtn);
                final RadioButton unpassRadioBtn = view.findViewById(R.id.unpassRadioBtn);
                final EditText shenheEdit = view.findViewById(R.id.shenheEdit);
                TextView cancelTxtView = view.findViewById(R.id.cancelTxtView);
                TextView confirmTxtView = view.findViewById(R.id.confirmTxtView);
                cancelTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                confirmTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean checkstatus;
                        // If neither radio is checked, confirm returns early and the dialog stays
                        // open. Pass wins if both were somehow checked.
                        if (passRadioBtn.isChecked()) {
                            checkstatus = true;
                        } else if (unpassRadioBtn.isChecked()) {
                            checkstatus = false;
                        } else {
                            return;
                        }
                        showLoading();
                        // The first submission always sends isConfirm false. Only the -5 path in
                        // uplaodCheck resends it with true.
                        uplaodCheck(checkstatus, shenheEdit.getText().toString(), mid, false);
                        // The dialog closes right after the request starts. The response is
                        // handled later by uplaodCheck's callback.
                        dialog.dismiss();
                    }
                });
            }
        });
        checkDialog.show();
    }

    private void uplaodCheck(final boolean checkstatus, final String checkmsg, final int mid, boolean isConfirm) {
        // Sends ischeck, checkmsg, mid and isconfirm as request parameters. Success reloads the
        // record and shows msg. Any failure shows errorMsg, and error code -5 also opens a dialog
        // that offers to resubmit.
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Scrap/verifyscrap", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                hideLoading();
                tips("服务器异常:" + code);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", request.toString());
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String result) {
                hideLoading();
                Log.v("rusult_Success-------:", result);
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getBoolean("status")) {
                        loadData();
                        tips(json.getString("msg"));
                    } else {
                        // If errorCode is missing, getInt throws, and the catch below shows a
                        // parsing tip.
                        int code = json.getInt("errorCode");
                        // For code -5 the same pass or fail choice, note and mid are kept, and the
                        // grey "continue submit" button repeats the call with isConfirm true.
                        // Example: a first call (true, "ok", 12, false) that returns -5 leads to a
                        // second call (true, "ok", 12, true).
                        if (code == -5) {
                            // The dialog is shown before its title and message are set. Those
                            // setters run after show().
                            final TipsDialog mTipsDialog = new TipsDialog(ScrapDetailsActivity.this, true, R.style.yuanjiao_activity);
                            mTipsDialog.show();
                            mTipsDialog.setTitle(getString(R.string.tip));
                            mTipsDialog.setMessage(json.getString("errorMsg"));
                            mTipsDialog.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mTipsDialog.dismiss();
                                    // The retry shows the loading view itself, because uplaodCheck
                                    // hides it in every callback.
                                    showLoading();
                                    uplaodCheck(checkstatus, checkmsg, mid, true);
                                }
                            });
                            mTipsDialog.setCancelOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                        }
                        // This tip runs for every non-success code, including -5, so on -5 the
                        // errorMsg appears both in the dialog and as a tip.
                        tips(json.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }

            }
        }, new OkhttpManager.Param("ischeck", checkstatus), new OkhttpManager.Param("checkmsg", checkmsg), new OkhttpManager.Param("mid", mid), new OkhttpManager.Param("isconfirm", isConfirm));
    }


}
