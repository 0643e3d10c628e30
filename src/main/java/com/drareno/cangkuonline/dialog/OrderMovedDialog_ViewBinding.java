/*
 * Wires an OrderMovedDialog to its layout. The two-argument constructor looks up each required
 * view under a root view by id, casts it and stores it in the dialog's matching field. Three of
 * those views (tv_hpmc, bt_print, bt_ok) also get click listeners that all forward to the dialog's
 * single onClick. unbind reverses this by clearing every assigned field and detaching the three
 * listeners, and it may run only once per binding. The dialog's fields and onClick must be
 * reachable from this package, since they are set and called directly.
 */
package com.drareno.cangkuonline.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class OrderMovedDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled; unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private OrderMovedDialog target;

  /**
   * Clickable views are kept here, apart from the dialog's fields, so unbind can still remove
   * their listeners after it has nulled the dialog's references.
   */
  private View hpmcView;

  private View printView;

  private View okView;

  /**
   * Uses the dialog window's decor view as the search root, so the dialog's content view must
   * already be set when this runs; otherwise the required lookups below fail.
   */
  @UiThread
  public OrderMovedDialog_ViewBinding(OrderMovedDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another class makes the Utils call throw,
   * and the quoted field and method names appear in that error message. Binding stops at the first
   * failure, and fields assigned before it stay set.
   */
  @UiThread
  public OrderMovedDialog_ViewBinding(final OrderMovedDialog target, View source) {
    this.target = target;

    // Reused for each clickable view, because the raw View is needed both for the cast and for
    // attaching the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_hpmc, "field 'tvHpmc' and method 'onClick'");
    target.tvHpmc = Utils.castView(view, R.id.tv_hpmc, "field 'tvHpmc'", TextView.class);
    hpmcView = view;
    // The debouncing listener drops a click that arrives before its re-enable has run on the main
    // thread, so a fast double tap reaches target.onClick once. The tapped view is passed through,
    // so onClick can tell the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
    // bt_print is stored as a TextView, so any view class extending TextView in the layout passes
    // this cast.
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onClick'");
    target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", TextView.class);
    printView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", TextView.class);
    // Unlike bt_print, bt_ok must be a Button or a subclass, or castView throws.
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDj = Utils.findRequiredViewAsType(source, R.id.tv_dj, "field 'tvDj'", TextView.class);
    target.tvZj = Utils.findRequiredViewAsType(source, R.id.tv_zj, "field 'tvZj'", TextView.class);
    target.layoutCw = Utils.findRequiredViewAsType(source, R.id.layout_cw, "field 'layoutCw'", LinearLayout.class);
    target.tvNameZxsl = Utils.findRequiredViewAsType(source, R.id.tv_name_zxsl, "field 'tvNameZxsl'", TextView.class);
    target.tvZxsl = Utils.findRequiredViewAsType(source, R.id.tv_zxsl, "field 'tvZxsl'", TextView.class);
    // Only the RecyclerView reference is bound here; no adapter or layout manager is set on it in
    // this class.
    target.relatedList = Utils.findRequiredViewAsType(source, R.id.relatedList, "field 'relatedList'", RecyclerView.class);
    target.layoutRelated = Utils.findRequiredViewAsType(source, R.id.layout_related, "field 'layoutRelated'", LinearLayout.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.layoutProject = Utils.findRequiredViewAsType(source, R.id.layout_project, "field 'layoutProject'", LinearLayout.class);
    target.tvRateTax = Utils.findRequiredViewAsType(source, R.id.tv_rate_tax, "field 'tvRateTax'", TextView.class);
    target.tvDjTax = Utils.findRequiredViewAsType(source, R.id.tv_dj_tax, "field 'tvDjTax'", TextView.class);
    target.tvZjTax = Utils.findRequiredViewAsType(source, R.id.tv_zj_tax, "field 'tvZjTax'", TextView.class);
    target.layoutTax = Utils.findRequiredViewAsType(source, R.id.layout_tax, "field 'layoutTax'", LinearLayout.class);
    // The res1–res6, resf1–resf2 and hp_res1–hp_res3 groups each bind the same three parts: a name
    // TextView, a value TextView and the LinearLayout around them.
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
    target.tvHpRes1Name = Utils.findRequiredViewAsType(source, R.id.tv_hp_res1_name, "field 'tvHpRes1Name'", TextView.class);
    target.tvHpRes1Value = Utils.findRequiredViewAsType(source, R.id.tv_hp_res1_value, "field 'tvHpRes1Value'", TextView.class);
    target.layoutHpRes1 = Utils.findRequiredViewAsType(source, R.id.layout_hp_res1, "field 'layoutHpRes1'", LinearLayout.class);
    target.tvHpRes2Name = Utils.findRequiredViewAsType(source, R.id.tv_hp_res2_name, "field 'tvHpRes2Name'", TextView.class);
    target.tvHpRes2Value = Utils.findRequiredViewAsType(source, R.id.tv_hp_res2_value, "field 'tvHpRes2Value'", TextView.class);
    target.layoutHpRes2 = Utils.findRequiredViewAsType(source, R.id.layout_hp_res2, "field 'layoutHpRes2'", LinearLayout.class);
    target.tvHpRes3Name = Utils.findRequiredViewAsType(source, R.id.tv_hp_res3_name, "field 'tvHpRes3Name'", TextView.class);
    target.tvHpRes3Value = Utils.findRequiredViewAsType(source, R.id.tv_hp_res3_value, "field 'tvHpRes3Value'", TextView.class);
    target.layoutHpRes3 = Utils.findRequiredViewAsType(source, R.id.layout_hp_res3, "field 'layoutHpRes3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared so the rest of the method can still reach the
    // dialog.
    OrderMovedDialog target = this.target;
    // A second call finds the field already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's view fields drops its references to the layout, and any later use of
    // them in the dialog gets null.
    target.tvHpmc = null;
    target.layoutName = null;
    target.btPrint = null;
    target.tvNum = null;
    target.tvBz = null;
    target.btOk = null;
    target.tvDj = null;
    target.tvZj = null;
    target.layoutCw = null;
    target.tvNameZxsl = null;
    target.tvZxsl = null;
    target.relatedList = null;
    target.layoutRelated = null;
    target.tvProject = null;
    target.layoutProject = null;
    target.tvRateTax = null;
    target.tvDjTax = null;
    target.tvZjTax = null;
    target.layoutTax = null;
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
    target.tvHpRes1Name = null;
    target.tvHpRes1Value = null;
    target.layoutHpRes1 = null;
    target.tvHpRes2Name = null;
    target.tvHpRes2Value = null;
    target.layoutHpRes2 = null;
    target.tvHpRes3Name = null;
    target.tvHpRes3Value = null;
    target.layoutHpRes3 = null;

    // Removing the listeners stops a late tap from calling onClick on a dialog whose view fields
    // are now null.
    hpmcView.setOnClickListener(null);
    hpmcView = null;
    printView.setOnClickListener(null);
    printView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
