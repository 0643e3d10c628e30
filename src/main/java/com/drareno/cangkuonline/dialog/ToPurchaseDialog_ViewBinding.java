/*
 * Binds the views of a ToPurchaseDialog's layout to the dialog's fields and sends clicks on
 * seventeen of them to the dialog's single onViewClicked handler. The constructor looks up each
 * view by resource id under a root view and checks its type. It then stores the view in the
 * matching target field, and for each clickable view it also keeps its own reference and attaches
 * a debouncing click listener. unbind reverses this: it nulls every target field, then detaches
 * each listener through the kept references. The dialog's layout must already be inflated under
 * the root before construction, and unbind may run only once per binding.
 */
package com.drareno.cangkuonline.dialog;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

/**
 * Holds the dialog only from construction until unbind. It implements butterknife's Unbinder, so
 * the owner can release all bindings with one call.
 */
public class ToPurchaseDialog_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind. When it is null the bindings have
     * already been released, and unbind uses that to reject a second call.
     */
    private ToPurchaseDialog target;

    /**
     * One reference per view that received a click listener. These are kept apart from the
     * target's fields because unbind nulls those fields first and still needs the views to remove
     * their listeners. Each holds the same object as the matching target field, for example
     * hpNameView and target.hpName.
     */
    private View hpNameView;
    private View btPrintView;
    private View btReduceView;
    private View btAddView;
    private View btCancelView;
    private View btOkView;
    private View layoutBignumView;
    private View tvProjectView;
    private View btReplaceView;
    private View hpNameOldView;
    private View btCancelReplaceView;
    private View btChoseRes1View;
    private View btChoseRes2View;
    private View btChoseRes3View;
    private View btChoseRes4View;
    private View btChoseRes5View;
    private View btChoseRes6View;

    /**
     * Convenience constructor for binding from inside the dialog itself. It uses the dialog
     * window's decor view as the root for all lookups.
     */
    public ToPurchaseDialog_ViewBinding(ToPurchaseDialog target) {
        // The decor view holds the dialog's content, so every id below must already be in the
        // inflated content. Calling this before the content view is set makes the first lookup,
        // hpName, throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Does every lookup, cast and listener hookup in one pass over source. The first id that is
     * absent or of the wrong class throws IllegalStateException and leaves the target partly
     * bound: fields before it are set and fields after it are untouched.
     */
    public ToPurchaseDialog_ViewBinding(final ToPurchaseDialog target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view, because those need the untyped View
        // both for the cast and for the kept reference.
        View view;
        // findRequiredView throws IllegalStateException naming this description when no view with
        // the id exists under source, instead of returning null. A missing id therefore shows up
        // at bind time, not as a later NullPointerException.
        view = Utils.findRequiredView(source, R.id.hpName, "field 'hpName' and method 'onViewClicked'");
        // castView checks the found view against TextView and throws with the field description on
        // a mismatch. The layout must therefore declare hpName as a TextView or a subclass of one.
        target.hpName = Utils.castView(view, R.id.hpName, "field 'hpName'", TextView.class);
        hpNameView = view;
        // The debouncing listener ignores a second click that arrives before the main thread
        // re-enables clicks after the first, so a fast double tap calls onViewClicked once. Its
        // enabled flag is shared by all such listeners, so a tap on one button also blocks a
        // near-simultaneous tap on another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view forwards to the same onViewClicked and passes the clicked
                // view. The dialog must tell the seventeen views apart itself, for instance by
                // v.getId().
                target.onViewClicked(v);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which does the lookup and the
        // type check in one call. No extra reference is kept, since unbind has no listener to
        // detach from them.
        target.tvKc = Utils.findRequiredViewAsType(source, R.id.tv_kc, "field 'tvKc'", TextView.class);
        // Same pattern as hpName: bt_print is found, checked as a TextView rather than a Button,
        // remembered in btPrintView and wired to onViewClicked.
        view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onViewClicked'");
        target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", TextView.class);
        btPrintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_reduce, "field 'btReduce' and method 'onViewClicked'");
        // btReduce and btAdd are checked as ImageButton. Replacing either with a plain Button in
        // the layout would fail this check at bind time, because Button is not an ImageButton.
        target.btReduce = Utils.castView(view, R.id.bt_reduce, "field 'btReduce'", ImageButton.class);
        btReduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Binding order only decides which missing id is reported first. A complete bind sets the
        // same fields whatever the order.
        target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClicked'");
        target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", ImageButton.class);
        btAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edDj = Utils.findRequiredViewAsType(source, R.id.ed_dj, "field 'edDj'", EditText.class);
        target.edZj = Utils.findRequiredViewAsType(source, R.id.ed_zj, "field 'edZj'", EditText.class);
        target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
        target.layoutRemark = Utils.findRequiredViewAsType(source, R.id.layout_remark, "field 'layoutRemark'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
        // btCancel and btOk are the only clickable views checked as Button. Their clicks still go
        // through onViewClicked like the rest, with no behaviour attached here.
        target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
        btCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
        target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
        btOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvBignum = Utils.findRequiredViewAsType(source, R.id.tv_bignum, "field 'tvBignum'", TextView.class);
        target.imgArrowBignum = Utils.findRequiredViewAsType(source, R.id.img_arrow_bignum, "field 'imgArrowBignum'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_bignum, "field 'layoutBignum' and method 'onViewClicked'");
        // layoutBignum is a LinearLayout container made clickable. A tap inside it that its
        // children do not consume reaches onViewClicked.
        target.layoutBignum = Utils.castView(view, R.id.layout_bignum, "field 'layoutBignum'", LinearLayout.class);
        layoutBignumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTipsBignum = Utils.findRequiredViewAsType(source, R.id.tv_tips_bignum, "field 'tvTipsBignum'", TextView.class);
        target.layoutTipsBignum = Utils.findRequiredViewAsType(source, R.id.layout_tips_bignum, "field 'layoutTipsBignum'", LinearLayout.class);
        target.tvRepeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'tvRepeat'", TextView.class);
        target.layoutRepeatAddition = Utils.findRequiredViewAsType(source, R.id.layout_repeat_addition, "field 'layoutRepeatAddition'", LinearLayout.class);
        target.projectRequired = Utils.findRequiredViewAsType(source, R.id.project_required, "field 'projectRequired'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onViewClicked'");
        // tvProject is a TextView that is also a click target. Its text can still be set through
        // target.tvProject, while taps go to onViewClicked.
        target.tvProject = Utils.castView(view, R.id.tv_project, "field 'tvProject'", TextView.class);
        tvProjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.projectLayout = Utils.findRequiredViewAsType(source, R.id.project_layout, "field 'projectLayout'", LinearLayout.class);
        target.tvRkckj = Utils.findRequiredViewAsType(source, R.id.tv_rkckj, "field 'tvRkckj'", TextView.class);
        target.layoutRkckj = Utils.findRequiredViewAsType(source, R.id.layout_rkckj, "field 'layoutRkckj'", LinearLayout.class);
        target.tvHpsx = Utils.findRequiredViewAsType(source, R.id.tv_hpsx, "field 'tvHpsx'", TextView.class);
        target.layoutHpsx = Utils.findRequiredViewAsType(source, R.id.layout_hpsx, "field 'layoutHpsx'", LinearLayout.class);
        target.tvNameKc = Utils.findRequiredViewAsType(source, R.id.tv_name_kc, "field 'tvNameKc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_replace, "field 'btReplace' and method 'onViewClicked'");
        // btReplace, hpNameOld and btCancelReplace are three more clickable views in this stretch.
        // Each gets its own kept reference so unbind can detach all of them.
        target.btReplace = Utils.castView(view, R.id.bt_replace, "field 'btReplace'", TextView.class);
        btReplaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.numText = Utils.findRequiredViewAsType(source, R.id.num_text, "field 'numText'", TextView.class);
        target.requiredDj = Utils.findRequiredViewAsType(source, R.id.required_dj, "field 'requiredDj'", TextView.class);
        target.requiredZj = Utils.findRequiredViewAsType(source, R.id.required_zj, "field 'requiredZj'", TextView.class);
        target.layoutCw = Utils.findRequiredViewAsType(source, R.id.layout_cw, "field 'layoutCw'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.hpName_old, "field 'hpNameOld' and method 'onViewClicked'");
        target.hpNameOld = Utils.castView(view, R.id.hpName_old, "field 'hpNameOld'", TextView.class);
        hpNameOldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The fields ending in Old sit alongside same-named fields such as tvRkckj and tvKc. Of
        // them, only hpNameOld is clickable.
        target.tvRkckjOld = Utils.findRequiredViewAsType(source, R.id.tv_rkckj_old, "field 'tvRkckjOld'", TextView.class);
        target.layoutRkckjOld = Utils.findRequiredViewAsType(source, R.id.layout_rkckj_old, "field 'layoutRkckjOld'", LinearLayout.class);
        target.tvHpsxOld = Utils.findRequiredViewAsType(source, R.id.tv_hpsx_old, "field 'tvHpsxOld'", TextView.class);
        target.layoutHpsxOld = Utils.findRequiredViewAsType(source, R.id.layout_hpsx_old, "field 'layoutHpsxOld'", LinearLayout.class);
        target.tvNameKcOld = Utils.findRequiredViewAsType(source, R.id.tv_name_kc_old, "field 'tvNameKcOld'", TextView.class);
        target.tvKcOld = Utils.findRequiredViewAsType(source, R.id.tv_kc_old, "field 'tvKcOld'", TextView.class);
        target.tvNameReplace = Utils.findRequiredViewAsType(source, R.id.tv_name_replace, "field 'tvNameReplace'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_cancel_replace, "field 'btCancelReplace' and method 'onViewClicked'");
        target.btCancelReplace = Utils.castView(view, R.id.bt_cancel_replace, "field 'btCancelReplace'", TextView.class);
        btCancelReplaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutOld = Utils.findRequiredViewAsType(source, R.id.layout_old, "field 'layoutOld'", LinearLayout.class);
        target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", LinearLayout.class);
        // edTaxRate must be an AutoCompleteTextView and switchTax a Switch in the layout. A plain
        // EditText or a CheckBox in those places would fail the type check.
        target.edTaxRate = Utils.findRequiredViewAsType(source, R.id.ed_tax_rate, "field 'edTaxRate'", AutoCompleteTextView.class);
        target.switchTax = Utils.findRequiredViewAsType(source, R.id.switch_tax, "field 'switchTax'", Switch.class);
        target.tvNameDjTax = Utils.findRequiredViewAsType(source, R.id.tv_name_dj_tax, "field 'tvNameDjTax'", TextView.class);
        target.edDjTax = Utils.findRequiredViewAsType(source, R.id.ed_dj_tax, "field 'edDjTax'", EditText.class);
        target.layoutDjTax = Utils.findRequiredViewAsType(source, R.id.layout_dj_tax, "field 'layoutDjTax'", LinearLayout.class);
        target.tvNameZjTax = Utils.findRequiredViewAsType(source, R.id.tv_name_zj_tax, "field 'tvNameZjTax'", TextView.class);
        target.edZjTax = Utils.findRequiredViewAsType(source, R.id.ed_zj_tax, "field 'edZjTax'", EditText.class);
        target.layoutZjTax = Utils.findRequiredViewAsType(source, R.id.layout_zj_tax, "field 'layoutZjTax'", LinearLayout.class);
        target.layoutTax = Utils.findRequiredViewAsType(source, R.id.layout_tax, "field 'layoutTax'", LinearLayout.class);
        target.tvNameDj = Utils.findRequiredViewAsType(source, R.id.tv_name_dj, "field 'tvNameDj'", TextView.class);
        target.tvNameZj = Utils.findRequiredViewAsType(source, R.id.tv_name_zj, "field 'tvNameZj'", TextView.class);
        // Each of the six numbered res groups binds a label, a required marker, an input, a
        // clickable chooser and a container. Only the chooser gets a listener, and all six
        // choosers share onViewClicked.
        target.tvRes1 = Utils.findRequiredViewAsType(source, R.id.tv_res1, "field 'tvRes1'", TextView.class);
        target.res1Required = Utils.findRequiredViewAsType(source, R.id.res1_required, "field 'res1Required'", TextView.class);
        target.edRes1 = Utils.findRequiredViewAsType(source, R.id.ed_res1, "field 'edRes1'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_chose_res1, "field 'btChoseRes1' and method 'onViewClicked'");
        target.btChoseRes1 = Utils.castView(view, R.id.bt_chose_res1, "field 'btChoseRes1'", TextView.class);
        btChoseRes1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.res1Layout = Utils.findRequiredViewAsType(source, R.id.res1_layout, "field 'res1Layout'", LinearLayout.class);
        target.tvRes2 = Utils.findRequiredViewAsType(source, R.id.tv_res2, "field 'tvRes2'", TextView.class);
        target.res2Required = Utils.findRequiredViewAsType(source, R.id.res2_required, "field 'res2Required'", TextView.class);
        target.edRes2 = Utils.findRequiredViewAsType(source, R.id.ed_res2, "field 'edRes2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_chose_res2, "field 'btChoseRes2' and method 'onViewClicked'");
        target.btChoseRes2 = Utils.castView(view, R.id.bt_chose_res2, "field 'btChoseRes2'", TextView.class);
        btChoseRes2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.res2Layout = Utils.findRequiredViewAsType(source, R.id.res2_layout, "field 'res2Layout'", LinearLayout.class);
        target.tvRes3 = Utils.findRequiredViewAsType(source, R.id.tv_res3, "field 'tvRes3'", TextView.class);
        target.res3Required = Utils.findRequiredViewAsType(source, R.id.res3_required, "field 'res3Required'", TextView.class);
        target.edRes3 = Utils.findRequiredViewAsType(source, R.id.ed_res3, "field 'edRes3'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_chose_res3, "field 'btChoseRes3' and method 'onViewClicked'");
        target.btChoseRes3 = Utils.castView(view, R.id.bt_chose_res3, "field 'btChoseRes3'", TextView.class);
        btChoseRes3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.res3Layout = Utils.findRequiredViewAsType(source, R.id.res3_layout, "field 'res3Layout'", LinearLayout.class);
        target.tvRes4 = Utils.findRequiredViewAsType(source, R.id.tv_res4, "field 'tvRes4'", TextView.class);
        target.res4Required = Utils.findRequiredViewAsType(source, R.id.res4_required, "field 'res4Required'", TextView.class);
        target.edRes4 = Utils.findRequiredViewAsType(source, R.id.ed_res4, "field 'edRes4'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_chose_res4, "field 'btChoseRes4' and method 'onViewClicked'");
        target.btChoseRes4 = Utils.castView(view, R.id.bt_chose_res4, "field 'btChoseRes4'", TextView.class);
        btChoseRes4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.res4Layout = Utils.findRequiredViewAsType(source, R.id.res4_layout, "field 'res4Layout'", LinearLayout.class);
        target.tvRes5 = Utils.findRequiredViewAsType(source, R.id.tv_res5, "field 'tvRes5'", TextView.class);
        target.res5Required = Utils.findRequiredViewAsType(source, R.id.res5_required, "field 'res5Required'", TextView.class);
        target.edRes5 = Utils.findRequiredViewAsType(source, R.id.ed_res5, "field 'edRes5'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_chose_res5, "field 'btChoseRes5' and method 'onViewClicked'");
        target.btChoseRes5 = Utils.castView(view, R.id.bt_chose_res5, "field 'btChoseRes5'", TextView.class);
        btChoseRes5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.res5Layout = Utils.findRequiredViewAsType(source, R.id.res5_layout, "field 'res5Layout'", LinearLayout.class);
        target.tvRes6 = Utils.findRequiredViewAsType(source, R.id.tv_res6, "field 'tvRes6'", TextView.class);
        target.res6Required = Utils.findRequiredViewAsType(source, R.id.res6_required, "field 'res6Required'", TextView.class);
        target.edRes6 = Utils.findRequiredViewAsType(source, R.id.ed_res6, "field 'edRes6'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_chose_res6, "field 'btChoseRes6' and method 'onViewClicked'");
        target.btChoseRes6 = Utils.castView(view, R.id.bt_chose_res6, "field 'btChoseRes6'", TextView.class);
        btChoseRes6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.res6Layout = Utils.findRequiredViewAsType(source, R.id.res6_layout, "field 'res6Layout'", LinearLayout.class);
        // The two resf groups have the same shape but no chooser, so none of their views is
        // clickable or kept for unbind.
        target.tvResf1 = Utils.findRequiredViewAsType(source, R.id.tv_resf1, "field 'tvResf1'", TextView.class);
        target.resf1Required = Utils.findRequiredViewAsType(source, R.id.resf1_required, "field 'resf1Required'", TextView.class);
        target.edResf1 = Utils.findRequiredViewAsType(source, R.id.ed_resf1, "field 'edResf1'", EditText.class);
        target.resf1Layout = Utils.findRequiredViewAsType(source, R.id.resf1_layout, "field 'resf1Layout'", LinearLayout.class);
        target.tvResf2 = Utils.findRequiredViewAsType(source, R.id.tv_resf2, "field 'tvResf2'", TextView.class);
        target.resf2Required = Utils.findRequiredViewAsType(source, R.id.resf2_required, "field 'resf2Required'", TextView.class);
        target.edResf2 = Utils.findRequiredViewAsType(source, R.id.ed_resf2, "field 'edResf2'", EditText.class);
        // resf2Layout is the last lookup. Once it returns without throwing, every target field
        // that unbind later clears has been set.
        target.resf2Layout = Utils.findRequiredViewAsType(source, R.id.resf2_layout, "field 'resf2Layout'", LinearLayout.class);
    }

    /**
     * Must be called at most once. Afterwards the dialog's bound fields are null, so dereferencing
     * any of them throws NullPointerException.
     */
    @Override
    public void unbind() {
        // The target is copied to a local before this.target is cleared, so the rest of the method
        // can still reach its fields.
        ToPurchaseDialog target = this.target;
        // A second call finds this.target already null and throws. For example, calling unbind()
        // twice fails on the second call with 'Bindings already cleared.'
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the field before doing anything else is what makes the null check above reject
        // every later call.
        this.target = null;

        // Nulling the target's fields drops the dialog's references into the view tree. The
        // listeners on the views still refer back to the dialog through the captured target until
        // the step below removes them.
        target.hpName = null;
        target.tvKc = null;
        target.btPrint = null;
        target.layoutName = null;
        target.btReduce = null;
        target.edNum = null;
        target.btAdd = null;
        target.edDj = null;
        target.edZj = null;
        target.edRemark = null;
        target.layoutRemark = null;
        target.btCancel = null;
        target.btOk = null;
        target.tvBignum = null;
        target.imgArrowBignum = null;
        target.layoutBignum = null;
        target.tvTipsBignum = null;
        target.layoutTipsBignum = null;
        target.tvRepeat = null;
        target.layoutRepeatAddition = null;
        target.projectRequired = null;
        target.tvProject = null;
        target.projectLayout = null;
        target.tvRkckj = null;
        target.layoutRkckj = null;
        target.tvHpsx = null;
        target.layoutHpsx = null;
        target.tvNameKc = null;
        target.btReplace = null;
        target.numText = null;
        target.requiredDj = null;
        target.requiredZj = null;
        target.layoutCw = null;
        target.hpNameOld = null;
        target.tvRkckjOld = null;
        target.layoutRkckjOld = null;
        target.tvHpsxOld = null;
        target.layoutHpsxOld = null;
        target.tvNameKcOld = null;
        target.tvKcOld = null;
        target.tvNameReplace = null;
        target.btCancelReplace = null;
        target.layoutOld = null;
        target.layout1 = null;
        target.edTaxRate = null;
        target.switchTax = null;
        target.tvNameDjTax = null;
        target.edDjTax = null;
        target.layoutDjTax = null;
        target.tvNameZjTax = null;
        target.edZjTax = null;
        target.layoutZjTax = null;
        target.layoutTax = null;
        target.tvNameDj = null;
        target.tvNameZj = null;
        target.tvRes1 = null;
        target.res1Required = null;
        target.edRes1 = null;
        target.btChoseRes1 = null;
        target.res1Layout = null;
        target.tvRes2 = null;
        target.res2Required = null;
        target.edRes2 = null;
        target.btChoseRes2 = null;
        target.res2Layout = null;
        target.tvRes3 = null;
        target.res3Required = null;
        target.edRes3 = null;
        target.btChoseRes3 = null;
        target.res3Layout = null;
        target.tvRes4 = null;
        target.res4Required = null;
        target.edRes4 = null;
        target.btChoseRes4 = null;
        target.res4Layout = null;
        target.tvRes5 = null;
        target.res5Required = null;
        target.edRes5 = null;
        target.btChoseRes5 = null;
        target.res5Layout = null;
        target.tvRes6 = null;
        target.res6Required = null;
        target.edRes6 = null;
        target.btChoseRes6 = null;
        target.res6Layout = null;
        target.tvResf1 = null;
        target.resf1Required = null;
        target.edResf1 = null;
        target.resf1Layout = null;
        target.tvResf2 = null;
        target.resf2Required = null;
        target.edResf2 = null;
        target.resf2Layout = null;

        // Removing each listener breaks the link from the view back to the dialog held by the
        // anonymous listener's captured target. The kept reference is dropped only after that,
        // because the listener can be removed only while the view is still reachable.
        hpNameView.setOnClickListener(null);
        hpNameView = null;
        btPrintView.setOnClickListener(null);
        btPrintView = null;
        btReduceView.setOnClickListener(null);
        btReduceView = null;
        btAddView.setOnClickListener(null);
        btAddView = null;
        btCancelView.setOnClickListener(null);
        btCancelView = null;
        btOkView.setOnClickListener(null);
        btOkView = null;
        layoutBignumView.setOnClickListener(null);
        layoutBignumView = null;
        tvProjectView.setOnClickListener(null);
        tvProjectView = null;
        btReplaceView.setOnClickListener(null);
        btReplaceView = null;
        hpNameOldView.setOnClickListener(null);
        hpNameOldView = null;
        btCancelReplaceView.setOnClickListener(null);
        btCancelReplaceView = null;
        btChoseRes1View.setOnClickListener(null);
        btChoseRes1View = null;
        btChoseRes2View.setOnClickListener(null);
        btChoseRes2View = null;
        btChoseRes3View.setOnClickListener(null);
        btChoseRes3View = null;
        btChoseRes4View.setOnClickListener(null);
        btChoseRes4View = null;
        btChoseRes5View.setOnClickListener(null);
        btChoseRes5View = null;
        // btChoseRes6View is the last of the seventeen kept references. Once it is cleared, the
        // binding holds no view and no dialog.
        btChoseRes6View.setOnClickListener(null);
        btChoseRes6View = null;
    }
}
