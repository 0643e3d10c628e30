/*
 * Lists purchase orders (orderType 0) or sales orders (any other orderType) page by page from the
 * server, and lets the user filter them, act on them and open them. onCreate reads the launch
 * extras, wires the widgets and calls loadData(true). loadData reads every filter widget at the
 * moment it builds a request, so the widgets themselves are the only filter state. A refresh
 * replaces the adapter's rows and updates the status tab counts through setStatusBar; a load-more
 * appends a page numbered by getPageNum. Row buttons ask for confirmation, post an action and
 * reload page 1 on success. The EventBus registration made in onCreate is removed in onDestroy.
 */
package com.drareno.cangkuonline.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.donkingliang.labels.LabelsView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.TextToDeleteWatcher;
import com.drareno.cangkuonline.TextWatcher.TextWithResetWatcher;
import com.drareno.cangkuonline.ViewHelper.EmptyView;
import com.drareno.cangkuonline.ViewHelper.MyFloatActionButton;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceTitleItemDecoration;
import com.drareno.cangkuonline.adapter.order.HistoryOrderListNewAdapter;
import com.drareno.cangkuonline.custom.CustomScanNewActivity;
import com.drareno.cangkuonline.dialog.ChoseListCopyDjBottomDialog;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.dialog.SeclecListDialog;
import com.drareno.cangkuonline.dialog.SeclecMultListDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.dialog.TipsDialog;
import com.drareno.cangkuonline.entity.order.HistoryOrderNewItem;
import com.drareno.cangkuonline.eventbusBean.ObjectMyRejectedOrder;
import com.drareno.cangkuonline.eventbusBean.ObjectorderIsReshresh;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.utils.DocumentUtils;
import com.drareno.cangkuonline.utils.ListUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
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

public class HistoryOrderNewActivity extends BaseActivity {


    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bt_search)
    TextView btSearch;
    @BindView(R.id.bt_sift)
    LinearLayout btSift;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_dep)
    TextView tvDep;
    @BindView(R.id.sp_dep)
    TextView spDep;
    @BindView(R.id.dt1)
    TextView dt1;
    @BindView(R.id.dt2)
    TextView dt2;
    @BindView(R.id.sp_date)
    TextView spDate;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ed_dh)
    EditText edDh;
    @BindView(R.id.bt_add)
    MyFloatActionButton btAdd;
    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.sp_ck)
    TextView spCk;
    @BindView(R.id.ed_dw)
    EditText edDw;
    @BindView(R.id.bt_dw_reset)
    ImageView btDwReset;
    @BindView(R.id.ck_kuan_wei)
    CheckBox ckKuanWei;
    @BindView(R.id.ck_kuan_bufen)
    CheckBox ckKuanBufen;
    @BindView(R.id.ck_kuan_quanbu)
    CheckBox ckKuanQuanbu;
    @BindView(R.id.ck_zhixing_wei)
    CheckBox ckZhixingWei;
    @BindView(R.id.ck_zhixing_bufen)
    CheckBox ckZhixingBufen;
    @BindView(R.id.ck_zhixing_chao)
    CheckBox ckZhixingChao;
    @BindView(R.id.ck_zhixing_deng)
    CheckBox ckZhixingDeng;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.reset)
    Button reset;
    @BindView(R.id.layout_bz)
    LinearLayout layoutBz;
    @BindView(R.id.layout_res)
    LinearLayout layoutRes;
    @BindView(R.id.layout_lxr)
    LinearLayout layoutLxr;
    @BindView(R.id.layout_sqr)
    LinearLayout layoutSqr;
    @BindView(R.id.layout_tel)
    LinearLayout layoutTel;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.bt_del_date)
    ImageButton btDelDate;
    @BindView(R.id.bt_del_ck)
    ImageButton btDelCk;
    @BindView(R.id.bt_del_dep)
    ImageButton btDelDep;
    @BindView(R.id.layout_tag)
    RelativeLayout layoutTag;
    @BindView(R.id.ed_res)
    EditText edRes;
    @BindView(R.id.ed_tel)
    EditText edTel;
    @BindView(R.id.ed_lxr)
    EditText edLxr;
    @BindView(R.id.ed_sqr)
    EditText edSqr;
    @BindView(R.id.ed_lrr)
    EditText edLrr;
    @BindView(R.id.ed_bz)
    EditText edBz;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.bt_tag_reset)
    ImageView btTagReset;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.layout_ck)
    LinearLayout layoutCk;
    @BindView(R.id.layout_dep)
    LinearLayout layoutDep;
    @BindView(R.id.layout_dw)
    LinearLayout layoutDw;
    @BindView(R.id.addhpBtn)
    ImageButton addhpBtn;
    @BindView(R.id.btSearchScan)
    ImageButton btSearchScan;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.bt_ck_reset)
    ImageView btCkReset;
    @BindView(R.id.bt_dep_reset)
    ImageView btDepReset;
    @BindView(R.id.tv_name_res)
    TextView tvNameRes;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.bt_del_search)
    ImageView btDelSearch;
    @BindView(R.id.img1)
    ImageView img1;

    @BindView(R.id.ed_search)
    TextView edSearch;
    @BindView(R.id.bt_chose_dw)
    TextView btChoseDw;
    @BindView(R.id.radioBtn_daishenhe)
    RadioButton radioBtnDaishenhe;
    @BindView(R.id.radioBtn_beibohui)
    RadioButton radioBtnBeibohui;
    @BindView(R.id.radioBtn_daizhixing)
    RadioButton radioBtnDaizhixing;
    @BindView(R.id.radioBtn_zhixingzhong)
    RadioButton radioBtnZhixingzhong;
    @BindView(R.id.radioBtn_yiwancheng)
    RadioButton radioBtnYiwancheng;
    @BindView(R.id.radioBtn_cancel)
    RadioButton radioBtnCancel;
    @BindView(R.id.radioBtn_all)
    RadioButton radioBtnAll;
    @BindView(R.id.radioGroup_status)
    RadioGroup radioGroupStatus;
    /**
     * Read once from the isMy extra and false when the extra is absent. loadData sends it as
     * usercreateorder, 1 when true and 0 when false.
     */
    private boolean isMy = false;
    /**
     * Created in initRecleView. loadData's success path replaces or appends its rows, and
     * getPageNum derives the next page number from how many rows it already holds.
     */
    private HistoryOrderListNewAdapter adapter;
    /**
     * From the orderType extra, default 0, and sent as dirc. 0 selects the purchase titles, rights
     * and request values, and every other value selects the sales ones: the title, the payment
     * checkbox texts, bt_add's documentType 5 or 6 and the search hint 4 or 5.
     */
    private int orderType;
    /**
     * Set as the adapter's empty view in initRecleView. Every loadData failure path reuses it to
     * show an error message together with a retry that reloads page 1.
     */
    private EmptyView emptyView;
    /**
     * Rows requested per call. A response with fewer rows than this marks the list as having no
     * more data, and getPageNum divides the loaded row count by it.
     */
    private static final int PAGESIZE = 20;

    //单据状态
    public static final int STASUS_DAISHENHE = 0;//待审核
    public static final int STASUS_BEIBOHUI = 1;//被驳回
    public static final int STASUS_DAIZHIXING = 2;//待执行
    public static final int STASUS_ZHIXINGZHONG = 9;//执行中
    public static final int STASUS_YIWANCHENG = 11;//已完成
    public static final int STASUS_CANCEL = 10;//取消

    /**
     * Request codes for startActivityForResult. onActivityResult switches on them and acts only
     * when the returned resultCode is 1.
     */
    private static final int REQUEST_CK = 1;
    protected static final int REQUEST_DEP = 2;
    protected static final int REQUEST_DW = 3;
    protected static final int REQUEST_SCAN = 4;
    protected static final int REQUEST_SEARCH = 5;


    /**
     * Initial status from the status extra, default -101, which is the same value getStatus
     * returns when no specific status is selected. onCreate uses it only to choose which status
     * radio starts checked; after that the radio group is the source of truth.
     */
    private int status;
    //ed_search 的 tag 为此值时表示内容来自扫码
    public static final int SEARCH_TYPE_SCAN = 2;
    /**
     * Preset warehouse id from the ckid extra. It is applied, as spCk's tag, only when ckName is
     * non-empty.
     */
    private int ckid=-1;
    /**
     * Preset warehouse and unit names from the extras. getStringExtra returns null when an extra
     * is missing, and TextUtils.isEmpty treats null as empty.
     */
    private String ckName="";
    private String dwName="";
    /**
     * Name/id maps that loadTagData builds from the tag response. loadData passes this list,
     * together with the selected label texts, to ListUtils.getSelectedIds to produce tagids. It
     * stays null until the tag dialog has loaded at least once.
     */
    private List<Map<String, Object>> tagList;


    /**
     * Reads the extras, attaches text watchers, sets up the status radios, checkboxes and texts
     * for the order type, builds the list and then requests page 1. The radio listener is
     * registered before any radio is checked below, so the initial selection also passes through
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_order_new);
        ButterKnife.bind(this);
        // This registration lets onMessageEvent receive ObjectorderIsReshresh posts. onDestroy
        // removes it, so the two calls must stay paired.
        EventBus.getDefault().register(this);//注册EventBus
        isMy = getIntent().getBooleanExtra("isMy", false);
        orderType = getIntent().getIntExtra("orderType", 0);
        // The default -101 matches getStatus's "no specific status" value, so a missing extra ends
        // up checking radioBtnAll below.
        status = getIntent().getIntExtra("status", -101);
        ckid = getIntent().getIntExtra("ckid",-1);
        ckName = getIntent().getStringExtra("ckName");
        dwName = getIntent().getStringExtra("dwName");

        // Each watcher is given the clear button that belongs to its field. edSearch and edDw use
        // TextWithResetWatcher; the date, warehouse and department selectors use
        // TextToDeleteWatcher.
        edSearch.addTextChangedListener(new TextWithResetWatcher(btDelSearch));
        spDate.addTextChangedListener(new TextToDeleteWatcher(btDelDate));
        spCk.addTextChangedListener(new TextToDeleteWatcher(btDelCk));
        spDep.addTextChangedListener(new TextToDeleteWatcher(btDelDep));
        edDw.addTextChangedListener(new TextWithResetWatcher(btDwReset));

        // The add button shows only for orderType 0 with the purchase-add right, or orderType 1
        // with the sales-add right. Any other orderType hides it, even though the rest of the
        // screen treats such a value as sales.
        btAdd.setVisibility((orderType == 0 && RightsHelper.isHaveRight(RightsHelper.dd_cg_add))
                || (orderType == 1 && RightsHelper.isHaveRight(RightsHelper.dd_xs_add))
                ? View.VISIBLE : View.GONE);
        // A preset warehouse fills both selector texts and stores ckid as spCk's tag, which
        // loadData later sends as ckid. Without a name, ckid is ignored.
        if(!TextUtils.isEmpty(ckName)){
            spCk.setText(ckName);
            spCk.setTag(ckid);
            tvCk.setText(ckName);
        }
        // The preset unit name ends up in edDw, which loadData sends as dwname.
        edDw.setText(dwName);
        // For the pending, rejected, awaiting-execution and cancelled statuses, the four
        // execution-progress checkboxes are hidden. Because getCkStatus counts only shown
        // checkboxes, their checked state then stops affecting the query. Any change of the
        // checked radio reloads page 1.
        radioGroupStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId){
                    case R.id.radioBtn_daishenhe://待审核
                    case R.id.radioBtn_beibohui://被驳回
                    case R.id.radioBtn_daizhixing://待执行
                    case R.id.radioBtn_cancel://已取消
                        ckZhixingWei.setVisibility(View.GONE);
                        ckZhixingBufen.setVisibility(View.GONE);
                        ckZhixingChao.setVisibility(View.GONE);
                        ckZhixingDeng.setVisibility(View.GONE);
                        break;
                    case R.id.radioBtn_zhixingzhong://执行中
                    case R.id.radioBtn_yiwancheng://已完成
                    case R.id.radioBtn_all://全部
                        ckZhixingWei.setVisibility(View.VISIBLE);
                        ckZhixingBufen.setVisibility(View.VISIBLE);
                        ckZhixingChao.setVisibility(View.VISIBLE);
                        ckZhixingDeng.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                loadData(true);
            }
        });
        // Only pending (0), in-progress (9) and rejected (1) have their own preselected radio.
        // Every other value, for example 2, 10, 11 or the default -101, checks All. When this
        // changes the checked radio, the listener above calls loadData(true) before initRecleView
        // has run. Building the refresh request does not read adapter, but the request's callbacks
        // do.
        if(status==STASUS_DAISHENHE){
            radioBtnDaishenhe.setChecked(true);
        }else if(status==STASUS_ZHIXINGZHONG){
            radioBtnZhixingzhong.setChecked(true);
        }else if(status==STASUS_BEIBOHUI){
            radioBtnBeibohui.setChecked(true);
        }else {
            radioBtnAll.setChecked(true);
        }
        // Each of the seven filter checkboxes reloads page 1 on every toggle. getCkStatus decides
        // which of them actually enter the query.
        ckKuanBufen.setOnCheckedChangeListener(new myOnCheckedChangeListener());
        ckKuanQuanbu.setOnCheckedChangeListener(new myOnCheckedChangeListener());
        ckKuanWei.setOnCheckedChangeListener(new myOnCheckedChangeListener());
        ckZhixingChao.setOnCheckedChangeListener(new myOnCheckedChangeListener());
        ckZhixingDeng.setOnCheckedChangeListener(new myOnCheckedChangeListener());
        ckZhixingBufen.setOnCheckedChangeListener(new myOnCheckedChangeListener());
        ckZhixingWei.setOnCheckedChangeListener(new myOnCheckedChangeListener());

        //采购单销售单
        if (orderType == 0) {
            // orderType 0 gets the purchase title and purchase payment-state texts; every other
            // value gets the sales title and sales texts on the same three checkboxes.
            title.setText(R.string.order_purchase);
            ckKuanWei.setText(R.string.fukuan_wei);
            ckKuanBufen.setText(R.string.fukuan_bufen);
            ckKuanQuanbu.setText(R.string.fukuan_quanbu);
        } else {
            title.setText(R.string.order_sales);
            ckKuanWei.setText(R.string.shoukuan_wei);
            ckKuanBufen.setText(R.string.shoukuan_bufen);
            ckKuanQuanbu.setText(R.string.shoukuan_quanbu);
        }

        //IsManageMsl 时隐藏付款收款选项
        if (RightsHelper.IsManageMsl()) {
            // getCkStatus skips these hidden payment checkboxes through its isShown checks, so
            // codes 4 to 6 are never sent while IsManageMsl is true.
            ckKuanWei.setVisibility(View.GONE);
            ckKuanBufen.setVisibility(View.GONE);
            ckKuanQuanbu.setVisibility(View.GONE);
        } else {
            ckKuanWei.setVisibility(View.VISIBLE);
            ckKuanBufen.setVisibility(View.VISIBLE);
            ckKuanQuanbu.setVisibility(View.VISIBLE);
        }

        // Creates adapter and emptyView, which every loadData callback uses to show rows or
        // errors.
        initRecleView();
        loadData(true);
    }

    /**
     * Runs on the main thread for each ObjectorderIsReshresh post while this activity is
     * registered. A true flag reloads page 1; a false flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectorderIsReshresh event) {
        if (event.getFlag())
            loadData(true);
    }

    /**
     * With isReresh true it requests page 1 and replaces the list; with false it requests
     * getPageNum() and appends. Every filter is read from the widgets at call time, so changing a
     * widget without calling this leaves the list showing the old query. Every outcome ends the
     * matching refresh or load-more animation, and failures pass false so the layout marks the
     * attempt as unsuccessful.
     */
    private void loadData(boolean isReresh) {
        String purl = UrlHelper.getWebUrl() + "api/Order/appqueryhistorydocinfo";
        OkhttpManager.StringCallback stringCallback = new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                // A non-success HTTP reply stops whichever indicator this call started. It then
                // shows the code and response in emptyView, with a retry that always reloads page
                // 1, even when it was a load-more that failed.
                if(isReresh)
                    refreshLayout.finishRefresh(false);
                else
                    refreshLayout.finishLoadMore(false);

                emptyView.showLoadFault("服务器异常-" + code + ":" + response.toString(),new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(true);
                    }
                });
            }

            // A transport failure, such as no connection or a timeout, is handled like the HTTP
            // failure above. The only difference is that the message shows the request instead of
            // a status code.
            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                if(isReresh)
                    refreshLayout.finishRefresh(false);
                else
                    refreshLayout.finishLoadMore(false);
                emptyView.showLoadFault("服务器异常:" + request.toString(),new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(true);
                    }
                });
            }

            @Override
            public void onResponse(String json) {
                Log.v("rusult_Success-------:", json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Only a true status with resData.rows reaches the parsing below. A false
                    // status goes to the else branch, and any missing key goes to the
                    // JSONException handler.
                    if (jsonObject.getBoolean("status")) { //请求成功
                        JSONObject jsonResponse = jsonObject.getJSONObject("resData");
                        Gson gson = new Gson();
                        // org.json's getString returns the text of the rows value, and Gson's
                        // JsonParser re-parses that text. Each element becomes one
                        // HistoryOrderNewItem, kept in response order.
                        JsonArray array = new JsonParser().parse(jsonResponse.getString("rows")).getAsJsonArray();
                        List<HistoryOrderNewItem> data = new ArrayList<>();
                        for (JsonElement jsonElement : array) {
                            HistoryOrderNewItem item = gson.fromJson(jsonElement, new TypeToken<HistoryOrderNewItem>() {
                            }.getType());
                            data.add(item);
                        }
                        // A refresh also updates the status tab counts from resData. Example: 13
                        // rows is below PAGESIZE 20, so the refresh ends and load-more is switched
                        // to no-more-data; exactly 20 rows leaves load-more enabled.
                        if (isReresh) {
                            setStatusBar(jsonObject.getJSONObject("resData"));
                            if(array.size()<PAGESIZE){
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            else{
                                refreshLayout.finishRefresh();
                            }
                            // setNewInstance drops the rows of earlier pages, so getPageNum
                            // restarts from the new count. An empty result shows the no-order
                            // message in emptyView.
                            adapter.setNewInstance(data);
                            if(data.isEmpty())
                                emptyView.showNoneOrder(getResources().getString(R.string.tip_none_dj));
                        } else {
                            // On load-more, a full page of 20 keeps load-more enabled, while 7
                            // rows, for example, ends it with no-more-data. Either way the new
                            // rows are appended after those already shown.
                            if(array.size()<PAGESIZE){
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            else{
                                refreshLayout.finishLoadMore();
                            }
                            adapter.addData(data);
                        }
                    } else {
                        // The server reported a failure: its errorMsg is shown in emptyView with a
                        // retry that reloads page 1.
                        if(isReresh)
                            refreshLayout.finishRefresh(false);
                        else
                            refreshLayout.finishLoadMore(false);
                        emptyView.showLoadFault("加载错误," + jsonObject.getString("errorMsg"),new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData(true);
                            }
                        });
                    }
                } catch (JSONException e) {
                    // Malformed JSON, or a missing key such as resData, rows or errorMsg, lands
                    // here. It is shown as a parsing error with the same reload-page-1 retry.
                    e.printStackTrace();
                    if(isReresh)
                        refreshLayout.finishRefresh(false);
                    else
                        refreshLayout.finishLoadMore(false);
                    emptyView.showLoadFault(getString(R.string.tip_parsing_abnormality),new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData(true);
                        }
                    });
                }
            }

        };


        // The request body is built from widget state. apporderstatus is empty when getStatus is
        // -101. When edSearch's tag marks a scan, its text goes only to orderIndexAnHpbmComplex
        // and complexfiled and scanType are empty; otherwise the text goes to complexfiled
        // together with the saved scan type. pageindex is 1 on refresh, else getPageNum(). The
        // second-last parameter's name comes from CustomConfigUtils, based on tvNameRes and the
        // purchase or sales config, and it carries edRes's text.
        OkhttpManager.Param[] param = new OkhttpManager.Param[]{
                new OkhttpManager.Param("dirc",orderType),
                new OkhttpManager.Param("usercreateorder",isMy?1:0),//用户只查询自己创建的订单0：否，1：是
                new OkhttpManager.Param("apporderstatus",getStatus()==-101?"":getStatus()),//订单状态 0:待审核，1被驳回，2待执行,9执行中,11:已完结,  10取消单
                new OkhttpManager.Param("complexfiled",DocumentHelper.getIdFromTextView(edSearch)==SEARCH_TYPE_SCAN?"":edSearch.getText().toString().trim()),//混合搜索
                new OkhttpManager.Param("scanType",DocumentHelper.getIdFromTextView(edSearch)==SEARCH_TYPE_SCAN?"":getScanType()),//条码扫描
                new OkhttpManager.Param("orderIndexAnHpbmComplex",DocumentHelper.getIdFromTextView(edSearch)==SEARCH_TYPE_SCAN?edSearch.getText().toString().trim():""),
                new OkhttpManager.Param("sqstarttime", dt1.getText().toString()),
                new OkhttpManager.Param("sqendtime", dt2.getText().toString()),
                new OkhttpManager.Param("ckid", DocumentHelper.getIdFromTextView(spCk,"")),
                new OkhttpManager.Param("extendstatus",getCkStatus()),
                new OkhttpManager.Param("orderindex", edDh.getText().toString()),
                new OkhttpManager.Param("depIndex", DataValueHelper.getDataValue(spDep.getTag(R.id.index), "")),
                new OkhttpManager.Param("dwname", edDw.getText().toString()),
                new OkhttpManager.Param("bz",edBz.getText().toString()),
                new OkhttpManager.Param("sqr",edSqr.getText().toString()),
                new OkhttpManager.Param("lxr",edLxr.getText().toString()),
                new OkhttpManager.Param("tel",edTel.getText().toString()),
                new OkhttpManager.Param("creater",edLrr.getText().toString()),
                new OkhttpManager.Param("tagids",ListUtils.getSelectedIds(tagList,labels.getLabels())),
                new OkhttpManager.Param(CustomConfigUtils.getResDataType(tvNameRes.getText().toString(),
                        CustomConfigUtils.getInstance().getCustomConfig(orderType==0?Constant.RES_PURCHASE:Constant.RES_SALE)),edRes.getText().toString()),
                new OkhttpManager.Param("pageindex",isReresh?1:getPageNum()),
                new OkhttpManager.Param("pagesize", PAGESIZE)
        };

        // Sent as a JSON body; stringCallback above handles every kind of reply.
        OkhttpManager.postAsynTypeJson(this, purl, stringCallback, param);
    }


    /**
     * Reads the saved search type from the history-search preferences: a purchase key for
     * orderType 0 and a sales key otherwise. Returns 2 when nothing is stored. loadData uses it
     * only for typed searches, not for scanned ones.
     */
    private int getScanType() {
        SharedPreferences sp = getSharedPreferences(ShareprefenceBean.SHAREPREFENCE_HISTORY_SEARCH, Context.MODE_PRIVATE);
        if(orderType==0){
            return sp.getInt(ShareprefenceBean.HISTORY_SEARCH_LIST_ORDER_PURCHASE_TYPE, 2);
        }
        else{
            return sp.getInt(ShareprefenceBean.HISTORY_SEARCH_LIST_ORDER_SALE_TYPE, 2);
        }
    }

    /**
     * Updates the labels and visibility of four status radios from the resData counts: pending
     * (checkTotal), rejected (noPassTotal), cancelled (cancelTotal) and in-progress
     * (excuteingTotal). The awaiting-execution, completed and All radios are never changed here.
     * Each block has its own try, so a missing key affects only its own radio.
     */
    private void setStatusBar(JSONObject jsonObject) {
        int tureStatus = getStatus();
        //当前选中该状态或该状态单据数不为0时显示并带上数量，否则隐藏
        try {
            int dfhNum=jsonObject.getInt("checkTotal");
            // A tab is shown with its count appended when it is the selected status or its count
            // is non-zero. Example: with All selected and checkTotal 0, the pending radio is
            // hidden; with checkTotal 3 it reads the pending label followed by 3. The selected tab
            // therefore stays visible even when its count is 0.
            if(tureStatus==STASUS_DAISHENHE || dfhNum!=0){
                radioBtnDaishenhe.setText(getResources().getString(R.string.status_daishenhe) + dfhNum);
                radioBtnDaishenhe.setVisibility(View.VISIBLE);
            }
            else{
                radioBtnDaishenhe.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            // Without a readable count, the radio is shown and keeps whatever text it already had.
            e.printStackTrace();
            radioBtnDaishenhe.setVisibility(View.VISIBLE);
        }
        try {
            int shthNum=jsonObject.getInt("noPassTotal");
            if(tureStatus==STASUS_BEIBOHUI || shthNum!=0){
                radioBtnBeibohui.setText(getResources().getString(R.string.status_beibohui) + shthNum);
                radioBtnBeibohui.setVisibility(View.VISIBLE);
            }
            else{
                radioBtnBeibohui.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            radioBtnBeibohui.setVisibility(View.VISIBLE);
        }
        try {
            int cancelNum=jsonObject.getInt("cancelTotal");
            if(tureStatus==STASUS_CANCEL||cancelNum!=0){
                radioBtnCancel.setText(getResources().getString(R.string.status_cancel) + cancelNum);
                radioBtnCancel.setVisibility(View.VISIBLE);
            }
            else{
                radioBtnCancel.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            radioBtnCancel.setVisibility(View.VISIBLE);
        }
        try {
            int excuteingNum=jsonObject.getInt("excuteingTotal");
            if(tureStatus==STASUS_ZHIXINGZHONG||excuteingNum!=0){
                radioBtnZhixingzhong.setText(getResources().getString(R.string.status_zhixingzhong) + excuteingNum);
                radioBtnZhixingzhong.setVisibility(View.VISIBLE);
            }
            else{
                radioBtnZhixingzhong.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            radioBtnZhixingzhong.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds extendstatus from two independent else-if chains. Each chain contributes at most one
     * code, and only boxes that are both checked and shown count. Example: Wei and Bufen both
     * checked gives [0]; Bufen with Deng gives [1, 2]; Deng with KuanWei gives only [2], because
     * the execution and payment boxes share the second chain. Nothing checked gives an empty
     * array.
     */
    private JSONArray getCkStatus() {
        JSONArray array = new JSONArray();
        // isShown is false when the box or any of its ancestors is not visible. Execution boxes
        // hidden by the status listener and payment boxes hidden under IsManageMsl therefore
        // contribute nothing.
        if (ckZhixingWei.isChecked() && ckZhixingWei.isShown()) {
            //未执行
            array.put(0);
        } else if (ckZhixingBufen.isChecked() && ckZhixingBufen.isShown()) {
            //部分执行
            array.put(1);
        }
        if (ckZhixingDeng.isChecked() && ckZhixingDeng.isShown()) {
            //全部执行
            array.put(2);
        } else if (ckZhixingChao.isChecked() && ckZhixingChao.isShown()) {
            //超额执行
            array.put(3);
        } else if (ckKuanWei.isChecked() && ckKuanWei.isShown()) {
            //未付/收款
            array.put(4);
        } else if (ckKuanBufen.isChecked() && ckKuanBufen.isShown()) {
            //部分付/收款
            array.put(5);
        } else if (ckKuanQuanbu.isChecked() && ckKuanQuanbu.isShown()) {
            //全部付/收款
            array.put(6);
        }
        return array;
    }


    /**
     * Maps the checked radio to the server's status code: 0, 1, 2, 9, 11 or 10, matching the
     * STASUS_ constants. All, or no radio checked, gives -101, which loadData sends as an empty
     * apporderstatus.
     */
    private int getStatus() {
        if (radioBtnDaishenhe.isChecked()) {
            return 0;
        } else if (radioBtnBeibohui.isChecked()) {
            return 1;
        } else if (radioBtnDaizhixing.isChecked()) {
            return 2;
        } else if (radioBtnZhixingzhong.isChecked()) {
            return 9;
        } else if (radioBtnYiwancheng.isChecked()) {
            return 11;
        } else if (radioBtnCancel.isChecked()) {
            return 10;
        }
        return -101;
    }



    /**
     * Computes the page to request on load-more from the rows already in the adapter. Load-more
     * stops after any short page, so the count is normally a multiple of 20. Traces: 20 rows gives
     * 21/20 + 1 + 0 = 2, and 40 rows gives 41/20 + 1 + 0 = 3. No rows gives page 1.
     */
    private int getPageNum() {
        int number=0;
        List<HistoryOrderNewItem> data = adapter.getData();
        if(data==null)
            number=0;
        else
            number=adapter.getData().size();
        if(number>0){
            return (number+1)/PAGESIZE + 1+ (number%PAGESIZE>0?1:0);
        }
        else
            return 1;
    }

    /**
     * 初始化
     */
    private void initRecleView() {
        //空布局
        emptyView = new EmptyView(this);
        // The adapter shows emptyView whenever it has no rows, and loadData's failure paths put
        // their error text and retry into this same view.
        emptyView.show(true);

        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given orderType. Rows are separated by a SpaceTitleItemDecoration of 20
        // and slide in from the bottom.
        adapter = new HistoryOrderListNewAdapter(this,orderType);
        list.addItemDecoration(new SpaceTitleItemDecoration(this,20));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        //空布局
        adapter.setEmptyView(emptyView);
        list.setAdapter(adapter);
        //刷新事件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                // Pull-to-refresh requests page 1 and replaces the list.
                loadData(true);
            }
        });
        //上拉
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
                // Pull-up requests the next page, numbered by getPageNum, and appends it.
                loadData(false);
            }
        });

        //item子类点击事件
        adapter.addChildClickViewIds(R.id.bt_submit_again,R.id.bt_copy,R.id.bt_check,R.id.bt_more,R.id.bt_open,
                R.id.bt_execute,R.id.bt_close);
        // Handles the buttons listed in addChildClickViewIds, switching on the view id; each
        // action works on the row item at position. The server actions reload page 1 only after a
        // successful reply; on failure they show a tip and leave the list unchanged.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds only HistoryOrderNewItem rows, and this cast relies on that.
                final HistoryOrderNewItem item = (HistoryOrderNewItem) adapter.getItem(position);
                Intent intent = new Intent();
                switch (view.getId()){
                    // Resubmit asks for confirmation, then posts resubmitdoc with the item id and
                    // appDocInfoEnum 4 for purchase or 5 otherwise. On success it reloads page 1
                    // and posts ObjectMyRejectedOrder(true) to EventBus.
                    case R.id.bt_submit_again:
                        TipsBoldDialog.Builder(HistoryOrderNewActivity.this).setMessage(R.string.tip_is_submit_again)
                                .setOnCancelClickListener(R.string.cancel, (dialog, which) -> {
                                    dialog.dismiss();
                                }).setOnConfirmClickListener(R.string.ok, (dialog, which) -> {
                            dialog.dismiss();
                            OkhttpManager.postAsynTypeJson(HistoryOrderNewActivity.this,
                                    UrlHelper.getWebUrl() + "api/App/resubmitdoc",
                                    new OkhttpManager.StringCallback() {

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
                                                JSONObject jsonObject = new JSONObject(result);
                                                if (jsonObject.getBoolean("status")) { //请求成功
                                                    loadData(true);
                                                    EventBus.getDefault().post(new ObjectMyRejectedOrder(true));
                                                } else {
                                                    tips(jsonObject.getString("errorMsg"));
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                tips(R.string.tip_parsing_abnormality);
                                            }
                                        }
                                    }, new OkhttpManager.Param("appDocInfoEnum", orderType==0?4:5),
                                    new OkhttpManager.Param("docid", item.getId()));
                        }).build().showDialog();
                        break;
                    case R.id.bt_copy:
                        // showName names the source order by its dirc: 0 is purchase, 1 is sales,
                        // 2 is recipients, and any other value gives an empty name.
                        final String showName=(item.getDirc()==0?getResources().getString(R.string.order_purchase)
                                :(item.getDirc()==1?getResources().getString(R.string.order_sales)
                                :(item.getDirc()==2?getResources().getString(R.string.order_recipients):"")));
                        // Lists the copy targets. Each one needs both its add right and its module
                        // switched on, so the list holds zero to three entries, in the order
                        // purchase, sales, recipients.
                        final List<String> choseList=new ArrayList<>();
                        if(RightsHelper.isHaveRight(RightsHelper.dd_cg_add)&&RightsHelper.IsOpenPurchase()){
                            choseList.add(getResources().getString(R.string.order_purchase));
                        }
                        if(RightsHelper.isHaveRight(RightsHelper.dd_xs_add)&&RightsHelper.IsOpenSales()){
                            choseList.add(getResources().getString(R.string.order_sales));
                        }
                        if(RightsHelper.isHaveRight(RightsHelper.dd_ly_add)&&RightsHelper.IsOpenRecipient()){
                            choseList.add(getResources().getString(R.string.order_recipients));
                        }

                        // The boolean argument is true only when the item's creater equals the
                        // logged-in USERNAME preference. A null creater is compared as an empty
                        // string.
                        final ChoseListCopyDjBottomDialog dialog = new ChoseListCopyDjBottomDialog(HistoryOrderNewActivity.this,
                                getString(R.string.copyAs), showName,choseList, getString(R.string.ok),
                                DataValueHelper.getDataValue(item.getCreater(), "").equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, "")),
                                R.style.ButtonDialogStyle);
                        dialogWindow(dialog);
                        dialog.show();

                        dialog.setOnSaveListener(new ChoseListCopyDjBottomDialog.OnSaveListener() {
                            @Override
                            public void onSave(String message, int pos, boolean isCanCopyJe, boolean isAttachment) {
                                // pos indexes choseList, and the target is recognised by comparing
                                // the entry's text with the three order names. Purchase and sales
                                // copies open AddOrderActivity with documentType 5 or 6 and dirc 0
                                // or 1. A recipients copy opens AddOrderLyActivity with
                                // documentType 7 and no dirc. Every copy passes copy, the source
                                // id as mid, and the dialog's two flags.
                                Intent intent = new Intent();
                                String string=choseList.get(pos);
                                //采购订单
                                if(getResources().getString(R.string.order_purchase).equals(string)) {
                                    //进入采购订单界面进行填充
                                    intent.putExtra("copy", true);
                                    intent.putExtra("mid", item.getId());//复制单据id
                                    intent.putExtra("isCanCopyJe", isCanCopyJe);
                                    intent.putExtra("isAttachment", isAttachment);
                                    intent.putExtra("documentType", 5);
                                    intent.putExtra("dirc", 0);
                                    intent.setClass(HistoryOrderNewActivity.this, AddOrderActivity.class);
                                    startActivity(intent);
                                }else if(getResources().getString(R.string.order_sales).equals(string)){
                                    //销售订单
                                    intent.putExtra("copy", true);
                                    intent.putExtra("mid", item.getId());//复制单据id
                                    intent.putExtra("isCanCopyJe", isCanCopyJe);
                                    intent.putExtra("isAttachment", isAttachment);
                                    intent.putExtra("documentType", 6);
                                    intent.putExtra("dirc", 1);
                                    intent.setClass(HistoryOrderNewActivity.this, AddOrderActivity.class);
                                    startActivity(intent);
                                }else if(getResources().getString(R.string.order_recipients).equals(string)){
                                    //领用订单
                                    intent.putExtra("copy", true);
                                    intent.putExtra("mid", item.getId());//复制单据id
                                    intent.putExtra("isCanCopyJe", isCanCopyJe);
                                    intent.putExtra("isAttachment", isAttachment);
                                    intent.putExtra("documentType", 7);
                                    intent.setClass(HistoryOrderNewActivity.this, AddOrderLyActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
                        break;
                    case R.id.bt_execute:
                        // Opens execution with the item's dirc, its id, a map of its fields, and
                        // mvdh as orderIndex. If itemToMap throws, the activity still starts, just
                        // without the map extra.
                        intent.putExtra("dirc",item.getDirc());
                        intent.putExtra("orderId",item.getId());
                        try {
                            intent.putExtra("map",(Serializable) DocumentUtils.itemToMap(item));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        intent.putExtra("orderIndex", DataValueHelper.getDataValue(item.getMvdh(), ""));
                        intent.setClass(HistoryOrderNewActivity.this, ZXOrderActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.bt_close:
                        // Close asks for confirmation, then posts startorstoporder with a
                        // one-element orderIds array and oprateType 0. bt_open below sends the
                        // same request with oprateType 1.
                        TipsBoldDialog.Builder(HistoryOrderNewActivity.this).setMessage(R.string.tip_is_close_order)
                                .setOnCancelClickListener(R.string.cancel, (dialog1, which) -> {
                                    dialog1.dismiss();
                                }).setOnConfirmClickListener(R.string.ok, (dialog1, which) -> {
                            dialog1.dismiss();
                            JSONArray array = new JSONArray();
                            array.put(item.getId());
                            OkhttpManager.postAsynTypeJson(HistoryOrderNewActivity.this,
                                    UrlHelper.getWebUrl() + "api/Order/startorstoporder",
                                    new OkhttpManager.StringCallback() {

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
                                                JSONObject jsonObject = new JSONObject(result);
                                                if (jsonObject.getBoolean("status")) { //请求成功
                                                    loadData(true);
                                                } else {
                                                    tips(jsonObject.getString("errorMsg"));
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                tips(R.string.tip_parsing_abnormality);
                                            }
                                        }
                                    }, new OkhttpManager.Param("orderIds", array),
                                    new OkhttpManager.Param("oprateType", 0));
                        }).build().showDialog();
                        break;
                    case R.id.bt_check:
                        //审核
                        int documentTypeCheck=item.getDirc();
                        // Audit opens executeDialog for the item's id, passing the item's dirc as
                        // the second argument.
                        executeDialog(item.getId(),documentTypeCheck);
                        break;
                    case R.id.bt_more:
                        // The menu is built from rights. Close needs the edit-all right and delete
                        // needs the delete right for the current orderType. Revoke needs the audit
                        // right and also an item status that is neither pending nor rejected. With
                        // an orderType other than 0 or 1, none of these apply and the menu has no
                        // entries.
                        List<String> listPopMenu = new ArrayList<>();
                        if((orderType==0&&RightsHelper.isHaveRight(RightsHelper.dd_cg_editall))||
                                (orderType==1&&RightsHelper.isHaveRight(RightsHelper.dd_xs_editall))){
                            listPopMenu.add(getResources().getString(R.string.close));
                        }
                        if((orderType==0&&RightsHelper.isHaveRight(RightsHelper.dd_cg_del))||
                                (orderType==1&&RightsHelper.isHaveRight(RightsHelper.dd_xs_del))){
                            listPopMenu.add(getResources().getString(R.string.delete));
                        }
                        if(item.getStatus()!=STASUS_DAISHENHE &&item.getStatus()!=STASUS_BEIBOHUI&&
                                ((orderType==0&&RightsHelper.isHaveRight(RightsHelper.dd_cg_sh))||
                                (orderType==1&&RightsHelper.isHaveRight(RightsHelper.dd_xs_sh)))){
                            listPopMenu.add(getResources().getString(R.string.revoke));
                        }

                        new XPopup.Builder(HistoryOrderNewActivity.this)
                                .hasStatusBarShadow(true)
                                .offsetY(XPopupUtils.dp2px(HistoryOrderNewActivity.this,5))
                                .offsetX(XPopupUtils.dp2px(HistoryOrderNewActivity.this,10))
                                .atView(view)
                                .asAttachList(listPopMenu.toArray(new String[listPopMenu.size()]),
                                        new int[]{}, new OnSelectListener() {
                                            @Override
                                            public void onSelect(int position, String string) {
                                                // Entries are identified by comparing the chosen
                                                // text with the string resources, so the menu texts
                                                // and these checks must use the same resources.
                                                if(string.equals(getResources().getString(R.string.close))){
                                                    // Uses the same confirmation and close request as
                                                    // the bt_close row button.
                                                    TipsBoldDialog.Builder(HistoryOrderNewActivity.this).setMessage(R.string.tip_is_close_order)
                                                            .setOnCancelClickListener(R.string.cancel, (dialog1, which) -> {
                                                                dialog1.dismiss();
                                                            }).setOnConfirmClickListener(R.string.ok, (dialog1, which) -> {
                                                        dialog1.dismiss();
                                                        JSONArray array = new JSONArray();
                                                        array.put(item.getId());
                                                        OkhttpManager.postAsynTypeJson(HistoryOrderNewActivity.this,
                                                                UrlHelper.getWebUrl() + "api/Order/startorstoporder",
                                                                new OkhttpManager.StringCallback() {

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
                                                                            JSONObject jsonObject = new JSONObject(result);
                                                                            if (jsonObject.getBoolean("status")) { //请求成功
                                                                                loadData(true);
                                                                            } else {
                                                                                tips(jsonObject.getString("errorMsg"));
                                                                            }
                                                                        } catch (JSONException e) {
                                                                            e.printStackTrace();
                                                                            tips(R.string.tip_parsing_abnormality);
                                                                        }
                                                                    }
                                                                }, new OkhttpManager.Param("orderIds", array),
                                                                new OkhttpManager.Param("oprateType", 0));
                                                    }).build().showDialog();
                                                }
                                                else if(string.equals(getResources().getString(R.string.delete))){
                                                    // Delete posts orderdel1_0 with the id array under
                                                    // the lowercase key orderids, which differs from the
                                                    // orderIds key used by the start/stop request.
                                                    TipsBoldDialog.Builder(HistoryOrderNewActivity.this).setMessage(R.string.tip_is_del_dj)
                                                            .setOnCancelClickListener(R.string.cancel, (dialog1, which) -> {
                                                                dialog1.dismiss();
                                                            }).setOnConfirmClickListener(R.string.ok, (dialog1, which) -> {
                                                        dialog1.dismiss();

                                                        JSONArray array = new JSONArray();
                                                        array.put(item.getId());
                                                        OkhttpManager.postAsynTypeJson(HistoryOrderNewActivity.this,
                                                                UrlHelper.getWebUrl() + "api/Order/orderdel1_0",
                                                                new OkhttpManager.StringCallback() {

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
                                                                            JSONObject jsonObject = new JSONObject(result);
                                                                            if (jsonObject.getBoolean("status")) { //请求成功
                                                                                loadData(true);
                                                                            } else {
                                                                                tips(jsonObject.getString("errorMsg"));
                                                                            }
                                                                        } catch (JSONException e) {
                                                                            e.printStackTrace();
                                                                            tips(R.string.tip_parsing_abnormality);
                                                                        }
                                                                    }
                                                                }, new OkhttpManager.Param("orderids", array));
                                                    }).build().showDialog();
                                                }
                                                else if(string.equals(getResources().getString(R.string.revoke))){
                                                    // Revoke posts revokeorder1_0 with the same orderids
                                                    // array. Both delete and revoke reload page 1 on
                                                    // success.
                                                    TipsBoldDialog.Builder(HistoryOrderNewActivity.this).setMessage(R.string.tip_is_revoke)
                                                            .setOnCancelClickListener(R.string.cancel, (dialog1, which) -> {
                                                                dialog1.dismiss();
                                                            }).setOnConfirmClickListener(R.string.ok, (dialog1, which) -> {
                                                        dialog1.dismiss();

                                                        JSONArray array = new JSONArray();
                                                        array.put(item.getId());
                                                        OkhttpManager.postAsynTypeJson(HistoryOrderNewActivity.this,
                                                                UrlHelper.getWebUrl() + "api/Order/revokeorder1_0",
                                                                new OkhttpManager.StringCallback() {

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
                                                                            JSONObject jsonObject = new JSONObject(result);
                                                                            if (jsonObject.getBoolean("status")) { //请求成功
                                                                                loadData(true);
                                                                            } else {
                                                                                tips(jsonObject.getString("errorMsg"));
                                                                            }
                                                                        } catch (JSONException e) {
                                                                            e.printStackTrace();
                                                                            tips(R.string.tip_parsing_abnormality);
                                                                        }
                                                                    }
                                                                }, new OkhttpManager.Param("orderids", array));
                                                    }).build().showDialog();
                                                }
                                            }
                                        }).show();

                        break;
                    case R.id.bt_open:
                        // Reopen sends the same start/stop request as close, but with oprateType
                        // 1.
                        TipsBoldDialog.Builder(HistoryOrderNewActivity.this).setMessage(R.string.tip_is_open_order)
                                .setOnCancelClickListener(R.string.cancel, (dialog1, which) -> {
                                    dialog1.dismiss();
                                }).setOnConfirmClickListener(R.string.ok, (dialog1, which) -> {
                            dialog1.dismiss();
                            JSONArray array = new JSONArray();
                            array.put(item.getId());
                            OkhttpManager.postAsynTypeJson(HistoryOrderNewActivity.this,
                                    UrlHelper.getWebUrl() + "api/Order/startorstoporder",
                                    new OkhttpManager.StringCallback() {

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
                                        JSONObject jsonObject = new JSONObject(result);
                                        if (jsonObject.getBoolean("status")) { //请求成功
                                            loadData(true);
                                        } else {
                                            tips(jsonObject.getString("errorMsg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        tips(R.string.tip_parsing_abnormality);
                                    }
                                }
                            }, new OkhttpManager.Param("orderIds", array),
                                    new OkhttpManager.Param("oprateType", 1));
                        }).build().showDialog();
                        break;
                }
            }
        });
        //item点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row opens OrderLyDetailsNewActivity when dirc is 2 and
                // OrderDetailsNewActivity for any other dirc. Only mvdh is passed, as orderIndex.
                HistoryOrderNewItem item=(HistoryOrderNewItem) adapter.getItem(position);
                Intent intent = new Intent();
                if(item.getDirc()==2){
                    intent.setClass(HistoryOrderNewActivity.this, OrderLyDetailsNewActivity.class);
                }
                else {
                    intent.setClass(HistoryOrderNewActivity.this, OrderDetailsNewActivity.class);
                }
                intent.putExtra("orderIndex", item.getMvdh());
                startActivity(intent);
            }
        });
    }


    /**
     * Dispatches the header, filter and drawer buttons. Selectors that open another screen hand
     * their results to onActivityResult. The clear-icon cases for date, warehouse and department
     * fall through to their picker when the field is already empty.
     */
    @OnClick({R.id.back, R.id.bt_add, R.id.sp_dep, R.id.sp_ck, R.id.tv_dep, R.id.tv_ck, R.id.bt_sift, R.id.bt_search,
            R.id.dt1, R.id.dt2, R.id.sp_date, R.id.bt_del_date, R.id.bt_del_ck, R.id.bt_del_dep, R.id.cancel,
             R.id.reset, R.id.confirm,
            R.id.layout_tag, R.id.bt_ck_reset, R.id.bt_dep_reset, R.id.bt_dw_reset,
            R.id.tv_name_res, R.id.layout_search, R.id.bt_del_search,
            R.id.bt_chose_dw,R.id.btSearchScan,R.id.bt_tag_reset})
    public void onClick(View v) {

        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.bt_add:
                //添加订单
                intent.putExtra("dirc", orderType);
                // documentType is 5 for purchase and 6 otherwise, the same values the copy flow
                // uses for those two order types.
                intent.putExtra("documentType", orderType == 0 ? 5 : 6);
                intent.setClass(this, AddOrderActivity.class);
                startActivity(intent);
                break;

            case R.id.bt_chose_dw:
                //选择往来单位
                intent.setClass(this, CompanyListActivity.class);
                intent.putExtra("isDetails", true);
                intent.putExtra("isChose", true);
                // type is 2 when orderType is 0 and 1 otherwise. The chosen unit comes back under
                // REQUEST_DW.
                intent.putExtra("type", orderType == 0 ? 2 : 1);
                startActivityForResult(intent, REQUEST_DW);
                break;
            // The drawer reset buttons only clear their fields and do not reload. Confirm, or any
            // later reload, applies the change.
            case R.id.bt_dep_reset:
                tvDep.setText("");
                spDep.setText("");
                spDep.setTag("");
                spDep.setTag(R.id.index, "");
                break;
            case R.id.bt_ck_reset:
                spCk.setText("");
                spCk.setTag("");
                tvCk.setText("");
                break;
            case R.id.bt_dw_reset:
                edDw.setText("");
                break;
            case R.id.btSearchScan:
                intent.setClass(this, CustomScanNewActivity.class);
                // Starts the scanner in ONLY_CODE mode. A code returned with resultCode 1 becomes
                // a scan-type search in onActivityResult.
                intent.putExtra("from", CustomScanNewActivity.ONLY_CODE);
                startActivityForResult(intent, REQUEST_SCAN);
                break;

            // With a warehouse set, this clears it and reloads. With none set, no break is reached
            // and control falls into the picker cases below.
            case R.id.bt_del_ck:
                if (!spCk.getText().toString().equals("")) {
                    spCk.setText("");
                    spCk.setTag("");
                    loadData(true);
                    break;
                }
                //为空时继续打开仓库选择

            case R.id.sp_ck:
            case R.id.tv_ck:
                intent.setClass(this, ChoseCKActivity.class);
                startActivityForResult(intent, REQUEST_CK);
                break;
            case R.id.layout_search:
                intent.setClass(this, SearchNewActivity.class);
                intent.putExtra("searchString", edSearch.getText().toString());
                // hint is 4 for purchase and 5 otherwise. The current search text is passed along
                // so it can be edited.
                intent.putExtra("hint", orderType==0?4:5);
                startActivityForResult(intent, REQUEST_SEARCH);
                break;
            case R.id.bt_del_search:
                edSearch.setText("");
                // Clearing the tag as well drops the scan marker, so the next search text is
                // treated as typed.
                edSearch.setTag("");
                loadData(true);
                break;
            case R.id.bt_del_date:
                // Same clear-or-open pattern as bt_del_ck, clearing the single date and both range
                // ends.
                if (!spDate.getText().toString().equals("")) {
                    spDate.setText("");
                    dt1.setText("");
                    dt2.setText("");
                    loadData(true);
                    break;
                }
                //为空时继续打开日期选择
            case R.id.sp_date:
                // Picking a day writes it as yyyy-MM-dd into spDate, dt1 and dt2, so the query's
                // sqstarttime and sqendtime cover that one day, and then reloads.
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        spDate.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                        dt1.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                        dt2.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                        loadData(true);
                    }
                }).build().show();
                break;
            case R.id.dt1:
                // dt1 and dt2 each set only their own end of the range and do not reload. The
                // range is used at the next loadData, for example after confirm.
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        dt1.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).build().show();
                break;
            case R.id.dt2:
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        dt2.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).build().show();
                break;
            case R.id.bt_del_dep:
                // Same clear-or-open pattern as bt_del_ck. It also clears the department index
                // tag, which loadData sends as depIndex.
                if (!spDep.getText().toString().equals("")) {
                    spDep.setText("");
                    spDep.setTag("");
                    spDep.setTag(R.id.index, "");
                    loadData(true);
                    break;
                }
                //为空时继续打开部门选择
            case R.id.sp_dep:
            case R.id.tv_dep:
                intent.setClass(this, ChoseDepActivity.class);
                startActivityForResult(intent, REQUEST_DEP);
                break;

            case R.id.bt_sift:
                drawer.openDrawer(Gravity.END); // 打开
                break;


            case R.id.bt_search:
                loadData(true);
                break;
            case R.id.cancel://取消
                drawer.closeDrawer(Gravity.END);
                break;
            case R.id.reset://重置
                // Reset clears the drawer filters and reloads while leaving the drawer open.
                // clearSearch does not touch the search box, the status radio or the checkboxes.
                clearSearch();
                loadData(true);
                break;
            case R.id.confirm://确认
                // Confirm closes the drawer and applies all the drawer filters with a single
                // reload.
                drawer.closeDrawer(Gravity.END);
                loadData(true);
                break;
            case R.id.bt_tag_reset:
                // Clearing the labels hides them but does not reload.
                setTag(null);
                break;
            case R.id.tv_name_res:
                // Offers the resource field names from the purchase or sales custom config. The
                // name chosen into tvNameRes decides which request parameter carries edRes's text.
                final List<String> resList = CustomConfigUtils.getResNameList(
                        CustomConfigUtils.getInstance().getCustomConfig(orderType==0? Constant.RES_PURCHASE:Constant.RES_SALE));
                SeclecListDialog.Builder(HistoryOrderNewActivity.this).setList(resList,
                        tvNameRes.getText().toString())
                        .setOnSave(new SeclecListDialog.OnSave() {
                            @Override
                            public void onSave(SeclecListDialog dialog, String String, int pos) {
                                tvNameRes.setText(String);
                            }
                        }).build().showDialog();
                break;
            case R.id.layout_tag:
                //标签
                showLoading();
                // The loading shown just above is hidden by every callback path of loadTagData.
                loadTagData();
                break;
        }
    }

    /**
     * Fetches the tag list for orderType, then rebuilds tagList and the tags list from it in the
     * same order. It opens a multi-select dialog with the currently shown labels preselected.
     * Confirming replaces the labels through setTag; cancelling keeps them. Every callback path
     * calls hideLoading first.
     */
    private void loadTagData() {
        //标签实现
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Conf/querycommontags", new OkhttpManager.StringCallback() {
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
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getBoolean("status")) { //请求成功
                        JSONArray array = jsonObject.getJSONArray("resData");
                        final List<String> tags = new ArrayList<>();
                        // tagList is replaced rather than extended, so tagids are always resolved
                        // against the latest response.
                        tagList = new ArrayList<>();
                        for (int index = 0; index < array.length(); index++) {
                            JSONObject object = array.getJSONObject(index);
                            tags.add(object.getString("tag"));
                            Map<String, Object> map = new HashMap();
                            map.put("name", object.getString("tag"));
                            map.put("id", object.getInt("id"));
                            tagList.add(map);
                        }
                        SeclecMultListDialog.Builder(HistoryOrderNewActivity.this).setList(tags, labels.getLabels())
                                .setOnConfirmClickListener(R.string.ok, new SeclecMultListDialog.onConfirmClickListener() {
                                    @Override
                                    public void onClick(SeclecMultListDialog dialog, View View, List<String> list) {
                                        dialog.dismiss();
                                        setTag(list);
                                    }
                                }).setOnCancelClickListener(R.string.cancel, new SeclecMultListDialog.onCancelClickListener() {
                            @Override
                            public void onClick(SeclecMultListDialog dialog, View view) {
                                dialog.dismiss();
                            }
                        })
                                .build().showDialog();
                    } else {
                        tips(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("tagEnum", orderType));
    }

    /**
     * Null or empty input hides the labels and their reset icon and shows the placeholder tvTag;
     * any other input does the reverse. The labels take effect only when the next loadData
     * converts them to tagids.
     */
    private void setTag(List<String> list) {
        if (list == null || list.size() == 0) {
            labels.setLabels(null);
            labels.setVisibility(View.GONE);
            btTagReset.setVisibility(View.GONE);
            tvTag.setVisibility(View.VISIBLE);
        } else {
            labels.setLabels(list);
            labels.setVisibility(View.VISIBLE);
            btTagReset.setVisibility(View.VISIBLE);
            tvTag.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the audit dialog for order DDid. Confirm does nothing until pass or fail is chosen.
     * Then it shows loading, sends the verdict and the typed remark through uplaodCheck with
     * isBudgetComfim false, and closes the dialog. Cancel only closes it.
     */
    public void executeDialog(final int DDid,final int REQUEST_AUDITING) {
        // CommonDialog inflates auditing_dialog_layout and hands its root view to contentExecute,
        // where the radios, remark field and buttons are looked up.
        final CommonDialog executeDialog = new CommonDialog(this, R.layout.auditing_dialog_layout, R.style.yuanjiao_activity);
        executeDialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
            @Override
            public void contentExecute(View v, final Dialog dialog, Object[] objects) {
                final RadioGroup radioGroup = v.findViewById(R.id.myRadioGroup);
                final RadioButton passRadioBtn = v.findViewById(R.id.passRadioBtn);
                final RadioButton unpassRadioBtn = v.findViewById(R.id.unpassRadioBtn);
                final EditText shenheEdit = v.findViewById(R.id.shenheEdit);

                TextView cancelTxtView = v.findViewById(R.id.cancelTxtView);
                TextView confirmTxtView = v.findViewById(R.id.confirmTxtView);
                cancelTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                confirmTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean checkstatus;
                        if (passRadioBtn.isChecked()) {
                            //审核通过
                            checkstatus = true;
                        } else if (unpassRadioBtn.isChecked()) {
                            //审核不通过
                            checkstatus = false;
                        } else {
                            // With neither option checked, confirm returns early and the dialog
                            // stays open.
                            return;
                        }
                        // The loading indicator shown here is hidden in every uplaodCheck
                        // callback.
                        showLoading();
                        uplaodCheck(checkstatus, shenheEdit.getText().toString(), DDid, false);
                        dialog.dismiss();
                    }
                });

            }
        });
        executeDialog.show();
    }

    /**
     * Posts the audit verdict to orderverify. Success reloads page 1 and shows msg. Every failed
     * status shows errorMsg as a tip; errorCode -5 additionally opens a TipsDialog whose continue
     * button repeats the call with isBudgetComfim true. Every callback hides the loading shown by
     * the caller.
     */
    private void uplaodCheck(final boolean checkstatus, final String checkmsg, final int mid,boolean isBudgetComfim) {
        OkhttpManager.postAsynTypeJson(HistoryOrderNewActivity.this,
                UrlHelper.getWebUrl() + "api/Order/orderverify",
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
                    public void onResponse(String result) {
                        hideLoading();
                        Log.v("rusult_Success-------:", result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getBoolean("status")) {//请求成功
                                loadData(true);
                                tips(jsonObject.getString("msg"));

                            } else {
                                // Only -5 opens the continue dialog; the tip below runs for every
                                // failed status, -5 included.
                                if(jsonObject.getInt("errorCode")==-5){
                                    TipsDialog mTipsDialog = new TipsDialog(HistoryOrderNewActivity.this,true, R.style.yuanjiao_activity);
                                    mTipsDialog.show();
                                    mTipsDialog.setTitle(getString(R.string.tip));
                                    mTipsDialog.setMessage(jsonObject.getString("errorMsg"));
                                    // Continue shows loading again and resends the same verdict,
                                    // remark and order id with isBudgetComfim true. The new call's
                                    // own callbacks handle its reply.
                                    mTipsDialog.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            mTipsDialog.dismiss();
                                            showLoading();
                                            uplaodCheck(checkstatus,checkmsg,mid,true);
                                        }
                                    });
                                    mTipsDialog.setCancelOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                        }
                                    });
                                }
                                tips(jsonObject.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                            // A parsing failure still reloads page 1 after the tip.
                            loadData(true);
                        }
                    }
                }, new OkhttpManager.Param("verfystatus", checkstatus),
                new OkhttpManager.Param("verifymsg",checkmsg),
                new OkhttpManager.Param("orderid",mid),
                new OkhttpManager.Param("isBudgetComfim",isBudgetComfim));
    }



    /**
     * Resets the drawer filters: the date range, the warehouse, the department with both of its
     * tags, the text fields edDh, edDw, edLxr, edSqr, edTel, edLrr, edBz and edRes, the resource
     * name, and the labels. It does not reload; its callers do.
     */
    private void clearSearch() {
        spDate.setText("");
        spCk.setText("");
        spCk.setTag("");
        spDep.setText("");
        spDep.setTag("");
        spDep.setTag(R.id.index, "");
        dt1.setText("");
        dt2.setText("");
        edDh.setText("");
        tvCk.setText("");
        edDw.setText("");
        tvDep.setText("");
        edLxr.setText("");
        edSqr.setText("");
        edTel.setText("");
        edLrr.setText("");
        edBz.setText("");
        edRes.setText("");
        tvNameRes.setText("");
        setTag(null);
    }

    /**
     * Each branch acts only when resultCode is 1, and then reads its extras from data. Department
     * and warehouse choices reload immediately only while the drawer is closed; while it is open,
     * confirm applies them. A unit choice never reloads here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_DEP://部门
                if (resultCode == 1) {
                    spDep.setText(data.getStringExtra("depname"));
                    tvDep.setText(data.getStringExtra("depname"));
                    spDep.setTag(data.getStringExtra("depid"));
                    spDep.setTag(R.id.index, data.getStringExtra("depindex"));
                    if (!drawer.isDrawerOpen(Gravity.END))
                        loadData(true);
                }
                break;
            case REQUEST_DW://往来单位
                if (resultCode == 1) {
                    edDw.setText(data.getStringExtra("dwName"));
                    // The unit id is kept as edDw's tag, but loadData sends only the name, as
                    // dwname.
                    edDw.setTag(data.getStringExtra("dwid"));
                }
                break;
            case REQUEST_CK://仓库
                if (resultCode == 1) {
                    spCk.setText(data.getStringExtra("ckmc"));
                    // An id of "-1" is stored as an empty tag, which is the same tag bt_ck_reset
                    // leaves behind.
                    spCk.setTag(data.getStringExtra("id").equals("-1") ? "" : data.getStringExtra("id"));
                    tvCk.setText(data.getStringExtra("ckmc"));
                    if (!drawer.isDrawerOpen(Gravity.END))
                        loadData(true);
                }
                break;
            case REQUEST_SCAN:
                if (resultCode == 1) {
                    edSearch.setText(data.getStringExtra("tm"));
                    // The scan marker tag makes loadData send the code as orderIndexAnHpbmComplex
                    // instead of as a mixed search.
                    edSearch.setTag(SEARCH_TYPE_SCAN);
                    loadData(true);
                }
                break;
            case REQUEST_SEARCH:
                if (resultCode == 1) {
                    edSearch.setText(data.getStringExtra("searchString").trim());
                    // An empty tag marks the text as typed, so loadData sends it as complexfiled
                    // together with the saved scan type.
                    edSearch.setTag("");
                    loadData(true);
                }
                break;
        }
    }

    /**
     * Shared by all seven filter checkboxes. Any change, to checked or unchecked, reloads page 1,
     * and getCkStatus reads the new states.
     */
    class myOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            loadData(true);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so events are no longer delivered after the
        // activity is destroyed.
        EventBus.getDefault().unregister(this);//反注册EventBus
    }
}
