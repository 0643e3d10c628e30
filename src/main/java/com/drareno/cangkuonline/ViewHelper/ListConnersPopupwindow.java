package com.drareno.cangkuonline.ViewHelper;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.PopuListConnersAdapter;
import com.drareno.cangkuonline.helper.DataValueHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

/**
 * The drop-down list of units under a unit picker, with rounded first and last rows
 * (PopuListConnersAdapter). Rows are maps with "jldw" (the unit), "check" (the current one) and
 * an optional "bignum" label, as JldwUtils.getJLDWData builds them. Picking a row reports its
 * unit and closes the list. The rows may be set before or after showPopupWindow.
 */
public class ListConnersPopupwindow extends BasePopupWindow {

    private final List<Map<String, Object>> mData = new ArrayList<>();
    private PopuListConnersAdapter mAdapter;
    private OnChoseItemListener mOnChoseItemListener;

    /**
     * For a list opened from a dialog: the popup is shown over the dialog's window.
     */
    public ListConnersPopupwindow(Dialog dialog, Context context) {
        super(dialog);
        initList(context);
    }

    public ListConnersPopupwindow(Context context, List<Map<String, Object>> data) {
        super(context);
        initList(context);
        setData(data);
    }

    private void initList(Context context) {
        setContentView(R.layout.popu_list_conners);
        ListView list = findViewById(R.id.list);
        mAdapter = new PopuListConnersAdapter(context, mData);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnChoseItemListener != null) {
                    mOnChoseItemListener.OnChoseItem(DataValueHelper.getDataValue(mData.get(position).get("jldw"), ""));
                }
                dismiss();
            }
        });
    }

    public void setData(List<Map<String, Object>> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setOnChoseItemListener(OnChoseItemListener listener) {
        this.mOnChoseItemListener = listener;
    }

    public interface OnChoseItemListener {
        void OnChoseItem(String item);
    }
}
