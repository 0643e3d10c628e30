/*
 * Binds the views of a DiaoboMovedDialog layout by id into the dialog's fields, and routes clicks
 * on three of those views to the dialog's onClick. The constructor does every lookup at once. If
 * an id is missing, or the view found is not the expected class, the ButterKnife Utils helpers
 * throw, so the layout ids and the dialog's field types must stay in step. unbind reverses the
 * work: it nulls every field it assigned and detaches the three listeners. It may run only once
 * per binding.
 */
package com.drareno.cangkuonline.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

/**
 * One instance serves one dialog and must be kept by the caller so that unbind can be called
 * later.
 */
public class DiaoboMovedDialog_ViewBinding implements Unbinder {
    /**
     * Stays set from construction until unbind; null is the marker that the bindings were already
     * cleared.
     */
    private DiaoboMovedDialog target;

    /**
     * The three clickable views are also kept here, apart from the dialog's fields, because unbind
     * nulls those fields before it removes the listeners.
     */
    private View tvHpmcView;
    private View btPrintView;
    private View btOkView;

    /**
     * Uses the dialog window's decor view as the search root, so the dialog's content view must
     * already be set, or every required lookup fails.
     */
    public DiaoboMovedDialog_ViewBinding(DiaoboMovedDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * All ids are looked up under source; the target parameter is final because the anonymous
     * listeners below capture it.
     */
    public DiaoboMovedDialog_ViewBinding(final DiaoboMovedDialog target, View source) {
        this.target = target;

        View view;
        // The description string is only used in the exception message when the id is not found
        // under source.
        view = Utils.findRequiredView(source, R.id.tv_hpmc, "field 'tvHpmc' and method 'onClick'");
        // castView fails if the found view is not a TextView; btPrint is bound the same way below,
        // so a plain TextView works as the print control.
        target.tvHpmc = Utils.castView(view, R.id.tv_hpmc, "field 'tvHpmc'", TextView.class);
        tvHpmcView = view;
        // DebouncingOnClickListener drops a click that arrives before an earlier one has been
        // handled, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All three listeners call the same onClick, so the dialog has to tell them apart
                // by the clicked view's id.
                target.onClick(clicked);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call; it is used for
        // views that need no click handler.
        target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onClick'");
        target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", TextView.class);
        btPrintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        // Each slot res1 to res6 comes as a name label, a value label and the LinearLayout that
        // wraps them, so the dialog can fill or hide a whole slot.
        target.tvNameRes1 = Utils.findRequiredViewAsType(source, R.id.tv_name_res1, "field 'tvNameRes1'", TextView.class);
        target.tvRes1 = Utils.findRequiredViewAsType(source, R.id.tv_res1, "field 'tvRes1'", TextView.class);
        target.layoutRes1 = Utils.findRequiredViewAsType(source, R.id.layout_res1, "field 'layoutRes1'", LinearLayout.class);
        target.tvNameRes2 = Utils.findRequiredViewAsType(source, R.id.tv_name_res2, "field 'tvNameRes2'", TextView.class);
        target.tvRes2 = Utils.findRequiredViewAsType(source, R.id.tv_res2, "field 'tvRes2'", TextView.class);
        target.layoutRes2 = Utils.findRequiredViewAsType(source, R.id.layout_res2, "field 'layoutRes2'", LinearLayout.class);
        target.tvNameRes3 = Utils.findRequiredViewAsType(source, R.id.tv_name_res3, "field 'tvNameRes3'", TextView.class);
        target.tvRes3 = Utils.findRequiredViewAsType(source, R.id.tv_res3, "field 'tvRes3'", TextView.class);
        target.layoutRes3 = Utils.findRequiredViewAsType(source, R.id.layout_res3, "field 'layoutRes3'", LinearLayout.class);
        target.tvNameRes4 = Utils.findRequiredViewAsType(source, R.id.tv_name_res4, "field 'tvNameRes4'", TextView.class);
        target.tvRes4 = Utils.findRequiredViewAsType(source, R.id.tv_res4, "field 'tvRes4'", TextView.class);
        target.layoutRes4 = Utils.findRequiredViewAsType(source, R.id.layout_res4, "field 'layoutRes4'", LinearLayout.class);
        target.tvNameRes5 = Utils.findRequiredViewAsType(source, R.id.tv_name_res5, "field 'tvNameRes5'", TextView.class);
        target.tvRes5 = Utils.findRequiredViewAsType(source, R.id.tv_res5, "field 'tvRes5'", TextView.class);
        target.layoutRes5 = Utils.findRequiredViewAsType(source, R.id.layout_res5, "field 'layoutRes5'", LinearLayout.class);
        target.tvNameRes6 = Utils.findRequiredViewAsType(source, R.id.tv_name_res6, "field 'tvNameRes6'", TextView.class);
        target.tvRes6 = Utils.findRequiredViewAsType(source, R.id.tv_res6, "field 'tvRes6'", TextView.class);
        target.layoutRes6 = Utils.findRequiredViewAsType(source, R.id.layout_res6, "field 'layoutRes6'", LinearLayout.class);
        // The resf1 and resf2 slots follow the same name, value and layout pattern.
        target.tvNameResf1 = Utils.findRequiredViewAsType(source, R.id.tv_name_resf1, "field 'tvNameResf1'", TextView.class);
        target.tvResf1 = Utils.findRequiredViewAsType(source, R.id.tv_resf1, "field 'tvResf1'", TextView.class);
        target.layoutResf1 = Utils.findRequiredViewAsType(source, R.id.layout_resf1, "field 'layoutResf1'", LinearLayout.class);
        target.tvNameResf2 = Utils.findRequiredViewAsType(source, R.id.tv_name_resf2, "field 'tvNameResf2'", TextView.class);
        target.tvResf2 = Utils.findRequiredViewAsType(source, R.id.tv_resf2, "field 'tvResf2'", TextView.class);
        target.layoutResf2 = Utils.findRequiredViewAsType(source, R.id.layout_resf2, "field 'layoutResf2'", LinearLayout.class);
        target.tvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
        // Unlike the other two clickable views, btOk must be a Button in the layout, or the cast
        // fails.
        target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
        btOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvDj = Utils.findRequiredViewAsType(source, R.id.tv_dj, "field 'tvDj'", TextView.class);
        target.tvZj = Utils.findRequiredViewAsType(source, R.id.tv_zj, "field 'tvZj'", TextView.class);
        target.layoutCw = Utils.findRequiredViewAsType(source, R.id.layout_cw, "field 'layoutCw'", LinearLayout.class);
        // The three hp slots group a layout with a name and a value label, in the same way as the
        // res slots.
        target.layoutHpRes1 = Utils.findRequiredViewAsType(source, R.id.layout_hp_res1, "field 'layoutHpRes1'", LinearLayout.class);
        target.layoutHpRes2 = Utils.findRequiredViewAsType(source, R.id.layout_hp_res2, "field 'layoutHpRes2'", LinearLayout.class);
        target.layoutHpRes3 = Utils.findRequiredViewAsType(source, R.id.layout_hp_res3, "field 'layoutHpRes3'", LinearLayout.class);
        target.tvHpRes1Name = Utils.findRequiredViewAsType(source, R.id.tv_hp_res1_name, "field 'tvHpRes1Name'", TextView.class);
        target.tvHpRes1Value = Utils.findRequiredViewAsType(source, R.id.tv_hp_res1_value, "field 'tvHpRes1Value'", TextView.class);
        target.tvHpRes2Name = Utils.findRequiredViewAsType(source, R.id.tv_hp_res2_name, "field 'tvHpRes2Name'", TextView.class);
        target.tvHpRes2Value = Utils.findRequiredViewAsType(source, R.id.tv_hp_res2_value, "field 'tvHpRes2Value'", TextView.class);
        target.tvHpRes3Name = Utils.findRequiredViewAsType(source, R.id.tv_hp_res3_name, "field 'tvHpRes3Name'", TextView.class);
        target.tvHpRes3Value = Utils.findRequiredViewAsType(source, R.id.tv_hp_res3_value, "field 'tvHpRes3Value'", TextView.class);
    }

    /**
     * Must be called at most once; the dialog should not use its bound fields after it returns.
     */
    @Override
    public void unbind() {
        DiaoboMovedDialog target = this.target;
        // A second call reaches this check and throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any other work, so a call that fails halfway still counts as
        // unbound.
        this.target = null;

        // Nulling the fields drops the dialog's references to its views, so they can be released
        // while the dialog object is still reachable.
        target.tvHpmc = null;
        target.layoutName = null;
        target.btPrint = null;
        target.tvNum = null;
        target.tvNameRes1 = null;
        target.tvRes1 = null;
        target.layoutRes1 = null;
        target.tvNameRes2 = null;
        target.tvRes2 = null;
        target.layoutRes2 = null;
        target.tvNameRes3 = null;
        target.tvRes3 = null;
        target.layoutRes3 = null;
        target.tvNameRes4 = null;
        target.tvRes4 = null;
        target.layoutRes4 = null;
        target.tvNameRes5 = null;
        target.tvRes5 = null;
        target.layoutRes5 = null;
        target.tvNameRes6 = null;
        target.tvRes6 = null;
        target.layoutRes6 = null;
        target.tvNameResf1 = null;
        target.tvResf1 = null;
        target.layoutResf1 = null;
        target.tvNameResf2 = null;
        target.tvResf2 = null;
        target.layoutResf2 = null;
        target.tvBz = null;
        target.btOk = null;
        target.tvDj = null;
        target.tvZj = null;
        target.layoutCw = null;
        target.layoutHpRes1 = null;
        target.layoutHpRes2 = null;
        target.layoutHpRes3 = null;
        target.tvHpRes1Name = null;
        target.tvHpRes1Value = null;
        target.tvHpRes2Name = null;
        target.tvHpRes2Value = null;
        target.tvHpRes3Name = null;
        target.tvHpRes3Value = null;

        // Listeners are removed through the saved views because the dialog's own fields are
        // already null; each listener also holds the captured target.
        tvHpmcView.setOnClickListener(null);
        tvHpmcView = null;
        btPrintView.setOnClickListener(null);
        btPrintView = null;
        btOkView.setOnClickListener(null);
        btOkView = null;
    }
}
