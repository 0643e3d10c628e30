/*
 * Shows one document's boxed goods, grouped by goods and then by box number, in one of two modes
 * chosen by the start intent. When no group JSON is passed, the page reads the document's cached
 * detail rows and builds groups from each row's box list. In that mode it also lets the user
 * cancel a whole box or clear every box, writing the changes back to the same cache table. When
 * group JSON is passed, it is parsed into groups and shown read-only. Both loaders fill
 * sourceList; applySearch then derives displayList from the search text, hands a copy to the
 * adapter and refreshes the summary counts.
 */
package com.drareno.cangkuonline.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ChosedBoxGoodsAdapter;
import com.drareno.cangkuonline.dialog.BoxWholeStorageDialog;
import com.drareno.cangkuonline.entity.ChosedBoxGoodsGroupItem;
import com.drareno.cangkuonline.entity.ChosedBoxRowItem;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 箱子列表页
 */
public class ChosedBoxListActivity extends BaseActivity implements BoxWholeStorageDialog.BoxWholeStorageOrderAccessor {

    /**
     * Intent extra keys. The first factory sets the document id and type, the second sets the
     * title and group JSON, and any extra left unset falls back to the defaults read in
     * initIntent.
     */
    public static final String EXTRA_DJID = "djid";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_BOX_GROUP_LIST_JSON = "boxGroupListJson";
    public static final String EXTRA_DOCUMENT_TYPE = "documentType";

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.bt_clear)
    TextView btClear;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_goods_box_list)
    RecyclerView rvGoodsBoxList;
    @BindView(R.id.tv_total_item_count)
    TextView tvTotalItemCount;
    @BindView(R.id.tv_total_box_count)
    TextView tvTotalBoxCount;
    @BindView(R.id.tv_total_goods_count)
    TextView tvTotalGoodsCount;
    @BindView(R.id.back)
    TextView back;

    private final Gson gson = new Gson();
    /**
     * Full result of the last load. Searching never trims it; filterGroup builds new group objects
     * instead, so clearing the search restores every row.
     */
    private final ArrayList<ChosedBoxGoodsGroupItem> sourceList = new ArrayList<>();
    /**
     * Filtered view of sourceList that the adapter shows; the summary totals are computed from
     * this list, so they follow the current search.
     */
    private final ArrayList<ChosedBoxGoodsGroupItem> displayList = new ArrayList<>();
    private ChosedBoxGoodsAdapter adapter;

    private String djid = "";
    private String boxGroupListJson = "";
    /**
     * Defaults to 1 when the extra is absent; 2 selects the outbound-cancel dialog title, and any
     * other value selects the inbound one.
     */
    private int documentType = 1;
    /**
     * True when no group JSON was passed. It picks the loader, enables deletion and shows the
     * clear button.
     */
    private boolean isLocalCacheMode = true;

    /**
     * Opens in local-cache mode: no group JSON is set, so the page loads and edits the cached
     * boxes of the given document.
     */
    public static Intent getStartIntent(Context context, String djid, int documentType) {
        Intent intent = new Intent(context, ChosedBoxListActivity.class);
        intent.putExtra(EXTRA_DJID, djid);
        intent.putExtra(EXTRA_DOCUMENT_TYPE, documentType);
        return intent;
    }

    /**
     * 以外部传入的分组结果打开，只读展示。
     */
    public static Intent getStartIntent(Context context, String title, String boxGroupListJson) {
        // No document id or type is set here, so djid stays empty and documentType stays 1 in this
        // mode.
        Intent intent = new Intent(context, ChosedBoxListActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_BOX_GROUP_LIST_JSON, boxGroupListJson);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chosed_box_list);
        ButterKnife.bind(this);

        // Order matters: initIntent sets isLocalCacheMode, which initView reads to set up delete
        // and clear, and loadData reads to pick a loader.
        initIntent();
        initView();
        loadData();
    }

    private void initIntent() {
        Intent intent = getIntent();
        // Missing extras become empty strings, so later checks only need isEmpty.
        djid = DataValueHelper.getDataValue(intent.getStringExtra(EXTRA_DJID), "");
        boxGroupListJson = DataValueHelper.getDataValue(intent.getStringExtra(EXTRA_BOX_GROUP_LIST_JSON), "");
        documentType = intent.getIntExtra(EXTRA_DOCUMENT_TYPE, 1);
        // The mode follows only from the JSON extra; an empty JSON string also means local-cache
        // mode.
        isLocalCacheMode = TextUtils.isEmpty(boxGroupListJson);
        String headerTitle = DataValueHelper.getDataValue(intent.getStringExtra(EXTRA_TITLE), "");
        title.setText(TextUtils.isEmpty(headerTitle) ? "箱子列表" : headerTitle);
    }

    private void initView() {
        rvGoodsBoxList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChosedBoxGoodsAdapter(this);
        // Deletion is offered only for cached data; rows built from passed JSON carry no source
        // item, which the delete path needs.
        adapter.setDeleteEnabled(isLocalCacheMode);
        rvGoodsBoxList.setAdapter(adapter);
        adapter.setOnDeleteBoxClickListener((goodsGroup, boxRowItem, goodsPosition, boxRowPosition) ->
                onDeleteBox(goodsGroup, boxRowItem, goodsPosition, boxRowPosition));

        btClear.setVisibility(isLocalCacheMode ? View.VISIBLE : View.GONE);

        // Pull-to-refresh reruns the current mode's loader; both loaders call finishRefresh to
        // stop the indicator.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only toggles the clear icon. Filtering runs on the search button, the
                // clear icon or a reload, not on each keystroke.
                ivClearSearch.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void loadData() {
        if (isLocalCacheMode) {
            loadLocalData();
        } else {
            loadDetailData();
        }
    }

    /**
     * 加载本地缓存中的箱子数据。
     */
    private void loadLocalData() {
        // sourceList is rebuilt from the cache each time, so deletions written to the table appear
        // after this call.
        sourceList.clear();
        sourceList.addAll(queryLocalBoxData());
        applySearch();
        refreshLayout.finishRefresh();
    }

    /**
     * 加载外部传入的分组数据。
     */
    private void loadDetailData() {
        sourceList.clear();
        if (!TextUtils.isEmpty(boxGroupListJson)) {
            try {
                // Expects an array of objects holding goodsItem, totalQuantity and boxRowList;
                // elements that are not objects are skipped.
                JsonArray groupArray = new JsonParser().parse(boxGroupListJson).getAsJsonArray();
                for (JsonElement element : groupArray) {
                    if (element == null || !element.isJsonObject()) {
                        continue;
                    }
                    JsonObject groupObject = element.getAsJsonObject();

                    ChosedBoxGoodsGroupItem item = new ChosedBoxGoodsGroupItem();
                    if (groupObject.has("goodsItem") && groupObject.get("goodsItem").isJsonObject()) {
                        item.setGoodsItem(gson.fromJson(groupObject.getAsJsonObject("goodsItem"), HpListItem.class));
                    }
                    // The passed total is kept as text rather than recomputed from the rows; a
                    // missing or null value becomes an empty string.
                    item.setTotalQuantity(groupObject.has("totalQuantity") && !groupObject.get("totalQuantity").isJsonNull()
                            ? DataValueHelper.getDataValue(groupObject.get("totalQuantity").getAsString(), "")
                            : "");

                    if (groupObject.has("boxRowList") && groupObject.get("boxRowList").isJsonArray()) {
                        JsonArray rowArray = groupObject.getAsJsonArray("boxRowList");
                        for (JsonElement rowElement : rowArray) {
                            if (rowElement == null || !rowElement.isJsonObject()) {
                                continue;
                            }
                            JsonObject rowObject = rowElement.getAsJsonObject();
                            ChosedBoxRowItem rowItem = new ChosedBoxRowItem();
                            rowItem.setBoxNo(rowObject.has("boxNo") && !rowObject.get("boxNo").isJsonNull()
                                    ? DataValueHelper.getDataValue(rowObject.get("boxNo").getAsString(), "")
                                    : "");
                            rowItem.setQuantity(rowObject.has("quantity") && !rowObject.get("quantity").isJsonNull()
                                    ? DataValueHelper.getDataValue(rowObject.get("quantity").getAsString(), "")
                                    : "");
                            item.getBoxRowList().add(rowItem);
                        }
                    }

                    // Groups with no goods info or with no box rows are left out of the list.
                    if (item.getGoodsItem() != null && !item.getBoxRowList().isEmpty()) {
                        sourceList.add(item);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        // Also reached when the JSON fails to parse, so groups parsed before the failure still
        // show and the refresh indicator still stops.
        applySearch();
        refreshLayout.finishRefresh();
    }

    /**
     * 查询当前单据的箱子缓存，并按"商品 -> 箱号"结构组织数据。
     */
    private List<ChosedBoxGoodsGroupItem> queryLocalBoxData() {
        List<ChosedBoxGoodsGroupItem> result = new ArrayList<>();
        // With no document id there are no cache rows to match, so an empty list is returned.
        if (TextUtils.isEmpty(djid)) {
            return result;
        }
        // Selects this document's cache rows whose boxList is non-empty; single quotes in djid are
        // doubled so the quoted literal stays well-formed.
        List<Map<String, Object>> detailList = dm.select_tb(
                new String[]{"dataJson", "boxList"},
                " where mid='" + djid.replace("'", "''") + "' and boxList is not null and boxList!=''",
                "tb_documents_details_cache");
        if (detailList == null || detailList.isEmpty()) {
            return result;
        }
        for (Map<String, Object> map : detailList) {
            String dataJson = DataValueHelper.getDataValue(map.get("dataJson"), "");
            String boxListJson = DataValueHelper.getDataValue(map.get("boxList"), "");
            // Each row holds the goods JSON and a JSON array of box entries; a row missing either
            // is skipped.
            if (TextUtils.isEmpty(dataJson) || TextUtils.isEmpty(boxListJson)) {
                continue;
            }
            HpListItem goodsItem;
            List<HpListItem> boxList;
            try {
                goodsItem = gson.fromJson(dataJson, new TypeToken<HpListItem>() {
                }.getType());
                boxList = gson.fromJson(boxListJson, new TypeToken<List<HpListItem>>() {
                }.getType());
            } catch (Exception ignored) {
                // A row whose JSON cannot be parsed is skipped, and the other rows still load.
                continue;
            }
            if (goodsItem == null || boxList == null || boxList.isEmpty()) {
                continue;
            }

            // The first box entry fills goods fields left empty in dataJson, such as a missing
            // unit, which the group total label then uses.
            HpListItem confirmedGoodsItem = mergeGoodsItem(goodsItem, boxList.get(0));
            ChosedBoxGoodsGroupItem groupItem = new ChosedBoxGoodsGroupItem();
            groupItem.setGoodsItem(confirmedGoodsItem);
            // The group total sums msl over every box entry. For example, entries of 3 and 2 give
            // 5, formatted with numPoint and followed by the unit.
            groupItem.setTotalQuantity(buildTotalQuantity(boxList, confirmedGoodsItem.getJLDW()));
            for (HpListItem source : boxList) {
                if (source == null) {
                    continue;
                }
                ChosedBoxRowItem rowItem = new ChosedBoxRowItem();
                rowItem.setBoxNo(DataValueHelper.getDataValue(source.getBoxingcode(), ""));
                rowItem.setQuantity(buildRowQuantity(source));
                // The raw entry is kept on the row so that delete can read its boxingcode.
                rowItem.setSourceItem(source);
                groupItem.getBoxRowList().add(rowItem);
            }
            result.add(groupItem);
        }
        return result;
    }

    /**
     * 主商品信息中为空的字段用箱内明细补全。
     */
    private HpListItem mergeGoodsItem(HpListItem primaryItem, HpListItem sourceItem) {
        // If either item is null, the other is returned as is. Otherwise primaryItem is changed in
        // place and returned.
        if (primaryItem == null) {
            return sourceItem;
        }
        if (sourceItem == null) {
            return primaryItem;
        }
        if (TextUtils.isEmpty(primaryItem.getHPMC())) {
            primaryItem.setHPMC(sourceItem.getHPMC());
        }
        if (TextUtils.isEmpty(primaryItem.getHPBM())) {
            primaryItem.setHPBM(sourceItem.getHPBM());
        }
        if (TextUtils.isEmpty(primaryItem.getGGXH())) {
            primaryItem.setGGXH(sourceItem.getGGXH());
        }
        if (TextUtils.isEmpty(primaryItem.getJLDW())) {
            primaryItem.setJLDW(sourceItem.getJLDW());
        }
        if (TextUtils.isEmpty(primaryItem.getHpres1())) {
            primaryItem.setHpres1(sourceItem.getHpres1());
        }
        if (TextUtils.isEmpty(primaryItem.getHpres2())) {
            primaryItem.setHpres2(sourceItem.getHpres2());
        }
        if (TextUtils.isEmpty(primaryItem.getHpres3())) {
            primaryItem.setHpres3(sourceItem.getHpres3());
        }
        if (TextUtils.isEmpty(primaryItem.getHpres1Name())) {
            primaryItem.setHpres1Name(sourceItem.getHpres1Name());
        }
        if (TextUtils.isEmpty(primaryItem.getHpres2Name())) {
            primaryItem.setHpres2Name(sourceItem.getHpres2Name());
        }
        if (TextUtils.isEmpty(primaryItem.getHpres3Name())) {
            primaryItem.setHpres3Name(sourceItem.getHpres3Name());
        }
        if (TextUtils.isEmpty(primaryItem.getImageURL())) {
            primaryItem.setImageURL(sourceItem.getImageURL());
        }
        if (TextUtils.isEmpty(primaryItem.getCompressImageURL())) {
            primaryItem.setCompressImageURL(sourceItem.getCompressImageURL());
        }
        // An id of zero or less counts as missing.
        if (primaryItem.getId() <= 0) {
            primaryItem.setId(sourceItem.getId());
        }
        return primaryItem;
    }

    /**
     * 按物品名称、编码、规格或箱号进行页面内过滤。
     */
    private void applySearch() {
        // The keyword is trimmed, and matching is a case-sensitive substring test done through
        // contains.
        String keyword = DataValueHelper.getDataValue(etSearch.getText().toString(), "").trim();
        displayList.clear();
        if (TextUtils.isEmpty(keyword)) {
            displayList.addAll(sourceList);
        } else {
            for (ChosedBoxGoodsGroupItem item : sourceList) {
                ChosedBoxGoodsGroupItem filteredItem = filterGroup(item, keyword);
                if (filteredItem != null) {
                    displayList.add(filteredItem);
                }
            }
        }
        // The adapter receives its own list instance, separate from displayList.
        adapter.setNewInstance(new ArrayList<>(displayList));
        updateSummary();
    }

    /**
     * 命中商品信息时保留整组，否则仅保留箱号包含关键字的子项。
     */
    private ChosedBoxGoodsGroupItem filterGroup(ChosedBoxGoodsGroupItem sourceGroup, String keyword) {
        HpListItem goodsItem = sourceGroup.getGoodsItem();
        // A match on name, code or spec keeps every box row. For example, keyword B01 with rows
        // B01 and B02 and no goods match keeps only B01.
        boolean matchedByGoods = contains(goodsItem == null ? "" : goodsItem.getHPMC(), keyword)
                || contains(goodsItem == null ? "" : goodsItem.getHPBM(), keyword)
                || contains(goodsItem == null ? "" : goodsItem.getGGXH(), keyword);

        ChosedBoxGoodsGroupItem filteredGroup = new ChosedBoxGoodsGroupItem();
        filteredGroup.setGoodsItem(goodsItem);

        for (ChosedBoxRowItem rowItem : sourceGroup.getBoxRowList()) {
            boolean matchedByBox = contains(rowItem.getBoxNo(), keyword);
            if (matchedByGoods || matchedByBox) {
                filteredGroup.getBoxRowList().add(rowItem);
            }
        }
        if (filteredGroup.getBoxRowList().isEmpty()) {
            return null;
        }
        // The total is recomputed from the kept rows, so a partly matched group shows only the
        // quantity of its matching boxes.
        filteredGroup.setTotalQuantity(buildGroupQuantityByRows(filteredGroup.getBoxRowList(),
                goodsItem != null ? goodsItem.getJLDW() : ""));
        return filteredGroup;
    }

    private void updateSummary() {
        // The item count is the number of goods groups shown, not the number of box rows.
        int totalItemCount = displayList.size();
        Set<String> boxNoSet = new HashSet<>();
        double totalQuantity = 0;
        for (ChosedBoxGoodsGroupItem group : displayList) {
            for (ChosedBoxRowItem rowItem : group.getBoxRowList()) {
                String boxNo = DataValueHelper.getDataValue(rowItem.getBoxNo(), "");
                // Box numbers are counted once across all groups, so one box holding two goods
                // counts as one; empty box numbers are not counted.
                if (!TextUtils.isEmpty(boxNo)) {
                    boxNoSet.add(boxNo);
                }
                // Row quantity text can carry a unit, so parseNumeric strips other characters
                // before the value is added.
                totalQuantity += DataValueHelper.getDataValueDouble(parseNumeric(rowItem.getQuantity()), 0d);
            }
        }
        tvTotalItemCount.setText(getString(R.string.total_rows, totalItemCount));
        tvTotalBoxCount.setText(String.valueOf(boxNoSet.size()));
        tvTotalGoodsCount.setText(DecimalsHelper.Transfloat(String.valueOf(totalQuantity), numPoint));
    }

    private void onDeleteBox(ChosedBoxGoodsGroupItem goodsGroup, ChosedBoxRowItem boxRowItem, int goodsPosition, int boxRowPosition) {
        // Deletion stops in read-only mode, on a rapid repeat tap, or when either item is null.
        if (!isLocalCacheMode) {
            return;
        }
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        if (goodsGroup == null || boxRowItem == null) {
            return;
        }
        showDeleteConfirmDialog(boxRowItem);
    }

    /**
     * 删除整箱时弹出整箱确认框，确认后按 boxingcode 回退本地缓存。
     */
    private void showDeleteConfirmDialog(ChosedBoxRowItem rowItem) {
        // Only rows built from the cache carry a source item; without it, or without a box number,
        // no dialog opens.
        HpListItem boxHpListItem = rowItem.getSourceItem();
        if (boxHpListItem == null) {
            return;
        }
        String boxNo = DataValueHelper.getDataValue(boxHpListItem.getBoxingcode(), "");
        if (TextUtils.isEmpty(boxNo)) {
            return;
        }
        // Collects the entries with this box number from every goods row of the document, so the
        // dialog lists the whole box and not only the tapped goods.
        List<HpListItem> boxList = queryBoxGoodsList(boxNo);
        if (boxList.isEmpty()) {
            return;
        }
        BoxWholeStorageDialog boxWholeStorageDialog = new BoxWholeStorageDialog(
                this,
                documentType,
                boxNo,
                boxList,
                R.style.ButtonDialogStyle);
        // On confirm, the box is removed from the cache first and the list is reloaded after, so
        // the list and summary reflect the removal.
        boxWholeStorageDialog.setOperationModeCancel();
        boxWholeStorageDialog.setTitleText(getDeleteDialogTitle());
        boxWholeStorageDialog.setOnConfirmListener((dialog, currentBoxNo, currentBoxList) -> {
            deleteBoxFromLocal(currentBoxNo);
            dialog.dismiss();
            loadLocalData();
        });
        dialogWindow(boxWholeStorageDialog);
        boxWholeStorageDialog.show();
    }

    @Override
    public String getBoxWholeStorageDocumentId() {
        return djid;
    }

    private String getDeleteDialogTitle() {
        if (documentType == 2) {
            return getString(R.string.box_cancel_outbound_title);
        }
        return getString(R.string.box_cancel_inbound_title);
    }

    /**
     * 根据 boxingcode 从缓存展开整箱商品明细。
     */
    private List<HpListItem> queryBoxGoodsList(String boxingcode) {
        List<HpListItem> result = new ArrayList<>();
        // Without a box number or a document id nothing can match, so an empty list is returned.
        if (TextUtils.isEmpty(boxingcode) || TextUtils.isEmpty(djid)) {
            return result;
        }
        List<Map<String, Object>> detailList = dm.select_tb(
                new String[]{"boxList"},
                " where mid='" + djid.replace("'", "''") + "' and boxList is not null and boxList!=''",
                "tb_documents_details_cache");
        if (detailList == null || detailList.isEmpty()) {
            return result;
        }
        for (Map<String, Object> map : detailList) {
            String boxListJson = DataValueHelper.getDataValue(map.get("boxList"), "");
            if (TextUtils.isEmpty(boxListJson)) {
                continue;
            }
            List<HpListItem> boxList;
            try {
                boxList = gson.fromJson(boxListJson, new TypeToken<List<HpListItem>>() {
                }.getType());
            } catch (Exception ignored) {
                continue;
            }
            if (boxList == null || boxList.isEmpty()) {
                continue;
            }
            for (HpListItem boxHpListItem : boxList) {
                if (boxHpListItem == null) {
                    continue;
                }
                String currentBoxNo = DataValueHelper.getDataValue(boxHpListItem.getBoxingcode(), "");
                // Box numbers must match exactly; a null box number is compared as an empty
                // string.
                if (TextUtils.equals(boxingcode, currentBoxNo)) {
                    result.add(boxHpListItem);
                }
            }
        }
        return result;
    }

    /**
     * 从本地缓存中按 boxingcode 整箱移除数据。
     */
    private void deleteBoxFromLocal(String boxingcode) {
        if (TextUtils.isEmpty(boxingcode) || TextUtils.isEmpty(djid)) {
            return;
        }
        // Reads the row keys and unit prices needed to either delete the row or rewrite it with a
        // lower quantity.
        List<Map<String, Object>> detailList = dm.select_tb(
                new String[]{"hpid", "hpd_id", "detailId", "msl", "dj", "taxdj", "boxList"},
                " where mid='" + djid.replace("'", "''") + "' and boxList is not null and boxList!=''",
                "tb_documents_details_cache");
        if (detailList == null || detailList.isEmpty()) {
            return;
        }
        for (Map<String, Object> map : detailList) {
            String hpid = DataValueHelper.getDataValue(map.get("hpid"), "");
            String hpd_id = DataValueHelper.getDataValue(map.get("hpd_id"), "");
            String detailId = DataValueHelper.getDataValue(map.get("detailId"), "");
            String boxListJson = DataValueHelper.getDataValue(map.get("boxList"), "");
            if (TextUtils.isEmpty(boxListJson)) {
                continue;
            }
            List<HpListItem> boxList;
            try {
                boxList = gson.fromJson(boxListJson, new TypeToken<List<HpListItem>>() {
                }.getType());
            } catch (Exception ignored) {
                continue;
            }
            if (boxList == null || boxList.isEmpty()) {
                continue;
            }

            double removeQuantity = 0;
            // Walks backwards so that removing index i does not shift entries that have not been
            // visited yet.
            for (int i = boxList.size() - 1; i >= 0; i--) {
                HpListItem boxHpListItem = boxList.get(i);
                if (boxHpListItem == null) {
                    continue;
                }
                String currentBoxNo = DataValueHelper.getDataValue(boxHpListItem.getBoxingcode(), "");
                if (TextUtils.equals(boxingcode, currentBoxNo)) {
                    // The removed quantity is the sum of msl over the matching entries, and each
                    // matching entry is dropped from boxList.
                    removeQuantity += DataValueHelper.getDataValueDouble(boxHpListItem.getMsl(), 0d);
                    boxList.remove(i);
                }
            }
            // If this row held none of the box, so the removed sum is zero or less, the row is
            // left untouched.
            if (DecimalsHelper.compare(String.valueOf(removeQuantity), "0") <= 0) {
                continue;
            }

            String currentMsl = DataValueHelper.getDataValue(map.get("msl"), "0");
            // Example: a row with msl 10 losing box entries that total 4 gets newMsl 6 and is
            // rewritten with the remaining boxList; losing 10 gives 0, and the row is deleted.
            String newMsl = DecimalsHelper.sub(currentMsl, String.valueOf(removeQuantity));
            if (DecimalsHelper.compare(newMsl, "0") <= 0) {
                deleteDetailCacheRow(djid, hpid, hpd_id, detailId);
            } else {
                updateDetailCacheRow(djid, hpid, hpd_id, detailId, newMsl,
                        DataValueHelper.getDataValue(map.get("dj"), ""),
                        DataValueHelper.getDataValue(map.get("taxdj"), ""),
                        boxList);
            }
        }
    }

    /**
     * 扣减数量后更新明细缓存行。
     */
    private void updateDetailCacheRow(String mid, String hpid, String hpd_id, String detailId, String newMsl, String dj, String taxdj, List<HpListItem> boxList) {
        String where;
        String[] whereArgs;
        // The row key is detailId when it is set and not "0", else hpd_id under the same test,
        // else hpid; deleteDetailCacheRow uses the same order.
        if (!TextUtils.isEmpty(detailId) && !"0".equals(detailId)) {
            where = "mid=? and detailId=?";
            whereArgs = new String[]{mid, detailId};
        } else if (!TextUtils.isEmpty(hpd_id) && !"0".equals(hpd_id)) {
            where = "mid=? and hpd_id=?";
            whereArgs = new String[]{mid, hpd_id};
        } else {
            where = "mid=? and hpid=?";
            whereArgs = new String[]{mid, hpid};
        }
        // The amounts zj and taxzj are recomputed from the new quantity and the unit prices, the
        // trimmed box list is stored back as JSON, and the revising user and time are stamped.
        dm.update_into("tb_documents_details_cache", where, whereArgs,
                new String[]{"msl", "zj", "taxzj", "boxList", "revisor", "reviseTime"},
                new String[]{
                        newMsl,
                        DocumentHelper.getJeZj(newMsl, dj),
                        DocumentHelper.getJeZj(newMsl, taxdj),
                        gson.toJson(boxList),
                        MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                });
    }

    /**
     * 删除数量归零的明细缓存行。
     */
    private void deleteDetailCacheRow(String mid, String hpid, String hpd_id, String detailId) {
        // Uses the same key order as the update; if all three keys are empty, nothing is deleted.
        if (!TextUtils.isEmpty(detailId) && !"0".equals(detailId)) {
            dm.Del_Moved_Cache_Topurchase(mid, detailId);
        } else if (!TextUtils.isEmpty(hpd_id) && !"0".equals(hpd_id)) {
            dm.Del_Moved_Cache(DataValueHelper.getDataValueInt(hpd_id, 0));
        } else if (!TextUtils.isEmpty(hpid)) {
            dm.Del_Moved_Cache(mid, hpid);
        }
    }

    private void clearAllLocalBoxes() {
        // Empties boxList on every cached row of this document that has boxes; msl and the amounts
        // are left unchanged.
        List<Map<String, Object>> detailList = dm.select_tb(
                new String[]{"hpid"},
                " where mid='" + djid.replace("'", "''") + "' and boxList is not null and boxList!=''",
                "tb_documents_details_cache");
        if (detailList == null || detailList.isEmpty()) {
            return;
        }
        for (Map<String, Object> map : detailList) {
            String hpid = DataValueHelper.getDataValue(map.get("hpid"), "");
            if (TextUtils.isEmpty(hpid)) {
                continue;
            }
            dm.update_into("tb_documents_details_cache",
                    "mid=? and hpid=?",
                    new String[]{djid, hpid},
                    new String[]{"boxList"},
                    new String[]{""});
        }
        // Empties both in-memory lists and resets the summary to zero before onClick reloads from
        // the cache.
        sourceList.clear();
        displayList.clear();
        adapter.setNewData(displayList);
        updateSummary();
    }

    /**
     * Sums msl from raw box entries; used while building groups from the cache.
     */
    private String buildTotalQuantity(List<HpListItem> boxList, String unit) {
        double total = 0;
        for (HpListItem item : boxList) {
            total += DataValueHelper.getDataValueDouble(item.getMsl(), 0d);
        }
        return DecimalsHelper.Transfloat(String.valueOf(total), numPoint) + DataValueHelper.getDataValue(unit, "");
    }

    /**
     * Sums parsed row quantity text; used where only display rows are at hand, such as after
     * filtering.
     */
    private String buildGroupQuantityByRows(List<ChosedBoxRowItem> rowList, String unit) {
        double total = 0;
        for (ChosedBoxRowItem rowItem : rowList) {
            total += DataValueHelper.getDataValueDouble(parseNumeric(rowItem.getQuantity()), 0d);
        }
        return DecimalsHelper.Transfloat(String.valueOf(total), numPoint) + DataValueHelper.getDataValue(unit, "");
    }

    private String buildRowQuantity(HpListItem item) {
        // An empty msl is shown as 0 formatted with numPoint.
        return DecimalsHelper.Transfloat(DataValueHelper.getDataValue(item.getMsl(), "0"), numPoint);
    }

    private String parseNumeric(String quantityText) {
        // Empty text counts as 0. Otherwise only digits, dots and minus signs are kept, so
        // "12.5kg" becomes "12.5".
        if (TextUtils.isEmpty(quantityText)) {
            return "0";
        }
        return quantityText.replaceAll("[^0-9.\\-]", "");
    }

    private boolean contains(String source, String keyword) {
        // An empty source never matches, even for a non-empty keyword.
        return !TextUtils.isEmpty(source) && source.contains(keyword);
    }

    @OnClick({R.id.back, R.id.iv_clear_search, R.id.tv_search, R.id.bt_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_clear:
                // After clearing, the reload finds no row with a non-empty boxList, so the list
                // stays empty.
                clearAllLocalBoxes();
                loadLocalData();
                break;
            case R.id.iv_clear_search:
                // Clearing the text does not refilter by itself, so applySearch is called to
                // restore the full list at once.
                etSearch.setText("");
                applySearch();
                break;
            case R.id.tv_search:
                applySearch();
                break;
        }
    }

    private void removeFromSourceList(ChosedBoxGoodsGroupItem goodsGroup, ChosedBoxRowItem boxRowItem) {
        HpListItem sourceGoodsItem = goodsGroup.getGoodsItem();
        if (sourceGoodsItem == null || boxRowItem.getSourceItem() == null) {
            return;
        }
        for (int groupIndex = sourceList.size() - 1; groupIndex >= 0; groupIndex--) {
            ChosedBoxGoodsGroupItem sourceGroup = sourceList.get(groupIndex);
            if (sourceGroup.getGoodsItem() == null || sourceGroup.getGoodsItem().getId() != sourceGoodsItem.getId()) {
                continue;
            }
            for (int rowIndex = sourceGroup.getBoxRowList().size() - 1; rowIndex >= 0; rowIndex--) {
                ChosedBoxRowItem sourceRow = sourceGroup.getBoxRowList().get(rowIndex);
                if (TextUtils.equals(DataValueHelper.getDataValue(sourceRow.getBoxNo(), ""), DataValueHelper.getDataValue(boxRowItem.getBoxNo(), ""))
                        && TextUtils.equals(DataValueHelper.getDataValue(sourceRow.getQuantity(), ""), DataValueHelper.getDataValue(boxRowItem.getQuantity(), ""))) {
                    sourceGroup.getBoxRowList().remove(rowIndex);
                    break;
                }
            }
            if (sourceGroup.getBoxRowList().isEmpty()) {
                sourceList.remove(groupIndex);
            } else {
                sourceGroup.setTotalQuantity(buildGroupQuantityByRows(sourceGroup.getBoxRowList(),
                        sourceGroup.getGoodsItem() != null ? sourceGroup.getGoodsItem().getJLDW() : ""));
            }
            break;
        }
    }
}
