/*
 * Shows a list of strings as a single-choice list, where a row's checkbox is ticked when its text
 * equals the chosen string. The chosen string and its position are held in the adapter and read
 * back through getResult and getPosition.
 */
package com.drareno.cangkuonline.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;

import java.util.List;

public class ChoseBottomDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private String chosedStr;
    private int position;
    private List<String> data;

    public ChoseBottomDialogAdapter(String chosedStr, List<String> data) {
        super(R.layout.item_dialog_bottom_chose, data);
        this.chosedStr = chosedStr;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_value, item);
        CheckBox checkBox = helper.getView(R.id.ck);
        boolean selstate = false;
        if (!TextUtils.isEmpty(chosedStr) && chosedStr.equals(item)) {
            selstate = true;
        }
        checkBox.setChecked(selstate);
        // The position is only learned while a row binds, so with duplicate strings it ends up as
        // the last ticked row that was bound.
        if (checkBox.isChecked()) {
            position = helper.getLayoutPosition();
        }
    }


    /**
     * Picks the string by index from the list given to the constructor, then redraws every row so
     * only matching text stays ticked.
     */
    public void setChosed(int position) {
        chosedStr = data.get(position);
        this.position = position;
        notifyDataSetChanged();
    }

    public String getResult() {
        return chosedStr;
    }

    public int getPosition() {
        return position;
    }
}
