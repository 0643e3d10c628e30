/*
 * Shows a paged, filterable history of documents, mainly inbound (orderType 1) or outbound
 * (orderType 2), and runs actions on each document. onCreate reads the factory arguments.
 * onCreateView binds views, decides which status tabs and filter rows the user's rights allow,
 * prefills any warehouse or unit preset, and makes the first loadData call. loadData reads every
 * filter widget's current text or tag into one JSON post and fills the adapter 20 rows at a time:
 * pull-to-refresh replaces the list and load-more appends to it. Item buttons open detail, copy,
 * modify and shipment screens, or post verify, confirm, revoke, delete and resubmit requests, and
 * each successful change ends in loadData(true). EventBus events also trigger reloads while the
 * view exists.
 */
package com.drareno.cangkuonline.fragment.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import com.drareno.cangkuonline.activity.AddRuKuAndChukuActivity;
import com.drareno.cangkuonline.activity.AddShipmentActivity;
import com.drareno.cangkuonline.activity.ChoseCKActivity;
import com.drareno.cangkuonline.activity.ChoseDepActivity;
import com.drareno.cangkuonline.activity.CompanyListActivity;
import com.drareno.cangkuonline.activity.DiaoboActivity;
import com.drareno.cangkuonline.activity.HistoryDjDetailsPandianActivity;
import com.drareno.cangkuonline.activity.HistoryDjDetailsRukuAndChukuNewActivity;
import com.drareno.cangkuonline.activity.ModChurukuActivity;
import com.drareno.cangkuonline.activity.ParameterActivity;
import com.drareno.cangkuonline.activity.SearchNewActivity;
import com.drareno.cangkuonline.activity.UnderStockListActivity;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceTitleItemDecoration;
import com.drareno.cangkuonline.adapter.order.HistoryDJListNewAdapter;
import com.drareno.cangkuonline.custom.CustomScanNewActivity;
import com.drareno.cangkuonline.dialog.ChoseListCopyDjBottomDialog;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.dialog.SeclecListDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.dialog.TipsDialog;
import com.drareno.cangkuonline.entity.HistoryDJItem;
import com.drareno.cangkuonline.eventbusBean.ObjectDJIsReshresh;
import com.drareno.cangkuonline.eventbusBean.ObjectHpIsChange;
import com.drareno.cangkuonline.eventbusBean.ObjectMyRejectedOrderFragment;
import com.drareno.cangkuonline.eventbusBean.ObjectorderIsReshresh;
import com.drareno.cangkuonline.fragment.BaseFragment;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.CommonUtils;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.utils.DocumentUtils;
import com.drareno.cangkuonline.utils.IOTypeUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.drareno.cangkuonline.webservice.OkhttpManager.Param;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.drareno.cangkuonline.helper.DataValueHelper.getDataValueByJsonObject;
import static com.drareno.cangkuonline.helper.RightsHelper.dj_ck_add;
import static com.drareno.cangkuonline.helper.RightsHelper.dj_db_add;
import static com.drareno.cangkuonline.helper.RightsHelper.dj_rk_add;
import static com.drareno.cangkuonline.helper.RightsHelper.system_config;
import static com.drareno.cangkuonline.webservice.OkhttpManager.getAsyn;
import static com.drareno.cangkuonline.webservice.OkhttpManager.postAsynTypeJson;

/**
 * The right-hand drawer holds the detailed filter fields, and the top bar holds the search box
 * plus quick date, warehouse and type chips. Several chips mirror a drawer field (spCk/tvCk,
 * spLb/tvType, spDate with dt1/dt2), and the click and result handlers update both members of each
 * pair together so that loadData sees one consistent value.
 */
public class HistoryRukuNewFragment extends BaseFragment {
    /**
     * Page size sent with every query, and also the end-of-list test: a page with fewer rows than
     * this marks loading as finished. getPageNum derives the next page index from it.
     */
    private static final int PAGESIZE = 20;
    private Unbinder unbinder;
    @BindView(R.id.ckLayout)
    LinearLayout ckLayout;
    @BindView(R.id.ed_search)
    TextView edSearch;
    @BindView(R.id.bt_del_search)
    ImageView btDelSearch;
    @BindView(R.id.bt_sift)
    LinearLayout btSift;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bt_add)
    MyFloatActionButton btAdd;

    /**
     * Sent as ismydoc with every query. It is set only from the factory arguments.
     */
    private boolean isMy = false;
    /**
     * Warehouse preset. Bundle.getInt returns 0 for an absent key, so after onCreate this holds 0,
     * not -1, for fragments built without a warehouse. It is applied only when ckName is
     * non-empty.
     */
    private int ckid = -1;

    /**
     * Created in initRecleView, which onCreateView runs before its first loadData. loadData
     * dereferences both this and the adapter, so no load may start before that point.
     */
    private EmptyView emptyView;
    private HistoryDJListNewAdapter adapter;

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.typeLayout)
    LinearLayout typeLayout;
    @BindView(R.id.radioBtn_daishenhe)
    RadioButton radioBtnDaishenhe;
    @BindView(R.id.radioBtn_beibohui)
    RadioButton radioBtnBeibohui;
    @BindView(R.id.radioBtn_yiwancheng)
    RadioButton radioBtnYiwancheng;
    @BindView(R.id.radioBtn_rk)
    RadioButton radioBtnRk;
    @BindView(R.id.radioBtn_ck)
    RadioButton radioBtnCk;
    @BindView(R.id.radioGroup_status)
    RadioGroup radioGroupStatus;

    @BindView(R.id.sp_date)
    TextView spDate;
    @BindView(R.id.sp_ck)
    TextView spCk;
    @BindView(R.id.sp_lb)
    TextView spLb;
    @BindView(R.id.dt1)
    TextView dt1;
    @BindView(R.id.dt2)
    TextView dt2;
    @BindView(R.id.ed_dh)
    EditText edDh;
    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ed_dw)
    EditText edDw;
    @BindView(R.id.tv_dep)
    TextView tvDep;
    @BindView(R.id.ed_jhr)
    EditText edJhr;
    @BindView(R.id.ed_jbr)
    EditText edJbr;
    @BindView(R.id.ed_lrr)
    EditText edLrr;

    @BindView(R.id.ed_res)
    EditText edRes;//资源
    @BindView(R.id.ed_tel)
    EditText edTel;
    @BindView(R.id.ed_bz)
    EditText edBz;
    @BindView(R.id.ed_orderIndex)
    EditText edOrderIndex;
    //重置
    @BindView(R.id.reset)
    Button reset;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.confirm)
    Button confirm;


    @BindView(R.id.tv_name_type)
    TextView tvNameType;
    @BindView(R.id.tv_name_jhr)
    TextView tvNameJhr;
    @BindView(R.id.tv_name_res)
    TextView tvNameRes;

    @BindView(R.id.bt_del_date)
    ImageButton btDelDate;
    @BindView(R.id.bt_del_ck)
    ImageButton btDelCk;
    @BindView(R.id.bt_del_lb)
    ImageButton btDelLb;

    @BindView(R.id.bt_ck_reset)
    ImageView btCkReset;
    @BindView(R.id.bt_dep_reset)
    ImageView btDepReset;
    @BindView(R.id.bt_type_reset)
    ImageView btTypeReset;

    @BindView(R.id.bt_dw_reset)
    ImageView btDwReset;
    @BindView(R.id.switch_gu)
    Switch switchGu;

    @BindView(R.id.btSearchScan)
    ImageButton btSearchScan;
    @BindView(R.id.bt_search)
    TextView btSearch;

    @BindView(R.id.bt_chose_dw)
    TextView btChoseDw;


    @BindView(R.id.layout_dw)
    LinearLayout layoutDw;
    @BindView(R.id.layout_dep)
    LinearLayout layoutDep;
    @BindView(R.id.layout_orderIndex)
    LinearLayout layoutOrderIndex;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;

    @BindView(R.id.layout_jhr)
    LinearLayout layoutJhr;
    @BindView(R.id.layout_res)
    LinearLayout layoutRes;
    @BindView(R.id.layout_tel)
    LinearLayout layoutTel;
    @BindView(R.id.layout_jbr)
    LinearLayout layoutJbr;
    @BindView(R.id.layout_bz)
    LinearLayout layoutBz;
    @BindView(R.id.layout_gu)
    LinearLayout layoutGu;
    @BindView(R.id.layout_shipment)
    LinearLayout layoutShipment;
    @BindView(R.id.tv_shipment_state)
    TextView tvShipmentState;
    @BindView(R.id.bt_shipment_state_reset)
    ImageView btShipmentStateReset;


    /**
     * Optional presets from the factory. Bundle.getString yields null for a missing key, and
     * TextUtils.isEmpty treats null as empty, so no prefill happens in that case.
     */
    private String ckName = "";
    private int dwId = -1;
    private String dwName = "";

    /**
     * Request codes that onActivityResult switches on. Each picker screen started with
     * startActivityForResult uses one of them.
     */
    private static final int REQUEST_CK = 1;
    protected static final int REQUEST_DEP = 2;
    protected static final int REQUEST_DW = 3;
    protected static final int REQUEST_SEARCH = 4;
    protected static final int REQUEST_SCAN = 5;

    @BindView(R.id.addhpBtn)
    ImageButton addhpBtn;


    /**
     * orderType 1 selects inbound wording, rights and endpoints, and 2 selects outbound; the item
     * click also handles 7. The value comes from the arguments and is replaced by
     * ObjectMyRejectedOrderFragment events. status only picks the initial tab in onCreateView;
     * after that, getStatus reads the checked radio button and that value is what gets sent.
     */
    private int orderType;
    private int status;

    /**
     * Builds a fragment with no warehouse or unit preset. onCreate still reads ckid and dwId,
     * which then come back as 0.
     */
    public static HistoryRukuNewFragment getInstance(int orderType, boolean isMy, int status) {
        HistoryRukuNewFragment fragment = new HistoryRukuNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", orderType);
        bundle.putBoolean("isMy", isMy);
        bundle.putInt("status", status);

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Presets the warehouse filter. onCreateView shows ckName in both warehouse fields and stores
     * ckid as spCk's tag.
     */
    public static HistoryRukuNewFragment getInstance(int orderType, boolean isMy, int status, int ckid, String ckName) {
        HistoryRukuNewFragment fragment = new HistoryRukuNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", orderType);
        bundle.putBoolean("isMy", isMy);
        bundle.putInt("status", status);
        bundle.putInt("ckid", ckid);
        bundle.putString("ckName", ckName);

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Presets the unit filter. The name comes before the id here, the reverse of the warehouse
     * overload, so the two overloads differ only by the order of their String and int parameters.
     */
    public static HistoryRukuNewFragment getInstance(int orderType, boolean isMy, int status, String DwName, int dwId) {
        HistoryRukuNewFragment fragment = new HistoryRukuNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", orderType);
        bundle.putBoolean("isMy", isMy);
        bundle.putInt("status", status);
        bundle.putInt("dwId", dwId);
        bundle.putString("dwName", DwName);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is non-null only because every factory calls setArguments. A fragment
        // created without one of them would throw on this line.
        orderType = getArguments().getInt("orderType");
        isMy = getArguments().getBoolean("isMy");
        status = getArguments().getInt("status");
        ckid = getArguments().getInt("ckid");
        ckName = getArguments().getString("ckName");
        dwId = getArguments().getInt("dwId");
        dwName = getArguments().getString("dwName");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters in this method: views are bound first, the status tabs are checked before
        // their change listener is attached, and initRecleView creates the adapter and emptyView
        // before the closing loadData call.
        View view = inflater.inflate(R.layout.fragment_history_rk_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered once per created view and unregistered in onDestroyView, so events arrive
        // only while the views exist.
        EventBus.getDefault().register(this);
        edSearch.addTextChangedListener(new TextWithResetWatcher(btDelSearch));

        // The status tab row appears only if the user may verify or confirm documents of this
        // type. Otherwise the row is hidden and this code checks no tab.
        if ((orderType == 1 && (RightsHelper.IsDjCheckRk() || RightsHelper.IsDjComfireRk()))
                || (orderType == 2 && (RightsHelper.IsDjCheckCk() || RightsHelper.IsDjComfireCk()))) {
            radioGroupStatus.setVisibility(View.VISIBLE);
            // The pending and rejected tabs need the verify right. The confirm tab (radioBtnRk or
            // radioBtnCk) needs the confirm right for this type and is shown only for its own
            // type.
            if ((orderType == 1 && RightsHelper.IsDjCheckRk()) || (orderType == 2 && RightsHelper.IsDjCheckCk())) {
                radioBtnDaishenhe.setVisibility(View.VISIBLE);
                radioBtnBeibohui.setVisibility(View.VISIBLE);
            } else {
                radioBtnDaishenhe.setVisibility(View.GONE);
                radioBtnBeibohui.setVisibility(View.GONE);
            }

            radioBtnRk.setVisibility(orderType == 1 && RightsHelper.IsDjComfireRk() ? View.VISIBLE : View.GONE);
            radioBtnCk.setVisibility(orderType == 2 && RightsHelper.IsDjComfireCk() ? View.VISIBLE : View.GONE);

            // Maps the requested status to a tab, the inverse of getStatus: -1 selects rejected, 0
            // pending, 3 the confirm tab, and anything else the completed tab. If the matching tab
            // for -1, 0 or 3 is not available, no tab is checked here.
            switch (status) {
                case -1:
                    if (radioBtnBeibohui.getVisibility() == View.VISIBLE) radioBtnBeibohui.setChecked(true);
                    break;

                case 0:
                    if (radioBtnDaishenhe.getVisibility() == View.VISIBLE) radioBtnDaishenhe.setChecked(true);
                    break;

                case 3:
                    if (orderType == 1 && RightsHelper.IsDjComfireRk()) radioBtnRk.setChecked(true);
                    if (orderType == 2 && RightsHelper.IsDjComfireCk()) radioBtnCk.setChecked(true);
                    break;

                default:
                    radioBtnYiwancheng.setChecked(true);
                    break;
            }
        } else {
            radioGroupStatus.setVisibility(View.GONE);
        }

        spDate.addTextChangedListener(new TextToDeleteWatcher(btDelDate));
        spCk.addTextChangedListener(new TextToDeleteWatcher(btDelCk));
        spLb.addTextChangedListener(new TextToDeleteWatcher(btDelLb));

        // Attached after the setChecked calls above, so those calls do not start a load before the
        // adapter exists. From here on, each tab change reloads from page 1.
        radioGroupStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                loadData(true);
            }
        });


        // Inbound uses the inbound type label and the jhr label. Every other orderType uses the
        // outbound type label and the shr label.
        if (orderType == 1) {
            tvNameType.setText(R.string.type_rk);
            tvNameJhr.setText(R.string.jhr);
        } else {
            tvNameType.setText(R.string.type_ck);
            tvNameJhr.setText(R.string.shr);
        }

        // The order index filter is shown only when the order feature is on. The add button is
        // shown for orderType 1 with the inbound add right, or orderType 2 with the outbound add
        // right.
        layoutOrderIndex.setVisibility(RightsHelper.IsOpenOrder() ? View.VISIBLE : View.GONE);
        btAdd.setVisibility(orderType == 1 && RightsHelper.isHaveRight(dj_rk_add) ||
                orderType == 2 && RightsHelper.isHaveRight(dj_ck_add) ? View.VISIBLE : View.GONE);

        // The switchGu row is shown only for inbound when RightsHelper.isGuRuku() holds; its state
        // is sent as isOnlyShowTempRkDoc. The shipment state row is shown only for outbound when
        // shipment is enabled.
        layoutGu.setVisibility(orderType == 1 && RightsHelper.isGuRuku() ? View.VISIBLE : View.GONE);
        layoutShipment.setVisibility(orderType == 2 && RightsHelper.isShipment() ? View.VISIBLE : View.GONE);
        initRecleView();

        // Each drawer field shows its reset icon through TextWithResetWatcher. The top-bar chips
        // above use TextToDeleteWatcher for their delete buttons.
        tvCk.addTextChangedListener(new TextWithResetWatcher(btCkReset));
        tvDep.addTextChangedListener(new TextWithResetWatcher(btDepReset));
        tvType.addTextChangedListener(new TextWithResetWatcher(btTypeReset));
        edDw.addTextChangedListener(new TextWithResetWatcher(btDwReset));
        tvShipmentState.addTextChangedListener(new TextWithResetWatcher(btShipmentStateReset));


        // Warehouse preset: the chip and the drawer field both show the name, and spCk's tag holds
        // the id that loadData reads when it builds the ckid parameter.
        if (!TextUtils.isEmpty(ckName)) {
            spCk.setText(ckName);
            spCk.setTag(ckid);
            tvCk.setText(ckName);
        }

        // Unit preset. loadData sends only edDw's text, as dwName; the tag is stored alongside it.
        if (!TextUtils.isEmpty(dwName)) {
            edDw.setTag(dwId);
            edDw.setText(dwName);
        }

        // First load, from page 1, using the presets and the tab checked above.
        loadData(true);
        return view;
    }


    /**
     * Replaces the document type used by later queries and item actions, then reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectMyRejectedOrderFragment event) {
        this.orderType = event.getOrderType();
        loadData(true);
    }


    /**
     * Reloads only when the event's type equals this fragment's orderType, so a change to inbound
     * documents does not refresh an outbound list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectDJIsReshresh event) {
        if (orderType == event.getType()) loadData(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Column visibility is re-read from the custom config on every start. setGoneView only
        // hides rows and never shows one again.
        setGoneView(orderType);
    }

    @Override
    public void onDestroyView() {
        // unbind clears the bound view fields. The loadData callbacks test refreshLayout for null,
        // so a late reply does nothing after this point.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads a JSON array from the custom config key apprk (orderType 1) or appck (any other type).
     * Each entry whose isvisible is false hides the filter row named by clumnname, and unknown
     * names are ignored. Example: [{"isvisible":false,"clumnname":"tel"}] hides only layoutTel. A
     * JSONException, such as an entry without isvisible, stops the loop at that entry; rows hidden
     * by earlier entries stay hidden.
     */
    private void setGoneView(int i) {
        String appname = "";
        if (i == 1) {
            appname = CustomConfigUtils.getInstance().getCustomConfig("apprk");
        } else {
            appname = CustomConfigUtils.getInstance().getCustomConfig("appck");
        }
        if (!TextUtils.isEmpty(appname)) {
            try {
                JSONArray arrayDocuments = new JSONArray(appname);
                for (int j = 0; j < arrayDocuments.length(); j++) {
                    JSONObject jsonObject = arrayDocuments.getJSONObject(j);
                    boolean isvisible = jsonObject.getBoolean("isvisible");
                    if (!isvisible) {
                        String name = jsonObject.getString("clumnname");
                        // lyr maps to layoutJhr, which contains edJhr; loadData sends edJhr's text
                        // under the same key, lyr.
                        if (name.equals("depname")) {
                            layoutDep.setVisibility(View.GONE);
                        } else if (name.equals("dwname")) {
                            layoutDw.setVisibility(View.GONE);
                        } else if (name.equals("lyr")) {
                            layoutJhr.setVisibility(View.GONE);
                        } else if (name.equals("tel")) {
                            layoutTel.setVisibility(View.GONE);
                        } else if (name.equals("jbr")) {
                            layoutJbr.setVisibility(View.GONE);
                        } else if (name.equals("bz")) {
                            layoutBz.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Queries one page of history. With isRefresh it clears the list first and requests page 1;
     * otherwise it requests getPageNum(). All filters are read from the widgets at call time, so a
     * caller must update widget text or tags before calling. Every path through the live callbacks
     * below finishes the matching refresh or load-more animation, whether it succeeds or fails.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            // Clearing before the request means a failed refresh leaves an empty list with the
            // error view, not stale rows from earlier filters.
            emptyView.showNoneOrder(getResources().getString(R.string.tip_none_dj));
            adapter.setNewInstance(new ArrayList<HistoryDJItem>());
        }

        // Posts the parameter list that follows the callback: status from the checked tab,
        // ismydoc, page index and size, the free search text and scanType, orderType as mytype,
        // the start and end dates, document number, order index, IO type, warehouse id, unit,
        // department, lyr, tel, jbr, lrr, bz, shipment states, the switchGu flag, and one resource
        // field. The resource field's key comes from CustomConfigUtils.getResDataType applied to
        // the chosen resource label, and its value is edRes's text.
        OkhttpManager.postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/RKCk/apprkckhistoryquery_1_0", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response_err, int errCode) {
                // The reply may arrive after the host activity or this fragment's view has gone
                // away, so views are touched only while both are still alive.
                if (getActivity() == null || getActivity().isFinishing() || refreshLayout == null) return;
                if (isRefresh) refreshLayout.finishRefresh(false);
                else refreshLayout.finishLoadMore(false);
                // Tapping the error view retries from page 1, even when the failed call was a
                // load-more.
                emptyView.showLoadFault("服务器异常-" + errCode + ":" + response_err.toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(true);
                    }
                });
            }

            @Override
            public void onFailure(Request request, IOException e) {
                if (getActivity() == null || getActivity().isFinishing() || refreshLayout == null) return;
                Log.v("rusult_Failure-------:", request.toString());
                if (isRefresh) refreshLayout.finishRefresh(false);
                else refreshLayout.finishLoadMore(false);
                emptyView.showLoadFault("服务器异常:" + e.getMessage(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(true);
                    }
                });
            }

            @Override
            public void onResponse(String json) {
                Log.v("rusult_Success-------:", json);
                if (getActivity() == null || getActivity().isFinishing() || refreshLayout == null) return;
                try {
                    final JSONObject jsonObject = new JSONObject(json);
                    // This endpoint's reply uses the keys Status and ResData, while the action
                    // endpoints below read lower-case status. rows is read as text and parsed
                    // again with Gson's JsonParser, and each element is mapped to a HistoryDJItem.
                    if (jsonObject.getBoolean("Status")) {
                        Gson gson = new Gson();
                        JsonArray array_items = new JsonParser().parse(jsonObject.getJSONObject("ResData").getString("rows")).getAsJsonArray();
                        List<HistoryDJItem> pageItems = new ArrayList<HistoryDJItem>();
                        for (final JsonElement item : array_items)
                            pageItems.add(gson.fromJson(item, new TypeToken<HistoryDJItem>() {
                            }.getType()));

                        // A page shorter than PAGESIZE means there is nothing more. Example: a
                        // refresh returning 12 rows ends the refresh and turns load-more off,
                        // while exactly 20 rows leave load-more on. If the last full page holds
                        // exactly 20 rows, the next load-more receives 0 rows and only then marks
                        // the end.
                        if (isRefresh) {
                            if (array_items.size() < PAGESIZE) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                            }

                            adapter.setNewInstance(pageItems);
                            // setNewInstance with an empty list shows only the empty view, so the
                            // no-documents message is set on it again after any earlier error
                            // text.
                            if (pageItems.isEmpty()) {
                                emptyView.showNoneOrder(getResources().getString(R.string.tip_none_dj));
                            }
                        } else {
                            if (array_items.size() < PAGESIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }

                            adapter.addData(pageItems);
                        }

                        // Each successful page appends counts from ResData (checktotal,
                        // refusetotal, comfirmTotal) to the tab captions, so the counts follow the
                        // current filters. Only the confirm tab for the current type is updated.
                        radioBtnDaishenhe.setText(getResources().getString(R.string.status_daishenhe) + DataValueHelper.getDataValue(jsonObject.getJSONObject("ResData").getInt("checktotal"), ""));
                        radioBtnBeibohui.setText(getResources().getString(R.string.status_beibohui) + DataValueHelper.getDataValue(jsonObject.getJSONObject("ResData").getInt("refusetotal"), ""));
                        if (orderType == 1)
                            radioBtnRk.setText(getResources().getString(R.string.status_rk) + DataValueHelper.getDataValue(jsonObject.getJSONObject("ResData").getInt("comfirmTotal"), ""));
                        else
                            radioBtnCk.setText(getResources().getString(R.string.status_ck) + DataValueHelper.getDataValue(jsonObject.getJSONObject("ResData").getInt("comfirmTotal"), ""));

                    } else {
                        // A reply with Status false is shown as a retryable error carrying the
                        // server's errorMsg.
                        if (isRefresh) refreshLayout.finishRefresh(false);
                        else refreshLayout.finishLoadMore(false);
                        emptyView.showLoadFault("加载错误," + jsonObject.getString("errorMsg"), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData(true);
                            }
                        });
                    }
                } catch (JSONException e) {
                    // A malformed reply is handled like a failed load: the animation stops as
                    // unsuccessful, and a retryable parsing-error view is shown.
                    e.printStackTrace();
                    if (isRefresh) refreshLayout.finishRefresh(false);
                    else refreshLayout.finishLoadMore(false);
                    emptyView.showLoadFault(getString(R.string.tip_parsing_abnormality), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData(true);
                        }
                    });
                }
            }
        }, new OkhttpManager.Param("status", getStatus()),
                new Param("ismydoc", isMy),
                new Param("pageindex", isRefresh ? 1 : getPageNum()),
                new Param("pagesize", PAGESIZE),
                new Param("complexfiled", edSearch.getText().toString().trim()),
                new Param("scanType", DocumentHelper.getIdFromTextView(edSearch) == SEARCH_TYPE_SCAN ? "" : getScanType()),
                new Param("mytype", orderType),
                new Param("statrtime", dt1.getText().toString()),
                new Param("endtime", dt2.getText().toString()),
                new Param("mvdh", edDh.getText().toString()),
                new Param("ordIndex", edOrderIndex.getText().toString()),


                new Param("actType", tvType.getText().toString()),

                new Param("ckid", DocumentHelper.getIdFromTextView(spCk, "")),
                new Param("dwName", edDw.getText().toString()),
                new Param("depName", tvDep.getText().toString()),
                new Param("lyr", edJhr.getText().toString()),
                new Param("tel", edTel.getText().toString()),

                new Param("jbr", edJbr.getText().toString()),
                new Param("lrr", edLrr.getText().toString()),
                new Param("bz", edBz.getText().toString()),
                new Param("shipmentStatuss", getShipmentStatus()),

                new Param("isOnlyShowTempRkDoc", orderType == 1 && RightsHelper.isGuRuku() && switchGu.isChecked()),

                new Param(CustomConfigUtils.getResDataType(tvNameRes.getText().toString(), CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_DJ)), edRes.getText().toString())

        );
    }

    /**
     * Sends the shipment states as a JSON array. The array is empty when no state is chosen;
     * otherwise it holds one element, the tag written by the picker (1 unshipped, 2 shipped, 3
     * signed, i.e. list index + 1).
     */
    private JSONArray getShipmentStatus() {
        JSONArray array = new JSONArray();
        if (!TextUtils.isEmpty(tvShipmentState.getText().toString().trim())) {
            array.put(tvShipmentState.getTag());
        }
        return array;
    }

    /**
     * Scan type from the saved search preference, defaulting to SEARCH_TYPE_SCAN when nothing is
     * saved. loadData sends this value only when the id read from edSearch is not
     * SEARCH_TYPE_SCAN; after a scan, onActivityResult tags edSearch with that value, so scanType
     * goes out empty.
     */
    private int getScanType() {
        SharedPreferences sp = getActivity().getSharedPreferences(ShareprefenceBean.SHAREPREFENCE_HISTORY_SEARCH, Context.MODE_PRIVATE);
        return sp.getInt(ShareprefenceBean.HISTORY_SEARCH_LIST_DJ_CHURU_TYPE, SEARCH_TYPE_SCAN);
    }

    /**
     * Tag written into edSearch after a barcode scan, and the default value for getScanType.
     * loadData compares against it to decide how to fill scanType.
     */
    public static final int SEARCH_TYPE_SCAN = 2;

    //获取状态值
    private int getStatus() {
        // The order of the checks decides the result: pending gives 0, rejected -1, either confirm
        // tab 3, and anything else 4, including the completed tab and a hidden tab row. Example:
        // with only radioBtnRk checked, the result is 3.
        if (radioBtnDaishenhe.isChecked()) return 0;
        if (radioBtnBeibohui.isChecked()) return -1;
        else return radioBtnRk.isChecked() || radioBtnCk.isChecked() ? 3 : 4;
    }

    /**
     * Page index for load-more, derived from the number of rows already held. One full page (size
     * 20) gives 21/20 + 1 + 0 = 2; two full pages (size 40) give 41/20 + 1 + 0 = 3. An empty list
     * requests page 1.
     */
    private int getPageNum() {
        int size = adapter.getData() == null ? 0 : adapter.getData().size();
        if (size > 0) {
            return (size + 1) / PAGESIZE + 1 + (size % PAGESIZE > 0 ? 1 : 0);
        } else {
            return 1;
        }
    }


    /**
     * Creates the empty view and the adapter that loadData relies on, wires pull-to-refresh to
     * page 1 and load-more to the next page, and sets the item and button handlers. It runs once
     * per created view, from onCreateView.
     */
    private void initRecleView() {
        emptyView = new EmptyView(getActivity());
        emptyView.show(true);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HistoryDJListNewAdapter(getActivity(), orderType);
        list.addItemDecoration(new SpaceTitleItemDecoration(getActivity(), 20));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView(emptyView);
        list.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }
        });

        // Opens the detail screen chosen by orderType: 7 opens HistoryDjDetailsPandianActivity,
        // and 1 or 2 opens HistoryDjDetailsRukuAndChukuNewActivity. The whole item is passed
        // serialized as JSON under data, with its number under dh.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HistoryDJItem item = (HistoryDJItem) adapter.getItem(position);
                Intent intent = new Intent();

                if (orderType == 7)
                    intent.setClass(getActivity(), HistoryDjDetailsPandianActivity.class);
                else if (orderType == 1 || orderType == 2)
                    intent.setClass(getActivity(), HistoryDjDetailsRukuAndChukuNewActivity.class);
                intent.putExtra("data", DocumentUtils.getJsonStr(item));
                intent.putExtra("dh", item.getMvdh());
                startActivity(intent);
            }
        });
        // Only views registered here reach the child click listener below. A new action button in
        // the item layout needs its id added to this list.
        adapter.addChildClickViewIds(R.id.bt_submit_again, R.id.bt_copy, R.id.bt_del, R.id.bt_mod, R.id.bt_revoke, R.id.bt_check,
                R.id.bt_comfire_rk, R.id.bt_comfire_ck, R.id.bt_ship);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HistoryDJItem item = (HistoryDJItem) adapter.getItem(position);
                Intent intent = new Intent();

                switch (view.getId()) {
                    case R.id.bt_check:
                        // Verify opens a pass or reject dialog; the request itself is sent from
                        // executeDialog.
                        executeDialog(item);
                        break;

                    case R.id.bt_comfire_rk:
                        // Confirm actions ask the user first. The request is sent only from the
                        // confirm button, and the first try carries isinsertdoccomfirm false.
                        TipsBoldDialog.Builder(getActivity())
                                .setMessage(R.string.tip_is_diaobo_comfire_rk)
                                .setOnCancelClickListener(R.string.cancel, (dialog, view1) -> dialog.dismiss())
                                .setOnConfirmClickListener(R.string.comfire, (dialog, view1) -> {
                                    dialog.dismiss();
                                    uplaodComfireRk(item, false);
                                }).build().showDialog();
                        break;

                    case R.id.bt_comfire_ck:
                        TipsBoldDialog.Builder(getActivity())
                                .setMessage(R.string.tip_is_diaobo_comfire_ck)
                                .setOnCancelClickListener(R.string.cancel, (dialog, view1) -> dialog.dismiss())
                                .setOnConfirmClickListener(R.string.comfire, (dialog, view1) -> {
                                    dialog.dismiss();
                                    uplaodConfireCk(item, false, false);
                                }).build().showDialog();
                        break;

                    case R.id.bt_ship:
                        // The shipment screen receives only the document number.
                        intent.setClass(getActivity(), AddShipmentActivity.class);
                        intent.putExtra("dh", item.getMvdh());
                        startActivity(intent);
                        break;

                    case R.id.bt_submit_again:
                        TipsBoldDialog.Builder(getActivity())
                                .setMessage(R.string.tip_is_submit_again)
                                .setOnCancelClickListener(R.string.cancel, (dialog, view1) -> dialog.dismiss())
                                .setOnConfirmClickListener(R.string.comfire, (dialog, view1) -> {
                                    dialog.dismiss();
                                    // Resubmits with orderType as appDocInfoEnum and the item id.
                                    // On success the list reloads from page 1; otherwise the
                                    // server message or error text is shown as a tip.
                                    postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/App/resubmitdoc", new OkhttpManager.StringCallback() {
                                        @Override
                                        public void onFailure(Response response_err, int errCode) {
                                            tips("服务器异常:" + errCode);
                                        }

                                        @Override
                                        public void onFailure(Request request, IOException e) {
                                            Log.v("rusult_Failure-------:", request.toString());
                                            tips("访问异常:" + e.getMessage());
                                        }

                                        @Override
                                        public void onResponse(String json) {
                                            Log.v("rusult_Success-------:", json);
                                            try {
                                                JSONObject jsonObject = new JSONObject(json);
                                                if (jsonObject.getBoolean("status")) {
                                                    loadData(true);
                                                } else {
                                                    tips(jsonObject.getString("errorMsg"));
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                tips(R.string.tip_parsing_abnormality);
                                            }
                                        }
                                    }, new Param("appDocInfoEnum", orderType), new Param("docid", item.getId()));
                                }).build().showDialog();
                        break;

                    case R.id.bt_copy:
                        // The current type's label is passed to the dialog together with the
                        // target types the user may create: inbound, outbound and diaobo, each
                        // offered only with its add right. The boolean argument is true when the
                        // item's lrr equals the saved USERNAME.
                        String tfrom_dw = "";
                        if (orderType == 1) tfrom_dw = getResources().getString(R.string.order_inbound);
                        else if (orderType == 2) tfrom_dw = getResources().getString(R.string.order_outbound);

                        final List<String> tfromdw_list = new ArrayList<>();
                        if (RightsHelper.isHaveRight(dj_rk_add)) tfromdw_list.add(getResources().getString(R.string.order_inbound));
                        if (RightsHelper.isHaveRight(dj_ck_add)) tfromdw_list.add(getResources().getString(R.string.order_outbound));
                        if (RightsHelper.isHaveRight(dj_db_add)) tfromdw_list.add(getResources().getString(R.string.order_diaobo));

                        ChoseListCopyDjBottomDialog dialog_chose = new ChoseListCopyDjBottomDialog(getActivity(), getString(R.string.copyAs), tfrom_dw,
                                tfromdw_list, getString(R.string.ok), item.getLrr().equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, "")), R.style.ButtonDialogStyle);
                        dialogWindow(dialog_chose);
                        dialog_chose.show();
                        dialog_chose.setOnSaveListener(new ChoseListCopyDjBottomDialog.OnSaveListener() {

                            @Override
                            public void onSave(String value, int type_index, boolean isCanCopyJe, boolean isAttachment) {
                                Intent intent = new Intent();
                                // type_index indexes tfromdw_list, so that list must keep the
                                // order it had when the dialog opened. The chosen label is then
                                // compared with the resource strings to pick the target screen.
                                String type = tfromdw_list.get(type_index);
                                if (getResources().getString(R.string.order_inbound).equals(type)) {
                                    // Copying to inbound or outbound starts
                                    // AddRuKuAndChukuActivity in copy mode. It passes the source
                                    // id and number, the two copy options from the dialog, and the
                                    // target's documentType and op_type (1 or 2), which can differ
                                    // from this list's type.
                                    intent.putExtra("copy", true);
                                    intent.putExtra("mid", item.getId());
                                    intent.putExtra("dh", item.getMvdh());
                                    intent.putExtra("isCanCopyJe", isCanCopyJe);
                                    intent.putExtra("isAttachment", isAttachment);
                                    intent.putExtra("documentType", 1);
                                    intent.putExtra("op_type", 1);
                                    intent.setClass(getActivity(), AddRuKuAndChukuActivity.class);
                                    startActivity(intent);
                                } else if (getResources().getString(R.string.order_outbound).equals(type)) {
                                    intent.putExtra("copy", true);
                                    intent.putExtra("mid", item.getId());
                                    intent.putExtra("dh", item.getMvdh());
                                    intent.putExtra("isCanCopyJe", isCanCopyJe);
                                    intent.putExtra("isAttachment", isAttachment);
                                    intent.putExtra("documentType", 2);
                                    intent.putExtra("op_type", 2);
                                    intent.setClass(getActivity(), AddRuKuAndChukuActivity.class);
                                    startActivity(intent);
                                } else if (getResources().getString(R.string.order_diaobo).equals(type)) {
                                    // The diaobo copy passes only the copy flag and the source
                                    // number.
                                    intent.putExtra("copy", true);
                                    intent.putExtra("dh", item.getMvdh());
                                    intent.setClass(getActivity(), DiaoboActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
                        break;

                    case R.id.bt_revoke:
                        TipsBoldDialog.Builder(getActivity())
                                .setMessage(R.string.tip_is_revoke)
                                .setOnCancelClickListener(R.string.cancel, (dialog, view1) -> dialog.dismiss())
                                .setOnConfirmClickListener(R.string.comfire, (dialog, view1) -> {
                                    dialog.dismiss();
                                    JSONArray ids = new JSONArray();
                                    // Documents with status 3 or below are sent with a negated id;
                                    // all others are sent unchanged. Example: item 15 with status
                                    // 0 goes out as -15, and with status 4 as 15. The id goes in a
                                    // one-element mids array, with rkcktype set to orderType.
                                    int id = item.getStatus() <= 3 ? -item.getId() : item.getId();
                                    ids.put(id);
                                    postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/RKCk/revokerkck", new OkhttpManager.StringCallback() {
                                        @Override
                                        public void onFailure(Response response_err, int errCode) {
                                            tips("服务器异常:" + errCode);
                                        }

                                        @Override
                                        public void onFailure(Request request, IOException e) {
                                            Log.v("rusult_Failure-------:", request.toString());
                                            tips("访问异常:" + e.getMessage());
                                        }

                                        @Override
                                        public void onResponse(String json) {
                                            Log.v("rusult_Success-------:", json);
                                            try {
                                                JSONObject jsonObject = new JSONObject(json);
                                                if (jsonObject.getBoolean("status")) {
                                                    loadData(true);
                                                } else {
                                                    tips(jsonObject.getString("errorMsg"));
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                tips(R.string.tip_parsing_abnormality);
                                            }
                                        }
                                    }, new Param("rkcktype", orderType), new Param("mids", ids));
                                }).build().showDialog();
                        break;

                    case R.id.bt_del:
                        TipsBoldDialog.Builder(getActivity())
                                .setMessage(R.string.tip_is_del_dj)
                                .setOnCancelClickListener(R.string.cancel, (dialog, view1) -> dialog.dismiss())
                                .setOnConfirmClickListener(R.string.comfire, (dialog, view1) -> {
                                    dialog.dismiss();
                                    JSONArray ids = new JSONArray();
                                    // Delete uses the same id sign rule and parameters as revoke;
                                    // only the endpoint differs.
                                    int id = item.getStatus() <= 3 ? -item.getId() : item.getId();
                                    ids.put(id);
                                    postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/RKCk/rkckdel", new OkhttpManager.StringCallback() {
                                        @Override
                                        public void onFailure(Response response_err, int errCode) {
                                            tips("服务器异常:" + errCode);
                                        }

                                        @Override
                                        public void onFailure(Request request, IOException e) {
                                            Log.v("rusult_Failure-------:", request.toString());
                                            tips("访问异常:" + e.getMessage());
                                        }

                                        @Override
                                        public void onResponse(String json) {
                                            Log.v("rusult_Success-------:", json);
                                            try {
                                                JSONObject jsonObject = new JSONObject(json);
                                                if (jsonObject.getBoolean("status")) {
                                                    loadData(true);
                                                } else {
                                                    tips(jsonObject.getString("errorMsg"));
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                tips(R.string.tip_parsing_abnormality);
                                            }
                                        }
                                    }, new Param("rkcktype", orderType), new Param("mids", ids));
                                }).build().showDialog();
                        break;

                    case R.id.bt_mod:
                        // Modify opens ModChurukuActivity in edit mode. documentType and op_type
                        // are set only for orderType 1 and 2.
                        intent.putExtra("isMod", true);
                        intent.putExtra("mid", item.getId());
                        intent.putExtra("dh", item.getMvdh());
                        switch (orderType) {
                            case 1:
                                intent.putExtra("documentType", 1);
                                intent.putExtra("op_type", 1);
                                break;
                            case 2:
                                intent.putExtra("documentType", 2);
                                intent.putExtra("op_type", 2);
                                break;
                        }
                        intent.setClass(getActivity(), ModChurukuActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.bt_sift, R.id.layout_search, R.id.reset, R.id.cancel, R.id.confirm, R.id.sp_date, R.id.bt_del_date,
            R.id.sp_ck, R.id.bt_del_ck, R.id.sp_lb, R.id.bt_del_lb, R.id.bt_del_search, R.id.tv_dep, R.id.dt1, R.id.dt2,
            R.id.bt_add, R.id.tv_type, R.id.tv_ck, R.id.bt_chose_dw, R.id.bt_ck_reset, R.id.bt_dep_reset, R.id.bt_type_reset,
            R.id.bt_dw_reset, R.id.bt_search, R.id.tv_name_res, R.id.addhpBtn, R.id.btSearchScan, R.id.bt_shipment_state_reset, R.id.tv_shipment_state,})
    public void onClick(View view) {
        // Single handler for every bound click. Top-bar chips reload as soon as they change, while
        // drawer fields only update widgets and wait for the confirm button, which closes the
        // drawer and reloads.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btSearchScan:
                // The scanner's result returns under REQUEST_SCAN, which fills the search text and
                // tags it as a scan.
                intent.setClass(getActivity(), CustomScanNewActivity.class);
                intent.putExtra("from", CustomScanNewActivity.ONLY_CODE);
                startActivityForResult(intent, REQUEST_SCAN);
                break;


            case R.id.tv_shipment_state:
                // The signed option is offered only when shipment signing is enabled. The tag
                // stores index + 1, so the first option becomes 1.
                String[] state = RightsHelper.isShipmentSign() ? new String[]{getResources().getString(R.string.unshipped), getResources().getString(R.string.shipped), getResources().getString(R.string.signed)} :
                        new String[]{getResources().getString(R.string.unshipped), getResources().getString(R.string.shipped)};
                List<String> list_ckdj = Arrays.asList(state);
                SeclecListDialog.Builder(getActivity()).setList(list_ckdj, tvShipmentState.getText().toString()).setOnSave(new SeclecListDialog.OnSave() {
                    @Override
                    public void onSave(SeclecListDialog dialog, String string, int index) {
                        tvShipmentState.setText(string);
                        tvShipmentState.setTag(index + 1);
                    }
                }).build().showDialog();
                break;
            case R.id.bt_shipment_state_reset:
                // Text and tag are cleared together; getShipmentStatus decides only from the text.
                tvShipmentState.setText("");
                tvShipmentState.setTag("");
                break;
            case R.id.tv_name_res:
                // Chooses which resource field the edRes text filters. loadData turns this label
                // into the request key.
                final List<String> reslist = CustomConfigUtils.getResNameList(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_DJ));
                SeclecListDialog.Builder(getActivity()).setList(reslist, tvNameRes.getText().toString())
                        .setOnSave(new SeclecListDialog.OnSave() {
                            @Override
                            public void onSave(SeclecListDialog dialog, String string, int index) {
                                tvNameRes.setText(string);
                            }
                        }).build().showDialog();

                break;

            case R.id.bt_ck_reset:
                // Clears both warehouse fields and the id tag without reloading; the drawer's
                // confirm button does the reload.
                spCk.setText("");
                spCk.setTag("");
                tvCk.setText("");
                break;

            case R.id.bt_dep_reset:
                tvDep.setText("");
                break;
            case R.id.bt_dw_reset:
                edDw.setText("");
                break;

            case R.id.bt_type_reset:
                // The type chip is cleared too, because it and tvType always hold the same value.
                spLb.setText("");
                tvType.setText("");
                break;
            case R.id.bt_chose_dw:
                // Opens CompanyListActivity in choose mode, with type 2 for inbound lists and 1
                // for any other type.
                intent.setClass(getActivity(), CompanyListActivity.class);
                intent.putExtra("isDetails", true);
                intent.putExtra("isChose", true);
                intent.putExtra("type", orderType == 1 ? 2 : 1);
                startActivityForResult(intent, REQUEST_DW);
                break;

            case R.id.bt_add:
                // documentType is 1 for inbound and 2 for any other type, while op_type passes
                // orderType unchanged.
                intent.putExtra("documentType", orderType == 1 ? 1 : 2);
                intent.putExtra("op_type", orderType);
                intent.setClass(getActivity(), AddRuKuAndChukuActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_del_ck:
                // A non-empty chip is cleared from both warehouse fields and the id tag, and the
                // list reloads from page 1.
                if (!spCk.getText().toString().equals("")) {
                    spCk.setText("");
                    spCk.setTag("");
                    tvCk.setText("");
                    loadData(true);
                    break;
                }
                // nothing to clear: opens the warehouse picker instead

            case R.id.sp_ck:
            case R.id.tv_ck:
                // ChoseCKActivity answers under REQUEST_CK with resultCode 1 and the extras ckmc
                // and id.
                intent.setClass(getActivity(), ChoseCKActivity.class);
                startActivityForResult(intent, REQUEST_CK);
                break;

            case R.id.bt_del_date:
                // Clearing the quick date also empties dt1 and dt2, because those two fields hold
                // the range that loadData sends.
                if (!spDate.getText().toString().equals("")) {
                    spDate.setText("");
                    dt1.setText("");
                    dt2.setText("");
                    loadData(true);
                    break;
                }
                // nothing to clear: opens the date picker instead

            case R.id.sp_date:
                // The picked day becomes both the start and the end of the range, so the list
                // shows that single day, and it reloads at once.
                new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        spDate.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                        dt1.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                        dt2.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                        loadData(true);
                    }
                }).build().show();


                break;

            case R.id.bt_del_lb:
                // Clearing the type chip also clears tvType, whose text loadData sends as actType,
                // then reloads.
                if (!spLb.getText().toString().equals("")) {
                    spLb.setText("");
                    tvType.setText("");
                    loadData(true);
                    break;
                }
                // nothing to clear: opens the type picker instead

            case R.id.sp_lb:
            case R.id.tv_type:
                // When the IOTypeUtils cache holds no types for this orderType, they are fetched
                // first (page 1, size 1000, noTramPd false), stored with setIOType, and read
                // again. Otherwise the picker opens straight from the cache.
                List<String> ioTypes = IOTypeUtils.getInstance().getIOTypeList(orderType,false);
                if (ioTypes.isEmpty()) {
                    showLoading();
                    List<Param> params = new ArrayList<>();
                    params.add(new Param("noTramPd", false));
                    params.add(new Param("pageIndex", 1));
                    params.add(new Param("pageSize", 1000));
                    Param[] paramArray = CommonUtils.toParamArrary(params);
                    getAsyn(getActivity(), UrlHelper.getWebUrl() + "api/Iotype/query", new OkhttpManager.StringCallback() {
                        @Override
                        public void onFailure(Response response_err, int errCode) {
                            hideLoading();
                            tips("服务器异常-" + errCode + ":" + response_err.toString());
                        }

                        @Override
                        public void onFailure(Request request, IOException e) {
                            hideLoading();
                            Log.v("reginfo_Failure-------:", request.toString());
                            tips("服务器异常:" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String jsonstr) {
                            hideLoading();
                            Log.v("reginfo_Success-------:", jsonstr);
                            try {
                                JSONObject jsonObject = new JSONObject(jsonstr);
                                if (jsonObject.getBoolean("status")) {
                                    JSONObject resData = jsonObject.getJSONObject("resData");
                                    IOTypeUtils.getInstance().setIOType(getDataValueByJsonObject(resData, "rows"));
                                    List<String> list = IOTypeUtils.getInstance().getIOTypeList(orderType,false);
                                    // If the list is still empty after fetching, users with the
                                    // system_config right are offered ParameterActivity to set
                                    // types up; all other users only see a notice.
                                    if (list.isEmpty()) {
                                        if (RightsHelper.isHaveRight(system_config)) {
                                            TipsBoldDialog.Builder(getActivity())
                                                    .setTitle(getString(R.string.tip))
                                                    .setMessage(R.string.tips_168)
                                                    .setOnCancelClickListener(R.string.cancel, (dialog, view1) -> dialog.dismiss())
                                                    .setOnConfirmClickListener(R.string.gotoSet, (dialog, view1) -> {
                                                        dialog.dismiss();
                                                        Intent intent = new Intent();
                                                        intent.setClass(getActivity(), ParameterActivity.class);
                                                        startActivity(intent);
                                                    }).build().showDialog();
                                        } else {
                                            showAlertDialog(getActivity(),
                                                    getString(R.string.tip),
                                                    getString(R.string.tips_169));
                                        }
                                    } else {
                                        choseType(list);
                                    }
                                } else {
                                    tips(getDataValueByJsonObject(jsonObject, "errorMsg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                tips(R.string.tip_parsing_abnormality);
                            }
                        }
                    }, paramArray);
                } else {
                    choseType(ioTypes);
                }
                break;

            case R.id.bt_del_search:
                // Clears the free search text and reloads from page 1.
                edSearch.setText("");
                loadData(true);
                break;

            case R.id.layout_search:
                // SearchNewActivity edits the current text. Its result under REQUEST_SEARCH writes
                // the text back and reloads.
                intent.setClass(getActivity(), SearchNewActivity.class);
                intent.putExtra("searchString", edSearch.getText().toString());
                intent.putExtra("hint", 3);
                startActivityForResult(intent, REQUEST_SEARCH);
                break;

            case R.id.bt_search:
                loadData(true);
                break;

            case R.id.bt_sift:
                drawer.openDrawer(GravityCompat.END);
                break;

            case R.id.reset:
                // Empties every drawer and chip filter through clearSearch and reloads at once,
                // without closing the drawer.
                clearSearch();
                loadData(true);
                break;

            case R.id.cancel:
                // Closes the drawer only. Values typed into it stay in the widgets and are sent
                // with the next load.
                drawer.closeDrawer(GravityCompat.END);
                break;

            case R.id.confirm:
                drawer.closeDrawer(GravityCompat.END);
                loadData(true);
                break;

            case R.id.dt1:
                // Editing either end of the range clears the quick-date chip, since it no longer
                // stands for one day. Nothing reloads until confirm.
                new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        dt1.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                        spDate.setText("");
                    }
                }).build().show();
                break;

            case R.id.dt2:
                new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        dt2.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                        spDate.setText("");
                    }
                }).build().show();
                break;

            case R.id.tv_dep:
                // The department choice returns under REQUEST_DEP.
                intent.setClass(getActivity(), ChoseDepActivity.class);
                startActivityForResult(intent, REQUEST_DEP);
                break;
        }
    }

    /**
     * Shows the type list with the current chip value preselected and writes the choice to both
     * the chip and the drawer field. It reloads at once only when the drawer is closed, leaving
     * drawer edits to the confirm button.
     */
    private void choseType(List<String> types) {
        SeclecListDialog.Builder(getActivity()).setList(types, spLb.getText().toString())
                .setOnSave(new SeclecListDialog.OnSave() {
                    @Override
                    public void onSave(SeclecListDialog dialog, String string, int index) {
                        spLb.setText(string);
                        tvType.setText(string);
                        if (!drawer.isDrawerOpen(GravityCompat.END)) {
                            loadData(true);
                        }
                    }
                }).build().showDialog();
    }


    /**
     * Empties the filter widgets and tags that loadData reads. The search box, the status tabs and
     * switchGu keep their state. Callers reload afterwards.
     */
    private void clearSearch() {
        spDate.setText("");
        spCk.setText("");
        spCk.setTag("");
        spLb.setText("");
        dt1.setText("");
        dt2.setText("");
        edDh.setText("");
        edOrderIndex.setText("");

        tvCk.setText("");
        tvType.setText("");
        edDw.setText("");
        tvDep.setText("");
        edJbr.setText("");
        edJhr.setText("");
        edTel.setText("");
        edLrr.setText("");
        edBz.setText("");
        edRes.setText("");
        tvNameRes.setText("");
        tvShipmentState.setText("");
        tvShipmentState.setTag("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 1 counts as a selection. Any other result, such as returning without
        // choosing, leaves the filters unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CK:
                if (resultCode == 1) {
                    spCk.setText(data.getStringExtra("ckmc"));
                    // A returned id of "-1" is stored as an empty tag. The list reloads only when
                    // the drawer is closed, the same rule choseType follows.
                    spCk.setTag(data.getStringExtra("id").equals("-1") ? "" : data.getStringExtra("id"));
                    tvCk.setText(data.getStringExtra("ckmc"));
                    if (!drawer.isDrawerOpen(GravityCompat.END)) {
                        loadData(true);
                    }
                }
                break;
            // No reload happens here. loadData sends tvDep's text, not these tags.
            case REQUEST_DEP:
                if (resultCode == 1) {
                    tvDep.setText(data.getStringExtra("depname"));
                    tvDep.setTag(data.getStringExtra("depid"));
                    tvDep.setTag(R.id.index, data.getStringExtra("depindex"));
                }
                break;

            case REQUEST_DW:
                if (resultCode == 1) {
                    // Sets the unit text, which the next load sends as dwName. There is no reload
                    // here.
                    edDw.setText(data.getStringExtra("dwName"));
                    edDw.setTag(data.getStringExtra("dwid"));
                }
                break;
            case REQUEST_SEARCH:
                if (resultCode == 1) {
                    // A typed search sets the tag to empty, so loadData sends the saved scan type
                    // with it.
                    edSearch.setText(data.getStringExtra("searchString"));
                    edSearch.setTag("");
                    loadData(true);
                }
                break;

            case REQUEST_SCAN:
                if (resultCode == 1) {
                    // The scanned code is trimmed and tagged SEARCH_TYPE_SCAN, which makes
                    // loadData send an empty scanType.
                    edSearch.setText(data.getStringExtra("tm").trim());
                    edSearch.setTag(SEARCH_TYPE_SCAN);
                    loadData(true);
                }
                break;
        }
    }


    //加载审核弹框
    public void executeDialog(final HistoryDJItem item) {
        // Inflates the audit layout in a CommonDialog and wires its buttons when the dialog builds
        // its content. Confirm computes the pass flag, shows the loading indicator, and sends the
        // verify request with the typed remark: inbound for orderType 1, outbound for any other
        // type. The reply handlers hide the indicator again.
        CommonDialog commonDialog = new CommonDialog(getActivity(), R.layout.auditing_dialog_layout, R.style.yuanjiao_activity);
        commonDialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
            @Override
            public void contentExecute(View view, final Dialog dialog, Object[] objects) {
                RadioGroup myRadioGroup = view.findViewById(R.id.myRadioGroup);
                final RadioButton passRadioBtn = view.findViewById(R.id.passRadioBtn);
                RadioButton unpassRadioBtn = view.findViewById(R.id.unpassRadioBtn);
                final EditText shenheEdit = view.findViewById(R.id.shenheEdit);
                TextView cancelTxtView = view.findViewById(R.id.cancelTxtView); //取消按钮
                TextView confirmTxtView = view.findViewById(R.id.confirmTxtView); //确定按钮

                cancelTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                confirmTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The expression reduces to pass || !unpass. It is false only when the
                        // reject button is checked and pass is not; with neither button checked it
                        // is true.
                        boolean isPass = passRadioBtn.isChecked() || !(!passRadioBtn.isChecked() && unpassRadioBtn.isChecked());
                        showLoading();
                        if (orderType == 1) {
                            uplaodCheckRk(isPass, shenheEdit.getText().toString(), item, false);
                        } else {
                            uplaodCheckCk(isPass, shenheEdit.getText().toString(), item, false, false);
                        }
                        // The dialog closes right after the request is queued. rkResponse or
                        // ckResponse reports the outcome.
                        dialog.dismiss();
                    }
                });
            }
        });
        commonDialog.show();
    }

    /**
     * Posts an inbound confirmation (dirction 1) for the item's number, sent as a one-element
     * mvdhs array. The first call sends isinsertdoccomfirm false; the errorCode 2 dialog in
     * rkResponse repeats the call with true.
     */
    private void uplaodComfireRk(HistoryDJItem item, boolean isinsertdoccomfirm) {
        JSONArray mvdhs = new JSONArray();
        mvdhs.put(item.getMvdh());
        postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/RKCk/rkckcomfirm", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response_err, int errCode) {
                hideLoading();
                tips("服务器异常:" + errCode);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", request.toString());
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String json) {
                hideLoading();
                Log.v("rusult_Success-------:", json);
                rkResponse(json, item);
            }
        }, new Param("dirction", 1), new Param("mvdhs", mvdhs), new Param("isinsertdoccomfirm", isinsertdoccomfirm));
    }

    /**
     * Handles an inbound confirm reply. On success it shows msg, posts ObjectorderIsReshresh and
     * ObjectHpIsChange for other screens, and reloads this list. errorCode 2 offers to continue,
     * which resends with isinsertdoccomfirm true; any other code just shows errorMsg. A
     * JSONException here is only logged, so the user sees no message.
     */
    private void rkResponse(String json, HistoryDJItem item) {
        try {
            final JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getBoolean("status")) {
                tips(jsonObject.getString("msg"));
                EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                EventBus.getDefault().post(new ObjectHpIsChange(true));
                loadData(true);
            } else {
                switch (jsonObject.getInt("errorCode")) {
                    case 2:
                        final TipsDialog mTipsDialog3 = new TipsDialog(getActivity(), R.style.yuanjiao_activity);
                        mTipsDialog3.show();
                        mTipsDialog3.setTitle(getString(R.string.tip));
                        mTipsDialog3.setMessage(jsonObject.getString("errorMsg"));
                        mTipsDialog3.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog3.dismiss();
                                showLoading();
                                uplaodComfireRk(item, true);
                            }
                        });
                        mTipsDialog3.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog3.dismiss();
                            }
                        });
                        break;

                    default:
                        tips(jsonObject.getString("errorMsg"));
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Outbound counterpart of the inbound confirm: same endpoint, dirction 2, plus an isconfirm
     * flag. ckResponse chooses both flags for any retry.
     */
    private void uplaodConfireCk(final HistoryDJItem item, final boolean isinsertdoccomfirm, final boolean isconfirm) {
        JSONArray mvdhs = new JSONArray();
        mvdhs.put(item.getMvdh());
        postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/RKCk/rkckcomfirm", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response_err, int errCode) {
                hideLoading();
                tips("服务器异常:" + errCode);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", request.toString());
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String json) {
                hideLoading();
                Log.v("rusult_Success-------:", json);
                ckResponse(json, item);
            }
        }, new Param("dirction", 2), new Param("mvdhs", mvdhs), new Param("isconfirm", isconfirm), new Param("isinsertdoccomfirm", isinsertdoccomfirm));
    }


    /**
     * Handles an outbound confirm reply. errorCode 0 offers to continue, which resends with
     * isinsertdoccomfirm and isconfirm both true, and also a details button. errorCode 1 offers
     * only the details. errorCode 2 offers to continue with isinsertdoccomfirm true and isconfirm
     * false. Example: a first attempt sent as (false, false) and answered with 0 is retried as
     * (true, true).
     */
    private void ckResponse(String json, HistoryDJItem item) {
        try {
            final JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getBoolean("status")) {
                tips(jsonObject.getString("msg"));
                EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                EventBus.getDefault().post(new ObjectHpIsChange(true));
                loadData(true);
            } else {
                switch (jsonObject.getInt("errorCode")) {
                    case 0:
                        final TipsDialog mTipsDialog = new TipsDialog(getActivity(), R.style.yuanjiao_activity);
                        mTipsDialog.show();
                        mTipsDialog.setTitle(getString(R.string.tip));
                        mTipsDialog.setMessage(jsonObject.getString("errorMsg"));
                        mTipsDialog.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog.dismiss();
                                showLoading();
                                uplaodConfireCk(item, true, true);
                            }
                        });
                        mTipsDialog.setBtnOrange(getResources().getString(R.string.checkDetails), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), UnderStockListActivity.class);
                                // The details screen receives the item's hpm_id as a string extra
                                // under djid.
                                intent.putExtra("djid", String.valueOf(item.getHpm_id()));
                                startActivity(intent);
                            }
                        });
                        mTipsDialog.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog.dismiss();
                            }
                        });
                        break;
                    case 1:
                        final TipsDialog mTipsDialog2 = new TipsDialog(getActivity(), R.style.yuanjiao_activity);
                        mTipsDialog2.show();
                        mTipsDialog2.setTitle(getString(R.string.tip));
                        mTipsDialog2.setMessage(jsonObject.getString("errorMsg"));
                        mTipsDialog2.setBtnOrange(getResources().getString(R.string.checkDetails), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), UnderStockListActivity.class);
                                intent.putExtra("djid", String.valueOf(item.getHpm_id()));
                                startActivity(intent);
                            }
                        });
                        mTipsDialog2.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog2.dismiss();
                            }
                        });
                        break;
                    case 2:
                        final TipsDialog mTipsDialog3 = new TipsDialog(getActivity(), R.style.yuanjiao_activity);
                        mTipsDialog3.show();
                        mTipsDialog3.setTitle(getString(R.string.tip));
                        mTipsDialog3.setMessage(jsonObject.getString("errorMsg"));
                        mTipsDialog3.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog3.dismiss();
                                showLoading();
                                uplaodConfireCk(item, true, false);
                            }
                        });
                        mTipsDialog3.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog3.dismiss();
                            }
                        });
                        break;

                    default:
                        tips(jsonObject.getString("errorMsg"));
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the verify verdict as checkstatus, with the remark and document number, to rkverify.
     * The four-argument rkResponse keeps the verdict and remark so that a retry resends them
     * unchanged with isinsertdoccomfirm true.
     */
    private void uplaodCheckRk(final boolean ischeck, final String checkMsg, final HistoryDJItem item, final boolean isinsertdoccomfirm) {
        postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/RKCk/rkverify", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response_err, int errCode) {
                hideLoading();
                tips("服务器异常:" + errCode);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", request.toString());
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String json) {
                hideLoading();
                Log.v("rusult_Success-------:", json);
                rkResponse(json, ischeck, checkMsg, item);
            }
        }, new Param("checkstatus", ischeck), new Param("checkmsg", checkMsg), new Param("mvdh", item.getMvdh()), new Param("isinsertdoccomfirm", isinsertdoccomfirm));
    }

    /**
     * Outbound verify to ckverify, with the same verdict and remark plus isconfirm. The
     * four-argument ckResponse chooses the retry flags.
     */
    private void uplaodCheckCk(final boolean ischeck, final String checkMsg, final HistoryDJItem item, final boolean isinsertdoccomfirm, final boolean isconfirm) {
        postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/RKCk/ckverify", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response_err, int errCode) {
                hideLoading();
                tips("服务器异常:" + errCode);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", request.toString());
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String json) {
                hideLoading();
                Log.v("rusult_Success-------:", json);
                ckResponse(json, ischeck, checkMsg, item);
            }
        }, new Param("checkstatus", ischeck), new Param("checkmsg", checkMsg), new Param("mvdh", item.getMvdh()), new Param("isconfirm", isconfirm), new Param("isinsertdoccomfirm", isinsertdoccomfirm));
    }

    /**
     * Handles verify replies the same way the two-argument overload handles confirm replies. Here,
     * though, the errorCode 2 retry repeats the verify call, and a parsing failure also shows a
     * message.
     */
    private void rkResponse(String json, final boolean ischeck, final String checkMsg, final HistoryDJItem item) {
        try {
            final JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getBoolean("status")) {
                tips(jsonObject.getString("msg"));
                EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                EventBus.getDefault().post(new ObjectHpIsChange(true));
                loadData(true);
            } else {
                switch (jsonObject.getInt("errorCode")) {
                    case 2:
                        final TipsDialog mTipsDialog3 = new TipsDialog(getActivity(), R.style.yuanjiao_activity);
                        mTipsDialog3.show();
                        mTipsDialog3.setTitle(getString(R.string.tip));
                        mTipsDialog3.setMessage(jsonObject.getString("errorMsg"));
                        mTipsDialog3.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog3.dismiss();
                                showLoading();
                                uplaodCheckRk(ischeck, checkMsg, item, true);
                            }
                        });
                        mTipsDialog3.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog3.dismiss();
                            }
                        });
                        break;

                    default:
                        tips(jsonObject.getString("errorMsg"));
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            tips(R.string.tip_parsing_abnormality);
        }
    }


    /**
     * Mirrors the confirm-side ckResponse for verify replies: errorCode 0 retries with (true,
     * true) or opens the details, 1 offers only the details, and 2 retries with (true, false). The
     * verdict and remark are carried into each retry.
     */
    private void ckResponse(String json, final boolean ischeck, final String checkMsg, final HistoryDJItem item) {
        try {
            final JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getBoolean("status")) {
                tips(jsonObject.getString("msg"));
                EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                EventBus.getDefault().post(new ObjectHpIsChange(true));
                loadData(true);
            } else {
                switch (jsonObject.getInt("errorCode")) {
                    case 0:
                        final TipsDialog mTipsDialog = new TipsDialog(getActivity(), R.style.yuanjiao_activity);
                        mTipsDialog.show();
                        mTipsDialog.setTitle(getString(R.string.tip));
                        mTipsDialog.setMessage(jsonObject.getString("errorMsg"));
                        mTipsDialog.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog.dismiss();
                                showLoading();
                                uplaodCheckCk(ischeck, checkMsg, item, true, true);
                            }
                        });
                        mTipsDialog.setBtnOrange(getResources().getString(R.string.checkDetails), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), UnderStockListActivity.class);
                                intent.putExtra("djid", String.valueOf(item.getHpm_id()));
                                startActivity(intent);
                            }
                        });
                        mTipsDialog.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog.dismiss();
                            }
                        });
                        break;
                    case 1:
                        final TipsDialog mTipsDialog2 = new TipsDialog(getActivity(), R.style.yuanjiao_activity);
                        mTipsDialog2.show();
                        mTipsDialog2.setTitle(getString(R.string.tip));
                        mTipsDialog2.setMessage(jsonObject.getString("errorMsg"));
                        mTipsDialog2.setBtnOrange(getResources().getString(R.string.checkDetails), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), UnderStockListActivity.class);
                                intent.putExtra("djid", String.valueOf(item.getHpm_id()));
                                startActivity(intent);
                            }
                        });
                        mTipsDialog2.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog2.dismiss();
                            }
                        });
                        break;
                    case 2:
                        final TipsDialog mTipsDialog3 = new TipsDialog(getActivity(), R.style.yuanjiao_activity);
                        mTipsDialog3.show();
                        mTipsDialog3.setTitle(getString(R.string.tip));
                        mTipsDialog3.setMessage(jsonObject.getString("errorMsg"));
                        mTipsDialog3.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog3.dismiss();
                                showLoading();
                                uplaodCheckCk(ischeck, checkMsg, item, true, false);
                            }
                        });
                        mTipsDialog3.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog3.dismiss();
                            }
                        });
                        break;
                    default:
                        tips(jsonObject.getString("errorMsg"));
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            tips(R.string.tip_parsing_abnormality);
        }
    }
}
