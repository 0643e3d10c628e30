/*
 * Connects ChurukuMovedDialog's annotated fields and its onClick handler to views found under a
 * root view. The one-argument constructor uses the dialog window's decor view as that root. The
 * two-argument constructor looks up each id as a required view, casts it to the field's type and
 * assigns it directly into the dialog's package-private fields. For tv_hpmc, bt_print and bt_ok it
 * also attaches a DebouncingOnClickListener that forwards to target.onClick. unbind undoes all of
 * this once, and a second call throws IllegalStateException.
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

@SuppressWarnings("ALL")
public class ChurukuMovedDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is what later calls check to
   * detect already-cleared bindings.
   */
  private ChurukuMovedDialog target;

  /**
   * This field and the two below keep the clickable views so that unbind can remove their
   * listeners after the dialog's fields are nulled.
   */
  private View tvHpmcView;

  private View btPrintView;

  private View btOkView;

  /**
   * The decor view includes the dialog's content only after setContentView has run, so this must
   * follow it, as onCreate does.
   */
  public ChurukuMovedDialog_ViewBinding(ChurukuMovedDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or its view has the wrong class, so a layout lacking
   * any of these ids fails here rather than later with a null field.
   */
  public ChurukuMovedDialog_ViewBinding(final ChurukuMovedDialog target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler so that the error raised for a
    // missing id points at the right member.
    view = Utils.findRequiredView(source, R.id.tv_hpmc, "field 'tvHpmc' and method 'onClick'");
    // The cast is checked against TextView; the view was already found above, so it is reused for
    // both the field and the listener.
    target.tvHpmc = Utils.castView(view, R.id.tv_hpmc, "field 'tvHpmc'", TextView.class);
    tvHpmcView = view;
    // The listener captures the final target and calls its onClick with the clicked view, so
    // onClick's switch on the view id decides the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which performs the lookup and the
    // checked cast in one call.
    target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onClick'");
    // btPrint is bound as a TextView, matching its declared field type in the dialog, even though
    // onClick treats it as a button.
    target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", TextView.class);
    btPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    // Only btOk is cast to Button, matching the field declared as Button.
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on every binding is a plain lookup and cast, with no listeners, in the same order
    // as the dialog declares its fields.
    target.tvDj = Utils.findRequiredViewAsType(source, R.id.tv_dj, "field 'tvDj'", TextView.class);
    target.tvZj = Utils.findRequiredViewAsType(source, R.id.tv_zj, "field 'tvZj'", TextView.class);
    target.layoutCw = Utils.findRequiredViewAsType(source, R.id.layout_cw, "field 'layoutCw'", LinearLayout.class);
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
    target.tvNameResf1 = Utils.findRequiredViewAsType(source, R.id.tv_name_resf1, "field 'tvNameResf1'", TextView.class);
    target.tvResf1 = Utils.findRequiredViewAsType(source, R.id.tv_resf1, "field 'tvResf1'", TextView.class);
    target.layoutResf1 = Utils.findRequiredViewAsType(source, R.id.layout_resf1, "field 'layoutResf1'", LinearLayout.class);
    target.tvNameResf2 = Utils.findRequiredViewAsType(source, R.id.tv_name_resf2, "field 'tvNameResf2'", TextView.class);
    target.tvResf2 = Utils.findRequiredViewAsType(source, R.id.tv_resf2, "field 'tvResf2'", TextView.class);
    target.layoutResf2 = Utils.findRequiredViewAsType(source, R.id.layout_resf2, "field 'layoutResf2'", LinearLayout.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.layoutProject = Utils.findRequiredViewAsType(source, R.id.layout_project, "field 'layoutProject'", LinearLayout.class);
    target.tvRateTax = Utils.findRequiredViewAsType(source, R.id.tv_rate_tax, "field 'tvRateTax'", TextView.class);
    target.tvDjTax = Utils.findRequiredViewAsType(source, R.id.tv_dj_tax, "field 'tvDjTax'", TextView.class);
    target.tvZjTax = Utils.findRequiredViewAsType(source, R.id.tv_zj_tax, "field 'tvZjTax'", TextView.class);
    target.layoutTax = Utils.findRequiredViewAsType(source, R.id.layout_tax, "field 'layoutTax'", LinearLayout.class);
    // The hp row layouts and their name and value views are bound last; initText toggles these
    // layouts and fills the views.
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

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still
    // reaches the dialog.
    ChurukuMovedDialog target = this.target;
    // A repeated unbind fails fast instead of dereferencing a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the dialog's references to the views; any later call to initText
    // or setRes on this dialog would then hit null.
    target.tvHpmc = null;
    target.layoutName = null;
    target.btPrint = null;
    target.tvNum = null;
    target.tvBz = null;
    target.btOk = null;
    target.tvDj = null;
    target.tvZj = null;
    target.layoutCw = null;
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
    target.tvProject = null;
    target.layoutProject = null;
    target.tvRateTax = null;
    target.tvDjTax = null;
    target.tvZjTax = null;
    target.layoutTax = null;
    target.layoutHpRes1 = null;
    target.layoutHpRes2 = null;
    target.layoutHpRes3 = null;
    target.tvHpRes1Name = null;
    target.tvHpRes1Value = null;
    target.tvHpRes2Name = null;
    target.tvHpRes2Value = null;
    target.tvHpRes3Name = null;
    target.tvHpRes3Value = null;

    // Removing the listeners breaks each view's link back to the dialog through the captured
    // target, and the stored references are then cleared too.
    tvHpmcView.setOnClickListener(null);
    tvHpmcView = null;
    btPrintView.setOnClickListener(null);
    btPrintView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
  }
}
