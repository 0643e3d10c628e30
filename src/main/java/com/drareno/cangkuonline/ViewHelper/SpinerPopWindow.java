package com.drareno.cangkuonline.ViewHelper;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.drareno.cangkuonline.R;

import java.util.List;

/**
 * A drop-down list under a spinner-like text, in a white box with a grey border. Each row shows
 * item.toString(). The list object is kept, so items the caller appends later show up the next
 * time the window opens. A row click goes to the listener; the listener closes the window.
 */
public class SpinerPopWindow<T> extends PopupWindow {

    private ArrayAdapter<T> mAdapter;

    public SpinerPopWindow(Context context, List<T> list, AdapterView.OnItemClickListener clickListener) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_spiner_window, null);
        view.setBackgroundResource(getBackgroundRes());
        ListView listView = view.findViewById(R.id.list);
        mAdapter = new ArrayAdapter<>(context, R.layout.item_spiner, R.id.tv_name, list);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(clickListener);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // The box is drawn by the content; the window itself stays transparent.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * The box around the rows.
     */
    protected int getBackgroundRes() {
        return R.drawable.shape_rectanglewithcorners_white_stroke_eaeaea;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // The list may have changed since the window was built.
        mAdapter.notifyDataSetChanged();
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
