/*
 * Connects the print preview screen's views to a PrintPreviewActivity and undoes that connection
 * later. The constructor finds each view by id in the source hierarchy and assigns it to a field
 * on the target. For the five buttons, it also sends clicks to the target's onViewClicked and
 * keeps the clicked view in a private field. unbind clears the target's fields first, then uses
 * those private fields to remove the listeners. It may run only once per binding.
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

import com.drareno.cangkuonline.R;

public class PrintPreviewActivity_ViewBinding implements Unbinder {
  private PrintPreviewActivity target;

  private View view7f09009b;

  private View view7f09013a;

  private View view7f09016b;

  private View view7f0901b0;

  private View view7f0900d1;

  /**
   * The activity's decor view is the search root, so setContentView must already have run, or the
   * required lookups below fail.
   */
  public PrintPreviewActivity_ViewBinding(PrintPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrintPreviewActivity_ViewBinding(final PrintPreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    // The view is kept here because unbind nulls target.back before it detaches the listener.
    view7f09009b = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked, which
    // then tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_help, "field 'btHelp' and method 'onViewClicked'");
    target.btHelp = Utils.castView(view, R.id.bt_help, "field 'btHelp'", ImageButton.class);
    view7f09013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager and position label have no click handler, so they are looked up and cast in one
    // step and are not stored in a private view field.
    target.myViewPager1 = Utils.findRequiredViewAsType(source, R.id.myViewPager1, "field 'myViewPager1'", ViewPager.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onViewClicked'");
    target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", Button.class);
    view7f09016b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_type, "field 'btType' and method 'onViewClicked'");
    target.btType = Utils.castView(view, R.id.bt_type, "field 'btType'", ImageButton.class);
    view7f0901b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_buy, "field 'btBuy' and method 'onViewClicked'");
    target.btBuy = Utils.castView(view, R.id.bt_buy, "field 'btBuy'", ImageButton.class);
    view7f0900d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrintPreviewActivity target = this.target;
    // this.target is nulled on the first call, so any later call fails here instead of acting on
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.btHelp = null;
    target.myViewPager1 = null;
    target.tvPosition = null;
    target.btPrint = null;
    target.btType = null;
    target.btBuy = null;

    // Removing the listeners drops the anonymous classes that hold the target activity, so the
    // views no longer keep it reachable.
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f09013a.setOnClickListener(null);
    view7f09013a = null;
    view7f09016b.setOnClickListener(null);
    view7f09016b = null;
    view7f0901b0.setOnClickListener(null);
    view7f0901b0 = null;
    view7f0900d1.setOnClickListener(null);
    view7f0900d1 = null;
  }
}
