/*
 * Multi-select list over maps. Each row shows "name" in the primary color with a checked box when
 * "isSelected" is true, and in the plain color otherwise. toggleSelection flips a row's flag
 * through ListUtils on the list kept in data and rebinds every row. The two result methods read
 * the selection back from that same list.
 */
package com.drareno.cangkuonline.adapter;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.utils.ListUtils;

import java.util.List;
import java.util.Map;

//多选对话框适配器
public class ChoseMultDialogAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    /**
     * The list passed to the constructor; toggles and result reads all act on it.
     */
    private List<Map<String, Object>> data;

    public ChoseMultDialogAdapter(@Nullable List<Map<String, Object>> data) {
        super(R.layout.item_dialog_select_mult, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        // "isSelected" is read with false as its fallback; it drives both the text color and the
        // checkbox.
        boolean isSelected = DataValueHelper.getDataValueBoolean(item.get("isSelected"), false);
        helper.setText(R.id.tv_value, DataValueHelper.getDataValue(item.get("name"), ""));
        if (isSelected) {
            helper.setTextColorRes(R.id.tv_value, R.color.colorPrimary);
        } else {
            helper.setTextColorRes(R.id.tv_value, R.color.ziti222222);
        }
        CheckBox checkBox = helper.getView(R.id.ck);
        checkBox.setChecked(isSelected);
    }

    public void toggleSelection(int pos) {
        //刷新
        ListUtils.toggleSelectionStatus(data, pos);
        // Rebinds every row, since only the underlying map has changed.
        notifyDataSetChanged();
    }

    public List<Map<String, Object>> getResultByMap() {
        // Returns the maps that ListUtils.getSelectedMaps picks from data.
        return ListUtils.getSelectedMaps(data);
    }

    public List<String> getResultByString() {
        return ListUtils.getSelectedItems(data);
    }
}
