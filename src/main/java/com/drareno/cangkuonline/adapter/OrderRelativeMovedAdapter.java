/*
 * Binds each HistoryDJItem to an item_order_relative_moved row showing its number, act type,
 * creator and creation time. The status badge appears only for mType 1 with IsDjCheckRk or
 * IsDjComfireRk, or for mType 2 with IsDjCheckCk or IsDjComfireCk. When shown, its text and
 * colours come from the status code. Separately, mType 1 gets the rk marker and type colours, and
 * any other value gets the ck ones.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.HistoryDJItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.RightsHelper;

public class OrderRelativeMovedAdapter extends BaseQuickAdapter<HistoryDJItem, BaseViewHolder> {


    /**
     * Source of strings, drawables and colours in convert.
     */
    private Context mContext;

    public static final int DEFAULT_SHOW = 1;

    public OrderRelativeMovedAdapter(Context context) {
        super(R.layout.item_order_relative_moved, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryDJItem item) {
        int mType = item.getMType();
        // tv_moved_type gets its text here and is styled at the end of convert through tvType,
        // which is the same view.
        helper.setText(R.id.tv_dh, item.getMvdh())
                .setText(R.id.tv_moved_type, item.getActType())
                .setText(R.id.tv_lrr, item.getLrr())
                .setText(R.id.tv_lrsj, DataValueHelper.getDataValueDate(item.getLrsj(), "", 16));

        TextView tvStatus = helper.getView(R.id.tv_status);

        // Either right is enough within each type; any mType other than 1 or 2 always hides the
        // badge, whatever rights the user has.
        if ((item.getMType() == 1 && (RightsHelper.IsDjCheckRk() || RightsHelper.IsDjComfireRk()))
                || (item.getMType() == 2 && (RightsHelper.IsDjCheckCk() || RightsHelper.IsDjComfireCk()))) {
            tvStatus.setVisibility(View.VISIBLE);
            int status = item.getStatus();
            // Statuses 0 and 1 share one style. Status 3 picks its text by mType, so within this
            // branch mType 1 shows status_rk and mType 2 shows status_ck.
            switch (status) {
                case -1:
                    tvStatus.setText(mContext.getResources().getString(R.string.status_beibohui));
                    tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_daishenhe));
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.daishenhe_color));
                    break;

                case 0:
                case 1:
                    tvStatus.setText(mContext.getResources().getString(R.string.status_daishenhe));
                    tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_beibohui));
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.beibohui_color));
                    break;
                case 3:
                    tvStatus.setText(item.getMType() == 1 ? R.string.status_rk : R.string.status_ck);
                    tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_daichuku));
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.daichuku_color));
                    break;
                case 4:
                    tvStatus.setText(mContext.getResources().getString(R.string.status_yiwancheng));
                    tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_yiwancheng));
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.yiwancheng_color));
                    break;
                // Status 2 and any unlisted code make the badge visible but change neither its
                // text nor its colours.
                default:
                    break;
            }
        } else {
            tvStatus.setVisibility(View.GONE);
        }

        View tagView = helper.getView(R.id.tagView);
        TextView tvType = helper.getView(R.id.tv_moved_type);
        // Uses the mType read at the top; any value other than 1 gets the ck styling, including
        // values that hid the badge above.
        if (mType == 1) {
            tagView.setBackgroundResource(R.drawable.circle_rk);
            tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rk_biaoqian));
            tvType.setTextColor(mContext.getResources().getColor(R.color.rk_color));
        } else {
            tagView.setBackgroundResource(R.drawable.circle_ck);
            tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ck_biaoqian));
            tvType.setTextColor(mContext.getResources().getColor(R.color.ck_color));
        }
    }
}
