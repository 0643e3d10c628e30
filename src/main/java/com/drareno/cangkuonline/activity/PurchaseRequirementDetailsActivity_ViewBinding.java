/*
 * Binds the widgets of a PurchaseRequirementDetailsActivity layout to the activity's fields and
 * sends clicks from six of them to its single onClick method. The constructor finds each view
 * under a root view, casts it to the field's type and stores it on the activity. Each clickable
 * view is also kept in a field of this object. unbind clears the activity's fields, then removes
 * each kept view's listener, and it must run exactly once per binding.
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

public class PurchaseRequirementDetailsActivity_ViewBinding implements Unbinder {
  private PurchaseRequirementDetailsActivity target;

  /**
   * Each of these six fields keeps one clickable view, so unbind can still reach it and remove its
   * listener after the activity's own field has been set to null.
   */
  private View view7f09009b;

  private View view7f090114;

  private View view7f09018c;

  private View view7f0900d7;

  private View view7f09014c;

  private View view7f0901b9;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups throw.
   */
  public PurchaseRequirementDetailsActivity_ViewBinding(PurchaseRequirementDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseRequirementDetailsActivity_ViewBinding(
      final PurchaseRequirementDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException when no view with this id exists under
    // source; the quoted description only names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view7f09009b = view;
    // DebouncingOnClickListener drops a click that arrives before its reset after an earlier click
    // has run, so a fast double tap reaches onClick once; every listener here calls the same
    // onClick, which must tell the buttons apart by the view it gets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.pagerTabStrip = Utils.findRequiredViewAsType(source, R.id.pagerTabStrip, "field 'pagerTabStrip'", NavigationTabStrip.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.btCopy = Utils.findRequiredViewAsType(source, R.id.bt_copy, "field 'btCopy'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.bt_check, "field 'btCheck' and method 'onClick'");
    target.btCheck = Utils.castView(view, R.id.bt_check, "field 'btCheck'", Button.class);
    view7f0900d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btExcute = Utils.findRequiredViewAsType(source, R.id.bt_excute, "field 'btExcute'", Button.class);
    view = Utils.findRequiredView(source, R.id.bt_mod, "field 'btMod' and method 'onClick'");
    target.btMod = Utils.castView(view, R.id.bt_mod, "field 'btMod'", TextView.class);
    view7f09014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_zhuandan, "field 'btZhuandan' and method 'onClick'");
    target.btZhuandan = Utils.castView(view, R.id.bt_zhuandan, "field 'btZhuandan'", Button.class);
    view7f0901b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseRequirementDetailsActivity target = this.target;
    // A second call finds target already null and throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.pagerTabStrip = null;
    target.viewpager = null;
    target.btCopy = null;
    target.btDel = null;
    target.btRevoke = null;
    target.btCheck = null;
    target.btExcute = null;
    target.btMod = null;
    target.btZhuandan = null;

    // The listeners are removed because each anonymous listener holds the activity; leaving them
    // attached would keep the activity reachable from its views.
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
    view7f09018c.setOnClickListener(null);
    view7f09018c = null;
    view7f0900d7.setOnClickListener(null);
    view7f0900d7 = null;
    view7f09014c.setOnClickListener(null);
    view7f09014c = null;
    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
  }
}
