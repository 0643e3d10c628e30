/*
 * Shows one recipients order as a two-page ViewPager and drives every action a user may take on
 * it. onCreate reads the order index and mid from the Intent, builds both fragments, then calls
 * loadData. loadData fetches the order, posts the raw main data and the parsed HistoryOrderItem on
 * EventBus for the pages, and sets button visibility from the close flag, status and user rights.
 * Each button except back needs the cached item, so clicks do nothing until a load succeeds.
 * Revoke, delete and audit post to the server, then broadcast ObjectorderIsReshresh; revoke and
 * audit reload this screen, while delete closes it.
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
import com.drareno.cangkuonline.entity.HistoryOrderItem;
import com.drareno.cangkuonline.eventbusBean.ObjectHpIsChange;
import com.drareno.cangkuonline.eventbusBean.ObjectModorderSuccess;
import com.drareno.cangkuonline.eventbusBean.ObjectOrderDetail;
import com.drareno.cangkuonline.eventbusBean.ObjectOrderMain;
import com.drareno.cangkuonline.eventbusBean.ObjectorderIsReshresh;
import com.drareno.cangkuonline.fragment.OrderLyDetailsMovedFragment;
import com.drareno.cangkuonline.fragment.OrderLyDetailsMovemFragment;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.EncodingHandler;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.ShareHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.DocumentUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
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
 * Stays registered with EventBus from onCreate until onDestroy, so the two onMessageEvent handlers
 * can trigger a reload at any time while the screen exists.
 */
public class OrderLyDetailsNewActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    /**
     * Filled once by initFragmetList, in a fixed order: index 0 is the page built from mid and
     * index 1 is the page built from orderIndex. The adapter and the tab strip index into this
     * same list.
     */
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    private FragmentManager mFragmentManager;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.pagerTabStrip)
    NavigationTabStrip pagerTabStrip;
    @BindView(R.id.bt_copy)
    TextView btCopy;
    @BindView(R.id.bt_check)
    Button btCheck;
    @BindView(R.id.bt_excute)
    Button btExcute;
    @BindView(R.id.bt_share)
    ImageButton btShare;
    @BindView(R.id.bt_del)
    TextView btDel;
    @BindView(R.id.bt_revoke)
    TextView btRevoke;
    @BindView(R.id.bt_mod)
    TextView btMod;
    @BindView(R.id.bt_return)
    Button btReturn;
    @BindView(R.id.bt_zhuandan)
    Button btZhuandan;
    /**
     * Read from the Intent and sent as the orderindex parameter of every loadData call. An
     * ObjectModorderSuccess event can replace it, so later loads fetch the new index.
     */
    private String orderIndex;
    /**
     * Stays null until the first successful loadData and is replaced on every successful reload.
     * onClick and all its dialogs and popups read it, so they always act on the latest loaded
     * copy.
     */
    private HistoryOrderItem item;

    private static final int REQUEST_COMFIRE = 0x03;

    /**
     * Falls back to -1 when the Intent has no "mid" extra. It is only used to build the first
     * page; the action buttons use item.getId() instead.
     */
    private int mid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_new);
        // ButterKnife must bind before any @BindView field is touched; title and the buttons are
        // null until then.
        ButterKnife.bind(this);
        title.setText(R.string.order_recipients);
        // Paired with the unregister call in onDestroy; without it the subscriber methods below
        // would never fire.
        EventBus.getDefault().register(this);// 注册
        orderIndex = getIntent().getStringExtra("orderIndex");
        mid = getIntent().getIntExtra("mid", -1);
        mFragmentManager = getSupportFragmentManager();

        // Must run after orderIndex and mid are read, because both go into the fragment factories.
        // It must also run before initViewPager, which hands this list to the adapter.
        initFragmetList();
        initViewPager();

        // Copy stays visible only when the user holds at least one of the three add rights and the
        // order feature is open. For example, a user with only dd_xs_add while IsOpenOrder() is
        // false still loses the button through the second branch.
        if (!RightsHelper.isHaveRight(RightsHelper.dd_cg_add) && !RightsHelper.isHaveRight(RightsHelper.dd_xs_add) && !RightsHelper.isHaveRight(RightsHelper.dd_ly_add)) {//有添加单据权限的才能复制
            btCopy.setVisibility(View.GONE);
        } else if (!RightsHelper.IsOpenOrder()) {//未开启订单功能时不可复制
            btCopy.setVisibility(View.GONE);
        }

        // Every loadData callback path calls hideLoading, so the spinner always closes whether the
        // request fails, returns an error or returns data.
        showLoading();
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectHpIsChange event) {//收到变更通知后刷新数据
        if (event.getFlag()) {
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectModorderSuccess event) {//修改订单后刷新
        if (!TextUtils.isEmpty(event.getOrderIndex())) {
            orderIndex = event.getOrderIndex();//修改后返回新的单号

        }
        loadData();
    }

    //初始化viewpager中的内容
    public void initViewPager() {
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        viewpager.setAdapter(viewPagerFragmentAdapter);
        // With only two pages, a limit of 2 keeps both pages alive, so neither one is torn down
        // when the user switches tabs.
        viewpager.setOffscreenPageLimit(2);// 设置缓存页面，当前页面的相邻num个页面都会被缓存
        viewpager.setCurrentItem(0);// 初始显示第一页
        // The tab strip index 0 must match setCurrentItem(0) above; otherwise the highlighted tab
        // and the shown page would differ at start.
        pagerTabStrip.setViewPager(viewpager, 0);
    }

    //初始化Fragment列表
    public void initFragmetList() {
        Fragment orderLyDetailsMovemFragment = OrderLyDetailsMovemFragment.getInstance(mid);
        mFragmentList.add(orderLyDetailsMovemFragment);

        Fragment orderLyDetailsMovedFragment = OrderLyDetailsMovedFragment.getInstance(orderIndex);
        mFragmentList.add(orderLyDetailsMovedFragment);
    }

    /**
     * Sends an asynchronous GET for the order with orderindex as the only parameter. Both failure
     * callbacks hide the loader and show a tip built from the HTTP error code or the exception
     * message. No state changes on failure, so item keeps its previous value.
     */
    private void loadData() {
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Order/apporderdocinfoquery", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errorCode) {
                hideLoading();
                tips("服务器异常:" + errorCode);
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
                    JSONObject jsonObject = new JSONObject(response);
                    // This endpoint uses capitalised keys (Status, ResData, ErrorMsg), unlike the
                    // lower-case status/msg/errorMsg keys read from the revoke, delete and audit
                    // responses. A missing key throws a JSONException and ends in the parsing tip.
                    if (jsonObject.getBoolean("Status")) {
                        JSONObject resDttaObject = jsonObject.getJSONObject("ResData");

                        // Posted before orderinfo is read, so ObjectOrderMain subscribers receive
                        // the main data even if reading orderinfo then throws.
                        EventBus.getDefault().post(new ObjectOrderMain(resDttaObject.toString()));//主单发布

                        // orderinfo arrives as a JSON string inside ResData and is parsed by Gson
                        // into a fresh HistoryOrderItem, which replaces the cached one.
                        item = new Gson().fromJson(resDttaObject.getString("orderinfo"), new TypeToken<HistoryOrderItem>() {
                        }.getType());

                        EventBus.getDefault().post(new ObjectOrderDetail(item));//详单发布详情

                        // For a closed order, all six status-driven buttons are hidden. Copy and
                        // share are not touched here, so they stay available.
                        if (item.isIscolse()) {//已结单
                            btCheck.setVisibility(View.GONE);
                            btExcute.setVisibility(View.GONE);
                            btRevoke.setVisibility(View.GONE);
                            btDel.setVisibility(View.GONE);
                            btMod.setVisibility(View.GONE);
                            btReturn.setVisibility(View.GONE);
                        } else {
                            btCheck.setVisibility(View.GONE);
                            btExcute.setVisibility(View.GONE);
                            btRevoke.setVisibility(View.GONE);
                            btDel.setVisibility(View.GONE);
                            btMod.setVisibility(View.GONE);
                            btReturn.setVisibility(View.GONE);

                            // On an open order, delete depends only on the dd_ly_del right and not
                            // on the status.
                            if (RightsHelper.isHaveRight(RightsHelper.dd_ly_del)) {//删单权限
                                btDel.setVisibility(View.VISIBLE);
                            }
                            // Status picks the extra buttons, each still gated by a right: 0 gives
                            // audit and modify; 1 gives modify; 2 or 3 give revoke and execute; 5
                            // or 6 give revoke and return; 7 gives revoke. Any other value, for
                            // example 4, leaves only delete possible.
                            switch (item.getStatus()) {
                                case 0:
                                    if (RightsHelper.isHaveRight(RightsHelper.dd_ly_sh)) {
                                        btCheck.setVisibility(View.VISIBLE);
                                    }
                                    // Modify is allowed with the edit-all right, or when the
                                    // order's creator equals the username stored under
                                    // ShareprefenceBean.USERNAME. That lookup yields "" when
                                    // nothing is stored.
                                    if (RightsHelper.isHaveRight(RightsHelper.dd_ly_editall) ||
                                            DataValueHelper.getDataValue(item.getCreater(), "").equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""))) {
                                        btMod.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                case 1:
                                    if (RightsHelper.isHaveRight(RightsHelper.dd_ly_editall) ||
                                            DataValueHelper.getDataValue(item.getCreater(), "").equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""))) {
                                        btMod.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                case 2:
                                case 3:
                                    if (RightsHelper.isHaveRight(RightsHelper.dd_ly_revoke)) {
                                        btRevoke.setVisibility(View.VISIBLE);
                                    }
                                    if (RightsHelper.isHaveRight(RightsHelper.dd_ly_do)) {
                                        btExcute.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                case 5:
                                case 6:
                                    if (RightsHelper.isHaveRight(RightsHelper.dd_ly_revoke)) {
                                        btRevoke.setVisibility(View.VISIBLE);
                                    }
                                    if (RightsHelper.isHaveRight(RightsHelper.dd_ly_do)) {
                                        btReturn.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                case 7:
                                    if (RightsHelper.isHaveRight(RightsHelper.dd_ly_revoke)) {
                                        btRevoke.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else {
                        tips(jsonObject.getString("ErrorMsg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("orderindex", orderIndex));
    }

    /**
     * One handler serves every bound button; the view id chooses the branch.
     */
    @OnClick({R.id.back, R.id.bt_copy, R.id.bt_check, R.id.bt_share, R.id.bt_mod, R.id.bt_return, R.id.bt_excute, R.id.bt_revoke, R.id.bt_del})
    public void onClick(View v) {
        // Before the first successful load item is null, so every button except back is ignored
        // rather than dereferencing it.
        if (null == item && v.getId() != R.id.back) {
            return;
        }

        // This one Intent is filled only by the modify, execute and return branches. The copy
        // dialog builds its own.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            //复制单据
            case R.id.bt_copy:
                // The label preselected in the copy dialog follows the order's dirc: 0 is
                // purchase, 1 is sales, 2 is recipients, and any other value gives "".
                String defaultCopy;
                if (item.getDirc() == 0) {//采购
                    defaultCopy = getResources().getString(R.string.order_purchase);
                } else if (item.getDirc() == 1) {//销售
                    defaultCopy = getResources().getString(R.string.order_sales);
                } else if (item.getDirc() == 2) {//领用
                    defaultCopy = getResources().getString(R.string.order_recipients);
                } else {
                    defaultCopy = "";
                }

                // Holds only the target types for which the user has both the add right and the
                // matching feature switch, always in purchase, sales, recipients order. For
                // example, with sales and recipients allowed, index 0 is sales and index 1 is
                // recipients.
                final List<String> choseList = new ArrayList<>();
                if (RightsHelper.isHaveRight(RightsHelper.dd_cg_add) && RightsHelper.IsOpenPurchase()) {//有开单权限
                    choseList.add(getResources().getString(R.string.order_purchase));
                }
                if (RightsHelper.isHaveRight(RightsHelper.dd_xs_add) && RightsHelper.IsOpenSales()) {
                    choseList.add(getResources().getString(R.string.order_sales));
                }
                if (RightsHelper.isHaveRight(RightsHelper.dd_ly_add) && RightsHelper.IsOpenRecipient()) {
                    choseList.add(getResources().getString(R.string.order_recipients));
                }

                // True only when the logged-in username equals the order's creator. It is passed
                // to the dialog as its isDefault argument.
                boolean isDefault;
                if (DataValueHelper.getDataValue(item.getCreater(), "").equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""))) {
                    isDefault = true;
                } else {
                    isDefault = false;
                }

                final ChoseListCopyDjBottomDialog copyDialog = new ChoseListCopyDjBottomDialog(OrderLyDetailsNewActivity.this,
                        getString(R.string.copyAs), defaultCopy, choseList,
                        getString(R.string.ok), isDefault, R.style.ButtonDialogStyle);
                dialogWindow(copyDialog);
                copyDialog.show();
                copyDialog.setOnSaveListener(new ChoseListCopyDjBottomDialog.OnSaveListener() {
                    @Override
                    public void onSave(String ckName, int choseIndex, boolean isChoseCopyJe, boolean isChoseAttachment) {
                        Intent intent = new Intent();
                        // choseIndex points into the filtered choseList, and the chosen label is
                        // matched back by its text. Purchase opens AddOrderActivity with
                        // documentType 5 and dirc 0, sales opens it with 6 and 1, and recipients
                        // opens AddOrderLyActivity with 7 and no dirc extra.
                        String choseCk = choseList.get(choseIndex);
                        if (getResources().getString(R.string.order_purchase).equals(choseCk)) {
                            intent.putExtra("copy", true);
                            intent.putExtra("mid", item.getId());
                            intent.putExtra("isCanCopyJe", isChoseCopyJe);
                            intent.putExtra("isAttachment", isChoseAttachment);
                            intent.putExtra("documentType", 5);
                            intent.putExtra("dirc", 0);//采购
                            intent.setClass(OrderLyDetailsNewActivity.this, AddOrderActivity.class);
                            startActivity(intent);
                        } else if (getResources().getString(R.string.order_sales).equals(choseCk)) {
                            intent.putExtra("copy", true);
                            intent.putExtra("mid", item.getId());
                            intent.putExtra("isCanCopyJe", isChoseCopyJe);
                            intent.putExtra("isAttachment", isChoseAttachment);
                            intent.putExtra("documentType", 6);
                            intent.putExtra("dirc", 1);//销售
                            intent.setClass(OrderLyDetailsNewActivity.this, AddOrderActivity.class);
                            startActivity(intent);
                        } else if (getResources().getString(R.string.order_recipients).equals(choseCk)) {
                            intent.putExtra("copy", true);
                            intent.putExtra("mid", item.getId());
                            intent.putExtra("isCanCopyJe", isChoseCopyJe);
                            intent.putExtra("isAttachment", isChoseAttachment);
                            intent.putExtra("documentType", 7);
                            intent.setClass(OrderLyDetailsNewActivity.this, AddOrderLyActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                break;
            //审核
            case R.id.bt_check:
                // Audit needs a further right by direction: dirc 0 needs dd_cg_sh and dirc 1 needs
                // dd_xs_sh, and a missing right shows a tip and stops. Any other dirc goes
                // straight to the dialog, since showing the button already required dd_ly_sh.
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
            //分享
            case R.id.bt_share:
                // A new share popup is inflated on every click. Its two rows then offer QQ or
                // WeChat sharing of the loaded order.
                final View contentView = LayoutInflater.from(this).inflate(
                        R.layout.popu_share, null);
                LinearLayout bt_qq = (LinearLayout) contentView.findViewById(R.id.bt_qq);
                LinearLayout bt_weixin = (LinearLayout) contentView.findViewById(R.id.bt_weixin);
                final PopupWindow mPopupWindow = new PopupWindow(contentView,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // A background drawable together with focusable and outside-touchable lets a touch
                // outside the popup, or back, dismiss it.
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                mPopupWindow.setFocusable(true);
                // The window is dimmed to half opacity while the popup shows; the dismiss listener
                // restores full opacity on every way the popup can close.
                backgroundAlpha(0.5f);
                mPopupWindow.setOutsideTouchable(true);

                //添加pop窗口关闭事件
                mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });

                mPopupWindow.setAnimationStyle(R.style.anim_dialog_dir);
                if (!mPopupWindow.isShowing()) {
                    mPopupWindow.showAtLocation((View) findViewById(R.id.layout_main),
                            Gravity.BOTTOM, 0, 0);
                }

                bt_qq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds the order URL, renders it as a QR bitmap of size 500, saves the
                        // image and shares its path through QQ. If saving returns null nothing is
                        // shared, but the popup still closes. A WriterException shows a toast and
                        // leaves the popup open.
                        try {
                            String url = ShareHelper.URLMakeUpOrder(item.getOrderIndex(), String.valueOf(item.getDirc()), OrderLyDetailsNewActivity.this);
                            Bitmap qrc_bitmap;
                            qrc_bitmap = EncodingHandler.createQRCode(url, 500);
                            String img = ShareHelper.saveErWeiMa(qrc_bitmap, OrderLyDetailsNewActivity.this);
                            if (null != img)
                                ShareHelper.onQQShare(img, OrderLyDetailsNewActivity.this, new BaseUiListener());
                            mPopupWindow.dismiss();
                        } catch (WriterException e) {
                            e.printStackTrace();
                            Toast.makeText(OrderLyDetailsNewActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                //分享小程序
                bt_weixin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shares the order as a WeChat mini program card. The description is "[" +
                        // recipients label + "]" + order index + newline + ckmc. For example,
                        // index "A1" with ckmc "W" gives "[label]A1" on the first line and "W" on
                        // the second.
                        String url = ShareHelper.URLMakeUp(item.getOrderIndex(), String.valueOf(item.getDirc()), OrderLyDetailsNewActivity.this);
                        // This local shadows the orderIndex field; it is the loaded item's index,
                        // not the Intent value.
                        String orderIndex = item.getOrderIndex();
                        String title = "[" + getString(R.string.order_recipients) + "]";
                        String des = title + item.getOrderIndex() + "\n" + DataValueHelper.getDataValue(item.getCkmc(), "");
                        ShareHelper.onWeiXinShare_MiniProgram_order(url, orderIndex, "ly", false, des, OrderLyDetailsNewActivity.this);
                        mPopupWindow.dismiss();
                    }
                });
                break;

            //修改
            case R.id.bt_mod:
                // No result is awaited here. This screen reloads when ModLyActivity's save leads
                // to an ObjectModorderSuccess event.
                intent.putExtra("mid", item.getId());
                intent.putExtra("orderIndex", item.getOrderIndex());
                intent.setClass(OrderLyDetailsNewActivity.this, ModLyActivity.class);
                startActivity(intent);
                break;
            //执行
            case R.id.bt_excute:
                // Execute passes the item's own dirc. If itemToMap throws, the map extra is
                // omitted and ZXOrderActivity still starts without it.
                intent.putExtra("dirc", item.getDirc());
                intent.putExtra("orderId", item.getId());
                try {
                    intent.putExtra("map", (Serializable) DocumentUtils.itemToMap(item));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String orderIndex = item.getOrderIndex();
                String s = "";
                // A null index or the literal text "null" both become "", so the next screen never
                // receives the word null as an order number.
                if (orderIndex != null && !orderIndex.equals("null")) {
                    s = orderIndex.toString();
                }
                intent.putExtra("orderIndex", s);
                intent.setClass(OrderLyDetailsNewActivity.this, ZXOrderActivity.class);
                startActivity(intent);
                break;
            //退回
            case R.id.bt_return:
                // Return reuses ZXOrderActivity but always sends dirc 3 instead of the item's
                // direction.
                intent.putExtra("dirc", 3);
                intent.putExtra("orderId", item.getId());
                try {
                    intent.putExtra("map", (Serializable) DocumentUtils.itemToMap(item));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                intent.putExtra("orderIndex", DataValueHelper.getDataValue(item.getOrderIndex(), ""));
                intent.setClass(OrderLyDetailsNewActivity.this, ZXOrderActivity.class);
                startActivity(intent);
                break;
            //撤销单据
            case R.id.bt_revoke:
                // After confirmation, sends a JSON array holding this one order id. On success it
                // shows the server message, broadcasts a refresh to other screens and reloads
                // here, so the buttons follow the new status.
                TipsBoldDialog.Builder(this)
                        .setMessage(R.string.tip_is_revoke)
                        .setOnCancelClickListener(R.string.cancel, (dialog, view) -> {
                            dialog.dismiss();
                        })
                        .setOnConfirmClickListener(R.string.ok, (dialog, view) -> {
                            dialog.dismiss();
                            JSONArray orderIds = new JSONArray();
                            orderIds.put(item.getId());
                            OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Order/revokeorder1_0", new OkhttpManager.StringCallback() {
                                @Override
                                public void onFailure(Response response, int errorCode) {
                                    tips("服务器异常:" + errorCode);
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
                                        JSONObject jsonObject = new JSONObject(response);
                                        if (jsonObject.getBoolean("status")) {
                                            tips(jsonObject.getString("msg"));
                                            EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                                            // Reloading re-runs the visibility rules, hiding
                                            // revoke and showing whatever the new status allows.
                                            loadData();
                                        } else {
                                            tips(jsonObject.getString("errorMsg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        tips(R.string.tip_parsing_abnormality);
                                    }
                                }
                            }, new OkhttpManager.Param("orderids", orderIds));
                        })
                        .build()
                        .showDialog();
                break;
            //删除单据
            case R.id.bt_del:
                // Same request shape as revoke but aimed at the delete endpoint; success closes
                // this screen instead of reloading, because the order no longer exists.
                TipsBoldDialog.Builder(this)
                        .setMessage(R.string.tip_is_del_dj)
                        .setOnCancelClickListener(R.string.cancel, (dialog, view) -> {
                            dialog.dismiss();
                        })
                        .setOnConfirmClickListener(R.string.ok, (dialog, view) -> {
                            dialog.dismiss();
                            JSONArray orderIds = new JSONArray();
                            orderIds.put(item.getId());
                            OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Order/orderdel1_0", new OkhttpManager.StringCallback() {
                                @Override
                                public void onFailure(Response response, int errorCode) {
                                    tips("服务器异常:" + errorCode);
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
                                        JSONObject jsonObject = new JSONObject(response);
                                        if (jsonObject.getBoolean("status")) {
                                            tips(jsonObject.getString("msg"));
                                            EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                                            // The refresh event is posted before finish, so list
                                            // screens still subscribed can drop the deleted order.
                                            finish();
                                        } else {
                                            tips(jsonObject.getString("errorMsg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        tips(R.string.tip_parsing_abnormality);
                                    }
                                }
                            }, new OkhttpManager.Param("orderids", orderIds));
                        })
                        .build()
                        .showDialog();
                break;
            default:
                break;
        }
    }

    //设置添加屏幕的背景透明度
    @Override
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Opens the audit dialog. Its content listener wires the pass/fail radios, the comment box and
     * the two buttons once the layout is inflated. The id is captured for the upload.
     */
    public void executeDialog(int id, final int dirc) {
        final CommonDialog myDialog = new CommonDialog(OrderLyDetailsNewActivity.this, R.layout.auditing_dialog_layout, R.style.yuanjiao_activity);
        myDialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
            @Override
            public void contentExecute(View view, final Dialog dialog, Object[] tag) {
                RadioGroup myRadioGroup = (RadioGroup) view.findViewById(R.id.myRadioGroup);
                RadioButton passRadioBtn = (RadioButton) view.findViewById(R.id.passRadioBtn);
                RadioButton unpassRadioBtn = (RadioButton) view.findViewById(R.id.unpassRadioBtn);
                final EditText shenheEdit = (EditText) view.findViewById(R.id.shenheEdit);
                TextView cancelTxtView = (TextView) view.findViewById(R.id.cancelTxtView);
                TextView confirmTxtView = (TextView) view.findViewById(R.id.confirmTxtView);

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
                        // If neither radio is checked, confirm does nothing and the dialog stays
                        // open, so no audit can be sent without a choice.
                        if (passRadioBtn.isChecked()) {
                            checkstatus = true;
                        } else if (unpassRadioBtn.isChecked()) {
                            checkstatus = false;
                        } else {
                            return;
                        }
                        // The first attempt always sends budgetConfirmed false. uplaodCheck hides
                        // the loader in each of its callbacks.
                        showLoading();
                        uplaodCheck(checkstatus, shenheEdit.getText().toString(), id, false);
                        dialog.dismiss();
                    }
                });
            }
        });
        myDialog.show();

    }

    //上传审核
    private void uplaodCheck(final boolean checkstatus, final String checkmsg, final int mid, final boolean budgetConfirmed) {
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Order/orderverify", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errorCode) {
                hideLoading();
                tips("服务器异常:" + errorCode);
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
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("status")) {
                        EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                        loadData();
                        tips(jsonObject.getString("msg"));
                    } else {
                        // When errorCode is -5, a dialog shows the server message, and its
                        // continue button resends the identical audit with budgetConfirmed true.
                        // For example, a first call with false gets -5, the user continues, and a
                        // second call with true follows. The errorMsg tip below is shown for -5
                        // too.
                        if (jsonObject.getInt("errorCode") == -5) {
                            final TipsDialog mTipsDialog = new TipsDialog(OrderLyDetailsNewActivity.this, true, R.style.yuanjiao_activity);
                            mTipsDialog.show();
                            mTipsDialog.setTitle(getString(R.string.tip));
                            mTipsDialog.setMessage(jsonObject.getString("errorMsg"));
                            mTipsDialog.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mTipsDialog.dismiss();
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
                        tips(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("verfystatus", checkstatus), new OkhttpManager.Param("verifymsg", checkmsg), new OkhttpManager.Param("orderid", mid), new OkhttpManager.Param("isBudgetComfim", budgetConfirmed));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the QQ share outcome: completion shows the success tip and an error shows the
     * failure tip followed by the error message. Cancel and warning do nothing.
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

}
