/*
 * Edits the lines of one scrap document, held in the local table tb_documents_details_cache and
 * keyed by the document id djid. EventBus messages drive the screen. The main-order message sets
 * the source and warehouse. The detail message fetches the lines from the server, writes each one
 * to the cache, then asks for current stock and redraws. The list, the totals, the quantity
 * buttons and the edit dialog all write to those cache rows and then reread them through initData
 * and initTotal; none keeps its own copy. Saving and picking more items are posted as bus events
 * for other subscribers to handle.
 */
package com.drareno.cangkuonline.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.TextWithResetWatcher;
import com.drareno.cangkuonline.adapter.ChosedHpListAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.dialog.AddLossDialog;
import com.drareno.cangkuonline.dialog.OnSaveLossListener;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.entity.LossReportDetailsMovedItem;
import com.drareno.cangkuonline.entity.ScrapListItem;
import com.drareno.cangkuonline.eventbusBean.ObjectCk;
import com.drareno.cangkuonline.eventbusBean.ObjectModLossreportChosehp;
import com.drareno.cangkuonline.eventbusBean.ObjectModOrderDetail;
import com.drareno.cangkuonline.eventbusBean.ObjectModOrderMain;
import com.drareno.cangkuonline.eventbusBean.ObjectModOrderSubmit;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.CommonUtils;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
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

import static com.drareno.cangkuonline.helper.DataValueHelper.getDataValue;
import static com.drareno.cangkuonline.helper.DataValueHelper.getDataValueByJsonObject;
import static com.drareno.cangkuonline.helper.DataValueHelper.getDataValueByJsonObjectInt;
import static com.drareno.cangkuonline.helper.DataValueHelper.getDataValueInt;

/**
 * The fragment is registered on the default EventBus from onCreate until onDestroy, so a message
 * can arrive before onCreateView has built the adapter. The handlers that touch
 * mAdapterApplyInDetails need the view to exist first.
 */
public class ModScrapMovedFragment extends BaseFragment {


    @BindView(R.id.layout_tips_under_stock)
    LinearLayout layoutTipsUnderStock;
    @BindView(R.id.tv_tips_under_stock)
    TextView tvTipsUnderStock;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bt_search)
    TextView btSearch;
    @BindView(R.id.bt_del_search)
    ImageView btDelSearch;
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;
    @BindView(R.id.tv_total_rows)
    TextView tvTotalRows;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bt_chose_hp)
    Button btChoseHp;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.bt_refresh)
    TextView btRefresh;

    /**
     * Read from the arguments set by getInstance and sent to the detail API under idParam. The
     * cache rows are keyed by djid, not by mid.
     */
    private int mid;
    private ChosedHpListAdapter mAdapterApplyInDetails;


    @BindView(R.id.img_chosed)
    ImageView imgChosed;
    //从其他Activity获得的数据
    private String djid = "";
    /**
     * Passed to the adapter before the detail load, and sent as selecthptype in the stock query.
     */
    int documentType = 15;
    /**
     * The path is appended to UrlHelper.getWebUrl(), and idParam is the query name under which mid
     * is sent.
     */
    String detailUrl = "api/Scrap/getscrapdetail", idParam = "scrapId";
    private String ckName = "";
    //申请员
    private String syr = "";
    //仓库ID
    private int ckid = -1;
    //单据来源，2 为仓库
    private int source;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the bus stops delivering to this fragment
        // once it is destroyed.
        EventBus.getDefault().register(this);
        // Bundle.getInt returns 0 when the key is absent, for example when the fragment was not
        // built through getInstance.
        mid = getArguments().getInt("mid");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both calls read only the local cache, so rows written while the fragment was paused show
        // up when it resumes, with no network request.
        initData();
        initTotal();
    }

    /**
     * Stores mid in the arguments Bundle, so onCreate can read it back even when the system
     * recreates the fragment.
     */
    public static ModScrapMovedFragment getInstance(int mid){
        ModScrapMovedFragment fragment = new ModScrapMovedFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("mid",mid);
        fragment.setArguments(bundle);
        return fragment;
    }

    //---------------------------------------------接收其他Activity消息---------------------------------------------]

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectCk obj) {
        ckid = obj.getCkid();
        ckName = obj.getCkName();
        // Asks for stock again so each cached row picks up the figures of the newly chosen
        // warehouse.
        loadKcData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectModOrderMain obj) {
        djid = obj.getDjid();
        Gson gson = new Gson();
        // The main record comes as a JSON string; its orgin field decides how the origin id and
        // name are read below.
        ScrapListItem orderMainDetails = gson.fromJson(obj.getJsonStr(), new TypeToken<ScrapListItem>() {}.getType());
        source = orderMainDetails.getOrgin();
        // With source 2 the origin id and name become the warehouse used by loadDataCk. Otherwise
        // the origin name is kept in syr and the adapter hides the stock area of each row.
        if (2 == source) {
            ckName = getDataValue(orderMainDetails.getOrginName(), "");
            // A missing id leaves ckid at -1, and loadDataCk then leaves ckid out of the stock
            // query.
            ckid = getDataValueInt(orderMainDetails.getOrginId(), -1);

        }else {
            syr = getDataValue(orderMainDetails.getOrginName(),"");
            mAdapterApplyInDetails.hideKcLayout();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectModOrderDetail obj) {
        // Set before the request, so rows redrawn by initData after the response already use this
        // document type.
        mAdapterApplyInDetails.setDocumentType(documentType);
        djid = obj.getDjid();
        // Every callback path of loadData calls hideLoading, so the spinner never stays up after a
        // reply or failure.
        showLoading();
        loadData();
    }

    private void loadData(){
        // mid is sent as idParam, and the current search text narrows the returned rows on the
        // server side.
        OkhttpManager.getAsyn(getActivity(),UrlHelper.getWebUrl() + detailUrl,
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response request, int code) {
                        // An HTTP error code only hides the spinner; unlike loadDataCk, no tip is
                        // shown.
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        Log.v("rusult_Failure-------:", request.toString());
                        hideLoading();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.v("rusult_Success-------:", response);
                        hideLoading();
                        try {
                            JSONObject jsonResult = new JSONObject(response);
                            // A false status shows the server's errorMsg and leaves the cache
                            // unchanged.
                            if (jsonResult.getBoolean("status")) {
                                JSONObject jsonResultData = jsonResult.getJSONObject("resData");
                                Gson gson = new Gson();
                                JsonParser parser = new JsonParser();  //创建JSON解析器
                                // The rows value is read as a string and parsed again with Gson,
                                // so each element can be mapped straight onto
                                // LossReportDetailsMovedItem.
                                JsonArray array = parser.parse(jsonResultData.getString("rows")).getAsJsonArray();
                                List<HpListItem> dataList = new ArrayList<>();  //创建List集合
                                for (JsonElement obj : array) {
                                    LossReportDetailsMovedItem entity = gson.fromJson(obj, new TypeToken<LossReportDetailsMovedItem>() {}.getType());
                                    //--------------------缓存数据begin---------------------
                                    HpListItem hpListItem = new HpListItem();
                                    // Only the item fields are copied into HpListItem. The
                                    // quantity, batch code and note go straight to the cache
                                    // through saveDataLossMoved together with this item.
                                    hpListItem.setId(entity.getHpid());
                                    hpListItem.setHPBM(entity.getHpbm());
                                    hpListItem.setHPMC(entity.getHpmc());
                                    hpListItem.setGGXH(entity.getGgxh());
                                    hpListItem.setHPBM(entity.getHpbm());
                                    hpListItem.setHPBM(entity.getHpbm());
                                    hpListItem.setHpres1(entity.getHpres1());
                                    hpListItem.setHpres2(entity.getHpres2());
                                    hpListItem.setHpres3(entity.getHpres3());
                                    hpListItem.setHpres1Name(entity.getHpres1Name());
                                    hpListItem.setHpres2Name(entity.getHpres2Name());
                                    hpListItem.setHpres3Name(entity.getHpres3Name());
                                    hpListItem.setCompressImageURL(entity.getCompressImageURL());
                                    hpListItem.setImageURL(entity.getImageURL());
                                    hpListItem.setMovedId(entity.getMovedId());
                                    dataList.add(hpListItem);
                                    //--------------------缓存数据begin---------------------
                                    DocumentHelper.saveDataLossMoved(getActivity(), djid, hpListItem.getId() + "", hpListItem.getMovedId() + "", entity.getMsl() + "", entity.getBatchcode(), entity.getNote(), hpListItem);
                                }
                                // Runs after the loop because the stock query takes its hpids from
                                // the cache rows just written; initData then shows those rows and
                                // initTotal sums them.
                                loadKcData();
                                initData();
                                initTotal();

                            } else {
                                tips(jsonResult.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            // A malformed reply is only printed. The spinner is already hidden and
                            // the list keeps its previous content.
                            e.printStackTrace();
                        }
                    }
                },
                new OkhttpManager.Param(idParam, mid),
                new OkhttpManager.Param("hpInfo", edSearch.getText().toString().trim()),
                new OkhttpManager.Param("isApp", true));
    }


    /**
     * Rebuilds the whole list from the cache for the current djid, filtered by the search box.
     */
    private void initData() {
        // 转义单引号，避免搜索词破坏 SQL 语句
        String kwd = edSearch.getText().toString().replace("'", "''");
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        list.clear();
        // The inner query keeps rows of this document where any of hpmc, hpbm, ggxh or hptm
        // contains the keyword; a keyword "ab" matches "xaby". The outer order by hpmc sets the
        // order shown.
        list = dm.select_tb(new String[]{"KWS", "dataJson", "hpd_id"}, " order by hpmc ", " (select * from tb_documents_details_cache where mid='" + djid + "' and (hpmc like '%" + kwd + "%' or hpbm like '%" + kwd + "%' or ggxh like '%" + kwd + "%' or hptm like '%" + kwd + "%') order by reviseTime desc) ");

        List<HpListItem> dataList = new ArrayList<>();
        dataList.clear();
        // A null or empty result still reaches setNewInstance as an empty list, which clears the
        // rows shown.
        if (list != null && list.size() > 0) {
            Gson gson = new Gson();
            for (int i = 0; i < list.size(); i++) {
                HpListItem cachedItem = gson.fromJson(list.get(i).get("dataJson").toString(), new TypeToken<HpListItem>() {}.getType());
                // hpd_id comes from the table column, not from dataJson. The delete paths use it,
                // and -1 stands for a missing value.
                cachedItem.setHpd_id(getDataValueInt(list.get(i).get("hpd_id"), -1));
                dataList.add(cachedItem);
            }
        }

        // Replaces the adapter data outright, so positions held from before this call no longer
        // apply.
        mAdapterApplyInDetails.setNewInstance(dataList);
    }

    /**
     * Recomputes the footer from the cache; each quantity change calls it again after writing.
     */
    private void initTotal(){
        //计算条目数和总数量
        List<Map<String, Object>> totals = new ArrayList<>();
        totals.clear();
        // Aggregates over every row of the document, without the search filter. Rows with msl 2
        // and 3.5 give ts 2 and msl 5.5.
        totals = dm.select_tb(new String[]{"count(msl) as ts", "sum(msl) as msl", "sum(zj) as zj"}, " where mid='" + djid + "'", "tb_documents_details_cache");
        // count(msl) counts only rows whose msl is not null; if the value is missing, 0 is shown.
        tvTotalRows.setText(getString(R.string.total_rows,getDataValueInt(totals.get(0).get("ts"), 0)));
        tvTotalAmount.setText(getDataValue(totals.get(0).get("msl"), "0"));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife fills the @BindView fields from this view, and every later use of those
        // fields depends on the bind below.
        View view = inflater.inflate(R.layout.fragment_mod_lossreport_details_moved, container, false);
        ButterKnife.bind(this,view);
        refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh is off, so the finishRefresh calls in loadDataCk only close a refresh
        // that never starts.
        refreshLayout.setEnableRefresh(false);
        edSearch.addTextChangedListener(new TextWithResetWatcher(btDelSearch));
        // The adapter exists only from here on, which is why the bus handlers that use it need the
        // view created.
        initRecleView();
        return view;
    }

    private void initRecleView() {
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapterApplyInDetails = new ChosedHpListAdapter(getActivity(),5);
        list.addItemDecoration(new SpaceItemDecoration(20));
        mAdapterApplyInDetails.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        list.setAdapter(mAdapterApplyInDetails);
        // The child-click listener below is called only for these three views in a row.
        mAdapterApplyInDetails.addChildClickViewIds(R.id.bt_add, R.id.bt_reduce, R.id.bt_del);
        mAdapterApplyInDetails.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The quantity view and the reduce button are looked up by position, so both
                // buttons change the row that was tapped.
                final TextView edNum = (TextView) adapter.getViewByPosition(position, R.id.ed_num);
                ImageButton btnReduce = (ImageButton) adapter.getViewByPosition(position, R.id.bt_reduce);
                HpListItem item = (HpListItem) adapter.getItem(position);
                //把更新的数量保存到废品明细表
                switch (view.getId()) {
                    case R.id.bt_add:
                        String editText = edNum.getText().toString().trim();
                        // Adds one with DecimalsHelper on strings: "2" becomes "3", and an empty
                        // field counts as "0" and becomes "1".
                        String newEditText = DecimalsHelper.plus(getDataValue(editText, "0"), "1");
                        edNum.setText(DecimalsHelper.subZeroAndDot(newEditText));
                        String msl = edNum.getText().toString().trim();
                        // Makes the quantity and reduce button visible again, since the reduce
                        // path hides both when the count drops to zero.
                        edNum.setVisibility(View.VISIBLE);
                        btnReduce.setVisibility(View.VISIBLE);
                        // The cache is written before initTotal, because the totals are read from
                        // the cache, not from the view.
                        DocumentHelper.updateDataDiaoboMoved(getActivity(), msl, item);
                        initTotal();
                        break;
                    case R.id.bt_reduce:
                        String currentNum = getDataValue(edNum.getText().toString().trim(), "0");
                        String sub = DecimalsHelper.sub(currentNum, "1");
                        // "1" or "0.5" minus one gives "0" or "-0.5", both at or below zero, so
                        // the row is removed; "3" becomes "2" and is kept.
                        if (DecimalsHelper.compare(sub, "0") <= 0) {
                            edNum.setVisibility(View.GONE);
                            btnReduce.setVisibility(View.GONE);
                            edNum.setText("");
                            //如果数量为0，删除数据
                            dm.Del_Moved_Cache(item.getHpd_id());
                            // The row is removed from the adapter right after its cache row is
                            // deleted, so the list and the totals stay in step.
                            adapter.remove(position);
                            initTotal();
                        } else {
                            edNum.setText(DecimalsHelper.subZeroAndDot(String.valueOf(sub)));
                            msl = edNum.getText().toString().trim();
                            DocumentHelper.updateDataDiaoboMoved(getActivity(), msl,item);
                            initTotal();
                        }
                        break;
                    case R.id.bt_del:
                        // Deleting needs confirmation in a dialog; cancel only closes it.
                        TipsBoldDialog.Builder(getActivity())
                                .setMessage(getString(R.string.msg_del_hp, item.getHPMC()))
                                .setOnCancelClickListener(R.string.cancel, (dialog, view1) -> dialog.dismiss())
                                .setOnConfirmClickListener(R.string.confirmDelete, (dialog, view1) -> {
                                    //确认后删除数据
                                    dm.Del_Moved_Cache(item.getHpd_id());
                                    // The position captured at tap time may be out of date when
                                    // the user confirms, so the row is looked up again by
                                    // reference or hpd_id, and only the first match is removed.
                                    List<HpListItem> shown = adapter.getData();
                                    for (int i = 0; i < shown.size(); i++) {
                                        if (shown.get(i) == item || shown.get(i).getHpd_id() == item.getHpd_id()) {
                                            adapter.remove(i);
                                            break;
                                        }
                                    }
                                    initTotal();
                                    dialog.dismiss();
                                })
                                .build()
                                .showDialog();
                        break;
                }
            }
        });

        mAdapterApplyInDetails.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a rapid second tap, so two dialogs never open for the same row.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                HpListItem item = mAdapterApplyInDetails.getItem(position);
                // Gets the row item, the document id and the source, and edits number, batch and
                // note for that item.
                AddLossDialog dialog = new AddLossDialog(getActivity(), item,djid,source,R.style.ButtonDialogStyle);
                dialogWindow(dialog);
                dialog.show();
                dialog.setOnSaveListener(new OnSaveLossListener() {
                    @Override
                    public void OnSave(String number, String batch, String note) {
                        // Writes the edited values to the cache for this item before the list is
                        // redrawn and the totals recomputed.
                        DocumentHelper.updateDataLossMoved(getActivity(), number, batch, note,item);
                        // Redraws every row, since the dialog may have changed the item object the
                        // adapter holds.
                        mAdapterApplyInDetails.notifyDataSetChanged();
                        initTotal();
                    }
                });
            }
        });
    }

    @OnClick({R.id.bt_search, R.id.bt_del_search, R.id.bt_save, R.id.bt_chose_hp})
    public  void onClick(View view){
        switch (view.getId()) {
            case R.id.bt_search:
                // The search reads only the local cache, not the server.
                initData();
                break;
            case R.id.bt_del_search:
                // The text is cleared before initData, so the reload runs with an empty keyword
                // and shows all cached rows.
                edSearch.setText("");
                initData();
                break;
            case R.id.bt_save:
                // Submitting is left to whoever subscribes to ObjectModOrderSubmit; this fragment
                // only sends the request.
                EventBus.getDefault().post(new ObjectModOrderSubmit(true));
                break;
            case R.id.bt_chose_hp:
                // Picking items is likewise handed off through the bus with
                // ObjectModLossreportChosehp.
                EventBus.getDefault().post(new ObjectModLossreportChosehp(true));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 reloads the list and totals from the cache.
        if (requestCode == 1) {
            initData();
            initTotal();
        }
    }

    /**
     * 返回选择的物品数组
     */
    private JSONArray getHplist(boolean getKws) {
        // Reads the hpid and KWS of every cached row of the document, newest revision first.
        List<Map<String, Object>> cachedRows = dm.select_tb(new String[]{"KWS","hpid"}, " where mid='" + djid + "'  order by reviseTime desc ", "tb_documents_details_cache");
        if (cachedRows != null && cachedRows.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < cachedRows.size(); i++) {
                if (getKws){
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("hpid",getDataValueInt(cachedRows.get(i).get("hpid"),-1));
                        // With getKws each entry becomes an object of hpid and kws, and a missing
                        // KWS falls back to "未上架".
                        jsonObject.put("kws",getDataValue(cachedRows.get(i).get("KWS"),"未上架"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(jsonObject);
                }else {
                    // Without getKws the array holds bare ids: cached hpids 7 and 9 give [7,9],
                    // and a missing id gives -1.
                    jsonArray.put(getDataValueInt(cachedRows.get(i).get("hpid"), -1));
                }
            }
            return jsonArray;
        } else {
            // Returns null, not an empty array, when the document has no cached rows.
            return null;
        }
    }

    /**
     * A source of 1 goes to loadDataGz and any other value, the default 0 included, goes to the
     * warehouse query.
     */
    private void loadKcData(){
        //加载库存
        if (source == 1) {
            loadDataGz();
        }else {
            loadDataCk();
        }
    }

    /**
     * 获取物品库存信息
     */
    private void loadDataCk() {
        List<OkhttpManager.Param> paramList = new ArrayList<>();
        // ckid starts at -1, so the ckid parameter is sent only after a warehouse has been set.
        if (ckid > 0) {
            paramList.add(new OkhttpManager.Param("ckid", ckid));
        }
        paramList.add(new OkhttpManager.Param("selecthptype", documentType));
        // This uses hpids from the cache, so it must run after the detail rows are saved; it is
        // null when the cache holds none.
        paramList.add(new OkhttpManager.Param("hpids", getHplist(false)));
        OkhttpManager.Param[] stockParams = CommonUtils.toParamArrary(paramList);
        // Sent as a JSON POST, unlike the GET used for the details.
        OkhttpManager.postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/RKCk/currentstockquery",
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response request, int code) {
                        // Both failure paths show a tip, hide the spinner and end any refresh.
                        tips("服务器异常-" + code + ":" + request.toString());
                        hideLoading();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        Log.v("rusult_Failure-------:", String.valueOf(e.getMessage()));
                        tips("服务器异常:" + e.getMessage());
                        hideLoading();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.v("rusult_Success-------:", response);
                        hideLoading();
                        refreshLayout.finishRefresh();
                        try {
                            JSONObject jsonResult = new JSONObject(response);
                            if (jsonResult.getBoolean("status")) {
                                JSONObject jsonResultData = jsonResult.getJSONObject("resData");
                                JSONArray jsonArray = jsonResultData.getJSONArray("rows");
                                // An empty result returns before initData, so the list keeps the
                                // rows it already shows.
                                if (jsonArray == null || jsonArray.length() <= 0) {
                                    return;
                                }
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject obj = jsonArray.getJSONObject(i);
                                    // Merges each row's stock figures into the cached row for its
                                    // hpid, keyed by djid, before the list is rebuilt from the
                                    // cache.
                                    DocumentHelper.updateChosedHpList(getActivity(), 1, djid,
                                            obj.getInt("hpid"),
                                            obj.getString("kws"),
                                            obj.getString("kwmsl"),
                                            obj.getString("kcsl"),
                                            getDataValueByJsonObject(obj,"canusekc"),
                                            getDataValueByJsonObject(obj,"hpsx"),
                                            getDataValueByJsonObject(obj,"hpxx"),
                                            getDataValueByJsonObject(obj,"cklimitmsl"),
                                            getDataValueByJsonObject(obj,"remaincklimit"),
                                            getDataValueByJsonObject(obj,"limitdj"),
                                            getDataValueByJsonObjectInt(obj,"projectid",-1)
                                    );
                                }
                                // Runs once after all rows are written, so the list is rebuilt a
                                // single time with the new stock.
                                initData();
                            } else {
                                // A false status shows errorMsg and leaves the cached stock
                                // figures as they were.
                                tips(getDataValueByJsonObject(jsonResult,"errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A parse failure shows a generic tip; rows already written keep their
                            // new values.
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                }, stockParams);
    }

    private void loadDataGz() {


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, this stops every @Subscribe handler above from running on
        // the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

}
