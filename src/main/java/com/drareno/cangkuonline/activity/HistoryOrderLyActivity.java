/*
 * Shows a paged list of recipient (领用) orders, always querying with dirc 2, with a quick search
 * bar, status radio buttons, a side drawer of filters and action buttons on each row. The filter
 * widgets themselves hold the query state. loadData reads all of them into one JSON POST and then
 * either replaces the adapter's rows (page 1) or appends the next page, whose number comes from
 * how many rows the adapter already holds. Some filters reload at once, while drawer fields wait
 * for its confirm button. Row actions and audits post to other endpoints and reload page 1 on
 * success, and an EventBus refresh event does the same. ButterKnife must bind the views in
 * onCreate before any of them is touched, and the EventBus registration made there is undone in
 * onDestroy.
 */
package com.drareno.cangkuonline.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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

import androidx.core.view.GravityCompat;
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
import com.drareno.cangkuonline.dialog.SeclecMultListDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.dialog.TipsDialog;
import com.drareno.cangkuonline.entity.CustomItem;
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
import com.drareno.cangkuonline.webservice.WebserviceImport;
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

/**
 * tips, showLoading, hideLoading and dialogWindow are not defined in this class and are inherited
 * from BaseActivity or its ancestors.
 */
public class HistoryOrderLyActivity extends BaseActivity {

    /**
     * One of three progress checkboxes. getCkStatus maps this one to 0, ckLingyongBufen to 1 and
     * ckLingyongDeng to 2 in the extendstatus filter.
     */
    @BindView(R.id.ck_lingyong_wei)
    CheckBox ckLingyongWei;
    /**
     * REQUEST_CK, REQUEST_DEP, REQUEST_SCAN and REQUEST_SEARCH are all cases of the one switch in
     * onActivityResult, so their values (1, 2, 4, 5) must stay distinct or that switch no longer
     * compiles.
     */
    private static final int REQUEST_SEARCH = 5;
    /**
     * Marks edSearch's tag after a scan. loadData compares the tag with this value to choose how
     * the search text is sent. It is also passed to the scanner as "from" and is getScanType's
     * fallback. It equals REQUEST_DEP numerically, but the two are never compared.
     */
    public static final int SEARCH_TYPE_SCAN = 2;
    /**
     * These status codes are sent as apporderstatus through getStatus and compared with
     * item.getStatus() in the "more" menu. -101, which stands for 全部, is not one of them and is
     * sent as an empty string.
     */
    public static final int STASUS_DAISHENHE = 0;//待审核
    public static final int STASUS_BEIBOHUI = 1;//被驳回
    public static final int STASUS_DAIZHIXING = 2;//待执行
    public static final int STASUS_DAIHUANHUI = 6;//待还回
    public static final int STASUS_YIWANCHENG = 11;//已完成
    public static final int STASUS_CANCEL = 10;//已关闭
    public static final int STASUS_LINGYONGZHONG = 9;//领用中


    /**
     * Set from the "isMY" launch extra. loadData sends usercreateorder 1 when it is true and 0
     * otherwise.
     */
    private boolean isMy = false;
    protected static final int REQUEST_DEP = 2;
    protected static final int REQUEST_SCAN = 4;
    /**
     * Warehouse given by the caller. When ckName is non-empty, both values prefill spCk, whose tag
     * keeps this int until the user picks or clears another warehouse.
     */
    private int ckid = -1;
    private String ckName = "";
    private static final int REQUEST_CK = 1;
    /**
     * Rows requested per page. Any page shorter than this is treated as the last one and switches
     * load-more off.
     */
    private static final int PAGESIZE = 20;
    private EmptyView emptyView;
    /**
     * Holds every loaded row. The size of its data list is the paging cursor that getPageNum works
     * from.
     */
    private HistoryOrderListNewAdapter adapter;
    /**
     * Name/id maps for the available tags, rebuilt by each loadTagData call. loadData uses it to
     * turn the selected label names into tagids. It is null until tags are first loaded.
     */
    private List<Map<String, Object>> tagList;
    /**
     * Starting status from the "status" extra. Only onCreate reads it, to pick the initial radio
     * button; every query afterwards uses getStatus.
     */
    private int status;
    @BindView(R.id.radioBtn_all)
    RadioButton radioBtnAll;
    @BindView(R.id.radioBtn_yiwancheng)
    RadioButton radioBtnYiwancheng;
    @BindView(R.id.radioBtn_daizhixing)
    RadioButton radioBtnDaizhixing;
    @BindView(R.id.radioBtn_lingyongzhong)
    RadioButton radioBtnLingyongzhong;
    @BindView(R.id.radioBtn_daishenhe)
    RadioButton radioBtnDaishenhe;
    @BindView(R.id.radioBtn_beibohui)
    RadioButton radioBtnBeibohui;
    @BindView(R.id.radioBtn_cancel)
    RadioButton radioBtnCancel;
    @BindView(R.id.ck_lingyong_bufen)
    CheckBox ckLingyongBufen;
    @BindView(R.id.ck_lingyong_deng)
    CheckBox ckLingyongDeng;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.bt_del_search)
    ImageView btDelSearch;
    @BindView(R.id.bt_search)
    TextView btSearch;
    @BindView(R.id.sp_date)
    TextView spDate;
    @BindView(R.id.bt_del_date)
    ImageButton btDelDate;
    @BindView(R.id.sp_ck)
    TextView spCk;
    @BindView(R.id.bt_del_ck)
    ImageButton btDelCk;
    @BindView(R.id.sp_dep)
    TextView spDep;
    @BindView(R.id.bt_del_dep)
    ImageButton btDelDep;
    @BindView(R.id.dt1)
    TextView dt1;
    @BindView(R.id.dt2)
    TextView dt2;
    @BindView(R.id.radioBtn_daihuanhui)
    RadioButton radioBtnDaihuanhui;
    @BindView(R.id.radioGroup_status)
    RadioGroup radioGroupStatus;
    @BindView(R.id.reset)
    Button reset;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.bt_tag_reset)
    ImageView btTagReset;
    @BindView(R.id.layout_tag)
    RelativeLayout layoutTag;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.ed_dh)
    EditText edDh;
    @BindView(R.id.ed_lrr)
    EditText edLrr;
    @BindView(R.id.ed_sqr)
    EditText edSqr;
    @BindView(R.id.ed_res1)
    EditText edRes1;
    @BindView(R.id.ed_res2)
    EditText edRes2;
    @BindView(R.id.ed_res3)
    EditText edRes3;
    @BindView(R.id.ed_res4)
    EditText edRes4;
    @BindView(R.id.ed_res5)
    EditText edRes5;
    @BindView(R.id.ed_res6)
    EditText edRes6;
    @BindView(R.id.ed_res7)
    EditText edRes7;
    @BindView(R.id.ed_res8)
    EditText edRes8;
    @BindView(R.id.ed_bz)
    EditText edBz;
    @BindView(R.id.ed_search)
    TextView edSearch;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bt_add)
    MyFloatActionButton btAdd;
    @BindView(R.id.dt1_return)
    TextView dt1Return;
    @BindView(R.id.dt2_return)
    TextView dt2Return;
    @BindView(R.id.res_date1_start)
    TextView resDate1Start;
    @BindView(R.id.res_date1_end)
    TextView resDate1End;
    @BindView(R.id.res_date2_start)
    TextView resDate2Start;
    @BindView(R.id.res_date2_end)
    TextView resDate2End;
    @BindView(R.id.res_time1_start)
    TextView resTime1Start;
    @BindView(R.id.res_time1_end)
    TextView resTime1End;
    @BindView(R.id.res_time2_start)
    TextView resTime2Start;
    @BindView(R.id.res_time2_end)
    TextView resTime2End;
    @BindView(R.id.ed_resf1)
    EditText edResf1;
    @BindView(R.id.ed_resf2)
    EditText edResf2;
    @BindView(R.id.layout_bz)
    LinearLayout layoutBz;
    @BindView(R.id.layout_lrr)
    LinearLayout layoutLrr;
    @BindView(R.id.layout_res)
    LinearLayout layoutRes;
    @BindView(R.id.layout_sqr)
    LinearLayout layoutSqr;
    @BindView(R.id.layout_resd1)
    LinearLayout layoutResd1;
    @BindView(R.id.layout_resd2)
    LinearLayout layoutResd2;
    @BindView(R.id.layout_resTime1)
    LinearLayout layoutResTime1;
    @BindView(R.id.layout_resTime2)
    LinearLayout layoutResTime2;
    @BindView(R.id.layout_resf1)
    LinearLayout layoutResf1;
    @BindView(R.id.layout_resf2)
    LinearLayout layoutResf2;
    @BindView(R.id.layout_res1)
    LinearLayout layoutRes1;
    @BindView(R.id.layout_res2)
    LinearLayout layoutRes2;
    @BindView(R.id.layout_res3)
    LinearLayout layoutRes3;
    @BindView(R.id.layout_res4)
    LinearLayout layoutRes4;
    @BindView(R.id.layout_res5)
    LinearLayout layoutRes5;
    @BindView(R.id.layout_res6)
    LinearLayout layoutRes6;
    @BindView(R.id.layout_res7)
    LinearLayout layoutRes7;
    @BindView(R.id.layout_res8)
    LinearLayout layoutRes8;
    @BindView(R.id.tv_name_res1)
    TextView tvNameRes1;
    @BindView(R.id.tv_name_res2)
    TextView tvNameRes2;
    @BindView(R.id.tv_name_res3)
    TextView tvNameRes3;
    @BindView(R.id.tv_name_res4)
    TextView tvNameRes4;
    @BindView(R.id.tv_name_res5)
    TextView tvNameRes5;
    @BindView(R.id.tv_name_res6)
    TextView tvNameRes6;
    @BindView(R.id.tv_name_res7)
    TextView tvNameRes7;
    @BindView(R.id.tv_name_res8)
    TextView tvNameRes8;
    @BindView(R.id.tv_name_res_date1)
    TextView tvNameResDate1;
    @BindView(R.id.tv_name_res_date2)
    TextView tvNameResDate2;
    @BindView(R.id.tv_name_res_time1)
    TextView tvNameResTime1;
    @BindView(R.id.tv_name_res_time2)
    TextView tvNameResTime2;
    @BindView(R.id.tv_name_res_num1)
    TextView tvNameResNum1;
    @BindView(R.id.tv_name_res_num2)
    TextView tvNameResNum2;
    @BindView(R.id.btSearchScan)
    ImageButton btSearchScan;
    @BindView(R.id.bt_sift)
    LinearLayout btSift;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_order_ly);
        // Binds every @BindView field and @OnClick handler, so no view field may be used before
        // this line.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; onMessageEvent only receives events while
        // registered.
        EventBus.getDefault().register(this);
        isMy = getIntent().getBooleanExtra("isMY", false);
        // -101 when the extra is absent. That value reaches the default branch of the switch below
        // and selects 全部.
        status = getIntent().getIntExtra("status", -101);
        ckid = getIntent().getIntExtra("ckid", -1);
        // May be null when the extra is missing; TextUtils.isEmpty treats null like an empty
        // string, so the prefill is skipped.
        ckName = getIntent().getStringExtra("ckName");
        edSearch.addTextChangedListener(new TextWithResetWatcher(btDelSearch));
        ckLingyongDeng.setOnCheckedChangeListener(new myOnCheckedChangeListener());
        ckLingyongBufen.setOnCheckedChangeListener(new myOnCheckedChangeListener());
        ckLingyongWei.setOnCheckedChangeListener(new myOnCheckedChangeListener());
        // The add button appears only for users holding the right to add recipient orders.
        btAdd.setVisibility(RightsHelper.isHaveRight(RightsHelper.dd_ly_add) ? View.VISIBLE : View.GONE);
        spDate.addTextChangedListener(new TextToDeleteWatcher(btDelDate));
        spCk.addTextChangedListener(new TextToDeleteWatcher(btDelCk));
        spDep.addTextChangedListener(new TextToDeleteWatcher(btDelDep));
        if (!TextUtils.isEmpty(ckName)) {
            spCk.setText(ckName);
            // An Integer tag. The tag, not the text, carries the warehouse id that loadData reads
            // through DocumentHelper.getIdFromTextView for its ckid parameter.
            spCk.setTag(ckid);
        }

        //只有待审核、被驳回、领用中可由传入的状态选中，其余选中全部
        switch (status) {
            case STASUS_DAISHENHE:
                radioBtnDaishenhe.setChecked(true);
                break;
            case STASUS_BEIBOHUI:
                radioBtnBeibohui.setChecked(true);
                break;
            case STASUS_LINGYONGZHONG:
                radioBtnLingyongzhong.setChecked(true);
                break;
            default:
                radioBtnAll.setChecked(true);
                break;
        }
        // The listener is attached only after the initial button has been checked, so that
        // programmatic check does not start a load. The single first load is the explicit
        // loadData(true) at the end of onCreate.
        radioGroupStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // For 全部 and 已完成 the three progress checkboxes are shown. For 被驳回, 已关闭, 待还回 and
                // 待审核 they are hidden, which also drops them from the query because getCkStatus
                // requires isShown. 待执行 and 领用中 match no case and leave the boxes as they were.
                switch (checkedId) {
                    case R.id.radioBtn_all:
                    case R.id.radioBtn_zhixingzhong:
                    case R.id.radioBtn_yiwancheng:
                        ckLingyongWei.setVisibility(View.VISIBLE);
                        ckLingyongBufen.setVisibility(View.VISIBLE);
                        ckLingyongDeng.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radioBtn_beibohui:
                    case R.id.radioBtn_cancel:
                    case R.id.radioBtn_daihuanhui:
                    case R.id.radioBtn_daishenhe:
                        ckLingyongWei.setVisibility(View.GONE);
                        ckLingyongBufen.setVisibility(View.GONE);
                        ckLingyongDeng.setVisibility(View.GONE);
                        break;
                }
                // Any change of status reloads from page 1, once the checkboxes match the status.
                loadData(true);
            }
        });

        // setRes only adjusts the drawer's custom rows. initRecleView must create adapter and
        // emptyView before loadData runs, because its callbacks and getPageNum use both.
        setRes();
        initRecleView();
        loadData(true);
    }

    /**
     * For each of the fourteen configurable fields, looks up a label in the recipient custom
     * config under the field's default resource text. If the result equals that default, the row
     * is hidden; any other result is shown as the row's caption. Example: if res_text1 comes back
     * unchanged, layoutRes1 is GONE, so edRes1 stays empty and loadData sends "" for res1.
     */
    public void setRes() {
        //自定义的领用单标签
        List<CustomItem> dataList = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_RECIPIENT));
        String text1 = CustomConfigUtils.getCustomValue(dataList, getResources().getString(R.string.res_text1));
        if (text1.equals(getResources().getString(R.string.res_text1))) {
            layoutRes1.setVisibility(View.GONE);
        } else {
            layoutRes1.setVisibility(View.VISIBLE);
            tvNameRes1.setText(text1);
        }
        String text2 = CustomConfigUtils.getCustomValue(dataList, getResources().getString(R.string.res_text2));
        if (text2.equals(getResources().getString(R.string.res_text2))) {
            layoutRes2.setVisibility(View.GONE);
        } else {
            layoutRes2.setVisibility(View.VISIBLE);
            tvNameRes2.setText(text2);
        }
        String text3 = CustomConfigUtils.getCustomValue(dataList, getResources().getString(R.string.res_text3));
        if (text3.equals(getResources().getString(R.string.res_text3))) {
            layoutRes3.setVisibility(View.GONE);
        } else {
            layoutRes3.setVisibility(View.VISIBLE);
            tvNameRes3.setText(text3);
        }
        String text4 = CustomConfigUtils.getCustomValue(dataList, getResources().getString(R.string.res_text4));
        if (text4.equals(getResources().getString(R.string.res_text4))) {
            layoutRes4.setVisibility(View.GONE);
        } else {
            layoutRes4.setVisibility(View.VISIBLE);
            tvNameRes4.setText(text4);
        }
        String text5 = CustomConfigUtils.getCustomValue(dataList, getResources().getString(R.string.res_text5));
        if (text5.equals(getResources().getString(R.string.res_text5))) {
            layoutRes5.setVisibility(View.GONE);
        } else {
            layoutRes5.setVisibility(View.VISIBLE);
            tvNameRes5.setText(text5);
        }
        String text6 = CustomConfigUtils.getCustomValue(dataList, getResources().getString(R.string.res_text6));
        if (text6.equals(getResources().getString(R.string.res_text6))) {
            layoutRes6.setVisibility(View.GONE);
        } else {
            layoutRes6.setVisibility(View.VISIBLE);
            tvNameRes6.setText(text6);
        }
        String text7 = CustomConfigUtils.getCustomValue(dataList, getResources().getString(R.string.res_text7));
        if (text7.equals(getResources().getString(R.string.res_text7))) {
            layoutRes7.setVisibility(View.GONE);
        } else {
            layoutRes7.setVisibility(View.VISIBLE);
            tvNameRes7.setText(text7);
        }
        String text8 = CustomConfigUtils.getCustomValue(dataList, getResources().getString(R.string.res_text8));
        if (text8.equals(getResources().getString(R.string.res_text8))) {
            layoutRes8.setVisibility(View.GONE);
        } else {
            layoutRes8.setVisibility(View.VISIBLE);
            tvNameRes8.setText(text8);
        }
        // The two date fields follow the same rule. Their drawer pickers fill yyyy-MM-dd values,
        // which loadData sends as startresd1/endresd1 and startresd2/endresd2.
        String textRD1 = CustomConfigUtils.getCustomValue(dataList, getResources().getString(R.string.res_date1));
        if (textRD1.equals(getResources().getString(R.string.res_date1))) {
            layoutResd1.setVisibility(View.GONE);
        } else {
            layoutResd1.setVisibility(View.VISIBLE);
            tvNameResDate1.setText(textRD1);
        }
        String textRD2 = CustomConfigUtils.getCustomValue(dataList, getResources().getString(R.string.res_date2));
        if (textRD2.equals(getResources().getString(R.string.res_date2))) {
            layoutResd2.setVisibility(View.GONE);
        } else {
            layoutResd2.setVisibility(View.VISIBLE);
            tvNameResDate2.setText(textRD2);
        }

        // The two date-time fields follow the same rule. Their values go out under
        // startresd3/endresd3 and startresd4/endresd4.
        String textRT1 = CustomConfigUtils.getCustomValue(dataList, getResources().getString(R.string.res_time1));
        if (textRT1.equals(getResources().getString(R.string.res_time1))) {
            layoutResTime1.setVisibility(View.GONE);
        } else {
            layoutResTime1.setVisibility(View.VISIBLE);
            tvNameResTime1.setText(textRT1);
        }
        String textRT2 = CustomConfigUtils.getCustomValue(dataList, getResources().getString(R.string.res_time2));
        if (textRT2.equals(getResources().getString(R.string.res_time2))) {
            layoutResTime2.setVisibility(View.GONE);
        } else {
            layoutResTime2.setVisibility(View.VISIBLE);
            tvNameResTime2.setText(textRT2);
        }
        String textRF1 = CustomConfigUtils.getCustomValue(dataList, getResources().getString(R.string.res_num1));
        if (textRF1.equals(getResources().getString(R.string.res_num1))) {
            layoutResf1.setVisibility(View.GONE);
        } else {
            layoutResf1.setVisibility(View.VISIBLE);
            tvNameResNum1.setText(textRF1);
        }
        String textRF2 = CustomConfigUtils.getCustomValue(dataList, getResources().getString(R.string.res_num2));
        if (textRF2.equals(getResources().getString(R.string.res_num2))) {
            layoutResf2.setVisibility(View.GONE);
        } else {
            layoutResf2.setVisibility(View.VISIBLE);
            tvNameResNum2.setText(textRF2);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy. From here on no ObjectorderIsReshresh event reaches this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so loadData's widget reads and adapter updates run where views
     * may be touched. An event with a false flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectorderIsReshresh objectorderIsReshresh) {
        if (objectorderIsReshresh.getFlag()) {
            loadData(true);
        }
    }

    /**
     * 初始化RecycleView
     */

    private void initRecleView() {
        // Created before the adapter takes it as its empty view. Every failure branch and the
        // no-data branch of loadData write their messages into it.
        emptyView = new EmptyView(this);
        emptyView.show(true);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistoryOrderListNewAdapter(this, 2);
        list.addItemDecoration(new SpaceTitleItemDecoration(this, 20));
        //动画
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView(emptyView);
        list.setAdapter(adapter);
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are HistoryOrderNewItem objects, because loadData fills the adapter only
                // with them.
                HistoryOrderNewItem item = (HistoryOrderNewItem) adapter.getItem(position);
                Intent intent = new Intent();
                // dirc 2 rows open the recipient detail screen and any other dirc opens the
                // general order detail screen. Both receive the display number mvdh as orderIndex.
                if (item.getDirc() == 2) {
                    intent.setClass(HistoryOrderLyActivity.this, OrderLyDetailsNewActivity.class);
                } else {
                    intent.setClass(HistoryOrderLyActivity.this, OrderDetailsNewActivity.class);
                }
                intent.putExtra("orderIndex", item.getMvdh());//显示单号
                startActivity(intent);
            }
        });

        // Only views registered here trigger onItemChildClick. A new row button needs its id added
        // here and a matching case below.
        adapter.addChildClickViewIds(R.id.bt_submit_again, R.id.bt_copy, R.id.bt_check, R.id.bt_more, R.id.bt_open, R.id.bt_execute, R.id.bt_close, R.id.bt_return);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // item is the row that owns the clicked button. Every server action below captures
                // it in its callbacks and dialogs, and each success path reloads page 1 rather
                // than editing the row in place.
                HistoryOrderNewItem item = (HistoryOrderNewItem) adapter.getItem(position);
                Intent intent = new Intent();
                switch (view.getId()) {
                    case R.id.bt_submit_again:
                        // Resubmits the document identified by docid. A status false reply shows
                        // the server's errorMsg, and a reply that is not valid JSON shows the
                        // parsing tip; neither reloads.
                        OkhttpManager.postAsynTypeJson(HistoryOrderLyActivity.this, UrlHelper.getWebUrl() + "api/App/resubmitdoc", new OkhttpManager.StringCallback() {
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
                                    JSONObject rootJson = new JSONObject(response);
                                    // Only a successful resubmit reloads the list and posts
                                    // ObjectMyRejectedOrder.
                                    if (rootJson.getBoolean("status")) {
                                        loadData(true);
                                        //通知我的驳回页刷新
                                        EventBus.getDefault().post(new ObjectMyRejectedOrder(true));
                                    } else {
                                        tips(rootJson.getString("errorMsg"));
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    tips(R.string.tip_parsing_abnormality);
                                }
                            }
                        }, new OkhttpManager.Param("appDocInfoEnum", 6), new OkhttpManager.Param("docid", item.getId()));
                        break;
                    // executeDialog collects the pass or fail choice and a message before
                    // uplaodCheck posts the audit.
                    case R.id.bt_check:
                        executeDialog(item.getId());
                        break;
                    case R.id.bt_copy:
                        // Label for the source document's kind: purchase for dirc 0, sales for 1,
                        // recipient for 2, and an empty string for any other value.
                        String typeName = "";
                        if (item.getDirc() == 0) {
                            typeName = getString(R.string.switch_purchase);
                        } else if (item.getDirc() == 1) {
                            typeName = getString(R.string.switch_sales);
                        } else if (item.getDirc() == 2) {
                            typeName = getString(R.string.switch_recipient);
                        }
                        // Only target kinds that are both switched on and permitted for this user
                        // are offered. If none qualify, the dialog receives an empty list.
                        List<String> typeList = new ArrayList<>();
                        if (RightsHelper.isHaveRight(RightsHelper.dd_cg_add) && RightsHelper.IsOpenPurchase()) {
                            typeList.add(getResources().getString(R.string.order_purchase));
                        }
                        if (RightsHelper.isHaveRight(RightsHelper.dd_xs_add) && RightsHelper.IsOpenSales()) {
                            typeList.add(getResources().getString(R.string.order_sales));
                        }
                        if (RightsHelper.isHaveRight(RightsHelper.dd_ly_add) && RightsHelper.IsOpenRecipient()) {
                            typeList.add(getResources().getString(R.string.order_recipients));
                        }
                        // The boolean argument is true when the row's creator equals the user name
                        // stored in shared preferences; an empty string is used when no name is
                        // stored.
                        ChoseListCopyDjBottomDialog mTipsDialog = new ChoseListCopyDjBottomDialog(HistoryOrderLyActivity.this, HistoryOrderLyActivity.this.getString(R.string.copyAs), typeName, typeList, getString(R.string.ok), TextUtils.equals(item.getCreater(), MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, "")), R.style.ButtonDialogStyle);
                        dialogWindow(mTipsDialog);
                        mTipsDialog.show();
                        mTipsDialog.setOnSaveListener(new ChoseListCopyDjBottomDialog.OnSaveListener() {
                            @Override
                            public void onSave(String typeStr, int position, boolean isCanCopyJe, boolean isAttachment) {
                                Intent intent = new Intent();
                                String type = typeList.get(position);

                                if (getResources().getString(R.string.order_purchase).equals(type)) {
                                    intent.putExtra("copy", true);
                                    intent.putExtra("mid", item.getId());
                                    intent.putExtra("isCanCopyJe", isCanCopyJe);
                                    intent.putExtra("isAttachment", isAttachment);
                                    intent.putExtra("documentType", 5);
                                    intent.putExtra("dirc", 0);
                                    intent.setClass(HistoryOrderLyActivity.this, AddOrderActivity.class);
                                    startActivity(intent);
                                } else if (getResources().getString(R.string.order_sales).equals(type)) {
                                    intent.putExtra("copy", true);
                                    intent.putExtra("mid", item.getId());
                                    intent.putExtra("isCanCopyJe", isCanCopyJe);
                                    intent.putExtra("isAttachment", isAttachment);
                                    intent.putExtra("documentType", 6);
                                    intent.putExtra("dirc", 1);
                                    intent.setClass(HistoryOrderLyActivity.this, AddOrderActivity.class);
                                    startActivity(intent);
                                } else if (getResources().getString(R.string.order_recipients).equals(type)) {
                                    intent.putExtra("copy", true);
                                    intent.putExtra("mid", item.getId());
                                    intent.putExtra("isCanCopyJe", isCanCopyJe);
                                    intent.putExtra("isAttachment", isAttachment);
                                    intent.putExtra("documentType", 7);
                                    intent.setClass(HistoryOrderLyActivity.this, AddOrderLyActivity.class);
                                    startActivity(intent);
                                }

                            }
                        });

                        break;
                    case R.id.bt_close:
                        // Closes the order after confirmation. This path and the "more" menu's
                        // close both send oprateType 0 to startorstoporder, while bt_open sends 1
                        // to the same endpoint.
                        TipsBoldDialog
                                .Builder(HistoryOrderLyActivity.this)
                                .setMessage(R.string.tip_is_close_order)
                                .setOnCancelClickListener(R.string.cancel, (dialog, v) -> dialog.dismiss())
                                .setOnConfirmClickListener(R.string.ok, (dialog, v) -> {
                                    dialog.dismiss();
                                    // The endpoint takes an array of ids, so the single row's id
                                    // is wrapped in a one-element array.
                                    JSONArray orderIds = new JSONArray();
                                    orderIds.put(item.getId());
                                    OkhttpManager.postAsynTypeJson(HistoryOrderLyActivity.this, UrlHelper.getWebUrl() + "api/Order/startorstoporder", new OkhttpManager.StringCallback() {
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
                                                JSONObject rootJson = new JSONObject(response);
                                                if (rootJson.getBoolean("status")) {
                                                    loadData(true);
                                                } else {
                                                    tips(rootJson.getString("errorMsg"));
                                                }

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                tips(R.string.tip_parsing_abnormality);
                                            }
                                        }
                                    }, new OkhttpManager.Param("orderIds", orderIds), new OkhttpManager.Param("oprateType", 0));
                                }).build().showDialog();
                        break;
                    // Opens ZXOrderActivity with the row's own dirc and id. If itemToMap throws,
                    // the map extra is left out but the screen still opens.
                    case R.id.bt_execute:
                        intent.putExtra("dirc", item.getDirc());
                        intent.putExtra("orderId", item.getId());
                        try {
                            intent.putExtra("map", (Serializable) DocumentUtils.itemToMap(item));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String mvdh = item.getMvdh();
                        intent.putExtra("orderIndex", mvdh == null || mvdh.equals("null") ? "" : mvdh.toString());//显示单号
                        intent.setClass(HistoryOrderLyActivity.this, ZXOrderActivity.class);
                        startActivity(intent);
                        break;

                    // Menu entries depend on rights. Close needs dd_ly_editall and delete needs
                    // dd_ly_del. Revoke needs dd_ly_sh plus a status other than 待审核 or 被驳回.
                    case R.id.bt_more:
                        List<String> popupItems = new ArrayList<>();
                        if (RightsHelper.isHaveRight(RightsHelper.dd_ly_editall)) {
                            popupItems.add(getResources().getString(R.string.close));
                        }
                        if (RightsHelper.isHaveRight(RightsHelper.dd_ly_del)) {
                            popupItems.add(getResources().getString(R.string.delete));
                        }
                        if (item.getStatus() != STASUS_DAISHENHE && item.getStatus() != STASUS_BEIBOHUI && RightsHelper.isHaveRight(RightsHelper.dd_ly_sh)) {
                            popupItems.add(getResources().getString(R.string.revoke));
                        }

                        // The popup is attached to the clicked button and offset by 10 dp
                        // horizontally and 5 dp vertically, converted to pixels for the device.
                        new XPopup.Builder(HistoryOrderLyActivity.this)
                                .hasStatusBarShadow(true)
                                .offsetY(XPopupUtils.dp2px(HistoryOrderLyActivity.this, 5f))
                                .offsetX(XPopupUtils.dp2px(HistoryOrderLyActivity.this, 10f))
                                .atView(view)
                                .asAttachList(popupItems.toArray(new String[popupItems.size()]),
                                        new int[]{},
                                        new OnSelectListener() {
                                            @Override
                                            public void onSelect(int position, String text) {
                                                // The selection is told apart by its text, not its
                                                // position, because the menu's entries vary with the
                                                // user's rights.
                                                if (text.equals(getResources().getString(R.string.close))) {
                                                    TipsBoldDialog
                                                            .Builder(HistoryOrderLyActivity.this)
                                                            .setMessage(R.string.tip_is_close_order)
                                                            .setOnCancelClickListener(R.string.cancel, (dialog, v) -> dialog.dismiss())
                                                            .setOnConfirmClickListener(R.string.ok, (dialog, v) -> {
                                                                dialog.dismiss();
                                                                JSONArray orderIds = new JSONArray();
                                                                orderIds.put(item.getId());
                                                                OkhttpManager.postAsynTypeJson(HistoryOrderLyActivity.this, UrlHelper.getWebUrl() + "api/Order/startorstoporder", new OkhttpManager.StringCallback() {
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
                                                                            JSONObject rootJson = new JSONObject(response);
                                                                            if (rootJson.getBoolean("status")) {
                                                                                loadData(true);
                                                                            } else {
                                                                                tips(rootJson.getString("errorMsg"));
                                                                            }

                                                                        } catch (JSONException e) {
                                                                            e.printStackTrace();
                                                                            tips(R.string.tip_parsing_abnormality);
                                                                        }
                                                                    }
                                                                }, new OkhttpManager.Param("orderIds", orderIds), new OkhttpManager.Param("oprateType", 0));
                                                            }).build().showDialog();

                                                } else if (text.equals(getResources().getString(R.string.delete))) {
                                                    // Deletion posts the id array under the lowercase
                                                    // key orderids to orderdel1_0. It reloads on success
                                                    // and shows errorMsg otherwise.
                                                    TipsBoldDialog
                                                            .Builder(HistoryOrderLyActivity.this)
                                                            .setMessage(R.string.tip_is_del_dj)
                                                            .setOnCancelClickListener(R.string.cancel, (dialog, v) -> dialog.dismiss())
                                                            .setOnConfirmClickListener(R.string.ok, (dialog, v) -> {
                                                                dialog.dismiss();
                                                                JSONArray orderIds = new JSONArray();
                                                                orderIds.put(item.getId());
                                                                OkhttpManager.postAsynTypeJson(HistoryOrderLyActivity.this, UrlHelper.getWebUrl() + "api/Order/orderdel1_0", new OkhttpManager.StringCallback() {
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
                                                                            JSONObject rootJson = new JSONObject(response);
                                                                            if (rootJson.getBoolean("status")) {
                                                                                loadData(true);
                                                                            } else {
                                                                                tips(rootJson.getString("errorMsg"));
                                                                            }

                                                                        } catch (JSONException e) {
                                                                            e.printStackTrace();
                                                                            tips(R.string.tip_parsing_abnormality);
                                                                        }
                                                                    }
                                                                }, new OkhttpManager.Param("orderids", orderIds));

                                                            }).build().showDialog();
                                                } else if (text.equals(getResources().getString(R.string.revoke))) {
                                                    //撤销
                                                    TipsBoldDialog
                                                            .Builder(HistoryOrderLyActivity.this)
                                                            .setMessage(R.string.tip_is_revoke)
                                                            .setOnCancelClickListener(R.string.cancel, (dialog, v) -> dialog.dismiss())
                                                            .setOnConfirmClickListener(R.string.ok, (dialog, v) -> {
                                                                // Same request shape as deletion, sent to
                                                                // revokeorder1_0 instead.
                                                                dialog.dismiss();
                                                                JSONArray orderIds = new JSONArray();
                                                                orderIds.put(item.getId());
                                                                OkhttpManager.postAsynTypeJson(HistoryOrderLyActivity.this, UrlHelper.getWebUrl() + "api/Order/revokeorder1_0", new OkhttpManager.StringCallback() {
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
                                                                            JSONObject rootJson = new JSONObject(response);
                                                                            if (rootJson.getBoolean("status")) {
                                                                                loadData(true);
                                                                            } else {
                                                                                tips(rootJson.getString("errorMsg"));
                                                                            }

                                                                        } catch (JSONException e) {
                                                                            e.printStackTrace();
                                                                            tips(R.string.tip_parsing_abnormality);
                                                                        }
                                                                    }
                                                                }, new OkhttpManager.Param("orderids", orderIds));


                                                            }).build().showDialog();

                                                }
                                            }
                                        })
                                .show();
                        break;
                    case R.id.bt_open:
                        // Reopens the order: same endpoint and one-element id array as closing,
                        // but with oprateType 1.
                        TipsBoldDialog
                                .Builder(HistoryOrderLyActivity.this)
                                .setMessage(R.string.tip_is_open_order)
                                .setOnCancelClickListener(R.string.cancel, (dialog, v) -> dialog.dismiss())
                                .setOnConfirmClickListener(R.string.ok, (dialog, v) -> {
                                    dialog.dismiss();
                                    JSONArray orderIds = new JSONArray();
                                    orderIds.put(item.getId());
                                    OkhttpManager.postAsynTypeJson(HistoryOrderLyActivity.this, UrlHelper.getWebUrl() + "api/Order/startorstoporder", new OkhttpManager.StringCallback() {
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
                                                JSONObject rootJson = new JSONObject(response);
                                                if (rootJson.getBoolean("status")) {
                                                    loadData(true);
                                                } else {
                                                    tips(rootJson.getString("errorMsg"));
                                                }

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                tips(R.string.tip_parsing_abnormality);
                                            }
                                        }
                                    }, new OkhttpManager.Param("orderIds", orderIds), new OkhttpManager.Param("oprateType", 1));
                                }).build().showDialog();

                        break;
                    case R.id.bt_return:
                        // Starts the return flow in ZXOrderActivity with a fixed dirc of 3 rather
                        // than the row's own. DataValueHelper supplies an empty string as the
                        // fallback display number.
                        intent.putExtra("dirc", 3);
                        intent.putExtra("orderId", item.getId());
                        try {
                            intent.putExtra("map", (Serializable) DocumentUtils.itemToMap(item));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String orderIndex = DataValueHelper.getDataValue(item.getMvdh(), "");//显示单号
                        intent.putExtra("orderIndex", orderIndex);//显示单号
                        intent.setClass(HistoryOrderLyActivity.this, ZXOrderActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
    }


    /**
     * 分页加载领用单列表
     *
     * @param isInit 是否从第一页重新加载
     */
    private void loadData(boolean isInit) {
        // Both callbacks and the request depend on isInit. The indicator stopped (refresh or
        // load-more) always matches the gesture that started this call, and the reply either
        // replaces or extends the list.
        String url = UrlHelper.getWebUrl() + "api/Order/appqueryhistorydocinfo";
        OkhttpManager.StringCallback stringCallback = new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                // Every failure path stops whichever indicator this call started, passing false.
                // It also puts a retry into the empty view that always restarts at page 1, even
                // after a failed load-more.
                if (isInit) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
                // The message combines the HTTP code with the response's toString text.
                emptyView.showLoadFault("服务器异常-" + code + ":" + response.toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(true);
                    }
                });
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                if (isInit) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
                // A transport failure shows the request's toString text rather than the exception
                // message.
                emptyView.showLoadFault("服务器异常:" + request.toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(true);
                    }
                });
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                try {
                    JSONObject rootJson = new JSONObject(response);
                    // With status true, resData.rows is read as text, reparsed with JsonParser,
                    // and each element is decoded by Gson into one HistoryOrderNewItem in server
                    // order.
                    if (rootJson.getBoolean("status")) {
                        Gson gson = new Gson();
                        JsonParser parser = new JsonParser();
                        JSONObject rsDataObj = rootJson.getJSONObject("resData");
                        JsonArray Jarray = parser.parse(rsDataObj.getString("rows")).getAsJsonArray();
                        List<HistoryOrderNewItem> dataList = new ArrayList<>();
                        for (JsonElement obj : Jarray) {
                            HistoryOrderNewItem saveBean = gson.fromJson(obj, new TypeToken<HistoryOrderNewItem>() {
                            }.getType());
                            dataList.add(saveBean);
                        }
                        // Page 1 only: the status counters are refreshed here alone, so load-more
                        // pages never change the status buttons. Example with PAGESIZE 20: 20 rows
                        // keep load-more on, while 7 rows finish the refresh and mark that no more
                        // data exists.
                        if (isInit) {
                            setStatusBar(rsDataObj);
                            if (Jarray.size() < PAGESIZE) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                            // Replaces all rows, so getPageNum's next answer is based on this page
                            // alone.
                            adapter.setNewInstance(dataList);
                            if (dataList.isEmpty()) {
                                emptyView.showNoneOrder(getResources().getString(R.string.tip_none_dj));
                            }
                        } else {
                            // Later pages are appended. A short page, including an empty one, ends
                            // further loading.
                            if (Jarray.size() < PAGESIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            adapter.addData(dataList);
                        }
                    } else {
                        // A status false reply is handled like a transport failure, but shows the
                        // server's errorMsg with the same page-1 retry.
                        if (isInit) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                        emptyView.showLoadFault("加载错误," + rootJson.getString("errorMsg"), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData(true);
                            }
                        });
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed JSON or a missing key ends here, with the same indicator handling
                    // and retry as the other failures.
                    if (isInit) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                    emptyView.showLoadFault(getString(R.string.tip_parsing_abnormality), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData(true);
                        }
                    });
                }
            }
        };
        // The request mirrors every filter widget at the moment of the call, and empty fields go
        // as empty strings. apporderstatus is "" for 全部 (-101) and the status code otherwise.
        OkhttpManager.postAsynTypeJson(this, url, stringCallback, new OkhttpManager.Param("dirc", 2),
                new OkhttpManager.Param("usercreateorder", isMy ? 1 : 0),
                new OkhttpManager.Param("apporderstatus", getStatus() == -101 ? "" : getStatus()),
                new OkhttpManager.Param("complexfiled", edSearch.getText().toString().trim()),
                new OkhttpManager.Param("scanType", DocumentHelper.getIdFromTextView(edSearch) == SEARCH_TYPE_SCAN ? "" : getScanType()),
                new OkhttpManager.Param("orderIndexAnHpbmComplex", DocumentHelper.getIdFromTextView(edSearch) == SEARCH_TYPE_SCAN ? edSearch.getText().toString().trim() : ""),
                new OkhttpManager.Param("sqstarttime", dt1.getText().toString()),
                new OkhttpManager.Param("sqendtime", dt2.getText().toString()),
                new OkhttpManager.Param("returnstarttime", dt1Return.getText().toString()),
                new OkhttpManager.Param("returnendtime", dt2Return.getText().toString()),
                new OkhttpManager.Param("ckid", DocumentHelper.getIdFromTextView(spCk, "")),
                new OkhttpManager.Param("extendstatus", getCkStatus()),
                new OkhttpManager.Param("orderindex", edDh.getText().toString()),
                new OkhttpManager.Param("depname", spDep.getText().toString()),
                new OkhttpManager.Param("bz", edBz.getText().toString()),
                new OkhttpManager.Param("creater", edLrr.getText().toString()),
                new OkhttpManager.Param("sqr", edSqr.getText().toString()),
                new OkhttpManager.Param("tagids", ListUtils.getSelectedIds(tagList, labels.getLabels())),
                new OkhttpManager.Param("res1", edRes1.getText().toString()),
                new OkhttpManager.Param("res2", edRes2.getText().toString()),
                new OkhttpManager.Param("res3", edRes3.getText().toString()),
                new OkhttpManager.Param("res4", edRes4.getText().toString()),
                new OkhttpManager.Param("res5", edRes5.getText().toString()),
                new OkhttpManager.Param("res6", edRes6.getText().toString()),
                new OkhttpManager.Param("res7", edRes7.getText().toString()),
                new OkhttpManager.Param("res8", edRes8.getText().toString()),
                new OkhttpManager.Param("startresd1", resDate1Start.getText().toString()),
                new OkhttpManager.Param("endresd1", resDate1End.getText().toString()),
                new OkhttpManager.Param("startresd2", resDate2Start.getText().toString()),
                new OkhttpManager.Param("endresd2", resDate2End.getText().toString()),
                new OkhttpManager.Param("startresd3", resTime1Start.getText().toString()),
                new OkhttpManager.Param("endresd3", resTime1End.getText().toString()),
                new OkhttpManager.Param("startresd4", resTime2Start.getText().toString()),
                new OkhttpManager.Param("endresd4", resTime2End.getText().toString()),
                new OkhttpManager.Param("pageindex", isInit ? 1 : getPageNum()),
                new OkhttpManager.Param("pagesize", PAGESIZE));
    }

    /**
     * Reads the stored search mode for recipient order lists from the history-search preferences.
     * It falls back to SEARCH_TYPE_SCAN when nothing is stored.
     */
    private int getScanType() {
        SharedPreferences sharedPreferences = getSharedPreferences(ShareprefenceBean.SHAREPREFENCE_HISTORY_SEARCH, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(ShareprefenceBean.HISTORY_SEARCH_LIST_ORDER_RECIPIENTS_TYPE, SEARCH_TYPE_SCAN);
    }

    /**
     * Updates four status buttons from the page-1 counts: 待审核 from checkTotal, 被驳回 from
     * noPassTotal, 已关闭 from cancelTotal and 领用中 from excuteingTotal. A button is hidden when its
     * count is 0 unless it is the selected status, so the checked button never disappears.
     * Example: checkTotal 3 shows the 待审核 label followed by 3, while checkTotal 0 with 全部 selected
     * hides that button. A missing key leaves the button visible with its earlier text. The
     * remaining buttons are never changed here.
     */
    private void setStatusBar(JSONObject rsDataObj) {
        //数量为0且未选中的状态按钮隐藏，否则显示数量
        int status = getStatus();
        try {
            int checkTotal = rsDataObj.getInt("checkTotal");
            if (status == STASUS_DAISHENHE || checkTotal != 0) {
                radioBtnDaishenhe.setText(getResources().getString(R.string.status_daishenhe) + checkTotal);
                radioBtnDaishenhe.setVisibility(View.VISIBLE);
            } else {
                radioBtnDaishenhe.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            radioBtnDaishenhe.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }
        try {
            int noPassTotal = rsDataObj.getInt("noPassTotal");
            if (status == STASUS_BEIBOHUI || noPassTotal != 0) {
                radioBtnBeibohui.setText(getResources().getString(R.string.status_beibohui) + noPassTotal);
                radioBtnBeibohui.setVisibility(View.VISIBLE);
            } else {
                radioBtnBeibohui.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            radioBtnBeibohui.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }
        try {
            int cancelTotal = rsDataObj.getInt("cancelTotal");
            if (status == STASUS_CANCEL || cancelTotal != 0) {
                radioBtnCancel.setText(getResources().getString(R.string.status_cancel) + cancelTotal);
                radioBtnCancel.setVisibility(View.VISIBLE);
            } else {
                radioBtnCancel.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            radioBtnCancel.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }
        try {
            int excuteingTotal = rsDataObj.getInt("excuteingTotal");
            if (status == STASUS_LINGYONGZHONG || excuteingTotal != 0) {
                radioBtnLingyongzhong.setText(getResources().getString(R.string.status_lingyongzhong) + excuteingTotal);
                radioBtnLingyongzhong.setVisibility(View.VISIBLE);
            } else {
                radioBtnLingyongzhong.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            radioBtnLingyongzhong.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }
    }

    /**
     * Builds extendstatus from boxes that are both checked and displayed: ckLingyongWei gives 0,
     * ckLingyongBufen 1 and ckLingyongDeng 2. Because of the else-if, 1 is added only when 0 is
     * not, so all three checked yields [0, 2] and none checked yields an empty array. isShown is
     * false for boxes the status switch made GONE.
     */
    private JSONArray getCkStatus() {
        JSONArray array = new JSONArray();
        if (ckLingyongWei.isChecked() && ckLingyongWei.isShown()) {
            array.put(0);
        } else if (ckLingyongBufen.isChecked() && ckLingyongBufen.isShown()) {
            array.put(1);
        }
        if (ckLingyongDeng.isChecked() && ckLingyongDeng.isShown()) {
            array.put(2);
        }
        return array;
    }

    /**
     * Maps the checked radio button to its status code. Only one button in the group is checked at
     * a time, so the order of the checks does not change the result. 全部 returns -101, the same
     * value as the default launch extra.
     */
    private int getStatus() {
        if (radioBtnDaishenhe.isChecked()) {
            return STASUS_DAISHENHE;
        }
        if (radioBtnBeibohui.isChecked()) {
            return STASUS_BEIBOHUI;
        }
        if (radioBtnDaizhixing.isChecked()) {
            return STASUS_DAIZHIXING;
        }
        if (radioBtnLingyongzhong.isChecked()) {
            return STASUS_LINGYONGZHONG;
        }
        if (radioBtnYiwancheng.isChecked()) {
            return STASUS_YIWANCHENG;
        }
        if (radioBtnCancel.isChecked()) {
            return STASUS_CANCEL;
        }
        if (radioBtnDaihuanhui.isChecked()) {
            return STASUS_DAIHUANHUI;
        }
        return -101;
    }

    /**
     * Next page number from the rows already held. Load-more stays on only after full pages, so
     * size is normally a multiple of PAGESIZE. For example, 20 rows give 21 / 20 + 1 + 0 = 2, and
     * 40 rows give 41 / 20 + 1 + 0 = 3. An empty adapter asks for page 1.
     */
    private int getPageNum() {
        int size = adapter.getData() == null ? 0 : adapter.getData().size();
        if (size > 0) {
            int pageNum = (size + 1) / PAGESIZE + 1 + (size % PAGESIZE > 0 ? 1 : 0);
            return pageNum;
        } else {
            return 1;
        }
    }

    /**
     * One handler serves every bound click id. A view added to this annotation needs a case below,
     * and an id without a case does nothing.
     */
    @OnClick({R.id.bt_add, R.id.back, R.id.btSearchScan, R.id.sp_ck, R.id.bt_del_ck, R.id.sp_date, R.id.bt_del_date, R.id.sp_dep, R.id.bt_del_dep, R.id.bt_sift, R.id.bt_tag_reset, R.id.cancel, R.id.bt_del_search, R.id.bt_search, R.id.layout_search, R.id.confirm, R.id.layout_tag, R.id.dt1, R.id.dt2, R.id.reset, R.id.dt1_return, R.id.dt2_return, R.id.res_date1_start, R.id.res_date1_end, R.id.res_date2_start, R.id.res_date2_end, R.id.res_time1_start, R.id.res_time1_end, R.id.res_time2_start, R.id.res_time2_end})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btSearchScan:
                // The scanned code returns under REQUEST_SCAN as the extra tm.
                intent.setClass(HistoryOrderLyActivity.this, CustomScanNewActivity.class);
                intent.putExtra("from", HistoryOrderLyActivity.SEARCH_TYPE_SCAN);
                startActivityForResult(intent, REQUEST_SCAN);
                break;
            // Drawer filters are applied here, by reset, or by any later reload. Cancel closes the
            // drawer without reloading, so its edits stay in the fields and join the next query.
            case R.id.confirm:
                drawer.closeDrawer(GravityCompat.END);
                loadData(true);
                break;
            case R.id.bt_sift:
                drawer.openDrawer(GravityCompat.END);
                break;
            case R.id.cancel:
                drawer.closeDrawer(GravityCompat.END);
                break;
            case R.id.bt_search:
                loadData(true);
                break;
            case R.id.dt1:

                // The drawer's date pickers only fill their own field; nothing reloads until
                // confirm or another reload.
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        dt1.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).build().show();
                break;
            case R.id.dt1_return:
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        dt1Return.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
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
            case R.id.dt2_return:
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        dt2Return.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).build().show();
                break;
            case R.id.reset:
                // Clears the filters and reloads at once; the drawer stays open because
                // closeDrawer is not called here.
                clearSearch();
                loadData(true);
                break;
            case R.id.bt_del_search:
                // Clears the quick search text and reloads page 1.
                edSearch.setText("");
                loadData(true);
                break;
            case R.id.layout_search:
                // Opens the search screen with the current text; the result comes back under
                // REQUEST_SEARCH.
                intent.setClass(HistoryOrderLyActivity.this, SearchNewActivity.class);
                intent.putExtra("searchString", edSearch.getText().toString());
                intent.putExtra("hint", 6);
                startActivityForResult(intent, REQUEST_SEARCH);
                break;
            case R.id.layout_tag:
                // Shows the loading indicator that every loadTagData callback hides again, then
                // fetches the tags before the picker opens.
                showLoading();
                loadTagData();
                break;
            case R.id.bt_tag_reset:
                // Clears the labels only; the list is not reloaded.
                setTag(null);
                break;
            case R.id.bt_add:
                intent.setClass(HistoryOrderLyActivity.this, AddOrderLyActivity.class);
                startActivity(intent);
                break;
            //内容为空时清除按钮与选择按钮作用相同
            case R.id.bt_del_date:
                // The break sits inside the if. With text present, the quick date is cleared
                // together with dt1 and dt2 and the list reloads. With no text, control falls
                // through to the sp_date case and opens the picker.
                if (!spDate.getText().toString().equals("")) {
                    spDate.setText("");
                    dt1.setText("");
                    dt2.setText("");
                    loadData(true);
                    break;
                }
            case R.id.sp_date:
                // A quick-bar date filters a single day. The same yyyy-MM-dd value goes into
                // spDate and into both ends of the drawer range, so dt1 and dt2 become equal, and
                // the list reloads at once.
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
            case R.id.bt_del_ck:
                // Same fall-through pattern. The tag is cleared along with the text so loadData
                // does not keep sending the previous warehouse id.
                if (!spCk.getText().toString().equals("")) {
                    spCk.setText("");
                    spCk.setTag("");
                    loadData(true);
                    break;
                }
            case R.id.sp_ck:
                // The warehouse result comes back under REQUEST_CK, where the reload is skipped
                // while the drawer is open.
                intent.setClass(HistoryOrderLyActivity.this, ChoseCKActivity.class);
                startActivityForResult(intent, REQUEST_CK);
                break;
            case R.id.bt_del_dep:
                // Same fall-through pattern for the department; only the text is cleared, because
                // loadData filters by department name.
                if (!spDep.getText().toString().equals("")) {
                    spDep.setText("");
                    loadData(true);
                    break;
                }
            case R.id.sp_dep:
                intent.setClass(HistoryOrderLyActivity.this, ChoseDepActivity.class);
                startActivityForResult(intent, REQUEST_DEP);
                break;
            case R.id.res_date1_start:
                // Custom date-range pickers only fill their field and, like the drawer dates, wait
                // for a reload.
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        resDate1Start.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).build().show();
                break;
            case R.id.res_date1_end:
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        resDate1End.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).build().show();
                break;
            case R.id.res_date2_start:
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        resDate2Start.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).build().show();
                break;
            case R.id.res_date2_end:
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        resDate2End.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).build().show();
                break;
            case R.id.res_time1_start:
                // Date-time fields use yyyy-MM-dd HH:mm, which matches a picker configured with
                // its last column switched off.
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        resTime1Start.setText(DateHelper.dateToString(date, "yyyy-MM-dd HH:mm"));
                    }
                }).setType(new boolean[]{true, true, true, true, true, false}).build().show();
                break;
            case R.id.res_time1_end:
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        resTime1End.setText(DateHelper.dateToString(date, "yyyy-MM-dd HH:mm"));
                    }
                }).setType(new boolean[]{true, true, true, true, true, false}).build().show();
                break;
            case R.id.res_time2_start:
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        resTime2Start.setText(DateHelper.dateToString(date, "yyyy-MM-dd HH:mm"));
                    }
                }).setType(new boolean[]{true, true, true, true, true, false}).build().show();
                break;
            case R.id.res_time2_end:
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        resTime2End.setText(DateHelper.dateToString(date, "yyyy-MM-dd HH:mm"));
                    }
                }).setType(new boolean[]{true, true, true, true, true, false}).build().show();
                break;
        }
    }

    /**
     * Empties the quick date and the warehouse and department choices, plus the drawer's text
     * filters and custom-field ranges. The quick search box, status buttons, progress checkboxes
     * and tag labels are left as they are. No reload happens here; the caller decides.
     */
    private void clearSearch() {
        spDate.setText("");
        spCk.setText("");
        spCk.setTag("");
        spDep.setText("");
        dt1.setText("");
        dt2.setText("");
        edDh.setText("");
        edSqr.setText("");
        edBz.setText("");
        edRes1.setText("");
        edRes2.setText("");
        edRes3.setText("");
        edRes4.setText("");
        edRes5.setText("");
        edRes6.setText("");
        edRes7.setText("");
        edRes8.setText("");
        edResf1.setText("");
        edResf2.setText("");
        resDate1Start.setText("");
        resDate1End.setText("");
        resDate2Start.setText("");
        resDate2End.setText("");
        resTime1Start.setText("");
        resTime1End.setText("");
        resTime2Start.setText("");
        resTime2End.setText("");
    }


    private void loadTagData() {
        // Fetches the common tags with tagEnum 2 and opens a multi-select dialog over their names,
        // with the current labels preselected. Confirm passes the chosen names to setTag, and
        // cancel leaves the labels unchanged. Each callback first hides the loading indicator the
        // caller showed.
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
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                hideLoading();
                try {
                    JSONObject rootJson = new JSONObject(response);
                    if (rootJson.getBoolean("status")) {
                        JSONArray jsonArray = rootJson.getJSONArray("resData");
                        List<String> list = new ArrayList<>();
                        // tagList is replaced before the dialog opens, so later loadData calls
                        // resolve names against this latest list.
                        tagList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json = jsonArray.getJSONObject(i);
                            list.add(json.getString("tag"));
                            Map<String, Object> map = new HashMap<>();
                            map.put("name", json.getString("tag"));
                            map.put("id", json.getInt("id"));
                            tagList.add(map);
                        }
                        SeclecMultListDialog
                                .Builder(HistoryOrderLyActivity.this)
                                .setList(list, labels.getLabels())
                                .setOnConfirmClickListener(R.string.ok, new SeclecMultListDialog.onConfirmClickListener() {
                                    @Override
                                    public void onClick(SeclecMultListDialog dialog, View v, List<String> results) {
                                        dialog.dismiss();
                                        setTag(results);
                                    }
                                }).setOnCancelClickListener(R.string.cancel, new SeclecMultListDialog.onCancelClickListener() {
                            @Override
                            public void onClick(SeclecMultListDialog dialog, View v) {
                                dialog.dismiss();
                            }
                        }).build().showDialog();
                    } else {
                        tips(rootJson.getString("errorMsg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("tagEnum", 2));
    }

    private void setTag(List<String> tagName) {
        // null or an empty list clears the labels, hides the reset button and shows the
        // placeholder text; otherwise the names become labels. Only the display changes, and the
        // tag ids go out with the next loadData.
        if (tagName == null || tagName.size() == 0) {
            labels.setLabels(null);
            labels.setVisibility(View.GONE);
            btTagReset.setVisibility(View.GONE);
            tvTag.setVisibility(View.VISIBLE);
        } else {
            labels.setLabels(tagName);
            labels.setVisibility(View.VISIBLE);
            btTagReset.setVisibility(View.VISIBLE);
            tvTag.setVisibility(View.GONE);
        }

    }

    /**
     * 审核
     */
    public void executeDialog(int DDid) {
        // Opens the audit dialog for order DDid. Its buttons are wired once the custom layout is
        // inflated, through the content listener.
        CommonDialog dialog = new CommonDialog(HistoryOrderLyActivity.this, R.layout.auditing_dialog_layout, R.style.yuanjiao_activity);
        dialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
            @Override
            public void contentExecute(View view, Dialog dialog, Object[] obj) {
                RadioGroup myRadioGroup = view.findViewById(R.id.myRadioGroup);
                RadioButton passRadioBtn = view.findViewById(R.id.passRadioBtn);
                RadioButton unpassRadioBtn = view.findViewById(R.id.unpassRadioBtn);
                EditText shenheEdit = view.findViewById(R.id.shenheEdit);
                TextView cancelTxtView = view.findViewById(R.id.cancelTxtView);
                TextView confirmBtn = view.findViewById(R.id.confirmTxtView);
                cancelTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                confirmBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isPass;
                        // Confirm needs pass or fail to be checked. With neither checked it
                        // returns early and the dialog stays open.
                        if (passRadioBtn.isChecked()) {
                            isPass = true;
                        } else if (unpassRadioBtn.isChecked()) {
                            isPass = false;
                        } else return;
                        // Shows loading before posting the audit with isBudgetConfirm false.
                        // uplaodCheck hides the indicator in every callback.
                        showLoading();
                        uplaodCheck(isPass, shenheEdit.getText().toString(), DDid, false);
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.show();
    }

    private void uplaodCheck(boolean checkstatus, String checkmsg, int mid, boolean isBudgetConfirm) {
        // Posts the audit decision for order mid. On success it reloads page 1 and shows the
        // server's msg. Every status false reply shows errorMsg, and errorCode -5 additionally
        // offers to continue.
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
            public void onResponse(String response) {
                hideLoading();
                Log.v("rusult_Success-------:", response);
                try {
                    JSONObject rootJson = new JSONObject(response);
                    if (rootJson.getBoolean("status")) {
                        loadData(true);
                        tips(rootJson.getString("msg"));
                    } else {
                        //errorCode =-5 为预算超额，可确认后继续提交
                        if (rootJson.getInt("errorCode") == -5) {
                            TipsDialog mTipsDialog = new TipsDialog(HistoryOrderLyActivity.this, true, R.style.yuanjiao_activity);
                            mTipsDialog.show();
                            mTipsDialog.setTitle(getString(R.string.tip));
                            mTipsDialog.setMessage(rootJson.getString("errorMsg"));
                            mTipsDialog.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mTipsDialog.dismiss();
                                    showLoading();
                                    // Re-sends the same decision and message; this time
                                    // isBudgetComfim goes to the server as true.
                                    uplaodCheck(checkstatus, checkmsg, mid, true);
                                }
                            });
                            mTipsDialog.setCancelOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                        }

                        tips(rootJson.getString("errorMsg"));
                    }


                } catch (JSONException e) {
                    // A reply that cannot be parsed, or has no errorCode, ends here with a tip and
                    // a reload. The loading indicator has already been hidden.
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                    loadData(true);
                }

            }
        }, new OkhttpManager.Param("verfystatus", checkstatus), new OkhttpManager.Param("verifymsg", checkmsg), new OkhttpManager.Param("orderid", mid), new OkhttpManager.Param("isBudgetComfim", isBudgetConfirm));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picker reports success with result code 1. Any other code, such as backing out,
        // changes nothing.
        switch (requestCode) {
            case REQUEST_CK:
                if (resultCode == 1) {
                    spCk.setText(data.getStringExtra("ckmc"));
                    // An id of "-1" becomes an empty tag, so loadData sends no warehouse id. While
                    // the drawer is open, the reload waits for confirm.
                    spCk.setTag(!data.getStringExtra("id").equals("-1") ? data.getStringExtra("id") : "");
                    if (!drawer.isDrawerOpen(GravityCompat.END)) {
                        loadData(true);
                    }
                }
                break;
            case REQUEST_DEP:
                if (resultCode == 1) {
                    spDep.setText(data.getStringExtra("depname"));
                    // The department's id and index are kept as tags, but loadData filters by the
                    // department name.
                    spDep.setTag(data.getStringExtra("depid"));
                    spDep.setTag(R.id.index, data.getStringExtra("depindex"));
                    loadData(true);
                }
                break;

            case REQUEST_SEARCH:
                if (resultCode == 1) {
                    edSearch.setText(data.getStringExtra("searchString").trim());
                    // A typed search clears the scan marker, so loadData uses the stored scan type
                    // and leaves orderIndexAnHpbmComplex empty.
                    edSearch.setTag("");
                    loadData(true);
                }
                break;
            case REQUEST_SCAN:
                if (resultCode == 1) {
                    edSearch.setText(data.getStringExtra("tm"));
                    // The scanned code is marked with SEARCH_TYPE_SCAN, so loadData sends it as
                    // orderIndexAnHpbmComplex with an empty scanType.
                    edSearch.setTag(SEARCH_TYPE_SCAN);
                    loadData(true);
                }
                break;

        }

    }

    class DDAudit_1_0Asynctask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            return WebserviceImport.DDAudit_1_0(params[0], params[1], params[2], params[3]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            hideLoading();
            if (result != null && !result.equals("")) {
                JSONObject rootJson = null;
                try {
                    rootJson = new JSONObject(result);
                    if (rootJson.getInt("Status") == 1) {
                        loadData(true);
                    }
                    tips(rootJson.getString("Message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }
    }

    /**
     * Each of the three progress checkboxes gets its own instance. Any toggle reloads page 1, and
     * getCkStatus then reads the new states.
     */
    class myOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            loadData(true);
        }
    }

}
