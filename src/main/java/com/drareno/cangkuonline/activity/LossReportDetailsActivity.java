/*
 * Shows one loss report, found by the order index passed in the "dh" extra, in two ViewPager pages
 * and offers delete, revoke and audit actions on it. loadData() fetches the report header from the
 * server, posts it as an ObjectOrderMain event and keeps the parsed LossReportItem. It then shows
 * or hides the action buttons from the current user's rights, the report status and whether the
 * user recorded it. The actions confirm with a dialog, then call the server with the report id.
 * After a delete or revoke the list screen is refreshed through ObjectorderIsReshresh, and an
 * audit result reloads the header, so the buttons are recomputed. An ObjectModorderSuccess event
 * also triggers a reload.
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
import com.drareno.cangkuonline.eventbusBean.ObjectOrderMain;
import com.drareno.cangkuonline.eventbusBean.ObjectorderIsReshresh;
import com.drareno.cangkuonline.fragment.LossReportDetailsMovedFragment;
import com.drareno.cangkuonline.fragment.LossReportDetailsMovemFragment;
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

public class LossReportDetailsActivity extends BaseActivity {

    @BindView(R.id.bt_copy)
    TextView btCopy;
    @BindView(R.id.bt_share)
    ImageButton btShare;
    @BindView(R.id.bt_mod)
    TextView btMod;
    @BindView(R.id.bt_del)
    TextView btDel;
    @BindView(R.id.bt_check)
    Button btCheck;
    @BindView(R.id.bt_revoke)
    TextView btRevoke;
    @BindView(R.id.bt_excute)
    Button btExcute;
    @BindView(R.id.pagerTabStrip)
    NavigationTabStrip pagerTabStrip;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    //fragment集合
    private List<Fragment> mFragmentList = new ArrayList<>();
    //FragmentManager用来管理Fragment
    private FragmentManager mFragmentManager;
    //ViewPagerFragmentAdapter适配器
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    /**
     * Order index taken from the launching intent; it is sent as orderIndex to fetch the header
     * and is also handed to the second page's fragment.
     */
    private String dhStr = "";
    /**
     * Parsed report header; it stays null until the first successful load, and onClick ignores
     * every button but back while it is null.
     */
    private LossReportItem item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loss_report_details);
        ButterKnife.bind(this);
        // The extra must be read before initFragmetList(), because the second fragment is created
        // with dhStr; getStringExtra returns null if the extra is absent, and that null is what
        // gets passed on.
        dhStr = getIntent().getStringExtra("dh");
        // The fragment list must be filled before initViewPager(), because the adapter is built
        // over this same list.
        initFragmetList();
        initViewPager();
        // The loading indicator shown here is hidden by whichever loadData callback runs, whether
        // success, HTTP error or I/O failure.
        showLoading();
        loadData();
    }

    /**
     * 初始化viewpager
     */
    public void initViewPager() {
        mFragmentManager = getSupportFragmentManager();
        //初始化适配器
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        //给ViewPager设置适配器
        viewpager.setAdapter(viewPagerFragmentAdapter);
        // Keeps up to two pages on each side of the current one alive, so with only two pages both
        // fragments stay created while the user switches tabs.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCurrentItem(0);//设置当前显示标签页为第一页
        // Attaching the tab strip after the adapter is set lets it follow the pager's pages,
        // starting on index 0 to match setCurrentItem(0).
        pagerTabStrip.setViewPager(viewpager, 0);
    }

    /**
     * 初始化fragment
     */
    public void initFragmetList() {
        mFragmentList.add(LossReportDetailsMovemFragment.getInstance());
        mFragmentList.add(LossReportDetailsMovedFragment.getInstance(dhStr));
    }

    /**
     * Runs on the main thread when another screen reports a successful edit, so the header and
     * button states are fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectModorderSuccess success) {
        showLoading();
        loadData();
    }

    /**
     * Sends a GET with orderIndex=dhStr; a response is expected to be JSON with a boolean status,
     * and either resData holding the header or errorMsg holding the failure text.
     */
    private void loadData() {
        OkhttpManager.getAsyn(this,
                UrlHelper.getWebUrl() + "api/Loss/getlossmain",
                new OkhttpManager.StringCallback() {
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
                    public void onResponse(String response) {
                        Log.v("rusult_Success-------:", response);
                        hideLoading();
                        try {
                            JSONObject object = new JSONObject(response);
                            // getBoolean throws JSONException when status is missing or not a
                            // boolean, and that lands in the catch below as a parsing error tip.
                            if (object.getBoolean("status")) {
                                // The header JSON is posted as an event before it is parsed here,
                                // so subscribers receive it even if the Gson parse that follows
                                // throws.
                                EventBus.getDefault().post(new ObjectOrderMain(object.getJSONObject("resData").toString()));
                                item = new Gson().fromJson(object.getString("resData"),
                                        new TypeToken<LossReportItem>() {
                                        }.getType());
                                // All five action buttons are hidden first so that a reload after
                                // a status change starts from a clean state; btExcute is never
                                // made visible again in this method.
                                btCheck.setVisibility(View.GONE);
                                btExcute.setVisibility(View.GONE);
                                btRevoke.setVisibility(View.GONE);
                                btDel.setVisibility(View.GONE);
                                btMod.setVisibility(View.GONE);
                                // A user holding the delete right sees delete in every status;
                                // status 1 below can add it for the report's recorder as well.
                                if (RightsHelper.isHaveRight(RightsHelper.dd_loss_del)) {
                                    btDel.setVisibility(View.VISIBLE);
                                }
                                // Status 1 enables audit, edit and delete and status 4 enables
                                // revoke; any other status leaves only the delete button as set
                                // above. Example: status 1, recorder equal to the stored USERNAME
                                // and no check or edit rights gives edit and delete visible and
                                // audit hidden.
                                switch (item.getStatus()) {
                                    case 1:
                                        if (RightsHelper.isHaveRight(RightsHelper.dd_loss_check)) {
                                            btCheck.setVisibility(View.VISIBLE);
                                        }
                                        // Edit is allowed by the edit right or by being the
                                        // recorder, compared with the stored USERNAME preference,
                                        // which defaults to an empty string.
                                        if (RightsHelper.isHaveRight(RightsHelper.dd_loss_edit) ||
                                                DataValueHelper.getDataValue(item.getLrr(), "").equals(MyApplication.getInstance().
                                                        getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""))) {
                                            btMod.setVisibility(View.VISIBLE);
                                        }
                                        // The recorder may delete a status-1 report even without
                                        // the delete right.
                                        if (DataValueHelper.getDataValue(item.getLrr(), "").equals(MyApplication.getInstance().
                                                getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""))) {
                                            btDel.setVisibility(View.VISIBLE);
                                        }
                                        break;
                                    // Revoke is shown only in status 4 and only with the revoke
                                    // right.
                                    case 4:
                                        if (RightsHelper.isHaveRight(RightsHelper.dd_loss_revoke)) {
                                            btRevoke.setVisibility(View.VISIBLE);
                                        }
                                        break;
                                }
                            } else {
                                tips(object.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                },
                new OkhttpManager.Param("orderIndex", dhStr)
        );
    }

    @OnClick({R.id.bt_copy, R.id.bt_mod, R.id.bt_del, R.id.bt_check, R.id.bt_revoke, R.id.bt_excute, R.id.back, R.id.bt_share})
    public void onClick(View view) {
        // Drops a click that comes too soon after the previous one, so one tap cannot open two
        // dialogs or send two requests.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        // Every action but back needs the loaded item; until loadData succeeds, only back
        // responds.
        if (item == null && view.getId() != R.id.back) {
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_copy:
                break;
            case R.id.bt_share:
                break;
            case R.id.bt_mod:
                intent.setClass(this, ModLossreportActivity.class);
                // The edit screen receives the report id as "mid" and does the editing itself;
                // when that screen posts ObjectModorderSuccess, this activity reloads.
                intent.putExtra("mid", item.getId());
                startActivity(intent);
                break;
            case R.id.bt_del:
                // Delete runs only after the bold confirm dialog's OK; cancel just dismisses it.
                TipsBoldDialog.Builder(this)
                        .setMessage(R.string.tip_is_del_dj)
                        .setOnCancelClickListener(R.string.cancel, (dialog, v1) -> dialog.dismiss())
                        .setOnConfirmClickListener(R.string.ok, (dialog, v1) -> {
                            dialog.dismiss();
                            JSONArray jsonArray = new JSONArray();
                            // The server takes a JSON array of ids under delIds, so a single
                            // delete sends a one-element array.
                            jsonArray.put(item.getId());
                            OkhttpManager.postAsynTypeJson(LossReportDetailsActivity.this, UrlHelper.getWebUrl() +
                                    "api/Loss/delloss", new OkhttpManager.StringCallback() {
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
                                public void onResponse(String response) {
                                    Log.v("rusult_Success-------:", response);
                                    try {
                                        JSONObject object = new JSONObject(response);
                                        if (object.getBoolean("status")) {
                                            tips(object.getString("msg"));
                                            //刷新列表
                                            EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                                            // After a successful delete the list screen is told to
                                            // refresh and this screen closes, since the report no
                                            // longer exists.
                                            finish();
                                        } else {
                                            tips(object.getString("errorMsg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        tips(R.string.tip_parsing_abnormality);
                                    }
                                }
                            }, new OkhttpManager.Param("delIds", jsonArray));
                        }).build().showDialog();
                break;
            case R.id.bt_check:
                // The right is checked again on click, besides the button's visibility, and a tip
                // is shown when the user lacks it.
                if (!RightsHelper.isHaveRight(RightsHelper.dd_loss_check)) {
                    tips(R.string.tip_order_check);
                    return;
                }
                //显示审核
                executeDialog(item.getId());
                break;
            case R.id.bt_revoke:
                TipsBoldDialog.Builder(this)
                        .setMessage(R.string.tip_is_revoke)
                        .setOnCancelClickListener(R.string.cancel, (dialog, v1) -> dialog.dismiss())
                        .setOnConfirmClickListener(R.string.ok, (dialog, v1) -> {
                            dialog.dismiss();
                            JSONArray jsonArray = new JSONArray();
                            // Revoke sends the id in a one-element cancelIds array, just as delete
                            // does.
                            jsonArray.put(item.getId());
                            OkhttpManager.postAsynTypeJson(LossReportDetailsActivity.this, UrlHelper.getWebUrl() +
                                    "api/Loss/cancelloss", new OkhttpManager.StringCallback() {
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
                                public void onResponse(String response) {
                                    Log.v("rusult_Success-------:", response);
                                    try {
                                        JSONObject object = new JSONObject(response);
                                        if (object.getBoolean("status")) {
                                            tips(object.getString("msg"));
                                            //刷新列表
                                            EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                                            // Unlike delete, revoke keeps the screen open and
                                            // reloads it, so the status and the button visibility
                                            // reflect the revoked report.
                                            loadData();
                                        } else {
                                            tips(object.getString("errorMsg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        tips(R.string.tip_parsing_abnormality);
                                    }
                                }
                            }, new OkhttpManager.Param("cancelIds", jsonArray));
                        }).build().showDialog();
                break;
            case R.id.bt_excute:
                break;
        }
    }

    /**
     * Opens the audit dialog for report mid; the controls are looked up inside the dialog's own
     * view once CommonDialog hands it to contentExecute.
     */
    public void executeDialog(int mid) {
        CommonDialog dialog = new CommonDialog(this, R.layout.auditing_dialog_layout, R.style.yuanjiao_activity);
        dialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
            @Override
            public void contentExecute(View view, Dialog dialog, Object[] o) {
                RadioGroup radioGroup = view.findViewById(R.id.myRadioGroup);
                RadioButton passRadioBtn = view.findViewById(R.id.passRadioBtn);
                RadioButton unpassRadioBtn = view.findViewById(R.id.unpassRadioBtn);
                EditText shenheEdit = view.findViewById(R.id.shenheEdit);
                TextView cancelTxtView = view.findViewById(R.id.cancelTxtView);
                TextView confirmTxtView = view.findViewById(R.id.confirmTxtView);
                //取消
                cancelTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                //确认
                confirmTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A verdict is required: if neither radio button is checked, confirm
                        // returns and leaves the dialog open; pass sends ischeck=true and fail
                        // sends false.
                        boolean ischeck = false;
                        if (passRadioBtn.isChecked()) {
                            ischeck = true;
                        } else if (unpassRadioBtn.isChecked()) {
                            ischeck = false;
                        } else {
                            return;
                        }
                        showLoading();
                        // The first submission always sends isconfirm=false; the loading shown
                        // just before it is hidden in the request's callbacks.
                        uplaodCheck(ischeck, shenheEdit.getText().toString(), mid, false);
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Sends the audit verdict, comment, report id and confirm flag as a GET to verifyloss; on
     * success the header is reloaded so the buttons match the new status.
     */
    private void uplaodCheck(boolean ischeck, String checkmsg, int mid, boolean isconfirm) {
        OkhttpManager.getAsyn(LossReportDetailsActivity.this,
                UrlHelper.getWebUrl() + "api/Loss/verifyloss",
                new OkhttpManager.StringCallback() {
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
                    public void onResponse(String response) {
                        hideLoading();
                        Log.v("rusult_Success-------:", response);
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getBoolean("status")) {
                                loadData();
                                tips(object.getString("msg"));
                            } else {
                                // getInt throws JSONException when errorCode is absent, so a
                                // failure response without it shows the parsing tip instead of
                                // errorMsg.
                                if (object.getInt("errorCode") == -5) {
                                    TipsDialog mTipsDialog = new TipsDialog(LossReportDetailsActivity.this, true, R.style.yuanjiao_activity);
                                    mTipsDialog.show();
                                    mTipsDialog.setTitle(getString(R.string.tip));
                                    mTipsDialog.setMessage(object.getString("errorMsg"));
                                    // Continuing resends the same verdict, comment and id with
                                    // isconfirm=true; other error codes get no such dialog.
                                    mTipsDialog.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            mTipsDialog.dismiss();
                                            showLoading();
                                            uplaodCheck(ischeck, checkmsg, mid, true);
                                        }
                                    });
                                    mTipsDialog.setCancelOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    });
                                }
                                // errorMsg is shown as a tip on every failure, including the -5
                                // case, where it is also the dialog's message.
                                tips(object.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                },
                new OkhttpManager.Param("ischeck", ischeck),
                new OkhttpManager.Param("checkmsg", checkmsg),
                new OkhttpManager.Param("mid", mid),
                new OkhttpManager.Param("isconfirm", isconfirm)
        );
    }

}
