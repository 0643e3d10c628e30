/*
 * Binds one order linked to a purchase requirement, showing its order number and a coloured status
 * badge. Codes 0, 1 and 2 each get their own text and style. Codes 3, 5 and 7 share one
 * in-progress style and differ only in text.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.PurchaseRequirementRelatedOrderItem;

import java.util.List;

public class PurchaseRequirementRelatedOrderListAdapter extends BaseQuickAdapter<PurchaseRequirementRelatedOrderItem, BaseViewHolder> {
    private Context mContext;

    /**
     * Takes the initial row list together with the context used for resource lookups.
     */
    public PurchaseRequirementRelatedOrderListAdapter(List<PurchaseRequirementRelatedOrderItem> data, Context context) {
        super(R.layout.item_relatedorder_purchaserequirement_details, data);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final PurchaseRequirementRelatedOrderItem item) {
        String orderId = item.getOrderIndex();
        helper.setText(R.id.tv_dh, orderId);

        int status = item.getStatus();
        TextView tv_status = helper.getView(R.id.tv_status);
        // These codes differ from the requirement list: here 0 means pending review and 1 means
        // rejected. Codes not listed, such as 4 or 6, show an empty badge.
        switch (status) {    // 0未审核，1驳回，2未执行
            case 0:
                helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.status_daishenhe));
                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_daishenhe));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.daishenhe_color_new));
                break;
            case 1:
                helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.status_beibohui));
                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_beibohui_new));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.beibohui_color_new));
                break;
            case 2:
                helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.status_daizhixing));
                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_daizhixing));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.daizhixing_color_new));
                break;
            // The inner switch only picks the label. The background and colour after it are shared
            // by all three codes, so a new in-progress code needs a case in both switches.
            case 3: //部分
            case 5: //等待
            case 7: //超收
                switch (status) {
                    case 3:
                        helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.zhixing_bufen));
                        break;
                    case 5:
                        helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.zhixing_deng));
                        break;
                    case 7:
                        helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.zhixing_chao));
                        break;
                }
                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_zhixingzhong));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.zhixingzhong_color_new));
                break;
            // Clearing the text and background keeps a recycled row from showing the previous
            // order's badge. The text colour is left as it was.
            default:
                helper.setText(R.id.tv_status, "");
                tv_status.setBackground(null);
                break;
        }

    }

}
