/*
 * Connects StatisticsNewFragment to its inflated layout. The constructor looks up each declared
 * view, assigns it to the matching field, and for the eleven report tiles also installs a click
 * listener that forwards to onViewClicked. The tile views are also kept in private fields, so
 * unbind can later detach those listeners. Construction needs the inflated source view. unbind may
 * run only once; it clears the fragment's fields and removes the listeners.
 */
package com.drareno.cangkuonline.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class StatisticsNewFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment. unbind sets it to null, which is also how a second unbind call is
   * detected.
   */
  private StatisticsNewFragment target;

  /**
   * Each of these eleven fields holds one tile view only so that unbind can remove its listener;
   * they mirror the fragment's tile fields.
   */
  private View view7f0901d4;

  private View view7f0901d5;

  private View view7f0901d6;

  private View view7f0901d7;

  private View view7f0901d0;

  private View view7f0901d1;

  private View view7f0901d2;

  private View view7f0901d8;

  private View view7f0901da;

  private View view7f0901db;

  private View view7f0901dc;

  /**
   * Runs on the UI thread with the inflated layout as source; every tile goes through the same
   * find, cast, remember and listen steps.
   */
  @UiThread
  public StatisticsNewFragment_ViewBinding(final StatisticsNewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing from the layout, and the description string
    // names the field and method in the error. A renamed or removed view therefore fails at bind
    // time rather than later as a null.
    view = Utils.findRequiredView(source, R.id.btn_product_1, "field 'btnProduct1' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before it is stored in the fragment's
    // field.
    target.btnProduct1 = Utils.castView(view, R.id.btn_product_1, "field 'btnProduct1'", LinearLayout.class);
    view7f0901d4 = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so a double tap does not start two activities. Each listener captures target, which
    // is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_product_2, "field 'btnProduct2' and method 'onViewClicked'");
    target.btnProduct2 = Utils.castView(view, R.id.btn_product_2, "field 'btnProduct2'", LinearLayout.class);
    view7f0901d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_product_3, "field 'btnProduct3' and method 'onViewClicked'");
    target.btnProduct3 = Utils.castView(view, R.id.btn_product_3, "field 'btnProduct3'", LinearLayout.class);
    view7f0901d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_product_4, "field 'btnProduct4' and method 'onViewClicked'");
    target.btnProduct4 = Utils.castView(view, R.id.btn_product_4, "field 'btnProduct4'", LinearLayout.class);
    view7f0901d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same sequence is repeated for the outbound, purchase and sales tiles; only the ID, the
    // field and the holder change.
    view = Utils.findRequiredView(source, R.id.btn_outbound_1, "field 'btnOutbound1' and method 'onViewClicked'");
    target.btnOutbound1 = Utils.castView(view, R.id.btn_outbound_1, "field 'btnOutbound1'", LinearLayout.class);
    view7f0901d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_outbound_2, "field 'btnOutbound2' and method 'onViewClicked'");
    target.btnOutbound2 = Utils.castView(view, R.id.btn_outbound_2, "field 'btnOutbound2'", LinearLayout.class);
    view7f0901d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_outbound_3, "field 'btnOutbound3' and method 'onViewClicked'");
    target.btnOutbound3 = Utils.castView(view, R.id.btn_outbound_3, "field 'btnOutbound3'", LinearLayout.class);
    view7f0901d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_purchase_1, "field 'btnPurchase1' and method 'onViewClicked'");
    target.btnPurchase1 = Utils.castView(view, R.id.btn_purchase_1, "field 'btnPurchase1'", LinearLayout.class);
    view7f0901d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sales_1, "field 'btnSales1' and method 'onViewClicked'");
    target.btnSales1 = Utils.castView(view, R.id.btn_sales_1, "field 'btnSales1'", LinearLayout.class);
    view7f0901da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sales_2, "field 'btnSales2' and method 'onViewClicked'");
    target.btnSales2 = Utils.castView(view, R.id.btn_sales_2, "field 'btnSales2'", LinearLayout.class);
    view7f0901db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sales_3, "field 'btnSales3' and method 'onViewClicked'");
    target.btnSales3 = Utils.castView(view, R.id.btn_sales_3, "field 'btnSales3'", LinearLayout.class);
    view7f0901dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are only looked up and typed, with no click handling, because the fragment
    // only changes their visibility.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.layoutPurchase = Utils.findRequiredViewAsType(source, R.id.layout_purchase, "field 'layoutPurchase'", LinearLayout.class);
    target.layoutSales = Utils.findRequiredViewAsType(source, R.id.layout_sales, "field 'layoutSales'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StatisticsNewFragment target = this.target;
    // This guards against a second call. target is nulled right after the check, before any field
    // is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the views be released while the fragment object
    // lives on.
    target.btnProduct1 = null;
    target.btnProduct2 = null;
    target.btnProduct3 = null;
    target.btnProduct4 = null;
    target.btnOutbound1 = null;
    target.btnOutbound2 = null;
    target.btnOutbound3 = null;
    target.btnPurchase1 = null;
    target.btnSales1 = null;
    target.btnSales2 = null;
    target.btnSales3 = null;
    target.titleLayout = null;
    target.layoutPurchase = null;
    target.layoutSales = null;

    // Removing each listener drops the listener's captured reference to the fragment, and then the
    // holder field itself is cleared.
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f0901d5.setOnClickListener(null);
    view7f0901d5 = null;
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
    view7f0901d7.setOnClickListener(null);
    view7f0901d7 = null;
    view7f0901d0.setOnClickListener(null);
    view7f0901d0 = null;
    view7f0901d1.setOnClickListener(null);
    view7f0901d1 = null;
    view7f0901d2.setOnClickListener(null);
    view7f0901d2 = null;
    view7f0901d8.setOnClickListener(null);
    view7f0901d8 = null;
    view7f0901da.setOnClickListener(null);
    view7f0901da = null;
    view7f0901db.setOnClickListener(null);
    view7f0901db = null;
    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
  }
}
