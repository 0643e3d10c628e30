/*
 * Connects a dialog's fields to the views of its inflated layout and sends taps on selected views
 * to the dialog. The constructor looks up each view by resource id, casts it to the declared
 * widget type and stores it in a field of the dialog. For 18 of those views it also attaches a
 * debounced click listener that calls the dialog's single onViewClicked handler, and it keeps each
 * of them in a private field here. unbind() must be called at most once: it clears every dialog
 * field, then detaches the 18 listeners, so the views stop holding a path back to the dialog.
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
 * Implements Unbinder so the owner can call one unbind() to release all view references and click
 * listeners taken in the constructor.
 */
public class AddZxOrderDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind(); a null value marks the binding as
   * already released and makes a second unbind() throw.
   */
  private AddZxOrderDialog target;

  /**
   * Kept only so unbind() can remove the click listener again; the typed reference the dialog uses
   * lives in the dialog's own hpName field.
   */
  private View hpNameView;

  private View btPrintView;

  private View btReduceView;

  private View btAddView;

  private View tvKwView;

  private View scanImgBtnView;

  private View btCancelView;

  private View btOkView;

  private View layoutBignumView;

  private View tvProjectView;

  private View tvBatchView;

  private View addBatchImgBtnView;

  private View btChoseRes1View;

  private View btChoseRes2View;

  private View btChoseRes3View;

  private View btChoseRes4View;

  private View btChoseRes5View;

  private View btChoseRes6View;

  /**
   * Uses the dialog window's decor view as the search root, so the dialog's layout must already be
   * set on its window; otherwise the first required lookup fails and throws.
   */
  public AddZxOrderDialog_ViewBinding(AddZxOrderDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds views in declaration order; if any lookup or cast throws, the fields assigned before it
   * stay set and the later ones stay unset, and no later listener is attached.
   */
  public AddZxOrderDialog_ViewBinding(final AddZxOrderDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if no view with this id exists under source; the quoted
    // description names the field and the handler so the message points at the missing id.
    view = Utils.findRequiredView(source, R.id.hpName, "field 'hpName' and method 'onViewClicked'");
    // Checks the found view against TextView; a layout view of another type throws here instead of
    // failing later in the dialog.
    target.hpName = Utils.castView(view, R.id.hpName, "field 'hpName'", TextView.class);
    // Stored separately because the listener below captures the constructor's final target, and
    // only this reference lets unbind() detach it.
    hpNameView = view;
    // The debouncing listener drops a second tap that arrives before the first one is released on
    // the main thread, so a quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view itself, so the dialog's single handler can tell the 18 sources
        // apart from the view it receives.
        target.onViewClicked(v);
      }
    });
    // Does the lookup and the cast in one call for views that need no click listener; no reference
    // is kept here because nothing has to be detached for them.
    target.tvKc = Utils.findRequiredViewAsType(source, R.id.tv_kc, "field 'tvKc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onViewClicked'");
    target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", TextView.class);
    btPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The minus and plus buttons around the quantity field share the same handler; what each tap
    // does to edNum is decided in the dialog, not here.
    view = Utils.findRequiredView(source, R.id.bt_reduce, "field 'btReduce' and method 'onViewClicked'");
    target.btReduce = Utils.castView(view, R.id.bt_reduce, "field 'btReduce'", ImageButton.class);
    btReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The quantity field gets no listener in this class, so any change to typed text must be
    // watched from the dialog itself.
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
    // Each plain and tax-inclusive price field is bound together with its surrounding
    // LinearLayout, so the dialog can show or hide the whole row rather than just the input.
    target.djLayout = Utils.findRequiredViewAsType(source, R.id.dj_layout, "field 'djLayout'", LinearLayout.class);
    target.edZj = Utils.findRequiredViewAsType(source, R.id.ed_zj, "field 'edZj'", EditText.class);
    target.zjLayout = Utils.findRequiredViewAsType(source, R.id.zj_layout, "field 'zjLayout'", LinearLayout.class);
    // The storage location text is clickable, and so is the scan button next to it; both taps go
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_kw, "field 'tvKw' and method 'onViewClicked'");
    target.tvKw = Utils.castView(view, R.id.tv_kw, "field 'tvKw'", TextView.class);
    tvKwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scanImgBtn, "field 'scanImgBtn' and method 'onViewClicked'");
    target.scanImgBtn = Utils.castView(view, R.id.scanImgBtn, "field 'scanImgBtn'", ImageButton.class);
    scanImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.kwLayout = Utils.findRequiredViewAsType(source, R.id.kw_layout, "field 'kwLayout'", LinearLayout.class);
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
    target.layoutRemark = Utils.findRequiredViewAsType(source, R.id.layout_remark, "field 'layoutRemark'", LinearLayout.class);
    target.cwlayout = Utils.findRequiredViewAsType(source, R.id.cwlayout, "field 'cwlayout'", LinearLayout.class);
    // Cancel and OK use the same debounced handler, so a fast double tap on OK reaches the dialog
    // only once.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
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
    // The whole LinearLayout is the click target here, not the text or arrow inside it, so a tap
    // anywhere in the row reaches the handler.
    view = Utils.findRequiredView(source, R.id.layout_bignum, "field 'layoutBignum' and method 'onViewClicked'");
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
    target.tvNameKc = Utils.findRequiredViewAsType(source, R.id.tv_name_kc, "field 'tvNameKc'", TextView.class);
    target.imgRequired = Utils.findRequiredViewAsType(source, R.id.img_required, "field 'imgRequired'", TextView.class);
    // Six res rows and two resf rows follow one pattern: label, required marker, input and
    // container layout. Only the six res rows also get a chooser button, bound further down.
    target.tvRes1 = Utils.findRequiredViewAsType(source, R.id.tv_res1, "field 'tvRes1'", TextView.class);
    target.res1Required = Utils.findRequiredViewAsType(source, R.id.res1_required, "field 'res1Required'", TextView.class);
    target.edRes1 = Utils.findRequiredViewAsType(source, R.id.ed_res1, "field 'edRes1'", EditText.class);
    target.res1Layout = Utils.findRequiredViewAsType(source, R.id.res1_layout, "field 'res1Layout'", LinearLayout.class);
    target.tvRes2 = Utils.findRequiredViewAsType(source, R.id.tv_res2, "field 'tvRes2'", TextView.class);
    target.res2Required = Utils.findRequiredViewAsType(source, R.id.res2_required, "field 'res2Required'", TextView.class);
    target.edRes2 = Utils.findRequiredViewAsType(source, R.id.ed_res2, "field 'edRes2'", EditText.class);
    target.res2Layout = Utils.findRequiredViewAsType(source, R.id.res2_layout, "field 'res2Layout'", LinearLayout.class);
    target.tvResf1 = Utils.findRequiredViewAsType(source, R.id.tv_resf1, "field 'tvResf1'", TextView.class);
    target.resf1Required = Utils.findRequiredViewAsType(source, R.id.resf1_required, "field 'resf1Required'", TextView.class);
    target.edResf1 = Utils.findRequiredViewAsType(source, R.id.ed_resf1, "field 'edResf1'", EditText.class);
    target.resf1Layout = Utils.findRequiredViewAsType(source, R.id.resf1_layout, "field 'resf1Layout'", LinearLayout.class);
    target.tvResf2 = Utils.findRequiredViewAsType(source, R.id.tv_resf2, "field 'tvResf2'", TextView.class);
    target.resf2Required = Utils.findRequiredViewAsType(source, R.id.resf2_required, "field 'resf2Required'", TextView.class);
    target.edResf2 = Utils.findRequiredViewAsType(source, R.id.ed_resf2, "field 'edResf2'", EditText.class);
    target.resf2Layout = Utils.findRequiredViewAsType(source, R.id.resf2_layout, "field 'resf2Layout'", LinearLayout.class);
    target.tvRes3 = Utils.findRequiredViewAsType(source, R.id.tv_res3, "field 'tvRes3'", TextView.class);
    target.res3Required = Utils.findRequiredViewAsType(source, R.id.res3_required, "field 'res3Required'", TextView.class);
    target.edRes3 = Utils.findRequiredViewAsType(source, R.id.ed_res3, "field 'edRes3'", EditText.class);
    target.res3Layout = Utils.findRequiredViewAsType(source, R.id.res3_layout, "field 'res3Layout'", LinearLayout.class);
    target.tvRes4 = Utils.findRequiredViewAsType(source, R.id.tv_res4, "field 'tvRes4'", TextView.class);
    target.res4Required = Utils.findRequiredViewAsType(source, R.id.res4_required, "field 'res4Required'", TextView.class);
    target.edRes4 = Utils.findRequiredViewAsType(source, R.id.ed_res4, "field 'edRes4'", EditText.class);
    target.res4Layout = Utils.findRequiredViewAsType(source, R.id.res4_layout, "field 'res4Layout'", LinearLayout.class);
    target.tvRes5 = Utils.findRequiredViewAsType(source, R.id.tv_res5, "field 'tvRes5'", TextView.class);
    target.res5Required = Utils.findRequiredViewAsType(source, R.id.res5_required, "field 'res5Required'", TextView.class);
    target.edRes5 = Utils.findRequiredViewAsType(source, R.id.ed_res5, "field 'edRes5'", EditText.class);
    target.res5Layout = Utils.findRequiredViewAsType(source, R.id.res5_layout, "field 'res5Layout'", LinearLayout.class);
    target.tvRes6 = Utils.findRequiredViewAsType(source, R.id.tv_res6, "field 'tvRes6'", TextView.class);
    target.res6Required = Utils.findRequiredViewAsType(source, R.id.res6_required, "field 'res6Required'", TextView.class);
    target.edRes6 = Utils.findRequiredViewAsType(source, R.id.ed_res6, "field 'edRes6'", EditText.class);
    target.res6Layout = Utils.findRequiredViewAsType(source, R.id.res6_layout, "field 'res6Layout'", LinearLayout.class);
    // The project text is clickable, while its required marker and container are bound only for
    // display and visibility changes.
    target.projectRequired = Utils.findRequiredViewAsType(source, R.id.project_required, "field 'projectRequired'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onViewClicked'");
    target.tvProject = Utils.castView(view, R.id.tv_project, "field 'tvProject'", TextView.class);
    tvProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.projectLayout = Utils.findRequiredViewAsType(source, R.id.project_layout, "field 'projectLayout'", LinearLayout.class);
    target.tvNameCkj = Utils.findRequiredViewAsType(source, R.id.tv_name_ckj, "field 'tvNameCkj'", TextView.class);
    target.tvCkj = Utils.findRequiredViewAsType(source, R.id.tv_ckj, "field 'tvCkj'", TextView.class);
    target.layoutCkj = Utils.findRequiredViewAsType(source, R.id.layout_ckj, "field 'layoutCkj'", LinearLayout.class);
    target.tvNameSx = Utils.findRequiredViewAsType(source, R.id.tv_name_sx, "field 'tvNameSx'", TextView.class);
    target.tvHpsx = Utils.findRequiredViewAsType(source, R.id.tv_hpsx, "field 'tvHpsx'", TextView.class);
    target.layoutHpsx = Utils.findRequiredViewAsType(source, R.id.layout_hpsx, "field 'layoutHpsx'", LinearLayout.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.layoutLimit = Utils.findRequiredViewAsType(source, R.id.layout_limit, "field 'layoutLimit'", LinearLayout.class);
    // Bound as AutoCompleteTextView rather than EditText, so the dialog can attach suggestion
    // values to the tax-rate field.
    target.edTaxRate = Utils.findRequiredViewAsType(source, R.id.ed_tax_rate, "field 'edTaxRate'", AutoCompleteTextView.class);
    // The tax switch gets no listener here; toggling it reaches the dialog only if the dialog
    // registers its own listener.
    target.switchTax = Utils.findRequiredViewAsType(source, R.id.switch_tax, "field 'switchTax'", Switch.class);
    target.edDjTax = Utils.findRequiredViewAsType(source, R.id.ed_dj_tax, "field 'edDjTax'", EditText.class);
    target.layoutDjTax = Utils.findRequiredViewAsType(source, R.id.layout_dj_tax, "field 'layoutDjTax'", LinearLayout.class);
    target.edZjTax = Utils.findRequiredViewAsType(source, R.id.ed_zj_tax, "field 'edZjTax'", EditText.class);
    target.layoutZjTax = Utils.findRequiredViewAsType(source, R.id.layout_zj_tax, "field 'layoutZjTax'", LinearLayout.class);
    target.layoutTax = Utils.findRequiredViewAsType(source, R.id.layout_tax, "field 'layoutTax'", LinearLayout.class);
    target.tvNameDj = Utils.findRequiredViewAsType(source, R.id.tv_name_dj, "field 'tvNameDj'", TextView.class);
    target.tvNameZj = Utils.findRequiredViewAsType(source, R.id.tv_name_zj, "field 'tvNameZj'", TextView.class);
    target.tvNameDjTax = Utils.findRequiredViewAsType(source, R.id.tv_name_dj_tax, "field 'tvNameDjTax'", TextView.class);
    target.tvNameZjTax = Utils.findRequiredViewAsType(source, R.id.tv_name_zj_tax, "field 'tvNameZjTax'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_batch, "field 'tvBatch' and method 'onViewClicked'");
    target.tvBatch = Utils.castView(view, R.id.tv_batch, "field 'tvBatch'", TextView.class);
    tvBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This scan button is bound without a click listener, unlike scanImgBtn and addBatchImgBtn, so
    // taps on it are not routed to onViewClicked by this class.
    target.scanBatchImgBtn = Utils.findRequiredViewAsType(source, R.id.scanBatchImgBtn, "field 'scanBatchImgBtn'", ImageButton.class);
    // Adding a batch and tapping the batch text both go to the same handler, and both views are
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.addBatchImgBtn, "field 'addBatchImgBtn' and method 'onViewClicked'");
    target.addBatchImgBtn = Utils.castView(view, R.id.addBatchImgBtn, "field 'addBatchImgBtn'", ImageButton.class);
    addBatchImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.batchLayout = Utils.findRequiredViewAsType(source, R.id.batch_layout, "field 'batchLayout'", LinearLayout.class);
    target.numText = Utils.findRequiredViewAsType(source, R.id.num_text, "field 'numText'", TextView.class);
    target.imgRequiredBatch = Utils.findRequiredViewAsType(source, R.id.img_required_Batch, "field 'imgRequiredBatch'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", LinearLayout.class);
    // The repeat-addition and added-total views are bound for display only; none of them receives
    // a listener.
    target.tvRepeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'tvRepeat'", TextView.class);
    target.layoutRepeatAddition = Utils.findRequiredViewAsType(source, R.id.layout_repeat_addition, "field 'layoutRepeatAddition'", LinearLayout.class);
    target.tvAddedNum = Utils.findRequiredViewAsType(source, R.id.tv_added_num, "field 'tvAddedNum'", TextView.class);
    target.tvAddedZj = Utils.findRequiredViewAsType(source, R.id.tv_added_zj, "field 'tvAddedZj'", TextView.class);
    target.addedLayout = Utils.findRequiredViewAsType(source, R.id.added_layout, "field 'addedLayout'", LinearLayout.class);
    // Each of the six chooser buttons is bound the same way. Together with the twelve listener
    // views above, this makes 18 views that unbind() must detach.
    view = Utils.findRequiredView(source, R.id.bt_chose_res1, "field 'btChoseRes1' and method 'onViewClicked'");
    target.btChoseRes1 = Utils.castView(view, R.id.bt_chose_res1, "field 'btChoseRes1'", TextView.class);
    btChoseRes1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res2, "field 'btChoseRes2' and method 'onViewClicked'");
    target.btChoseRes2 = Utils.castView(view, R.id.bt_chose_res2, "field 'btChoseRes2'", TextView.class);
    btChoseRes2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res3, "field 'btChoseRes3' and method 'onViewClicked'");
    target.btChoseRes3 = Utils.castView(view, R.id.bt_chose_res3, "field 'btChoseRes3'", TextView.class);
    btChoseRes3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res4, "field 'btChoseRes4' and method 'onViewClicked'");
    target.btChoseRes4 = Utils.castView(view, R.id.bt_chose_res4, "field 'btChoseRes4'", TextView.class);
    btChoseRes4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res5, "field 'btChoseRes5' and method 'onViewClicked'");
    target.btChoseRes5 = Utils.castView(view, R.id.bt_chose_res5, "field 'btChoseRes5'", TextView.class);
    btChoseRes5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res6, "field 'btChoseRes6' and method 'onViewClicked'");
    target.btChoseRes6 = Utils.castView(view, R.id.bt_chose_res6, "field 'btChoseRes6'", TextView.class);
    btChoseRes6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding; reaching the end of the constructor means every required id was found with the
    // expected type.
    target.tvKcTips = Utils.findRequiredViewAsType(source, R.id.tv_kc_tips, "field 'tvKcTips'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared right away while the dialog's fields are still
    // reachable through the copy.
    AddZxOrderDialog target = this.target;
    // A second call finds the field already null and throws, so callers must unbind exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a repeated call is still
    // rejected.
    this.target = null;

    // Nulls every field this constructor assigned in the dialog, including those without
    // listeners, so the dialog no longer refers to the view tree after unbinding.
    target.hpName = null;
    target.tvKc = null;
    target.btPrint = null;
    target.btReduce = null;
    target.edNum = null;
    target.btAdd = null;
    target.edDj = null;
    target.djLayout = null;
    target.edZj = null;
    target.zjLayout = null;
    target.tvKw = null;
    target.scanImgBtn = null;
    target.kwLayout = null;
    target.edRemark = null;
    target.layoutRemark = null;
    target.cwlayout = null;
    target.btCancel = null;
    target.btOk = null;
    target.tvBignum = null;
    target.imgArrowBignum = null;
    target.layoutBignum = null;
    target.tvTipsBignum = null;
    target.layoutTipsBignum = null;
    target.tvNameKc = null;
    target.imgRequired = null;
    target.tvRes1 = null;
    target.res1Required = null;
    target.edRes1 = null;
    target.res1Layout = null;
    target.tvRes2 = null;
    target.res2Required = null;
    target.edRes2 = null;
    target.res2Layout = null;
    target.tvResf1 = null;
    target.resf1Required = null;
    target.edResf1 = null;
    target.resf1Layout = null;
    target.tvResf2 = null;
    target.resf2Required = null;
    target.edResf2 = null;
    target.resf2Layout = null;
    target.tvRes3 = null;
    target.res3Required = null;
    target.edRes3 = null;
    target.res3Layout = null;
    target.tvRes4 = null;
    target.res4Required = null;
    target.edRes4 = null;
    target.res4Layout = null;
    target.tvRes5 = null;
    target.res5Required = null;
    target.edRes5 = null;
    target.res5Layout = null;
    target.tvRes6 = null;
    target.res6Required = null;
    target.edRes6 = null;
    target.res6Layout = null;
    target.projectRequired = null;
    target.tvProject = null;
    target.projectLayout = null;
    target.tvNameCkj = null;
    target.tvCkj = null;
    target.layoutCkj = null;
    target.tvNameSx = null;
    target.tvHpsx = null;
    target.layoutHpsx = null;
    target.tvLimit = null;
    target.layoutLimit = null;
    target.edTaxRate = null;
    target.switchTax = null;
    target.edDjTax = null;
    target.layoutDjTax = null;
    target.edZjTax = null;
    target.layoutZjTax = null;
    target.layoutTax = null;
    target.tvNameDj = null;
    target.tvNameZj = null;
    target.tvNameDjTax = null;
    target.tvNameZjTax = null;
    target.tvBatch = null;
    target.scanBatchImgBtn = null;
    target.addBatchImgBtn = null;
    target.batchLayout = null;
    target.numText = null;
    target.imgRequiredBatch = null;
    target.layout1 = null;
    target.tvRepeat = null;
    target.layoutRepeatAddition = null;
    target.tvAddedNum = null;
    target.tvAddedZj = null;
    target.addedLayout = null;
    target.btChoseRes1 = null;
    target.btChoseRes2 = null;
    target.btChoseRes3 = null;
    target.btChoseRes4 = null;
    target.btChoseRes5 = null;
    target.btChoseRes6 = null;
    target.tvKcTips = null;

    // Detaching is needed because each anonymous listener captured the dialog through the
    // constructor parameter, not through this.target. Without this step, the views would keep the
    // dialog reachable.
    hpNameView.setOnClickListener(null);
    hpNameView = null;
    btPrintView.setOnClickListener(null);
    btPrintView = null;
    btReduceView.setOnClickListener(null);
    btReduceView = null;
    btAddView.setOnClickListener(null);
    btAddView = null;
    tvKwView.setOnClickListener(null);
    tvKwView = null;
    scanImgBtnView.setOnClickListener(null);
    scanImgBtnView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
    layoutBignumView.setOnClickListener(null);
    layoutBignumView = null;
    tvProjectView.setOnClickListener(null);
    tvProjectView = null;
    tvBatchView.setOnClickListener(null);
    tvBatchView = null;
    addBatchImgBtnView.setOnClickListener(null);
    addBatchImgBtnView = null;
    // The six chooser buttons are released last in the same pairwise way: first the listener is
    // removed, then the stored reference is dropped.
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
    btChoseRes6View.setOnClickListener(null);
    btChoseRes6View = null;
  }
}
