/*
 * A ListView adapter for a popup whose rows are maps. A row's "check" entry chooses a
 * theme-coloured background with white text or a white background with black text. The position
 * chooses the shape: top-rounded for the first row, bottom-rounded for the last, and a middle
 * shape otherwise. The label is "jldw" followed by "bignum" when that entry exists. Rows are
 * reused through a HolderView kept in each view's tag.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.helper.DataValueHelper;

import java.util.List;
import java.util.Map;

public class PopuListConnersAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Each map needs a non-null "check" entry, because toString is called on it. The "jldw" and
     * "bignum" entries may be missing.
     */
    private List<Map<String, Object>> mData;
    private int mRadius = 10;

    public PopuListConnersAdapter(Context context, List<Map<String, Object>> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HolderView holderView = null;
        if (convertView == null) {
            holderView = new HolderView();

            // Inflated with a null parent, so the item root's layout parameters are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_popu_list, null);

            holderView.tvValue = (TextView) convertView.findViewById(R.id.tv_value);
            holderView.mainlayout = (LinearLayout) convertView.findViewById(R.id.layout_main);

            convertView.setTag(holderView);

        } else {
            holderView = (HolderView) convertView.getTag();
        }

        // "check" is read through Boolean.parseBoolean of its string form. A Boolean true, "true"
        // or "TRUE" selects the row. Any other non-null value leaves it unselected, and a missing
        // entry throws NullPointerException.
        if (Boolean.parseBoolean(mData.get(position).get("check").toString())) {//选中状态
            // The first test wins, so a one-row list gets the top-rounded shape. With three rows,
            // row 0 is top-rounded, row 1 uses the middle shape and row 2 is bottom-rounded.
            if (position == 0) {
                holderView.mainlayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithupcorners_theme_small));
            } else if (position == mData.size() - 1) {
                holderView.mainlayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithdowncorners_theme_small));
            } else {
                holderView.mainlayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_themecolor_small));
            }
            holderView.tvValue.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            // The unselected branch uses the same position rules, with white shapes.
            if (position == 0) {
                holderView.mainlayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithupcorners_white_small));
            } else if (position == mData.size() - 1) {
                holderView.mainlayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithdowncorners_white_small));
            } else {
                holderView.mainlayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_white));
            }
            holderView.tvValue.setTextColor(mContext.getResources().getColor(R.color.text_black));
        }

        // The unit comes first. With jldw "box" and bignum "12", the text reads "box12". A null
        // jldw contributes "".
        if (mData.get(position).get("bignum") != null) {
            holderView.tvValue.setText(DataValueHelper.getDataValue(mData.get(position).get("jldw"), "") + DataValueHelper.getDataValue(mData.get(position).get("bignum"), ""));
        } else {
            holderView.tvValue.setText(DataValueHelper.getDataValue(mData.get(position).get("jldw"), ""));
        }


        return convertView;
    }

    public class HolderView {

        LinearLayout mainlayout;
        TextView tvValue;

    }


}
