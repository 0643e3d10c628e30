/*
 * Binds each StockItem to one item_kc_table row showing the warehouse name, quantity and amount,
 * with decimal places taken from DecimalsHelper for this context, plus a strip of labels.
 * RightsHelper checks decide whether the amount is shown, and the item's own flag decides whether
 * the img_kw icon is shown. convert builds the label texts in a fixed order from a right check and
 * the positive quantity fields, then passes them to the LabelsView. The LabelsView restyles the
 * label built from R.string.canUseStock by matching its text.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.StockItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.RightsHelper;

import java.util.ArrayList;
import java.util.List;

public class KcListAdapter extends BaseQuickAdapter<StockItem, BaseViewHolder> {

    /**
     * Used in convert for string resources and for the decimal-place settings passed to
     * DecimalsHelper.
     */
    private Context mContext;

    public KcListAdapter(Context context) {
        // Null data starts the adapter with no rows; items are supplied later through the base
        // adapter.
        super(R.layout.item_kc_table, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StockItem item) {
        // The amount view is gone when the user lacks system_cw_hp_view or when IsManageMsl
        // returns true; either condition alone hides it.
        helper.setText(R.id.tv_ckmc, item.getCkname())
                .setText(R.id.tv_kc, DecimalsHelper.Transfloat(item.getKcsl(), DecimalsHelper.getNumPoint(mContext)))
                .setText(R.id.tv_kcje, DecimalsHelper.Transfloat(item.getCkkcje(), DecimalsHelper.getJePoint(mContext)))
                .setGone(R.id.tv_kcje, !RightsHelper.isHaveRight(RightsHelper.system_cw_hp_view)||RightsHelper.IsManageMsl())
                .setGone(R.id.img_kw, !item.isIshavekw());

        LabelsView labels = helper.getView(R.id.labels);

        // Labels are added in the order usable stock, purchasing, unsent goods, sx, xx, and that
        // order is the order they are displayed in.
        List<String> list = new ArrayList<>();
        // This label depends only on the right check, not on the quantity, and its value falls
        // back to "0" through getDataValue. It therefore can appear with a zero value, and unlike
        // the main quantity it takes its decimal places from MyApplication.
        if (RightsHelper.isStartCanUseStock()) {
            String canUseKcsl = DecimalsHelper.Transfloat(
                    DataValueHelper.getDataValue(item.getCanUseKcsl(), "0"),
                    MyApplication.getInstance().getNumPoint());
            list.add(mContext.getResources().getString(R.string.canUseStock) + " " + canUseKcsl);
        }
        // Each remaining value gets a label only when compare against "0" is positive, so zero and
        // negative quantities add nothing.
        if (DecimalsHelper.compare(item.getCkcgkc(), "0") > 0) {
            list.add(mContext.getResources().getString(R.string.purchasing) + " " + DecimalsHelper.subZeroAndDot(item.getCkcgkc()));
        }
        if (DecimalsHelper.compare(item.getCkydkc(), "0") > 0) {
            list.add(mContext.getResources().getString(R.string.unsend_goods) + " " + DecimalsHelper.subZeroAndDot(item.getCkydkc()));
        }
        if (DecimalsHelper.compare(item.getCkkcsx(), "0") > 0) {
            list.add(mContext.getResources().getString(R.string.sx) + " " + DecimalsHelper.subZeroAndDot(item.getCkkcsx()));
        }
        if (DecimalsHelper.compare(item.getCkkcxx(), "0") > 0) {
            list.add(mContext.getResources().getString(R.string.xx) + " " + DecimalsHelper.subZeroAndDot(item.getCkkcxx()));
        }

        // Rows are recycled, so the else branch must set VISIBLE again for a row whose labels were
        // hidden for an earlier item.
        if (list.isEmpty()) {
            labels.setVisibility(View.GONE);
        } else {
            labels.setLabels(list, new LabelsView.LabelTextProvider<String>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, String data) {
                    // The provider receives only the text, so the canUseStock label is found by
                    // checking whether its text contains that string; other labels keep their
                    // default look.
                    if (data.contains(mContext.getResources().getString(R.string.canUseStock))) {
                        label.setBackgroundResource(R.drawable.shape_rectanglewithcorners_blue_f1f7fe_stroke_blue_daebff);
                        label.setTextColor(Color.parseColor("#2485EE"));
                    }
                    return data;
                }
            });
            labels.setVisibility(View.VISIBLE);
        }
    }
}
