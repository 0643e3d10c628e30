/*
 * Binds LossReportDetailsMovedFragment's annotated fields to views found under the given root
 * view, and forwards clicks on the clear and search buttons to its onClick. unbind reverses every
 * assignment and detaches both click listeners. It may be called only once.
 */
package com.drareno.cangkuonline.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LossReportDetailsMovedFragment_ViewBinding implements Unbinder {
    private LossReportDetailsMovedFragment target;

    /**
     * These keep the two clickable views, so unbind can still remove their listeners after the
     * fragment's fields have been nulled.
     */
    private View view7f09011d;
    private View view7f090197;

    public LossReportDetailsMovedFragment_ViewBinding(final LossReportDetailsMovedFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw when the layout lacks the id, so a layout missing any
        // bound view fails at binding time rather than later.
        target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_del_search, "field 'btDelSearch' and method 'onClick'");
        target.btDelSearch = Utils.castView(view, R.id.bt_del_search, "field 'btDelSearch'", ImageView.class);
        view7f09011d = view;
        // The debouncing listener suppresses rapid repeat clicks before calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onClick'");
        target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", TextView.class);
        view7f090197 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvTotalRows = Utils.findRequiredViewAsType(source, R.id.tv_total_rows, "field 'tvTotalRows'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        LossReportDetailsMovedFragment target = this.target;
        // Because target is cleared first, a second unbind call fails with this exception instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edSearch = null;
        target.btDelSearch = null;
        target.btSearch = null;
        target.list = null;
        target.refreshLayout = null;
        target.tvTotalRows = null;
        target.tvTotalAmount = null;

        view7f09011d.setOnClickListener(null);
        view7f09011d = null;
        view7f090197.setOnClickListener(null);
        view7f090197 = null;
    }
}
