/*
 * Drives the home screen: a banner carousel, summary counters for the chosen warehouse, a
 * scrolling strip of rejected documents, and four grids of feature buttons that open other
 * activities. initRecleView rebuilds the button grids from the user's rights and stored
 * preferences on every onStart, and again when a refresh-home event arrives or the button-settings
 * dialog is confirmed. loadData fills the counters with up to three asynchronous requests; it runs
 * on resume, on pull-to-refresh, after a login event and after a new warehouse is picked. The
 * title view doubles as shared state: its text and tag hold the selected warehouse, which loadData
 * and every action passing ckid read from it.
 */
package com.drareno.cangkuonline.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.ViewHelper.ZFloatActionLayout;
import com.drareno.cangkuonline.activity.AIOrderActivity;
import com.drareno.cangkuonline.activity.AboutActivity;
import com.drareno.cangkuonline.activity.AddHpActivity;
import com.drareno.cangkuonline.activity.AddOrderActivity;
import com.drareno.cangkuonline.activity.AddOrderLyActivity;
import com.drareno.cangkuonline.activity.AddPurchaseRequirementActivity;
import com.drareno.cangkuonline.activity.AddRegisterActivity;
import com.drareno.cangkuonline.activity.AddRuKuAndChukuActivity;
import com.drareno.cangkuonline.activity.AddVisitActivity;
import com.drareno.cangkuonline.activity.BacklogActivity;
import com.drareno.cangkuonline.activity.ChoseCKActivity;
import com.drareno.cangkuonline.activity.CompanyListActivity;
import com.drareno.cangkuonline.activity.CustomerServiceActivity;
import com.drareno.cangkuonline.activity.DiaoboActivity;
import com.drareno.cangkuonline.activity.HistoryDJActivity;
import com.drareno.cangkuonline.activity.HistoryOrderLyActivity;
import com.drareno.cangkuonline.activity.HistoryOrderNewActivity;
import com.drareno.cangkuonline.activity.HistoryPurchaseRequirementActivity;
import com.drareno.cangkuonline.activity.HpListActivity;
import com.drareno.cangkuonline.activity.LossReportListActivity;
import com.drareno.cangkuonline.activity.MyRejectedOrderActivity;
import com.drareno.cangkuonline.activity.PandianActivity;
import com.drareno.cangkuonline.activity.ParameterActivity;
import com.drareno.cangkuonline.activity.PickListActivity;
import com.drareno.cangkuonline.activity.RemindListActivity;
import com.drareno.cangkuonline.activity.ScrapListActivity;
import com.drareno.cangkuonline.activity.StockForewarmActivity;
import com.drareno.cangkuonline.activity.SystemConfigActivity;
import com.drareno.cangkuonline.activity.UserManagerNewActivity;
import com.drareno.cangkuonline.activity.WebHelperActivity;
import com.drareno.cangkuonline.activity.WebHelperWithbtnActivity;
import com.drareno.cangkuonline.adapter.HomeBtnListAdapter;
import com.drareno.cangkuonline.custom.CustomScanNewActivity;
import com.drareno.cangkuonline.dialog.HomeSettingBtnListDialog;
import com.drareno.cangkuonline.entity.HomeBtnListItem;
import com.drareno.cangkuonline.eventbusBean.ObjectLogin;
import com.drareno.cangkuonline.eventbusBean.ObjectRefreshHome;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.PrintHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.ScreenUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseFragment, whose tips and hideLoading helpers are used here for user messages and for
 * stopping the loading indicator.
 */
public class HomeFragment extends BaseFragment {
    /**
     * Application-wide preferences, assigned in onCreateView; the banner adapter and click
     * delegate read it later, so it must be set before the banner binds. initRecleView uses its
     * own local of the same source.
     */
    SharedPreferences mSharedPreferences;

    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.tv_num_today_change)
    TextView tvNumTodayChange;
    @BindView(R.id.tv_num_understock)
    TextView tvNumUnderstock;
    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_remind_num_today)
    TextView tvRemindNumToday;
    @BindView(R.id.tv_remind_num_pendingHandle)
    TextView tvRemindNumPendingHandle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.btn_setting_btnlist)
    ImageButton btnSettingBtnlist;
    @BindView(R.id.recyclerview_btn_kc)
    RecyclerView recyclerviewBtnKc;
    @BindView(R.id.recyclerview_btn_order)
    RecyclerView recyclerviewBtnOrder;
    @BindView(R.id.recyclerview_btn_dw)
    RecyclerView recyclerviewBtnDw;
    @BindView(R.id.recyclerview_btn_config)
    RecyclerView recyclerviewBtnConfig;
    @BindView(R.id.layout_myreject)
    LinearLayout layoutMyreject;
    @BindView(R.id.layout_order)
    LinearLayout layoutOrder;
    @BindView(R.id.layout_today_change)
    LinearLayout layoutTodayChange;
    @BindView(R.id.layout_understock)
    LinearLayout layoutUnderstock;
    @BindView(R.id.layout_remind)
    LinearLayout layoutRemind;
    @BindView(R.id.layout_dw)
    LinearLayout layoutDw;
    @BindView(R.id.iv_ai_expend)
    ImageView ivAiExpend;
    @BindView(R.id.iv_ai_hide)
    ImageView ivAiHide;
    @BindView(R.id.fab_layout)
    ZFloatActionLayout fabLayout;

    /**
     * Request codes passed to startActivityForResult; onActivityResult branches on REQUEST_CK and
     * REQUEST_SCAN.
     */
    private static final int REQUEST_CK = 1;
    private static final int REQUEST_SCAN = 2;
    private static final int REQUEST_REGISTER = 3;
    /**
     * One adapter per grid, replaced with a new instance each time initRecleView runs rather than
     * updated in place.
     */
    private HomeBtnListAdapter kcBtnListAdapter;
    private HomeBtnListAdapter orderBtnListAdapter;
    private HomeBtnListAdapter dwBtnListAdapter;
    private HomeBtnListAdapter configBtnListAdapter;

    Unbinder unbinder;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here rather than in onCreateView, so the subscription spans view recreation.
        // Sticky events can therefore arrive while no view is bound, which is why both handlers
        // check a bound view for null first.
        EventBus.getDefault().register(this);
    }


    /**
     * Builds the parts that are set up once per view: banner slides and click routing, marquee and
     * floating-panel listeners, and pull-to-refresh. Grids are left to onStart and counters to
     * onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must happen before any @BindView field is touched below; the same call wires
        // onViewClicked to its listed ids.
        unbinder = ButterKnife.bind(this, view);
        mSharedPreferences = MyApplication.getInstance().getSharedPreferences();
        // The reminder tile shows only when the transaction feature is on; loadData gates its
        // third request on the same check.
        layoutRemind.setVisibility(RightsHelper.isStartTranstion() ? View.VISIBLE : View.GONE);
        // Autoplay is started in onStart and stopped in onDestroyView.
        banner.setAutoPlayAble(true);

        //设置点击事件
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), MyRejectedOrderActivity.class);
                startActivity(intent);
            }
        });
        fabLayout.setVisibility(View.GONE);
        // Keeps the two AI icons mutually exclusive. When a hide finishes or an expand is
        // cancelled, the collapsed icon shows; when a hide is cancelled or an expand begins, the
        // expand icon shows. startHide and endExpend leave both icons as they are.
        fabLayout.setOnHalfHiddenListener(new ZFloatActionLayout.HalfHiddenListener() {
            @Override
            public void endHide() {
                ivAiExpend.setVisibility(View.GONE);
                ivAiHide.setVisibility(View.VISIBLE);
            }

            @Override
            public void startHide() {
            }

            @Override
            public void cancelHide() {
                ivAiExpend.setVisibility(View.VISIBLE);
                ivAiHide.setVisibility(View.GONE);
            }

            @Override
            public void startExpend() {
                ivAiExpend.setVisibility(View.VISIBLE);
                ivAiHide.setVisibility(View.GONE);
            }

            @Override
            public void endExpend() {

            }

            @Override
            public void cancelExpend() {
                ivAiExpend.setVisibility(View.GONE);
                ivAiHide.setVisibility(View.VISIBLE);
            }
        });

        //设置数据
        List<String> imgs = new ArrayList<>();
        // Slides are keyed by string: the stored banner URL, or fixed tokens that fillBannerItem
        // and onBannerItemClick match on. tips gets one empty caption per slide so both lists
        // always have the same length.
        List<String> tips = new ArrayList<>();
        // The remote banner goes first, and only when a non-empty URL is stored. Example: with a
        // URL stored, no trial flag stored and free use off, the slides are URL, xin, weixin,
        // dingding, register, hao, six in all. Without a URL there are five.
        if (!TextUtils.isEmpty(mSharedPreferences.getString(ShareprefenceBean.BannerUrl, ""))) {
            imgs.add(mSharedPreferences.getString(ShareprefenceBean.BannerUrl, ""));
            tips.add("");
        }
        imgs.add("xin");
        tips.add("");
        imgs.add("weixin");
        tips.add("");
        imgs.add("dingding");
        tips.add("");
        // A missing trial-account flag counts as 1 here, so the register slide shows by default;
        // initRecleView reads the same key with default 0. The kw slide is offered only to
        // non-trial accounts with free use enabled.
        if (1 == MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.TIYANZHANGHAO, 1)) {
            imgs.add("register");
            tips.add("");
        } else if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.FreeUse, false)) {
            imgs.add("kw");
            tips.add("");
        }
        imgs.add("hao");
        tips.add("");
        banner.setData(imgs, tips);
        banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                // Matching re-reads the stored URL on each bind. The remote image loads through
                // Glide and falls back to banner1 while loading and on error. A token not listed
                // below leaves the image view unchanged.
                if (mSharedPreferences.getString(ShareprefenceBean.BannerUrl, "").equals(model)) {
                    Glide.with(getActivity())
                            .load(model)
                            .placeholder(R.mipmap.banner1)
                            .error(R.mipmap.banner1)
                            .centerCrop()
                            .dontAnimate()
                            .into(itemView);
                } else if ("xin".equals(model)) {
                    itemView.setImageResource(R.mipmap.banner1);
                } else if ("register".equals(model)) {
                    itemView.setImageResource(R.mipmap.banner2);
                } else if ("kw".equals(model)) {
                    itemView.setImageResource(R.mipmap.banner_kw);
                } else if ("hao".equals(model)) {
                    itemView.setImageResource(R.mipmap.banner_scoring);
                } else if ("dingding".equals(model)) {
                    itemView.setImageResource(R.mipmap.banner_dingding);
                } else if ("weixin".equals(model)) {
                    itemView.setImageResource(R.mipmap.banner_qiyeweixin);
                }
            }
        });
        //点击时间设置
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                Intent intent = new Intent();
                // Clicks dispatch on the same model strings as the adapter. The remote slide opens
                // the stored detail URL in the web view activity, titled with the short app name.
                if (mSharedPreferences.getString(ShareprefenceBean.BannerUrl, "").equals(model.toString())) {
                    intent.putExtra("title", getString(R.string.app_name_simple));
                    intent.putExtra("url", mSharedPreferences.getString(ShareprefenceBean.BannerDetailUrl, ""));
                    intent.setClass(getActivity(), WebHelperActivity.class);
                    startActivity(intent);
                } else if ("xin".equals(model.toString())) {
                    intent.putExtra("title", getString(R.string.newbieGuide));
                    intent.putExtra("url", "https://docs.sample.example/61b5/6895");
                    intent.setClass(getActivity(), WebHelperActivity.class);
                    startActivity(intent);
                } else if ("register".equals(model.toString())) {
                    intent.setClass(getActivity(), AddRegisterActivity.class);
                    // Registration is started for a result under REQUEST_REGISTER.
                    startActivityForResult(intent, REQUEST_REGISTER);
                } else if ("kw".equals(model.toString())) {
                    intent.putExtra("title", getString(R.string.management_kw) + getString(R.string.introduce));
                    intent.putExtra("url", "http://www.company.example/page1000062");
                    // btnType 1 is handed to the button-bearing web view activity, which decides
                    // what it means.
                    intent.putExtra("btnType", 1);
                    intent.setClass(getActivity(), WebHelperWithbtnActivity.class);
                    startActivity(intent);
                } else if ("hao".equals(model.toString())) {
                    intent.putExtra("title", getString(R.string.eventPage));
                    intent.putExtra("url", "http://www.company.example/page1000040");
                    intent.setClass(getActivity(), WebHelperActivity.class);
                    startActivity(intent);
                } else if ("dingding".equals(model.toString())) {
                    intent.putExtra("title", getString(R.string.introduce));
                    intent.putExtra("url", "http://www2.company.example/page1000041");
                    intent.setClass(getActivity(), WebHelperActivity.class);
                    startActivity(intent);
                } else if ("weixin".equals(model.toString())) {
                    intent.putExtra("title", getString(R.string.eventPage));
                    intent.putExtra("url", "http://www.company.example/page1000084");
                    intent.setClass(getActivity(), WebHelperActivity.class);
                    startActivity(intent);
                }
            }
        });
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        // Pull-to-refresh reloads counters only; the grids are not rebuilt. The summary and
        // transaction callbacks in loadData end the refresh indicator.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData();
            }
        });


        // Resets the title to the all-warehouses state each time the view is created, so a
        // warehouse picked before a view recreation is not kept.
        initTextView();
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Grids are rebuilt on each start, so rights or toggles changed on other screens show when
        // the user returns.
        initRecleView();
        banner.startAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onStart, so each return to the screen fetches fresh counts for the warehouse
        // currently held in title.
        loadData();
    }


    /**
     * A sticky subscriber also gets the last posted login event when it registers. Before the view
     * exists the event is skipped, and onResume does the load instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(ObjectLogin objectLogin) {
        // title is bound in onCreateView, so a null here means no view exists yet.
        if (title == null) {
            return;
        }
        if (objectLogin.isLogin()) {
            loadData();
        }
    }

    /**
     * 更新首页功能列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(ObjectRefreshHome objectRefreshHome) {
        // recyclerviewBtnKc is null until ButterKnife binds the view, so a sticky refresh event
        // delivered at registration in onCreate is dropped; onStart builds the grids anyway.
        if (recyclerviewBtnKc == null) {
            return;
        }
        initRecleView();
    }

    /**
     * 设置仓库初始化
     */
    private void initTextView() {
        title.setText("所有仓库");
        // Tag -1 marks the all-warehouses choice. After a pick, onActivityResult stores the
        // returned id string as the tag; the ckid sent in requests and extras comes from
        // DocumentHelper.getIdFromTextView(title).
        title.setTag(-1);
    }

    /**
     * 初始化首页功能
     */
    private void initRecleView() {
        //库存管理
        SharedPreferences mSharedPreferences = MyApplication.getInstance().getSharedPreferences();
        // Stock section: scan, document history, stock query and AI work order always appear, and
        // the rest depend on rights or switches. Insertion order is display order, four per row.
        List<HomeBtnListItem> cartMagagerList = new ArrayList<>();
        if (RightsHelper.isHaveRight(RightsHelper.hp_addedit)) {
            cartMagagerList.add(new HomeBtnListItem(getResources().getString(R.string.add_goods), R.mipmap.icon_addhp));
        }
        cartMagagerList.add(new HomeBtnListItem(getResources().getString(R.string.scan), R.mipmap.icon_scan_home));
        cartMagagerList.add(new HomeBtnListItem(getResources().getString(R.string.history_dj), R.mipmap.icon_history_order));
        cartMagagerList.add(new HomeBtnListItem(getResources().getString(R.string.stock_query), R.mipmap.icon_stock_search));
        if (RightsHelper.isHaveRight(RightsHelper.dj_rk_add)) {
            cartMagagerList.add(new HomeBtnListItem(getResources().getString(R.string.inbound), R.mipmap.icon_ruku));
        }
        if (RightsHelper.isHaveRight(RightsHelper.dj_ck_add)) {
            cartMagagerList.add(new HomeBtnListItem(getResources().getString(R.string.outbound), R.mipmap.icon_chuku));
        }
        if (RightsHelper.isHaveRight(RightsHelper.dj_pd_add)) {
            cartMagagerList.add(new HomeBtnListItem(getResources().getString(R.string.stocktaking), R.mipmap.icon_pandian));
        }
        /*调拨*/
        if (mSharedPreferences.getBoolean("show_diaobo", true) && RightsHelper.isHaveRight(RightsHelper.dj_db_add)) {
            cartMagagerList.add(new HomeBtnListItem(getResources().getString(R.string.scheduling), R.mipmap.icon_diaobo));
        }
        // Location tools need FunctionSwitch. The list button needs nothing more, shelve and
        // unshelve each need their own right, and the move button needs both shangjia and xiajia.
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.FunctionSwitch, false)) {
            cartMagagerList.add(new HomeBtnListItem(getResources().getString(R.string.stock_location_list), R.mipmap.icon_kw_scan));
            if (RightsHelper.isHaveRight(RightsHelper.shangjia)) {
                cartMagagerList.add(new HomeBtnListItem(getResources().getString(R.string.stock_shangjia), R.mipmap.icon_kw_shangjia));
            }
            if (RightsHelper.isHaveRight(RightsHelper.xiajia)) {
                cartMagagerList.add(new HomeBtnListItem(getResources().getString(R.string.stock_xiajia), R.mipmap.icon_kw_xiajia));
            }
            if (RightsHelper.isHaveRight(RightsHelper.shangjia) && RightsHelper.isHaveRight(RightsHelper.xiajia)) {
                cartMagagerList.add(new HomeBtnListItem(getResources().getString(R.string.stock_yiku), R.mipmap.icon_kw_yiku));
            }
        }
        // Scrap needs the scrap feature plus its add or show-all right. The loss entry accepts
        // dd_scrap_showall as its alternative right, so a user holding only that right sees both
        // buttons when both features are on.
        if (RightsHelper.isScrap() && (RightsHelper.isHaveRight(RightsHelper.dd_scrap_add) || RightsHelper.isHaveRight(RightsHelper.dd_scrap_showall))) {
            cartMagagerList.add(new HomeBtnListItem(getResources().getString(R.string.scrap), R.mipmap.icon_baofei));
        }
        if (RightsHelper.isLoss() && (RightsHelper.isHaveRight(RightsHelper.dd_loss_add) || RightsHelper.isHaveRight(RightsHelper.dd_scrap_showall))) {
            cartMagagerList.add(new HomeBtnListItem(getResources().getString(R.string.lossReport), R.mipmap.icon_baosun));
        }


        cartMagagerList.add(new HomeBtnListItem(getResources().getString(R.string.ai_order), R.mipmap.icon_ai_order));

        // Four columns. Nested scrolling is off so the enclosing scroll container handles
        // scrolling, not the grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        recyclerviewBtnKc.setNestedScrollingEnabled(false);
        recyclerviewBtnKc.setLayoutManager(gridLayoutManager);
        kcBtnListAdapter = new HomeBtnListAdapter(cartMagagerList);
        recyclerviewBtnKc.setAdapter(kcBtnListAdapter);
        // Handlers match on the localized title text rather than position. Two buttons must never
        // share a title, and building and dispatching must use the same string resources, or a tap
        // falls through every branch and does nothing.
        kcBtnListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeBtnListItem homeBtnListItem = (HomeBtnListItem) adapter.getItem(position);
                Intent intent = new Intent();
                if (homeBtnListItem.getTitle().equals(getResources().getString(R.string.add_goods))) {
                    // Rights are read again at tap time; without hp_addedit a tip is shown and
                    // nothing opens.
                    if (!RightsHelper.isHaveRight(RightsHelper.hp_addedit)) {
                        tips(R.string.tip_check_addhp);
                        return;
                    }
                    intent.setClass(getActivity(), AddHpActivity.class);
                    startActivity(intent);
                } else if (homeBtnListItem.getTitle().equals(getResources().getString(R.string.scan))) {
                    intent.setClass(getActivity(), CustomScanNewActivity.class);
                    // from 2 tells the scanner where it was opened; the scanned code comes back
                    // through onActivityResult under REQUEST_SCAN.
                    intent.putExtra("from", 2);
                    startActivityForResult(intent, REQUEST_SCAN);
                } else if (homeBtnListItem.getTitle().equals(getResources().getString(R.string.history_dj))) {
                    intent.setClass(getActivity(), HistoryDJActivity.class);
                    startActivity(intent);
                } else if (homeBtnListItem.getTitle().equals(getResources().getString(R.string.inbound))) {
                    // Inbound and outbound share AddRuKuAndChukuActivity and differ only in
                    // documentType and op_type, 1 for inbound and 2 for outbound. Both carry the
                    // current warehouse id and name taken from title.
                    intent.putExtra("ckid", DocumentHelper.getIdFromTextView(title));
                    intent.putExtra("ckmc", title.getText().toString());
                    intent.putExtra("documentType", 1);
                    intent.putExtra("op_type", 1);
                    intent.setClass(getActivity(), AddRuKuAndChukuActivity.class);
                    startActivity(intent);
                } else if (homeBtnListItem.getTitle().equals(getResources().getString(R.string.outbound))) {
                    intent.putExtra("ckid", DocumentHelper.getIdFromTextView(title));
                    intent.putExtra("ckmc", title.getText().toString());
                    intent.putExtra("documentType", 2);
                    intent.putExtra("op_type", 2);
                    intent.setClass(getActivity(), AddRuKuAndChukuActivity.class);
                    startActivity(intent);
                } else if (homeBtnListItem.getTitle().equals(getResources().getString(R.string.stocktaking))) {
                    intent.putExtra("ckid", DocumentHelper.getIdFromTextView(title));
                    intent.putExtra("ckmc", title.getText().toString());
                    intent.setClass(getActivity(), PandianActivity.class);
                    startActivity(intent);
                } else if (homeBtnListItem.getTitle().equals(getResources().getString(R.string.scheduling))) {
                    intent.setClass(getActivity(), DiaoboActivity.class);
                    startActivity(intent);
                } else if (homeBtnListItem.getTitle().equals(getResources().getString(R.string.stock_query))) {
                    intent.setClass(getActivity(), WebHelperActivity.class);
                    // Stock query and the location screens are pages of a bundled asset web app,
                    // each chosen by its hash route. Each of them passes isShowTop false.
                    intent.putExtra("url", "file:///android_asset/kw/index.html#/pageB/InventoryQuery/InventoryQuery");
                    intent.putExtra("title", getString(R.string.stock_query));
                    intent.putExtra("isShowTop", false);
                    startActivity(intent);
                } else if (homeBtnListItem.getTitle().equals(getResources().getString(R.string.stock_location_list))) {
                    intent.setClass(getActivity(), WebHelperActivity.class);
                    intent.putExtra("url", "file:///android_asset/kw/index.html#/pageA/KWBrowse/KWBrowse");
                    intent.putExtra("title", getString(R.string.stock_location_list));
                    intent.putExtra("isShowTop", false);
                    startActivity(intent);
                } else if (homeBtnListItem.getTitle().equals(getResources().getString(R.string.stock_shangjia))) {
                    intent.setClass(getActivity(), WebHelperActivity.class);
                    intent.putExtra("url", "file:///android_asset/kw/index.html#/pageA/ground/ground");
                    intent.putExtra("title", getString(R.string.stock_shangjia));
                    intent.putExtra("isShowTop", false);
                    startActivity(intent);
                } else if (homeBtnListItem.getTitle().equals(getResources().getString(R.string.stock_xiajia))) {
                    intent.setClass(getActivity(), WebHelperActivity.class);
                    intent.putExtra("url", "file:///android_asset/kw/index.html#/pageA/undercarriage/undercarriage");
                    intent.putExtra("title", getString(R.string.stock_xiajia));
                    intent.putExtra("isShowTop", false);
                    startActivity(intent);
                } else if (homeBtnListItem.getTitle().equals(getResources().getString(R.string.stock_yiku))) {
                    intent.setClass(getActivity(), WebHelperActivity.class);
                    intent.putExtra("url", "file:///android_asset/kw/index.html#/pageA/shiftPark/shiftPark");
                    intent.putExtra("title", getString(R.string.stock_yiku));
                    intent.putExtra("isShowTop", false);
                    startActivity(intent);
                } else if (homeBtnListItem.getTitle().equals(getResources().getString(R.string.lossReport))) {
                    // 报损
                    intent.putExtra("ckid", DocumentHelper.getIdFromTextView(title));
                    intent.putExtra("ckmc", title.getText().toString());
                    intent.setClass(getActivity(), LossReportListActivity.class);
                    startActivity(intent);
                } else if (homeBtnListItem.getTitle().equals(getResources().getString(R.string.scrap))) {
                    // 报废
                    intent.putExtra("ckid", DocumentHelper.getIdFromTextView(title));
                    intent.putExtra("ckmc", title.getText().toString());
                    intent.setClass(getActivity(), ScrapListActivity.class);
                    startActivity(intent);
                } else if (homeBtnListItem.getTitle().equals(getResources().getString(R.string.pick))) {
                    // 领料
                    intent.setClass(getActivity(), PickListActivity.class);
                    startActivity(intent);
                } else if (homeBtnListItem.getTitle().equals(getResources().getString(R.string.ai_order))) {
                    // AI工单
                    intent.setClass(getActivity(), AIOrderActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Counterparty section: customers need dw_view_KH, suppliers need dw_view_GYS, and visits
        // need either one. Example: holding only dw_view_GYS gives the supplier list plus visits,
        // two buttons.
        List<HomeBtnListItem> orderCartMagagerList = new ArrayList<>();
        if (RightsHelper.isHaveRight(RightsHelper.dw_view_KH)) {
            orderCartMagagerList.add(new HomeBtnListItem(getResources().getString(R.string.customList), R.mipmap.icon_custom));
        }
        if (RightsHelper.isHaveRight(RightsHelper.dw_view_GYS)) {
            orderCartMagagerList.add(new HomeBtnListItem(getResources().getString(R.string.supplierList), R.mipmap.icon_supplier));
        }
        if (RightsHelper.isHaveRight(RightsHelper.dw_view_GYS) || RightsHelper.isHaveRight(RightsHelper.dw_view_KH)) {
            orderCartMagagerList.add(new HomeBtnListItem(getResources().getString(R.string.visitList), R.mipmap.icon_visitlist));
        }

        // With no allowed button the section is hidden, but the grid still gets a new adapter
        // holding the empty list.
        if (orderCartMagagerList.isEmpty()) {
            layoutDw.setVisibility(View.GONE);
        } else {
            layoutDw.setVisibility(View.VISIBLE);
        }
        GridLayoutManager dwLayoutManager = new GridLayoutManager(getContext(), 4);
        recyclerviewBtnDw.setNestedScrollingEnabled(false);
        recyclerviewBtnDw.setLayoutManager(dwLayoutManager);
        dwBtnListAdapter = new HomeBtnListAdapter(orderCartMagagerList);
        recyclerviewBtnDw.setAdapter(dwBtnListAdapter);
        dwBtnListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeBtnListItem homeBtnListItem = (HomeBtnListItem) adapter.getItem(position);
                Intent intent = new Intent();
                if (homeBtnListItem.getTitle().equals(getResources().getString(R.string.customList))) {
                    intent.setClass(getActivity(), CompanyListActivity.class);
                    intent.putExtra("isDetails", false);
                    // type 1 and type 2 open CompanyListActivity on the customer and supplier
                    // lists, both with isDetails false.
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else if (homeBtnListItem.getTitle().equals(getResources().getString(R.string.supplierList))) {
                    intent.setClass(getActivity(), CompanyListActivity.class);
                    intent.putExtra("isDetails", false);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                } else if (homeBtnListItem.getTitle().equals(getResources().getString(R.string.visitList))) {
                    intent.setClass(getActivity(), AddVisitActivity.class);
                    startActivity(intent);
                }
            }
        });
        List<HomeBtnListItem> configList = new ArrayList<>();

        // A missing trial flag counts as 0 here. Trial accounts see user management and the three
        // config buttons even without the rights, but tapping user management shows tips_171
        // instead of opening it.
        if (RightsHelper.isHaveRight(RightsHelper.system_usermanage) || 1 == mSharedPreferences.getInt(ShareprefenceBean.TIYANZHANGHAO, 0)) {
            configList.add(new HomeBtnListItem(getResources().getString(R.string.user_management), R.mipmap.icon_user_management));
        }
        if (RightsHelper.isHaveRight(RightsHelper.system_config) || 1 == mSharedPreferences.getInt(ShareprefenceBean.TIYANZHANGHAO, 0)) {
            configList.add(new HomeBtnListItem(getResources().getString(R.string.conf_setting), R.mipmap.icon_conf_setting));
            configList.add(new HomeBtnListItem(getResources().getString(R.string.setting_edit), R.mipmap.icon_setting_edit));
            configList.add(new HomeBtnListItem(getResources().getString(R.string.fuctionList), R.mipmap.icon_setting_fuctionlist));
        }
        // Video course, technical support and about are added for every user.
        configList.add(new HomeBtnListItem(getResources().getString(R.string.video_course), R.mipmap.icon_video_course));
        configList.add(new HomeBtnListItem(getResources().getString(R.string.technical_support), R.mipmap.icon_tech_support));
        configList.add(new HomeBtnListItem(getResources().getString(R.string.about), R.mipmap.icon_about));

        GridLayoutManager configLayoutManager = new GridLayoutManager(getContext(), 4);
        recyclerviewBtnConfig.setNestedScrollingEnabled(false);
        recyclerviewBtnConfig.setLayoutManager(configLayoutManager);
        configBtnListAdapter = new HomeBtnListAdapter(configList);
        recyclerviewBtnConfig.setAdapter(configBtnListAdapter);
        configBtnListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeBtnListItem homeBtnListItem = (HomeBtnListItem) adapter.getItem(position);
                Intent intent = new Intent();
                if (homeBtnListItem.getTitle().equals(getResources().getString(R.string.user_management))) {
                    if (1 == mSharedPreferences.getInt(ShareprefenceBean.TIYANZHANGHAO, 0)) {
                        tips(R.string.tips_171);
                        return;
                    }
                    intent.setClass(getActivity(), UserManagerNewActivity.class);
                    startActivity(intent);
                } else if (homeBtnListItem.getTitle().equals(getResources().getString(R.string.conf_setting))) {
                    intent.setClass(getActivity(), ParameterActivity.class);
                    startActivity(intent);
                } else if (homeBtnListItem.getTitle().equals(getResources().getString(R.string.setting_edit))) {
                    intent.setClass(getActivity(), SystemConfigActivity.class);
                    startActivity(intent);
                } else if (homeBtnListItem.getTitle().equals(getResources().getString(R.string.fuctionList))) {
                    // from 2 and isShowTop false are handed to the web view that hosts the bundled
                    // function-switch page.
                    intent.putExtra("url", "file:///android_asset/kw/index.html#/pageC/functionSwitch/functionSwitch");
                    intent.putExtra("from", 2);
                    intent.setClass(getActivity(), WebHelperActivity.class);
                    intent.putExtra("isShowTop", false);
                    startActivity(intent);
                } else if (homeBtnListItem.getTitle().equals(getResources().getString(R.string.value_added_services))) {
                    String webSite = MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.DWNAME_LOGIN, "");
                    IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID"; // 填小程序原始id
                    req.path = "pages/login/login?from=android&companyName=" + webSite + PrintHelper.getPositionWebsite(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.NET_URL, ""));                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                } else if (homeBtnListItem.getTitle().equals(getResources().getString(R.string.video_course))) {
                    intent.putExtra("title", getResources().getString(R.string.video_course));
                    intent.putExtra("url", "https://docs.sample.example");
                    intent.setClass(getActivity(), WebHelperActivity.class);
                    startActivity(intent);
                } else if (homeBtnListItem.getTitle().equals(getResources().getString(R.string.technical_support))) {
                    intent.setClass(getActivity(), CustomerServiceActivity.class);
                    startActivity(intent);
                } else if (homeBtnListItem.getTitle().equals(getResources().getString(R.string.about))) {
                    intent.setClass(getActivity(), AboutActivity.class);
                    startActivity(intent);
                }

            }
        });
        // When orders are off the whole section is hidden, and orderBtnListAdapter keeps whatever
        // it last held.
        if (!RightsHelper.IsOpenOrder()) {
            layoutOrder.setVisibility(View.GONE);
        } else {
            List<HomeBtnListItem> orderList = new ArrayList<>();

            // Each order module needs its home toggle (default true) and its open flag. Inside,
            // the add right gives the create button and either show right gives the history
            // button. Example: sales enabled with only dd_xs_showself yields just the sales
            // history button.
            if (mSharedPreferences.getBoolean("show_purchase", true) && RightsHelper.IsOpenPurchase()) {
                if (RightsHelper.isHaveRight(RightsHelper.dd_cg_add)) {
                    orderList.add(new HomeBtnListItem(getResources().getString(R.string.purchase), R.mipmap.icon_purchase));
                }
                if (RightsHelper.isHaveRight(RightsHelper.dd_cg_showall) || RightsHelper.isHaveRight(RightsHelper.dd_cg_showself)) {
                    orderList.add(new HomeBtnListItem(getResources().getString(R.string.history_order_cg), R.mipmap.icon_history_cg));
                }
            }
            if (mSharedPreferences.getBoolean("show_sales", true) && RightsHelper.IsOpenSales()) {
                if (RightsHelper.isHaveRight(RightsHelper.dd_xs_add)) {
                    orderList.add(new HomeBtnListItem(getResources().getString(R.string.sales), R.mipmap.icon_sales));
                }
                if (RightsHelper.isHaveRight(RightsHelper.dd_xs_showall) || RightsHelper.isHaveRight(RightsHelper.dd_xs_showself)) {
                    orderList.add(new HomeBtnListItem(getResources().getString(R.string.history_order_xs), R.mipmap.icon_history_xs));
                }
            }
            if (mSharedPreferences.getBoolean("show_recipients", true) && RightsHelper.IsOpenRecipient()) {
                if (RightsHelper.isHaveRight(RightsHelper.dd_ly_add)) {
                    orderList.add(new HomeBtnListItem(getResources().getString(R.string.recipients), R.mipmap.icon_lingyong));
                }
                if (RightsHelper.isHaveRight(RightsHelper.dd_ly_showall) || RightsHelper.isHaveRight(RightsHelper.dd_ly_showself)) {
                    orderList.add(new HomeBtnListItem(getResources().getString(R.string.history_order_ly), R.mipmap.icon_history_ly));
                }
            }
            if (mSharedPreferences.getBoolean("show_requirement_purchase", true) && RightsHelper.IsOpenRequirementPurchase()) {
                if (RightsHelper.isHaveRight(RightsHelper.dd_cg_xq_add)) {
                    orderList.add(new HomeBtnListItem(getResources().getString(R.string.purchase_requirment), R.mipmap.icon_add_requirement_cg));
                }
                // Requirement history accepts only dd_cg_xq_showall; unlike the other modules it
                // has no self-only alternative.
                if (RightsHelper.isHaveRight(RightsHelper.dd_cg_xq_showall)) {
                    orderList.add(new HomeBtnListItem(getResources().getString(R.string.history_requirement_purchase), R.mipmap.icon_requirement_cg_list));
                }

            }


            // Even with orders open, the section hides when no module contributes a button.
            if (orderList.isEmpty()) {
                layoutOrder.setVisibility(View.GONE);
            } else {
                layoutOrder.setVisibility(View.VISIBLE);
            }
            GridLayoutManager orderLayoutManager = new GridLayoutManager(getContext(), 4);
            recyclerviewBtnOrder.setNestedScrollingEnabled(false);
            recyclerviewBtnOrder.setLayoutManager(orderLayoutManager);
            orderBtnListAdapter = new HomeBtnListAdapter(orderList);
            recyclerviewBtnOrder.setAdapter(orderBtnListAdapter);
            orderBtnListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    HomeBtnListItem homeBtnListItem = (HomeBtnListItem) adapter.getItem(position);
                    Intent intent = new Intent();
                    if (homeBtnListItem.getTitle().equals(getResources().getString(R.string.purchase))) {
                        // documentType 5 with dirc 0 starts a purchase order and documentType 6
                        // with dirc 1 a sales order, both in AddOrderActivity. Recipients use
                        // documentType 7 in their own activity.
                        intent.putExtra("documentType", 5);
                        intent.putExtra("dirc", 0);
                        intent.setClass(getActivity(), AddOrderActivity.class);
                        startActivity(intent);
                    } else if (homeBtnListItem.getTitle().equals(getResources().getString(R.string.sales))) {
                        intent.putExtra("documentType", 6);
                        intent.putExtra("dirc", 1);
                        intent.setClass(getActivity(), AddOrderActivity.class);
                        startActivity(intent);
                    } else if (homeBtnListItem.getTitle().equals(getResources().getString(R.string.recipients))) {
                        intent.putExtra("documentType", 7);
                        intent.setClass(getActivity(), AddOrderLyActivity.class);
                        startActivity(intent);
                    } else if (homeBtnListItem.getTitle().equals(getResources().getString(R.string.purchase_requirment))) { //   采购需求
                        intent.setClass(getActivity(), AddPurchaseRequirementActivity.class);
                        startActivity(intent);
                    } else if (homeBtnListItem.getTitle().equals(getResources().getString(R.string.history_order_cg))) {
                        // orderType 0 and 1 select purchase or sales history in the shared
                        // HistoryOrderNewActivity.
                        intent.putExtra("orderType", 0);
                        intent.setClass(getActivity(), HistoryOrderNewActivity.class);
                        startActivity(intent);
                    } else if (homeBtnListItem.getTitle().equals(getResources().getString(R.string.history_order_xs))) {
                        intent.putExtra("orderType", 1);
                        intent.setClass(getActivity(), HistoryOrderNewActivity.class);
                        startActivity(intent);
                    } else if (homeBtnListItem.getTitle().equals(getResources().getString(R.string.history_order_ly))) {
                        intent.setClass(getActivity(), HistoryOrderLyActivity.class);
                        startActivity(intent);
                    } else if (homeBtnListItem.getTitle().equals(getResources().getString(R.string.history_requirement_purchase))) {
                        intent.setClass(getActivity(), HistoryPurchaseRequirementActivity.class);
                        startActivity(intent);
                    }

                }
            });
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. Events keep arriving between onDestroyView and
        // here, so the handlers above must tolerate having no view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the autoplay that onStart starts each time.
        banner.stopAutoPlay();
    }

    /**
     * One ButterKnife click handler for the summary tiles, title, settings button and AI icon,
     * switching on the view id.
     */
    @OnClick({R.id.layout_today_change, R.id.title, R.id.layout_understock, R.id.layout_myreject, R.id.layout_remind,
            R.id.btn_setting_btnlist, R.id.iv_ai_expend})
    public void onViewClicked(View view) {
        // Skips the tap when ButtonUtils.isFastDoubleClick returns true for this view id, so a
        // quick double tap does not open the same screen twice.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.title: {
                intent.setClass(getActivity(), ChoseCKActivity.class);
                // isShowAll true is passed so the picker can offer the all-warehouses choice; the
                // pick comes back under REQUEST_CK.
                intent.putExtra("isShowAll", true);
                startActivityForResult(intent, REQUEST_CK);
                break;
            }
            case R.id.layout_myreject: {
                intent.setClass(getActivity(), MyRejectedOrderActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.layout_today_change: {
                // The pending and low-stock screens receive the warehouse currently in title, the
                // same one used for the counts on these tiles.
                intent.putExtra("ckid", DocumentHelper.getIdFromTextView(title));
                intent.putExtra("ckmc", title.getText().toString());
                intent.setClass(getActivity(), BacklogActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.layout_understock: {
                intent.putExtra("ckid", DocumentHelper.getIdFromTextView(title));
                intent.putExtra("ckmc", title.getText().toString());
                intent.setClass(getActivity(), StockForewarmActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.layout_remind: {
                intent.setClass(getActivity(), RemindListActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.btn_setting_btnlist: {
                // The dialog edits which home buttons show; on confirm the grids are rebuilt so
                // the change appears at once.
                HomeSettingBtnListDialog homeSettingBtnListDialog = new HomeSettingBtnListDialog(getActivity(), R.style.yuanjiao_dialog);
                homeSettingBtnListDialog.show();
                homeSettingBtnListDialog.setOnComfireListener(new HomeSettingBtnListDialog.OnComfireListener() {
                    @Override
                    public void onComfire() {
                        initRecleView();
                    }
                });
                // The window is sized after show(). Integer division runs first: a 1080-pixel
                // screen gives 1080/5 = 216, times 4 = 864, and a 1084-pixel screen also gives
                // 864.
                homeSettingBtnListDialog.getWindow().setLayout(ScreenUtils.getScreenWidth(getActivity()) / 5 * 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                homeSettingBtnListDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                break;
            }
            case R.id.iv_ai_expend: {
                intent.setClass(getActivity(), WebHelperActivity.class);
                // The stored AI URL must already carry a query string, because the token and
                // timestamp are appended with & rather than ?. The date is a 14-digit stamp from
                // year down to second, taken at tap time.
                intent.putExtra("url", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.AIUrl, "") + "&T=" + MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.TOKEN, "") + "&date=" + DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyyMMddHHmmss"));
                intent.putExtra("title", getString(R.string.tips_176));
                startActivity(intent);
                break;
            }

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Success is signalled by result code 1, not Activity.RESULT_OK (-1), so the picker and
        // scanner must finish with 1. Any other code leaves state unchanged.
        if (requestCode == REQUEST_CK) {
            if (resultCode == 1) {
                // The picked name and id replace title's text and tag, including the initial -1,
                // and the counters then reload for that warehouse.
                title.setText(data.getStringExtra("ckmc"));
                title.setTag(data.getStringExtra("id"));
                loadData();
            }

        } else if (requestCode == REQUEST_SCAN) {
            if (resultCode == 1) {
                Intent intent = new Intent();
                intent.putExtra("type", 3);
                // The scanned code tm goes to HpListActivity with type 3 and ckid -1, the same
                // value title holds for all warehouses, rather than the current pick.
                intent.putExtra("ckid", -1);
                intent.putExtra("tm", data.getStringExtra("tm"));
                intent.setClass(getActivity(), HpListActivity.class);
                startActivity(intent);
            }
        }

    }


    /**
     * 获取不同仓库下的商品库存
     */
    private void loadData() {
        // 仓库待执行信息、库存预警信息
        OkhttpManager.getAsyn(getActivity(), UrlHelper.getWebUrl() + "api/App/indexsummmarymsl", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Callbacks can run after the host activity is gone; the guard returns before any
                // view is touched. Otherwise the loading and refresh indicators are stopped on
                // every outcome so pull-to-refresh does not hang.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                hideLoading();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String result) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                hideLoading();
                refreshLayout.finishRefresh();
                try {
                    Log.v("result", result);
                    JSONObject jsonObject = new JSONObject(result);
                    // A false status carries a server message shown through tips. A missing key or
                    // non-JSON text raises JSONException, which shows the parsing tip instead.
                    boolean status = jsonObject.getBoolean("status");
                    if (status) {
                        JSONObject resdata = jsonObject.getJSONObject("resData");
                        // waithandelmsl feeds the pending tile and waringmsl the low-stock tile,
                        // with "-" given to DataValueHelper.getDataValue as its fallback.
                        tvNumTodayChange.setText(DataValueHelper.getDataValue(resdata.getInt("waithandelmsl"), "-"));
                        tvNumUnderstock.setText(DataValueHelper.getDataValue(resdata.getInt("waringmsl"), "-"));
                    } else {
                        tips(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }

            }

            @Override
            public void onFailure(Response response, int code) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                hideLoading();
                refreshLayout.finishRefresh();
            }
        }, new OkhttpManager.Param("ckid", DocumentHelper.getIdFromTextView(title)));

        // 我的驳回单据信息
        OkhttpManager.getAsyn(getActivity(), UrlHelper.getWebUrl() + "api/Index/querymyrejectdoc", new OkhttpManager.StringCallback() {
            // This request sends no ckid, so the rejected strip is not tied to the selected
            // warehouse. Both failure callbacks are empty, leaving the strip as it was last shown.
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(String result) {
                try {
                    Log.v("result", result);
                    JSONObject jsonObject = new JSONObject(result);
                    boolean status = jsonObject.getBoolean("status");
                    if (status) {
                        JSONObject resData = jsonObject.getJSONObject("resData");
                        List<String> rejectDescriptions = new ArrayList<>();
                        // Seven document kinds are checked in a fixed order, and a kind adds its
                        // description only when its count, read with default 0, is above 0. Keys
                        // are case-sensitive: the requirement count key is camel-case and its
                        // description key lower-case. Example: counts of 2 inbound and 1 sales
                        // give two marquee lines, inbound first.
                        if (DataValueHelper.getDataValueByJsonObjectInt(resData, "rkrejectmsl", 0) > 0) {
                            rejectDescriptions.add(DataValueHelper.getDataValue(resData.get("rkrejectdescribe"), ""));
                        }
                        if (DataValueHelper.getDataValueByJsonObjectInt(resData, "ckrejectmsl", 0) > 0) {
                            rejectDescriptions.add(DataValueHelper.getDataValue(resData.get("ckrejectdescribe"), ""));
                        }
                        if (DataValueHelper.getDataValueByJsonObjectInt(resData, "transmrejectmsl", 0) > 0) {
                            rejectDescriptions.add(DataValueHelper.getDataValue(resData.get("transmrejectdescribe"), ""));
                        }
                        if (DataValueHelper.getDataValueByJsonObjectInt(resData, "cgrejectmsl", 0) > 0) {
                            rejectDescriptions.add(DataValueHelper.getDataValue(resData.get("cgrejectdescribe"), ""));
                        }
                        if (DataValueHelper.getDataValueByJsonObjectInt(resData, "salerejectmsl", 0) > 0) {
                            rejectDescriptions.add(DataValueHelper.getDataValue(resData.get("salerejectdescribe"), ""));
                        }
                        if (DataValueHelper.getDataValueByJsonObjectInt(resData, "lyrejectmsl", 0) > 0) {
                            rejectDescriptions.add(DataValueHelper.getDataValue(resData.get("lyrejectdescribe"), ""));
                        }
                        if (DataValueHelper.getDataValueByJsonObjectInt(resData, "purRequireRejectMsl", 0) > 0) {
                            rejectDescriptions.add(DataValueHelper.getDataValue(resData.get("purrequiredescribe"), ""));
                        }
                        // With no rejected documents the tile is hidden. Otherwise the marquee
                        // restarts on the new list, each line sliding in from the bottom and out
                        // the top.
                        if (rejectDescriptions.isEmpty() || rejectDescriptions.size() == 0) {
                            layoutMyreject.setVisibility(View.GONE);
                        } else {
                            layoutMyreject.setVisibility(View.VISIBLE);
                            marqueeView.startWithList(rejectDescriptions, R.anim.anim_bottom_in, R.anim.anim_top_out);
                        }
                    } else {
                        tips(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Response response, int code) {

            }
        });


        // Sent only when the transaction feature is on, matching the reminder tile visibility set
        // in onCreateView.
        if (RightsHelper.isStartTranstion()) {
            OkhttpManager.getAsyn(getActivity(), UrlHelper.getWebUrl() + "api/NewTransactionPush/gettransactiontodayinfo", new OkhttpManager.StringCallback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    hideLoading();
                    refreshLayout.finishRefresh();

                }

                @Override
                public void onResponse(String response) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    hideLoading();
                    refreshLayout.finishRefresh();
                    try {
                        Log.v("result", response);
                        JSONObject jsonObject = new JSONObject(response);
                        boolean status = jsonObject.getBoolean("status");
                        if (status) {
                            JSONObject resdata = jsonObject.getJSONObject("resData");

                            // todayNum and waitHandleNum fill the reminder tile, with "0" as the
                            // fallback here rather than the "-" used by the summary tiles.
                            tvRemindNumToday.setText(DataValueHelper.getDataValue(resdata.getInt("todayNum"), "0"));
                            tvRemindNumPendingHandle.setText(DataValueHelper.getDataValue(resdata.getInt("waitHandleNum"), "0"));

                        } else {
                            tips(jsonObject.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        tips(R.string.tip_parsing_abnormality);
                    }
                }

                @Override
                public void onFailure(Response response, int code) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    hideLoading();
                    refreshLayout.finishRefresh();
                }
            });
        }

    }

}
