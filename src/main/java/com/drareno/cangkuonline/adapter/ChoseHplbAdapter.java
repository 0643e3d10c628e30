/*
 * Binds each map row to a tree item showing its "name" and a checkbox for "check". A next-level
 * label and arrow appear only when dm.isExistNextLevel returns true for the row's "id". That arrow
 * is grey on checked rows and blue on unchecked ones. The adapter itself has no click handling;
 * checked state is read from the maps on each bind.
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

public class ChoseHplbAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    private Context mContext;
    private DataBaseMethod dm;

    /**
     * convert reads mContext and dm; if they are not set here, convert takes them from the row's view.
     */
    public ChoseHplbAdapter(Context context) {
        // Both constructors use the same row layout; only this one sets the two fields up front.
        super(R.layout.item_chose_tree);
        mContext = context;
        dm = new DataBaseMethod(mContext);
    }

    public ChoseHplbAdapter() {
        super(R.layout.item_chose_tree);

    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        // The first bound row's context is kept for every later bind, so dm is built only once.
        if (mContext == null) {
            mContext = helper.itemView.getContext();
        }
        if (dm == null) {
            dm = new DataBaseMethod(mContext);
        }
        helper.setText(R.id.item_name, DataValueHelper.getDataValue(item.get("name"), ""));
        // The "check" value is read with false as its fallback.
        boolean isCheck = DataValueHelper.getDataValueBoolean(item.get("check"), false);
        CheckBox ck = (CheckBox) helper.getView(R.id.item_ck);
        ck.setChecked(isCheck);
        TextView nextLevelTv = (TextView) helper.getView(R.id.item_nextLevel);
        ImageView nextLevelImg = (ImageView) helper.getView(R.id.item_img);
        // dm.isExistNextLevel is called on every bind with the row's id, or "" when the map has no
        // "id".
        boolean isExistNextLevel = dm.isExistNextLevel(DataValueHelper.getDataValue(item.get("id"), ""));
        if (isExistNextLevel) {
            helper.setVisible(R.id.item_nextLevel, true);
            helper.setVisible(R.id.item_img, true);
            // A checked row greys out its next-level hint; an unchecked one shows it in blue.
            if (isCheck) {
                nextLevelImg.setImageResource(R.mipmap.next_level_grey);
                nextLevelTv.setTextColor(mContext.getResources().getColor(R.color.nextLevelGrey));

            } else {
                nextLevelImg.setImageResource(R.mipmap.next_level_blue);
                nextLevelTv.setTextColor(mContext.getResources().getColor(R.color.nextLevelBlue));

            }
        } else {
            // Both views are hidden explicitly, because a recycled row that showed them earlier
            // would otherwise keep them visible.
            helper.setVisible(R.id.item_nextLevel, false);
            helper.setVisible(R.id.item_img, false);
        }
    }
}
