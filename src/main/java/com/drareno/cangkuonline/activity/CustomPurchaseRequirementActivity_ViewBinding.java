/*
 * Connects a CustomPurchaseRequirementActivity to the widgets of its layout. The constructor looks
 * up each required view by ID under a source view, casts it to the widget type expected, and
 * stores it in a field of the activity. For the back control, the clickable row layouts, and the
 * preview and done buttons, it also adds a debouncing listener that sends every click to the
 * activity's single onClick method. The binder keeps its own reference to each view that got a
 * listener. unbind uses those references to detach the listeners after clearing the activity's
 * fields. unbind may succeed only once, because it nulls target and a second call then throws.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

/**
 * Implements Unbinder so the activity can hold this object and call unbind when its views should
 * be released. All binding work happens in the constructor, so creating the object is what fills
 * the activity's fields.
 */
public class CustomPurchaseRequirementActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set in the constructor and nulled by unbind, and that null
     * value is how unbind detects a repeated call.
     */
    private CustomPurchaseRequirementActivity target;

    /**
     * The eighteen views that received click listeners, in the order they were bound. They are
     * kept here, apart from the activity's fields, because unbind nulls those fields first and
     * still needs these views to remove the listeners afterwards.
     */
    private View view7f09009b;
    private View view7f0904ea;
    private View view7f09050d;
    private View view7f0905ed;
    private View view7f0905be;
    private View view7f0904d9;
    private View view7f09058e;
    private View view7f090590;
    private View view7f090592;
    private View view7f090594;
    private View view7f090595;
    private View view7f090596;
    private View view7f090597;
    private View view7f090598;
    private View view7f09059c;
    private View view7f09059d;
    private View view7f09016a;
    private View view7f090124;

    /**
     * Uses the activity window's decor view as the search root, so any view in the activity's
     * content can be found. The layout must already be set on the activity, or the first required
     * lookup fails.
     */
    public CustomPurchaseRequirementActivity_ViewBinding(CustomPurchaseRequirementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so every anonymous listener below can capture it. source is the root that
     * each ID is searched under. Any ID absent from it, or bound to a view of another type, makes
     * the Utils helpers throw, leaving the activity only partly bound.
     */
    public CustomPurchaseRequirementActivity_ViewBinding(final CustomPurchaseRequirementActivity target, View source) {
        this.target = target;

        // Reused for each widget that both becomes a field and gets a listener. The raw View is
        // kept so it can be stored in a binder field and given the listener after the typed cast.
        View view;
        // The description string only feeds the exception message when R.id.back is missing,
        // naming both the field and the method that needed it.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        view7f09009b = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // re-enabled. Two rapid taps on back therefore reach onClick once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor forwards to this same onClick(v). The
                // activity must tell the controls apart by v, for example by its ID.
                target.onClick(v);
            }
        });
        // Each of these rows binds two checkboxes, the ckRequired one and the plain one, with no
        // listener. Only the row's RelativeLayout receives clicks.
        target.ckRequiredCk = Utils.findRequiredViewAsType(source, R.id.ck_required_ck, "field 'ckRequiredCk'", CheckBox.class);
        target.ckCk = Utils.findRequiredViewAsType(source, R.id.ck_ck, "field 'ckCk'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.layout_ck, "field 'layoutCk' and method 'onClick'");
        target.layoutCk = Utils.castView(view, R.id.layout_ck, "field 'layoutCk'", RelativeLayout.class);
        view7f0904ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This row has the same shape as the one above: two checkboxes without listeners, then a
        // clickable RelativeLayout wired to onClick.
        target.ckRequiredDep = Utils.findRequiredViewAsType(source, R.id.ck_required_dep, "field 'ckRequiredDep'", CheckBox.class);
        target.ckDep = Utils.findRequiredViewAsType(source, R.id.ck_dep, "field 'ckDep'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.layout_dep, "field 'layoutDep' and method 'onClick'");
        target.layoutDep = Utils.castView(view, R.id.layout_dep, "field 'layoutDep'", RelativeLayout.class);
        view7f09050d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ckRequiredType = Utils.findRequiredViewAsType(source, R.id.ck_required_type, "field 'ckRequiredType'", CheckBox.class);
        target.ckType = Utils.findRequiredViewAsType(source, R.id.ck_type, "field 'ckType'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.layout_type, "field 'layoutType' and method 'onClick'");
        target.layoutType = Utils.castView(view, R.id.layout_type, "field 'layoutType'", RelativeLayout.class);
        view7f0905ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ckRequiredDate = Utils.findRequiredViewAsType(source, R.id.ck_required_date, "field 'ckRequiredDate'", CheckBox.class);
        target.ckDate = Utils.findRequiredViewAsType(source, R.id.ck_date, "field 'ckDate'", CheckBox.class);
        // The field and the ID use the name layoutSqdt while the checkboxes use Date. The listener
        // is stored in view7f0905be, and unbind detaches it there.
        view = Utils.findRequiredView(source, R.id.layout_sqdt, "field 'layoutSqdt' and method 'onClick'");
        target.layoutSqdt = Utils.castView(view, R.id.layout_sqdt, "field 'layoutSqdt'", RelativeLayout.class);
        view7f0905be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ckRequiredProject = Utils.findRequiredViewAsType(source, R.id.ck_required_project, "field 'ckRequiredProject'", CheckBox.class);
        target.ckProject = Utils.findRequiredViewAsType(source, R.id.ck_project, "field 'ckProject'", CheckBox.class);
        // Unlike the rows around it, layoutProject is bound only as a field and gets no listener.
        // Taps on it reach onClick through this binder only if some other code adds a listener.
        target.layoutProject = Utils.findRequiredViewAsType(source, R.id.layout_project, "field 'layoutProject'", RelativeLayout.class);
        target.ckRequiredBz = Utils.findRequiredViewAsType(source, R.id.ck_required_bz, "field 'ckRequiredBz'", CheckBox.class);
        target.ckBz = Utils.findRequiredViewAsType(source, R.id.ck_bz, "field 'ckBz'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.layout_bz, "field 'layoutBz' and method 'onClick'");
        target.layoutBz = Utils.castView(view, R.id.layout_bz, "field 'layoutBz'", RelativeLayout.class);
        view7f0904d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Each numbered res row from 1 to 8 binds four views plus its layout. These are a
        // TextView, a ckInput checkbox, a ckRequired checkbox and a plain checkbox, and only the
        // layout is made clickable.
        target.tvRes1 = Utils.findRequiredViewAsType(source, R.id.tv_res1, "field 'tvRes1'", TextView.class);
        target.ckInputRes1 = Utils.findRequiredViewAsType(source, R.id.ck_input_res1, "field 'ckInputRes1'", CheckBox.class);
        target.ckRequiredRes1 = Utils.findRequiredViewAsType(source, R.id.ck_required_res1, "field 'ckRequiredRes1'", CheckBox.class);
        target.ckRes1 = Utils.findRequiredViewAsType(source, R.id.ck_res1, "field 'ckRes1'", CheckBox.class);
        // Uses findRequiredView and then castView rather than findRequiredViewAsType because the
        // untyped View must also be kept in view7f09058e for unbind.
        view = Utils.findRequiredView(source, R.id.layout_res1, "field 'layoutRes1' and method 'onClick'");
        target.layoutRes1 = Utils.castView(view, R.id.layout_res1, "field 'layoutRes1'", RelativeLayout.class);
        view7f09058e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The same four-view pattern as res1. Its listener view goes to view7f090590, so the
        // fields do not follow the ID numbers one to one.
        target.tvRes2 = Utils.findRequiredViewAsType(source, R.id.tv_res2, "field 'tvRes2'", TextView.class);
        target.ckInputRes2 = Utils.findRequiredViewAsType(source, R.id.ck_input_res2, "field 'ckInputRes2'", CheckBox.class);
        target.ckRequiredRes2 = Utils.findRequiredViewAsType(source, R.id.ck_required_res2, "field 'ckRequiredRes2'", CheckBox.class);
        target.ckRes2 = Utils.findRequiredViewAsType(source, R.id.ck_res2, "field 'ckRes2'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.layout_res2, "field 'layoutRes2' and method 'onClick'");
        target.layoutRes2 = Utils.castView(view, R.id.layout_res2, "field 'layoutRes2'", RelativeLayout.class);
        view7f090590 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // res3 follows the same pattern. Its layout listener is stored in view7f090592.
        target.tvRes3 = Utils.findRequiredViewAsType(source, R.id.tv_res3, "field 'tvRes3'", TextView.class);
        target.ckInputRes3 = Utils.findRequiredViewAsType(source, R.id.ck_input_res3, "field 'ckInputRes3'", CheckBox.class);
        target.ckRequiredRes3 = Utils.findRequiredViewAsType(source, R.id.ck_required_res3, "field 'ckRequiredRes3'", CheckBox.class);
        target.ckRes3 = Utils.findRequiredViewAsType(source, R.id.ck_res3, "field 'ckRes3'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.layout_res3, "field 'layoutRes3' and method 'onClick'");
        target.layoutRes3 = Utils.castView(view, R.id.layout_res3, "field 'layoutRes3'", RelativeLayout.class);
        view7f090592 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // res4 follows the same pattern. Its layout listener is stored in view7f090594.
        target.tvRes4 = Utils.findRequiredViewAsType(source, R.id.tv_res4, "field 'tvRes4'", TextView.class);
        target.ckInputRes4 = Utils.findRequiredViewAsType(source, R.id.ck_input_res4, "field 'ckInputRes4'", CheckBox.class);
        target.ckRequiredRes4 = Utils.findRequiredViewAsType(source, R.id.ck_required_res4, "field 'ckRequiredRes4'", CheckBox.class);
        target.ckRes4 = Utils.findRequiredViewAsType(source, R.id.ck_res4, "field 'ckRes4'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.layout_res4, "field 'layoutRes4' and method 'onClick'");
        target.layoutRes4 = Utils.castView(view, R.id.layout_res4, "field 'layoutRes4'", RelativeLayout.class);
        view7f090594 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // res5 follows the same pattern. Its layout listener is stored in view7f090595.
        target.tvRes5 = Utils.findRequiredViewAsType(source, R.id.tv_res5, "field 'tvRes5'", TextView.class);
        target.ckInputRes5 = Utils.findRequiredViewAsType(source, R.id.ck_input_res5, "field 'ckInputRes5'", CheckBox.class);
        target.ckRequiredRes5 = Utils.findRequiredViewAsType(source, R.id.ck_required_res5, "field 'ckRequiredRes5'", CheckBox.class);
        target.ckRes5 = Utils.findRequiredViewAsType(source, R.id.ck_res5, "field 'ckRes5'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.layout_res5, "field 'layoutRes5' and method 'onClick'");
        target.layoutRes5 = Utils.castView(view, R.id.layout_res5, "field 'layoutRes5'", RelativeLayout.class);
        view7f090595 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // res6 follows the same pattern. Its layout listener is stored in view7f090596.
        target.tvRes6 = Utils.findRequiredViewAsType(source, R.id.tv_res6, "field 'tvRes6'", TextView.class);
        target.ckInputRes6 = Utils.findRequiredViewAsType(source, R.id.ck_input_res6, "field 'ckInputRes6'", CheckBox.class);
        target.ckRequiredRes6 = Utils.findRequiredViewAsType(source, R.id.ck_required_res6, "field 'ckRequiredRes6'", CheckBox.class);
        target.ckRes6 = Utils.findRequiredViewAsType(source, R.id.ck_res6, "field 'ckRes6'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.layout_res6, "field 'layoutRes6' and method 'onClick'");
        target.layoutRes6 = Utils.castView(view, R.id.layout_res6, "field 'layoutRes6'", RelativeLayout.class);
        view7f090596 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // res7 follows the same pattern. Its layout listener is stored in view7f090597.
        target.tvRes7 = Utils.findRequiredViewAsType(source, R.id.tv_res7, "field 'tvRes7'", TextView.class);
        target.ckInputRes7 = Utils.findRequiredViewAsType(source, R.id.ck_input_res7, "field 'ckInputRes7'", CheckBox.class);
        target.ckRequiredRes7 = Utils.findRequiredViewAsType(source, R.id.ck_required_res7, "field 'ckRequiredRes7'", CheckBox.class);
        target.ckRes7 = Utils.findRequiredViewAsType(source, R.id.ck_res7, "field 'ckRes7'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.layout_res7, "field 'layoutRes7' and method 'onClick'");
        target.layoutRes7 = Utils.castView(view, R.id.layout_res7, "field 'layoutRes7'", RelativeLayout.class);
        view7f090597 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // res8 is the last res row. Its layout listener is stored in view7f090598.
        target.tvRes8 = Utils.findRequiredViewAsType(source, R.id.tv_res8, "field 'tvRes8'", TextView.class);
        target.ckInputRes8 = Utils.findRequiredViewAsType(source, R.id.ck_input_res8, "field 'ckInputRes8'", CheckBox.class);
        target.ckRequiredRes8 = Utils.findRequiredViewAsType(source, R.id.ck_required_res8, "field 'ckRequiredRes8'", CheckBox.class);
        target.ckRes8 = Utils.findRequiredViewAsType(source, R.id.ck_res8, "field 'ckRes8'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.layout_res8, "field 'layoutRes8' and method 'onClick'");
        target.layoutRes8 = Utils.castView(view, R.id.layout_res8, "field 'layoutRes8'", RelativeLayout.class);
        view7f090598 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The resd rows bind no ckInput checkbox, only a TextView, a ckRequired checkbox, a plain
        // checkbox and a clickable layout.
        target.tvResd1 = Utils.findRequiredViewAsType(source, R.id.tv_resd1, "field 'tvResd1'", TextView.class);
        target.ckRequiredResd1 = Utils.findRequiredViewAsType(source, R.id.ck_required_resd1, "field 'ckRequiredResd1'", CheckBox.class);
        target.ckResd1 = Utils.findRequiredViewAsType(source, R.id.ck_resd1, "field 'ckResd1'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.layout_resd1, "field 'layoutResd1' and method 'onClick'");
        target.layoutResd1 = Utils.castView(view, R.id.layout_resd1, "field 'layoutResd1'", RelativeLayout.class);
        view7f09059c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // resd2 mirrors resd1. Its layout listener is stored in view7f09059d.
        target.tvResd2 = Utils.findRequiredViewAsType(source, R.id.tv_resd2, "field 'tvResd2'", TextView.class);
        target.ckRequiredResd2 = Utils.findRequiredViewAsType(source, R.id.ck_required_resd2, "field 'ckRequiredResd2'", CheckBox.class);
        target.ckResd2 = Utils.findRequiredViewAsType(source, R.id.ck_resd2, "field 'ckResd2'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.layout_resd2, "field 'layoutResd2' and method 'onClick'");
        target.layoutResd2 = Utils.castView(view, R.id.layout_resd2, "field 'layoutResd2'", RelativeLayout.class);
        view7f09059d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The resf rows have the same three-widget shape as the resd rows. However, their layouts
        // are bound with findRequiredViewAsType and get no listener, so tapping them does not call
        // onClick through this binder.
        target.tvResf1 = Utils.findRequiredViewAsType(source, R.id.tv_resf1, "field 'tvResf1'", TextView.class);
        target.ckRequiredResf1 = Utils.findRequiredViewAsType(source, R.id.ck_required_resf1, "field 'ckRequiredResf1'", CheckBox.class);
        target.ckResf1 = Utils.findRequiredViewAsType(source, R.id.ck_resf1, "field 'ckResf1'", CheckBox.class);
        target.layoutResf1 = Utils.findRequiredViewAsType(source, R.id.layout_resf1, "field 'layoutResf1'", RelativeLayout.class);
        target.tvResf2 = Utils.findRequiredViewAsType(source, R.id.tv_resf2, "field 'tvResf2'", TextView.class);
        target.ckRequiredResf2 = Utils.findRequiredViewAsType(source, R.id.ck_required_resf2, "field 'ckRequiredResf2'", CheckBox.class);
        target.ckResf2 = Utils.findRequiredViewAsType(source, R.id.ck_resf2, "field 'ckResf2'", CheckBox.class);
        target.layoutResf2 = Utils.findRequiredViewAsType(source, R.id.layout_resf2, "field 'layoutResf2'", RelativeLayout.class);
        // The preview and done buttons are cast to Button, not RelativeLayout. Both still route to
        // the same onClick as the rows.
        view = Utils.findRequiredView(source, R.id.bt_preview, "field 'btPreview' and method 'onClick'");
        target.btPreview = Utils.castView(view, R.id.bt_preview, "field 'btPreview'", Button.class);
        view7f09016a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The done button's view is kept in view7f090124 so unbind can detach its listener last.
        view = Utils.findRequiredView(source, R.id.bt_done, "field 'btDone' and method 'onClick'");
        target.btDone = Utils.castView(view, R.id.bt_done, "field 'btDone'", Button.class);
        view7f090124 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound after the buttons and with no matching plain checkbox or layout. It is a lone
        // required-flag checkbox, and unbind clears it along with the rest.
        target.ckRequiredAttachment = Utils.findRequiredViewAsType(source, R.id.ck_required_attachment, "field 'ckRequiredAttachment'", CheckBox.class);
    }

    /**
     * It clears every field set in the constructor and then removes every listener added there.
     * The activity must not use these fields after this returns.
     */
    @Override
    public void unbind() {
        // The field is copied to a local first so the activity can still be reached for clearing
        // after this.target is nulled.
        CustomPurchaseRequirementActivity target = this.target;
        // A second unbind finds target already null and throws here, before any listener is
        // touched. Removal therefore never runs twice on the same views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so even if a later step throws, the binder counts
        // as unbound and will not retry.
        this.target = null;

        // Every field the constructor assigned is set back to null in the same order. After this
        // point, code in the activity that reads one of these fields gets null and must check for
        // it.
        target.back = null;
        target.ckRequiredCk = null;
        target.ckCk = null;
        target.layoutCk = null;
        target.ckRequiredDep = null;
        target.ckDep = null;
        target.layoutDep = null;
        target.ckRequiredType = null;
        target.ckType = null;
        target.layoutType = null;
        target.ckRequiredDate = null;
        target.ckDate = null;
        target.layoutSqdt = null;
        target.ckRequiredProject = null;
        target.ckProject = null;
        target.layoutProject = null;
        target.ckRequiredBz = null;
        target.ckBz = null;
        target.layoutBz = null;
        target.tvRes1 = null;
        target.ckInputRes1 = null;
        target.ckRequiredRes1 = null;
        target.ckRes1 = null;
        target.layoutRes1 = null;
        target.tvRes2 = null;
        target.ckInputRes2 = null;
        target.ckRequiredRes2 = null;
        target.ckRes2 = null;
        target.layoutRes2 = null;
        target.tvRes3 = null;
        target.ckInputRes3 = null;
        target.ckRequiredRes3 = null;
        target.ckRes3 = null;
        target.layoutRes3 = null;
        target.tvRes4 = null;
        target.ckInputRes4 = null;
        target.ckRequiredRes4 = null;
        target.ckRes4 = null;
        target.layoutRes4 = null;
        target.tvRes5 = null;
        target.ckInputRes5 = null;
        target.ckRequiredRes5 = null;
        target.ckRes5 = null;
        target.layoutRes5 = null;
        target.tvRes6 = null;
        target.ckInputRes6 = null;
        target.ckRequiredRes6 = null;
        target.ckRes6 = null;
        target.layoutRes6 = null;
        target.tvRes7 = null;
        target.ckInputRes7 = null;
        target.ckRequiredRes7 = null;
        target.ckRes7 = null;
        target.layoutRes7 = null;
        target.tvRes8 = null;
        target.ckInputRes8 = null;
        target.ckRequiredRes8 = null;
        target.ckRes8 = null;
        target.layoutRes8 = null;
        target.tvResd1 = null;
        target.ckRequiredResd1 = null;
        target.ckResd1 = null;
        target.layoutResd1 = null;
        target.tvResd2 = null;
        target.ckRequiredResd2 = null;
        target.ckResd2 = null;
        target.layoutResd2 = null;
        // The resf views and the views without listeners are cleared here like the others,
        // although they have no listener to remove below.
        target.tvResf1 = null;
        target.ckRequiredResf1 = null;
        target.ckResf1 = null;
        target.layoutResf1 = null;
        target.tvResf2 = null;
        target.ckRequiredResf2 = null;
        target.ckResf2 = null;
        target.layoutResf2 = null;
        target.btPreview = null;
        target.btDone = null;
        target.ckRequiredAttachment = null;

        // Listeners are removed through the binder's own references because the activity's fields
        // are already null. Each listener captures target, so removing it also drops the view's
        // link back to the activity.
        view7f09009b.setOnClickListener(null);
        view7f09009b = null;
        // Each listener view is handled in two steps: first its listener is set to null, then the
        // binder's reference to it is dropped. Reversing the steps would cause a
        // NullPointerException.
        view7f0904ea.setOnClickListener(null);
        view7f0904ea = null;
        view7f09050d.setOnClickListener(null);
        view7f09050d = null;
        view7f0905ed.setOnClickListener(null);
        view7f0905ed = null;
        view7f0905be.setOnClickListener(null);
        view7f0905be = null;
        view7f0904d9.setOnClickListener(null);
        view7f0904d9 = null;
        // The eight res row layouts are detached in the same order they were bound, from res1
        // through res8.
        view7f09058e.setOnClickListener(null);
        view7f09058e = null;
        view7f090590.setOnClickListener(null);
        view7f090590 = null;
        view7f090592.setOnClickListener(null);
        view7f090592 = null;
        view7f090594.setOnClickListener(null);
        view7f090594 = null;
        view7f090595.setOnClickListener(null);
        view7f090595 = null;
        view7f090596.setOnClickListener(null);
        view7f090596 = null;
        view7f090597.setOnClickListener(null);
        view7f090597 = null;
        view7f090598.setOnClickListener(null);
        view7f090598 = null;
        // The two resd row layouts come next. The resf layouts never got listeners, so they have
        // no entry here.
        view7f09059c.setOnClickListener(null);
        view7f09059c = null;
        view7f09059d.setOnClickListener(null);
        view7f09059d = null;
        // The preview and done buttons are detached last. This matches the order in which the
        // constructor added their listeners, after all the rows.
        view7f09016a.setOnClickListener(null);
        view7f09016a = null;
        view7f090124.setOnClickListener(null);
        view7f090124 = null;
    }
}
