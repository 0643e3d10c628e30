/*
 * Binds tree nodes, each a map read through the keys "name", "check" and "id", to a row with a
 * checkbox and a next-level marker. Each bind calls isExistNextLevelDwlb on the local database for
 * the node's id. The marker is shown only when that call returns true, and it is greyed out for
 * checked rows and blue for unchecked ones.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.database.DataBaseMethod;
import com.drareno.cangkuonline.helper.DataValueHelper;

import java.util.Map;

/**
 * 单位
 */

public class ChoseDwlbAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    /**
     * Used for colour lookups; taken from the row's view on the first bind when the constructor
     * did not supply it.
     */
    private Context mContext;
    /**
     * Consulted once per bind, so each visible row triggers its own lookup.
     */
    private DataBaseMethod dm;

    /**
     * convert needs dm and mContext; if they are not set here, convert takes them from the row's view.
     */
    public ChoseDwlbAdapter() {
        super(R.layout.item_chose_tree);
    }

    public ChoseDwlbAdapter(Context mContext) {
        super(R.layout.item_chose_tree);
        this.mContext = mContext;
        dm = new DataBaseMethod(mContext);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        if (mContext == null) {
            mContext = helper.itemView.getContext();
        }
        if (dm == null) {
            dm = new DataBaseMethod(mContext);
        }
        helper.setText(R.id.item_name, DataValueHelper.getDataValue(item.get("name"), ""));
        // A missing or unreadable "check" value means unchecked.
        boolean isSel = DataValueHelper.getDataValueBoolean(item.get("check"), false);
        CheckBox checkBox = (CheckBox) helper.getView(R.id.item_ck);
        checkBox.setChecked(isSel);

        TextView tvNextLevel = (TextView) helper.getView(R.id.item_nextLevel);
        ImageView imageView = (ImageView) helper.getView(R.id.item_img);
        // A missing id becomes an empty string. Example: a checked node with children gets the
        // grey icon and grey text, and an unchecked one gets the blue pair. Nodes without children
        // hide both views entirely.
        if (dm.isExistNextLevelDwlb(DataValueHelper.getDataValue(item.get("id"), ""))) {
            helper.setVisible(R.id.item_nextLevel, true);
            helper.setVisible(R.id.item_img, true);
            if (isSel) {
                imageView.setImageResource(R.mipmap.next_level_grey);
                tvNextLevel.setTextColor(mContext.getResources().getColor(R.color.nextLevelGrey));
            } else {
                imageView.setImageResource(R.mipmap.next_level_blue);
                tvNextLevel.setTextColor(mContext.getResources().getColor(R.color.nextLevelBlue));
            }
        } else {
            helper.setVisible(R.id.item_nextLevel, false);
            helper.setVisible(R.id.item_img, false);
        }
    }
}
