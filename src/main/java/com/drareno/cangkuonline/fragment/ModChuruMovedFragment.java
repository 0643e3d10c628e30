/*
 * Shows and edits the detail rows of an existing document, all of which live in the local table
 * tb_documents_details_cache under the document id djid. An ObjectModChuruDetail event seeds that
 * cache from a JSON array. initData, initTotal and initUnderStock then reread the cache to fill
 * the list, the totals and the under-stock badge. Each edit (add, reduce, delete, dialog save)
 * writes to the cache first and then calls those readers again. loadData posts the cached product
 * ids to the stock query endpoint, writes the returned stock back into the cache and reloads the
 * list. The adapter is only built in onCreateView, so detail events and clicks need the view to
 * exist first.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.TextWithResetWatcher;
import com.drareno.cangkuonline.activity.ChoseBatchActivity;
import com.drareno.cangkuonline.activity.ChoseHpActivity;
import com.drareno.cangkuonline.activity.ChoseKwActivity;
import com.drareno.cangkuonline.activity.ChoseProjectActivity;
import com.drareno.cangkuonline.activity.ChosedBoxListActivity;
import com.drareno.cangkuonline.adapter.ChosedHpListAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.dialog.AddRukuChukuDialog;
import com.drareno.cangkuonline.dialog.OnClickBatchListener;
import com.drareno.cangkuonline.dialog.OnClickProjectListener;
import com.drareno.cangkuonline.dialog.OnSaveWithPriceAndKwListener;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.BatchItem;
import com.drareno.cangkuonline.entity.DjCopyMovedItem;
import com.drareno.cangkuonline.entity.DjCopyMovemItem;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.entity.KwItem;
import com.drareno.cangkuonline.eventbusBean.ObjectCk;
import com.drareno.cangkuonline.eventbusBean.ObjectModChuruDetail;
import com.drareno.cangkuonline.eventbusBean.ObjectModOrderSubmit;
import com.drareno.cangkuonline.eventbusBean.ObjectProject;
import com.drareno.cangkuonline.eventbusBean.ObjectShowUnderStock;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.CommonUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.math.BigDecimal;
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

/**
 * Build it through getInstance so that the document type sits in the arguments bundle onCreate
 * reads; without arguments getArguments() returns null and onCreate fails.
 */
public class ModChuruMovedFragment extends BaseFragment {

    @BindView(R.id.ed_search)
    EditText edSearch;

    @BindView(R.id.bt_del_search)
    ImageView btDelSearch;

    @BindView(R.id.bt_search)
    TextView btSearch;

    @BindView(R.id.bt_refresh)
    TextView btRefresh;

    /**
     * Shows the cached detail rows of the current document through adapter.
     */
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Created in initRecleView during onCreateView, so it is null until the view has been
     * inflated; onResume and the detail event both use it.
     */
    private ChosedHpListAdapter adapter;

    @BindView(R.id.hp_total)
    TextView hpTotal;

    @BindView(R.id.total)
    TextView total;


    @BindView(R.id.bt_chose_hp)
    Button btChoseHp;

    @BindView(R.id.bt_save)
    Button btSave;

    @BindView(R.id.layout_main)
    LinearLayout layoutMain;

    /**
     * Visible only when initUnderStock counts at least one under-stock row; when it and imgChosed
     * are both shown, initData lists only those rows.
     */
    @BindView(R.id.layout_tips_under_stock)
    LinearLayout layoutTipsUnderStock;
    @BindView(R.id.tv_tips_under_stock)
    TextView tvTipsUnderStock;
    /**
     * Marks the under-stock filter as on; the layout_tips_under_stock click toggles it and
     * ObjectShowUnderStock forces it on.
     */
    @BindView(R.id.img_chosed)
    ImageView imgChosed;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_cw)
    LinearLayout layoutCw;
    @BindView(R.id.layout_tax)
    LinearLayout layoutTax;
    @BindView(R.id.tv_total_zj)
    TextView tvTotalZj;
    @BindView(R.id.tv_total_zj_tax)
    TextView tvTotalZjTax;
    /**
     * Opens the box list screen when tapped; initTotal hides it whenever the cached rows hold no
     * box entries.
     */
    @BindView(R.id.layout_total_box)
    RelativeLayout layoutTotalBox;
    @BindView(R.id.tv_total_box)
    TextView tvTotalBox;

    /**
     * Document id used as mid in every cache query; it stays empty until an ObjectModChuruDetail
     * event sets it, so earlier queries match no rows.
     */
    private String djid = "";

    /**
     * Read from the arguments in onCreate; 1 and 2 pick the cost visibility preference and picker
     * op_type, 2 also enables the under-stock badge, and 3 switches loadData to the pandian update
     * methods.
     */
    private int documentType = 1;
    /**
     * Set from the detail event; only its mType is read, to set the adapter's document type.
     */
    private DjCopyMovemItem movemItem;


    /**
     * Project chosen through ObjectProject; handed to the edit dialog and to ChoseHpActivity, and
     * -1 means none has been chosen yet.
     */
    private String projectName = "";
    private String ckName = "";
    private int projectId = -1;
    /**
     * Warehouse id from ObjectCk; loadData only sends it when it is above zero, so the initial -1
     * leaves the request without a ckid.
     */
    private int ckid = -1;

    /**
     * Registering here and unregistering in onDestroy keeps the subscriber methods live for the
     * whole fragment lifetime, including while another screen is in front.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        documentType = getArguments().getInt("type");
        EventBus.getDefault().register(this);
    }

    /**
     * Runs after onCreateView, so adapter exists; it recomputes badge and totals and redraws the
     * rows so that cache writes made while another screen was in front show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        initUnderStock();
        initTotal();
        adapter.notifyDataSetChanged();
    }

    /**
     * Factory that stores the document type in the arguments bundle, where it survives fragment
     * recreation.
     */
    public static ModChuruMovedFragment getInstance(int type) {
        ModChuruMovedFragment fragment = new ModChuruMovedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Switches the under-stock filter on and starts a stock query; the list itself is rebuilt
     * later in loadData's success path, not here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectShowUnderStock objectShowUnderStock) {
        layoutTipsUnderStock.setBackgroundResource(R.drawable.shape_rectangle_white_blue);
        imgChosed.setVisibility(View.VISIBLE);
        showLoading();
        loadData();

    }

    //选择仓库
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectCk objectCk) {
        // A new warehouse changes the stock figures, so the stock query is repeated straight away
        // without a loading indicator.
        ckid = objectCk.getCkid();

        ckName = objectCk.getCkName();
        loadData();
    }

    //选择项目
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectProject objectProject) {
        // Only stored; nothing reloads, and the values are used the next time the edit dialog or
        // product picker opens.
        projectId = objectProject.getProjectId();
        projectName = objectProject.getProjectName();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectModChuruDetail objectModChuruDetail) {
        // Seeds the cache for the document: djid is replaced first because every save below and
        // every later query is keyed on it.
        djid = objectModChuruDetail.getDjid();
        movemItem = objectModChuruDetail.getItem();
        // Any mType other than 1 or 2 leaves the adapter on the document type it was built with.
        if (movemItem.getmType() == 1) {
            adapter.setDocumentType(1);
        } else if (movemItem.getmType() == 2) {
            adapter.setDocumentType(2);
        }

        // getJsonStr must hold a JSON array; any other JSON makes getAsJsonArray throw and nothing
        // is cached.
        JsonParser parser = new JsonParser();  //创建JSON解析器
        JsonArray array = parser.parse(objectModChuruDetail.getJsonStr()).getAsJsonArray();
        Gson gson = new Gson();
        for (JsonElement b : array) {
            DjCopyMovedItem item = gson.fromJson(b, new TypeToken<DjCopyMovedItem>() {
            }.getType());
            // Copies the product fields into an HpListItem, which the save call stores with the
            // row.
            HpListItem hpListItem = new HpListItem();
            hpListItem.setId(item.getHpid());
            hpListItem.setHPBM(item.getHpbm());
            hpListItem.setHPMC(item.getHpmc());
            hpListItem.setGGXH(item.getGgxh());
            hpListItem.setHPTM(item.getTxm());
            hpListItem.setHPBM(item.getHpbm());
            hpListItem.setHPBM(item.getHpbm());
            hpListItem.setHpres1(item.getHpres1());
            hpListItem.setHpres2(item.getHpres2());
            hpListItem.setHpres3(item.getHpres3());
            hpListItem.setHpres1Name(item.getHpres1Name());
            hpListItem.setHpres2Name(item.getHpres2Name());
            hpListItem.setHpres3Name(item.getHpres3Name());
            hpListItem.setCompressImageURL(item.getCompressImageURL());
            hpListItem.setImageURL(item.getImageURL());
            hpListItem.setStartBatch(item.isStartBatch());
            hpListItem.setJLDW(item.getJldw());
            // dj and zj fall back to an empty string when missing, while the tax figures are
            // turned into text as they are.
            String dj = DataValueHelper.getDataValue(item.getDj(), "");
            String zj = DataValueHelper.getDataValue(item.getZj(), "");
            String taxdj = String.valueOf(item.getTaxdj());
            String taxzj = String.valueOf(item.getTaxzj());
            String taxrate = String.valueOf(item.getTaxrate());
            // Built from the raw element because the boxingcodes array is read straight from the
            // JSON rather than from DjCopyMovedItem.
            List<HpListItem> boxList = buildBoxList(item, b);
            // The detail id prefers hpd_id when positive, so hpd_id 57 gives "57", while hpd_id 0
            // falls back to the row's own id.
            String id = String.valueOf(item.getHpd_id() > 0 ? item.getHpd_id() : item.getId());
            // Writes one cache row per element with quantity msl, prices, location text, extra
            // fields, project and batch code, attaching the box list built above.
            DocumentHelper.saveInstanceDataChuRuKuMovedWithBox(getActivity(), djid, String.valueOf(item.getHpid()), id, item.getMsl(), "", dj, zj,
                    false, taxrate, taxdj, taxzj, item.getKws(), item.getBz(), item.getRes1(), item.getRes2(), item.getRes3(), item.getRes4(),
                    item.getRes5(), item.getRes6(), DataValueHelper.getDataValue(item.getResf1(), ""), DataValueHelper.getDataValue(item.getResf2(),
                            ""), item.getProjectName(), item.getProjectid(), hpListItem, null, item.getBatchcode(), null, boxList);
        }

        // The list, badge and totals are refreshed only after every element has been cached.
        initData();
        initUnderStock();
        initTotal();
    }

    /**
     * Turns the element's boxingcodes array into one HpListItem per box, copying the product
     * fields from item. If item or the element is null, the element is not an object, or
     * boxingcodes is missing or not an array, the result is an empty list, never null. Non-object
     * entries are skipped. For example, [{"boxcode":"A","msl":"2"},{"boxcode":null}] yields two
     * items, and the second has neither boxing code nor quantity set.
     */
    private List<HpListItem> buildBoxList(DjCopyMovedItem item, JsonElement hpJson) {
        List<HpListItem> boxList = new ArrayList<>();
        if (item == null || hpJson == null || !hpJson.isJsonObject()) {
            return boxList;
        }
        JsonObject hpObj = hpJson.getAsJsonObject();
        if (!hpObj.has("boxingcodes") || !hpObj.get("boxingcodes").isJsonArray()) {
            return boxList;
        }
        JsonArray arr = hpObj.getAsJsonArray("boxingcodes");
        for (JsonElement b : arr) {
            if (b == null || !b.isJsonObject()) {
                continue;
            }
            JsonObject obj = b.getAsJsonObject();
            HpListItem boxItem = new HpListItem();
            boxItem.setId(item.getHpid());
            boxItem.setHPMC(item.getHpmc());
            boxItem.setHPBM(item.getHpbm());
            boxItem.setGGXH(item.getGgxh());
            boxItem.setHPTM(item.getTxm());
            boxItem.setHpres1(item.getHpres1());
            boxItem.setHpres2(item.getHpres2());
            boxItem.setHpres3(item.getHpres3());
            boxItem.setHpres1Name(item.getHpres1Name());
            boxItem.setHpres2Name(item.getHpres2Name());
            boxItem.setHpres3Name(item.getHpres3Name());
            boxItem.setCompressImageURL(item.getCompressImageURL());
            boxItem.setImageURL(item.getImageURL());
            boxItem.setJLDW(item.getJldw());
            // A JSON null is skipped because getAsString would throw on it.
            if (obj.has("boxcode") && !obj.get("boxcode").isJsonNull()) {
                boxItem.setBoxingcode(DataValueHelper.getDataValue(obj.get("boxcode").getAsString(), ""));
            }
            // Quantity is kept as text, falling back to "0" through DataValueHelper.
            if (obj.has("msl") && !obj.get("msl").isJsonNull()) {
                boxItem.setMsl(DataValueHelper.getDataValue(obj.get("msl").getAsString(), "0"));
            }
            boxList.add(boxItem);
        }
        return boxList;
    }


    /**
     * Rebuilds the list from the cache for djid, filtered by the search box across hpmc, hpbm,
     * ggxh and hptm with a contains match.
     */
    private void initData() {
        // 单引号转义，避免搜索词破坏SQL语句
        String keyword = edSearch.getText().toString().replace("'", "''");
        List<Map<String, Object>> list = new ArrayList<>();
        list.clear();
        // isShown is true only when the view and all its ancestors are visible, so the filter also
        // needs the tip layout, which initUnderStock shows only for document type 2 with
        // under-stock rows.
        if (layoutTipsUnderStock.isShown() && imgChosed.isShown()) {
            // Under-stock mode keeps only rows whose quantity msl exceeds the stock atkc, newest
            // revision first.
            list = dm.select_tb(new String[]{"KWS", "dataJson", "hpd_id"}, " where mid='" + djid + "' and msl>atkc and " +
                    "(hpmc like '%" + keyword + "%' or hpbm like '%" + keyword + "%' or ggxh like '%" + keyword + "%' or hptm like '%" + keyword + "%') order by reviseTime desc ", "tb_documents_details_cache");
        } else {
            // The normal mode selects the matching rows ordered by reviseTime inside a subquery
            // and passes " order by hpmc " as the outer clause.
            list = dm.select_tb(new String[]{"KWS", "dataJson", "hpd_id"}, " order by hpmc ", " (select * from tb_documents_details_cache where mid='" + djid + "' and (hpmc like '%" + keyword + "%' or hpbm like '%" + keyword + "%' or ggxh like '%" + keyword + "%' or hptm like '%" + keyword + "%') order by reviseTime desc) ");
        }
        List<HpListItem> chosedHpList = new ArrayList<>();
        chosedHpList.clear();
        if (list != null && list.size() > 0) {

            Gson gson = new Gson();
            for (int i = 0; i < list.size(); i++) {
                // Each cached row carries its product as dataJson, which is turned back into an
                // HpListItem.
                HpListItem item = gson.fromJson(list.get(i).get("dataJson").toString(), new TypeToken<HpListItem>() {
                }.getType());
                // hpd_id comes from its own column, defaulting to -1, because reduce and delete
                // look up and remove cache rows by it.
                item.setHpd_id(DataValueHelper.getDataValueInt(list.get(i).get("hpd_id"), -1));
                chosedHpList.add(item);
            }
        }

        // Replaces the adapter data rather than appending, so an empty result clears the list.
        adapter.setNewInstance(chosedHpList);
    }

    /**
     * Fills the totals bar from aggregate queries over the cached rows of djid, then counts boxes
     * across all rows.
     */
    private void initTotal() {
        List<Map<String, Object>> list = new ArrayList<>();
        list.clear();
        list = dm.select_tb(new String[]{"count(msl) as ts", "sum(msl) as msl",
                "sum(zj) as zj", "sum(taxzj) as taxzj"}, " where mid='" + djid + "'", "tb_documents_details_cache");

        // The aggregate query returns a single row, and count(msl) is used as the row count shown
        // in total_rows.
        hpTotal.setText(getString(R.string.total_rows, DataValueHelper.getDataValueInt(list.get(0).get("ts"), 0)));
        total.setText(DataValueHelper.getDataValue(list.get(0).get("msl"), "0"));
        // Amounts are formatted to the application's amount precision from getJePoint, with "0"
        // when the sum is null.
        tvTotalZj.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(list.get(0).get("zj"), "0"), MyApplication.getInstance().getJePoint()));
        tvTotalZjTax.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(list.get(0).get("taxzj"), "0"), MyApplication.getInstance().getJePoint()));

        // The boxes are read separately because each row stores its boxes as a JSON list in the
        // boxList column.
        list = dm.select_tb(new String[]{"boxList"}, " where mid='" + djid + "'", "tb_documents_details_cache");
        if (list != null && list.size() > 0) {
            int total = 0;
            Gson gson = new Gson();
            for (int i = 0; i < list.size(); i++) {
                String boxListStr = DataValueHelper.getDataValue(list.get(i).get("boxList"), "");
                // Rows saved without boxes have an empty boxList and add nothing.
                if (boxListStr.equals("")) {
                    continue;
                }
                // For example, rows holding 2 boxes, 3 boxes and none give a total of 5 and show
                // the box layout.
                List<HpListItem> boxList = gson.fromJson(boxListStr, new TypeToken<List<HpListItem>>() {
                }.getType());
                if (boxList != null) {
                    total += boxList.size();
                }
            }
            // The layout hides when the total is 0 even though the count text is still set.
            layoutTotalBox.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
            tvTotalBox.setText(String.valueOf(total));
        } else {
            layoutTotalBox.setVisibility(View.GONE);
            tvTotalBox.setText("0");
        }

    }

    /**
     * Binds the views, builds the list and decides from rights and preferences whether the amount
     * and tax totals are shown.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mod_order_details_moved, container, false);
        ButterKnife.bind(this, view);
        // Pull gestures are disabled; the refresh layout is used only as a container, and loadData
        // still calls finishRefresh on it.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        // The watcher is given the clear button, which it updates as the search text changes.
        edSearch.addTextChangedListener(new TextWithResetWatcher(btDelSearch));

        initRecleView();
        // Users with IsManageMsl rights never see amounts; others see them for type 2 or 1 when
        // the matching preference is set (default true), and any other type hides them.
        if (!RightsHelper.IsManageMsl()) {
            if ((documentType == 2 && MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_CK_SHOW, true)) ||
                    (documentType == 1 && MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_RK_SHOW, true))) {
                layoutCw.setVisibility(View.VISIBLE);
                // Tax totals also need tax rights on top of the amount section being visible.
                layoutTax.setVisibility(RightsHelper.isTax() ? View.VISIBLE : View.GONE);
            } else {
                layoutCw.setVisibility(View.GONE);
                layoutTax.setVisibility(View.GONE);
            }
        } else {
            layoutCw.setVisibility(View.GONE);
            layoutTax.setVisibility(View.GONE);
        }


        return view;
    }

    /**
     * Creates the adapter with the current documentType and wires the quantity buttons, delete and
     * row taps that edit the cache.
     */
    private void initRecleView() {
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ChosedHpListAdapter(getActivity(), documentType);
        list.addItemDecoration(new SpaceItemDecoration(20));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        list.setAdapter(adapter);


        // Only these three child ids reach onItemChildClick.
        adapter.addChildClickViewIds(R.id.bt_add, R.id.bt_reduce, R.id.bt_del);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The number field and reduce button are looked up by position so they can be
                // changed in place without rebinding the row.
                TextView edNum = (TextView) adapter.getViewByPosition(position, R.id.ed_num);
                ImageButton ibt_reduce = (ImageButton) adapter.getViewByPosition(position, R.id.bt_reduce);
                HpListItem item = (HpListItem) adapter.getItem(position);

                switch (view.getId()) {
                    case R.id.bt_reduce:
                        // For example, "3" becomes "2" and is saved, while "1" becomes "0" and
                        // hits the removal branch, as does anything at or below 1.
                        String msl = DecimalsHelper.sub(DataValueHelper.getDataValue(edNum.getText().toString().trim(), "0"), "1");
                        if (DecimalsHelper.compare(msl, "0") <= 0) {
                            edNum.setVisibility(View.GONE);
                            ibt_reduce.setVisibility(View.GONE);
                            edNum.setText("");
                            //删除数量为O的本地缓存
                            dm.Del_Moved_Cache(item.getHpd_id());
                            // The row leaves the list straight away, without rereading the cache
                            // through initData.
                            adapter.remove(position);
                            initUnderStock();
                            initTotal();

                        } else {
                            // The stored quantity is read back from the field so that the saved
                            // value matches the displayed text.
                            edNum.setText(DecimalsHelper.subZeroAndDot(String.valueOf(msl)));
                            String newMsl = edNum.getText().toString().trim();
                            // The unit price comes from the cached row first, falling back to the
                            // item's own price, so the total follows the new quantity.
                            String newDj = getJeDj(item, newMsl);
                            // The tax unit price is only read when tax rights are on; otherwise it
                            // stays empty and getJeZj returns an empty tax total.
                            String newTaxDj = RightsHelper.isTax() ? DocumentHelper.getValueFromDucomentDetails(getActivity(), item.getHpd_id(), "taxdj") : "";
                            DocumentHelper.updateDataChuRuKuMovedByItemWithTax(getActivity(), djid, newMsl,
                                    newDj, getJeZj(newMsl, newDj),
                                    newTaxDj, getJeZj(newMsl, newTaxDj), item);
                            initUnderStock();
                            initTotal();
                        }
                        break;
                    case R.id.bt_add:
                        // Adds exactly 1 to the displayed quantity, treating an empty field as 0,
                        // so "" becomes "1".
                        edNum.setText(DecimalsHelper.subZeroAndDot(DecimalsHelper.
                                plus(DataValueHelper.getDataValue(edNum.getText().toString().trim(), "0"),
                                        "1")));
                        String newMsl = edNum.getText().toString().trim();
                        // After the first add the field and reduce button become visible, since a
                        // row that reached 0 had them hidden.
                        edNum.setVisibility(View.VISIBLE);
                        ibt_reduce.setVisibility(View.VISIBLE);
                        String newDj = getJeDj(item, newMsl);
                        String newTaxDj = RightsHelper.isTax() ? DocumentHelper.getValueFromDucomentDetails(getActivity(), item.getHpd_id(), "taxdj") : "";
                        DocumentHelper.updateDataChuRuKuMovedByItemWithTax(getActivity(), djid, newMsl,
                                newDj, getJeZj(newMsl, newDj),
                                newTaxDj, getJeZj(newMsl, newTaxDj), item);
                        initUnderStock();
                        initTotal();
                        break;
                    case R.id.bt_del:
                        // Deletion asks for confirmation first, naming the product by HPMC.
                        TipsBoldDialog.Builder(getActivity())
                                .setMessage(getString(R.string.msg_del_hp, item.getHPMC()))
                                .setOnCancelClickListener(R.string.cancel, (dialog, view1) -> dialog.dismiss())
                                .setOnConfirmClickListener(R.string.confirmDelete, (dialog, view12) -> {
                                    //删除该货品的本地缓存
                                    dm.Del_Moved_Cache(item.getHpd_id());
                                    // The row is found again in the current data instead of by the
                                    // clicked position, since the list may have changed while the
                                    // dialog was open; the first match by identity or equal hpd_id
                                    // is removed.
                                    List<HpListItem> shown = adapter.getData();
                                    for (int i = 0; i < shown.size(); i++) {
                                        if (shown.get(i) == item || shown.get(i).getHpd_id() == item.getHpd_id()) {
                                            adapter.remove(i);
                                            break;
                                        }
                                    }
                                    initUnderStock();
                                    initTotal();
                                    dialog.dismiss();
                                }).build().showDialog();
                        break;

                }
            }
        });

        // A row tap opens the full edit dialog with the current warehouse, document, type and
        // project, which writes its result to the cache through the listener below.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                HpListItem item = ModChuruMovedFragment.this.adapter.getItem(position);
                // The dialog is given the fragment's ckid, djid and project values as they are at
                // tap time, so values chosen later do not reach an open dialog.
                AddRukuChukuDialog dialog = new AddRukuChukuDialog(getActivity(), item, ckid, djid, documentType, projectId, projectName, R.style.ButtonDialogStyle);
                dialogWindow(dialog);
                dialog.show();
                dialog.setOnSaveWithPriceAndKwListener(new OnSaveWithPriceAndKwListener() {
                    @Override
                    public void OnSave(String msl, String kws,
                                       String dj, String zj,
                                       boolean isEvent, String ks, String my,
                                       String color, String size, String barCode,
                                       String remarks, String xcf, String bf,
                                       String yxq, String taxdj, String taxzj,
                                       String taxrate, String wbdj, String wbzj, int projectId,
                                       List<KwItem> kwitemlist, String boxStr, List<BatchItem> batchItemList) {

                        // Saves every edited field for item to the cache, including locations,
                        // batches and the box string, then refreshes badge, totals and rows.
                        DocumentHelper.updateDataChuRuKuMoved(getActivity(), msl, kws, dj, zj, isEvent,
                                ks, my, color, size, barCode,
                                remarks, xcf, bf,
                                yxq, taxdj, taxzj, taxrate,
                                wbdj, wbzj, projectId, item, kwitemlist, boxStr, batchItemList);
                        initUnderStock();
                        initTotal();
                        // notifyDataSetChanged redraws from the adapter's current items; the cache
                        // is not reread here.
                        ModChuruMovedFragment.this.adapter.notifyDataSetChanged();
                    }
                });
                // Opens the location picker for this product and warehouse; op_type is 1 for type
                // 1 and 2 for any other type.
                dialog.setOnClickKwListener(new AddRukuChukuDialog.OnClickKwListener() {
                    @Override
                    public void OnClickKw(String kws) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), ChoseKwActivity.class);
                        intent.putExtra("ckName", ckName);
                        intent.putExtra("hpid", item.getId());
                        intent.putExtra("ckid", ckid);
                        intent.putExtra("op_type", documentType == 1 ? 1 : 2);
                        startActivity(intent);

                    }
                });
                // Opens the batch picker, also passing the item's yxq.
                dialog.setOnClickBatchListener(new OnClickBatchListener() {
                    @Override
                    public void OnClickBatch(String batchCode) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), ChoseBatchActivity.class);
                        intent.putExtra("ckName", ckName);
                        intent.putExtra("hpid", item.getId());
                        intent.putExtra("yxq", item.getYxq());
                        intent.putExtra("ckid", ckid);
                        intent.putExtra("op_type", documentType == 1 ? 1 : 2);
                        startActivity(intent);

                    }

                });
                // For type 2 the project picker also receives the product and warehouse; other
                // types send no extras.
                dialog.setOnClickProjectListener(new OnClickProjectListener() {
                    @Override
                    public void OnClickProject() {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), ChoseProjectActivity.class);
                        if (documentType == 2) {
                            //出库时传入货品和仓库
                            intent.putExtra("hpid", item.getId());
                            intent.putExtra("ckid", ckid);
                        }

                        startActivity(intent);

                    }
                });

            }
        });


    }

    /**
     * A single handler for the toolbar buttons, the under-stock toggle and the box total.
     */
    @OnClick({R.id.bt_search, R.id.bt_del_search, R.id.bt_refresh, R.id.bt_chose_hp, R.id.bt_save, R.id.layout_tips_under_stock, R.id.layout_total_box})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_search:
                // Search only rereads the cache; it does not query the server.
                initData();
                break;
            case R.id.bt_del_search:
                edSearch.setText("");
                initData();
                break;
            case R.id.bt_refresh:
                // Refresh queries the server for current stock; the list reloads only if rows come
                // back.
                showLoading();
                loadData();
                break;
            case R.id.bt_save:
                // Saving here only posts ObjectModOrderSubmit(true); the fragment itself sends
                // nothing to the server.
                EventBus.getDefault().post(new ObjectModOrderSubmit(true));
                break;
            case R.id.layout_tips_under_stock:
                // Flips the filter mark and the tip background, then reloads the list with or
                // without the under-stock condition.
                if (imgChosed.isShown()) {
                    layoutTipsUnderStock.setBackgroundResource(R.drawable.shape_rectanglewithcorners_white_stroke_eaeaea);
                    imgChosed.setVisibility(View.GONE);
                } else {
                    layoutTipsUnderStock.setBackgroundResource(R.drawable.shape_rectangle_white_blue);
                    imgChosed.setVisibility(View.VISIBLE);

                }
                initData();
                break;
            case R.id.bt_chose_hp:
                Intent intent = new Intent();
                // isMod and djid let the picker work on the same document in the cache; warehouse,
                // type and project are passed as they stand now.
                intent.putExtra("isMod", true);
                intent.putExtra("djid", djid);
                intent.putExtra("ckId", ckid);
                intent.putExtra("ckName", ckName);
                intent.putExtra("documentType", documentType);
                intent.putExtra("projectId", projectId);
                intent.putExtra("projectName", projectName);
                intent.setClass(getActivity(), ChoseHpActivity.class);
                // Request code 1 is matched in onActivityResult.
                startActivityForResult(intent, 1);
                break;
            case R.id.layout_total_box:
                startActivity(ChosedBoxListActivity.getStartIntent(getActivity(), djid, documentType));
                break;
        }
    }

    /**
     * Any result for request 1, including cancel, rereads the list and totals from the cache,
     * since the picker may have added rows.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            initData();
            initTotal();
        }
    }

    /**
     * Builds the product part of the stock query from the cached rows of djid, newest first. With
     * isKws each entry is an object {hpid, kws}; without it the entry is the bare hpid. A missing
     * hpid becomes -1. When the document has no cached rows it returns null rather than an empty
     * array.
     */
    private JSONArray getHplist(boolean isKws) {

        List<Map<String, Object>> list = new ArrayList<>();
        list = dm.select_tb(new String[]{"KWS", "hpid"}, " where mid='" + djid + "'  order by reviseTime desc ", "tb_documents_details_cache");
        if (list != null && list.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                if (isKws) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("hpid", DataValueHelper.getDataValueInt(list.get(i).get("hpid"), -1));
                        // A missing location falls back to a fixed default text.
                        jsonObject.put("kws", DataValueHelper.getDataValue(list.get(i).get("KWS"), "\u672a\u4e0a\u67b6"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(jsonObject);
                } else {
                    jsonArray.put(DataValueHelper.getDataValueInt(list.get(i).get("hpid"), -1));
                }

            }
            return jsonArray;
        } else {

            return null;
        }

    }

    /**
     * Asks the server for current stock for every cached product and writes the answer back into
     * the cache. Callers show the loading view first, and both callbacks hide it.
     */
    private void loadData() {
        List<OkhttpManager.Param> listParams = new ArrayList<>();
        // With no warehouse chosen (ckid -1) the ckid parameter is left out.
        if (ckid > 0) {
            listParams.add(new OkhttpManager.Param("ckid", ckid));
        }
        listParams.add(new OkhttpManager.Param("selecthptype", documentType));

        // Location-aware requests go out only when the FunctionSwitch preference is on and the
        // type is 1, 2 or 3; otherwise bare product ids are sent.
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.FunctionSwitch, false)
                && (documentType == 1
                || documentType == 2
                || documentType == 3)) {
            listParams.add(new OkhttpManager.Param("kwsrequsets", getHplist(true)));
        } else {
            listParams.add(new OkhttpManager.Param("hpids", getHplist(false)));
        }


        OkhttpManager.Param params[] = CommonUtils.toParamArrary(listParams);
        // The parameters are posted as JSON; the callbacks below update the views directly.
        OkhttpManager.postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/RKCk/currentstockquery",
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response request, int errCode) {
                        tips("\u670d\u52a1\u5668\u5f02\u5e38-" + errCode + ":" + request.toString());
                        hideLoading();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        Log.v("rusult_Failure-------:", String.valueOf(e.getMessage()));
                        tips("\u670d\u52a1\u5668\u5f02\u5e38:" + e.getMessage());
                        hideLoading();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onResponse(String response) {

                        Log.v("rusult_Success-------:", response);
                        // Loading is cleared before parsing, so a parse error still leaves the
                        // screen usable.
                        hideLoading();
                        refreshLayout.finishRefresh();
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response);
                            // A false status shows the server's errorMsg and leaves the cache
                            // unchanged.
                            if (jsonObject.getBoolean("status")) {
                                JSONObject resData = jsonObject.getJSONObject("resData");
                                JSONArray jsonArray = resData.getJSONArray("rows");
                                // An empty rows array leaves the list as it was, since initData is
                                // only called after updates.
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonHpObject = jsonArray.getJSONObject(i);
                                        // Type 3 rows update through the pandian method, using
                                        // batch code and batch quantity with batch rights,
                                        // location and location quantity with location rights, and
                                        // otherwise location with total stock kcsl.
                                        if (documentType == 3) {
                                            if (RightsHelper.isBatchNo()) {
                                                DocumentHelper.updateChosedHpListPandian(getActivity(), djid, jsonHpObject.getInt("hpid"), jsonHpObject.getString("batchcode"), jsonHpObject.getString("batchmsl"));
                                            } else if (RightsHelper.isKw()) {
                                                DocumentHelper.updateChosedHpListPandian(getActivity(), djid, jsonHpObject.getInt("hpid"), jsonHpObject.getString("kws"), jsonHpObject.getString("kwmsl"));
                                            } else {
                                                DocumentHelper.updateChosedHpListPandian(getActivity(), djid, jsonHpObject.getInt("hpid"), jsonHpObject.getString("kws"), jsonHpObject.getString("kcsl"));
                                            }

                                        } else {

                                            // Other types pass mode 2 with batch fields under
                                            // batch rights, otherwise mode 1 with location fields,
                                            // plus the optional limits read through
                                            // DataValueHelper and projectid defaulting to -1.
                                            if (RightsHelper.isBatchNo()) {
                                                // getInt and getString throw when a key is missing,
                                                // so one incomplete row stops the loop and shows the
                                                // parse tip, while rows already written stay in the
                                                // cache.
                                                DocumentHelper.updateChosedHpList(getActivity(), 2, djid, jsonHpObject.getInt("hpid"),
                                                        jsonHpObject.getString("batchcode"), jsonHpObject.getString("batchmsl"), jsonHpObject.getString("kcsl"),
                                                        DataValueHelper.getDataValueByJsonObject(jsonHpObject, "canusekc"),
                                                        DataValueHelper.getDataValueByJsonObject(jsonHpObject, "hpsx"),
                                                        DataValueHelper.getDataValueByJsonObject(jsonHpObject, "hpxx"),
                                                        DataValueHelper.getDataValueByJsonObject(jsonHpObject, "cklimitmsl"),
                                                        DataValueHelper.getDataValueByJsonObject(jsonHpObject, "remaincklimit"),
                                                        DataValueHelper.getDataValueByJsonObject(jsonHpObject, "limitdj"),
                                                        DataValueHelper.getDataValueByJsonObjectInt(jsonHpObject, "projectid", -1));
                                            } else {
                                                DocumentHelper.updateChosedHpList(getActivity(), 1, djid, jsonHpObject.getInt("hpid"),
                                                        jsonHpObject.getString("kws"), jsonHpObject.getString("kwmsl"), jsonHpObject.getString("kcsl"),
                                                        DataValueHelper.getDataValueByJsonObject(jsonHpObject, "canusekc"),
                                                        DataValueHelper.getDataValueByJsonObject(jsonHpObject, "hpsx"),
                                                        DataValueHelper.getDataValueByJsonObject(jsonHpObject, "hpxx"),
                                                        DataValueHelper.getDataValueByJsonObject(jsonHpObject, "cklimitmsl"),
                                                        DataValueHelper.getDataValueByJsonObject(jsonHpObject, "remaincklimit"),
                                                        DataValueHelper.getDataValueByJsonObject(jsonHpObject, "limitdj"),
                                                        DataValueHelper.getDataValueByJsonObjectInt(jsonHpObject, "projectid", -1));
                                            }
                                        }
                                    }
                                    // Only the list is reloaded here; totals and the under-stock
                                    // badge wait for the next initTotal or initUnderStock call,
                                    // such as onResume.
                                    initData();
                                }
                            } else {
                                tips(DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                }, params);

    }

    /**
     * Shows how many cached rows of djid are under stock, via DocumentHelper.getNumUnderStock.
     */
    private void initUnderStock() {
        // For types other than 2 the tip layout is never touched, so it keeps whatever visibility
        // the layout file gives it.
        if (documentType == 2) {
            int num = DocumentHelper.getNumUnderStock(getActivity(), djid);
            if (num > 0) {
                layoutTipsUnderStock.setVisibility(View.VISIBLE);
                tvTipsUnderStock.setText(String.valueOf(num));
            } else {
                layoutTipsUnderStock.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Finds the unit price for a row: empty when msl is empty, otherwise the dj stored in the
     * cache for hpd_id, else the item's own dj when it is non-zero. For example, an empty cache
     * value with item dj 12.5 gives "12.5", and with item dj 0 gives "".
     */
    private String getJeDj(HpListItem item, String msl) {
        String dj = "";
        if (msl.equals("")) {
            return dj;
        }
        dj = DocumentHelper.getValueFromDucomentDetails(getActivity(), item.getHpd_id(), "dj");

        if (dj.equals("")) {
            double dbDj = DataValueHelper.getDataValueDouble(item.getDj(), 0.0);
            if (Double.compare(dbDj, 0.0) != 0) {
                dj = String.valueOf(item.getDj());
            }

        }
        return dj;
    }

    /**
     * Multiplies quantity by unit price with BigDecimal, so no binary rounding creeps in, then
     * formats to the inherited jePoint places; "3" times "2.345" gives 7.035 before formatting.
     * Either input empty gives an empty total. Any other non-numeric text makes the BigDecimal
     * constructor throw NumberFormatException.
     */
    private String getJeZj(String msl, String dj) {
        String zj = "";
        if (msl.equals("") || dj.equals("")) {
            return zj;
        }
        BigDecimal b1 = new BigDecimal(msl);
        BigDecimal b2 = new BigDecimal(dj);

        zj = String.valueOf(DecimalsHelper.Transfloat(b1.multiply(b2).toString(), jePoint));

        return zj;
    }

    /**
     * Unregistering here pairs with onCreate, so no event reaches the fragment once it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
