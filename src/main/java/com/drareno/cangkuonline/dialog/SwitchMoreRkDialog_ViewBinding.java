/*
 * Connects SwitchMoreRkDialog's bound fields and its onClick handler to the views of its content.
 * The constructor looks up each id in the source view and assigns it to the target's field. For
 * the five clickable views it also installs a listener that forwards to target.onClick, and it
 * keeps each of those views in its own field. unbind reverses this: it nulls the target's fields,
 * removes the five listeners and drops its own references, and it may run only once.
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

public class SwitchMoreRkDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind sees null and throws.
   */
  private SwitchMoreRkDialog target;

  /**
   * Kept only so unbind can later remove the click listener set on this view.
   */
  private View view825;

  private View view886;

  private View view888;

  private View viewd1a;

  private View viewddc;

  /**
   * Searches from the window's decor view, so the dialog's content must already be set, as
   * onCreate does before binding.
   */
  public SwitchMoreRkDialog_ViewBinding(SwitchMoreRkDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SwitchMoreRkDialog_ViewBinding(final SwitchMoreRkDialog target, View source) {
    this.target = target;

    View view;
    // Fails with this description text if the id is absent, so the layout must contain every bound
    // id.
    view = Utils.findRequiredView(source, R.id.layout_limit_condition, "field 'layoutLimitCondition' and method 'onClick'");
    target.layoutLimitCondition = Utils.castView(view, R.id.layout_limit_condition, "field 'layoutLimitCondition'", LinearLayout.class);
    view825 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so rapid taps on a row
    // don't open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_limit_way, "field 'layoutLimitWay' and method 'onClick'");
    target.layoutLimitWay = Utils.castView(view, R.id.layout_limit_way, "field 'layoutLimitWay'", LinearLayout.class);
    view886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_remind_way, "field 'layoutRemindWay' and method 'onClick'");
    target.layoutRemindWay = Utils.castView(view, R.id.layout_remind_way, "field 'layoutRemindWay'", LinearLayout.class);
    view888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onClick'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    viewd1a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    viewddc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three TextViews get no listener, so unbind only nulls their fields.
    target.tvLimitCondition = Utils.findRequiredViewAsType(source, R.id.tv_limit_condition, "field 'tvLimitCondition'", TextView.class);
    target.tvLimitWay = Utils.findRequiredViewAsType(source, R.id.tv_limit_way, "field 'tvLimitWay'", TextView.class);
    target.tvRemindWay = Utils.findRequiredViewAsType(source, R.id.tv_remind_way, "field 'tvRemindWay'", TextView.class);
  }

  @Override
  public void unbind() {
    SwitchMoreRkDialog target = this.target;
    // Guards against a repeated call, since the first unbind clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLimitCondition = null;
    target.layoutLimitWay = null;
    target.layoutRemindWay = null;
    target.btCancel = null;
    target.btOk = null;
    target.tvLimitCondition = null;
    target.tvLimitWay = null;
    target.tvRemindWay = null;

    view825.setOnClickListener(null);
    view825 = null;
    view886.setOnClickListener(null);
    view886 = null;
    view888.setOnClickListener(null);
    view888 = null;
    viewd1a.setOnClickListener(null);
    viewd1a = null;
    viewddc.setOnClickListener(null);
    viewddc = null;
  }
}
