/*
 * Binds the views of the CustomOrderDiaoboActivity layout to the activity's fields and sends
 * clicks on twelve of them to the activity's single onClick method. The two-argument constructor
 * looks up each view by id under a root view and casts it to the field's widget type. For each
 * clickable view it also keeps a reference in a private field and attaches a
 * DebouncingOnClickListener. The one-argument constructor uses the window's decor view as that
 * root, so it only works after the activity has set its content view. unbind() reverses the work:
 * it nulls every bound field on the activity, then removes and drops each kept listener, and a
 * second call throws.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can release the activity's views
 * with one unbind() call.
 */
public class CustomOrderDiaoboActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind(); a null value here is how a repeated unbind()
     * is detected.
     */
    private CustomOrderDiaoboActivity target;

    /**
     * Each viewNNN field keeps one view that received a click listener, so unbind() can detach it
     * later; only these twelve views have their listeners removed.
     */
    private View view2131296411;
    private View view2131296799;
    private View view2131296798;
    private View view2131296857;
    private View view2131296859;
    private View view2131296861;
    private View view2131296863;
    private View view2131296865;
    private View view2131296867;
    private View view2131296869;
    private View view2131296871;
    private View view2131296219;

    public CustomOrderDiaoboActivity_ViewBinding(CustomOrderDiaoboActivity target) {
        // Looking up from the decor view covers the whole window, so an id placed anywhere in the
        // content view is found.
        this(target, target.getWindow().getDecorView());
    }

    public CustomOrderDiaoboActivity_ViewBinding(final CustomOrderDiaoboActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error. castView then checks the view is a TextView, so a layout that
        // changes the widget type fails here rather than later in the activity.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        // The reference is stored before the listener is attached, so unbind() can always reach
        // the listener it has to clear.
        view2131296411 = view;
        // ButterKnife's debouncing listener shares one enabled flag across all such listeners and
        // re-enables it on the next main-thread pass, so a quick double tap, even across two of
        // these views, runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view here calls the same target.onClick with the clicked view,
                // so the activity must tell them apart by view id.
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one step for fields that
        // need no listener; no reference is kept, because unbind() only has to null the activity's
        // field.
        target.ckRequiredJbr = Utils.findRequiredViewAsType(source, R.id.ck_required_jbr, "field 'ckRequiredJbr'", CheckBox.class);
        target.ckJbr = Utils.findRequiredViewAsType(source, R.id.ck_jbr, "field 'ckJbr'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.layout_jbr, "field 'layoutJbr' and method 'onClick'");
        target.layoutJbr = Utils.castView(view, R.id.layout_jbr, "field 'layoutJbr'", RelativeLayout.class);
        view2131296799 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.xiangqinglayout = Utils.findRequiredViewAsType(source, R.id.xiangqinglayout, "field 'xiangqinglayout'", LinearLayout.class);
        target.bz = Utils.findRequiredViewAsType(source, R.id.bz, "field 'bz'", TextView.class);
        target.ckRequiredBz = Utils.findRequiredViewAsType(source, R.id.ck_required_bz, "field 'ckRequiredBz'", CheckBox.class);
        target.ckBz = Utils.findRequiredViewAsType(source, R.id.ck_bz, "field 'ckBz'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.layout_bz, "field 'layoutBz' and method 'onClick'");
        target.layoutBz = Utils.castView(view, R.id.layout_bz, "field 'layoutBz'", RelativeLayout.class);
        view2131296798 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Slots res1 to res8 each repeat one pattern: a required-flag CheckBox, a CheckBox, and a
        // clickable RelativeLayout that reports to onClick.
        target.ckRequiredRes1 = Utils.findRequiredViewAsType(source, R.id.ck_required_res1, "field 'ckRequiredRes1'", CheckBox.class);
        target.ckRes1 = Utils.findRequiredViewAsType(source, R.id.ck_res1, "field 'ckRes1'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.layout_res1, "field 'layoutRes1' and method 'onClick'");
        target.layoutRes1 = Utils.castView(view, R.id.layout_res1, "field 'layoutRes1'", RelativeLayout.class);
        view2131296857 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ckRequiredRes2 = Utils.findRequiredViewAsType(source, R.id.ck_required_res2, "field 'ckRequiredRes2'", CheckBox.class);
        target.ckRes2 = Utils.findRequiredViewAsType(source, R.id.ck_res2, "field 'ckRes2'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.layout_res2, "field 'layoutRes2' and method 'onClick'");
        target.layoutRes2 = Utils.castView(view, R.id.layout_res2, "field 'layoutRes2'", RelativeLayout.class);
        view2131296859 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ckRequiredRes3 = Utils.findRequiredViewAsType(source, R.id.ck_required_res3, "field 'ckRequiredRes3'", CheckBox.class);
        target.ckRes3 = Utils.findRequiredViewAsType(source, R.id.ck_res3, "field 'ckRes3'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.layout_res3, "field 'layoutRes3' and method 'onClick'");
        target.layoutRes3 = Utils.castView(view, R.id.layout_res3, "field 'layoutRes3'", RelativeLayout.class);
        view2131296861 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ckRequiredRes4 = Utils.findRequiredViewAsType(source, R.id.ck_required_res4, "field 'ckRequiredRes4'", CheckBox.class);
        target.ckRes4 = Utils.findRequiredViewAsType(source, R.id.ck_res4, "field 'ckRes4'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.layout_res4, "field 'layoutRes4' and method 'onClick'");
        target.layoutRes4 = Utils.castView(view, R.id.layout_res4, "field 'layoutRes4'", RelativeLayout.class);
        view2131296863 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ckRequiredRes5 = Utils.findRequiredViewAsType(source, R.id.ck_required_res5, "field 'ckRequiredRes5'", CheckBox.class);
        target.ckRes5 = Utils.findRequiredViewAsType(source, R.id.ck_res5, "field 'ckRes5'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.layout_res5, "field 'layoutRes5' and method 'onClick'");
        target.layoutRes5 = Utils.castView(view, R.id.layout_res5, "field 'layoutRes5'", RelativeLayout.class);
        view2131296865 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ckRequiredRes6 = Utils.findRequiredViewAsType(source, R.id.ck_required_res6, "field 'ckRequiredRes6'", CheckBox.class);
        target.ckRes6 = Utils.findRequiredViewAsType(source, R.id.ck_res6, "field 'ckRes6'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.layout_res6, "field 'layoutRes6' and method 'onClick'");
        target.layoutRes6 = Utils.castView(view, R.id.layout_res6, "field 'layoutRes6'", RelativeLayout.class);
        view2131296867 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ckRequiredRes7 = Utils.findRequiredViewAsType(source, R.id.ck_required_res7, "field 'ckRequiredRes7'", CheckBox.class);
        target.ckRes7 = Utils.findRequiredViewAsType(source, R.id.ck_res7, "field 'ckRes7'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.layout_res7, "field 'layoutRes7' and method 'onClick'");
        target.layoutRes7 = Utils.castView(view, R.id.layout_res7, "field 'layoutRes7'", RelativeLayout.class);
        view2131296869 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ckRequiredRes8 = Utils.findRequiredViewAsType(source, R.id.ck_required_res8, "field 'ckRequiredRes8'", CheckBox.class);
        target.ckRes8 = Utils.findRequiredViewAsType(source, R.id.ck_res8, "field 'ckRes8'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.layout_res8, "field 'layoutRes8' and method 'onClick'");
        target.layoutRes8 = Utils.castView(view, R.id.layout_res8, "field 'layoutRes8'", RelativeLayout.class);
        view2131296871 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btPreview is bound as a field only, unlike btDone, so taps on it reach nothing unless
        // the activity sets its own listener.
        target.btPreview = Utils.findRequiredViewAsType(source, R.id.bt_preview, "field 'btPreview'", Button.class);
        view = Utils.findRequiredView(source, R.id.bt_done, "field 'btDone' and method 'onClick'");
        target.btDone = Utils.castView(view, R.id.bt_done, "field 'btDone'", Button.class);
        view2131296219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The eight result text views and the eight input CheckBoxes are bound without listeners;
        // the activity reads or sets them directly.
        target.tvRes1 = Utils.findRequiredViewAsType(source, R.id.tv_res1, "field 'tvRes1'", TextView.class);
        target.tvRes2 = Utils.findRequiredViewAsType(source, R.id.tv_res2, "field 'tvRes2'", TextView.class);
        target.tvRes3 = Utils.findRequiredViewAsType(source, R.id.tv_res3, "field 'tvRes3'", TextView.class);
        target.tvRes4 = Utils.findRequiredViewAsType(source, R.id.tv_res4, "field 'tvRes4'", TextView.class);
        target.tvRes5 = Utils.findRequiredViewAsType(source, R.id.tv_res5, "field 'tvRes5'", TextView.class);
        target.tvRes6 = Utils.findRequiredViewAsType(source, R.id.tv_res6, "field 'tvRes6'", TextView.class);
        target.tvRes7 = Utils.findRequiredViewAsType(source, R.id.tv_res7, "field 'tvRes7'", TextView.class);
        target.tvRes8 = Utils.findRequiredViewAsType(source, R.id.tv_res8, "field 'tvRes8'", TextView.class);
        target.ckInputRes1 = Utils.findRequiredViewAsType(source, R.id.ck_input_res1, "field 'ckInputRes1'", CheckBox.class);
        target.ckInputRes2 = Utils.findRequiredViewAsType(source, R.id.ck_input_res2, "field 'ckInputRes2'", CheckBox.class);
        target.ckInputRes3 = Utils.findRequiredViewAsType(source, R.id.ck_input_res3, "field 'ckInputRes3'", CheckBox.class);
        target.ckInputRes4 = Utils.findRequiredViewAsType(source, R.id.ck_input_res4, "field 'ckInputRes4'", CheckBox.class);
        target.ckInputRes5 = Utils.findRequiredViewAsType(source, R.id.ck_input_res5, "field 'ckInputRes5'", CheckBox.class);
        target.ckInputRes6 = Utils.findRequiredViewAsType(source, R.id.ck_input_res6, "field 'ckInputRes6'", CheckBox.class);
        target.ckInputRes7 = Utils.findRequiredViewAsType(source, R.id.ck_input_res7, "field 'ckInputRes7'", CheckBox.class);
        target.ckInputRes8 = Utils.findRequiredViewAsType(source, R.id.ck_input_res8, "field 'ckInputRes8'", CheckBox.class);
        // ckRequiredAttachment is the last lookup; any missing id above throws before this line,
        // leaving the activity only partly bound.
        target.ckRequiredAttachment = Utils.findRequiredViewAsType(source, R.id.ck_required_attachment, "field 'ckRequiredAttachment'", CheckBox.class);
    }

    @Override
    public void unbind() {
        CustomOrderDiaoboActivity target = this.target;
        // The target is copied to a local and the field is cleared first, so a second unbind()
        // fails with a clear message instead of writing to an activity that has already been
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, activity code that still reads a bound view field gets null, so
        // it must not touch views after unbind().
        target.back = null;
        target.ckRequiredJbr = null;
        target.ckJbr = null;
        target.layoutJbr = null;
        target.xiangqinglayout = null;
        target.bz = null;
        target.ckRequiredBz = null;
        target.ckBz = null;
        target.layoutBz = null;
        target.ckRequiredRes1 = null;
        target.ckRes1 = null;
        target.layoutRes1 = null;
        target.ckRequiredRes2 = null;
        target.ckRes2 = null;
        target.layoutRes2 = null;
        target.ckRequiredRes3 = null;
        target.ckRes3 = null;
        target.layoutRes3 = null;
        target.ckRequiredRes4 = null;
        target.ckRes4 = null;
        target.layoutRes4 = null;
        target.ckRequiredRes5 = null;
        target.ckRes5 = null;
        target.layoutRes5 = null;
        target.ckRequiredRes6 = null;
        target.ckRes6 = null;
        target.layoutRes6 = null;
        target.ckRequiredRes7 = null;
        target.ckRes7 = null;
        target.layoutRes7 = null;
        target.ckRequiredRes8 = null;
        target.ckRes8 = null;
        target.layoutRes8 = null;
        target.btPreview = null;
        target.btDone = null;
        target.tvRes1 = null;
        target.tvRes2 = null;
        target.tvRes3 = null;
        target.tvRes4 = null;
        target.tvRes5 = null;
        target.tvRes6 = null;
        target.tvRes7 = null;
        target.tvRes8 = null;
        target.ckInputRes1 = null;
        target.ckInputRes2 = null;
        target.ckInputRes3 = null;
        target.ckInputRes4 = null;
        target.ckInputRes5 = null;
        target.ckInputRes6 = null;
        target.ckInputRes7 = null;
        target.ckInputRes8 = null;
        target.ckRequiredAttachment = null;

        // Each anonymous listener captures the final target, so setting the listener to null
        // breaks the link from a view back to the activity; dropping the field then releases the
        // view from this object as well.
        view2131296411.setOnClickListener(null);
        view2131296411 = null;
        view2131296799.setOnClickListener(null);
        view2131296799 = null;
        view2131296798.setOnClickListener(null);
        view2131296798 = null;
        view2131296857.setOnClickListener(null);
        view2131296857 = null;
        view2131296859.setOnClickListener(null);
        view2131296859 = null;
        view2131296861.setOnClickListener(null);
        view2131296861 = null;
        view2131296863.setOnClickListener(null);
        view2131296863 = null;
        view2131296865.setOnClickListener(null);
        view2131296865 = null;
        view2131296867.setOnClickListener(null);
        view2131296867 = null;
        view2131296869.setOnClickListener(null);
        view2131296869 = null;
        view2131296871.setOnClickListener(null);
        view2131296871 = null;
        // btDone is cleared last; the twelve clear-and-drop pairs match the twelve listeners
        // attached in the constructor one for one.
        view2131296219.setOnClickListener(null);
        view2131296219 = null;
    }
}
