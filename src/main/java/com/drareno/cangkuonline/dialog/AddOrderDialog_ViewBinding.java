/*
 * Looks up the widgets of an AddOrderDialog's layout, stores each one in a field of that dialog,
 * and wires fifteen of them to the dialog's single onViewClicked handler. The constructors do
 * every lookup once and stop with an IllegalStateException if a required view is absent or has the
 * wrong type. The class keeps its own references to the fifteen clickable views so that unbind can
 * later remove their listeners. unbind also nulls every dialog field it set. Construction must
 * come after the dialog's content is in place, and unbind works only once.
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
 * Implements Unbinder so the owner can keep this object and release every binding through one
 * unbind call when the dialog's views are no longer used.
 */
public class AddOrderDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled. It is set in the constructor and cleared first in unbind,
   * so a null value marks a binding that was already released.
   */
  private AddOrderDialog target;

  /**
   * Holds the view bound to hpName only so unbind can remove its click listener; the dialog field
   * is nulled separately. Each of the fifteen View fields in this group plays the same role for
   * one clickable widget.
   */
  private View view7f090425;

  private View view7f0900ec;

  private View view7f09016b;

  private View view7f090176;

  private View view7f0900bc;

  private View view7f0900d2;

  private View view7f0904d0;

  private View view7f09058b;

  private View view7f090aba;

  private View view7f0900ea;

  private View view7f090159;

  private View view7f0900eb;

  private View view7f0900e7;

  private View view7f0900e8;

  private View view7f0900e9;

  /**
   * Searches the dialog's window decor view. It only succeeds once that view already holds the
   * dialog's layout; otherwise the first required lookup throws.
   */
  public AddOrderDialog_ViewBinding(AddOrderDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view, so any view tree holding these ids can be used. target is
   * final because each anonymous click listener captures it and forwards clicks to it.
   */
  public AddOrderDialog_ViewBinding(final AddOrderDialog target, View source) {
    this.target = target;

    // Reused scratch variable. Each clickable widget is fetched as a plain View, cast into the
    // dialog field, and remembered in its own field before its listener is attached.
    View view;
    // findRequiredView throws IllegalStateException quoting the description string if the id is
    // missing from source. castView throws the same way if the view is not a TextView, so a
    // mismatched layout fails here when the dialog binds, not later as a null field.
    view = Utils.findRequiredView(source, R.id.hpName, "field 'hpName' and method 'onViewClicked'");
    target.hpName = Utils.castView(view, R.id.hpName, "field 'hpName'", TextView.class);
    view7f090425 = view;
    // DebouncingOnClickListener ignores a click that arrives before a previously handled click has
    // been re-enabled on the main thread, so a fast double tap reaches onViewClicked once. Every
    // clickable here shares that one handler, which must tell them apart from the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only widgets use findRequiredViewAsType, which does the lookup and type check in one
    // call. No extra reference is kept, because no listener needs removing later.
    target.tvKc = Utils.findRequiredViewAsType(source, R.id.tv_kc, "field 'tvKc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onViewClicked'");
    target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", TextView.class);
    view7f09016b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btReduce and btAdd below are cast to ImageButton. The layout must declare a class assignable
    // to ImageButton, or castView throws.
    view = Utils.findRequiredView(source, R.id.bt_reduce, "field 'btReduce' and method 'onViewClicked'");
    target.btReduce = Utils.castView(view, R.id.bt_reduce, "field 'btReduce'", ImageButton.class);
    view7f090176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // edNum gets no listener from this binder, so any reaction to typing in it comes from the
    // dialog's own code.
    target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClicked'");
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", ImageButton.class);
    view7f0900bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // edDj, edZj, edRemark and their layout containers are bound plainly. This binder attaches
    // nothing to them, so any visibility or input handling comes from the dialog.
    target.edDj = Utils.findRequiredViewAsType(source, R.id.ed_dj, "field 'edDj'", EditText.class);
    target.djLayout = Utils.findRequiredViewAsType(source, R.id.dj_layout, "field 'djLayout'", LinearLayout.class);
    target.edZj = Utils.findRequiredViewAsType(source, R.id.ed_zj, "field 'edZj'", EditText.class);
    target.zjLayout = Utils.findRequiredViewAsType(source, R.id.zj_layout, "field 'zjLayout'", LinearLayout.class);
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
    target.layoutRemark = Utils.findRequiredViewAsType(source, R.id.layout_remark, "field 'layoutRemark'", LinearLayout.class);
    target.cwlayout = Utils.findRequiredViewAsType(source, R.id.cwlayout, "field 'cwlayout'", LinearLayout.class);
    // btCancel and btOk below go to the same onViewClicked as every other clickable here, not to
    // separate methods.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    view7f0900d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    view7f090159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvBignum and imgArrowBignum are plain fields, while their container layoutBignum below
    // carries the listener. The handler therefore receives layoutBignum, not the text or the
    // arrow.
    target.tvBignum = Utils.findRequiredViewAsType(source, R.id.tv_bignum, "field 'tvBignum'", TextView.class);
    target.imgArrowBignum = Utils.findRequiredViewAsType(source, R.id.img_arrow_bignum, "field 'imgArrowBignum'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_bignum, "field 'layoutBignum' and method 'onViewClicked'");
    target.layoutBignum = Utils.castView(view, R.id.layout_bignum, "field 'layoutBignum'", LinearLayout.class);
    view7f0904d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTipsBignum = Utils.findRequiredViewAsType(source, R.id.tv_tips_bignum, "field 'tvTipsBignum'", TextView.class);
    target.layoutTipsBignum = Utils.findRequiredViewAsType(source, R.id.layout_tips_bignum, "field 'layoutTipsBignum'", LinearLayout.class);
    target.tvRepeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'tvRepeat'", TextView.class);
    // layoutRepeatAddition follows the same pattern: tvRepeat above is only displayed, and the
    // layout carries the listener.
    view = Utils.findRequiredView(source, R.id.layout_repeat_addition, "field 'layoutRepeatAddition' and method 'onViewClicked'");
    target.layoutRepeatAddition = Utils.castView(view, R.id.layout_repeat_addition, "field 'layoutRepeatAddition'", LinearLayout.class);
    view7f09058b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvProject is the clickable view of this group, while projectRequired and projectLayout are
    // plain fields.
    target.projectRequired = Utils.findRequiredViewAsType(source, R.id.project_required, "field 'projectRequired'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onViewClicked'");
    target.tvProject = Utils.castView(view, R.id.tv_project, "field 'tvProject'", TextView.class);
    view7f090aba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.projectLayout = Utils.findRequiredViewAsType(source, R.id.project_layout, "field 'projectLayout'", LinearLayout.class);
    // tvNameCkj through layoutLimit are bound by type only, with no listeners. Each lookup still
    // throws if its id is missing, so every one must exist in the layout even when the dialog
    // hides it.
    target.tvNameCkj = Utils.findRequiredViewAsType(source, R.id.tv_name_ckj, "field 'tvNameCkj'", TextView.class);
    target.tvCkj = Utils.findRequiredViewAsType(source, R.id.tv_ckj, "field 'tvCkj'", TextView.class);
    target.layoutCkj = Utils.findRequiredViewAsType(source, R.id.layout_ckj, "field 'layoutCkj'", LinearLayout.class);
    target.tvNameSx = Utils.findRequiredViewAsType(source, R.id.tv_name_sx, "field 'tvNameSx'", TextView.class);
    target.tvHpsx = Utils.findRequiredViewAsType(source, R.id.tv_hpsx, "field 'tvHpsx'", TextView.class);
    target.layoutHpsx = Utils.findRequiredViewAsType(source, R.id.layout_hpsx, "field 'layoutHpsx'", LinearLayout.class);
    target.tvNameKc = Utils.findRequiredViewAsType(source, R.id.tv_name_kc, "field 'tvNameKc'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", LinearLayout.class);
    target.numText = Utils.findRequiredViewAsType(source, R.id.num_text, "field 'numText'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.layoutLimit = Utils.findRequiredViewAsType(source, R.id.layout_limit, "field 'layoutLimit'", LinearLayout.class);
    // edTaxRate must be an AutoCompleteTextView and switchTax a Switch, or a subclass of each. Any
    // other class in the layout makes findRequiredViewAsType throw.
    target.edTaxRate = Utils.findRequiredViewAsType(source, R.id.ed_tax_rate, "field 'edTaxRate'", AutoCompleteTextView.class);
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
    // Six numbered groups follow, res1 to res6. Each has a label, a required marker, an editor, a
    // btChoseRes button wired to onViewClicked, and a layout.
    target.tvRes1 = Utils.findRequiredViewAsType(source, R.id.tv_res1, "field 'tvRes1'", TextView.class);
    target.res1Required = Utils.findRequiredViewAsType(source, R.id.res1_required, "field 'res1Required'", TextView.class);
    target.edRes1 = Utils.findRequiredViewAsType(source, R.id.ed_res1, "field 'edRes1'", EditText.class);
    // btChoseRes1 is cast to TextView rather than Button, so any TextView subclass in the layout
    // is accepted.
    view = Utils.findRequiredView(source, R.id.bt_chose_res1, "field 'btChoseRes1' and method 'onViewClicked'");
    target.btChoseRes1 = Utils.castView(view, R.id.bt_chose_res1, "field 'btChoseRes1'", TextView.class);
    view7f0900e7 = view;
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
    view7f0900e8 = view;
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
    view7f0900e9 = view;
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
    view7f0900ea = view;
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
    view7f0900eb = view;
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
    view7f0900ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.res6Layout = Utils.findRequiredViewAsType(source, R.id.res6_layout, "field 'res6Layout'", LinearLayout.class);
    // resf1 and resf2 get the same label, marker, editor and layout fields as the numbered groups,
    // but no chooser button. This binder gives them no click handling.
    target.tvResf1 = Utils.findRequiredViewAsType(source, R.id.tv_resf1, "field 'tvResf1'", TextView.class);
    target.resf1Required = Utils.findRequiredViewAsType(source, R.id.resf1_required, "field 'resf1Required'", TextView.class);
    target.edResf1 = Utils.findRequiredViewAsType(source, R.id.ed_resf1, "field 'edResf1'", EditText.class);
    target.resf1Layout = Utils.findRequiredViewAsType(source, R.id.resf1_layout, "field 'resf1Layout'", LinearLayout.class);
    target.tvResf2 = Utils.findRequiredViewAsType(source, R.id.tv_resf2, "field 'tvResf2'", TextView.class);
    target.resf2Required = Utils.findRequiredViewAsType(source, R.id.resf2_required, "field 'resf2Required'", TextView.class);
    target.edResf2 = Utils.findRequiredViewAsType(source, R.id.ed_resf2, "field 'edResf2'", EditText.class);
    target.resf2Layout = Utils.findRequiredViewAsType(source, R.id.resf2_layout, "field 'resf2Layout'", LinearLayout.class);
    // This is the last lookup. If any earlier lookup throws, the fields already assigned stay set
    // on the dialog, and no binder object exists to clear them.
    target.tvKcTips = Utils.findRequiredViewAsType(source, R.id.tv_kc_tips, "field 'tvKcTips'", TextView.class);
  }

  /**
   * Releases everything the constructor bound. It is meant to be called once, after the dialog
   * stops using these views.
   */
  @Override
  public void unbind() {
    // The target is copied into a local so the field can be cleared before the real work starts.
    AddOrderDialog target = this.target;
    // The first call nulls this.target, so a second call throws here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so even if a later step failed, a repeat call would
    // still be rejected.
    this.target = null;

    // Nulls every view field on the dialog so it no longer keeps its old view tree reachable.
    // Dialog code that reads these fields after unbind gets null.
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
    target.tvRepeat = null;
    target.layoutRepeatAddition = null;
    target.projectRequired = null;
    target.tvProject = null;
    target.projectLayout = null;
    target.tvNameCkj = null;
    target.tvCkj = null;
    target.layoutCkj = null;
    target.tvNameSx = null;
    target.tvHpsx = null;
    target.layoutHpsx = null;
    target.tvNameKc = null;
    target.layout1 = null;
    target.numText = null;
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
    target.tvKcTips = null;

    // Removing each listener detaches the anonymous listener, which holds the dialog through the
    // captured target, from the view. The binder's own reference is then cleared. These fields are
    // not null-checked, so they rely on the constructor having completed.
    view7f090425.setOnClickListener(null);
    view7f090425 = null;
    view7f09016b.setOnClickListener(null);
    view7f09016b = null;
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
    view7f0900bc.setOnClickListener(null);
    view7f0900bc = null;
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
    view7f090159.setOnClickListener(null);
    view7f090159 = null;
    view7f0904d0.setOnClickListener(null);
    view7f0904d0 = null;
    view7f09058b.setOnClickListener(null);
    view7f09058b = null;
    view7f090aba.setOnClickListener(null);
    view7f090aba = null;
    view7f0900e7.setOnClickListener(null);
    view7f0900e7 = null;
    view7f0900e8.setOnClickListener(null);
    view7f0900e8 = null;
    view7f0900e9.setOnClickListener(null);
    view7f0900e9 = null;
    view7f0900ea.setOnClickListener(null);
    view7f0900ea = null;
    view7f0900eb.setOnClickListener(null);
    view7f0900eb = null;
    // This is the last of the fifteen clickable views. After it, the binder references neither the
    // dialog nor any of its views.
    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
  }
}
