/*
 * Shows one storage box fetched from the server by the box code passed in the launching intent: a
 * status badge, the note, configurable custom fields, the goods in the box and its operation
 * records. A user with the box-update right can open a dialog to edit the custom fields and note.
 * Saving posts them and then reloads the detail. boxingJsonObject is the shared state: it is set
 * by the detail response, read when the dialog is filled, and written by saveBoxInfo. fieldItems
 * decides which custom fields appear on the page and in the dialog. editFieldItems links each
 * visible dialog row to its input view so saveBoxInfo can read it.
 */
package com.drareno.cangkuonline.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.BoxGoodsAdapter;
import com.drareno.cangkuonline.adapter.BoxOperationRecordAdapter;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.entity.BoxOperationRecordItem;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.utils.ScreenUtils;
import com.drareno.cangkuonline.webservice.OkhttpManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 程序包：com.drareno.cangkuonline.activity
 * 类名称：BoxDetailsActivity
 */
public class BoxDetailsActivity extends BaseActivity {

    /**
     * initData reads this extra. When the resulting code is empty, no detail request is made.
     */
    public static final String EXTRA_BOX_NO = "boxNo";

    /**
     * These type tags choose how getFieldDisplayValue formats a value and which dialog binder
     * handles the field.
     */
    private static final String TYPE_TEXT = "text";
    private static final String TYPE_NUMBER = "number";
    private static final String TYPE_DATE = "date";

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bt_modify)
    Button btModify;

    @BindView(R.id.layout_box_no)
    LinearLayout layoutBoxNo;
    @BindView(R.id.tv_box_status)
    TextView tvBoxStatus;
    @BindView(R.id.tv_goods_kind_count)
    TextView tvGoodsKindCount;
    @BindView(R.id.recycler_goods)
    RecyclerView recyclerGoods;
    @BindView(R.id.recycler_records)
    RecyclerView recyclerRecords;
    @BindView(R.id.layout_custom_fields)
    LinearLayout layoutCustomFields;
    @BindView(R.id.layout_note)
    LinearLayout layoutNote;

    /**
     * These value views sit inside included name/value rows and are looked up in initView rather
     * than bound by ButterKnife.
     */
    private TextView tvBoxNo;
    private TextView tvNote;
    private BoxGoodsAdapter goodsAdapter;
    private BoxOperationRecordAdapter recordAdapter;
    /**
     * Both lists are cleared and refilled in place on every load and handed back to their
     * adapters, so each adapter always holds the same list object.
     */
    private final ArrayList<HpListItem> goodsList = new ArrayList<>();
    private final ArrayList<BoxOperationRecordItem> recordList = new ArrayList<>();

    /**
     * Holds one entry per custom field: key, type and the display name from the box custom config.
     * It is filled once in initFieldConfig, before initData, because renderCustomFields and
     * findFieldName iterate it.
     */
    private final ArrayList<BoxFieldItem> fieldItems = new ArrayList<>();
    /**
     * Rebuilt each time the edit dialog's content is set up, and holds only the fields visible in
     * that dialog. Each entry carries its input view for saveBoxInfo to read.
     */
    private final ArrayList<BoxFieldItem> editFieldItems = new ArrayList<>();

    /**
     * Kept so the detail can be reloaded with the same code after a successful save.
     */
    private String boxCode = "";
    /**
     * Stays null until a detail response succeeds, and while it is null showEditDialog does
     * nothing.
     */
    private JSONObject boxingJsonObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colorId = R.color.colorPrimary;
        setContentView(R.layout.activity_box_details);
        ButterKnife.bind(this);
        // Order matters here: initView creates tvBoxNo and the adapters, and initFieldConfig fills
        // fieldItems, before initData uses both.
        initView();
        initFieldConfig();
        initData();
        //修改权限校验
        if (!RightsHelper.isHaveRight(RightsHelper.boxing_update)) {
            // The edit dialog is reachable only through this button, so hiding it removes editing
            // for users without the update right.
            btModify.setVisibility(View.GONE);
        }
    }

    private void initView() {
        title.setText(R.string.box_details_title);
        ((TextView) layoutBoxNo.findViewById(R.id.tv_name)).setText(R.string.box_no);
        tvBoxNo = layoutBoxNo.findViewById(R.id.tv_value);
        tvBoxNo.setTextColor(getResources().getColor(R.color.text_black));
        tvBoxNo.setTextSize(16);
        tvBoxNo.getPaint().setFakeBoldText(true);
        ((TextView) layoutNote.findViewById(R.id.tv_name)).setText(R.string.bz);
        tvNote = layoutNote.findViewById(R.id.tv_value);

        // With its own vertical scrolling and nested scrolling turned off, this list does not
        // scroll on its own. The records list below is set up the same way.
        recyclerGoods.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerGoods.setNestedScrollingEnabled(false);
        recyclerGoods.setFocusable(false);
        goodsAdapter = new BoxGoodsAdapter(this);
        recyclerGoods.setAdapter(goodsAdapter);

        recyclerRecords.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerRecords.setNestedScrollingEnabled(false);
        recyclerRecords.setFocusable(false);
        recordAdapter = new BoxOperationRecordAdapter();
        recyclerRecords.setAdapter(recordAdapter);
    }

    /**
     * Every field gets its display name from the box custom config, looked up by the default
     * resource string. Every entry here is created with required set to false.
     */
    private void initFieldConfig() {
        fieldItems.clear();
        fieldItems.add(new BoxFieldItem("res1", TYPE_TEXT, getBoxCustomName(R.string.res_text1), false));
        fieldItems.add(new BoxFieldItem("res2", TYPE_TEXT, getBoxCustomName(R.string.res_text2), false));
        fieldItems.add(new BoxFieldItem("res3", TYPE_TEXT, getBoxCustomName(R.string.res_text3), false));
        fieldItems.add(new BoxFieldItem("res4", TYPE_TEXT, getBoxCustomName(R.string.res_text4), false));
        fieldItems.add(new BoxFieldItem("res5", TYPE_TEXT, getBoxCustomName(R.string.res_text5), false));
        fieldItems.add(new BoxFieldItem("res6", TYPE_TEXT, getBoxCustomName(R.string.res_text6), false));
        fieldItems.add(new BoxFieldItem("res7", TYPE_TEXT, getBoxCustomName(R.string.res_text7), false));
        fieldItems.add(new BoxFieldItem("res8", TYPE_TEXT, getBoxCustomName(R.string.res_text8), false));
        fieldItems.add(new BoxFieldItem("resf1", TYPE_NUMBER, getBoxCustomName(R.string.res_num1), false));
        fieldItems.add(new BoxFieldItem("resf2", TYPE_NUMBER, getBoxCustomName(R.string.res_num2), false));
        fieldItems.add(new BoxFieldItem("rsd1", TYPE_DATE, getBoxCustomName(R.string.res_date1), false));
        fieldItems.add(new BoxFieldItem("rsd2", TYPE_DATE, getBoxCustomName(R.string.res_date2), false));
    }

    /**
     * Each call fetches and parses the box custom config again, so initFieldConfig does this
     * twelve times. The default string for resId is used as the lookup key.
     */
    private String getBoxCustomName(int resId) {
        java.util.List<com.drareno.cangkuonline.entity.CustomItem> customJson = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_BOX));
        return CustomConfigUtils.getCustomValue(customJson, getString(resId));
    }

    private void initData() {
        boxCode = DataValueHelper.getDataValue(getIntent().getStringExtra(EXTRA_BOX_NO), "");
        tvBoxNo.setText(valueOrPlaceholder(boxCode));
        // Lists and custom rows are reset before any request, so a missing code or a failed first
        // load leaves an empty page rather than stale content.
        goodsList.clear();
        recordList.clear();
        goodsAdapter.setNewInstance(goodsList);
        recordAdapter.setNewInstance(recordList);
        layoutCustomFields.removeAllViews();
        // When there is no code, counts show 0 and 0. Renamed custom fields still appear, because
        // renderCustomFields(null) gives each of them an empty value.
        if (TextUtils.isEmpty(boxCode)) {
            tvGoodsKindCount.setText(getString(R.string.box_goods_kind_count_with_total, 0, 0));
            renderCustomFields(null);
            return;
        }
        loadData(boxCode);
    }

    /**
     * Sends a GET to api/boxing/detail with the boxcode parameter. Every callback hides the
     * loading indicator first. The failure paths reset the counts and custom fields but leave
     * goodsList and recordList as they were.
     */
    private void loadData(String boxNo) {
        showLoading();
        String url = UrlHelper.getWebUrl() + "api/boxing/detail";
        OkhttpManager.getAsyn(BoxDetailsActivity.this, url, new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                hideLoading();
                tips("服务器异常-" + code);
                tvGoodsKindCount.setText(getString(R.string.box_goods_kind_count_with_total, 0, 0));
                renderCustomFields(null);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", e.getMessage());
                tips("服务器异常:" + e.getMessage());
                tvGoodsKindCount.setText(getString(R.string.box_goods_kind_count_with_total, 0, 0));
                renderCustomFields(null);
            }

            @Override
            public void onResponse(String response) {
                hideLoading();
                Log.v("rusult_Success-------:", response);
                try {
                    JSONObject jb = new JSONObject(response);
                    // A true status requires resData with boxing, hpDetails and records. A missing
                    // key throws and shows the parse tip. Because the boxing header is applied
                    // first, it can already be updated when a later array is missing.
                    if (jb.getBoolean("status")) {
                        JSONObject resData = jb.getJSONObject("resData");
                        boxingJsonObject = resData.getJSONObject("boxing");
                        setBoxingData(boxingJsonObject);
                        setHpDetails(resData.getJSONArray("hpDetails"));
                        setRecordDetails(resData.getJSONArray("records"));
                    } else {
                        // Prefers errorMsg, then msg, and falls back to an empty string because
                        // optString defaults to "".
                        tips(jb.optString("errorMsg", jb.optString("msg")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("boxcode", boxNo));
    }

    /**
     * Called both from the detail response and after a successful save, so the header can be
     * redrawn from the locally edited object.
     */
    private void setBoxingData(JSONObject boxingObj) {
        tvBoxNo.setText(valueOrPlaceholder(boxingObj.optString("boxcode")));
        tvNote.setText(valueOrPlaceholder(boxingObj.optString("note")));
        setBoxStatus(boxingObj.optInt("status", 0));
        renderCustomFields(boxingObj);
        // Missing counts become 0. optInt truncates a fractional total, so 12.5 is shown as 12.
        int goodsKindCount = boxingObj.optInt("hpTypeCount", 0);
        int totalMsl = DataValueHelper.getDataValueInt(boxingObj.optInt("hpTotalMsl", 0), 0);
        tvGoodsKindCount.setText(getString(R.string.box_goods_kind_count_with_total, goodsKindCount, totalMsl));
    }

    /**
     * Status codes 1, 2 and 3 each select a label, text colour and background. Any other value
     * hides the badge and returns early. The final setVisibility is needed because an earlier call
     * may have hidden the badge.
     */
    private void setBoxStatus(int status) {
        if (status == 1) {
            tvBoxStatus.setText(R.string.box_status_empty);
            tvBoxStatus.setTextColor(getResources().getColor(R.color.ziti666666));
            tvBoxStatus.setBackgroundResource(R.drawable.shape_box_status_empty);
        } else if (status == 2) {
            tvBoxStatus.setText(R.string.box_status_in_stock);
            tvBoxStatus.setTextColor(getResources().getColor(R.color.green_dark));
            tvBoxStatus.setBackgroundResource(R.drawable.shape_box_status_in_stock);
        } else if (status == 3) {
            tvBoxStatus.setText(R.string.box_status_not_in_stock);
            tvBoxStatus.setTextColor(getResources().getColor(R.color.orangeDark));
            tvBoxStatus.setBackgroundResource(R.drawable.shape_box_status_not_in_stock);
        } else {
            tvBoxStatus.setVisibility(View.GONE);
            return;
        }
        tvBoxStatus.setVisibility(View.VISIBLE);
    }

    private void renderCustomFields(JSONObject boxingObj) {
        // Clearing first keeps rows from piling up, since this runs on every load, on failures and
        // after saves.
        layoutCustomFields.removeAllViews();
        for (BoxFieldItem item : fieldItems) {
            // only fields renamed in the custom config are shown
            if (getDefaultFieldName(item.fieldKey).equals(item.fieldName)) {
                continue;
            }
            // With a null boxingObj every value is "", so the rows show only their names.
            String value = getFieldDisplayValue(boxingObj, item.fieldKey, item.fieldType);
            View itemView = getLayoutInflater().inflate(R.layout.item_box_basic_field, layoutCustomFields, false);
            TextView tvName = itemView.findViewById(R.id.tv_name);
            TextView tvValue = itemView.findViewById(R.id.tv_value);
            tvName.setText(item.fieldName);
            tvValue.setText(valueOrPlaceholder(value));
            layoutCustomFields.addView(itemView);
        }
    }

    /**
     * Mirrors the keys built in initFieldConfig. An unknown key returns "", so adding a field
     * means updating this method, initFieldConfig and the dialog binders together.
     */
    private String getDefaultFieldName(String fieldKey) {
        if ("res1".equals(fieldKey)) {
            return getString(R.string.res_text1);
        } else if ("res2".equals(fieldKey)) {
            return getString(R.string.res_text2);
        } else if ("res3".equals(fieldKey)) {
            return getString(R.string.res_text3);
        } else if ("res4".equals(fieldKey)) {
            return getString(R.string.res_text4);
        } else if ("res5".equals(fieldKey)) {
            return getString(R.string.res_text5);
        } else if ("res6".equals(fieldKey)) {
            return getString(R.string.res_text6);
        } else if ("res7".equals(fieldKey)) {
            return getString(R.string.res_text7);
        } else if ("res8".equals(fieldKey)) {
            return getString(R.string.res_text8);
        } else if ("resf1".equals(fieldKey)) {
            return getString(R.string.res_num1);
        } else if ("resf2".equals(fieldKey)) {
            return getString(R.string.res_num2);
        } else if ("rsd1".equals(fieldKey)) {
            return getString(R.string.res_date1);
        } else if ("rsd2".equals(fieldKey)) {
            return getString(R.string.res_date2);
        }
        return "";
    }

    /**
     * A missing key reads as "" through optString before any formatting. Number fields go through
     * DecimalsHelper and date fields through DataValueHelper's date handling, while text fields
     * are returned as they are.
     */
    private String getFieldDisplayValue(JSONObject boxingObj, String fieldKey, String fieldType) {
        if (boxingObj == null) {
            return "";
        }
        if (TYPE_NUMBER.equals(fieldType)) {
            return DecimalsHelper.subZeroAndDot(boxingObj.optString(fieldKey));
        }
        if (TYPE_DATE.equals(fieldType)) {
            return DataValueHelper.getDataValueDate(boxingObj.optString(fieldKey), "");
        }
        return boxingObj.optString(fieldKey);
    }

    private void setHpDetails(JSONArray hpDetails) {
        goodsList.clear();
        // Entries that are not JSON objects are skipped rather than failing the whole list.
        for (int i = 0; i < hpDetails.length(); i++) {
            JSONObject item = hpDetails.optJSONObject(i);
            if (item == null) {
                continue;
            }
            HpListItem hpListItem = new HpListItem();
            hpListItem.setId(item.optInt("id"));
            hpListItem.setHPBM(item.optString("hpbm"));
            hpListItem.setHPMC(item.optString("hpmc"));
            hpListItem.setGGXH(item.optString("ggxh"));
            hpListItem.setJLDW(item.optString("jldw"));
            hpListItem.setSccs(item.optString("sccs"));
            hpListItem.setCompressImageURL(item.optString("imageUrl"));
            // A missing msl becomes 0.0. String.valueOf turns a quantity of 3 into "3.0" before
            // subZeroAndDot receives it.
            hpListItem.setMsl(DecimalsHelper.subZeroAndDot(String.valueOf(item.optDouble("msl", 0d))));
            goodsList.add(hpListItem);
        }
        // The same list object is assigned again and a full refresh is requested, since its
        // contents were replaced in place.
        goodsAdapter.setNewInstance(goodsList);
        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * Fills recordList with each record's description, formatted time and operator. The key
     * spellings are read exactly as the server sends them.
     */
    private void setRecordDetails(JSONArray records) {
        recordList.clear();
        for (int i = 0; i < records.length(); i++) {
            JSONObject item = records.optJSONObject(i);
            if (item == null) {
                continue;
            }
            BoxOperationRecordItem recordItem = new BoxOperationRecordItem();
            recordItem.setAction(item.optString("description"));
            recordItem.setTime(formatDateTime(item.optString("opratetime")));
            recordItem.setOperator(item.optString("oprater"));
            recordList.add(recordItem);
        }
        recordAdapter.setNewInstance(recordList);
        recordAdapter.notifyDataSetChanged();
    }

    /**
     * Example: a value shaped like yyyy-MM-ddTHH:mm:ss.SSSZ becomes yyyy-MM-dd HH:mm:ss. The cut
     * at the dot removes both the fraction and the Z. The separate Z check covers values that have
     * no fraction. A dot at index 0 is not cut, and every T in the value is replaced.
     */
    private String formatDateTime(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        String formatValue = value.replace("T", " ");
        int zIndex = formatValue.indexOf(".");
        if (zIndex > 0) {
            formatValue = formatValue.substring(0, zIndex);
        }
        if (formatValue.endsWith("Z")) {
            formatValue = formatValue.substring(0, formatValue.length() - 1);
        }
        return formatValue;
    }

    /**
     * Every value shown on the page goes through this one method, so its fallback text can be
     * changed in one place.
     */
    private String valueOrPlaceholder(String value) {
        return DataValueHelper.getDataValue(value, "");
    }

    /**
     * The dialog needs the loaded boxing object to prefill values, so it cannot open before a
     * successful detail response.
     */
    private void showEditDialog() {
        if (boxingJsonObject == null) {
            return;
        }
        CommonDialog dialog = new CommonDialog(this, R.layout.dialog_box_edit, R.style.yuanjiao_activity);
        dialog.setDialogContentListener((contentView, dialog1, showDelete) -> {
            // Clearing first keeps rows from an earlier opening of the dialog out of the next
            // save.
            editFieldItems.clear();
            bindEditField(contentView, R.id.layout_edit_res1, R.id.tv_name_res1, R.id.ed_res1, "res1", TYPE_TEXT);
            bindEditField(contentView, R.id.layout_edit_res2, R.id.tv_name_res2, R.id.ed_res2, "res2", TYPE_TEXT);
            bindEditField(contentView, R.id.layout_edit_res3, R.id.tv_name_res3, R.id.ed_res3, "res3", TYPE_TEXT);
            bindEditField(contentView, R.id.layout_edit_res4, R.id.tv_name_res4, R.id.ed_res4, "res4", TYPE_TEXT);
            bindEditField(contentView, R.id.layout_edit_res5, R.id.tv_name_res5, R.id.ed_res5, "res5", TYPE_TEXT);
            bindEditField(contentView, R.id.layout_edit_res6, R.id.tv_name_res6, R.id.ed_res6, "res6", TYPE_TEXT);
            bindEditField(contentView, R.id.layout_edit_res7, R.id.tv_name_res7, R.id.ed_res7, "res7", TYPE_TEXT);
            bindEditField(contentView, R.id.layout_edit_res8, R.id.tv_name_res8, R.id.ed_res8, "res8", TYPE_TEXT);
            bindEditField(contentView, R.id.layout_edit_resf1, R.id.tv_name_resf1, R.id.ed_resf1, "resf1", TYPE_NUMBER);
            bindEditField(contentView, R.id.layout_edit_resf2, R.id.tv_name_resf2, R.id.ed_resf2, "resf2", TYPE_NUMBER);
            bindEditDateField(contentView, R.id.layout_edit_rsd1, R.id.tv_name_rsd1, R.id.tv_rsd1, "rsd1");
            bindEditDateField(contentView, R.id.layout_edit_rsd2, R.id.tv_name_rsd2, R.id.tv_rsd2, "rsd2");

            EditText edNote = contentView.findViewById(R.id.ed_note);
            // The note is prefilled from the cached object, which already holds any edits from
            // earlier successful saves.
            edNote.setText(DataValueHelper.getDataValue(boxingJsonObject.optString("note"), ""));

            Button btnCancel = contentView.findViewById(R.id.btn_cancel);
            Button btnOk = contentView.findViewById(R.id.btn_ok);
            btnCancel.setOnClickListener(view -> dialog1.dismiss());
            // The trimmed note is passed on, and the dialog stays open unless saveBoxInfo gets a
            // successful response.
            btnOk.setOnClickListener(view -> saveBoxInfo(dialog1, edNote.getText().toString().trim()));
        });
        dialog.setCanceledOnTouchOutside(true);
        dialogWindow(dialog);
        dialog.show();
        // The height is applied after show. Example: on a 2000 px tall screen the dialog becomes
        // 1700 px, and the int cast truncates any fraction.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = (int) (ScreenUtils.getScreenHeight(BoxDetailsActivity.this) * 0.85f);
            window.setAttributes(lp);
        }
    }

    /**
     * Uses the same rule as renderCustomFields: only renamed fields are shown. Hidden fields
     * return before being added to editFieldItems, so saveBoxInfo never sends them. Number values
     * are prefilled in their display form.
     */
    private void bindEditField(View contentView, int layoutId, int tvNameId, int edValueId,
                               String fieldKey, String fieldType) {
        LinearLayout layoutField = contentView.findViewById(layoutId);
        TextView tvName = contentView.findViewById(tvNameId);
        EditText edValue = contentView.findViewById(edValueId);
        String fieldName = findFieldName(fieldKey);
        boolean visible = !TextUtils.equals(fieldName, getDefaultFieldName(fieldKey));
        layoutField.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) {
            return;
        }
        String value = getFieldDisplayValue(boxingJsonObject, fieldKey, fieldType);
        tvName.setText(fieldName);
        edValue.setText(DataValueHelper.getDataValue(value, ""));
        editFieldItems.add(new BoxFieldItem(fieldKey, fieldType, fieldName, false, edValue));
    }

    /**
     * Date fields use a tappable TextView instead of an EditText. It is stored as the row's
     * valueView, which is how saveBoxInfo's second loop finds it.
     */
    private void bindEditDateField(View contentView, int layoutId, int tvNameId, int tvValueId, String fieldKey) {
        LinearLayout layoutField = contentView.findViewById(layoutId);
        TextView tvName = contentView.findViewById(tvNameId);
        TextView tvValue = contentView.findViewById(tvValueId);
        String fieldName = findFieldName(fieldKey);
        boolean visible = !TextUtils.equals(fieldName, getDefaultFieldName(fieldKey));
        layoutField.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) {
            return;
        }
        String value = getFieldDisplayValue(boxingJsonObject, fieldKey, TYPE_DATE);
        tvName.setText(fieldName);
        tvValue.setText(DataValueHelper.getDataValue(value, ""));
        tvValue.setHint(R.string.choseDate_1);
        tvValue.setOnClickListener(view -> showDatePicker(tvValue));
        editFieldItems.add(new BoxFieldItem(fieldKey, TYPE_DATE, fieldName, false, tvValue));
    }

    /**
     * The picked date is written as yyyy-MM-dd into the tapped view. Passing targetView to show
     * makes it the view handed to onTimeSelect.
     */
    private void showDatePicker(TextView targetView) {
        new TimePickerBuilder(BoxDetailsActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                targetView.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
            }
        }).isDialog(true).build().show(targetView);
    }

    /**
     * Falls back to the default name, so a key missing from fieldItems compares as not renamed and
     * stays hidden.
     */
    private String findFieldName(String fieldKey) {
        for (BoxFieldItem item : fieldItems) {
            if (TextUtils.equals(item.fieldKey, fieldKey)) {
                return item.fieldName;
            }
        }
        return getDefaultFieldName(fieldKey);
    }

    private void saveBoxInfo(Dialog dialog, String note) {
        if (boxingJsonObject == null) {
            dialog.dismiss();
            return;
        }
        // Identity fields from the cached object are sent along with the edits, and putIfHasValue
        // leaves out any that are empty.
        JSONObject params = new JSONObject();
        try {
            putIfHasValue(params, "id", boxingJsonObject.opt("id"));
            putIfHasValue(params, "boxcode", boxingJsonObject.optString("boxcode"));
            putIfHasValue(params, "status", boxingJsonObject.opt("status"));
            putIfHasValue(params, "ckid", boxingJsonObject.opt("ckid"));
            putIfHasValue(params, "ckmc", boxingJsonObject.optString("ckmc"));
            // EditText extends TextView, so this loop takes the EditText rows and the next loop
            // must exclude them. Otherwise those fields would be handled twice.
            for (BoxFieldItem item : editFieldItems) {
                if (!(item.valueView instanceof EditText)) {
                    continue;
                }
                String value = ((EditText) item.valueView).getText().toString().trim();
                // Edits are written into the cached object as well as the request, so
                // setBoxingData can redraw the page as soon as the server confirms.
                boxingJsonObject.put(item.fieldKey, value);
                putIfHasValue(params, item.fieldKey, value);
            }
            for (BoxFieldItem item : editFieldItems) {
                if (!(item.valueView instanceof TextView) || item.valueView instanceof EditText) {
                    continue;
                }
                String value = ((TextView) item.valueView).getText().toString().trim();
                boxingJsonObject.put(item.fieldKey, value);
                putIfHasValue(params, item.fieldKey, value);
            }
            boxingJsonObject.put("note", note);
            putIfHasValue(params, "note", note);
        } catch (JSONException e) {
            e.printStackTrace();
            tips(R.string.tip_parsing_abnormality);
            return;
        }
        // The body is the params object sent as JSON to api/boxing/update.
        showLoading();
        String url = UrlHelper.getWebUrl() + "api/boxing/update";
        OkhttpManager.postAsynTypeJson(BoxDetailsActivity.this, url, new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                hideLoading();
                tips("服务器异常-" + code);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", e.getMessage());
                tips("服务器异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                hideLoading();
                Log.v("rusult_Success-------:", response);
                try {
                    JSONObject jb = new JSONObject(response);
                    // On success the page is redrawn from the edited object, the dialog is closed
                    // and the message is shown. The detail is then reloaded to pick up server-side
                    // values.
                    if (jb.getBoolean("status")) {
                        setBoxingData(boxingJsonObject);
                        dialog.dismiss();
                        tips(jb.optString("msg", getString(R.string.ok)));
                        loadData(boxCode);
                    } else {
                        tips(jb.optString("errorMsg", jb.optString("msg")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, params.toString());
    }

    /**
     * Null values and empty strings are skipped. Other objects are skipped when their text is
     * empty or "null", which covers JSONObject.NULL returned by opt for a JSON null. Example: an
     * id of 15 is put, while a missing id reads as null and is left out.
     */
    private void putIfHasValue(JSONObject jsonObject, String key, Object value) throws JSONException {
        if (value == null) {
            return;
        }
        if (value instanceof String) {
            if (!TextUtils.isEmpty((String) value)) {
                jsonObject.put(key, value);
            }
            return;
        }
        String stringValue = String.valueOf(value);
        if (!TextUtils.isEmpty(stringValue) && !"null".equalsIgnoreCase(stringValue)) {
            jsonObject.put(key, value);
        }
    }

    /**
     * ButterKnife routes both the back view and the modify button to this one handler.
     */
    @OnClick({R.id.back, R.id.bt_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_modify:
                showEditDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Serves two roles. Config entries built in initFieldConfig have no valueView, while dialog
     * rows built by the bind methods carry their input view. Every construction here passes false
     * for required.
     */
    private static class BoxFieldItem {
        String fieldKey;
        String fieldType;
        String fieldName;
        boolean required;
        View valueView;

        BoxFieldItem(String fieldKey, String fieldType, String fieldName, boolean required) {
            this.fieldKey = fieldKey;
            this.fieldType = fieldType;
            this.fieldName = fieldName;
            this.required = required;
        }

        BoxFieldItem(String fieldKey, String fieldType, String fieldName, boolean required, View valueView) {
            this.fieldKey = fieldKey;
            this.fieldType = fieldType;
            this.fieldName = fieldName;
            this.required = required;
            this.valueView = valueView;
        }
    }
}
