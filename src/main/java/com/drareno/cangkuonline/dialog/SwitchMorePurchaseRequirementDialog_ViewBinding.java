/*
 * ButterKnife view binding for SwitchMorePurchaseRequirementDialog, created when the dialog binds
 * itself after setContentView. The constructor finds each required view by id under the source
 * view and stores it in the dialog's fields. Only the two buttons are wired, through debouncing
 * listeners, to the dialog's onClick; the radio buttons and name views are stored as plain fields.
 * unbind() clears every field, detaches both button listeners, and throws if it is called again.
 */
package com.drareno.cangkuonline.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class SwitchMorePurchaseRequirementDialog_ViewBinding implements Unbinder {
  private SwitchMorePurchaseRequirementDialog target;

  /**
   * Holds one clickable button, kept only so unbind() can remove its listener.
   */
  private View view7f0900d2;

  private View view7f090159;

  public SwitchMorePurchaseRequirementDialog_ViewBinding(SwitchMorePurchaseRequirementDialog target) {
    // Looks views up under the window's decor view, which needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public SwitchMorePurchaseRequirementDialog_ViewBinding(final SwitchMorePurchaseRequirementDialog target,
      View source) {
    this.target = target;

    View view;
    target.radioBtn11 = Utils.findRequiredViewAsType(source, R.id.radioBtn1_1, "field 'radioBtn11'", RadioButton.class);
    target.radioBtn12 = Utils.findRequiredViewAsType(source, R.id.radioBtn1_2, "field 'radioBtn12'", RadioButton.class);
    // The button is found once and then cast into its field, so the listener goes on the same View
    // the field points to.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onClick'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    view7f0900d2 = view;
    // Debouncing drops rapid repeat taps, so a double tap on OK reaches onClick once.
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
    target.radioBtn21 = Utils.findRequiredViewAsType(source, R.id.radioBtn2_1, "field 'radioBtn21'", RadioButton.class);
    target.radioBtn22 = Utils.findRequiredViewAsType(source, R.id.radioBtn2_2, "field 'radioBtn22'", RadioButton.class);
    // The name views get no listener; the dialog uses them only to carry their tags.
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'tvName2'", TextView.class);
  }

  @Override
  public void unbind() {
    SwitchMorePurchaseRequirementDialog target = this.target;
    // Uses the null target to reject a second unbind() call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioBtn11 = null;
    target.radioBtn12 = null;
    target.btCancel = null;
    target.btOk = null;
    target.radioBtn21 = null;
    target.radioBtn22 = null;
    target.tvName1 = null;
    target.tvName2 = null;

    // Removing the listeners stops the buttons from keeping the anonymous listeners, and through
    // them the dialog, reachable.
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
    view7f090159.setOnClickListener(null);
    view7f090159 = null;
  }
}
