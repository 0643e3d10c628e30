/*
 * Binds the views of the document detail screen into the activity's fields, and sends clicks on
 * eleven of them to the activity's single onClick method. The constructor finds each view under
 * the source view, casts it to the field's type and stores it on the target. It also keeps each
 * clickable view in a field of this object, so unbind can remove the listener later without
 * looking the view up again. unbind reverses the binding and may run only once per binding,
 * because target is already null on a second call.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.drareno.cangkuonline.R;

public class HistoryDjDetailsRukuAndChukuNewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value means the bindings have
   * already been released.
   */
  private HistoryDjDetailsRukuAndChukuNewActivity target;

  /**
   * Each of these view fields holds one clickable view, here the one found for R.id.back, and is
   * kept only so unbind can clear its listener.
   */
  private View view7f09009b;

  private View view7f09019a;

  private View view7f0901a7;

  private View view7f090107;

  private View view7f090114;

  private View view7f09018c;

  private View view7f0900d7;

  private View view7f09014c;

  private View view7f09019c;

  private View view7f0900ff;

  private View view7f0900fd;

  /**
   * Uses the window's decor view as the root, so every lookup searches the activity's whole
   * layout.
   */
  public HistoryDjDetailsRukuAndChukuNewActivity_ViewBinding(
      HistoryDjDetailsRukuAndChukuNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryDjDetailsRukuAndChukuNewActivity_ViewBinding(
      final HistoryDjDetailsRukuAndChukuNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, and puts the description string in
    // the error message, so a layout without this view fails at bind time rather than later with a
    // null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    this.view7f09009b = view;
    // Every listener calls the same target.onClick(v), so the activity has to tell the buttons
    // apart by the clicked view; the debouncing base class filters rapid repeated taps before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title is only displayed, so no listener is attached and no view field is kept for
    // unbind.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_share, "field 'btShare' and method 'onClick'");
    target.btShare = Utils.castView(view, R.id.bt_share, "field 'btShare'", ImageButton.class);
    this.view7f09019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_table, "field 'btTable' and method 'onClick'");
    target.btTable = Utils.castView(view, R.id.bt_table, "field 'btTable'", ImageButton.class);
    this.view7f0901a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The tab strip and view pager are bound by type only; their behaviour is set up by the
    // activity, not here.
    target.pagerTabStrip = Utils.findRequiredViewAsType(source, R.id.pagerTabStrip, "field 'pagerTabStrip'", NavigationTabStrip.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.bt_copy, "field 'btCopy' and method 'onClick'");
    target.btCopy = Utils.castView(view, R.id.bt_copy, "field 'btCopy'", TextView.class);
    this.view7f090107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del, "field 'btDel' and method 'onClick'");
    target.btDel = Utils.castView(view, R.id.bt_del, "field 'btDel'", TextView.class);
    this.view7f090114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_revoke, "field 'btRevoke' and method 'onClick'");
    target.btRevoke = Utils.castView(view, R.id.bt_revoke, "field 'btRevoke'", TextView.class);
    this.view7f09018c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_check, "field 'btCheck' and method 'onClick'");
    target.btCheck = Utils.castView(view, R.id.bt_check, "field 'btCheck'", Button.class);
    this.view7f0900d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_mod, "field 'btMod' and method 'onClick'");
    target.btMod = Utils.castView(view, R.id.bt_mod, "field 'btMod'", TextView.class);
    this.view7f09014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ship, "field 'btShip' and method 'onClick'");
    target.btShip = Utils.castView(view, R.id.bt_ship, "field 'btShip'", Button.class);
    this.view7f09019c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_comfire_rk, "field 'btComfireRk' and method 'onClick'");
    target.btComfireRk = Utils.castView(view, R.id.bt_comfire_rk, "field 'btComfireRk'", Button.class);
    this.view7f0900ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_comfire_ck, "field 'btComfireCk' and method 'onClick'");
    target.btComfireCk = Utils.castView(view, R.id.bt_comfire_ck, "field 'btComfireCk'", Button.class);
    this.view7f0900fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any other work, so a second unbind fails at
    // once with IllegalStateException instead of touching views that were already released.
    HistoryDjDetailsRukuAndChukuNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets it drop its references to the views once bindings are
    // released.
    target.back = null;
    target.title = null;
    target.btShare = null;
    target.btTable = null;
    target.pagerTabStrip = null;
    target.viewpager = null;
    target.btCopy = null;
    target.btDel = null;
    target.btRevoke = null;
    target.btCheck = null;
    target.btMod = null;
    target.btShip = null;
    target.btComfireRk = null;
    target.btComfireCk = null;

    // Each listener is an anonymous class that refers to the activity, so removing it from the
    // view and then dropping the view releases both references.
    this.view7f09009b.setOnClickListener(null);
    this.view7f09009b = null;
    this.view7f09019a.setOnClickListener(null);
    this.view7f09019a = null;
    this.view7f0901a7.setOnClickListener(null);
    this.view7f0901a7 = null;
    this.view7f090107.setOnClickListener(null);
    this.view7f090107 = null;
    this.view7f090114.setOnClickListener(null);
    this.view7f090114 = null;
    this.view7f09018c.setOnClickListener(null);
    this.view7f09018c = null;
    this.view7f0900d7.setOnClickListener(null);
    this.view7f0900d7 = null;
    this.view7f09014c.setOnClickListener(null);
    this.view7f09014c = null;
    this.view7f09019c.setOnClickListener(null);
    this.view7f09019c = null;
    this.view7f0900ff.setOnClickListener(null);
    this.view7f0900ff = null;
    this.view7f0900fd.setOnClickListener(null);
    this.view7f0900fd = null;
  }
}
