/*
 * Shows one order line's details in a dialog, and links out to print preview, the goods info page
 * and related requirement orders. The constructor only stores the line, the amount-visibility flag
 * and the project id. onCreate inflates the layout and binds the views with ButterKnife, then runs
 * setRes and initText, in that order. setRes labels and shows or hides the eight custom field rows
 * from the saved custom config, and initText fills in the values. Both methods and onClick read
 * the stored item, so it must not be null, and the views must be bound before either method runs.
 */
package com.drareno.cangkuonline.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.HpInfoSinglePageActivity;
import com.drareno.cangkuonline.activity.PrintPreviewActivity;
import com.drareno.cangkuonline.activity.PurchaseRequirementDetailsActivity;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.adapter.PurchaseOrderRelatedOrderListAdapter;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.entity.HistoryOrderDetailsItem;
import com.drareno.cangkuonline.entity.PurchaseOrderRelatedOrderItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderMovedDialog extends Dialog {

    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_dj)
    TextView tvDj;
    @BindView(R.id.tv_zj)
    TextView tvZj;
    @BindView(R.id.tv_hp_res1_value)
    TextView tvHpRes1Value;
    @BindView(R.id.tv_hp_res2_value)
    TextView tvHpRes2Value;
    @BindView(R.id.tv_hp_res3_value)
    TextView tvHpRes3Value;
    @BindView(R.id.tv_resf1)
    TextView tvResf1;
    @BindView(R.id.tv_name_resf1)
    TextView tvNameResf1;
    @BindView(R.id.tv_resf2)
    TextView tvResf2;
    @BindView(R.id.tv_name_resf2)
    TextView tvNameResf2;
    @BindView(R.id.bt_print)
    TextView btPrint;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.tv_bz)
    TextView tvBz;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.layout_project)
    LinearLayout layoutProject;
    @BindView(R.id.tv_hpmc)
    TextView tvHpmc;
    @BindView(R.id.layout_name)
    LinearLayout layoutName;
    @BindView(R.id.tv_hp_res1_name)
    TextView tvHpRes1Name;
    @BindView(R.id.layout_hp_res1)
    LinearLayout layoutHpRes1;
    @BindView(R.id.tv_hp_res2_name)
    TextView tvHpRes2Name;
    @BindView(R.id.layout_hp_res2)
    LinearLayout layoutHpRes2;
    @BindView(R.id.tv_hp_res3_name)
    TextView tvHpRes3Name;
    @BindView(R.id.layout_hp_res3)
    LinearLayout layoutHpRes3;
    @BindView(R.id.layout_resf1)
    LinearLayout layoutResf1;
    @BindView(R.id.layout_resf2)
    LinearLayout layoutResf2;
    @BindView(R.id.layout_related)
    LinearLayout layoutRelated;
    @BindView(R.id.relatedList)
    RecyclerView relatedList;
    /**
     * Context used for string resources, decimal precision lookups and starting every activity
     * this dialog opens.
     */
    private Context mContext;
    /**
     * The order line being shown; setRes, initText and onClick all read it, and its getDdirc()
     * value decides between the purchase and sale variants.
     */
    private HistoryOrderDetailsItem item;
    /**
     * Passed unchanged to DataValueHelper.getJeOrder for each price and total, so that helper
     * decides how the amounts are rendered.
     */
    private boolean isShowJe;
    @BindView(R.id.tv_zxsl)
    TextView tvZxsl;
    @BindView(R.id.tv_res1)
    TextView tvRes1;
    @BindView(R.id.tv_name_res1)
    TextView tvNameRes1;
    @BindView(R.id.layout_res1)
    LinearLayout layoutRes1;
    @BindView(R.id.tv_res2)
    TextView tvRes2;
    @BindView(R.id.tv_name_res2)
    TextView tvNameRes2;
    @BindView(R.id.layout_res2)
    LinearLayout layoutRes2;
    @BindView(R.id.tv_res3)
    TextView tvRes3;
    @BindView(R.id.tv_name_res3)
    TextView tvNameRes3;
    @BindView(R.id.layout_res3)
    LinearLayout layoutRes3;
    @BindView(R.id.tv_res4)
    TextView tvRes4;
    @BindView(R.id.tv_name_res4)
    TextView tvNameRes4;
    @BindView(R.id.layout_res4)
    LinearLayout layoutRes4;
    @BindView(R.id.tv_res5)
    TextView tvRes5;
    @BindView(R.id.tv_name_res5)
    TextView tvNameRes5;
    @BindView(R.id.layout_res5)
    LinearLayout layoutRes5;
    @BindView(R.id.tv_res6)
    TextView tvRes6;
    @BindView(R.id.tv_name_res6)
    TextView tvNameRes6;
    @BindView(R.id.layout_res6)
    LinearLayout layoutRes6;
    /**
     * When greater than zero, the project row stays hidden even if the line has a project name.
     */
    private int projectId;
    /**
     * Created only when the related-order JSON yields at least one entry; otherwise it stays null.
     */
    private PurchaseOrderRelatedOrderListAdapter adapter;
    @BindView(R.id.layout_cw)
    LinearLayout layoutCw;
    @BindView(R.id.tv_name_zxsl)
    TextView tvNameZxsl;
    @BindView(R.id.layout_tax)
    LinearLayout layoutTax;
    @BindView(R.id.tv_rate_tax)
    TextView tvRateTax;
    @BindView(R.id.tv_dj_tax)
    TextView tvDjTax;
    @BindView(R.id.tv_zj_tax)
    TextView tvZjTax;

    /**
     * Only stores its arguments; no view is touched here because the bound fields are not set
     * until onCreate calls ButterKnife.bind.
     */
    public OrderMovedDialog(Context context, boolean isShowJe, int mprojectId, HistoryOrderDetailsItem item, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        this.item = item;
        this.isShowJe = isShowJe;
        this.projectId = mprojectId;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_moved);
        // Binding must come first, because setRes and initText write to the bound view fields and
        // would hit null references without it.
        ButterKnife.bind(this);
        setRes();
        initText(item);
    }


    private void initText(HistoryOrderDetailsItem item) {
        tvHpmc.setText(item.getHpmc());
        tvHpRes1Value.setText(item.getHpdres1());
        tvHpRes2Value.setText(item.getHpdres2());
        tvHpRes3Value.setText(item.getHpdres3());
        tvHpRes1Name.setText(item.getHpdres1Name());
        // The row is hidden when the label, after DataValueHelper.getDataValue with an empty
        // default, is empty. The value text is set either way. Rows 2 and 3 below follow the same
        // rule.
        layoutHpRes1.setVisibility(TextUtils.isEmpty(DataValueHelper.getDataValue(item.getHpdres1Name(), "")) ? View.GONE : View.VISIBLE);
        tvHpRes2Name.setText(item.getHpdres2Name());
        layoutHpRes2.setVisibility(TextUtils.isEmpty(DataValueHelper.getDataValue(item.getHpdres2Name(), "")) ? View.GONE : View.VISIBLE);
        tvHpRes3Name.setText(item.getHpdres3Name());
        layoutHpRes3.setVisibility(TextUtils.isEmpty(DataValueHelper.getDataValue(item.getHpdres3Name(), "")) ? View.GONE : View.VISIBLE);
        // The quantity is turned into a string, formatted to the precision from getNumPoint, and
        // the unit from getJLDW is appended with no separator.
        tvNum.setText(DecimalsHelper.Transfloat(item.getSl() + "", DecimalsHelper.getNumPoint(mContext)) + DataValueHelper.getDataValue(item.getJLDW(), ""));
        tvRes1.setText(item.getRes1());
        tvRes2.setText(item.getRes2());
        tvRes3.setText(item.getRes3());
        tvRes4.setText(item.getRes4());
        tvRes5.setText(item.getRes5());
        tvRes6.setText(item.getRes6());
        // Both numeric custom fields go through getDataValue with an empty default, then through
        // subZeroAndDot, before display.
        tvResf1.setText(DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValue(item.getResf1(), "")));
        tvResf2.setText(DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValue(item.getResf2(), "")));
        tvBz.setText(item.getNotes());
        // The executed quantity uses the same number precision as the main quantity but has no
        // unit appended.
        tvZxsl.setText(DecimalsHelper.Transfloat(item.getZxsl() + "", DecimalsHelper.getNumPoint(mContext)));
        // A ddirc of 0 labels this row with the rkAmount string, and any other value uses
        // ckAmount; setRes uses the same test to choose its config.
        tvNameZxsl.setText(item.getDdirc() == 0 ? R.string.rkAmount : R.string.ckAmount);

        // Prices appear only when IsManageMsl() is false. Otherwise the whole layoutCw block is
        // hidden, and the tax row inside it can never show.
        if (!RightsHelper.IsManageMsl()) {
            // Unit prices use the getDjPoint precision and totals use getJePoint, both with and
            // without tax.
            tvDj.setText(DataValueHelper.getJeOrder(isShowJe, item.getDj(), DecimalsHelper.getDjPoint(mContext)));
            tvZj.setText(DataValueHelper.getJeOrder(isShowJe, item.getZj(), DecimalsHelper.getJePoint(mContext)));
            layoutCw.setVisibility(View.VISIBLE);
            // The tax row needs both the price permission above and isTax(); its rate shows as
            // subZeroAndDot of the rate with a percent sign appended.
            if (RightsHelper.isTax()) {
                layoutTax.setVisibility(View.VISIBLE);
                tvDjTax.setText(DataValueHelper.getJeOrder(isShowJe, item.getTaxdj(), DecimalsHelper.getDjPoint(mContext)));
                tvZjTax.setText(DataValueHelper.getJeOrder(isShowJe, item.getTaxzj(), DecimalsHelper.getJePoint(mContext)));
                tvRateTax.setText(DecimalsHelper.subZeroAndDot(String.valueOf(item.getTaxrate()))+"%");
            } else {
                layoutTax.setVisibility(View.GONE);
            }
        } else {
            layoutCw.setVisibility(View.GONE);
        }

        // All three conditions must hold: project rights on, a non-empty project name, and
        // projectId of 0 or less.
        if (RightsHelper.isProject() && !TextUtils.isEmpty(item.getProjectName()) && projectId <= 0) {
            tvProject.setText(item.getProjectName());
            layoutProject.setVisibility(View.VISIBLE);
        } else {
            layoutProject.setVisibility(View.GONE);
        }
        //显示订单上下游
        String json = DataValueHelper.getDataValue(item.getRequireInfo(), "");
        // requireInfo is parsed as a JSON array text, and each element is converted by Gson into a
        // PurchaseOrderRelatedOrderItem in array order.
        if (!TextUtils.isEmpty(json)) {
            JsonArray requireInfoArray = new JsonParser().parse(json).getAsJsonArray();
            List<PurchaseOrderRelatedOrderItem> list = new ArrayList<>();
            Gson gson = new Gson();
            for (JsonElement bean : requireInfoArray) {
                // The TypeToken names a plain, non-generic class, so it resolves to the same type
                // as PurchaseOrderRelatedOrderItem.class.
                PurchaseOrderRelatedOrderItem entity = gson.fromJson(bean, new TypeToken<PurchaseOrderRelatedOrderItem>() {
                }.getType());
                list.add(entity);
            }
            // With a non-empty string that parses to an empty array, neither branch changes
            // layoutRelated, so it keeps the visibility the layout gives it, and no adapter is
            // built.
            if (list.size() > 0) {
                layoutRelated.setVisibility(View.VISIBLE);
                initRecleView(list);
            }
        } else {
            layoutRelated.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the related-order list as a vertical list with 20 of spacing between items and a
     * slide-in-from-bottom animation. Tapping an entry opens PurchaseRequirementDetailsActivity,
     * passing that entry's id as the "mid" extra.
     */
    private void initRecleView(List<PurchaseOrderRelatedOrderItem> list) {
        relatedList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PurchaseOrderRelatedOrderListAdapter(list, mContext);
        relatedList.addItemDecoration(new SpaceItemDecoration(20));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        relatedList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This adapter is the callback parameter, which shadows the field;
                // getItem(position) returns the tapped entry.
                PurchaseOrderRelatedOrderItem entity= (PurchaseOrderRelatedOrderItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(mContext, PurchaseRequirementDetailsActivity.class);
                intent.putExtra("mid",entity.getId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Reads the custom config for purchase details when ddirc is 0, otherwise for sale details.
     * For each of the eight fields (res1 to res6, resf1, resf2), it asks getCustomValue for a
     * label, passing the default resource string as the fallback. A result equal to that default
     * is taken to mean the field has no custom label, and its row is hidden. Any other result
     * becomes the row label and the row is shown. For example, if the config maps res_text2 to a
     * user-chosen name, that name appears beside the Res2 value and layoutRes2 becomes visible.
     */
    private void setRes() {
        List<CustomItem> customItemList = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(item.getDdirc() == 0 ? Constant.RES_PURCHASE_DETAILS : Constant.RES_SALE_DETAILS));
        String res_1 = CustomConfigUtils.getCustomValue(customItemList, mContext.getResources().getString(R.string.res_text1));
        if (res_1.equals(mContext.getResources().getString(R.string.res_text1))) {
            layoutRes1.setVisibility(View.GONE);
        } else {
            tvNameRes1.setText(res_1);
            layoutRes1.setVisibility(View.VISIBLE);
        }

        String res_2 = CustomConfigUtils.getCustomValue(customItemList, mContext.getResources().getString(R.string.res_text2));
        if (res_2.equals(mContext.getResources().getString(R.string.res_text2))) {
            layoutRes2.setVisibility(View.GONE);
        } else {
            tvNameRes2.setText(res_2);
            layoutRes2.setVisibility(View.VISIBLE);
        }

        String res_3 = CustomConfigUtils.getCustomValue(customItemList, mContext.getResources().getString(R.string.res_text3));
        if (res_3.equals(mContext.getResources().getString(R.string.res_text3))) {
            layoutRes3.setVisibility(View.GONE);
        } else {
            tvNameRes3.setText(res_3);
            layoutRes3.setVisibility(View.VISIBLE);
        }

        String res_4 = CustomConfigUtils.getCustomValue(customItemList, mContext.getResources().getString(R.string.res_text4));
        if (res_4.equals(mContext.getResources().getString(R.string.res_text4))) {
            layoutRes4.setVisibility(View.GONE);
        } else {
            tvNameRes4.setText(res_4);
            layoutRes4.setVisibility(View.VISIBLE);
        }

        String res_5 = CustomConfigUtils.getCustomValue(customItemList, mContext.getResources().getString(R.string.res_text5));
        if (res_5.equals(mContext.getResources().getString(R.string.res_text5))) {
            layoutRes5.setVisibility(View.GONE);
        } else {
            tvNameRes5.setText(res_5);
            layoutRes5.setVisibility(View.VISIBLE);
        }

        String res_6 = CustomConfigUtils.getCustomValue(customItemList, mContext.getResources().getString(R.string.res_text6));
        if (res_6.equals(mContext.getResources().getString(R.string.res_text6))) {
            layoutRes6.setVisibility(View.GONE);
        } else {
            tvNameRes6.setText(res_6);
            layoutRes6.setVisibility(View.VISIBLE);
        }

        // The two numeric fields use the res_num strings as their keys and defaults instead of the
        // res_text ones, but the same show or hide rule applies.
        String resf_1 = CustomConfigUtils.getCustomValue(customItemList, mContext.getResources().getString(R.string.res_num1));
        if (resf_1.equals(mContext.getResources().getString(R.string.res_num1))) {
            layoutResf1.setVisibility(View.GONE);
        } else {
            tvNameResf1.setText(resf_1);
            layoutResf1.setVisibility(View.VISIBLE);
        }

        String resf_2 = CustomConfigUtils.getCustomValue(customItemList, mContext.getResources().getString(R.string.res_num2));
        if (resf_2.equals(mContext.getResources().getString(R.string.res_num2))) {
            layoutResf2.setVisibility(View.GONE);
        } else {
            tvNameResf2.setText(resf_2);
            layoutResf2.setVisibility(View.VISIBLE);
        }
    }


    /**
     * ButtonUtils.isFastDoubleClick, keyed by view id, drops rapid repeat taps before any activity
     * is started. One Intent is built up front and reused by whichever case runs; the OK case
     * leaves it unused.
     */
    @OnClick({R.id.bt_print, R.id.bt_ok, R.id.tv_hpmc})
    public void onClick(View view) {
        if (ButtonUtils.isFastDoubleClick(view.getId())) return;
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.bt_print:
                // The goods id is sent as a String under "mid", and type "item" is passed to the
                // print preview.
                intent.putExtra("mid", String.valueOf(item.getHpid()));
                intent.putExtra("type", "item");
                intent.setClass(mContext, PrintPreviewActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.bt_ok:
                this.dismiss();
                break;
            case R.id.tv_hpmc:
                // The goods info page receives the same goods id as a String, but under the key
                // "id" rather than "mid".
                intent.putExtra("id", item.getHpid() + "");
                intent.setClass(mContext, HpInfoSinglePageActivity.class);
                mContext.startActivity(intent);
                break;
        }
    }

}
