/*
 * Binds the views of a dialog layout to fields of a ToPurchaseNoneHpDialog and later detaches
 * them. A constructor looks up each view by resource id under a root view, checks it against the
 * field's declared widget type and assigns it on the target. For 17 of those views it also sets a
 * debouncing click listener that forwards to the target's single onViewClicked method. The binding
 * keeps its own references to those 17 views so that unbind can still remove the listeners after
 * it has set the target's fields to null. Binding must happen once the layout exists, and unbind
 * may succeed only once.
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
 * Each instance serves one target for its whole life; the target field doubles as the
 * bound/unbound flag that unbind checks.
 */
public class ToPurchaseNoneHpDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null before clearing anything else,
   * so a repeated unbind call fails instead of running twice.
   */
  private ToPurchaseNoneHpDialog target;

  /**
   * Holds the hpName view. These view fields keep the clickable views separate from the target's
   * fields, because unbind nulls the target's fields first and would otherwise have nothing left
   * to call setOnClickListener(null) on.
   */
  private View view2131497407;

  /**
   * Holds the bt_print view.
   */
  private View view2131499571;

  /**
   * Holds the bt_reduce view.
   */
  private View view2131499054;

  /**
   * Holds the bt_add view.
   */
  private View view2131496841;

  /**
   * Holds the bt_cancel view.
   */
  private View view2131499129;

  /**
   * Holds the bt_ok view.
   */
  private View view2131499574;

  /**
   * Holds the layout_bignum view.
   */
  private View view2131497191;

  /**
   * Holds the tv_project view.
   */
  private View view2131496840;

  /**
   * Holds the bt_replace view.
   */
  private View view2131497214;

  /**
   * Holds the bt_cancel_replace view.
   */
  private View view2131498458;

  /**
   * Holds the bt_buquan view.
   */
  private View view2131493940;

  /**
   * Holds the bt_chose_res1 view.
   */
  private View view2131498232;

  /**
   * Holds the bt_chose_res2 view.
   */
  private View view2131498236;

  /**
   * Holds the bt_chose_res3 view.
   */
  private View view2131498234;

  /**
   * Holds the bt_chose_res4 view.
   */
  private View view2131498238;

  /**
   * Holds the bt_chose_res5 view.
   */
  private View view2131498242;

  /**
   * Holds the bt_chose_res6 view.
   */
  private View view2131498240;

  /**
   * Searches under the target's window decor view, so the dialog's layout must already be
   * installed in that window; if it is not, the first required lookup throws.
   */
  public ToPurchaseNoneHpDialog_ViewBinding(ToPurchaseNoneHpDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order. Each lookup throws IllegalStateException when the id is missing under
   * source or the view has an incompatible type, and a failure partway leaves the earlier fields
   * assigned and their listeners attached, with no Unbinder returned to undo them.
   */
  public ToPurchaseNoneHpDialog_ViewBinding(final ToPurchaseNoneHpDialog target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message, naming both the field and the click
    // method that required this view.
    view = Utils.findRequiredView(source, R.id.hpName, "field 'hpName' and method 'onViewClicked'");
    // castView checks the found view against TextView and reports the field name if the layout
    // holds an incompatible widget.
    target.hpName = Utils.castView(view, R.id.hpName, "field 'hpName'", TextView.class);
    // Stored so unbind can detach the listener set next.
    view2131497407 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been re-enabled on a later main-thread pass, so a quick double tap reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to this same method with the clicked view as p0, so the
        // method has to tell the sources apart by that view; a new clickable view bound here needs
        // matching handling there.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call; views bound without a
    // listener need no stored reference, since unbind only has to null the target field.
    target.tvKc = Utils.findRequiredViewAsType(source, R.id.tv_kc, "field 'tvKc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onViewClicked'");
    target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", TextView.class);
    view2131499571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
    // bt_reduce and bt_add are bound as ImageButton rather than TextView; changing either widget
    // type in the layout makes castView throw.
    view = Utils.findRequiredView(source, R.id.bt_reduce, "field 'btReduce' and method 'onViewClicked'");
    target.btReduce = Utils.castView(view, R.id.bt_reduce, "field 'btReduce'", ImageButton.class);
    view2131499054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No text or change listener is attached to edNum here; only the buttons on either side of it
    // get click handling.
    target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClicked'");
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", ImageButton.class);
    view2131496841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // edDj and edZj, like edRemark below, are plain EditText fields with no listener set by this
    // binding.
    target.edDj = Utils.findRequiredViewAsType(source, R.id.ed_dj, "field 'edDj'", EditText.class);
    target.edZj = Utils.findRequiredViewAsType(source, R.id.ed_zj, "field 'edZj'", EditText.class);
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
    target.layoutRemark = Utils.findRequiredViewAsType(source, R.id.layout_remark, "field 'layoutRemark'", LinearLayout.class);
    // btCancel and btOk are declared as Button, a narrower type than the TextView used for the
    // other clickable text views.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    view2131499129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    view2131499574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvBignum and imgArrowBignum get no listener of their own; the click handler for this group
    // is set on layout_bignum just below.
    target.tvBignum = Utils.findRequiredViewAsType(source, R.id.tv_bignum, "field 'tvBignum'", TextView.class);
    target.imgArrowBignum = Utils.findRequiredViewAsType(source, R.id.img_arrow_bignum, "field 'imgArrowBignum'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_bignum, "field 'layoutBignum' and method 'onViewClicked'");
    // A LinearLayout serves as a click target here, so the whole row container reports the click
    // with layout_bignum as p0.
    target.layoutBignum = Utils.castView(view, R.id.layout_bignum, "field 'layoutBignum'", LinearLayout.class);
    view2131497191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTipsBignum = Utils.findRequiredViewAsType(source, R.id.tv_tips_bignum, "field 'tvTipsBignum'", TextView.class);
    target.layoutTipsBignum = Utils.findRequiredViewAsType(source, R.id.layout_tips_bignum, "field 'layoutTipsBignum'", LinearLayout.class);
    target.tvRepeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'tvRepeat'", TextView.class);
    target.layoutRepeatAddition = Utils.findRequiredViewAsType(source, R.id.layout_repeat_addition, "field 'layoutRepeatAddition'", LinearLayout.class);
    target.projectRequired = Utils.findRequiredViewAsType(source, R.id.project_required, "field 'projectRequired'", TextView.class);
    // tvProject is a TextView used as a click target, sitting between its required marker above
    // and its container below.
    view = Utils.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onViewClicked'");
    target.tvProject = Utils.castView(view, R.id.tv_project, "field 'tvProject'", TextView.class);
    view2131496840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.projectLayout = Utils.findRequiredViewAsType(source, R.id.project_layout, "field 'projectLayout'", LinearLayout.class);
    target.tvRkckj = Utils.findRequiredViewAsType(source, R.id.tv_rkckj, "field 'tvRkckj'", TextView.class);
    target.layoutRkckj = Utils.findRequiredViewAsType(source, R.id.layout_rkckj, "field 'layoutRkckj'", LinearLayout.class);
    target.tvHpsx = Utils.findRequiredViewAsType(source, R.id.tv_hpsx, "field 'tvHpsx'", TextView.class);
    target.layoutHpsx = Utils.findRequiredViewAsType(source, R.id.layout_hpsx, "field 'layoutHpsx'", LinearLayout.class);
    target.tvNameKc = Utils.findRequiredViewAsType(source, R.id.tv_name_kc, "field 'tvNameKc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_replace, "field 'btReplace' and method 'onViewClicked'");
    // Declared as TextView despite the bt prefix; since Button extends TextView, the layout may
    // hold either a TextView or a Button here and castView accepts both.
    target.btReplace = Utils.castView(view, R.id.bt_replace, "field 'btReplace'", TextView.class);
    view2131497214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.numText = Utils.findRequiredViewAsType(source, R.id.num_text, "field 'numText'", TextView.class);
    target.requiredDj = Utils.findRequiredViewAsType(source, R.id.required_dj, "field 'requiredDj'", TextView.class);
    target.requiredZj = Utils.findRequiredViewAsType(source, R.id.required_zj, "field 'requiredZj'", TextView.class);
    target.layoutCw = Utils.findRequiredViewAsType(source, R.id.layout_cw, "field 'layoutCw'", LinearLayout.class);
    target.tvNameReplace = Utils.findRequiredViewAsType(source, R.id.tv_name_replace, "field 'tvNameReplace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel_replace, "field 'btCancelReplace' and method 'onViewClicked'");
    // btCancelReplace follows the same TextView-as-button pattern as btReplace.
    target.btCancelReplace = Utils.castView(view, R.id.bt_cancel_replace, "field 'btCancelReplace'", TextView.class);
    view2131498458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four NoneHp text views are display-only as far as this binding goes: no listener is
    // attached to any of them.
    target.hpNameNoneHp = Utils.findRequiredViewAsType(source, R.id.hpName_none_hp, "field 'hpNameNoneHp'", TextView.class);
    target.tvGgxhNoneHp = Utils.findRequiredViewAsType(source, R.id.tv_ggxh_none_hp, "field 'tvGgxhNoneHp'", TextView.class);
    target.tvSccsNoneHp = Utils.findRequiredViewAsType(source, R.id.tv_sccs_none_hp, "field 'tvSccsNoneHp'", TextView.class);
    target.tvJldwNoneHp = Utils.findRequiredViewAsType(source, R.id.tv_jldw_none_hp, "field 'tvJldwNoneHp'", TextView.class);
    target.layoutAdvance = Utils.findRequiredViewAsType(source, R.id.layout_advance, "field 'layoutAdvance'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_buquan, "field 'btBuquan' and method 'onViewClicked'");
    // btBuquan is the last clickable view before the tax and res groups.
    target.btBuquan = Utils.castView(view, R.id.bt_buquan, "field 'btBuquan'", TextView.class);
    view2131493940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutNoneHp = Utils.findRequiredViewAsType(source, R.id.layout_none_hp, "field 'layoutNoneHp'", LinearLayout.class);
    target.layoutNew = Utils.findRequiredViewAsType(source, R.id.layout_new, "field 'layoutNew'", LinearLayout.class);
    target.tvNameDj = Utils.findRequiredViewAsType(source, R.id.tv_name_dj, "field 'tvNameDj'", TextView.class);
    target.tvNameZj = Utils.findRequiredViewAsType(source, R.id.tv_name_zj, "field 'tvNameZj'", TextView.class);
    // edTaxRate must be an AutoCompleteTextView or a subclass; a plain EditText with this id would
    // pass findRequiredView but fail the type check.
    target.edTaxRate = Utils.findRequiredViewAsType(source, R.id.ed_tax_rate, "field 'edTaxRate'", AutoCompleteTextView.class);
    // switchTax must be an android.widget.Switch or a subclass of it.
    target.switchTax = Utils.findRequiredViewAsType(source, R.id.switch_tax, "field 'switchTax'", Switch.class);
    target.tvNameDjTax = Utils.findRequiredViewAsType(source, R.id.tv_name_dj_tax, "field 'tvNameDjTax'", TextView.class);
    target.edDjTax = Utils.findRequiredViewAsType(source, R.id.ed_dj_tax, "field 'edDjTax'", EditText.class);
    target.layoutDjTax = Utils.findRequiredViewAsType(source, R.id.layout_dj_tax, "field 'layoutDjTax'", LinearLayout.class);
    target.tvNameZjTax = Utils.findRequiredViewAsType(source, R.id.tv_name_zj_tax, "field 'tvNameZjTax'", TextView.class);
    target.edZjTax = Utils.findRequiredViewAsType(source, R.id.ed_zj_tax, "field 'edZjTax'", EditText.class);
    target.layoutZjTax = Utils.findRequiredViewAsType(source, R.id.layout_zj_tax, "field 'layoutZjTax'", LinearLayout.class);
    target.layoutTax = Utils.findRequiredViewAsType(source, R.id.layout_tax, "field 'layoutTax'", LinearLayout.class);
    // Starts the res1 group: a label, a required marker, an editor, a chooser button and a
    // container. The same five-view pattern repeats for res2 through res6, each chooser wired to
    // onViewClicked.
    target.tvRes1 = Utils.findRequiredViewAsType(source, R.id.tv_res1, "field 'tvRes1'", TextView.class);
    target.res1Required = Utils.findRequiredViewAsType(source, R.id.res1_required, "field 'res1Required'", TextView.class);
    target.edRes1 = Utils.findRequiredViewAsType(source, R.id.ed_res1, "field 'edRes1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_chose_res1, "field 'btChoseRes1' and method 'onViewClicked'");
    // btChoseRes1 is the only clickable view in its group; its label, marker and editor have no
    // listeners.
    target.btChoseRes1 = Utils.castView(view, R.id.bt_chose_res1, "field 'btChoseRes1'", TextView.class);
    view2131498232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.res1Layout = Utils.findRequiredViewAsType(source, R.id.res1_layout, "field 'res1Layout'", LinearLayout.class);
    target.tvRes2 = Utils.findRequiredViewAsType(source, R.id.tv_res2, "field 'tvRes2'", TextView.class);
    target.res2Required = Utils.findRequiredViewAsType(source, R.id.res2_required, "field 'res2Required'", TextView.class);
    target.edRes2 = Utils.findRequiredViewAsType(source, R.id.ed_res2, "field 'edRes2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_chose_res2, "field 'btChoseRes2' and method 'onViewClicked'");
    target.btChoseRes2 = Utils.castView(view, R.id.bt_chose_res2, "field 'btChoseRes2'", TextView.class);
    // The stored view fields do not follow id order: bt_chose_res2 goes into view2131498236 while
    // bt_chose_res3 goes into view2131498234, so match each field to its view by the assignment
    // here, not by its name.
    view2131498236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.res2Layout = Utils.findRequiredViewAsType(source, R.id.res2_layout, "field 'res2Layout'", LinearLayout.class);
    target.tvRes3 = Utils.findRequiredViewAsType(source, R.id.tv_res3, "field 'tvRes3'", TextView.class);
    target.res3Required = Utils.findRequiredViewAsType(source, R.id.res3_required, "field 'res3Required'", TextView.class);
    target.edRes3 = Utils.findRequiredViewAsType(source, R.id.ed_res3, "field 'edRes3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_chose_res3, "field 'btChoseRes3' and method 'onViewClicked'");
    target.btChoseRes3 = Utils.castView(view, R.id.bt_chose_res3, "field 'btChoseRes3'", TextView.class);
    // bt_chose_res3 is stored in view2131498234, a lower-numbered field than the one holding
    // bt_chose_res2.
    view2131498234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.res3Layout = Utils.findRequiredViewAsType(source, R.id.res3_layout, "field 'res3Layout'", LinearLayout.class);
    target.tvRes4 = Utils.findRequiredViewAsType(source, R.id.tv_res4, "field 'tvRes4'", TextView.class);
    target.res4Required = Utils.findRequiredViewAsType(source, R.id.res4_required, "field 'res4Required'", TextView.class);
    target.edRes4 = Utils.findRequiredViewAsType(source, R.id.ed_res4, "field 'edRes4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_chose_res4, "field 'btChoseRes4' and method 'onViewClicked'");
    target.btChoseRes4 = Utils.castView(view, R.id.bt_chose_res4, "field 'btChoseRes4'", TextView.class);
    // bt_chose_res4 is stored in view2131498238.
    view2131498238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.res4Layout = Utils.findRequiredViewAsType(source, R.id.res4_layout, "field 'res4Layout'", LinearLayout.class);
    target.tvRes5 = Utils.findRequiredViewAsType(source, R.id.tv_res5, "field 'tvRes5'", TextView.class);
    target.res5Required = Utils.findRequiredViewAsType(source, R.id.res5_required, "field 'res5Required'", TextView.class);
    target.edRes5 = Utils.findRequiredViewAsType(source, R.id.ed_res5, "field 'edRes5'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_chose_res5, "field 'btChoseRes5' and method 'onViewClicked'");
    target.btChoseRes5 = Utils.castView(view, R.id.bt_chose_res5, "field 'btChoseRes5'", TextView.class);
    // bt_chose_res5 is stored in view2131498242, while bt_chose_res6 below goes into the
    // lower-numbered view2131498240.
    view2131498242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.res5Layout = Utils.findRequiredViewAsType(source, R.id.res5_layout, "field 'res5Layout'", LinearLayout.class);
    target.tvRes6 = Utils.findRequiredViewAsType(source, R.id.tv_res6, "field 'tvRes6'", TextView.class);
    target.res6Required = Utils.findRequiredViewAsType(source, R.id.res6_required, "field 'res6Required'", TextView.class);
    target.edRes6 = Utils.findRequiredViewAsType(source, R.id.ed_res6, "field 'edRes6'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_chose_res6, "field 'btChoseRes6' and method 'onViewClicked'");
    target.btChoseRes6 = Utils.castView(view, R.id.bt_chose_res6, "field 'btChoseRes6'", TextView.class);
    // bt_chose_res6 is the last clickable view the constructor wires up.
    view2131498240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.res6Layout = Utils.findRequiredViewAsType(source, R.id.res6_layout, "field 'res6Layout'", LinearLayout.class);
    // The resf1 and resf2 groups have only four views each: there is no chooser button, so nothing
    // in them receives click handling.
    target.tvResf1 = Utils.findRequiredViewAsType(source, R.id.tv_resf1, "field 'tvResf1'", TextView.class);
    target.resf1Required = Utils.findRequiredViewAsType(source, R.id.resf1_required, "field 'resf1Required'", TextView.class);
    target.edResf1 = Utils.findRequiredViewAsType(source, R.id.ed_resf1, "field 'edResf1'", EditText.class);
    target.resf1Layout = Utils.findRequiredViewAsType(source, R.id.resf1_layout, "field 'resf1Layout'", LinearLayout.class);
    target.tvResf2 = Utils.findRequiredViewAsType(source, R.id.tv_resf2, "field 'tvResf2'", TextView.class);
    target.resf2Required = Utils.findRequiredViewAsType(source, R.id.resf2_required, "field 'resf2Required'", TextView.class);
    target.edResf2 = Utils.findRequiredViewAsType(source, R.id.ed_resf2, "field 'edResf2'", EditText.class);
    // Last lookup; once the constructor returns normally, all 92 target fields are non-null.
    target.resf2Layout = Utils.findRequiredViewAsType(source, R.id.resf2_layout, "field 'resf2Layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing this.target, so the nulling below still reaches
    // the dialog.
    ToPurchaseNoneHpDialog target = this.target;
    // A second call finds target already null and throws, which makes a repeated unbind visible
    // instead of silent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 92 view fields the constructor assigned, so the target stops holding the view
    // tree; after this any access through these fields yields null.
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
    target.tvNameReplace = null;
    target.btCancelReplace = null;
    target.hpNameNoneHp = null;
    target.tvGgxhNoneHp = null;
    target.tvSccsNoneHp = null;
    target.tvJldwNoneHp = null;
    target.layoutAdvance = null;
    target.btBuquan = null;
    target.layoutNoneHp = null;
    target.layoutNew = null;
    target.tvNameDj = null;
    target.tvNameZj = null;
    target.edTaxRate = null;
    target.switchTax = null;
    target.tvNameDjTax = null;
    target.edDjTax = null;
    target.layoutDjTax = null;
    target.tvNameZjTax = null;
    target.edZjTax = null;
    target.layoutZjTax = null;
    target.layoutTax = null;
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

    // Listeners are removed through the binding's own references because the target fields are
    // already null. Each anonymous listener captured target, so leaving one on its view would keep
    // the dialog reachable from that view.
    view2131497407.setOnClickListener(null);
    // Clearing the stored reference as well leaves the binding holding no views once unbind
    // returns.
    view2131497407 = null;
    view2131499571.setOnClickListener(null);
    view2131499571 = null;
    view2131499054.setOnClickListener(null);
    view2131499054 = null;
    view2131496841.setOnClickListener(null);
    view2131496841 = null;
    view2131499129.setOnClickListener(null);
    view2131499129 = null;
    view2131499574.setOnClickListener(null);
    view2131499574 = null;
    view2131497191.setOnClickListener(null);
    view2131497191 = null;
    view2131496840.setOnClickListener(null);
    view2131496840 = null;
    view2131497214.setOnClickListener(null);
    view2131497214 = null;
    view2131498458.setOnClickListener(null);
    view2131498458 = null;
    view2131493940.setOnClickListener(null);
    view2131493940 = null;
    view2131498232.setOnClickListener(null);
    view2131498232 = null;
    view2131498236.setOnClickListener(null);
    view2131498236 = null;
    view2131498234.setOnClickListener(null);
    view2131498234 = null;
    view2131498238.setOnClickListener(null);
    view2131498238 = null;
    view2131498242.setOnClickListener(null);
    view2131498242 = null;
    view2131498240.setOnClickListener(null);
    // After this line the binding holds neither the target nor any view, and every listener it set
    // has been removed.
    view2131498240 = null;
  }
}
