/*
 * Binds AddRemindConditionDialog's fields to views found by id under a root view and routes clicks
 * from seven views to the dialog's onClick(View). Fifteen views become dialog fields. Five of the
 * clickable rows are not fields at all and are kept only in this object so their listeners can be
 * removed later. Every lookup is required, so a missing id or a view of the wrong class throws
 * during construction, and unbind, which clears the dialog's fields and listeners, can run only
 * once.
 */
package com.drareno.cangkuonline.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class AddRemindConditionDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind checks this and throws.
   */
  private AddRemindConditionDialog target;

  /**
   * Views kept here only so unbind can detach their listeners; the five layout rows have no dialog
   * field, so these are the only references to them.
   */
  private View btCancelClickView;
  private View btOkClickView;
  private View layoutChoseTypeClickView;
  private View layoutChoseCkClickView;
  private View layoutChoseKc1ClickView;
  private View layoutChoseKc2ClickView;
  private View layoutChoseKc3ClickView;

  /**
   * Searches under the window's decor view, so the dialog's content must be set first or the
   * required lookups throw.
   */
  public AddRemindConditionDialog_ViewBinding(AddRemindConditionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddRemindConditionDialog_ViewBinding(final AddRemindConditionDialog target, View source) {
    this.target = target;

    // radioBtnNone and the other plain fields are bound without listeners; the radio group's
    // change listener is set by the dialog itself in onCreate.
    target.radioBtnNone = Utils.findRequiredViewAsType(source, R.id.radioBtn_none, "field 'radioBtnNone'", RadioButton.class);
    target.tvChoseType = Utils.findRequiredViewAsType(source, R.id.tv_chose_type, "field 'tvChoseType'", TextView.class);
    target.tvChoseCk = Utils.findRequiredViewAsType(source, R.id.tv_chose_ck, "field 'tvChoseCk'", TextView.class);
    target.tvChoseKc1 = Utils.findRequiredViewAsType(source, R.id.tv_chose_kc_1, "field 'tvChoseKc1'", TextView.class);
    target.tvChoseKc2 = Utils.findRequiredViewAsType(source, R.id.tv_chose_kc_2, "field 'tvChoseKc2'", TextView.class);
    target.tvChoseKc3 = Utils.findRequiredViewAsType(source, R.id.tv_chose_kc_3, "field 'tvChoseKc3'", TextView.class);
    target.layoutKc = Utils.findRequiredViewAsType(source, R.id.layout_kc, "field 'layoutKc'", LinearLayout.class);
    target.edDaysPd = Utils.findRequiredViewAsType(source, R.id.ed_days_pd, "field 'edDaysPd'", EditText.class);
    target.layoutPd = Utils.findRequiredViewAsType(source, R.id.layout_pd, "field 'layoutPd'", LinearLayout.class);
    target.edDaysCk = Utils.findRequiredViewAsType(source, R.id.ed_days_ck, "field 'edDaysCk'", EditText.class);
    target.layoutCk = Utils.findRequiredViewAsType(source, R.id.layout_ck, "field 'layoutCk'", LinearLayout.class);
    target.layoutCondition = Utils.findRequiredViewAsType(source, R.id.layout_condition, "field 'layoutCondition'", LinearLayout.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    View view;
    // Each button is found once, cast into the dialog field, remembered for unbind, and then given
    // a debouncing listener that forwards the clicked view to onClick, which tells the sources
    // apart by id.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onClick'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    btCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The choice rows are looked up only as click sources; the quoted text names only the method
    // in the error raised for a missing id.
    view = Utils.findRequiredView(source, R.id.layout_chose_type, "method 'onClick'");
    layoutChoseTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chose_ck, "method 'onClick'");
    layoutChoseCkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chose_kc_1, "method 'onClick'");
    layoutChoseKc1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chose_kc_2, "method 'onClick'");
    layoutChoseKc2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chose_kc_3, "method 'onClick'");
    layoutChoseKc3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears target first, so the check that follows makes any repeat call fail instead
    // of repeating part of the teardown.
    AddRemindConditionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, dialog methods that touch them, such as initData or setCk, fail with
    // a NullPointerException.
    target.radioBtnNone = null;
    target.tvChoseType = null;
    target.tvChoseCk = null;
    target.tvChoseKc1 = null;
    target.tvChoseKc2 = null;
    target.tvChoseKc3 = null;
    target.layoutKc = null;
    target.edDaysPd = null;
    target.layoutPd = null;
    target.edDaysCk = null;
    target.layoutCk = null;
    target.layoutCondition = null;
    target.radiogroup = null;
    target.btCancel = null;
    target.btOk = null;

    // Removing the listeners drops each view's reference to the dialog, held through the captured
    // target; each field is then nulled.
    btCancelClickView.setOnClickListener(null);
    btCancelClickView = null;
    btOkClickView.setOnClickListener(null);
    btOkClickView = null;
    layoutChoseTypeClickView.setOnClickListener(null);
    layoutChoseTypeClickView = null;
    layoutChoseCkClickView.setOnClickListener(null);
    layoutChoseCkClickView = null;
    layoutChoseKc1ClickView.setOnClickListener(null);
    layoutChoseKc1ClickView = null;
    layoutChoseKc2ClickView.setOnClickListener(null);
    layoutChoseKc2ClickView = null;
    layoutChoseKc3ClickView.setOnClickListener(null);
    layoutChoseKc3ClickView = null;
  }
}
