/*
 * Shows a single order document and the actions the current user may take on it. onCreate reads
 * the order index from the launching intent and builds a two-page ViewPager of fragments created
 * with that index. loadData fetches the order from the server, posts the raw payload and the
 * parsed HistoryOrderItem over EventBus, and sets each action button's visibility from the order's
 * direction, status, closed flag and the user's rights. onClick handles every button: modify,
 * execute, copy and pay open other activities, share opens a popup, and delete, revoke and verify
 * call the server and then close the screen or reload it. The activity registers with EventBus in
 * onCreate and unregisters in onDestroy, and it reloads when a change or a modify-success event
 * arrives.
 */
package com.drareno.cangkuonline.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.drareno.cangkuonline.entity.HistoryOrderItem;
import com.drareno.cangkuonline.eventbusBean.ObjectHpIsChange;
import com.drareno.cangkuonline.eventbusBean.ObjectModorderSuccess;
import com.drareno.cangkuonline.eventbusBean.ObjectOrderDetail;
import com.drareno.cangkuonline.eventbusBean.ObjectOrderMain;
import com.drareno.cangkuonline.eventbusBean.ObjectorderIsReshresh;
import com.drareno.cangkuonline.fragment.OrderDetailsMovedFragment;
import com.drareno.cangkuonline.fragment.OrderDetailsMovemFragment;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.EncodingHandler;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.ShareHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.DocumentUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.IOException;
import java.io.Serializable;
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
 * 订单详情
 */
public class OrderDetailsNewActivity extends BaseActivity {
    private static final int REQUEST_COMFIRE = 3;
    /**
     * Set by loadData to the purchase or sales label only when the matching origin setting is on
     * and the status is not 1; otherwise it keeps the text from the layout.
     */
    @BindView(R.id.title)
    TextView title;
    /**
     * 审核
     */
    @BindView(R.id.bt_check)
    Button btCheck;
    /**
     * 执行
     */
    @BindView(R.id.bt_excute)
    Button btExcute;
    /**
     * 撤销
     */
    @BindView(R.id.bt_revoke)
    TextView btRevoke;
    /**
     * 删除
     */
    @BindView(R.id.bt_del)
    TextView btDel;
    /**
     * 转单
     */
    @BindView(R.id.bt_zhuandan)
    Button btZhuandan;
    /**
     * 分享
     */
    @BindView(R.id.bt_share)
    ImageButton btShare;

    /**
     * Shown only for purchase orders (dirc 0) that have a settlement, and handled by the same
     * onClick branch as btReceivePay.
     */
    @BindView(R.id.bt_pay)
    Button btPay;

    /**
     * Shown only for sales orders (dirc 1) that have a settlement; the onClick branch picks
     * between the application screen and the record screen.
     */
    @BindView(R.id.bt_receive_pay)
    Button btReceivePay;
    /**
     * 退货
     */
    @BindView(R.id.bt_return)
    Button btReturn;

    /**
     * Modify button, shown by loadData only for status 0 or 1 when the user has the edit-all right
     * for the direction or created the order.
     */
    @BindView(R.id.bt_mod)
    TextView btMod;
    /**
     * The only button onClick handles before the order has loaded.
     */
    @BindView(R.id.back)
    TextView back;

    /**
     * Bound to viewpager in initViewPager, so it shows one tab per fragment in mFragmentList.
     */
    @BindView(R.id.pagerTabStrip)
    NavigationTabStrip pagerTabStrip;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Hidden once in onCreate when the add rights or the order setting are missing; loadData never
     * changes it, so it stays hidden for the life of the screen.
     */
    @BindView(R.id.bt_copy)
    TextView btCopy;

    /**
     * Null until the first successful load, and replaced on every reload; onClick ignores all
     * buttons except back while it is null, and every other handler reads it.
     */
    private HistoryOrderItem item;//单据item
    /**
     * Defaults to -1 when the launching intent has no "mid" extra.
     */
    private int mid;//单据id
    /**
     * Sent to the server as "orderindex" by loadData and given to both fragments when they are
     * created; an ObjectModorderSuccess event can replace it.
     */
    private String orderIndex;

    /**
     * Taken in onCreate before initViewPager, which passes it to the adapter.
     */
    private FragmentManager mFragmentManager;
    /**
     * Page 0 is OrderDetailsMovemFragment and page 1 is OrderDetailsMovedFragment; the tab order
     * follows this list.
     */
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;


    /**
     * The order of steps matters: views are bound before btCopy is touched, orderIndex is read
     * before the fragments are created with it, and the list is filled before the adapter is
     * built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_new);
        // Must run before any bound field is used, including the btCopy visibility change below.
        ButterKnife.bind(this);
        // Lets the two @Subscribe handlers below receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Read before initFragmetList, because both fragments are created with this value.
        orderIndex = getIntent().getStringExtra("orderIndex");
        mid = getIntent().getIntExtra("mid", -1);
        mFragmentManager = getSupportFragmentManager();
        initFragmetList();
        initViewPager();
        // The copy button stays visible only when the user has at least one of the purchase, sales
        // or recipient add rights and IsOpenOrder() is true. For example, sales-add only with the
        // order setting on keeps it visible.
        if ((RightsHelper.isHaveRight(RightsHelper.dd_cg_add) || RightsHelper.isHaveRight(RightsHelper.dd_xs_add)
                ||RightsHelper.isHaveRight(RightsHelper.dd_ly_add))&& RightsHelper.IsOpenOrder()) {
        }else{//没有新增权限或没有开启单据，不显示复制
            btCopy.setVisibility(View.GONE);
        }
        // Every loadData callback calls hideLoading, so the indicator shown here is always
        // cleared.
        showLoading();
        loadData();
    }

    //收到变更通知时重新加载单据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectHpIsChange mEventBusIsChange) {
        // A false flag is ignored, so posting the event with false does not trigger a reload.
        if (mEventBusIsChange.getFlag()) {
            loadData();
        }
    }


    //修改订单成功的回掉
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectModorderSuccess mEventBusObject) {
        //更新单号并刷新页面
        if (!TextUtils.isEmpty(mEventBusObject.getOrderIndex())) {
            // A null or empty index in the event keeps the current one, and the reload runs either
            // way.
            orderIndex = mEventBusObject.getOrderIndex();
        }
        loadData();
    }

    /**
     * Attaches the fragment list to the pager and syncs the tab strip; it must run after
     * initFragmetList.
     */
    public void initViewPager() {
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        viewpager.setAdapter(viewPagerFragmentAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCurrentItem(0);
        // The starting tab index 0 matches the setCurrentItem(0) call above.
        pagerTabStrip.setViewPager(viewpager, 0);

    }

    /**
     * Appends to the list without clearing it, so it is meant to run once; a second call would add
     * duplicate pages.
     */
    public void initFragmetList() {
        mFragmentList.add(OrderDetailsMovemFragment.getInstance(orderIndex));
        mFragmentList.add(OrderDetailsMovedFragment.getInstance(orderIndex));
    }

    /**
     * Sends a GET request with the order index. On success it posts the whole ResData as
     * ObjectOrderMain, parses orderinfo into item and posts it as ObjectOrderDetail, then
     * recomputes the title and the visibility of every action button. On failure it shows a tip
     * and leaves item and the buttons as they were.
     */
    private void loadData() {
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Order/apporderdocinfoquery", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                // hideLoading runs on every outcome, which balances the showLoading calls made
                // before loadData.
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
                    JSONObject mJSONObject = new JSONObject(result);
                    // This endpoint uses capitalized keys (Status, ResData, ErrorMsg), while the
                    // delete, revoke and verify callbacks read lowercase status, msg and errorMsg.
                    if (mJSONObject.getBoolean("Status")) {
                        JSONObject mRes = mJSONObject.getJSONObject("ResData");
                        // Posted before item is parsed, so subscribers get the raw payload string
                        // even though item is assigned only afterwards.
                        EventBus.getDefault().post(new ObjectOrderMain(mRes.toString()));
                        item = new Gson().fromJson(mRes.getString("orderinfo"), new TypeToken<HistoryOrderItem>() {
                        }.getType());
                        // Posted after item is replaced, so subscribers receive the object that
                        // onClick will also use.
                        EventBus.getDefault().post(new ObjectOrderDetail(item));
                        // dirc 0 is purchase and 1 is sales; the copy branch also handles 2 as
                        // recipient. The pay buttons are hidden first and shown again only where
                        // they still apply.
                        btPay.setVisibility(View.GONE);
                        btReceivePay.setVisibility(View.GONE);
                        // The title and pay-button checks read this local value; the checks below
                        // call item.getDirc() again.
                        int dirc = item.getDirc();
                        // The purchase title and pay button need the purchase origin setting and a
                        // status other than 1. For example, dirc 0 with status 1 keeps the layout
                        // title and leaves btPay hidden.
                        if (dirc == 0
                                && RightsHelper.isStartPurOrderOrgin()
                                && item.getStatus() != 1) {
                            title.setText(R.string.switch_purchase);
                            // Both the settlement flag on the order and isPay() must hold, plus
                            // either the pay right or the payment-application right.
                            if (item.isHaveSettlement() && RightsHelper.isPay() &&
                                    (RightsHelper.isHaveRight(RightsHelper.settlement_pay)
                                            || RightsHelper.isHaveRight(RightsHelper.settlement_paymentapply_add))) {//存在结算单
                                btPay.setVisibility(View.VISIBLE);

                            }
                        } else if (dirc == 1 && RightsHelper.isStartSaleOrderOrgin()
                                && item.getStatus() != 1) {
                            title.setText(R.string.switch_sales);
                            // This mirrors the purchase check, but with the receipt and
                            // receipt-application rights.
                            if (item.isHaveSettlement() && RightsHelper.isPay() && (RightsHelper.isHaveRight(RightsHelper.settlement_receipt)
                                    || RightsHelper.isHaveRight(RightsHelper.settlement_receiptapply_add))) {//收款
                                btReceivePay.setVisibility(View.VISIBLE);
                            }
                        }
                        // All five action buttons are reset on every load so that visibility from
                        // an earlier load cannot remain. For example, after a revoke the reload
                        // hides execute before the new status is checked.
                        btCheck.setVisibility(View.GONE);
                        btExcute.setVisibility(View.GONE);
                        btRevoke.setVisibility(View.GONE);
                        btDel.setVisibility(View.GONE);
                        btMod.setVisibility(View.GONE);
                        // A closed order keeps all five buttons hidden; only the pay buttons set
                        // above can still show.
                        if (!item.isIscolse()) {//单据已关闭，不能进行操作
                            // Delete depends only on direction and rights, not on status; any dirc
                            // other than 0 or 1 never gets it.
                            if ((item.getDirc() == 0 && RightsHelper.isHaveRight(RightsHelper.dd_cg_del)) || (item.getDirc() == 1 && RightsHelper.isHaveRight(RightsHelper.dd_xs_del))) {//删除按钮
                                btDel.setVisibility(View.VISIBLE);
                            }
                            // Statuses not listed in the cases below (for example 4) leave every
                            // status-based button hidden, so delete may be the only action.
                            int status = item.getStatus();
                            switch (status) {
                                // Status 1 offers only modify; the user qualifies with the
                                // edit-all right for the direction or when the creator matches the
                                // USERNAME stored in shared preferences.
                                case 1:
                                    //修改按钮
                                    if ((item.getDirc() == 0 && RightsHelper.isHaveRight(RightsHelper.dd_cg_editall)) || (item.getDirc() == 1 && RightsHelper.isHaveRight(RightsHelper.dd_xs_editall))
                                            || DataValueHelper.getDataValue(item.getCreater(), "").equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""))) {//有全部修改权限或是创建人
                                        btMod.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                // Status 0 offers check (given the check right) and modify, using
                                // the same edit-all-or-creator test as status 1.
                                case 0:
                                    //审核按钮
                                    if ((item.getDirc() == 0 && RightsHelper.isHaveRight(RightsHelper.dd_cg_sh)) || (item.getDirc() == 1 && RightsHelper.isHaveRight(RightsHelper.dd_xs_sh))) {
                                        btCheck.setVisibility(View.VISIBLE);
                                    }
                                    if ((item.getDirc() == 0 && RightsHelper.isHaveRight(RightsHelper.dd_cg_editall)) || (item.getDirc() == 1 && RightsHelper.isHaveRight(RightsHelper.dd_xs_editall))
                                            || DataValueHelper.getDataValue(item.getCreater(), "").equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""))) {//有全部修改权限或是创建人
                                        btMod.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                // These five statuses share one branch, which offers execute and
                                // revoke, each gated by its own right for the direction.
                                case 2:
                                case 3:
                                case 5:
                                case 6:
                                case 7:
                                    if ((item.getDirc() == 0 && RightsHelper.isHaveRight(RightsHelper.dd_cg_do)) || (item.getDirc() == 1 && RightsHelper.isHaveRight(RightsHelper.dd_xs_do))) {//执行按钮
                                        btExcute.setVisibility(View.VISIBLE);
                                    }
                                    if ((item.getDirc() == 0 && RightsHelper.isHaveRight(RightsHelper.dd_cg_revoke)) || (item.getDirc() == 1 && RightsHelper.isHaveRight(RightsHelper.dd_xs_revoke))) {//撤销按钮
                                        btRevoke.setVisibility(View.VISIBLE);
                                    }
                                    break;
                            }
                        }
                    } else {
                        // A server-side failure leaves item and the button states from the
                        // previous load unchanged.
                        tips(mJSONObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed response is reported only as a generic parsing tip.
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("orderindex", orderIndex));
    }

    /**
     * Opens the record screen, which is type 1 in btnPayOrReceivePay.
     */
    private void btnPayOrReceivePayRecord() {
        btnPayOrReceivePay(1);
    }

    /**
     * Opens the application screen; any type other than 1 leads there.
     */
    private void btnPayOrReceivePayApplication() {
        btnPayOrReceivePay(2);
    }

    /**
     * type 1 opens AddPaidReceivablesRecordActivity and any other value opens
     * AddPaidReceivablesApplicationActivity. Both receive the order id as a string, the order
     * index, the counterparty and from=1. It needs item to be loaded.
     */
    private void btnPayOrReceivePay(int type) {
        Intent mIntent = new Intent();
        mIntent.setClass(this, type == 1 ? AddPaidReceivablesRecordActivity.class : AddPaidReceivablesApplicationActivity.class);
        // The direction is inverted for the target screen: purchase (dirc 0) is sent as 2, and
        // sales or any other dirc as 1.
        mIntent.putExtra("type", item.getDirc() == 0 ? 2 : 1);
        mIntent.putExtra("djid", String.valueOf(item.getId()));
        mIntent.putExtra("orderIndex", item.getOrderIndex());
        mIntent.putExtra("from", 1);
        mIntent.putExtra("dwName", item.getDwName());
        mIntent.putExtra("dwId", item.getDwid());
        mIntent.putExtra("dwId", String.valueOf(item.getDwid()));
        this.startActivity(mIntent);
    }

    @OnClick({R.id.back, R.id.bt_check, R.id.bt_share, R.id.bt_pay,
            R.id.bt_excute, R.id.bt_receive_pay, R.id.bt_revoke, R.id.bt_del, R.id.bt_mod, R.id.bt_copy})
    public void onClick(View view) {
        // Stops every action except back until loadData has set item, because each branch below
        // reads it.
        if (item == null && view.getId() != R.id.back) {
            return;
        }
        // Shared by the branches that launch a screen directly; the copy callback builds its own
        // Intent.
        Intent mIntent = new Intent();
        String index;
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;
            case R.id.bt_mod:
                // Orders built from purchase requirements open a separate modify screen, but only
                // when a single requirement is behind them; with several requirements only an
                // explanatory dialog appears.
                if (item.isFromPurRequire()) {
                    if (item.isSingePurReuqire()) {
                        mIntent.putExtra("mid", item.getId());
                        mIntent.putExtra("orderIndex", item.getOrderIndex());
                        mIntent.setClass(this, ModOrderFromRequirementActivity.class);
                        startActivity(mIntent);
                    } else {
                        TipsBoldDialog.Builder(this).setMessage(R.string.tip)
                                .setMessage(R.string.tips_dialog_multiple_requirement_topurchase)
                                .setOnConfirmClickListener(R.string.got_it, (dia, v) -> {
                                    dia.dismiss();
                                }).build().showDialog();
                    }
                } else {
                    // Ordinary orders go to ModOrderActivity with the same id and index extras.
                    mIntent.putExtra("mid", item.getId());
                    mIntent.putExtra("orderIndex", item.getOrderIndex());
                    mIntent.setClass(this, ModOrderActivity.class);
                    startActivity(mIntent);
                }
                break;
            // The check right is tested again here even though loadData already gates visibility;
            // a dirc other than 0 or 1 skips the test and goes straight to the dialog.
            case R.id.bt_check:
                if (item.getDirc() == 0) {
                    if (!RightsHelper.isHaveRight(RightsHelper.dd_cg_sh)) {
                        tips(R.string.tip_order_check_cg);
                        return;
                    }
                } else if (item.getDirc() == 1) {
                    if (!RightsHelper.isHaveRight(RightsHelper.dd_xs_sh)) {
                        tips(R.string.tip_order_check_xs);
                        return;
                    }
                }
                executeDialog(item.getId(), item.getDirc());
                break;

            // Deletes after confirmation by posting a one-element JSON array of ids. On success it
            // shows the server message, broadcasts a refresh and closes this screen, since the
            // order no longer exists.
            case R.id.bt_del:
                TipsBoldDialog.Builder(this).setMessage(R.string.tip_is_del_dj).setOnCancelClickListener(R.string.cancel, (dia, v) -> {
                    dia.dismiss();
                }).setOnConfirmClickListener(R.string.ok, (dia, v) -> {
                    dia.dismiss();
                    // The endpoint takes a list of ids, so even a single delete is wrapped in an
                    // array.
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(item.getId());
                    showLoading();
                    OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Order/orderdel1_0", new OkhttpManager.StringCallback() {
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
                                JSONObject mJSONObject = new JSONObject(result);
                                // This and the following keys are lowercase, unlike the loadData
                                // response.
                                if (mJSONObject.getBoolean("status")) {
                                    tips(mJSONObject.getString("msg"));
                                    // Posted before finish() so that other screens listening for
                                    // ObjectorderIsReshresh reload their lists.
                                    EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                                    finish();
                                } else {
                                    tips(mJSONObject.getString("errorMsg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                tips(R.string.tip_parsing_abnormality);
                            }
                        }
                    }, new OkhttpManager.Param("orderids", jsonArray));
                }).build().showDialog();
                break;
            // Revokes after confirmation. No loading indicator is shown, so none of the callbacks
            // hide one. On success the screen stays open and reloads.
            case R.id.bt_revoke:
                TipsBoldDialog.Builder(this).setMessage(R.string.tip_is_revoke).setOnCancelClickListener(R.string.cancel, (dia, v) -> {
                    dia.dismiss();
                }).setOnConfirmClickListener(R.string.ok, (dia, v) -> {
                    dia.dismiss();
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(item.getId());
                    OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Order/revokeorder1_0", new OkhttpManager.StringCallback() {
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
                                JSONObject mJSONObject = new JSONObject(result);
                                if (mJSONObject.getBoolean("status")) {
                                    tips(mJSONObject.getString("msg"));
                                    EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                                    // Reloading recomputes the button visibility for the order's
                                    // new status.
                                    loadData();
                                } else {
                                    tips(mJSONObject.getString("errorMsg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                tips(R.string.tip_parsing_abnormality);
                            }
                        }
                    }, new OkhttpManager.Param("orderids", jsonArray));
                }).build().showDialog();
                break;
            // Passes dirc, the order id and a map made by DocumentUtils.itemToMap to
            // ZXOrderActivity. If itemToMap throws, the map extra is left out but the screen still
            // opens.
            case R.id.bt_excute:
                mIntent.putExtra("dirc", item.getDirc());
                mIntent.putExtra("orderId", item.getId());
                try {
                    mIntent.putExtra("map", (Serializable) DocumentUtils.itemToMap(item));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                index = item.getOrderIndex();
                // A null index, or the literal text "null", becomes an empty string. For example,
                // "null" is sent as "".
                mIntent.putExtra("orderIndex", index != null && !index.equals("null") ? index.toString() : "");
                mIntent.setClass(this, ZXOrderActivity.class);
                startActivity(mIntent);
                break;
            // Opens a bottom popup with two share targets and dims the window to 0.5 alpha; the
            // dismiss listener sets the alpha back to 1.
            case R.id.bt_share: {//分享
                View mView = LayoutInflater.from(this).inflate(R.layout.popu_share, null);
                LinearLayout Qq = (LinearLayout) mView.findViewById(R.id.bt_qq);
                LinearLayout WeiXin = (LinearLayout) mView.findViewById(R.id.bt_weixin);

                final PopupWindow mPopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());//设置空的背景框，否则无法用返回键取消
                // Focus lets the popup take key events, which the back-key comment above depends
                // on.
                mPopupWindow.setFocusable(true);
                backgroundAlpha(0.5f);

                /**
                 * 点击弹出窗体外部可关闭
                 */
                mPopupWindow.setOutsideTouchable(true);
                mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });
                //设置弹出窗体的动画效果
                mPopupWindow.setAnimationStyle(R.style.anim_dialog_dir);
                if (!mPopupWindow.isShowing()) {
                    mPopupWindow.showAtLocation((View) findViewById(R.id.layout_main), Gravity.BOTTOM, 0, 0);
                }

                // Encodes the URL from ShareHelper.URLMakeUpOrder as a 500-pixel QR bitmap, saves
                // it and shares the file through QQ. A null save path skips the share but still
                // closes the popup; a WriterException shows a toast and leaves the popup open.
                Qq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Only WriterException is caught here, so this covers QR encoding
                            // failures.
                            Bitmap qrCode = EncodingHandler.createQRCode(ShareHelper.URLMakeUpOrder(item.getOrderIndex(), String.valueOf(item.getDirc()), OrderDetailsNewActivity.this), 500);
                            String phoneFilePath = ShareHelper.saveErWeiMa(qrCode, OrderDetailsNewActivity.this);
                            if (phoneFilePath != null) {
                                ShareHelper.onQQShare(phoneFilePath, OrderDetailsNewActivity.this, new BaseUiListener());
                            }
                            mPopupWindow.dismiss();
                        } catch (WriterException e) {
                            e.printStackTrace();
                            Toast.makeText(OrderDetailsNewActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // Shares a mini-program card with type "cg" for purchase and "xs" otherwise, and
                // the isShowJe flag. The title is the bracketed direction label plus the order
                // index, with item.getCkmc() on a second line. For example, a sales order gives
                // "[sales label]" + index + "\n" + that value.
                WeiXin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String orderUrl = ShareHelper.URLMakeUp(item.getOrderIndex(), String.valueOf(item.getDirc()), OrderDetailsNewActivity.this);
                        ShareHelper.onWeiXinShare_MiniProgram_order(orderUrl, item.getOrderIndex(), item.getDirc() == 0 ? "cg" : "xs",
                                isShowJe(),"[" + (item.getDirc() == 0 ? getString(R.string.switch_purchase) : getString(R.string.switch_sales)) + "]"+ item.getOrderIndex()+"\n"+DataValueHelper.getDataValue(item.getCkmc(),""), OrderDetailsNewActivity.this);
                        mPopupWindow.dismiss();
                    }
                });
            }
            break;

            //付款或收款
            case R.id.bt_pay:
            case R.id.bt_receive_pay://收款
                // If the user holds both rights for the direction, status 0 goes straight to the
                // record screen; any other status offers a two-item menu. Without both rights, the
                // application right alone opens the application screen, otherwise the record
                // screen opens. For example, dirc 1 with only the receipt right leads to the
                // record screen.
                String[] arrRes = null;
                if (item.getDirc() == 0 && RightsHelper.isHaveRight(RightsHelper.settlement_pay) && RightsHelper.isHaveRight(RightsHelper.settlement_paymentapply_add)) {//结算单 付款单
                    if (item.getStatus() == 0) {//付款单
                        btnPayOrReceivePayRecord();
                        return;
                    }
                    arrRes = new String[]{getString(R.string.add_payment_application), getString(R.string.add_payment)};
                }
                if (item.getDirc() == 1 && RightsHelper.isHaveRight(RightsHelper.settlement_receipt) && RightsHelper.isHaveRight(RightsHelper.settlement_receiptapply_add)) {//结算单 收款单
                    if (item.getStatus() == 0) {//收款单
                        btnPayOrReceivePayRecord();
                        return;
                    }
                    arrRes = new String[]{getString(R.string.add_receivables_application), getString(R.string.add_receivables)};
                }
                // arrRes is set only when both rights for the direction are held, so the menu
                // appears only then.
                if (arrRes != null && arrRes.length > 1) {//选择申请单或收付款单
                    new XPopup.Builder(this)
                            .hasStatusBarShadow(true)
                            .offsetY(XPopupUtils.dp2px(this, 5))
                            .offsetX(XPopupUtils.dp2px(this, 10))
                            .atView(view)
                            .asAttachList(arrRes, new int[]{},
                                    new OnSelectListener() {
                                        @Override
                                        public void onSelect(int position, String text) {
                                            // Positions follow the order of arrRes: 0 is the
                                            // application entry and 1 is the record entry.
                                            switch (position) {
                                                case 0:
                                                    btnPayOrReceivePayApplication();
                                                    break;
                                                case 1:
                                                    btnPayOrReceivePayRecord();
                                                    break;
                                            }
                                        }
                                    })
                            .show();
                } else if ((item.getDirc() == 0 && RightsHelper.isHaveRight(RightsHelper.settlement_paymentapply_add))
                        || (item.getDirc() == 1 && RightsHelper.isHaveRight(RightsHelper.settlement_receiptapply_add))) {
                    btnPayOrReceivePayApplication();
                } else {//收款单、付款单
                    btnPayOrReceivePayRecord();
                }
                break;
            case R.id.bt_copy: {//复制为
                // Stays empty for any dirc other than 0, 1 or 2; the dialog receives it as the
                // current selection label.
                String currentChose = "";
                if (item.getDirc() == 0) {//采购
                    currentChose = getResources().getString(R.string.order_purchase);
                } else if (item.getDirc() == 1) {//销售
                    currentChose = getResources().getString(R.string.order_sales);
                } else if (item.getDirc() == 2) {//领用
                    currentChose = getResources().getString(R.string.order_recipients);
                }
                //复制单据为可以选择几项
                List<String> choseList = new ArrayList<>();
                // Each target appears only when the user has its add right and that document type
                // is switched on, so the list can be empty.
                if (RightsHelper.isHaveRight(RightsHelper.dd_cg_add) && RightsHelper.IsOpenPurchase()) {
                    choseList.add(getResources().getString(R.string.order_purchase));
                }
                if (RightsHelper.isHaveRight(RightsHelper.dd_xs_add) && RightsHelper.IsOpenSales()) {
                    choseList.add(getResources().getString(R.string.order_sales));
                }
                if (RightsHelper.isHaveRight(RightsHelper.dd_ly_add) && RightsHelper.IsOpenRecipient()) {
                    choseList.add(getResources().getString(R.string.order_recipients));
                }
                // The last boolean tells the dialog whether the current user created this order,
                // by the same USERNAME comparison used elsewhere.
                ChoseListCopyDjBottomDialog dialog = new ChoseListCopyDjBottomDialog(this, getString(R.string.copyAs), currentChose, choseList, getString(R.string.ok),
                        DataValueHelper.getDataValue(item.getCreater(), "").equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, "")), R.style.ButtonDialogStyle);
                dialogWindow(dialog);
                dialog.show();
                dialog.setOnSaveListener(new ChoseListCopyDjBottomDialog.OnSaveListener() {
                    @Override
                    public void onSave(String content, int position, boolean isCanCopyJe, boolean isAttachment) {
                        Intent mIntent = new Intent();
                        // position is used as an index into choseList, so it follows the order in
                        // which the targets were added above.
                        String choseResult = choseList.get(position);
                        // The targets are matched by their localized label text, the same strings
                        // that were added to choseList.
                        if (getResources().getString(R.string.order_purchase).equals(choseResult)) {//采购
                            mIntent.putExtra("copy", true);
                            mIntent.putExtra("mid", item.getId());
                            mIntent.putExtra("isCanCopyJe", isCanCopyJe);
                            mIntent.putExtra("isAttachment", isAttachment);
                            // documentType is 5 for purchase, 6 for sales and 7 for recipient; the
                            // recipient branch goes to AddOrderLyActivity and sends no dirc extra.
                            mIntent.putExtra("documentType", 5);
                            mIntent.putExtra("dirc", 0);
                            mIntent.setClass(OrderDetailsNewActivity.this, AddOrderActivity.class);
                            startActivity(mIntent);
                        } else if (getResources().getString(R.string.order_sales).equals(choseResult)) {//销售
                            mIntent.putExtra("copy", true);
                            mIntent.putExtra("mid", item.getId());
                            mIntent.putExtra("isCanCopyJe", isCanCopyJe);
                            mIntent.putExtra("isAttachment", isAttachment);
                            mIntent.putExtra("documentType", 6);
                            mIntent.putExtra("dirc", 1);
                            mIntent.setClass(OrderDetailsNewActivity.this, AddOrderActivity.class);
                            startActivity(mIntent);
                        } else if (getResources().getString(R.string.order_recipients).equals(choseResult)) {//领用
                            mIntent.putExtra("copy", true);
                            mIntent.putExtra("mid", item.getId());
                            mIntent.putExtra("isCanCopyJe", isCanCopyJe);
                            mIntent.putExtra("isAttachment", isAttachment);
                            mIntent.putExtra("documentType", 7);
                            mIntent.setClass(OrderDetailsNewActivity.this, AddOrderLyActivity.class);
                            startActivity(mIntent);
                        }

                    }
                });
                break;
            }
        }
    }

    /**
     * 是否显示单据金额
     *
     * @return
     */
    private boolean isShowJe() {
        // Amounts are hidden for purchase only when the history-show setting is off and, in
        // addition, either the my-show setting is off or the user is not the creator. Both
        // settings default to true, so a missing preference shows amounts. For example, history
        // off, my-show on and the user as creator gives true.
        if (item.getDirc() == 0 && (!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_CG_SHOW, true) && (!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_MY_CG_SHOW, true)
                || !DataValueHelper.getDataValue(item.getCreater(), "").equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""))))) {//采购单
            return false;
        }
        // Sales uses the same test with the sales preferences; any dirc other than 0 or 1 always
        // returns true.
        if (item.getDirc() == 1 && (!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_SALE_SHOW, true) && (!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_MY_SALE_SHOW, true) ||
                !DataValueHelper.getDataValue(item.getCreater(), "").equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""))))) {//销售单
            return false;
        }
        return true;
    }

    /**
     * Builds the audit dialog from auditing_dialog_layout and wires its cancel and confirm views;
     * the dirc parameter is not read.
     */
    public void executeDialog(final int DDid, int dirc) {
        CommonDialog commonDialog = new CommonDialog(this,
                R.layout.auditing_dialog_layout, R.style.yuanjiao_activity);
        commonDialog.setDialogContentListener(new CommonDialog.DialogContentListener() {

            @Override
            public void contentExecute(View convertView, final Dialog dia,Object[] objects) {

                RadioGroup myRadioGroup = (RadioGroup) convertView
                        .findViewById(R.id.myRadioGroup);
                final RadioButton passRadioBtn = (RadioButton) convertView
                        .findViewById(R.id.passRadioBtn);
                final RadioButton unpassRadioBtn = (RadioButton) convertView
                        .findViewById(R.id.unpassRadioBtn);
                final EditText shenheEdit=(EditText)convertView.findViewById(R.id.shenheEdit);

                final TextView cancelView=(TextView)convertView.findViewById(R.id.cancelTxtView);
                TextView confirmView=(TextView)convertView.findViewById(R.id.confirmTxtView);
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dia.dismiss();
                    }
                });
                confirmView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean checkstatus;
                        // Confirming with neither radio button selected returns early and leaves
                        // the dialog open.
                        if (passRadioBtn.isChecked()) {
                            checkstatus = true;
                        } else if (unpassRadioBtn.isChecked()) {
                            checkstatus = false;
                        } else {
                            return;
                        }
                        showLoading();
                        // The first submission always sends budgetConfirmed false; true is sent
                        // only from the retry in uplaodCheck.
                        uplaodCheck(checkstatus, shenheEdit.getText().toString(), DDid,false);
                        dia.dismiss();
                    }
                });
            }
        });
        commonDialog.show();
    }

    /**
     * Posts the pass flag, the message, the order id and the budget-confirmed flag. On success it
     * broadcasts a refresh, reloads this order and shows the server message. An errorCode of -5
     * opens a dialog whose continue button resubmits the same values with budgetConfirmed true.
     */
    private void uplaodCheck(final boolean checkstatus, final String checkmsg, final int mid,final boolean budgetConfirmed) {
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Order/orderverify", new OkhttpManager.StringCallback() {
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
                    JSONObject mJSONObject = new JSONObject(result);
                    if (mJSONObject.getBoolean("status")) {
                        EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                        loadData();
                        tips(mJSONObject.getString("msg"));
                    } else {
                        // The dialog is shown before its texts and listeners are set, which
                        // happens right after show().
                        if (mJSONObject.getInt("errorCode") == -5){
                            TipsDialog mTipsDialog = new TipsDialog(OrderDetailsNewActivity.this, true, R.style.yuanjiao_activity);
                            mTipsDialog.show();
                            mTipsDialog.setTitle(getString(R.string.tip));
                            mTipsDialog.setMessage(mJSONObject.getString("errorMsg"));
                            mTipsDialog.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mTipsDialog.dismiss();
                                    showLoading();
                                    // The retry reuses this callback, so another -5 response would
                                    // open the dialog again.
                                    uplaodCheck(checkstatus, checkmsg, mid,true);
                                }
                            });
                            mTipsDialog.setCancelOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                        }
                        // This tip runs for every failure, including the -5 case in which the
                        // dialog is also shown.
                        tips(mJSONObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    // Parse errors here are logged and shown as a tip, like the other callbacks.
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("verfystatus", checkstatus),
                new OkhttpManager.Param("verifymsg", checkmsg),
                new OkhttpManager.Param("orderid", mid),
                new OkhttpManager.Param("isBudgetComfim", budgetConfirmed));
    }

    /**
     * Unregistering pairs with the register call in onCreate, so no events reach this activity
     * once it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the result of the QQ share started from the share popup. Completion shows a success
     * tip and an error shows the failure text with the error message, while cancel and warning do
     * nothing.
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
        public void onWarning(int code) {

        }
    }
}
