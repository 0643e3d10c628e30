/*
 * Reuses all of SpinerPopWindow's list, sizing and dismiss behaviour and changes only
 * getBackgroundRes.
 */
package com.drareno.cangkuonline.ViewHelper;

import android.content.Context;
import android.widget.AdapterView;

import com.drareno.cangkuonline.R;

import java.util.List;

/**
 * SpinerPopWindow in a plain white box without the grey border.
 */
public class SpinerPopWindowWithoutStroke<T> extends SpinerPopWindow<T> {

    public SpinerPopWindowWithoutStroke(Context context, List<T> list, AdapterView.OnItemClickListener clickListener) {
        super(context, list, clickListener);
    }

    /**
     * The parent constructor calls this while building the view, so the borderless shape is used
     * from the start.
     */
    @Override
    protected int getBackgroundRes() {
        return R.drawable.shape_rectanglewithcorners_white;
    }
}
