/*
 * Single-choice list for a dialog. The row whose string equals chosedStr shows a check image and
 * the primary text colour. position tracks the chosen index: it is set in the constructor, updated
 * whenever the matching row is bound, and set by setChosed. getResult and getPosition read the
 * choice back.
 */
package com.drareno.cangkuonline.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;

import java.util.List;

public class SelectSingleDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private String chosedStr;
    private List<String> data;
    private int position;

    public SelectSingleDialogAdapter(String chosedStr, List<String> data) {
        super(R.layout.item_dialog_select_single, data);
        this.chosedStr = chosedStr;
        this.data = data;
        // indexOf returns -1 for an unknown value, which Math.max clamps to 0. For example, data
        // ["a","b"] with "c" gives 0. Null data or an empty choice also gives 0.
        this.position = data != null && !TextUtils.isEmpty(chosedStr) ? Math.max(0, data.indexOf(chosedStr)) : 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_value, item);
        ImageView imgView = holder.getView(R.id.img);
        if (!TextUtils.isEmpty(chosedStr) && chosedStr.equals(item) ) {
            imgView.setVisibility(View.VISIBLE);
            holder.setTextColorRes(R.id.tv_value, R.color.colorPrimary);
            // Reading the bound layout position keeps position matched to the chosen row as rows
            // are drawn.
            position = holder.getLayoutPosition();
        }else {
            // INVISIBLE rather than GONE keeps the check image's space, so all values stay
            // aligned.
            imgView.setVisibility(View.INVISIBLE);
            holder.setTextColorRes(R.id.tv_value, R.color.ziti222222);
        }

    }


    /**
     * position must be a valid index into data. A full refresh rebinds every row, so the old check
     * mark is cleared.
     */
    public void setChosed(int position){
        chosedStr = data.get(position);
        this.position = position;
        notifyDataSetChanged();
    }

    public String getResult () {
        return chosedStr;
    }

    public int getPosition() {
        return position;
    }


}
