/*
 * Shows the goods of one box and lets the user confirm adding the box to the current document, or
 * confirm a cancel or preview of it. In add mode, initView queries the document's cached detail
 * rows, found through the hosting context's accessor, to learn whether the box number is already
 * stored and which goods belong to the order. Those flags, the box state from setBoxingStateInfo
 * and the warehouse from setSelectedCkId then choose the title and whether confirm is shown. The
 * goods adapter asks buildGoodsStatus for each row's tag, which reads the order-goods id set
 * loaded beforehand.
 */
package com.drareno.cangkuonline.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.BoxGoodsAdapter;
import com.drareno.cangkuonline.database.DataBaseMethod;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.utils.ConfigUtils;
import com.drareno.cangkuonline.utils.Constant;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 整装入库 / 出库弹窗
 */
public class BoxWholeStorageDialog extends BaseDialog {

    /**
     * Box states passed in through setBoxingStateInfo. The default 0 matches none of them, and
     * getBoxStateInvalidTitle treats it as valid for outbound types but as already in stock for
     * inbound types.
     */
    private static final int BOXING_STATUS_EMPTY = 1;
    private static final int BOXING_STATUS_IN_STOCK = 2;
    private static final int BOXING_STATUS_NOT_IN_STOCK = 3;

    /**
     * The mode in force when the dialog is created decides whether initView runs the add-mode
     * checks. Switching mode later only changes the title and the confirm button.
     */
    private static final int MODE_ADD = 1;
    private static final int MODE_CANCEL = 2;
    private static final int MODE_PREVIEW = 3;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_box_no)
    TextView tvBoxNo;
    @BindView(R.id.tv_goods_summary)
    TextView tvGoodsSummary;
    @BindView(R.id.recycler_goods)
    RecyclerView recyclerGoods;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.space_confirm)
    Space spaceConfirm;

    /**
     * Types 1 and 8 count as inbound, and 2, 9 and 10 as outbound. Types 8, 9 and 10 also have
     * their goods checked against the document's cached detail rows.
     */
    private final int documentType;
    private final String boxNo;
    /**
     * The dialog's own copy of the goods, so later changes to the caller's list do not reach it.
     * The confirm listener receives a further copy.
     */
    private final ArrayList<HpListItem> goodsList = new ArrayList<>();
    /**
     * Holds the hpid of each cached detail row of the current document whose detailId is positive.
     * It stays empty when no document id is available, and then every item counts as extra.
     */
    private final Set<Integer> orderGoodsIdSet = new HashSet<>();
    private final Gson gson = new Gson();

    private BoxGoodsAdapter goodsAdapter;
    private OnConfirmListener onConfirmListener;
    private String titleText;
    /**
     * Read from settings for types 8, 9 and 10 in initView; for any other type it stays true.
     */
    private boolean allowExtraOrderGoods = true;
    private boolean hasForbiddenExtraGoods = false;
    private boolean hasExtraOrderGoods = false;
    /**
     * Computed once in initView and only in add mode, so later setter calls never re-run the
     * duplicate query.
     */
    private boolean hasDuplicateBox = false;
    /**
     * 0 means no state has been reported; see getBoxStateInvalidTitle for how each value is
     * judged.
     */
    private int boxingStatus = 0;
    private int boxingCkId = 0;
    /**
     * -1 means no warehouse is selected. The other-warehouse check runs only for a positive value.
     */
    private int selectedCkId = -1;
    private int operationMode = MODE_ADD;

    /**
     * A null goods list leaves the dialog empty, so the summary shows 0 kinds and a total of 0.
     */
    public BoxWholeStorageDialog(Context context,
                                 int documentType,
                                 String boxNo,
                                 List<HpListItem> goodsList,
                                 int themeResId) {
        super(context, themeResId);
        this.documentType = documentType;
        this.boxNo = boxNo;
        if (goodsList != null) {
            this.goodsList.addAll(goodsList);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_box_whole_storage);
        // Binding must follow setContentView, because the views are looked up in the dialog's
        // window.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The duplicate and order-goods flags must be computed before the title and confirm button are
     * set, because both read them. The checks run only in add mode; other modes load only the
     * order's goods, for the row tags.
     */
    private void initView() {
        if (isAddMode()) {
            hasDuplicateBox = isBoxAlreadyAdded();
            initOrderGoodsChecker();
        } else if (isZxOrderDocumentType()) {
            allowExtraOrderGoods = isAllowExtraOrderGoods();
            loadOrderGoodsIdSet();
        }
        tvTitle.setText(getDialogTitleText());
        tvBoxNo.setText(boxNo);
        // Shows the number of goods kinds alongside the summed quantity from getGoodsTotalCount.
        tvGoodsSummary.setText(mContext.getString(R.string.box_goods_kind_count_with_total,
                goodsList.size(), getGoodsTotalCount()));

        recyclerGoods.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerGoods.setNestedScrollingEnabled(false);
        goodsAdapter = new BoxGoodsAdapter(mContext);
        // The provider is set before setNewInstance so that the first bind of each row already
        // gets its tag.
        goodsAdapter.setGoodsStatusProvider(this::buildGoodsStatus);
        recyclerGoods.setAdapter(goodsAdapter);
        goodsAdapter.setNewInstance(new ArrayList<>(goodsList));
        updateConfirmButtonState();
    }

    private String getTitleText() {
        if (documentType == 2 || documentType == 9 || documentType == 10) {
            return mContext.getString(R.string.box_whole_outbound_title);
        }
        return mContext.getString(R.string.box_whole_inbound_title);
    }

    /**
     * A non-blank custom title wins. Cancel and preview show the plain inbound or outbound title.
     * In add mode a box-state problem comes first, then a duplicate box, then extra goods on types
     * 8, 9 and 10.
     */
    private String getDialogTitleText() {
        if (titleText != null && !titleText.trim().equals("")) {
            return titleText;
        }
        if (isCancelMode()) {
            return getTitleText();
        }
        if (isPreviewMode()) {
            return getTitleText();
        }
        String stateTitle = getBoxStateInvalidTitle();
        if (!TextUtils.isEmpty(stateTitle)) {
            return stateTitle;
        }
        if (hasDuplicateBox) {
            return mContext.getString(R.string.box_whole_already_added_title);
        }
        // Example: type 9 has one item outside the order and its setting is off, so
        // hasForbiddenExtraGoods is true and the outbound forbidden title is shown.
        if (isZxOrderDocumentType() && hasExtraOrderGoods) {
            if (hasForbiddenExtraGoods) {
                return isOutboundType()
                        ? mContext.getString(R.string.box_whole_outbound_title_extra_order_forbidden)
                        : mContext.getString(R.string.box_whole_inbound_title_extra_order_forbidden);
            }
            return isOutboundType()
                    ? mContext.getString(R.string.box_whole_outbound_title_extra_order_allowed)
                    : mContext.getString(R.string.box_whole_inbound_title_extra_order_allowed);
        }
        return getTitleText();
    }

    /**
     * Sums each item's msl as an integer, skipping values that fail to parse, including null. For
     * example, "3", "x" and "2" give 5.
     */
    private int getGoodsTotalCount() {
        int totalCount = 0;
        for (HpListItem item : goodsList) {
            try {
                totalCount += Integer.parseInt(item.getMsl());
            } catch (Exception ignored) {
            }
        }
        return totalCount;
    }

    private void initOrderGoodsChecker() {
        if (!isAddMode()) {
            return;
        }
        if (!isZxOrderDocumentType()) {
            return;
        }
        allowExtraOrderGoods = isAllowExtraOrderGoods();
        loadOrderGoodsIdSet();
        hasExtraOrderGoods = false;
        hasForbiddenExtraGoods = false;
        // Null items are skipped, and any other item outside the order marks the box as having
        // extra goods. When extras are forbidden, the loop stops at the first one, because that
        // alone hides confirm and picks the forbidden title.
        for (HpListItem item : goodsList) {
            if (item == null) {
                continue;
            }
            boolean isOrderGoods = isOrderGoods(item);
            if (isOrderGoods) {
                continue;
            }
            hasExtraOrderGoods = true;
            if (!allowExtraOrderGoods) {
                hasForbiddenExtraGoods = true;
                break;
            }
        }
    }

    /**
     * Cancel and preview always show an enabled confirm button. In add mode, any blocking
     * condition hides both the button and its spacer rather than disabling it.
     */
    private void updateConfirmButtonState() {
        if (isCancelMode() || isPreviewMode()) {
            btnConfirm.setVisibility(View.VISIBLE);
            spaceConfirm.setVisibility(View.VISIBLE);
            btnConfirm.setEnabled(true);
            btnConfirm.setAlpha(1.0f);
            return;
        }

        boolean hasInvalidState = !TextUtils.isEmpty(getBoxStateInvalidTitle());
        boolean disableConfirm = hasInvalidState || hasDuplicateBox || hasForbiddenExtraGoods;
        if (disableConfirm) {
            btnConfirm.setVisibility(View.GONE);
            spaceConfirm.setVisibility(View.GONE);
            return;
        }

        btnConfirm.setVisibility(View.VISIBLE);
        spaceConfirm.setVisibility(View.VISIBLE);
        btnConfirm.setEnabled(true);
        btnConfirm.setAlpha(1.0f);
    }

    private void loadOrderGoodsIdSet() {
        // Cleared first so that a second load never keeps ids from an earlier document.
        orderGoodsIdSet.clear();
        String mid = resolveDocumentId();
        if (TextUtils.isEmpty(mid)) {
            return;
        }
        DataBaseMethod dbMethod = new DataBaseMethod(mContext);
        String tableName = "tb_documents_details_cache";
        String[] fields = {"hpid", "detailId", "dataJson"};
        String whereAnd = " where mid='" + mid + "'";
        List<Map<String, Object>> list = dbMethod.select_tb(fields, whereAnd, tableName);
        if (list == null || list.isEmpty()) {
            return;
        }
        for (Map<String, Object> map : list) {
            // Only rows with a positive detailId and a positive hpid contribute; missing values
            // read as 0 and are skipped.
            int detailId = DataValueHelper.getDataValueInt(map.get("detailId"), 0);
            if (detailId <= 0) {
                continue;
            }
            int hpid = DataValueHelper.getDataValueInt(map.get("hpid"), 0);
            if (hpid > 0) {
                orderGoodsIdSet.add(hpid);
            }
        }
    }

    /**
     * Returns null, meaning no tag, for types other than 8, 9 and 10, for null items and for goods
     * in the order. Any other item gets an allowed or forbidden tag, depending on the setting.
     */
    private BoxGoodsAdapter.GoodsStatus buildGoodsStatus(HpListItem item) {
        if (!isZxOrderDocumentType() || item == null) {
            return null;
        }
        if (isOrderGoods(item)) {
            return null;
        }
        if (allowExtraOrderGoods) {
            return new BoxGoodsAdapter.GoodsStatus(
                    mContext.getString(R.string.box_goods_status_extra_order_allowed),
                    R.drawable.shape_rectanglewithcorners_blue_f1f7fe_stroke_blue_daebff,
                    R.color.ck_color_text
            );
        }
        return new BoxGoodsAdapter.GoodsStatus(
                mContext.getString(R.string.box_goods_status_extra_order_forbidden),
                R.drawable.shape_rectanglewithcorners_ffece4,
                R.color.rk_color_text
        );
    }

    private boolean isOrderGoods(HpListItem item) {
        if (item == null) {
            return false;
        }
        // An id of 0 or below never matches, so such items always count as extra.
        if (item.getId() <= 0) {
            return false;
        }
        if (!orderGoodsIdSet.contains(item.getId())) {
            return false;
        }
        return true;
    }

    private boolean isZxOrderDocumentType() {
        return documentType == 8 || documentType == 9 || documentType == 10;
    }

    private boolean isAddMode() {
        return operationMode == MODE_ADD;
    }

    private boolean isCancelMode() {
        return operationMode == MODE_CANCEL;
    }

    private boolean isPreviewMode() {
        return operationMode == MODE_PREVIEW;
    }

    /**
     * Parses the boxList JSON of each cached detail row of the document and returns true at the
     * first entry whose boxingcode equals boxNo. Rows that fail to parse are skipped. It returns
     * false when either the document id or the box number is empty.
     */
    private boolean isBoxAlreadyAdded() {
        String mid = resolveDocumentId();
        if (TextUtils.isEmpty(mid) || TextUtils.isEmpty(boxNo)) {
            return false;
        }

        DataBaseMethod dbMethod = new DataBaseMethod(mContext);
        String tableName = "tb_documents_details_cache";
        String[] fields = {"boxList"};
        String whereAnd = " where mid='" + mid + "' and boxList is not null and boxList!=''";
        List<Map<String, Object>> list = dbMethod.select_tb(fields, whereAnd, tableName);
        if (list == null || list.isEmpty()) {
            return false;
        }

        for (Map<String, Object> rowMap : list) {
            String boxListJson = DataValueHelper.getDataValue(rowMap.get("boxList"), "");
            if (TextUtils.isEmpty(boxListJson)) {
                continue;
            }
            try {
                List<HpListItem> boxItems = gson.fromJson(boxListJson, new TypeToken<List<HpListItem>>() {
                }.getType());
                if (boxItems == null || boxItems.isEmpty()) {
                    continue;
                }
                for (HpListItem item : boxItems) {
                    if (item == null) {
                        continue;
                    }
                    String existBoxNo = DataValueHelper.getDataValue(item.getBoxingcode(), "");
                    if (TextUtils.equals(boxNo, existBoxNo)) {
                        return true;
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    private boolean isOutboundType() {
        return documentType == 2 || documentType == 9 || documentType == 10;
    }

    private boolean isInboundType() {
        return documentType == 1 || documentType == 8;
    }

    /**
     * An empty result means the box state raises no objection. An empty box blocks every type.
     * Inbound passes only with NOT_IN_STOCK, so any other status, including the default 0, yields
     * the already-in-stock title. Outbound is blocked by NOT_IN_STOCK. IN_STOCK blocks only when a
     * warehouse is selected and differs from the box's: box in 5, selected 7 gives the
     * other-warehouse title, while selected -1 passes.
     */
    private String getBoxStateInvalidTitle() {
        if (boxingStatus == BOXING_STATUS_EMPTY) {
            return mContext.getString(R.string.box_whole_empty_title);
        }
        if (isInboundType()) {
            if (boxingStatus == BOXING_STATUS_NOT_IN_STOCK) {
                return "";
            }
            return mContext.getString(R.string.box_whole_inbound_already_in_stock_title);
        }
        if (isOutboundType()) {
            if (boxingStatus == BOXING_STATUS_NOT_IN_STOCK) {
                return mContext.getString(R.string.box_whole_outbound_not_in_stock_title);
            }
            if (boxingStatus == BOXING_STATUS_IN_STOCK && selectedCkId > 0 && boxingCkId != selectedCkId) {
                return mContext.getString(R.string.box_whole_outbound_other_ck_title);
            }
        }
        return "";
    }

    /**
     * Each of types 8, 9 and 10 reads its own setting, which defaults to false, so extra goods are
     * forbidden unless enabled.
     */
    private boolean isAllowExtraOrderGoods() {
        if (documentType == 8) {
            return ConfigUtils.getInstance().getDataBoolean(Constant.IsStartPurchaseExcuteExtraSeelctHp, false);
        }
        if (documentType == 9) {
            return ConfigUtils.getInstance().getDataBoolean(Constant.IsStartSaleExcuteExtraSeelctHp, false);
        }
        if (documentType == 10) {
            return ConfigUtils.getInstance().getDataBoolean(Constant.IsStartLyExcuteExtraSeelctHp, false);
        }
        return true;
    }

    /**
     * The hosting context must implement the accessor. Otherwise the id is empty, the duplicate
     * check returns false and the order-goods set stays empty.
     */
    private String resolveDocumentId() {
        if (mContext instanceof BoxWholeStorageOrderAccessor) {
            return ((BoxWholeStorageOrderAccessor) mContext).getBoxWholeStorageDocumentId();
        }
        return "";
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_confirm) {
            // In add mode the box state and forbidden extras are checked again before the listener
            // is called.
            if (isAddMode() && (!TextUtils.isEmpty(getBoxStateInvalidTitle()) || hasForbiddenExtraGoods)) {
                return;
            }
            // When a listener is set, the dialog stays open and closing it is left to the
            // listener; it only closes itself when no listener is set.
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(this, boxNo, new ArrayList<>(goodsList));
            } else {
                dismiss();
            }
        }
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * tvTitle is null until onCreate binds the views. Before that, this and the other setters only
     * store their values, and initView applies them.
     */
    public void setTitleText(String titleText) {
        this.titleText = titleText;
        if (tvTitle != null) {
            tvTitle.setText(getDialogTitleText());
        }
    }

    public void setBoxingStateInfo(int boxingStatus, int boxingCkId) {
        this.boxingStatus = boxingStatus;
        this.boxingCkId = boxingCkId;
        if (tvTitle != null) {
            tvTitle.setText(getDialogTitleText());
            updateConfirmButtonState();
        }
    }

    public void setSelectedCkId(int selectedCkId) {
        this.selectedCkId = selectedCkId;
        if (tvTitle != null) {
            tvTitle.setText(getDialogTitleText());
            updateConfirmButtonState();
        }
    }

    /**
     * The add-mode flags computed earlier are kept but ignored by the title and the button in
     * cancel or preview mode.
     */
    public void setOperationModeCancel() {
        operationMode = MODE_CANCEL;
        if (tvTitle != null) {
            tvTitle.setText(getDialogTitleText());
            updateConfirmButtonState();
        }
    }

    public void setOperationModePreview() {
        operationMode = MODE_PREVIEW;
        if (tvTitle != null) {
            tvTitle.setText(getDialogTitleText());
            updateConfirmButtonState();
        }
    }

    /**
     * Receives the dialog itself, so the handler can dismiss it after acting on the box.
     */
    public interface OnConfirmListener {
        void onConfirm(BoxWholeStorageDialog dialog, String boxNo, List<HpListItem> goodsList);
    }

    /**
     * Supplies the document id that is used as mid in both cache queries.
     */
    public interface BoxWholeStorageOrderAccessor {
        String getBoxWholeStorageDocumentId();
    }
}
