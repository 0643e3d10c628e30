/*
 * Wires the activity's view fields and click handlers to a root view. Each required view is looked
 * up by id, cast to its field type and assigned on target. The six clickable views get a
 * DebouncingOnClickListener that forwards to target.onClick. unbind undoes this once, nulling the
 * fields and removing the listeners so the activity and its views can be released.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.drareno.cangkuonline.R;

public class ScrapReturnCkDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind, where null marks the bindings as cleared.
   */
  private ScrapReturnCkDetailsActivity target;

  /**
   * Each of these six fields keeps one clickable view so unbind can still remove its listener
   * after the target fields are nulled.
   */
  private View view7f09009b;

  private View view7f090114;

  private View view7f09018c;

  private View view7f09014c;

  private View view7f0900d7;

  private View view7f090130;

  public ScrapReturnCkDetailsActivity_ViewBinding(ScrapReturnCkDetailsActivity target) {
    // Lookups start from the window's decor view, so the layout must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ScrapReturnCkDetailsActivity_ViewBinding(final ScrapReturnCkDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView throws if the found view is not a TextView.
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view7f09009b = view;
    // The debouncing listener ignores further clicks until it re-enables, so a quick double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and cast in one step, with no saved reference.
    target.pagerTabStrip = Utils.findRequiredViewAsType(source, R.id.pagerTabStrip, "field 'pagerTabStrip'", NavigationTabStrip.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.bt_del, "field 'btDel' and method 'onClick'");
    target.btDel = Utils.castView(view, R.id.bt_del, "field 'btDel'", TextView.class);
    view7f090114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_revoke, "field 'btRevoke' and method 'onClick'");
    target.btRevoke = Utils.castView(view, R.id.bt_revoke, "field 'btRevoke'", TextView.class);
    view7f09018c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_mod, "field 'btMod' and method 'onClick'");
    target.btMod = Utils.castView(view, R.id.bt_mod, "field 'btMod'", TextView.class);
    view7f09014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_check, "field 'btCheck' and method 'onClick'");
    // btCheck and btExcute are cast to Button, while del, revoke and mod are TextView, matching
    // the activity's field types.
    target.btCheck = Utils.castView(view, R.id.bt_check, "field 'btCheck'", Button.class);
    view7f0900d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_excute, "field 'btExcute' and method 'onClick'");
    target.btExcute = Utils.castView(view, R.id.bt_excute, "field 'btExcute'", Button.class);
    view7f090130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScrapReturnCkDetailsActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.pagerTabStrip = null;
    target.viewpager = null;
    target.btDel = null;
    target.btRevoke = null;
    target.btMod = null;
    target.btCheck = null;
    target.btExcute = null;

    // The saved references are used because the target fields were nulled just above.
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
    view7f09018c.setOnClickListener(null);
    view7f09018c = null;
    view7f09014c.setOnClickListener(null);
    view7f09014c = null;
    view7f0900d7.setOnClickListener(null);
    view7f0900d7 = null;
    view7f090130.setOnClickListener(null);
    view7f090130 = null;
  }
}
