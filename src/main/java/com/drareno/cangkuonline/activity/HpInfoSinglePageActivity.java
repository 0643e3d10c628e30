/*
 * Shows one record's detail page, keyed by the "id" intent extra, by firing independent
 * OkhttpManager requests and filling the bound views in each callback. init() is the single
 * refresh path, called from onCreate, pull-to-refresh and ObjectHpIsChange events posted by other
 * screens. hpinfoJsonObject is written only by loadHpInfoData and feeds the detail sheet, the
 * bottom action buttons, box packing and the warning links, so those use whatever that request
 * last returned. Box packing round-trips through a scan screen and a warehouse picker via
 * onActivityResult; image preview and sharing use PictureSelector and a background download task.
 */
package com.drareno.cangkuonline.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.BatchSimpleListAdapter;
import com.drareno.cangkuonline.adapter.DocDjAdapter;
import com.drareno.cangkuonline.adapter.HpMovedAdapter;
import com.drareno.cangkuonline.adapter.HpMovedOrderListAdapter;
import com.drareno.cangkuonline.adapter.HpOrderMovedAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.GridSpanDecoration;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.adapter.KcListAdapter;
import com.drareno.cangkuonline.adapter.PicDjAdapter;
import com.drareno.cangkuonline.adapter.ViewPagerFragmentAdapter;
import com.drareno.cangkuonline.custom.CustomHorizontalBubbleAttachPopup;
import com.drareno.cangkuonline.custom.CustomScanNewActivity;
import com.drareno.cangkuonline.dialog.BoxPackDialog;
import com.drareno.cangkuonline.dialog.BoxWholeStorageDialog;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.dialog.TipsCheckBoxDialog;
import com.drareno.cangkuonline.entity.BatchItem;
import com.drareno.cangkuonline.entity.ConvertHelper;
import com.drareno.cangkuonline.entity.CostpriceBannerItem;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.entity.DocDjItem;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.entity.HpMovedItem;
import com.drareno.cangkuonline.entity.HpOrderMovedItem;
import com.drareno.cangkuonline.entity.StockItem;
import com.drareno.cangkuonline.eventbusBean.ObjectHpIsChange;
import com.drareno.cangkuonline.fragment.ImgFragment;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.FileHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.ShareHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.pdf.utils.ScreenUtil;
import com.drareno.cangkuonline.utils.CommonUtils;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.utils.GlideEngine;
import com.drareno.cangkuonline.utils.ItemDetailUtils;
import com.drareno.cangkuonline.utils.JldwUtils;
import com.drareno.cangkuonline.utils.PathConstant;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.kyleduo.switchbutton.SwitchButton;
import com.luck.picture.lib.PictureSelectorPreviewFragment;
import com.luck.picture.lib.basic.IBridgeViewLifecycle;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DensityUtil;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Depends on BaseActivity for members it uses but does not declare here: tips, showLoading and
 * hideLoading, dialogWindow and dialogWindowCenter, showAlertDialog, mContext, colorId, and the
 * precision values numPoint, jePoint and djPoint that set the decimals of every formatted
 * quantity, amount and price on this screen.
 */
public class HpInfoSinglePageActivity extends BaseActivity {
    @BindView(R.id.bt_back)
    ImageButton btBack;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.layout_forewarm)
    LinearLayout layoutForewarm;
    @BindView(R.id.tv_forewarm_amount)
    TextView tvForewarmAmount;
    @BindView(R.id.layout_bomList)
    LinearLayout layoutBomList;
    @BindView(R.id.tv_bom)
    TextView tvBom;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.layout_costprice)
    LinearLayout layoutCostprice;
    @BindView(R.id.doclist)
    RecyclerView doclist;
    @BindView(R.id.imglist)
    RecyclerView imglist;
    @BindView(R.id.layout_img_doc)
    LinearLayout layoutImgDoc;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.gz_labels)
    LabelsView gzLabels;
    @BindView(R.id.layout_canusekc)
    LinearLayout layoutCanusekc;
    @BindView(R.id.bt_setting_kc_limit)
    TextView btSettingKcLimit;
    @BindView(R.id.bt_more_hpmoved)
    TextView btMoreHpmoved;
    @BindView(R.id.bt_tips_gz)
    TextView btTipsGz;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.layout_img)
    RelativeLayout layoutImg;
    @BindView(R.id.tv_hpmc)
    TextView tvHpmc;
    @BindView(R.id.tv_ggxh)
    TextView tvGgxh;
    @BindView(R.id.tv_bm_main)
    TextView tvBmMain;
    @BindView(R.id.tv_hpbm)
    TextView tvHpbm;
    @BindView(R.id.tv_tm)
    TextView tvTm;
    @BindView(R.id.tv_lb)
    TextView tvLb;
    @BindView(R.id.tv_purchasing)
    TextView tvPurchasing;
    @BindView(R.id.tv_sccs)
    TextView tvSccs;
    @BindView(R.id.tv_dailingyong)
    TextView tvDailingyong;
    @BindView(R.id.bt_print)
    ImageButton btPrint;
    @BindView(R.id.bt_mod)
    ImageButton btMod;
    @BindView(R.id.bt_del)
    ImageButton btDel;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.layout_gz)
    LinearLayout layoutGz;
    @BindView(R.id.tv_gz_kc)
    TextView tvGzKc;
    @BindView(R.id.tv_gz_kcje)
    TextView tvGzKcje;
    @BindView(R.id.tv_gz_usingNum)
    TextView tvGzUsingNum;
    @BindView(R.id.tv_gz_total_num)
    TextView tvGzTotalNum;
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;
    @BindView(R.id.tips_bignum)
    TextView tipsBignum;
    @BindView(R.id.bt_close_tips_bignum)
    ImageButton btCloseTipsBignum;
    @BindView(R.id.tv_rknum)
    TextView tvRknum;
    @BindView(R.id.tv_cknum)
    TextView tvCknum;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_name_hpbm)
    TextView tvNameHpbm;
    @BindView(R.id.tv_name_hplb)
    TextView tvNameHplb;
    @BindView(R.id.bt_1)
    Button bt1;
    @BindView(R.id.bt_2)
    Button bt2;
    @BindView(R.id.bt_3)
    Button bt3;
    @BindView(R.id.bt_op_more)
    TextView btOpMore;
    @BindView(R.id.bt_copy)
    ImageButton btCopy;
    @BindView(R.id.image_none)
    ImageView imageNone;
    @BindView(R.id.list_moved)
    RecyclerView listMoved;
    @BindView(R.id.bt_more_hpinfo)
    TextView btMoreHpinfo;
    @BindView(R.id.list_batch)
    RecyclerView listBatch;
    @BindView(R.id.tv_tips_more_batch)
    TextView tvTipsMoreBatch;
    @BindView(R.id.layout_batch_stock)
    LinearLayout layoutBatchStock;
    @BindView(R.id.layout_moved_cg)
    LinearLayout layoutMovedCg;
    @BindView(R.id.layout_moved_xs)
    LinearLayout layoutMovedXs;
    @BindView(R.id.layout_moved_ly)
    LinearLayout layoutMovedLy;
    @BindView(R.id.bt_more_costprice)
    TextView btMoreCostprice;
    @BindView(R.id.tv_unshipped)
    TextView tvUnshipped;
    @BindView(R.id.tag_batch)
    TextView tagBatch;
    @BindView(R.id.layout_moved_chu_ru)
    LinearLayout layoutMovedChuRu;
    @BindView(R.id.layout_moved_order)
    LinearLayout layoutMovedOrder;
    @BindView(R.id.list_moved_order)
    RecyclerView listMovedOrder;
    @BindView(R.id.radio_moved_chu_ru)
    RadioButton radioMovedChuRu;
    @BindView(R.id.radio_moved_order)
    RadioButton radioMovedOrder;
    @BindView(R.id.radio_group_moved)
    RadioGroup radioGroupMoved;
    @BindView(R.id.tv_tips_more_moved)
    TextView tvTipsMoreMoved;
    @BindView(R.id.tv_tips_more_moved_order)
    TextView tvTipsMoreMovedOrder;
    @BindView(R.id.tv_tips_none_moved_order)
    TextView tvTipsNoneMovedOrder;
    @BindView(R.id.tv_zje)
    TextView tvZje;
    @BindView(R.id.layout_zje)
    LinearLayout layoutZje;
    @BindView(R.id.tv_tips_none_moved)
    TextView tvTipsNoneMoved;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_1)
    TextView tv1;

    /**
     * Kept so initViewPager can hand the support FragmentManager to ViewPagerFragmentAdapter each
     * time the image pages are rebuilt.
     */
    private FragmentManager mFragmentManager;

    /**
     * Application-wide preferences, read for the account flags in the delete flow, the first-copy
     * prompt and the detail-sheet price switches; a few places read MyApplication's preferences
     * directly instead of this field.
     */
    private SharedPreferences mSharedPreferences;

    /**
     * One ImgFragment per image URL from the last loadHpInfoData response; cleared and refilled
     * together with images so the pager page index and the full-screen preview index point at the
     * same picture.
     */
    List<Fragment> mFragmentList = new ArrayList<>();

    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    private KcListAdapter kcListAdapter;

    /**
     * Raw "id" extra kept as a string. Several requests and intents run it through
     * Integer.parseInt, so it must be a decimal integer string; others send the string itself.
     */
    private String hpid;
    /**
     * Page size for both movement lists and the threshold for their 'more' links: a total of 8
     * against 5 shows five rows plus the link, a total of 5 shows no link.
     */
    private final int MOVED_SIZE = 5;
    /**
     * Page size for the per-warehouse stock request and the threshold that shows tvTipsMoreKcinfo.
     */
    private final int KC_SIZE = 5;
    /**
     * Page size sent with the batch distribution request, which always asks for page 1.
     */
    private final int BATCH_SIZE = 5;
    /**
     * Adapter for the in/out movement list listMoved; created in initRecleView and refilled by
     * loadDataHpMoved on every refresh.
     */
    private HpMovedAdapter adapter;
    /**
     * Adapter for the order movement list; refilled by loadDataHpOrderMoved when that tab is
     * selected or when init runs with the tab visible and checked.
     */
    private HpOrderMovedAdapter adapterOrder;
    @BindView(R.id.list_kc)
    RecyclerView listKc;
    @BindView(R.id.layout_normal)
    LinearLayout layoutNormal;
    @BindView(R.id.tv_kc)
    TextView tvKc;
    @BindView(R.id.tv_canusekc)
    TextView tvCanusekc;
    @BindView(R.id.tv_tips_more_kcinfo)
    TextView tvTipsMoreKcinfo;
    @BindView(R.id.tv_tips_kc_empty)
    TextView tvTipsKcEmpty;
    @BindView(R.id.tv_kc_table_kcje)
    TextView tvKcTableKcje;
    /**
     * Adapter for the batch list; filled only when loadDataBatchInfo gets a positive total.
     */
    private BatchSimpleListAdapter batchSimpleListAdapter;

    /**
     * Last "data" object from appsinglehpquery, null until the first successful response and never
     * cleared after. Readers guard differently: openByButtonLabel and submitBoxPack return early
     * on null, the detail sheet leaves its list empty.
     */
    private JSONObject hpinfoJsonObject;
    /**
     * Current box-packing dialog, kept so onActivityResult and the box lookup callbacks can push a
     * scanned box number or chosen warehouse into it; each showBoxPackDialog replaces it with a
     * new one.
     */
    private BoxPackDialog boxPackDialog;
    /**
     * Request codes that onActivityResult uses to tell a box-number scan apart from a warehouse
     * pick started from the packing dialog.
     */
    private static final int REQUEST_BOX_NO_SCAN = 10031;
    private static final int REQUEST_BOX_CK = 10032;
    //查看图片列表
    private ArrayList<LocalMedia> images = new ArrayList<>();

    /**
     * Wires views, listeners, rights-based visibility and adapters before calling init, because
     * the response callbacks write into adapters that initRecleView and initKcListRecleView
     * create.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colorId = R.color.white;
        setContentView(R.layout.activity_hp_info_single_page);
        // Must run before any bound field is used below; the EventBus registration right after it
        // is paired with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Field captions come from the custom configuration, falling back to the packaged string,
        // and get a trailing colon; jsonToListHpInfo uses the same lookup so sheet and header
        // agree.
        tvNameHpbm.setText(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_HPBM, getResources().getString(R.string.hpmb)) + ":");
        tvNameHplb.setText(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_HPLB, getResources().getString(R.string.hplb)) + ":");
        // Switching tabs swaps the two list containers and reloads the first page of the newly
        // selected tab every time, so each switch sends a fresh request.
        radioGroupMoved.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_moved_chu_ru:
                        layoutMovedChuRu.setVisibility(View.VISIBLE);
                        layoutMovedOrder.setVisibility(View.GONE);
                        loadDataHpMoved();
                        break;
                    case R.id.radio_moved_order:
                        layoutMovedChuRu.setVisibility(View.GONE);
                        layoutMovedOrder.setVisibility(View.VISIBLE);
                        loadDataHpOrderMoved();
                        break;
                }
            }
        });

        // Any marquee line opens the same bundled web page for warnings, the same target as
        // tapping layout_forewarm; hpid is parsed to int and isBatchCode is read from
        // hpinfoJsonObject as it stands at tap time, with false as the fallback.
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                Intent intent = new Intent();
                intent.putExtra("url", "file:///android_asset/kw/index.html#/pageD/warnInfo/warnInfo");
                intent.setClass(HpInfoSinglePageActivity.this, WebHelperActivity.class);
                intent.putExtra("id", Integer.parseInt(hpid));
                intent.putExtra("isShowTop", false);
                intent.putExtra("isBatchCode", DataValueHelper.getDataValueByJsonObjectBoolean(hpinfoJsonObject,"isStartBatch",false));
                startActivity(intent);
            }
        });
        mSharedPreferences = MyApplication.getInstance().getSharedPreferences();
        // Rights gate each header action: copy needs hp_addedit, modify and the stock-limit
        // setting need hp_edit, delete needs hp_del. Taps on the shown buttons recheck some of
        // these in onViewClicked.
        if (!RightsHelper.isHaveRight(RightsHelper.hp_addedit)) {
            btCopy.setVisibility(View.GONE);
        }
        if (!RightsHelper.isHaveRight(RightsHelper.hp_edit)) {
            btMod.setVisibility(View.GONE);
            btSettingKcLimit.setVisibility(View.GONE);
        }
        if (!RightsHelper.isHaveRight(RightsHelper.hp_del)) {
            btDel.setVisibility(View.GONE);
        }
        if (!RightsHelper.isStartCanUseStock()) {
            //是否隐藏可用库存字段
            layoutCanusekc.setVisibility(View.GONE);
        }
        // With purchase, sales and recipient modules all off, the tab group becomes INVISIBLE,
        // which keeps its space, rather than GONE; otherwise each module's counter block shows
        // only when its own module is on.
        if (!RightsHelper.IsOpenPurchase() && !RightsHelper.IsOpenSales() && !RightsHelper.IsOpenRecipient()) {
            radioGroupMoved.setVisibility(View.INVISIBLE);
        } else {
            radioGroupMoved.setVisibility(View.VISIBLE);
            layoutMovedCg.setVisibility(RightsHelper.IsOpenPurchase() ? View.VISIBLE : View.GONE);
            layoutMovedXs.setVisibility(RightsHelper.IsOpenSales() ? View.VISIBLE : View.GONE);
            layoutMovedLy.setVisibility(RightsHelper.IsOpenRecipient() ? View.VISIBLE : View.GONE);
        }
        // Without the cost-view right, or whenever IsManageMsl is true, both the total amount
        // block and the amount column header of the stock table are hidden.
        if (!RightsHelper.isHaveRight(RightsHelper.system_cw_hp_view) || RightsHelper.IsManageMsl()) {
            //没有看价权限传过来true
            layoutZje.setVisibility(View.GONE);
            tvKcTableKcje.setVisibility(View.GONE);
        }
        //当有批号权限，并且设置里面显示批号的时候，可显示
        layoutBatchStock.setVisibility(RightsHelper.isBatchNo() ? View.VISIBLE : View.GONE);

        mFragmentManager = getSupportFragmentManager();


        // Read once before init, so every request on this screen, including each pull-to-refresh,
        // carries the same value.
        hpid = getIntent().getStringExtra("id");
        // Only pull-down refresh is used. loadHpInfoData calls finishRefresh on every outcome, so
        // the spinner stops with that request even while the other loads are still running.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                init();
            }
        });

        // Each banner page shows three name/value pairs from one CostpriceBannerItem; a missing
        // value is replaced by "--" before subZeroAndDot formats it.
        banner.setAdapter(new BGABanner.Adapter<LinearLayout, CostpriceBannerItem>() {
            @Override
            public void fillBannerItem(BGABanner banner, LinearLayout itemView, CostpriceBannerItem model, int position) {
                TextView tv_name1, tv_name2, tv_name3, tv_value1, tv_value2, tv_value3;
                tv_name1 = itemView.findViewById(R.id.tv_name1);
                tv_name2 = itemView.findViewById(R.id.tv_name2);
                tv_name3 = itemView.findViewById(R.id.tv_name3);
                tv_value1 = itemView.findViewById(R.id.tv_value1);
                tv_value2 = itemView.findViewById(R.id.tv_value2);
                tv_value3 = itemView.findViewById(R.id.tv_value3);
                tv_name1.setText(model.getName1());
                tv_name2.setText(model.getName2());
                tv_name3.setText(model.getName3());
                // The same fallback and formatting is applied to all three values, so the first
                // page and the second page look alike even when some figures are absent.
                tv_value1.setText(DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValue(model.getValue1(), "--")));
                tv_value2.setText(DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValue(model.getValue2(), "--")));
                tv_value3.setText(DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValue(model.getValue3(), "--")));
            }
        });
        // Adapters must exist before init, since any response may arrive and call setNewInstance
        // or setNewData on them.
        initRecleView();
        initKcListRecleView();
        // Bottom buttons are built once here from the current rights; refreshing with init does
        // not rebuild them.
        initBottomButton();
        init();
    }

    /**
     * Delivered on the main thread, so init and the view updates it triggers run safely on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectHpIsChange objectHpIsChange) {
        if (objectHpIsChange.getFlag()) {
            // An event whose activity name equals this class's simple name was posted by stopHp on
            // this screen, which then finishes, so reloading is skipped; any other name, or a null
            // one read as "", triggers a full reload.
            if(!DataValueHelper.getDataValue(objectHpIsChange.getActivityName(),"").equals("HpInfoSinglePageActivity")){
                //如果操作是从这个页面发起的，在操作的时候处理就行了，不用请求该页面接口
                init();
            }
        }
    }

    /**
     * Fires all loads at once with no ordering between them; each callback updates only its own
     * views, so they may finish in any order. Only loadHpInfoData stops the refresh spinner.
     */
    private void init() {
        loadHpInfoData();
        loadDataKcInfo();
        loadDataHpMoved();
        // The order tab reloads only when it is on screen and selected, whereas the in/out list
        // above reloads regardless of which tab is selected.
        if (radioMovedOrder.isShown() && radioMovedOrder.isChecked()) {
            loadDataHpOrderMoved();
        }
        loadDataKcMovedInfo();
        loadAttachmentData();
        loadBomData();
        // Warnings and cost figures are fetched only when the IsNew preference is true; otherwise
        // their blocks keep whatever visibility they already have.
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsNew, false)) {
            loadOtherData();
        }
        if (RightsHelper.isBatchNo()) {
            //没有批号权限则不再查询批号信息
            loadDataBatchInfo();
        }
    }

    /**
     *
     * @return 底部按钮
     * 会显示前三个按钮，列表里面超过三个的按钮放到更多里面
     */
    private List<String> getBtnStrList() {
        // Label order decides placement: the first three labels go to bt1..bt3 and the rest into
        // the 'more' popup. openByButtonLabel matches labels again by text, so each string added
        // here needs a branch there. Example: box, inbound, outbound and ly rights give bt1 box,
        // bt2 inbound, bt3 outbound and ly under 'more'.
        List<String> list = new ArrayList<>();
        // Box packing needs both the box module and the boxing_operate right, and when present it
        // always takes the first button.
        if(RightsHelper.IsBox()&&RightsHelper.isHaveRight(RightsHelper.boxing_operate)){
            list.add(getResources().getString(R.string.box_record_pack));
        }
        if (RightsHelper.isHaveRight(RightsHelper.dj_rk_add)) {
            //单据入库权限
            list.add(getResources().getString(R.string.inbound));
        }
        if (RightsHelper.isHaveRight(RightsHelper.dj_ck_add)) {
            //单据出库权限
            list.add(getResources().getString(R.string.outbound));
        }
        if (RightsHelper.IsOpenRecipient() && RightsHelper.isHaveRight(RightsHelper.dd_ly_add)) {
            //单据领用权限
            list.add(getResources().getString(R.string.ly));
        }
        if (RightsHelper.IsOpenSales() && RightsHelper.isHaveRight(RightsHelper.dd_xs_add)) {
            //单据销售权限
            list.add(getResources().getString(R.string.sales));
        }
        if (RightsHelper.IsOpenPurchase() && RightsHelper.isHaveRight(RightsHelper.dd_cg_add)) {
            //单据采购权限
            list.add(getResources().getString(R.string.purchase));
        }
        return list;
    }
    /**
     * 添加底部按钮
     */
    private void initBottomButton() {
        // With 0 labels all three buttons are hidden; with 2 labels bt1 and bt2 show and bt3 is
        // hidden.
        List<String> list = getBtnStrList();
        if (list.size() > 0) {
            bt1.setText(list.get(0));
            bt1.setVisibility(View.VISIBLE);
        } else {
            bt1.setVisibility(View.GONE);
        }
        if (list.size() > 1) {
            bt2.setText(list.get(1));
            bt2.setVisibility(View.VISIBLE);
        } else {
            bt2.setVisibility(View.GONE);
        }
        if (list.size() > 2) {
            bt3.setText(list.get(2));
            bt3.setVisibility(View.VISIBLE);
        } else {
            bt3.setVisibility(View.GONE);
        }
        // With more than three labels the 'more' button keeps the visibility the layout gives it;
        // its click handler recomputes the list and hides itself if three or fewer remain.
        if (list.size() <= 3) {
            //底部只有3个按钮，没有更多按钮则隐藏
            btOpMore.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the main record and its image list for hpid, stores the record in hpinfoJsonObject,
     * fills the header fields and rebuilds the image pager.
     */
    private void loadHpInfoData() {
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Item/appsinglehpquery", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response call, int code) {
                hideLoading();
                // finishRefresh in all three callbacks ends the pull-to-refresh animation no
                // matter how this request ends.
                refreshLayout.finishRefresh();
                tips("服务器异常-" + code + ":" + call.toString());
            }

            @Override
            public void onFailure(Request call, final IOException e) {
                Log.v("rusult_Failure-------:", call.toString());
                hideLoading();
                refreshLayout.finishRefresh();
                tips("服务器异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                hideLoading();
                refreshLayout.finishRefresh();
                try {
                    JSONObject object = new JSONObject(response);
                    // A false status shows a generic data tip but leaves hpinfoJsonObject
                    // untouched, so the previously loaded record stays in use by buttons and
                    // sheets.
                    if (object.getBoolean("status")) {
                        JSONObject resData = object.getJSONObject("resData");
                        hpinfoJsonObject = resData.getJSONObject("data");
                        // JSONObject.get throws JSONException for an absent key, so a missing
                        // HPMC, GGXH, HPBM, HPTBM, LBS or SCCS skips the rest of this block,
                        // images included, and shows the parse tip.
                        tvHpmc.setText(DataValueHelper.getDataValue(hpinfoJsonObject.get("HPMC"), ""));
                        // The batch tag needs both the batch right and the record's isStartBatch
                        // flag, with false assumed when the flag is absent.
                        tagBatch.setVisibility(RightsHelper.isBatchNo()&&DataValueHelper.getDataValueByJsonObjectBoolean(hpinfoJsonObject, "isStartBatch", false)?View.VISIBLE:View.GONE);
                        String gxxh = DataValueHelper.getDataValue(hpinfoJsonObject.get("GGXH"), "");
                        tvGgxh.setText(gxxh);
                        tvGgxh.setVisibility(TextUtils.isEmpty(gxxh) ? View.GONE : View.VISIBLE);
                        tvBmMain.setText(DataValueHelper.getDataValue(hpinfoJsonObject.get("HPBM"), ""));
                        tvHpbm.setText(DataValueHelper.getDataValue(hpinfoJsonObject.get("HPBM"), ""));
                        tvTm.setText(DataValueHelper.getDataValue(hpinfoJsonObject.get("HPTBM"), ""));
                        tvLb.setText(DataValueHelper.getDataValue(hpinfoJsonObject.get("LBS"), ""));
                        tvSccs.setText(DataValueHelper.getDataValue(hpinfoJsonObject.get("SCCS"), ""));
                        if (tvGgxh.getText().toString().equals("")) {
                            tvGgxh.setVisibility(View.GONE);
                        }
                        //物品默认显示在，启用大单位字段，"计量单位2"、“大单位”字段有值，显示给提示
                        if (!TextUtils.isEmpty(DataValueHelper.getDataValue(hpinfoJsonObject.get("JLDW2"), "")) && !TextUtils.isEmpty(DataValueHelper.getDataValue(hpinfoJsonObject.get("BigNum"), ""))) {
                            // Shown only when both JLDW2 and BigNum are non-empty; this block
                            // never hides it, so once shown it stays until bt_close_tips_bignum is
                            // tapped.
                            tipsBignum.setVisibility(View.VISIBLE);
                            btCloseTipsBignum.setVisibility(View.VISIBLE);
                        }

                        //加载图片
                        JSONObject objImgInfo = resData.getJSONObject("imageInfos");
                        // getJSONObject and getJSONArray throw if imageInfos or rows is missing,
                        // which happens before the clear below, so the previous pages stay in
                        // place.
                        JSONArray jsonarray = objImgInfo.getJSONArray("rows");
                        // Both lists are cleared first so a refresh replaces the pages instead of
                        // appending to them.
                        mFragmentList.clear();
                        images.clear();
                        for (int jj = 0; jj < jsonarray.length(); jj++) {
                            // The full URL is the ImgServer preference followed directly by
                            // imageURL, with no separator added; the document click handler in
                            // initRecleView inserts a "/" between them instead.
                            String imgurl = MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + jsonarray.getJSONObject(jj).getString("imageURL");
                            mFragmentList.add(ImgFragment.newInstance(imgurl));
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(imgurl);
                            images.add(localMedia);
                        }
                        // Called on every successful load, so the pager adapter and counter are
                        // rebuilt on each refresh.
                        initViewPager();

                    } else {
                        tips(R.string.tip_data_abnormality);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("hpid", hpid));
    }

    /**
     * Fetches the warning list and cost statistics for hpid; init calls it only when the IsNew
     * preference is set.
     */
    private void loadOtherData() {
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/App/hpearlywarningandhpcbzjstatistics", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response call, int code) {
                tips("服务器异常-" + code + ":" + call.toString());
                hideLoading();
            }

            @Override
            public void onFailure(Request call, final IOException e) {
                hideLoading();
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                hideLoading();
                try {
                    Log.v("result", response);
                    Gson gson = new Gson();
                    JSONObject object = new JSONObject(response);
                    boolean isok = object.getBoolean("status");
                    if (isok) {
                        JSONObject resData = object.getJSONObject("resData");
                        // isNull is checked first so an absent or null iswhowcbzj hides the cost
                        // block instead of making getBoolean throw.
                        if (!resData.isNull("iswhowcbzj") && resData.getBoolean("iswhowcbzj")) {
                            //是否显示成本
                            layoutCostprice.setVisibility(View.VISIBLE);
                            JSONObject hpcbzjinfo = resData.getJSONObject("hpcbzjinfo");
                            List<CostpriceBannerItem> bannerItemList = new ArrayList<>();
                            // Six figures are split into two banner pages of three: average, last
                            // and one-month high on the first; one-month low, three-month high and
                            // three-month low on the second, each with its caption from resources.
                            CostpriceBannerItem costpriceBannerItem = new CostpriceBannerItem(
                                    getResources().getString(R.string.costprice_average),
                                    getResources().getString(R.string.costprice_last),
                                    getResources().getString(R.string.costprice_lastmonth_max),
                                    DataValueHelper.getDataValueByJsonObjectFromDecimal(hpcbzjinfo, "avgcbj"),
                                    DataValueHelper.getDataValueByJsonObjectFromDecimal(hpcbzjinfo, "recentrkcbj"),
                                    DataValueHelper.getDataValueByJsonObjectFromDecimal(hpcbzjinfo, "onemonthheightcbj")
                            );
                            CostpriceBannerItem costpriceBannerItem1 = new CostpriceBannerItem(
                                    getResources().getString(R.string.costprice_lastmonth_min),
                                    getResources().getString(R.string.costprice_lastthreemonth_max),
                                    getResources().getString(R.string.costprice_lastthreemonth_min),
                                    DataValueHelper.getDataValueByJsonObjectFromDecimal(hpcbzjinfo, "onemonthlowcbj"),
                                    DataValueHelper.getDataValueByJsonObjectFromDecimal(hpcbzjinfo, "threemonthheightcbj"),
                                    DataValueHelper.getDataValueByJsonObjectFromDecimal(hpcbzjinfo, "threemonthlowcbj")
                            );
                            bannerItemList.add(costpriceBannerItem);
                            bannerItemList.add(costpriceBannerItem1);
                            banner.setData(R.layout.item_banner_costprice, bannerItemList, null);
                        } else {
                            //默认隐藏成本
                            layoutCostprice.setVisibility(View.GONE);
                        }
                        //报警提示
                        JSONArray jsonarray = resData.getJSONArray("waringinfos");
                        // Each warning string becomes one marquee line and the badge shows their
                        // count, e.g. three warnings give three lines and "3"; an empty array
                        // hides the block.
                        if (jsonarray != null && jsonarray.length() > 0) {
                            layoutForewarm.setVisibility(View.VISIBLE);
                            List<String> mlist = new ArrayList<>();
                            for (int i = 0; i < jsonarray.length(); i++) {
                                mlist.add(jsonarray.getString(i));
                            }
                            marqueeView.startWithList(mlist, R.anim.anim_bottom_in,R.anim.anim_top_out);
                            tvForewarmAmount.setText(String.valueOf(jsonarray.length()));
                        } else {
                            layoutForewarm.setVisibility(View.GONE);
                        }
                    } else {
                        tips(object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("hpid", hpid));
    }

    /**
     * Loads the attachments for hpid with type 7 and splits them by file name into an image grid
     * and a document list.
     */
    private void loadAttachmentData() {
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Item/gethpimg", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response call, int code) {
                tips("服务器异常-" + code + ":" + call.toString());
                hideLoading();
            }

            @Override
            public void onFailure(Request call, final IOException e) {
                hideLoading();
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                hideLoading();
                try {
                    Log.v("result", response);
                    Gson gson = new Gson();
                    JSONObject object = new JSONObject(response);
                    boolean isok = object.getBoolean("status");
                    if (isok) {
                        JSONObject resData = object.getJSONObject("resData");
                        // rows is read as text and reparsed with Gson's JsonParser so each element
                        // can be mapped to a DocDjItem.
                        JsonArray array = new JsonParser().parse(resData.getString("rows")).getAsJsonArray();
                        List<DocDjItem> itemList = new ArrayList<>();
                        List<DocDjItem> itemListImg = new ArrayList<>();
                        for (JsonElement one : array) {
                            DocDjItem item = new Gson().fromJson(one, new TypeToken<DocDjItem>() {
                            }.getType());
                            // FileHelper.isImage on the file name alone decides which list an
                            // attachment joins.
                            if (FileHelper.isImage(item.getFileName())) {
                                itemListImg.add(item);
                            } else {
                                itemList.add(item);
                            }
                        }
                        // Both adapters get fresh lists on every load, so a category that became
                        // empty is cleared too.
                        picAdapter.setNewInstance(itemListImg);
                        docAdapter.setNewInstance(itemList);
                        // The outer block shows when any attachment exists, and each inner list
                        // hides when its own category is empty; two images and no documents show
                        // only imglist.
                        if (array.size() > 0) {
                            if (itemListImg.size() > 0) {
                                imglist.setVisibility(View.VISIBLE);
                            } else {
                                imglist.setVisibility(View.GONE);
                            }
                            if (itemList.size() > 0) {
                                doclist.setVisibility(View.VISIBLE);
                            } else {
                                doclist.setVisibility(View.GONE);
                            }
                            layoutImgDoc.setVisibility(View.VISIBLE);
                        } else {
                            layoutImgDoc.setVisibility(View.GONE);
                        }
                    } else {
                        tips(object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("hpid", hpid),new OkhttpManager.Param("type",7));
    }

    /**
     * Only the number of BOM rows is used, shown through total_data_kind; tapping the block opens
     * BomListActivity with hpid.
     */
    private void loadBomData() {
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Item/QueryBom", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response call, int code) {
                tips("服务器异常-" + code + ":" + call.toString());
            }

            @Override
            public void onFailure(Request call, final IOException e) {
                hideLoading();
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                try {
                    Log.v("result", response);
                    Gson gson = new Gson();
                    JSONObject object = new JSONObject(response);
                    boolean isok = object.getBoolean("status");
                    if (isok) {
                        JSONObject resData = object.getJSONObject("resData");
                        JSONArray rows = resData.getJSONArray("rows");
                        if (rows.length() > 0) {
                            layoutBomList.setVisibility(View.VISIBLE);
                            tvBom.setText(getString(R.string.total_data_kind,rows.length()));
                        } else {
                            layoutBomList.setVisibility(View.GONE);
                        }
                    } else {
                        tips(object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("hpid", hpid));


    }

    /**
     * Rebuilds the pager from mFragmentList and switches between the pager with its counter and
     * the placeholder image.
     */
    private void initViewPager() {
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        viewpager.addOnPageChangeListener(new HpInfoSinglePageActivity.ViewPagetOnPagerChangedLisenter());
        viewpager.setAdapter(viewPagerFragmentAdapter);
        // Offscreen limit equals the page count, so every image fragment stays alive instead of
        // being recreated while swiping.
        viewpager.setOffscreenPageLimit(mFragmentList.size());
        viewpager.setCurrentItem(0);
        // No images: hide the pager area and counter, show image_none and give the title block a
        // 10sp bottom margin, which the non-empty branch resets to 0.
        if (mFragmentList.isEmpty()) {
            layoutImg.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutTitleParams = (LinearLayout.LayoutParams) layoutTitle.getLayoutParams();
            layoutTitleParams.bottomMargin = ScreenUtil.sp2px(this, 10f);
            layoutTitle.setLayoutParams(layoutTitleParams);
            tvPosition.setVisibility(View.GONE);
            viewpager.setVisibility(View.GONE);
            imageNone.setVisibility(View.VISIBLE);
        } else {
            LinearLayout.LayoutParams layoutTitleParams = (LinearLayout.LayoutParams) layoutTitle.getLayoutParams();
            layoutTitleParams.bottomMargin = 0;
            layoutTitle.setLayoutParams(layoutTitleParams);
            viewpager.setVisibility(View.VISIBLE);
            imageNone.setVisibility(View.GONE);
            viewPagerFragmentAdapter.notifyDataSetChanged();
            tvPosition.setVisibility(View.VISIBLE);
            // The counter starts at "1/N", e.g. "1/3", and the page listener updates it on each
            // swipe.
            tvPosition.setText(new StringBuffer().append("1/").append(mFragmentList.size()).toString());
        }
    }

    /**
     * Created in initRecleView and filled by loadAttachmentData; picAdapter's data is also the
     * source of the image preview list.
     */
    private DocDjAdapter docAdapter;
    private PicDjAdapter picAdapter;

    /**
     * Sets up both movement lists, the attachment grid and the document list with their click
     * handlers; must run before init fills them.
     */
    private void initRecleView() {
        listMoved.setLayoutManager(new LinearLayoutManager(this));
        listMoved.addItemDecoration(new SpaceItemDecoration(10));
        adapter = new HpMovedAdapter(this);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        listMoved.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter1, @NonNull View view, int position) {
                // Each click opens a bottom sheet listing the row's fields from
                // ItemDetailUtils.jsonToListMoved. It opens with empty fields shown, and every
                // switch toggle rebuilds the list from the same row.
                HpMovedItem item = (HpMovedItem) adapter1.getItem(position);
                CommonDialog dialog = new CommonDialog(HpInfoSinglePageActivity.this, R.layout.bottomsheet_hpinfo, R.style.ButtonDialogStyle);
                dialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
                    @Override
                    public void contentExecute(View view, Dialog dialog, Object[] objects) {
                        Button bt_ok = view.findViewById(R.id.bt_ok);
                        ImageButton bt_cancel = view.findViewById(R.id.bt_cancel);
                        SwitchButton switch_show = view.findViewById(R.id.switch_show);
                        ListView list = view.findViewById(R.id.list);
                        TextView title = view.findViewById(R.id.title);
                        title.setText(R.string.movedDetails);
                        bt_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        bt_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        switch_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                List<Map<String, Object>> mapList = new ArrayList<>();
                                if (isChecked) {
                                    //无数据不隐藏
                                    mapList = DataValueHelper.getValueIsShowEmpty(ItemDetailUtils.jsonToListMoved(item, HpInfoSinglePageActivity.this), false);
                                } else {
                                    //无数据隐藏
                                    mapList = DataValueHelper.getValueIsShowEmpty(ItemDetailUtils.jsonToListMoved(item, HpInfoSinglePageActivity.this), true);
                                }
                                // SimpleAdapter maps each row map's "name" and "value" keys onto
                                // item_name and item_value, so the field maps must use exactly
                                // those keys.
                                list.setAdapter(new SimpleAdapter(HpInfoSinglePageActivity.this,
                                        mapList, R.layout.item_bottomsheet_hpinfo,
                                        new String[]{"name", "value"},
                                        new int[]{R.id.item_name, R.id.item_value}));
                            }
                        });
                        list.setAdapter(new SimpleAdapter(HpInfoSinglePageActivity.this,
                                DataValueHelper.getValueIsShowEmpty(ItemDetailUtils.jsonToListMoved(item, HpInfoSinglePageActivity.this), false), R.layout.item_bottomsheet_hpinfo,
                                new String[]{"name", "value"},
                                new int[]{R.id.item_name, R.id.item_value}));
                    }
                });
                dialogWindow(dialog);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.show();
            }
        });

        listMovedOrder.setLayoutManager(new LinearLayoutManager(this));
        listMovedOrder.addItemDecoration(new SpaceItemDecoration(10));
        adapterOrder = new HpOrderMovedAdapter(this);
        adapterOrder.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        listMovedOrder.setAdapter(adapterOrder);
        adapterOrder.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HpOrderMovedItem item = (HpOrderMovedItem) adapter.getItem(position);
                // Same sheet pattern for order rows, but on a RecyclerView with
                // HpMovedOrderListAdapter; each switch toggle installs a new adapter instead of
                // refilling the first one.
                CommonDialog dialog = new CommonDialog(HpInfoSinglePageActivity.this, R.layout.bottomsheet_hpinfo_recycview, R.style.ButtonDialogStyle);
                dialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
                    @Override
                    public void contentExecute(View view, Dialog dialog, Object[] objects) {
                        Button bt_ok = view.findViewById(R.id.bt_ok);
                        ImageButton bt_cancel = view.findViewById(R.id.bt_cancel);
                        SwitchButton switch_show = view.findViewById(R.id.switch_show);
                        RecyclerView list = view.findViewById(R.id.list);
                        TextView title = view.findViewById(R.id.title);
                        list.setLayoutManager(new LinearLayoutManager(HpInfoSinglePageActivity.this));
                        HpMovedOrderListAdapter adapterDialog = new HpMovedOrderListAdapter();
                        list.setAdapter(adapterDialog);
                        adapterDialog.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
                        title.setText(R.string.movedDetails);
                        bt_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        bt_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        switch_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                List<Map<String, Object>> mapList = new ArrayList<>();
                                if (isChecked) {
                                    //无数据不隐藏
                                    mapList = DataValueHelper.getValueIsShowEmpty(ItemDetailUtils.jsonToListMovedOrder(item, HpInfoSinglePageActivity.this), false);
                                } else {
                                    //无数据隐藏
                                    mapList = DataValueHelper.getValueIsShowEmpty(ItemDetailUtils.jsonToListMovedOrder(item, HpInfoSinglePageActivity.this), true);
                                }
                                HpMovedOrderListAdapter adapterDialog = new HpMovedOrderListAdapter();
                                list.setAdapter(adapterDialog);
                                adapterDialog.setNewInstance(mapList);
                            }
                        });
                        adapterDialog.setNewInstance(DataValueHelper.getValueIsShowEmpty(ItemDetailUtils.jsonToListMovedOrder(item, HpInfoSinglePageActivity.this), false));
                    }
                });
                dialogWindow(dialog);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.show();
            }
        });

        //图片
        picAdapter = new PicDjAdapter(this);
        imglist.setLayoutManager(new GridLayoutManager(this, 5));        //设置 recyclerview 布局方式为网格布局，5列
        imglist.addItemDecoration(new GridSpanDecoration(20, 0, 5));    //网格分割线设置
        // Fixed size tells RecyclerView that item changes do not alter the list's own size, so it
        // can skip relayout of the container.
        imglist.setHasFixedSize(true);
        imglist.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
                TitleBarStyle titleBarStyle = new TitleBarStyle();
                titleBarStyle.setPreviewDeleteBackgroundResource(R.drawable.shape_rectanglewithcorners_trans);
                selectorStyle.setTitleBarStyle(titleBarStyle);
                // Opens the full-screen preview at the tapped position over all image attachments,
                // converted from DocDjItem; the cast expects the adapter's data to be an
                // ArrayList.
                PictureSelector.create(HpInfoSinglePageActivity.this)
                        .openPreview()
                        .setSelectorUIStyle(selectorStyle)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .startActivityPreview(position, true, ConvertHelper.docDjItemToLocalMedia((ArrayList<DocDjItem>) adapter.getData()));
            }
        });
        //文档
        docAdapter = new DocDjAdapter(this);
        doclist.setLayoutManager(new LinearLayoutManager(this));
        doclist.addItemDecoration(new SpaceItemDecoration(10));
        doclist.setHasFixedSize(true);
        doclist.setAdapter(docAdapter);
        docAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                DocDjItem item = (DocDjItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(HpInfoSinglePageActivity.this, DocViewActivity.class);
                // The document path is ImgServer, a "/", then imageURL, passed with the file name
                // to DocViewActivity.
                intent.putExtra("path", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + item.getImageURL());
                intent.putExtra("docName", item.getFileName());
                startActivity(intent);
            }
        });
    }

    /**
     * Sets up the per-warehouse stock list and the batch list. The stock click listener is a field
     * initialised when the instance is created, so it is already non-null when this runs.
     */
    private void initKcListRecleView() {
        listKc.setLayoutManager(new LinearLayoutManager(this));
        kcListAdapter = new KcListAdapter(this);
        kcListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        listKc.setAdapter(kcListAdapter);
        kcListAdapter.setOnItemClickListener(kcListOnItemClickListener);
        listBatch.setLayoutManager(new LinearLayoutManager(this));
        batchSimpleListAdapter = new BatchSimpleListAdapter(this);
        batchSimpleListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        listBatch.setAdapter(batchSimpleListAdapter);
    }

    /**
     * Opens the per-location stock view for the tapped warehouse row, only when the FunctionSwitch
     * preference is on and the row reports ishavekw; rows without it show tips_113 instead.
     */
    OnItemClickListener kcListOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            if (!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.FunctionSwitch, false)) {
                //没有开库位权限
                return;
            }
            StockItem item = (StockItem) adapter.getItem(position);
            if (!item.isIshavekw()) {
                //未开启库位不能点击
                tips(R.string.tips_113);
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("isOnlyShow", true);
            intent.putExtra("title", getString(R.string.kwStock));
            intent.setClass(HpInfoSinglePageActivity.this, ChoseKwActivity.class);
            intent.putExtra("ckName", item.getCkname());
            intent.putExtra("ckid", item.getCkid());
            // hpid goes as an int while the warehouse id and name come from the tapped row;
            // isOnlyShow, the title and op_type 2 are passed through to ChoseKwActivity.
            intent.putExtra("hpid", Integer.parseInt(hpid));
            intent.putExtra("op_type", 2);
            startActivity(intent);
        }
    };

    /**
     * One handler for every listed id; a shared Intent is filled per case and started only by the
     * cases that open a screen.
     */
    @OnClick({R.id.bt_back, R.id.bt_del, R.id.bt_copy, R.id.bt_print, R.id.bt_tips_gz, R.id.bt_setting_kc_limit, R.id.bt_mod, R.id.bt_more_hpmoved, R.id.bt_more_costprice, R.id.bt_1, R.id.bt_2,
            R.id.bt_3, R.id.bt_op_more, R.id.viewpager,R.id.layout_forewarm,R.id.layout_bomList,R.id.bt_close_tips_bignum,R.id.tv_tips_more_kcinfo,R.id.tv_tips_more_batch,
    R.id.tv_hpmc,R.id.tv_tips_more_moved,R.id.tv_gz_usingNum,R.id.tv_gz_total_num,R.id.tv_gz_kc,R.id.tv_kc,R.id.tv_tips_more_moved_order,R.id.bt_more_hpinfo})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // Quantity views swap text with tag: text A and tag B become text B and tag A, so a
            // second tap restores A. loadDataKcInfo stores the big-unit form in the tag; a null or
            // empty tag leaves the view as is.
            case R.id.tv_kc:
            case R.id.tv_gz_kc:
            case R.id.tv_gz_usingNum:
            case R.id.tv_gz_total_num:
                Object tag = view.getTag();
                if (tag != null && !TextUtils.isEmpty(tag.toString())) {
                    TextView tv = (TextView) view;
                    String temp = tv.getText().toString();
                    tv.setText(tag.toString());
                    view.setTag(temp);
                }
                break;
            // Both the name and the 'more info' link open the full field sheet built by
            // jsonToListHpInfo; before the record has loaded, the sheet's list stays empty.
            case R.id.tv_hpmc:
            case R.id.bt_more_hpinfo:
                CommonDialog dialog = new CommonDialog(this, R.layout.bottomsheet_hpinfo, R.style.yuanjiao_activity);
                dialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
                    @Override
                    public void contentExecute(View view, Dialog dialog, Object[] objects) {
                        Button bt_ok = view.findViewById(R.id.bt_ok);
                        ImageButton bt_cancel = view.findViewById(R.id.bt_cancel);
                        SwitchButton switch_show = view.findViewById(R.id.switch_show);
                        ListView list = view.findViewById(R.id.list);
                        bt_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        bt_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        switch_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                List<Map<String, Object>> mapList = new ArrayList<>();
                                if (isChecked) {
                                    //无数据不隐藏
                                    mapList = DataValueHelper.getValueIsShowEmpty(jsonToListHpInfo(hpinfoJsonObject), false);
                                } else {
                                    //无数据隐藏
                                    mapList = DataValueHelper.getValueIsShowEmpty(jsonToListHpInfo(hpinfoJsonObject), true);
                                }
                                list.setAdapter(new SimpleAdapter(HpInfoSinglePageActivity.this,
                                        mapList, R.layout.item_bottomsheet_hpinfo,
                                        new String[]{"name", "value"},
                                        new int[]{R.id.item_name, R.id.item_value}));
                            }
                        });

                        if (hpinfoJsonObject != null) {
                            list.setAdapter(new SimpleAdapter(HpInfoSinglePageActivity.this,
                                    DataValueHelper.getValueIsShowEmpty(jsonToListHpInfo(hpinfoJsonObject), false), R.layout.item_bottomsheet_hpinfo,
                                    new String[]{"name", "value"},
                                    new int[]{R.id.item_name, R.id.item_value}));
                        }

                    }
                });
                dialogWindow(dialog);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.show();
                break;
            // INVISIBLE keeps the tip's space in the layout; a later successful load can show it
            // again.
            case R.id.bt_close_tips_bignum:
                tipsBignum.setVisibility(View.INVISIBLE);
                btCloseTipsBignum.setVisibility(View.INVISIBLE);
                break;
            case R.id.bt_back:
                finish();
                break;
            // Bubble popup anchored to the help button, shifted 10dp down, without a shadow
            // background and destroyed on dismiss.
            case R.id.bt_tips_gz:
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .atView(view)
                        .isViewMode(true)
                        .offsetY(XPopupUtils.dp2px(this, 10f))
                        .hasShadowBg(false)
                        .asCustom(new CustomHorizontalBubbleAttachPopup(this, getString(R.string.tips_115))).show();
                break;
            // Passes hpid as the raw string, unlike the int extras used for the web pages.
            case R.id.bt_setting_kc_limit:
                intent.putExtra("hpid", hpid);
                intent.setClass(HpInfoSinglePageActivity.this, SafeStockSettingActivity.class);
                startActivity(intent);
                break;
            // Tapping the pager previews the images list at the pager's current index, which
            // relies on images and mFragmentList having the same order.
            case R.id.viewpager:
                PictureSelector.create(this)
                        .openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .startActivityPreview(viewpager.getCurrentItem(), true, images);
                break;
            case R.id.layout_forewarm:
                intent.putExtra("url","file:///android_asset/kw/index.html#/pageD/warnInfo/warnInfo");
                intent.setClass(this, WebHelperActivity.class);
                intent.putExtra("id", Integer.parseInt(hpid));
                intent.putExtra("isShowTop", false);
                // Same web target and extras as the marquee click in onCreate, so both entry
                // points open identical warning pages.
                intent.putExtra("isBatchCode", DataValueHelper.getDataValueByJsonObjectBoolean(hpinfoJsonObject,"isStartBatch",false));
                startActivity(intent);
                break;
            case R.id.bt_more_costprice:
                intent.setClass(this, CostpriceListActivity.class);
                intent.putExtra("hpid", hpid);
                startActivity(intent);
                break;
            // The detail screen follows the selected movement tab, whichever of the three links
            // was tapped: order records when radioMovedOrder is checked, otherwise in/out records.
            case R.id.bt_more_hpmoved:
            case R.id.tv_tips_more_moved:
            case R.id.tv_tips_more_moved_order:
                //其它进出记录列表
                intent.putExtra("hpid", hpid);
                if(radioMovedOrder.isChecked()){
                    intent.setClass(this, HpMovedOrderDetailsActivity.class);
                }else{
                    intent.setClass(this, HpMovedDetailsActivity.class);
                }
                startActivity(intent);
                break;
            // Accounts whose login unit name is "测试" or whose TIYANZHANGHAO flag is 1 see a
            // tips_15 dialog before the delete confirmation, and hp_del is rechecked against
            // mSharedPreferences before stopHp; other accounts go straight to the confirmation.
            // showLoading precedes stopHp, whose callbacks hide it.
            case R.id.bt_del:
                if (mSharedPreferences.getString(ShareprefenceBean.DWNAME_LOGIN, "").equals("测试")
                        || (mSharedPreferences.getInt(ShareprefenceBean.TIYANZHANGHAO, 0) == 1)) {
                    TipsBoldDialog.Builder(this).setMessage(R.string.tips_15).setOnConfirmClickListener(R.string.ok, (dialogConfirm, viewConfirm) -> {
                        dialogConfirm.dismiss();
                        TipsBoldDialog.Builder(HpInfoSinglePageActivity.this).setMessage(R.string.tip_confirm_delete_hp)
                                .setOnCancelClickListener(R.string.cancel, (dialog12, v) -> dialog12.dismiss())
                                .setOnConfirmClickListener(R.string.confirmDelete, (dialog1, v) -> {
                                    dialog1.dismiss();
                                    if (RightsHelper.isHaveRight(RightsHelper.hp_del, mSharedPreferences)) {
                                        showLoading();
                                        stopHp();
                                    } else {
                                        tips(R.string.tip_hp_del);
                                    }
                                }).build().showDialog();
                    }).build().showDialog();
                } else {
                    TipsBoldDialog.Builder(this).setMessage(R.string.tip_confirm_delete_hp)
                            .setOnCancelClickListener(R.string.cancel, (dialogDelete, v) -> dialogDelete.dismiss())
                            .setOnConfirmClickListener(R.string.confirmDelete, (dialogDelete, v) -> {
                                dialogDelete.dismiss();
                                showLoading();
                                stopHp();
                            }).build().showDialog();
                }

                break;
            // Copy opens ModifyHPActivity with isCopy. While FIRST_COPYHP is true, its default, a
            // checkbox dialog comes first; confirming with the box ticked stores false with
            // commit, so later taps go straight to the editor.
            case R.id.bt_copy:
                if (RightsHelper.isHaveRight(RightsHelper.hp_addedit)) {
                    if (!mSharedPreferences.getBoolean(ShareprefenceBean.FIRST_COPYHP, true)) {
                        intent.setClass(mContext, ModifyHPActivity.class);
                        intent.putExtra("hpid", hpid);
                        intent.putExtra("isCopy", true);//复制
                        startActivity(intent);
                        return;
                    }
                    TipsCheckBoxDialog.Builder(this)
                            .setTitle(R.string.tips_114)
                            .setMessage(R.string.str_104)
                            .setOnCancelClickListener(R.string.cancel, (dialog1, view1) -> dialog1.dismiss())
                            .setOnConfirmClickListener(R.string.ok, (dialog12, view12, isCheck) -> {
                                if (isCheck) {
                                    mSharedPreferences.edit().putBoolean(ShareprefenceBean.FIRST_COPYHP, false).commit();
                                }
                                dialog12.dismiss();
                                Intent copyIntent = new Intent();
                                copyIntent.setClass(mContext, ModifyHPActivity.class);
                                copyIntent.putExtra("hpid", hpid);
                                copyIntent.putExtra("isCopy", true);//复制
                                startActivity(copyIntent);
                            }).build().showDialog();

                } else {
                    tips(R.string.tip_hp_add_edit);
                }
                break;
            // Print preview receives hpid as mid, with type "item" and isCanPc true.
            case R.id.bt_print:
                intent.putExtra("mid", hpid);
                intent.putExtra("type", "item");
                intent.putExtra("isCanPc", true);
                intent.setClass(mContext, PrintPreviewActivity.class);
                startActivity(intent);
                break;
            // Tapping rechecks hp_addedit before opening the editor; the button's visibility was
            // decided from hp_edit in onCreate.
            case R.id.bt_mod:
                if (RightsHelper.isHaveRight(RightsHelper.hp_addedit)) {
                    intent.setClass(mContext, ModifyHPActivity.class);
                    intent.putExtra("hpid", hpid);
                    startActivity(intent);
                } else {
                    tips(R.string.tip_hp_add_edit);
                }
                break;
            // bt1..bt3 route by their visible label, so the text set in initBottomButton is the
            // key openByButtonLabel matches.
            case R.id.bt_1:
                openByButtonLabel(bt1.getText().toString());
                break;
            case R.id.bt_2:
                openByButtonLabel(bt2.getText().toString());
                break;
            case R.id.bt_3:
                openByButtonLabel(bt3.getText().toString());
                break;
            // Labels from index 3 onward fill the popup; five labels show items 3 and 4. The list
            // is recomputed from the current rights on each tap.
            case R.id.bt_op_more:
                List<String> list = getBtnStrList();
                if (list.size() > 3) {
                    btOpMore.setVisibility(View.VISIBLE);
                    List<String> listRes = new ArrayList<>();
                    // subList is a view over the freshly built list and is only read to build the
                    // popup's array.
                    listRes = list.subList(3, list.size());
                    new XPopup.Builder(this)
                            .hasStatusBarShadow(true)
                            .offsetY(XPopupUtils.dp2px(this,5f))
                            .offsetX(XPopupUtils.dp2px(this,10f))
                            .atView(view)
                            .asAttachList(listRes.toArray(new String[]{}), new int[]{},
                                    new OnSelectListener() {
                                        @Override
                                        public void onSelect(int position, String s) {
                                            openByButtonLabel(s);
                                        }
                                    })
                            .show();
                } else {
                    btOpMore.setVisibility(View.GONE);
                }
                break;
            case R.id.layout_bomList:
                intent.putExtra("hpid", hpid);
                intent.setClass(this, BomListActivity.class);
                startActivity(intent);
                break;
            // Batch distribution opens a bundled web page with hpid as an int and the top bar
            // hidden.
            case R.id.tv_tips_more_batch:
                intent.putExtra("url","file:///android_asset/kw/index.html#/pageD/batchDistribution/batchDistribution");
                intent.setClass(this, WebHelperActivity.class);
                intent.putExtra("id", Integer.parseInt(hpid));
                intent.putExtra("isShowTop", false);
                startActivity(intent);
                break;
            // The full per-warehouse stock list receives hpid as a string.
            case R.id.tv_tips_more_kcinfo:
                intent.putExtra("hpid", hpid);
                intent.setClass(this, HpStockListActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Maps a bottom-button label to its target screen, always adding hpbm from the loaded record;
     * the documentType, op_type and dirc values are passed through unchanged to the target.
     */
    private void openByButtonLabel(String label) {
        if (hpinfoJsonObject == null) {
            return;
        }
        Intent intent = new Intent();
        try {
            // Nothing happens until the item JSON has loaded. A missing HPBM key makes get throw,
            // and the catch below shows a parse tip.
            intent.putExtra("hpbm", DataValueHelper.getDataValue(hpinfoJsonObject.get("HPBM"), ""));
            // Labels are compared with the same resource strings getBtnStrList added, so inbound
            // and outbound both open AddRuKuAndChukuActivity with different documentType and
            // op_type.
            if (label.equals(getString(R.string.inbound))) {
                intent.setClass(this, AddRuKuAndChukuActivity.class);
                intent.putExtra("documentType", 1);
                intent.putExtra("op_type", 1);
            } else if (label.equals(getString(R.string.outbound))) {
                intent.setClass(this, AddRuKuAndChukuActivity.class);
                intent.putExtra("documentType", 2);
                intent.putExtra("op_type", 2);
            } else if (label.equals(getString(R.string.ly))) {
                intent.putExtra("documentType", 7);//订单文档类型
                intent.setClass(this, AddOrderLyActivity.class);
            } else if (label.equals(getString(R.string.sales))) {
                intent.putExtra("documentType", 6);//订单文档类型
                intent.putExtra("dirc", 1);
                intent.setClass(this, AddOrderActivity.class);
            } else if (label.equals(getString(R.string.purchase))) {
                intent.putExtra("documentType", 5);//订单文档类型
                intent.putExtra("dirc", 0);
                intent.setClass(this, AddOrderActivity.class);
            } else if (label.equals(getString(R.string.box_record_pack))) {
                showBoxPackDialog();
                return;
            }
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
            tips(R.string.tip_parsing_abnormality);
        }
    }

    /**
     * Builds the packing dialog around the record's JLDW; get throws when JLDW is absent, and
     * openByButtonLabel reports that as a parse error.
     */
    private void showBoxPackDialog() throws JSONException {
        String jlDw = DataValueHelper.getDataValue(hpinfoJsonObject.get("JLDW"), "");
        boxPackDialog = new BoxPackDialog(this, jlDw, R.style.yuanjiao_activity);
        // Scan and warehouse-pick results come back through onActivityResult under
        // REQUEST_BOX_NO_SCAN and REQUEST_BOX_CK.
        boxPackDialog.setOnScanClickListener(() -> {
            Intent scanIntent = new Intent();
            scanIntent.setClass(HpInfoSinglePageActivity.this, CustomScanNewActivity.class);
            scanIntent.putExtra("from", CustomScanNewActivity.ONLY_CODE);
            startActivityForResult(scanIntent, REQUEST_BOX_NO_SCAN);
        });
        boxPackDialog.setOnChoseCkClickListener(() -> {
            Intent ckIntent = new Intent();
            ckIntent.setClass(HpInfoSinglePageActivity.this, ChoseCKActivity.class);
            startActivityForResult(ckIntent, REQUEST_BOX_CK);
        });
        // Save forwards the warehouse choice, box number and quantity to submitBoxPack; the
        // warehouse name is not part of the request.
        boxPackDialog.setOnSaveClickListener((isSelectCk, ckId, ckName, boxNo, msl) -> submitBoxPack(isSelectCk, ckId, boxNo, msl));
        dialogWindowCenter(boxPackDialog);
        boxPackDialog.show();
    }

    /**
     * Builds and posts the box request. Example body:
     * {"boxcode":"B1","ckid":3,"isSelectCkHp":true,"hpBoxRequest":[{"hpid":12,"msl":2.0}]};
     * without a chosen warehouse ckid is left out and isSelectCkHp is false. hpBoxRequest always
     * holds exactly one entry, this record.
     */
    private void submitBoxPack(boolean isSelectCk, int ckId, String boxNo, String msl) {
        if (hpinfoJsonObject == null) {
            return;
        }
        JSONObject jsonParams = new JSONObject();
        JSONArray hpBoxRequestArray = new JSONArray();
        JSONObject itemObject = new JSONObject();
        try {
            jsonParams.put("boxcode", boxNo);
            if (isSelectCk) {
                jsonParams.put("ckid", ckId);
                jsonParams.put("isSelectCkHp", true);
            } else {
                jsonParams.put("isSelectCkHp", false);
            }
            // id is read with opt, so a missing id goes through DataValueHelper with 0 as fallback
            // instead of throwing; msl text likewise passes 0.0 as its fallback.
            itemObject.put("hpid", DataValueHelper.getDataValueInt(hpinfoJsonObject.opt("id"), 0));
            itemObject.put("msl", DataValueHelper.getDataValueDouble(msl, 0.0));
            hpBoxRequestArray.put(itemObject);
            jsonParams.put("hpBoxRequest", hpBoxRequestArray);
        } catch (JSONException e) {
            e.printStackTrace();
            tips(R.string.tip_parsing_abnormality);
            return;
        }
        // Loading is shown only after the body is built, so a build failure returns without a
        // spinner to hide.
        showLoading();
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/boxing/boxhp", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response call, int code) {
                hideLoading();
                tips("服务器异常-" + code);
            }

            @Override
            public void onFailure(Request call, final IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", e.getMessage());
                tips("服务器异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                hideLoading();
                Log.v("rusult_Success-------:", response);
                try {
                    JSONObject object = new JSONObject(response);
                    // On success the dialog closes and the server's msg is shown, or saveSuccess
                    // when msg is absent; on failure the dialog stays open and errorMsg is
                    // preferred, then msg.
                    if (object.getBoolean("status")) {
                        if (boxPackDialog != null) {
                            boxPackDialog.dismiss();
                        }
                        tips(object.optString("msg", getString(R.string.saveSuccess)));
                    } else {
                        tips(object.optString("errorMsg", object.optString("msg")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, jsonParams.toString());
    }

    /**
     * Looks up a scanned box code: an unknown box shows box_no_not_exist, an empty box puts the
     * code straight into the packing dialog, and a box that already holds records asks for
     * confirmation through a preview first.
     */
    private void handleScannedBoxNo(String boxNo) {
        if (TextUtils.isEmpty(boxNo)) {
            return;
        }
        showLoading();
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/boxing/detail", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response call, int code) {
                hideLoading();
                tips("服务器异常-" + code);
            }

            @Override
            public void onFailure(Request call, final IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", e.getMessage());
                tips("服务器异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                hideLoading();
                Log.v("rusult_Success-------:", response);
                try {
                    JSONObject object = new JSONObject(response);
                    // optBoolean with false means a missing status counts as a not-found box
                    // rather than a parse error.
                    boolean status = object.optBoolean("status", false);
                    if (!status) {
                        tips(R.string.box_no_not_exist);
                        return;
                    }
                    JSONObject resData = object.optJSONObject("resData");
                    // resData without a boxing key also counts as a box that does not exist, even
                    // when status was true.
                    if (resData == null || !resData.has("boxing")) {
                        tips(R.string.box_no_not_exist);
                        return;
                    }
                    JSONObject boxing = resData.optJSONObject("boxing");
                    JSONArray boxingDetails = resData.optJSONArray("hpDetails");
                    // No detail rows, or rows of which none parse as objects, mean an empty box,
                    // so the code is accepted without a preview.
                    if (boxingDetails == null || boxingDetails.length() == 0) {
                        if (boxPackDialog != null) {
                            boxPackDialog.setBoxNo(boxNo);
                        }
                        return;
                    }
                    ArrayList<HpListItem> hpList = buildHpListFromArray(boxingDetails);
                    if (hpList.isEmpty()) {
                        if (boxPackDialog != null) {
                            boxPackDialog.setBoxNo(boxNo);
                        }
                        return;
                    }
                    showBoxPreviewConfirm(boxNo, hpList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("boxcode", boxNo));
    }

    /**
     * Maps the lower-case detail keys onto HpListItem; entries that are not objects are skipped
     * and missing fields take opt defaults, 0 for id and "" for text.
     */
    private ArrayList<HpListItem> buildHpListFromArray(JSONArray array) {
        ArrayList<HpListItem> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object == null) {
                continue;
            }
            HpListItem item = new HpListItem();
            item.setId(object.optInt("id"));
            item.setHPBM(object.optString("hpbm"));
            item.setHPMC(object.optString("hpmc"));
            item.setGGXH(object.optString("ggxh"));
            item.setJLDW(object.optString("jldw"));
            item.setSccs(object.optString("sccs"));
            item.setCompressImageURL(object.optString("imageUrl"));
            // msl defaults to 0 when absent; String.valueOf of the double, e.g. "2.0", is passed
            // to subZeroAndDot for display.
            item.setMsl(DecimalsHelper.subZeroAndDot(String.valueOf(object.optDouble("msl", 0))));
            list.add(item);
        }
        return list;
    }

    /**
     * Preview-mode dialog over the box's current contents; confirming only writes the box number
     * into the packing dialog, nothing is submitted here.
     */
    private void showBoxPreviewConfirm(String boxNo, ArrayList<HpListItem> hpList) {
        BoxWholeStorageDialog boxWholeStorageDialog = new BoxWholeStorageDialog(this, 1, boxNo, hpList, R.style.ButtonDialogStyle);
        boxWholeStorageDialog.setOperationModePreview();
        boxWholeStorageDialog.setTitleText(getString(R.string.box_pack_continue_add_title));
        boxWholeStorageDialog.setOnConfirmListener((dialog, confirmedBoxNo, items) -> {
            if (boxPackDialog != null) {
                boxPackDialog.setBoxNo(confirmedBoxNo);
            }
            dialog.dismiss();
        });
        dialogWindow(boxWholeStorageDialog);
        boxWholeStorageDialog.show();
    }

    /**
     * Handles only result code 1 with data while a packing dialog exists; anything else, including
     * a cancelled scan, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != 1 || data == null || boxPackDialog == null) {
            return;
        }
        if (requestCode == REQUEST_BOX_NO_SCAN) {
            // The scanner returns the code under "tm"; an empty code is dropped by
            // handleScannedBoxNo.
            handleScannedBoxNo(data.getStringExtra("tm"));
        } else if (requestCode == REQUEST_BOX_CK) {
            // The warehouse id arrives as a string and is turned into an int with -1 as fallback,
            // sent with the name from ckmc.
            boxPackDialog.setCk(
                    DataValueHelper.getDataValueInt(data.getStringExtra("id"), -1),
                    data.getStringExtra("ckmc")
            );
        }
    }

    /**
     * 物品信息转list<map>
     */
    private List<Map<String, Object>> jsonToListHpInfo(JSONObject obj) {
        // Row order here is the order shown in the detail sheet; each row is a name/value map for
        // SimpleAdapter.
        List<Map<String, Object>> mapList = new ArrayList<>();
        mapList.add(DataValueHelper.jsonToMap(obj, CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_HPMC, getResources().getString(R.string.hpmc)), "HPMC"));
        mapList.add(DataValueHelper.jsonToMap(obj, CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_GGXH, getResources().getString(R.string.ggxh)), "GGXH"));
        mapList.add(DataValueHelper.jsonToMap(obj, CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_HPBM, getResources().getString(R.string.hpmb)), "HPBM"));
        mapList.add(DataValueHelper.jsonToMap(obj, getString(R.string.txm), "HPTBM"));
        mapList.add(DataValueHelper.jsonToMap(obj, CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_HPLB, getResources().getString(R.string.hplb)), "LBS"));
        mapList.add(DataValueHelper.jsonToMap(obj, getString(R.string.sccs), "SCCS"));
        // The two reference prices appear unless their preference is set false, and use djPoint
        // decimals; the upper and lower limits below use numPoint.
        if (mSharedPreferences.getBoolean(ShareprefenceBean.IS_HP_RK_SHOW, true)) {
            mapList.add(DataValueHelper.jsonToMap(obj, getString(R.string.rkckj), "RKCKJ",djPoint));
        }
        if (mSharedPreferences.getBoolean(ShareprefenceBean.IS_HP_CK_SHOW, true)) {
            mapList.add(DataValueHelper.jsonToMap(obj, getString(R.string.ckckj), "CKCKJ",djPoint));
        }
        mapList.add(DataValueHelper.jsonToMap(obj, getString(R.string.jldw), "JLDW"));
        mapList.add(DataValueHelper.jsonToMap(obj, getString(R.string.bigJldw), "JLDW2"));
        mapList.add(DataValueHelper.jsonToMap(obj, getString(R.string.bigNum), "BigNum"));
        mapList.add(DataValueHelper.jsonToMap(obj, getString(R.string.sxTotal), "HPSX",numPoint));
        mapList.add(DataValueHelper.jsonToMap(obj, getString(R.string.xxTotal), "HPXX",numPoint));
        mapList.add(DataValueHelper.jsonToMapDouble(obj, getString(R.string.yxq), "yxq"));
        //自定义字段
        List<CustomItem> customItemList = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_HP));
        // A custom field shows when its label was renamed from the default resource text or when
        // the record holds a value for it. Each check has its own try because obj.get throws for
        // an absent key, which skips only that field. Example: res1 unrenamed and empty is
        // skipped; res2 renamed shows even if empty.
        try {
            if (!CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_text1)).equals(getResources().getString(R.string.res_text1))
                    || !DataValueHelper.getDataValue(obj.get("res1"), "").equals("")) {
                mapList.add(DataValueHelper.jsonToMap(obj, CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_text1)), "res1"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (!CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_text2)).equals(getResources().getString(R.string.res_text2))
                    || !DataValueHelper.getDataValue(obj.get("res2"), "").equals("")) {
                mapList.add(DataValueHelper.jsonToMap(obj, CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_text2)), "res2"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (!CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_text3)).equals(getResources().getString(R.string.res_text3))
                    || !DataValueHelper.getDataValue(obj.get("res3"), "").equals("")) {
                mapList.add(DataValueHelper.jsonToMap(obj, CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_text3)), "res3"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (!CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_text4)).equals(getResources().getString(R.string.res_text4))
                    || !DataValueHelper.getDataValue(obj.get("res4"), "").equals("")) {
                mapList.add(DataValueHelper.jsonToMap(obj, CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_text4)), "res4"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (!CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_text5)).equals(getResources().getString(R.string.res_text5))
                    || !DataValueHelper.getDataValue(obj.get("res5"), "").equals("")) {
                mapList.add(DataValueHelper.jsonToMap(obj, CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_text5)), "res5"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (!CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_text6)).equals(getResources().getString(R.string.res_text6))
                    || !DataValueHelper.getDataValue(obj.get("res6"), "").equals("")) {
                mapList.add(DataValueHelper.jsonToMap(obj, CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_text6)), "res6"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (!CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_date1)).equals(getResources().getString(R.string.res_date1))
                    || !DataValueHelper.getDataValue(obj.get("resd1"), "").equals("")) {
                mapList.add(DataValueHelper.jsonToMap(obj, CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_date1)), "resd1"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (!CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_date2)).equals(getResources().getString(R.string.res_date2))
                    || !DataValueHelper.getDataValue(obj.get("resd2"), "").equals("")) {
                mapList.add(DataValueHelper.jsonToMap(obj, CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_date2)), "resd2"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The remark row is always added last, whatever the custom fields did.
        mapList.add(DataValueHelper.jsonToMap(obj, getString(R.string.bz), "bz"));
        return mapList;
    }

    /**
     * Loads stock totals for hpid and fills either the fixed-asset block or the normal block, plus
     * the chip labels shared by both.
     */
    private void loadDataKcInfo() {
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Item/gethpstockandamountinfo", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response call, int code) {
                hideLoading();
                tips("服务器异常:" + code);
            }

            @Override
            public void onFailure(Request call, final IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", call.toString());
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                hideLoading();
                Log.v("rusult_Success-------:", response);
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getBoolean("status")) {
                        JSONObject resData = object.getJSONObject("resData");
                        String jldw = DataValueHelper.getDataValueByJsonObject(resData, "jldw");
                        String jldw2 = DataValueHelper.getDataValueByJsonObject(resData, "jldw2");
                        String bignum = DataValueHelper.getDataValueByJsonObject(resData, "bignum");
                        List<String> list = new ArrayList<>();
                        // isStartFixedAsset picks the layout: fixed-asset mode shows total,
                        // amount, total count and in-use count, and each quantity also keeps its
                        // big-unit form in the view's tag for the tap-to-swap in onViewClicked.
                        boolean isStartFixedAsset = DataValueHelper.getDataValueByJsonObjectBoolean(resData, "isStartFixedAsset", false);
                        if (isStartFixedAsset) {
                            // 固资模式下
                            layoutGz.setVisibility(View.VISIBLE);
                            layoutNormal.setVisibility(View.GONE);
                            // Missing values become "0" before Transfloat formats them to numPoint
                            // decimals for quantities or jePoint for amounts.
                            String gzkc = DecimalsHelper.Transfloat(DataValueHelper.getDataValue(resData.get("kcsl"), "0"), numPoint);
                            tvGzKc.setText(gzkc + jldw);//总库存
                            tvGzKc.setTag(JldwUtils.toBigNum(jldw2, bignum, gzkc));
                            tvGzKcje.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(resData.get("kcje"), "0"), jePoint));
                            String totaiamount = DecimalsHelper.Transfloat(DataValueHelper.getDataValue(resData.get("sumMsl"), "0"), numPoint);
                            tvGzTotalNum.setText(totaiamount + jldw);
                            tvGzTotalNum.setTag(JldwUtils.toBigNum(jldw2, bignum, totaiamount));
                            String kcjednum = DecimalsHelper.Transfloat(DataValueHelper.getDataValue(resData.get("usageKcsl"), "0"), numPoint);
                            tvGzUsingNum.setText(kcjednum + jldw);//在用库存
                            tvGzUsingNum.setTag(JldwUtils.toBigNum(jldw2, bignum, kcjednum));
                            // Available stock becomes a chip in fixed-asset mode but fills its own
                            // text view in normal mode, where onCreate may have hidden that row.
                            if (RightsHelper.isStartCanUseStock()) {
                                String canuseStock = DecimalsHelper.Transfloat(DataValueHelper.getDataValue(resData.get("canUseKcsl"), "0"), numPoint);
                                list.add(mContext.getResources().getString(R.string.canUseStock) + " " + canuseStock);
                            }
                        } else {
                            layoutGz.setVisibility(View.GONE);
                            layoutNormal.setVisibility(View.VISIBLE);
                            String kc = DecimalsHelper.Transfloat(DataValueHelper.getDataValue(resData.get("kcsl"), "0"), numPoint);
                            tvKc.setText(kc + jldw);//总库存
                            tvKc.setTag(JldwUtils.toBigNum(jldw2, bignum, kc));
                            tvZje.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(resData.get("kcje"), "0"), jePoint));
                            String canuseStock = DecimalsHelper.Transfloat(DataValueHelper.getDataValue(resData.get("canUseKcsl"), "0"), numPoint);
                            tvCanusekc.setText(canuseStock);
                        }
                        //第二排
                        String inPurchaseMsl = DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValue(resData.get("inPurchaseMsl"), "0"));
                        // Second-row chips are added only for positive values; a zero or missing
                        // purchasing, unshipped, upper or lower figure adds nothing. Example:
                        // inPurchaseMsl "5" adds the purchasing caption followed by " 5".
                        if (DecimalsHelper.compare(inPurchaseMsl, "0") > 0) {
                            list.add(mContext.getResources().getString(R.string.purchasing) + " " + DecimalsHelper.subZeroAndDot(inPurchaseMsl));
                        }
                        String notShipMsl = DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValue(resData.get("notShipMsl"), "0"));
                        if (DecimalsHelper.compare(notShipMsl, "0") > 0) {
                            list.add(mContext.getResources().getString(R.string.unsend_goods) + " " + DecimalsHelper.subZeroAndDot(notShipMsl));
                        }
                        String upperLimit = DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValue(resData.get("upperLimit"), "0"));
                        if (DecimalsHelper.compare(upperLimit, "0") > 0) {
                            list.add(mContext.getResources().getString(R.string.sx) + " " + DecimalsHelper.subZeroAndDot(upperLimit));
                        }
                        String lowerLimit = DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValue(resData.get("lowerLimit"), "0"));
                        if (DecimalsHelper.compare(lowerLimit, "0") > 0) {
                            list.add(mContext.getResources().getString(R.string.xx) + " " + DecimalsHelper.subZeroAndDot(lowerLimit));
                        }
                        // Both chip views receive the same list; only gzLabels restyles the
                        // available-stock chip, found by its caption text.
                        if (list.isEmpty()) {
                            gzLabels.setVisibility(View.GONE);
                            labels.setVisibility(View.GONE);
                        } else {
                            labels.setLabels(list);
                            labels.setVisibility(View.VISIBLE);
                            gzLabels.setLabels(list, new LabelsView.LabelTextProvider<String>() {
                                @Override
                                public CharSequence getLabelText(TextView label, int position, String data) {
                                    if(data.contains(getResources().getString(R.string.canUseStock))){
                                        label.setBackgroundResource(R.drawable.shape_rectanglewithcorners_blue_f1f7fe_stroke_blue_daebff);
                                        label.setTextColor(Color.parseColor("#2485EE"));
                                    }
                                    return data;
                                }
                            });
                            gzLabels.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tips(object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    // Parse errors are only logged here, so the previous values stay on screen.
                    e.printStackTrace();
                }
            }
        }, new OkhttpManager.Param("hpid", Integer.parseInt(hpid)));
    }

    /**
     * 批号分布信息
     */
    private void loadDataBatchInfo() {
        // Asks for the first page of up to BATCH_SIZE batches that still have stock, sorted by
        // batchCode ascending; a zero total hides the whole batch block.
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Batch/queryapphpbatchinfoasync", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response call, int code) {
                hideLoading();
                tips("服务器异常:" + code);
            }

            @Override
            public void onFailure(Request call, final IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", call.toString());
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                hideLoading();
                Log.v("batch_rusult_Success:", response);
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getBoolean("status")) {
                        JSONObject resData = object.getJSONObject("resData");
                        // getInt throws when total is absent, which only logs and leaves the block
                        // as it was.
                        int total = resData.getInt("total");
                        if (total > 0) {
                            Gson gson = new Gson();
                            JsonArray array = new JsonParser().parse(resData.getString("rows")).getAsJsonArray();
                            List<BatchItem> itemList = new ArrayList<>();
                            for (JsonElement one : array) {
                                BatchItem item = gson.fromJson(one, new TypeToken<BatchItem>() {
                                }.getType());
                                itemList.add(item);
                            }
                            batchSimpleListAdapter.setNewInstance(itemList);
                            layoutBatchStock.setVisibility(View.VISIBLE);
                        } else {
                            layoutBatchStock.setVisibility(View.GONE);
                        }
                    } else {
                        tips(object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new OkhttpManager.Param("hpid", hpid),
                new OkhttpManager.Param("isOnlyShowStock", true),
                new OkhttpManager.Param("sortfiled", "batchCode"),
                new OkhttpManager.Param("sortrule", "ascending"),
                new OkhttpManager.Param("pagesize", BATCH_SIZE),
                new OkhttpManager.Param("pageindex", 1));
    }

    /**
     * 分仓库存记录
     */
    private void loadDataKcMovedInfo() {
        // Fetches the first KC_SIZE warehouse rows; a total above KC_SIZE shows the 'more' link,
        // e.g. total 7 gives five rows plus the link.
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Item/hpckinfo", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response call, int code) {
                hideLoading();
                tips("服务器异常:" + code);
            }

            @Override
            public void onFailure(Request call, final IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", call.toString());
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                hideLoading();
                Log.v("rusult_Success-------:", response);
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getBoolean("status")) {
                        JSONObject resData = object.getJSONObject("resData");
                        int total = resData.getInt("total");
                        if (total > 0) {
                            tvTipsKcEmpty.setVisibility(View.GONE);
                            listKc.setVisibility(View.VISIBLE);
                            Gson gson = new Gson();
                            JsonArray array = new JsonParser().parse(resData.getString("rows")).getAsJsonArray();
                            List<StockItem> itemList = new ArrayList<>();
                            for (JsonElement one : array) {
                                StockItem item = gson.fromJson(one, new TypeToken<StockItem>() {
                                }.getType());
                                itemList.add(item);
                            }
                            kcListAdapter.setNewData(itemList);
                            if (total > KC_SIZE) {
                                tvTipsMoreKcinfo.setVisibility(View.VISIBLE);
                            } else {
                                tvTipsMoreKcinfo.setVisibility(View.GONE);
                            }
                        } else {
                            tvTipsMoreKcinfo.setVisibility(View.GONE);
                            tvTipsKcEmpty.setVisibility(View.VISIBLE);
                            listKc.setVisibility(View.GONE);
                        }
                    } else {
                        tips(object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    // A parse failure is shown the same way as an empty result.
                    e.printStackTrace();
                    tvTipsMoreKcinfo.setVisibility(View.GONE);
                    tvTipsKcEmpty.setVisibility(View.VISIBLE);
                    listKc.setVisibility(View.GONE);
                }
            }
        }, new OkhttpManager.Param("hpid", Integer.parseInt(hpid)),
                new OkhttpManager.Param("pageindex", 1),
                new OkhttpManager.Param("pagesize", KC_SIZE));
    }

    /**
     * Fetches the first MOVED_SIZE in/out rows plus inbound and outbound sums. Every path that
     * misses the early return, whether status false, zero total or a parse error, falls through to
     * the empty state after the try.
     */
    private void loadDataHpMoved() {
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Item/hpdocinfo", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response call, int code) {
                hideLoading();
                tips("服务器异常:" + code);
            }

            @Override
            public void onFailure(Request call, final IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", call.toString());
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                hideLoading();
                Log.v("rusult_Success-------:", response);
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getBoolean("status")) {
                        JSONObject resData = object.getJSONObject("resData");
                        int total = resData.getInt("total");
                        if (total > 0) {
                            Gson gson = new Gson();
                            JsonArray array = new JsonParser().parse(resData.getString("rows")).getAsJsonArray();
                            List<HpMovedItem> itemList = new ArrayList<>();
                            for (JsonElement one : array) {
                                HpMovedItem item = gson.fromJson(one, new TypeToken<HpMovedItem>() {
                                }.getType());
                                // The date text is cut to its first ten characters, e.g. the
                                // "yyyy-MM-dd" part of "yyyy-MM-dd HH:mm:ss"; null or empty stays
                                // empty.
                                String mvdt = DataValueHelper.getDataValue(item.getMvdt(), "");
                                if (mvdt.length() > 0) {
                                    mvdt = item.getMvdt().substring(0, 10);
                                }
                                item.setMvdt(mvdt);
                                itemList.add(item);
                            }
                            adapter.setNewData(itemList);

                            tvTipsNoneMoved.setVisibility(View.GONE);
                            listMoved.setVisibility(View.VISIBLE);
                            // The sums are read with getString, so a missing rksummsl or cksummsl
                            // throws and also ends in the empty state.
                            tvRknum.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(resData.getString("rksummsl"), "0"), numPoint));
                            tvCknum.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(resData.getString("cksummsl"), "0"), numPoint));
                            if (total > MOVED_SIZE) {
                                tvTipsMoreMoved.setVisibility(View.VISIBLE);
                            } else {
                                tvTipsMoreMoved.setVisibility(View.GONE);
                            }
                            return;
                        }
                    } else {
                        tips(object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Empty state: both sums cleared, placeholder shown, list and 'more' link hidden.
                tvRknum.setText("");
                tvCknum.setText("");
                tvTipsNoneMoved.setVisibility(View.VISIBLE);
                listMoved.setVisibility(View.GONE);
                tvTipsMoreMoved.setVisibility(View.GONE);
            }
        }, new OkhttpManager.Param("hpid", Integer.parseInt(hpid)),
                new OkhttpManager.Param("pageindex", 1),
                new OkhttpManager.Param("pagesize", MOVED_SIZE));
    }

    /**
     * Fetches order records for hpid, newest createTime first, one page of MOVED_SIZE, with hpid
     * sent as a string; non-success outcomes fall through to the empty state after the try.
     */
    private void loadDataHpOrderMoved() {
        List<OkhttpManager.Param> paramList = new ArrayList<>();
        paramList.add(new OkhttpManager.Param("hpid", hpid));
        paramList.add(new OkhttpManager.Param("sortFiled", "createTime"));
        paramList.add(new OkhttpManager.Param("sortRule", "desc"));
        paramList.add(new OkhttpManager.Param("pageindex", 1));
        paramList.add(new OkhttpManager.Param("pagesize", MOVED_SIZE));
        // The list is built first and converted to an array because getAsyn takes the parameters
        // as varargs.
        OkhttpManager.Param[] params = CommonUtils.toParamArrary(paramList);
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Order/query_order_detail_by_item_id", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response call, int code) {
                hideLoading();
                tips("服务器异常:" + code);
            }

            @Override
            public void onFailure(Request call, final IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", call.toString());
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                hideLoading();
                Log.v("rusult_Success-------:", response);
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getBoolean("status")) {
                        JSONObject resData = object.getJSONObject("resData");
                        int total = resData.getInt("total");
                        if (total > 0) {
                            Gson gson = new Gson();
                            JsonArray array = new JsonParser().parse(resData.getString("rows")).getAsJsonArray();
                            List<HpOrderMovedItem> itemList = new ArrayList<>();
                            for (JsonElement one : array) {
                                HpOrderMovedItem item = gson.fromJson(one, new TypeToken<HpOrderMovedItem>() {
                                }.getType());
                                itemList.add(item);
                            }
                            adapterOrder.setNewInstance(itemList);
                            tvTipsNoneMovedOrder.setVisibility(View.GONE);
                            listMovedOrder.setVisibility(View.VISIBLE);
                            if (total > MOVED_SIZE) {
                                tvTipsMoreMovedOrder.setVisibility(View.VISIBLE);
                            } else {
                                tvTipsMoreMovedOrder.setVisibility(View.GONE);
                            }
                            return;
                        }
                    } else {
                        tips(object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                tvPurchasing.setText("0");
                tvUnshipped.setText("0");
                tvTipsNoneMovedOrder.setVisibility(View.VISIBLE);
                listMovedOrder.setVisibility(View.GONE);
                tvTipsMoreMovedOrder.setVisibility(View.GONE);
            }
        }, params);
    }

    /**
     * Sends hpid in an ids array. On success it posts ObjectHpIsChange tagged with this class name
     * so other screens reload while onMessageEvent here ignores it, then closes the screen;
     * failures keep it open with a tip.
     */
    private void stopHp() {
        JSONArray array = new JSONArray();
        array.put(hpid);
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Item/stophp_1_0", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response call, int code) {
                tips("服务器异常:" + code);
                hideLoading();
            }

            @Override
            public void onFailure(Request call, final IOException e) {
                Log.v("rusult_Failure-------:", call.toString());
                tips("访问异常:" + e.getMessage());
                hideLoading();
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                hideLoading();
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getBoolean("status")) {
                        EventBus.getDefault().post(new ObjectHpIsChange(true,"HpInfoSinglePageActivity"));
                        tips(object.getString("msg"));
                        finish();
                    } else {
                        tips(object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("ids", array));
    }

    /**
     * Keeps the counter in "current/total" form; selecting index 1 of 3 pages shows "2/3".
     */
    class ViewPagetOnPagerChangedLisenter implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) { // 切换页面
            if (mFragmentList.isEmpty()) {
                tvPosition.setVisibility(View.GONE);
            } else {
                tvPosition.setVisibility(View.VISIBLE);
                tvPosition.setText(new StringBuffer().append(position + 1).append("/").append(mFragmentList.size()).toString());
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    }

    /**
     * Pairs with the register in onCreate so a destroyed activity no longer receives
     * ObjectHpIsChange events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Full-screen preview that injects a custom layout with a share button placed below the status
     * bar; sharing downloads the current image and then hands it to QQ or WeChat through
     * ShareHelper.
     */
    public void preview() {
        PictureSelector.create(this)
                .openPreview()
                .isHidePreviewDownload(true)
                .setInjectLayoutResourceListener(new OnInjectLayoutResourceListener() {
                    @Override
                    public int getLayoutResourceId(Context context, int resourceSource) {
                        // 2 为预览页布局
                        return resourceSource == 2 ? R.layout.ps_custom_fragment_preview : 0;
                    }
                })
                .setAttachViewLifecycle(new IBridgeViewLifecycle() {
                    @Override
                    public void onViewCreated(Fragment fragment, View currentView, Bundle savedInstanceState) {
                        PictureSelectorPreviewFragment previewFragment = (PictureSelectorPreviewFragment) fragment;
                        MediumBoldTextView shareView = currentView.findViewById(R.id.tv_share);
                        shareView.setVisibility(View.VISIBLE);
                        previewFragment.addAminViews(shareView);
                        ViewGroup.MarginLayoutParams shareMarginParams = (ViewGroup.MarginLayoutParams) shareView.getLayoutParams();
                        shareMarginParams.topMargin = DensityUtil.getStatusBarHeight(HpInfoSinglePageActivity.this);
                        shareView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The shared image is whichever page the preview's ViewPager2
                                // shows at tap time, not the page the preview was opened on.
                                LocalMedia currentLocalMedia = previewFragment.getAdapter().getItem(previewFragment.getViewPager2().getCurrentItem());
                                CommonDialog shareDialog = new CommonDialog(fragment.getActivity(), R.layout.popu_share_mult, R.style.yuanjiao_activity);
                                shareDialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
                                    @Override
                                    public void contentExecute(View view, Dialog dialog, Object[] objects) {
                                        LinearLayout bt_qq = view.findViewById(R.id.bt_qq);
                                        LinearLayout bt_weixin = view.findViewById(R.id.bt_weixin);
                                        bt_qq.setOnClickListener(v -> {
                                            new LoadImg2AsyncTask().execute(currentLocalMedia.getPath(), "qq");
                                            dialog.dismiss();
                                        });
                                        bt_weixin.setOnClickListener(v -> {
                                            new LoadImg2AsyncTask().execute(currentLocalMedia.getPath(), "wx");
                                            dialog.dismiss();
                                        });
                                    }
                                });
                                dialogWindow(shareDialog);
                                shareDialog.show();
                            }
                        });
                    }

                    @Override
                    public void onDestroy(Fragment fragment) {
                    }
                })
                .setImageEngine(GlideEngine.createGlideEngine())
                .startActivityPreview(viewpager.getCurrentItem(), false, images);
    }

    /**
     * Parameters are [url, type]; downloads url in the background into the share cache folder
     * under its last path segment, then shares by type on the main thread.
     */
    class LoadImg2AsyncTask extends AsyncTask<String, Void, String[]> {
        String type = "";

        @Override
        protected String[] doInBackground(String... objects) {
            this.type = objects[1];
            String url = objects[0];
            // For ".../a/b/photo.jpg" the file is stored as PATH_SHARE_ACHE followed by
            // "photo.jpg".
            String name = url.substring(url.lastIndexOf("/") + 1);
            StringBuilder storePath = new StringBuilder(PathConstant.PATH_SHARE_ACHE);
            storePath.append(name);
            try {
                Log.v("get 1", new Date(System.currentTimeMillis()).toString());
                // Uri.encode leaves the listed characters, such as ':', '/', '?', '&', '=' and
                // '%', as they are and percent-encodes the rest, so spaces or non-ASCII text are
                // escaped while the URL's structure stays intact.
                FileHelper.inputstreamtofile(new URL(Uri.encode(objects[0], "-![.:/,%?&=]")).openStream(), new File(storePath.toString()));
                Log.v("get 2", new Date(System.currentTimeMillis()).toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The cache path is returned even when the download threw; onPostExecute checks that
            // the file exists before sharing.
            return new String[]{storePath.toString(), objects[0]};
        }

        @Override
        protected void onPostExecute(String[] paths) {
            super.onPostExecute(paths);
            File file = new File(paths[0]);
            // A missing file shows a failure alert; an existing file with a type other than "qq"
            // or "wx" does nothing.
            if (file.exists()) {
                if (type.equals("qq")) {
                    ShareHelper.onQQShare(file.getAbsolutePath(), HpInfoSinglePageActivity.this, new BaseUiListener());
                } else if (type.equals("wx")) {
                    ShareHelper.onWeiXinShare(file.getAbsolutePath(), HpInfoSinglePageActivity.this);
                }
            } else {
                showAlertDialog(HpInfoSinglePageActivity.this, "获取图片失败");
            }
        }
    }

    /**
     * Receives the QQ share result, as in the document detail screens: completion and error show
     * a tip, cancel is ignored.
     */
    class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            tips(getResources().getString(R.string.shareSuccess));
        }

        @Override
        public void onError(UiError uiError) {
            tips(getResources().getString(R.string.shareFail) + ":" + uiError.errorMessage);
        }

        @Override
        public void onCancel() {
        }
    }

}
