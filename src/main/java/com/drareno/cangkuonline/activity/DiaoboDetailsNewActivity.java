/*
 * Loads one record by the integer id passed in the launching intent and shows it in a two-page
 * pager. It hides or shows the revoke, delete and action buttons according to the record's status
 * and the user's rights, then sends revoke, delete, verify, outbound-confirm or inbound-confirm
 * requests to the api/Transm endpoints. The loaded record's JSON is broadcast on EventBus, which
 * is the only hand-off to the fragments visible here besides the id. After a successful action the
 * screen posts three refresh events and closes itself. The verify and outbound-confirm calls can
 * come back with errorCode 0, which offers to resend the same request with isconfirm set to true.
 */
package com.drareno.cangkuonline.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ViewPagerFragmentAdapter;
import com.drareno.cangkuonline.dialog.ComfireDiaoboDialog;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.dialog.TipsDialog;
import com.drareno.cangkuonline.entity.DiaoBoMainItem;
import com.drareno.cangkuonline.eventbusBean.ObjectDJIsReshresh;
import com.drareno.cangkuonline.eventbusBean.ObjectHpIsChange;
import com.drareno.cangkuonline.eventbusBean.ObjectOrderMain;
import com.drareno.cangkuonline.eventbusBean.ObjectorderIsReshresh;
import com.drareno.cangkuonline.fragment.DiaoboDetailsMovedFragment;
import com.drareno.cangkuonline.fragment.DiaoboDetailsMovemFragment;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.webservice.OkhttpManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The text on btCheck also records what the button does. loadData sets it to check, comfireDbCk or
 * comfireDbRk, and onClick compares the current text against those string resources to pick the
 * action.
 */
public class DiaoboDetailsNewActivity extends BaseActivity {

    @BindView(R.id.bt_check)
    Button btCheck;
    @BindView(R.id.bt_revoke)
    TextView btRevoke;
    @BindView(R.id.bt_del)
    TextView btDel;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.pagerTabStrip)
    NavigationTabStrip pagerTabStrip;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Built in initViewPager from mFragmentList, so the list has to be filled before the adapter
     * is created.
     */
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    private FragmentManager mFragmentManager;
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Request code for DiaoboComfireActivity; onActivityResult only acts on this code together
     * with result code 1.
     */
    private final static int REQUEST_COMFIRE = 3;
    /**
     * Stays null until loadData gets a successful response. The confirm branches in onClick read
     * warehouse ids and names from it.
     */
    private DiaoBoMainItem item;
    /**
     * Record id taken from the "mid" extra, with -1 when the extra is missing. It is passed to
     * both fragments and sent with every request.
     */
    private int mid;
    /**
     * Filled from the "dh" extra in onCreate; no other method shown here reads it.
     */
    private String dhStr = "";

    /**
     * Order matters: the fragment list must exist before initViewPager builds the adapter. The
     * loading indicator is shown just before the asynchronous loadData, and that method's
     * callbacks hide it again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diaobo_details_new);
        ButterKnife.bind(this);
        dhStr = getIntent().getStringExtra("dh");
        mid = getIntent().getIntExtra("mid", -1);
        mFragmentManager = getSupportFragmentManager();
        initFragmetList();
        initViewPager();
        showLoading();
        loadData();
    }

    /**
     * Binds the adapter to the pager and then attaches the tab strip to the same pager, starting
     * on the first page.
     */
    public void initViewPager() {
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        viewpager.setAdapter(viewPagerFragmentAdapter);
        // Only two fragments are added, so this limit keeps both pages alive while the user swipes
        // between them.
        viewpager.setOffscreenPageLimit(2);// 预加载的页数
        viewpager.setCurrentItem(0);
        pagerTabStrip.setViewPager(viewpager, 0);
    }

    /**
     * Both fragments receive the same mid, so each can load its own part of the same record.
     */
    public void initFragmetList() {
        mFragmentList.add(DiaoboDetailsMovemFragment.getInstance(mid));
        mFragmentList.add(DiaoboDetailsMovedFragment.getInstance(mid));
    }

    /**
     * Sends the id as parameter "id" to the info query. On success it broadcasts the raw resData
     * JSON, parses it into item, and sets the three buttons from item's status and the user's
     * rights. Both failure callbacks and the success path call hideLoading, which balances the
     * showLoading in onCreate.
     */
    private void loadData() {
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Transm/apptransmmaininfoquery", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response request, int errorCode) {
                hideLoading();
                tips("服务器异常:" + errorCode);
            }

            @Override
            public void onFailure(Request result, IOException e) {
                Log.v("rusult_Failure-------:", result.toString());
                hideLoading();
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String result) {
                Log.v("rusult_Success-------:", result);
                hideLoading();
                try {
                    JSONObject info = new JSONObject(result);
                    // getBoolean throws JSONException when "status" is missing or not a boolean.
                    // The catch at the end then shows the parsing-error tip.
                    boolean succeed = info.getBoolean("status");
                    if (succeed) {
                        JSONObject json = info.getJSONObject("resData");
                        // The unparsed resData string goes out before item is built, so
                        // subscribers get the same JSON the activity parses below.
                        EventBus.getDefault().post(new ObjectOrderMain(json.toString()));
                        Gson gson = new Gson();
                        item = gson.fromJson(json.toString(), new TypeToken<DiaoBoMainItem>() {
                        }.getType());

                        // Each handled branch except 2 first hides all three buttons, then shows
                        // only the ones the user's rights allow. For example, with status 3 and
                        // only the dj_db_ck right, only btCheck is visible, labelled comfireDbCk.
                        switch (item.getStatus()) {
                            case -1:
                                // Status -1 can only offer delete, and only to users who hold
                                // dj_db_del.
                                btRevoke.setVisibility(View.GONE);
                                btCheck.setVisibility(View.GONE);
                                btDel.setVisibility(View.GONE);
                                if (RightsHelper.isHaveRight(RightsHelper.dj_db_del)) {
                                    btDel.setVisibility(View.VISIBLE);
                                }
                                break;
                            //已保存
                            case 0:
                                // This branch does not set btCheck's text, so verify rights reveal
                                // the button with whatever label it already carries.
                                btRevoke.setVisibility(View.GONE);
                                btCheck.setVisibility(View.GONE);
                                btDel.setVisibility(View.GONE);
                                if (RightsHelper.isHaveRight(RightsHelper.dj_db_del)) {
                                    btDel.setVisibility(View.VISIBLE);
                                }
                                if (RightsHelper.isHaveRight(RightsHelper.dj_db_verify)) {
                                    btCheck.setVisibility(View.VISIBLE);
                                }
                                break;
                            //调波待审核
                            case 1:
                                // In status 1, btCheck gets the check label but stays hidden.
                                // Verify rights show revoke instead.
                                btCheck.setText(R.string.check);
                                btRevoke.setVisibility(View.GONE);
                                btCheck.setVisibility(View.GONE);
                                btDel.setVisibility(View.GONE);
                                if (RightsHelper.isHaveRight(RightsHelper.dj_db_del)) {
                                    btDel.setVisibility(View.VISIBLE);
                                }
                                if (RightsHelper.isHaveRight(RightsHelper.dj_db_verify)) {
                                    btRevoke.setVisibility(View.VISIBLE);
                                }
                                break;
                            //已审核
                            case 2:
                                // Status 2, and any value without a case, changes nothing, so the
                                // buttons keep whatever visibility and text they already had.
                                break;
                            //调波未出库
                            case 3:
                                // The comfireDbCk label is what later sends a click on btCheck to
                                // the outbound-confirm flow. It is shown only with the dj_db_ck
                                // right.
                                btCheck.setText(R.string.comfireDbCk);
                                btRevoke.setVisibility(View.GONE);
                                btCheck.setVisibility(View.GONE);
                                btDel.setVisibility(View.GONE);
                                if (RightsHelper.isHaveRight(RightsHelper.dj_db_del)) {
                                    btDel.setVisibility(View.VISIBLE);
                                }
                                if (RightsHelper.isHaveRight(RightsHelper.dj_db_verify)) {
                                    btRevoke.setVisibility(View.VISIBLE);
                                }
                                if (RightsHelper.isHaveRight(RightsHelper.dj_db_ck)) {
                                    btCheck.setVisibility(View.VISIBLE);
                                }
                                break;
                            //调波未入库
                            case 4:
                                // Same pattern as status 3, but the label leads to the
                                // inbound-confirm flow and the button needs the dj_db_rk right.
                                btCheck.setText(R.string.comfireDbRk);
                                btRevoke.setVisibility(View.GONE);
                                btCheck.setVisibility(View.GONE);
                                btDel.setVisibility(View.GONE);
                                if (RightsHelper.isHaveRight(RightsHelper.dj_db_del)) {
                                    btDel.setVisibility(View.VISIBLE);
                                }
                                if (RightsHelper.isHaveRight(RightsHelper.dj_db_verify)) {
                                    btRevoke.setVisibility(View.VISIBLE);
                                }
                                if (RightsHelper.isHaveRight(RightsHelper.dj_db_rk)) {
                                    btCheck.setVisibility(View.VISIBLE);
                                }
                                break;
                        }
                    } else {
                        // A false status leaves item unset and the buttons untouched. Only the
                        // server's errorMsg is shown.
                        tips(info.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    // Raised by a malformed body or by a missing status, resData or errorMsg key.
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("id", mid));
    }

    /**
     * One handler serves all four buttons. Each destructive action first asks for confirmation in
     * a dialog.
     */
    @OnClick({R.id.bt_revoke, R.id.bt_del, R.id.bt_check, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_revoke:
                // Revoke shows no loading indicator, so its callbacks only show tips and never
                // call hideLoading.
                TipsBoldDialog.Builder(DiaoboDetailsNewActivity.this)
                        .setMessage(R.string.tip_is_revoke)
                        .setOnCancelClickListener(R.string.cancel, (dialog, view1) -> dialog.dismiss())
                        .setOnConfirmClickListener(R.string.ok, (dialog, view12) -> {
                            dialog.dismiss();
                            //执行撤回
                            JSONArray array = new JSONArray();
                            array.put(mid);
                            OkhttpManager.postAsynTypeJson(DiaoboDetailsNewActivity.this, UrlHelper.getWebUrl() + "api/Transm/apprevoke", new OkhttpManager.StringCallback() {
                                @Override
                                public void onFailure(Response request, int errorCode) {
                                    tips("服务器异常:" + errorCode);
                                }

                                @Override
                                public void onFailure(Request result, IOException e) {
                                    Log.v("rusult_Failure-------:", result.toString());
                                    tips("访问异常:" + e.getMessage());
                                }

                                @Override
                                public void onResponse(String result) {
                                    Log.v("rusult_Success-------:", result);
                                    try {
                                        JSONObject info = new JSONObject(result);
                                        boolean succeed = info.getBoolean("status");
                                        if (succeed) {
                                            tips(info.getString("msg"));
                                            // These three events, with 4 passed to the last one,
                                            // are the same success broadcast used by every action
                                            // in this file. Finishing right after means the screen
                                            // never shows the changed state.
                                            EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                                            EventBus.getDefault().post(new ObjectHpIsChange(true));
                                            EventBus.getDefault().post(new ObjectDJIsReshresh(4));
                                            finish();
                                        } else {
                                            tips(info.getString("errorMsg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        tips(R.string.tip_parsing_abnormality);
                                    }
                                }
                            }, new OkhttpManager.Param("mids", array));
                        })
                        .build()
                        .showDialog();
                break;
            case R.id.bt_del:
                // Same request shape as revoke, but it goes to the delete endpoint and wraps the
                // call in showLoading and hideLoading.
                TipsBoldDialog.Builder(DiaoboDetailsNewActivity.this)
                        .setMessage(R.string.tip_is_del_dj)
                        .setOnCancelClickListener(R.string.cancel, (dialog, view1) -> dialog.dismiss())
                        .setOnConfirmClickListener(R.string.ok, (dialog, view12) -> {
                            dialog.dismiss();
                            //执行删除
                            showLoading();
                            JSONArray array = new JSONArray();
                            array.put(mid);
                            // Inside a lambda, this still refers to the activity, so the context
                            // is the same as in the revoke branch.
                            OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Transm/appdel", new OkhttpManager.StringCallback() {
                                @Override
                                public void onFailure(Response request, int errorCode) {
                                    hideLoading();
                                    tips("服务器异常:" + errorCode);
                                }

                                @Override
                                public void onFailure(Request result, IOException e) {
                                    Log.v("rusult_Failure-------:", result.toString());
                                    hideLoading();
                                    tips("访问异常:" + e.getMessage());
                                }

                                @Override
                                public void onResponse(String result) {
                                    Log.v("rusult_Success-------:", result);
                                    hideLoading();
                                    try {
                                        JSONObject info = new JSONObject(result);
                                        boolean succeed = info.getBoolean("status");
                                        if (succeed) {
                                            tips(info.getString("msg"));
                                            EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                                            EventBus.getDefault().post(new ObjectHpIsChange(true));
                                            EventBus.getDefault().post(new ObjectDJIsReshresh(4));
                                            finish();
                                        } else {
                                            tips(info.getString("errorMsg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        tips(R.string.tip_parsing_abnormality);
                                    }
                                }
                            }, new OkhttpManager.Param("mids", array));
                        })
                        .build()
                        .showDialog();
                break;
            case R.id.bt_check:
                // The action is decided from the visible label, so these texts must match the
                // resources set in loadData exactly. A label that matches none of the three does
                // nothing.
                String check = btCheck.getText().toString();
                if (check.equals(getResources().getString(R.string.check))) {
                    //审核
                    executeDialog(mid);
                } else if (check.equals(getResources().getString(R.string.comfireDbCk))) {
                    // When RightsHelper.isKw() is true, confirmation moves to
                    // DiaoboComfireActivity and the result returns through onActivityResult.
                    // Otherwise an in-place dialog collects a date.
                    if (RightsHelper.isKw()) {
                        Intent intent = new Intent();
                        intent.setClass(this, DiaoboComfireActivity.class);
                        intent.putExtra("mid", mid);
                        // Type 2 goes with the outbound warehouse id and name; the inbound branch
                        // below sends type 1 with the inbound ones.
                        intent.putExtra("type", 2);
                        intent.putExtra("ckid", item.getTransmOutCkId());
                        intent.putExtra("ckName", item.getTransmOutCkName());//ck
                        startActivityForResult(intent, REQUEST_COMFIRE);
                    } else {
                        ComfireDiaoboDialog.Builder(DiaoboDetailsNewActivity.this)
                                .setTitle(R.string.comfireDbCk)
                                .setDate(DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"))
                                .setOnCancelClickListener(R.string.cancel, (dialog, view1) -> dialog.dismiss())
                                .setOnConfirmClickListener(R.string.comfireDbCk, (dialog, view1) -> {//chuku
                                    // The dialog starts with today's date as yyyy-MM-dd, but the
                                    // field may be cleared. An empty value keeps the dialog open
                                    // and shows a tip instead of sending.
                                    TextView tv_date = dialog.findViewById(R.id.tv_date);
                                    String datestr = tv_date.getText().toString();
                                    if (TextUtils.isEmpty(datestr)) {
                                        tips(R.string.tips_chose_date);
                                        return;
                                    }
                                    dialog.dismiss();
                                    showLoading();
                                    // The first outbound attempt always sends isconfirm false.
                                    // Only the errorCode 0 dialog in comfireChuku resends with
                                    // true.
                                    comfireChuku(false, mid, datestr);
                                })
                                .build()
                                .showDialog();
                    }
                } else if (check.equals(getResources().getString(R.string.comfireDbRk))) {
                    if (RightsHelper.isKw()) {
                        Intent intent = new Intent();
                        intent.setClass(this, DiaoboComfireActivity.class);
                        intent.putExtra("mid", mid);
                        // Unlike the outbound branch, ckName is added before ckid here. The order
                        // of extras makes no difference to the receiver.
                        intent.putExtra("type", 1);
                        intent.putExtra("ckName", item.getTransmInCkName());//ruck
                        intent.putExtra("ckid", item.getTransmInCkId());
                        startActivityForResult(intent, REQUEST_COMFIRE);
                    } else {
                        ComfireDiaoboDialog.Builder(DiaoboDetailsNewActivity.this)
                                .setTitle(R.string.comfireDbRk)
                                .setDate(DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"))
                                .setOnCancelClickListener(R.string.cancel, (dialog, view1) -> dialog.dismiss())
                                .setOnConfirmClickListener(R.string.comfireDbRk, (dialog, view1) -> {//ruku
                                    TextView tv_date = dialog.findViewById(R.id.tv_date);
                                    String datestr = tv_date.getText().toString();
                                    if (TextUtils.isEmpty(datestr)) {
                                        tips(R.string.tips_chose_date);
                                        return;
                                    }
                                    dialog.dismiss();
                                    showLoading();
                                    // Inbound confirmation has no isconfirm step. It goes straight
                                    // to comfireRuku with the chosen date.
                                    comfireRuku(mid, datestr);
                                })
                                .build()
                                .showDialog();
                    }
                }
                break;
        }
    }

    /**
     * Posts the record id as "transmid" and the chosen date as "confirmTime". The caller has
     * already shown the loading indicator, which each callback here hides.
     */
    private void comfireRuku(int id, String datestr) {
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Transm/transmrkconfrim", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response request, int errorCode) {
                hideLoading();
                tips("服务器异常:" + errorCode);
            }

            @Override
            public void onFailure(Request result, IOException e) {
                Log.v("rusult_Failure-------:", result.toString());
                hideLoading();
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String result) {
                Log.v("rusult_Success-------:", result);
                hideLoading();
                try {
                    JSONObject info = new JSONObject(result);
                    boolean succeed = info.getBoolean("status");
                    if (succeed) {
                        // On success the server's msg is shown before the refresh events and
                        // finish, the same sequence as revoke and delete.
                        tips(info.getString("msg"));
                        EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                        EventBus.getDefault().post(new ObjectHpIsChange(true));
                        EventBus.getDefault().post(new ObjectDJIsReshresh(4));
                        finish();
                    } else {
                        // Any false status only shows errorMsg. This call has no retry path.
                        tips(info.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("transmid", id)
                , new OkhttpManager.Param("confirmTime", datestr));
    }

    /**
     * Posts isconfirm, transmid and confirmTime. When the server refuses with errorCode 0, the
     * user can resubmit: the method calls itself with isComfire true and the same id and date.
     * Each call registers its own callback, so a retry runs the same response handling again.
     */
    private void comfireChuku(boolean isComfire, int id, String datestr) {
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Transm/transmckconfrim", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response request, int errorCode) {
                hideLoading();
                tips("服务器异常:" + errorCode);
            }

            @Override
            public void onFailure(Request result, IOException e) {
                Log.v("rusult_Failure-------:", result.toString());
                hideLoading();
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String result) {
                Log.v("rusult_Success-------:", result);
                hideLoading();
                try {
                    JSONObject info = new JSONObject(result);
                    boolean succeed = info.getBoolean("status");
                    if (succeed) {
                        tips(info.getString("msg"));
                        EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                        EventBus.getDefault().post(new ObjectHpIsChange(true));
                        EventBus.getDefault().post(new ObjectDJIsReshresh(4));
                        finish();
                    } else {
                        // errorCode is read as a string and converted, with -1 passed as the
                        // fallback. getString throws JSONException if the key is absent, which
                        // ends in the parsing-error tip.
                        int code = DataValueHelper.getDataValueInt(info.getString("errorCode"), -1);
                        switch (code) {
                            // Code 0 shows the server message with two choices: close, or
                            // continue, which shows loading and repeats the request with isconfirm
                            // true.
                            case 0:
                                //显示详情
                                TipsDialog mTipsDialog = new TipsDialog(DiaoboDetailsNewActivity.this, R.style.yuanjiao_activity);
                                mTipsDialog.show();
                                mTipsDialog.setTitle(getString(R.string.tip));
                                mTipsDialog.setMessage(info.getString("errorMsg"));
                                mTipsDialog.setBtnGrey(getResources().getString(R.string.close), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mTipsDialog.dismiss();
                                    }
                                });
                                mTipsDialog.setBtnOrange(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mTipsDialog.dismiss();
                                        showLoading();
                                        // The retry reuses id and datestr captured from this call,
                                        // so the date chosen in the first dialog is sent again.
                                        comfireChuku(true, id, datestr);
                                    }
                                });
                                break;
                            // Code 1 shows the message with only a close button, so the user
                            // cannot force this request through.
                            case 1:
                                TipsDialog mTipsDialog2 = new TipsDialog(DiaoboDetailsNewActivity.this, R.style.yuanjiao_activity);
                                mTipsDialog2.show();
                                mTipsDialog2.setTitle(getString(R.string.tip));
                                mTipsDialog2.setMessage(info.getString("errorMsg"));
                                mTipsDialog2.setBtnGrey(getResources().getString(R.string.close), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mTipsDialog2.dismiss();
                                    }
                                });
                                break;
                            default:
                                // Other codes, including the -1 fallback, show errorMsg through
                                // the inherited alert helper.
                                showAlertDialog(DiaoboDetailsNewActivity.this, getString(R.string.tip), DataValueHelper.getDataValueByJsonObject(info, "errorMsg"));
                                break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("isconfirm", isComfire)
                , new OkhttpManager.Param("transmid", id)
                , new OkhttpManager.Param("confirmTime", datestr));
    }

    /**
     * DiaoboComfireActivity reports success with result code 1. That triggers the same refresh
     * events and finish as a direct successful request; any other result leaves this screen open
     * as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COMFIRE && resultCode == 1) {
            EventBus.getDefault().post(new ObjectorderIsReshresh(true));
            EventBus.getDefault().post(new ObjectHpIsChange(true));
            EventBus.getDefault().post(new ObjectDJIsReshresh(4));
            finish();
        }
    }

    /**
     * Builds the audit dialog from a layout and wires its buttons. Confirm shows loading, sends
     * check with isConfirm false, and closes the dialog before the response arrives.
     */
    public void executeDialog(final int ddId) {
        CommonDialog auditDialog = new CommonDialog(this, R.layout.auditing_dialog_layout, R.style.yuanjiao_activity);
        auditDialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
            @Override
            public void contentExecute(View contentView, final Dialog dialog, Object[] params) {
                RadioGroup myRadioGroup = (RadioGroup) contentView.findViewById(R.id.myRadioGroup);
                final RadioButton passRadioBtn = (RadioButton) contentView.findViewById(R.id.passRadioBtn);
                final RadioButton unpassRadioBtn = (RadioButton) contentView.findViewById(R.id.unpassRadioBtn);
                final EditText shenheEdit = (EditText) contentView.findViewById(R.id.shenheEdit);
                TextView cancelView = (TextView) contentView.findViewById(R.id.cancelTxtView);
                TextView confirmView = (TextView) contentView.findViewById(R.id.confirmTxtView);
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                confirmView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        boolean isPass;
                        // isPass is false only when the reject button is checked and the pass
                        // button is not. If neither is checked, the result is true, so the default
                        // answer is a pass.
                        if (passRadioBtn.isChecked() || !unpassRadioBtn.isChecked()) {
                            isPass = true;
                        } else {
                            isPass = false;
                        }
                        showLoading();
                        // The comment text from shenheEdit is sent as-is, including an empty
                        // string.
                        check(false, ddId, isPass, shenheEdit.getText().toString());
                        dialog.dismiss();
                    }

                });
            }
        });
        auditDialog.show();
    }

    /**
     * Sends mid, the pass or reject choice, the comment and isconfirm to the verify endpoint. Its
     * result handling matches comfireChuku: success broadcasts and finishes, code 0 offers a
     * resend with isconfirm true, code 1 only informs, and other codes alert. It uses mContext and
     * mProgressDialog, which BaseActivity supplies since neither is declared here.
     */
    private void check(boolean isConfirm, int mid, boolean isPass, String checkMsg) {
        OkhttpManager.postAsynTypeJson(mContext, UrlHelper.getWebUrl() + "api/Transm/verify", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response request, int errorCode) {
                hideLoading();
                // Unlike the other requests, both failure tips here include the request's
                // toString.
                tips("访问错误" + errorCode + "//" + request.toString());
            }

            @Override
            public void onFailure(Request result, IOException e) {
                Log.v("rusult_Failure-------:", result.toString());
                hideLoading();
                tips("访问错误" + result.toString());
            }

            @Override
            public void onResponse(String result) {
                Log.v("rusult_Success-------:", result);
                hideLoading();
                try {
                    JSONObject info = new JSONObject(result);
                    boolean resultBody = info.getBoolean("status");
                    if (resultBody) {
                        // mProgressDialog is dismissed here even though hideLoading already ran
                        // above.
                        mProgressDialog.dismiss();
                        EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                        EventBus.getDefault().post(new ObjectHpIsChange(true));
                        EventBus.getDefault().post(new ObjectDJIsReshresh(4));
                        finish();
                    } else {
                        int code = DataValueHelper.getDataValueInt(info.getString("errorCode"), -1);
                        switch (code) {
                            case 0:
                                mProgressDialog.dismiss();
                                //显示详情
                                TipsDialog mTipsDialog = new TipsDialog(mContext, R.style.yuanjiao_activity);
                                mTipsDialog.show();
                                mTipsDialog.setTitle(getString(R.string.tip));
                                mTipsDialog.setMessage(info.getString("errorMsg"));
                                mTipsDialog.setBtnGrey(getResources().getString(R.string.close), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mTipsDialog.dismiss();
                                    }
                                });
                                mTipsDialog.setBtnOrange(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mTipsDialog.dismiss();
                                        showLoading();
                                        // The resend keeps mid, isPass and checkMsg from this
                                        // call's arguments, so the audit answer does not need to
                                        // be entered again.
                                        check(true, mid, isPass, checkMsg);
                                    }
                                });
                                break;
                            case 1:
                                mProgressDialog.dismiss();
                                TipsDialog mTipsDialog2 = new TipsDialog(mContext, R.style.yuanjiao_activity);
                                mTipsDialog2.show();
                                mTipsDialog2.setTitle(getString(R.string.tip));
                                mTipsDialog2.setMessage(info.getString("errorMsg"));
                                mTipsDialog2.setBtnGrey(getResources().getString(R.string.close), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mTipsDialog2.dismiss();
                                    }
                                });
                                break;
                            default:
                                // This default branch does not call mProgressDialog.dismiss,
                                // unlike cases 0 and 1, and relies on the earlier hideLoading
                                // call.
                                showAlertDialog(mContext, getString(R.string.tip), DataValueHelper.getDataValueByJsonObject(info, "errorMsg"));
                                break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure here shows the raw response body in an alert instead of the
                    // short tip the other requests use.
                    showAlertDialog(mContext, getString(R.string.tip_parsing_abnormality) + ":" + result);
                }
            }
        }, new OkhttpManager.Param("mid", mid),
                new OkhttpManager.Param("ischeck", isPass),
                new OkhttpManager.Param("checkmsg", checkMsg),
                new OkhttpManager.Param("isconfirm", isConfirm));
    }
}
