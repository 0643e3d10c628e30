/*
 * ButterKnife view binding for SwitchMoreOrderDialog, created when the dialog calls
 * ButterKnife.bind(this) after setContentView. The constructor looks up each required view by id
 * under the source view and stores it in the dialog's package-private fields. It also routes the
 * three row layouts and both buttons to the dialog's single onClick through debouncing listeners.
 * It keeps those five views so that unbind() can detach their listeners and then clear every
 * field.
 */
package com.drareno.cangkuonline.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class SwitchMoreOrderDialog_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind(), which uses null to detect a second call.
   */
  private SwitchMoreOrderDialog target;

  /**
   * Each of these five fields holds one clickable view, kept only so unbind() can remove its click
   * listener.
   */
  private View view7f090551;

  private View view7f090552;

  private View view7f090589;

  private View view7f0900d2;

  private View view7f090159;

  public SwitchMoreOrderDialog_ViewBinding(SwitchMoreOrderDialog target) {
    // Uses the dialog window's decor view as the root, so it must run after the content view is
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SwitchMoreOrderDialog_ViewBinding(final SwitchMoreOrderDialog target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the view is absent or has
    // another type.
    target.radioBtn11 = Utils.findRequiredViewAsType(source, R.id.radioBtn1_1, "field 'radioBtn11'", RadioButton.class);
    target.radioBtn12 = Utils.findRequiredViewAsType(source, R.id.radioBtn1_2, "field 'radioBtn12'", RadioButton.class);
    target.radioBtn21 = Utils.findRequiredViewAsType(source, R.id.radioBtn2_1, "field 'radioBtn21'", RadioButton.class);
    target.radioBtn22 = Utils.findRequiredViewAsType(source, R.id.radioBtn2_2, "field 'radioBtn22'", RadioButton.class);
    target.switchLimit = Utils.findRequiredViewAsType(source, R.id.switch_limit, "field 'switchLimit'", Switch.class);
    // Views that are both a field and a click target are found once, then cast into the field, so
    // the same View object gets the listener.
    view = Utils.findRequiredView(source, R.id.layout_limit_condition, "field 'layoutLimitCondition' and method 'onClick'");
    target.layoutLimitCondition = Utils.castView(view, R.id.layout_limit_condition, "field 'layoutLimitCondition'", LinearLayout.class);
    view7f090551 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on a row opens a single
    // list dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_limit_way, "field 'layoutLimitWay' and method 'onClick'");
    target.layoutLimitWay = Utils.castView(view, R.id.layout_limit_way, "field 'layoutLimitWay'", LinearLayout.class);
    view7f090552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_remind_way, "field 'layoutRemindWay' and method 'onClick'");
    target.layoutRemindWay = Utils.castView(view, R.id.layout_remind_way, "field 'layoutRemindWay'", LinearLayout.class);
    view7f090589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onClick'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    view7f0900d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    view7f090159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only display state are bound last and get no listener.
    target.layoutLimit = Utils.findRequiredViewAsType(source, R.id.layout_limit, "field 'layoutLimit'", LinearLayout.class);
    target.tvLimitCondition = Utils.findRequiredViewAsType(source, R.id.tv_limit_condition, "field 'tvLimitCondition'", TextView.class);
    target.tvLimitWay = Utils.findRequiredViewAsType(source, R.id.tv_limit_way, "field 'tvLimitWay'", TextView.class);
    target.tvRemindWay = Utils.findRequiredViewAsType(source, R.id.tv_remind_way, "field 'tvRemindWay'", TextView.class);
  }

  @Override
  public void unbind() {
    SwitchMoreOrderDialog target = this.target;
    // A second unbind() throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields makes the dialog's view references null, so dialog code that runs after
    // unbind would fail on them.
    target.radioBtn11 = null;
    target.radioBtn12 = null;
    target.radioBtn21 = null;
    target.radioBtn22 = null;
    target.switchLimit = null;
    target.layoutLimitCondition = null;
    target.layoutLimitWay = null;
    target.layoutRemindWay = null;
    target.btCancel = null;
    target.btOk = null;
    target.layoutLimit = null;
    target.tvLimitCondition = null;
    target.tvLimitWay = null;
    target.tvRemindWay = null;

    // Detaching the listeners removes the views' references to the anonymous listeners, which
    // capture the dialog.
    view7f090551.setOnClickListener(null);
    view7f090551 = null;
    view7f090552.setOnClickListener(null);
    view7f090552 = null;
    view7f090589.setOnClickListener(null);
    view7f090589 = null;
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
    view7f090159.setOnClickListener(null);
    view7f090159 = null;
  }
}
