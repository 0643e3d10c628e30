/*
 * Wires a ScanSuccessNormalDialog to its layout. The constructor finds each required view by id
 * under the given root, casts it to its expected widget type and stores it in the dialog's fields.
 * It also sends clicks on the continue-scan button and the close icon to the dialog's single
 * onClick method. unbind reverses this by nulling every field it set and detaching both click
 * listeners, so the dialog stops holding its views. The binding keeps the target and the two
 * clickable views so unbind can reach them, and unbind may run at most once after construction.
 */
package com.drareno.cangkuonline.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class ScanSuccessNormalDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null and uses that as the sign
     * that the bindings were already cleared.
     */
    private ScanSuccessNormalDialog target;

    /**
     * These two views are kept only so unbind can remove their click listeners; the matching
     * fields on the dialog are cleared separately.
     */
    private View btContinueScanView;
    private View tvCloseView;

    /**
     * Searches under the window's decor view, so the dialog's content must already be set on its
     * window before this binding is created.
     */
    public ScanSuccessNormalDialog_ViewBinding(ScanSuccessNormalDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScanSuccessNormalDialog_ViewBinding(final ScanSuccessNormalDialog target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife's Utils throws IllegalStateException naming the
        // field when the id is missing or the widget has another class. A layout edit that drops
        // or retypes one of these views therefore fails here rather than later.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.itemimg = Utils.findRequiredViewAsType(source, R.id.itemimg, "field 'itemimg'", ImageView.class);
        target.tvHpName = Utils.findRequiredViewAsType(source, R.id.tv_hp_name, "field 'tvHpName'", TextView.class);
        target.tvNumAdd = Utils.findRequiredViewAsType(source, R.id.tv_num_add, "field 'tvNumAdd'", TextView.class);
        target.tvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tvBatch'", TextView.class);
        target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
        target.tvKw = Utils.findRequiredViewAsType(source, R.id.tv_kw, "field 'tvKw'", TextView.class);
        View view;
        // A view that is both bound and clickable is first found as a plain View, so the same
        // reference can be cast into the field and kept for removing its listener later.
        view = Utils.findRequiredView(source, R.id.bt_continue_scan, "field 'btContinueScan' and method 'onClick'");
        target.btContinueScan = Utils.castView(view, R.id.bt_continue_scan, "field 'btContinueScan'", TextView.class);
        btContinueScanView = view;
        // The debouncing listener ignores clicks that repeat in quick succession, so a double tap
        // runs onClick once. onClick receives the clicked view, which lets one handler serve both
        // this button and tv_close.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.itemResName1 = Utils.findRequiredViewAsType(source, R.id.item_resName1, "field 'itemResName1'", TextView.class);
        target.itemResValue1 = Utils.findRequiredViewAsType(source, R.id.item_resValue1, "field 'itemResValue1'", TextView.class);
        target.itemResName2 = Utils.findRequiredViewAsType(source, R.id.item_resName2, "field 'itemResName2'", TextView.class);
        target.itemResValue2 = Utils.findRequiredViewAsType(source, R.id.item_resValue2, "field 'itemResValue2'", TextView.class);
        target.itemResName3 = Utils.findRequiredViewAsType(source, R.id.item_resName3, "field 'itemResName3'", TextView.class);
        target.itemResValue3 = Utils.findRequiredViewAsType(source, R.id.item_resValue3, "field 'itemResValue3'", TextView.class);
        target.layoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'layoutMore'", LinearLayout.class);
        target.layoutRes1 = Utils.findRequiredViewAsType(source, R.id.layout_res1, "field 'layoutRes1'", LinearLayout.class);
        target.layoutRes2 = Utils.findRequiredViewAsType(source, R.id.layout_res2, "field 'layoutRes2'", LinearLayout.class);
        target.layoutRes3 = Utils.findRequiredViewAsType(source, R.id.layout_res3, "field 'layoutRes3'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
        // The close control is an ImageView, unlike the TextView continue-scan button; castView
        // checks that type.
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", ImageView.class);
        tvCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutBatch = Utils.findRequiredViewAsType(source, R.id.layout_batch, "field 'layoutBatch'", LinearLayout.class);
        target.layoutSn = Utils.findRequiredViewAsType(source, R.id.layout_sn, "field 'layoutSn'", LinearLayout.class);
        target.layoutKw = Utils.findRequiredViewAsType(source, R.id.layout_kw, "field 'layoutKw'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ScanSuccessNormalDialog target = this.target;
        // A second unbind throws instead of quietly doing nothing, because the first call set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.itemimg = null;
        target.tvHpName = null;
        target.tvNumAdd = null;
        target.tvBatch = null;
        target.tvSn = null;
        target.tvKw = null;
        target.btContinueScan = null;
        target.itemResName1 = null;
        target.itemResValue1 = null;
        target.itemResName2 = null;
        target.itemResValue2 = null;
        target.itemResName3 = null;
        target.itemResValue3 = null;
        target.layoutMore = null;
        target.layoutRes1 = null;
        target.layoutRes2 = null;
        target.layoutRes3 = null;
        target.tvClose = null;
        target.layoutBatch = null;
        target.layoutSn = null;
        target.layoutKw = null;

        // Removing the listeners drops the anonymous classes that reference the dialog, so these
        // views no longer keep it reachable.
        btContinueScanView.setOnClickListener(null);
        btContinueScanView = null;
        tvCloseView.setOnClickListener(null);
        tvCloseView = null;
    }
}
