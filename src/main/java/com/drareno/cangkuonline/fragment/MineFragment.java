/*
 * Shows the user's account page: name, company, server address, function-switch state,
 * subscription level and days left, plus shortcuts to document history, order history, settings,
 * payment, invitation and logout. onCreate takes the app-wide preferences, onCreateView binds the
 * views and builds the order-button grid, and each onStart repaints from preferences and then
 * calls getRegInfo. getRegInfo asks the server for registration data, writes the returned fields
 * back into the same preferences and calls setRegView, so preferences are the state shared between
 * the network result and the screen. Every click on a bound button goes through onViewClicked,
 * which first drops fast repeat clicks.
 */
package com.drareno.cangkuonline.fragment;

import Decoder.BASE64Encoder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.AddRegisterActivity;
import com.drareno.cangkuonline.activity.CustomerServiceActivity;
import com.drareno.cangkuonline.activity.HistoryDJActivity;
import com.drareno.cangkuonline.activity.HistoryOrderLyActivity;
import com.drareno.cangkuonline.activity.HistoryOrderNewActivity;
import com.drareno.cangkuonline.activity.InvitationActivity;
import com.drareno.cangkuonline.activity.InvitationChoseTypeActivity;
import com.drareno.cangkuonline.activity.LoginActivity;
import com.drareno.cangkuonline.activity.ModPwdActivity;
import com.drareno.cangkuonline.activity.PayNewActivity;
import com.drareno.cangkuonline.activity.SettingActivity;
import com.drareno.cangkuonline.activity.offline.MainOfflineActivity;
import com.drareno.cangkuonline.adapter.HomeBtnListAdapter;
import com.drareno.cangkuonline.custom.CustomHorizontalBubbleAttachPopup;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.HomeBtnListItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.RSAUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment {
    /**
     * Holds the binding returned by ButterKnife.bind; onDestroyView calls unbind on it, after
     * which the bound view fields must not be touched.
     */
    Unbinder unbinder;
    @BindView(R.id.bt_invitation)
    ImageButton btInvitation;
    @BindView(R.id.bt_diaobo)
    LinearLayout btDiaobo;
    @BindView(R.id.bt_pandian)
    LinearLayout btPandian;
    @BindView(R.id.tv_period_date)
    TextView tvPeriodDate;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.bt_webnet_helper)
    ImageButton btWebnetHelper;
    @BindView(R.id.tv_webnet)
    TextView tvWebnet;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_companyname)
    TextView tvCompanyname;
    @BindView(R.id.tv_usernum)
    TextView tvUsernum;
    @BindView(R.id.bt_chuku)
    LinearLayout btChuku;
    @BindView(R.id.bt_ruku)
    LinearLayout btRuku;
    @BindView(R.id.bt_offline)
    Button btOffline;
    @BindView(R.id.bt_mod_pwd)
    TextView btModPwd;
    @BindView(R.id.bt_setting)
    ImageButton btSetting;
    @BindView(R.id.bt_logout)
    Button btLogout;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.tv_remindDays)
    TextView tvRemindDays;
    @BindView(R.id.tv_versionName)
    TextView tvVersionName;

    @BindView(R.id.layout_order)
    LinearLayout layoutOrder;
    @BindView(R.id.recyclerview_btn_order)
    RecyclerView recyclerviewBtnOrder;
    @BindView(R.id.bt_writeout)
    TextView btWriteout;
    @BindView(R.id.layout_user)
    LinearLayout layoutUser;
    /**
     * Built only in initRecleView when the order feature is open; it stays null otherwise, which
     * is why onStart checks it for null before reading its data.
     */
    private HomeBtnListAdapter orderBtnListAdapter;

    /**
     * App-wide preference store, read by onStart and setRegView and written by the getRegInfo
     * response handler.
     */
    private SharedPreferences mSharedPreferences;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, which runs before onCreateView and onStart, so every later read finds
        // the field assigned.
        mSharedPreferences = MyApplication.getInstance().getSharedPreferences();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Only pull-to-refresh is used here; load-more is switched off because the page has no
        // paged list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getRegInfo();
                // getRegInfo only starts an asynchronous request, so the spinner stops at once and
                // the views change later when the response arrives.
                refreshlayout.finishRefresh();
            }
        });
        // The order grid is built once per view creation; onStart afterwards only toggles the
        // section's visibility.
        initRecleView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The empty-string default leaves the label blank when no user name has been stored.
        tvUsername.setText(mSharedPreferences.getString(ShareprefenceBean.USERNAME, ""));
        tvCompanyname.setText(mSharedPreferences.getString(ShareprefenceBean.DWNAME_LOGIN, ""));
        // With no stored value the default false picks the str_83 text on the grey shape.
        if (mSharedPreferences.getBoolean(ShareprefenceBean.FunctionSwitch, false)) {
            tvFunction.setText(R.string.str_84);
            tvFunction.setTextColor(getActivity().getResources().getColor(R.color.white));
            tvFunction.setBackgroundResource(R.drawable.shape_rectanglewithcorners_blue);
        } else {
            tvFunction.setText(R.string.str_83);
            tvFunction.setTextColor(getActivity().getResources().getColor(R.color.user_black));
            tvFunction.setBackgroundResource(R.drawable.shape_rectanglewithcorners_grey);
        }
        tvWebnet.setText(mSharedPreferences.getString(ShareprefenceBean.WebUrl, ""));
        if (!RightsHelper.IsOpenOrder()) {//订货
            layoutOrder.setVisibility(View.GONE);
        } else {
            // Needs both the order switch and a built adapter with at least one button; if the
            // preference flags or rights filter out all three order buttons, the list is empty and
            // the section stays hidden.
            layoutOrder.setVisibility(orderBtnListAdapter != null && !orderBtnListAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        }
        // Paints the cached subscription state first so the screen shows the last known values at
        // once; getRegInfo then refreshes them and calls setRegView again.
        setRegView();
        getRegInfo();
        // TIYANZHANGHAO defaults to 0 when absent; the value 1 is the one bt_setting and btn_pay
        // treat as a trial account, and it hides the invitation button even when the user-manage
        // right is held.
        if (RightsHelper.isHaveRight(RightsHelper.system_usermanage) && mSharedPreferences.getInt(ShareprefenceBean.TIYANZHANGHAO, 0) == 0) {//可以邀请、授权
            btInvitation.setVisibility(View.VISIBLE);
        } else {
            btInvitation.setVisibility(View.GONE);
        }
    }

    /**
     * 加载可用数据
     */
    private void setRegView() {
        // Also called from the network callback, so it returns early once the host activity is
        // gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) return;
        // When FreeUse is false the golden badge is shown and the reminder window is 1 to 30 days,
        // for example RemaninDays 12 shows str_79 formatted with 12 while 45 hides the reminder.
        if (!mSharedPreferences.getBoolean(ShareprefenceBean.FreeUse, false)) {
            tvVip.setText(R.string.str_78);
            tvVip.setTextColor(getActivity().getResources().getColor(R.color.text_golden));
            imgVip.setImageResource(R.mipmap.vip);
            // The default 100 lies outside both reminder windows, so a missing value hides the
            // reminder; getRegInfo stores the same 100 when the server sends no value.
            int RemaninDays = mSharedPreferences.getInt(ShareprefenceBean.RemaninDays, 100);
            if (RemaninDays < 31 && RemaninDays > 0) {
                tvRemindDays.setVisibility(View.VISIBLE);
                tvRemindDays.setText(getString(R.string.str_79, RemaninDays));
            } else if (RemaninDays == 0) {
                tvRemindDays.setVisibility(View.VISIBLE);
                tvRemindDays.setText(R.string.str_80);
            } else {
                tvRemindDays.setVisibility(View.GONE);
            }
        } else {
            tvVip.setText(R.string.str_81);
            tvVip.setTextColor(getActivity().getResources().getColor(R.color.grey_text));
            imgVip.setImageResource(R.mipmap.vip_grey);
            int RemaninDays = mSharedPreferences.getInt(ShareprefenceBean.RemaninDays, 100);
            // The free branch uses a narrower window of 1 to 7 days: 12 days left would be shown
            // in the other branch but is hidden here, while 5 is shown.
            if (RemaninDays < 8 && RemaninDays > 0) {
                tvRemindDays.setVisibility(View.VISIBLE);
                tvRemindDays.setText(getString(R.string.str_79, RemaninDays));
            } else if (RemaninDays == 0) {
                tvRemindDays.setVisibility(View.VISIBLE);
                tvRemindDays.setText(R.string.str_80);
            } else {
                tvRemindDays.setVisibility(View.GONE);
            }
        }
        // VersionName is written only by a successful getRegInfo response, so before the first one
        // the label stays hidden.
        String VersionName = mSharedPreferences.getString(ShareprefenceBean.VersionName, "");
        if (!TextUtils.isEmpty(VersionName)) {
            tvVersionName.setText(VersionName);
            tvVersionName.setVisibility(View.VISIBLE);
        } else {
            tvVersionName.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化界面按钮
     */
    private void initRecleView() {
        //订货相关按钮
        if (!RightsHelper.IsOpenOrder()) {//总订货开关
            // In this case the adapter is never created and the grid has no layout manager.
            layoutOrder.setVisibility(View.GONE);
        } else {
            List<HomeBtnListItem> datas = new ArrayList<>();
            // Each button needs three things: its preference flag (default true, so shown unless
            // stored as false), the module switch and the add right; the order of the checks fixes
            // the grid order purchase, sales, recipients.
            if (mSharedPreferences.getBoolean("show_purchase", true) && RightsHelper.IsOpenPurchase() && RightsHelper.isHaveRight(RightsHelper.dd_cg_add))//采购
                datas.add(new HomeBtnListItem(getResources().getString(R.string.purchase), R.mipmap.icon_purchase));
            if (mSharedPreferences.getBoolean("show_sales", true) && RightsHelper.IsOpenSales() && RightsHelper.isHaveRight(RightsHelper.dd_xs_add))//销售
                datas.add(new HomeBtnListItem(getResources().getString(R.string.sales), R.mipmap.icon_sales));
            if (mSharedPreferences.getBoolean("show_recipients", true) && RightsHelper.IsOpenRecipient() && RightsHelper.isHaveRight(RightsHelper.dd_ly_add))//领用
                datas.add(new HomeBtnListItem(getResources().getString(R.string.recipients), R.mipmap.icon_lingyong));
            if (datas.isEmpty()) {
                layoutOrder.setVisibility(View.GONE);
            } else {
                layoutOrder.setVisibility(View.VISIBLE);
            }
            recyclerviewBtnOrder.setNestedScrollingEnabled(false);
            // Four columns and at most three buttons, so the grid never needs more than one row.
            GridLayoutManager gridLayoutManager_order = new GridLayoutManager(getContext(), 4);
            recyclerviewBtnOrder.setLayoutManager(gridLayoutManager_order);
            orderBtnListAdapter = new HomeBtnListAdapter(datas);
            recyclerviewBtnOrder.setAdapter(orderBtnListAdapter);
            orderBtnListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // The click is dispatched by comparing the item title with the same string
                    // resources used when the items were built, so a title change must be made in
                    // both places.
                    HomeBtnListItem item = (HomeBtnListItem) adapter.getItem(position);
                    Intent intent = new Intent();
                    if (item.getTitle().equals(getResources().getString(R.string.purchase))) {
                        intent.putExtra("orderType", 0);//0为采购，1为销售
                        intent.putExtra("isMy", true);
                        intent.setClass(getActivity(), HistoryOrderNewActivity.class);
                        startActivity(intent);
                    } else if (item.getTitle().equals(getResources().getString(R.string.sales))) {
                        intent.putExtra("orderType", 1);//0为采购，1为销售
                        intent.putExtra("isMy", true);
                        intent.setClass(getActivity(), HistoryOrderNewActivity.class);
                        startActivity(intent);
                    } else if (item.getTitle().equals(getResources().getString(R.string.recipients))) {
                        // Unlike the two branches above, no orderType is passed because
                        // HistoryOrderLyActivity serves only one kind.
                        intent.putExtra("isMy", true);
                        intent.setClass(getActivity(), HistoryOrderLyActivity.class);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * 获取个人信息，等级信息等
     */
    private void getRegInfo() {
        // Any exception while building the sign or starting the request ends up in the outer
        // catch, and then no request is sent and no message appears.
        try {
            //公钥进行加密
            String publickey = "<RSAKeyValue><Modulus>z1lS8BEWN/XS7rz6d0HGEO7hr8dqyCMwOQT/7YkEAOzsaPLj5068NzXlDMe62xvkOYNI8UlWOsjmPphT3rAwphOCOT0t7R8jBzJ8xBEOX0mTmwub8NlQPDuFZCaxpmV89fKiBn+RETZ/jHbOURrS3Rl10fAZOtOpOtLbPPpbmkk=</Modulus><Exponent>AQAB</Exponent></RSAKeyValue>";
            // The sign is a fixed byte string encrypted with the RSA public key given in the XML
            // modulus/exponent form, parsed by RSAUtils, and then Base64-encoded for sending as a
            // request parameter.
            byte[] sign = RSAUtils.encryptWithPublicKeyBlock("SIGN_SECRET_PLACEHOLDER".getBytes(), RSAUtils.decodePublicKeyFromXml(publickey));
            String sign64 = new BASE64Encoder().encode(sign);
            // The URL is the stored server address plus the fixed API path; the parameters
            // compnayId (taken from SERID, default empty) and sign are passed as the trailing
            // Param arguments.
            OkhttpManager.getAsyn(getActivity(), UrlHelper.getWebUrl() + "api/reginfo/getappreginfo", new OkhttpManager.StringCallback() {
                @Override
                public void onFailure(Response request,int errorCode) {
                    hideLoading();
                    tips("服务器异常-"+errorCode+":" + request.toString());
                }
                @Override
                public void onFailure(Request request, IOException e) {
                    hideLoading();
                    Log.v("reginfo_Failure-------:", request.toString());
                    tips("服务器异常:" + e.getMessage());
                }

                @Override
                public void onResponse(String response) {
                    // The loading indicator is hidden before the guard below, so it is cleared
                    // even when the screen has already been left.
                    hideLoading();
                    // The response can arrive after the user has left this screen, so views and
                    // getActivity() are not touched once the activity or this fragment's view is gone.
                    if (getActivity() == null || getActivity().isFinishing() || getView() == null) return;
                    Log.v("reginfo_Success-------:", response);
                    JSONObject js1;
                    try {
                        js1 = new JSONObject(response);
                        // Status true means ResData carries a regInfo object plus the top-level
                        // version and subscription fields read below.
                        if (js1.getBoolean("Status")) {
                            JSONObject Data = js1.getJSONObject("ResData");
                            JSONObject regInfo = Data.getJSONObject("regInfo");
                            tvUsernum.setText(regInfo.getString("UserNumber"));
                            // Keeps only the first ten characters of ExpiredDate, so the string
                            // must be at least ten characters long or subSequence throws.
                            tvPeriodDate.setText(regInfo.getString("ExpiredDate").subSequence(0, 10));
                            String VersionName = Data.getString("VersionName");
                            // Each value is committed synchronously, so setRegView below reads the
                            // new values straight back from preferences.
                            mSharedPreferences.edit().putString(ShareprefenceBean.VersionName, VersionName).commit();
                            //版本号
                            mSharedPreferences.edit().putInt(ShareprefenceBean.Version, Data.getInt("Version")).commit();
                            //是否免费体验版
                            mSharedPreferences.edit().putBoolean(ShareprefenceBean.FreeUse, Data.getBoolean("IsFreeUse")).commit();
                            // isNull is true both for a missing key and for a JSON null; either
                            // way 100 is stored, which hides the reminder.
                            if (!Data.isNull("RemaninDays")) {
                                mSharedPreferences.edit().putInt(ShareprefenceBean.RemaninDays, Data.getInt("RemaninDays")).commit();
                            } else {
                                mSharedPreferences.edit().putInt(ShareprefenceBean.RemaninDays, 100).commit();
                            }
                            setRegView();
                        } else {
                            // With Status false the server message in ErrorMsg is shown instead
                            // and the cached values stay unchanged.
                            String msg = DataValueHelper.getDataValueByJsonObject(js1, "ErrorMsg");
                            tips(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Any missing key or wrong type in the response lands here and shows a
                        // generic parsing tip; values committed before the failing key stay saved.
                        tips(R.string.tip_parsing_abnormality);
                    }
                }
            }, new OkhttpManager.Param("compnayId", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.SERID, "")), new OkhttpManager.Param("sign", sign64));

        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound views are invalid; the response handler in getRegInfo relies
        // on getView() being null here to stop touching them.
        unbinder.unbind();
    }

    @OnClick({R.id.bt_mod_pwd, R.id.layout_user, R.id.bt_webnet_helper, R.id.bt_logout, R.id.bt_ruku, R.id.bt_chuku, R.id.bt_pandian, R.id.bt_diaobo, R.id.bt_offline, R.id.btn_pay, R.id.bt_writeout, R.id.bt_setting, R.id.bt_invitation})
    public void onViewClicked(View view) {
        // Repeat clicks on the same view id within ButtonUtils' interval are dropped so one tap
        // cannot open an activity twice.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {//防止重复点击
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.bt_invitation:
                // Simple mode first lets the user pick an invitation type, otherwise the
                // invitation screen opens directly.
                if (RightsHelper.isSimpleMode()) {
                    intent.setClass(getActivity(), InvitationChoseTypeActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), InvitationActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.bt_diaobo:
                intent.setClass(getActivity(), HistoryDJActivity.class);
                // The four document buttons open the same history screen with pageNum 0 for ruku,
                // 1 for chuku, 2 for pandian and 3 for diaobo; only diaobo also passes status 0.
                intent.putExtra("pageNum", 3);
                intent.putExtra("status", 0);
                intent.putExtra("isMy", true);
                startActivity(intent);
                break;
            case R.id.bt_pandian:
                intent.setClass(getActivity(), HistoryDJActivity.class);
                intent.putExtra("pageNum", 2);
                intent.putExtra("isMy", true);
                startActivity(intent);
                break;
            case R.id.bt_chuku:
                intent.setClass(getActivity(), HistoryDJActivity.class);
                intent.putExtra("pageNum", 1);
                intent.putExtra("isMy", true);
                startActivity(intent);
                break;
            case R.id.bt_ruku:
                intent.setClass(getActivity(), HistoryDJActivity.class);
                intent.putExtra("pageNum", 0);
                intent.putExtra("isMy", true);
                startActivity(intent);
                break;
            case R.id.bt_writeout:
                // The cancel slot is labelled ok and only closes the dialog; the confirm slot
                // leads to customer service.
                TipsBoldDialog.Builder(getActivity())
                        .setMessage(R.string.writeout_tip)
                        .setOnCancelClickListener(R.string.ok, (dialog, v) -> dialog.dismiss())
                        .setOnConfirmClickListener(R.string.technical_support, (dialog, v) -> {
                            dialog.dismiss();
                            Intent intent1 = new Intent();
                            intent1.setClass(getActivity(), CustomerServiceActivity.class);
                            startActivity(intent1);
                        }).build().showDialog();
                break;
            case R.id.bt_offline:
                intent.setClass(getActivity(), MainOfflineActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_setting:
                //免费体验账号不能进入设置，只给出提示
                if (mSharedPreferences.getInt(ShareprefenceBean.TIYANZHANGHAO, 0) == 1) {
                    // Returns instead of breaking, which has the same effect because nothing
                    // follows the switch.
                    showAlertDialog(getActivity(), getString(R.string.tips_179));
                    return;
                }
                intent.setClass(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_webnet_helper:
                // The bubble is anchored to the tapped button, shifted 10 dp right and 5 dp down,
                // and destroyed on dismiss; its text uses the current server address label twice,
                // after str_128 and after str_129.
                new XPopup.Builder(getActivity())
                        .isDestroyOnDismiss(true)
                        .atView(view)
                        .isViewMode(true)
                        .offsetY(XPopupUtils.dp2px(getActivity(), 5))
                        .offsetX(XPopupUtils.dp2px(getActivity(), 10))
                        .asCustom(new CustomHorizontalBubbleAttachPopup(getActivity(), getString(R.string.str_128) + ":" + tvWebnet.getText().toString() + "\n" + getString(R.string.str_129) + tvWebnet.getText().toString()))
                        .show();
                break;
            case R.id.bt_logout:
                TipsBoldDialog.Builder(getActivity())
                        .setMessage(R.string.tips_57)
                        .setOnCancelClickListener(R.string.cancel, (dialog, v) -> dialog.dismiss())
                        .setOnConfirmClickListener(R.string.exit, (dialog, v) -> {
                            // Only this preference key is cleared; the user name and other stored
                            // values stay for the next login.
                            MyApplication.getInstance().getSharedPreferences().edit().putString(ShareprefenceBean.MIWENPASSWORD, "").commit();//清空密码
                            dialog.dismiss();
                            CloudPushService pushService = PushServiceFactory.getCloudPushService();
                            //关闭推送功能
                            pushService.turnOffPushChannel(new CommonCallback() {
                                @Override
                                public void onSuccess(String response) {
                                }

                                @Override
                                public void onFailed(String errorCode, String errorMessage) {
                                }
                            });
                            Intent intent1 = new Intent();
                            // The host activity is finished after starting login, so the back
                            // button cannot return to this screen.
                            intent1.putExtra("isOnly", true);
                            intent1.setClass(getActivity(), LoginActivity.class);
                            startActivity(intent1);
                            getActivity().finish();
                        }).build().showDialog();
                break;
            case R.id.bt_mod_pwd:
                intent.setClass(getActivity(), ModPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_pay:
                // A trial account is offered two ways out, both of which finish the host activity:
                // the cancel slot (str_127) goes to login, the confirm slot (str_25) to
                // registration.
                if (MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.TIYANZHANGHAO, 0) == 1) {//体验账号
                    TipsBoldDialog.Builder(getActivity())
                            .setMessage(R.string.tips_180)
                            .setOnCancelClickListener(R.string.str_127, (dialog, v) -> {
                                dialog.dismiss();
                                Intent intent1 = new Intent();
                                intent1.setClass(getActivity(), LoginActivity.class);
                                startActivity(intent1);
                                getActivity().finish();
                            })
                            .setOnConfirmClickListener(R.string.str_25, (dialog, v) -> {
                                dialog.dismiss();
                                startActivity(new Intent(getActivity(), AddRegisterActivity.class));
                                getActivity().finish();
                            }).build().showDialog();
                    // Returns so the payment screen below is never opened for a trial account.
                    return;
                }
                intent.setClass(getActivity(), PayNewActivity.class);
                startActivity(intent);
                break;
        }
    }
}
