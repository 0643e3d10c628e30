/*
 * Connects SuccessActivity's annotated view fields to the views with matching ids. Clicks on back,
 * bt_details, bt_more, bt_print, bt_share and bt_complete are routed to target.onClick. The
 * constructor looks up each view under the given root, fails with an exception citing the field
 * text if an id is missing, and keeps each clickable view in a field of its own. unbind later uses
 * those fields to detach the listeners and null every bound field, so it can succeed only once per
 * binding.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class SuccessActivity_ViewBinding implements Unbinder {
  private SuccessActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener.
   */
  private View view7f09009b;

  private View view7f090121;

  private View view7f090151;

  private View view7f09016b;

  private View view7f09019a;

  private View view7f090102;

  public SuccessActivity_ViewBinding(SuccessActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SuccessActivity_ViewBinding(SuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view7f09009b = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // released and forwards the rest to the activity's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_details, "field 'btDetails' and method 'onClick'");
    target.btDetails = Utils.castView(view, R.id.bt_details, "field 'btDetails'", TextView.class);
    view7f090121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one step and are not kept for unbind.
    target.tvDh = Utils.findRequiredViewAsType(source, R.id.tv_dh, "field 'tvDh'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_more, "field 'btMore' and method 'onClick'");
    target.btMore = Utils.castView(view, R.id.bt_more, "field 'btMore'", Button.class);
    view7f090151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onClick'");
    target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", Button.class);
    view7f09016b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_share, "field 'btShare' and method 'onClick'");
    target.btShare = Utils.castView(view, R.id.bt_share, "field 'btShare'", Button.class);
    view7f09019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvCk = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tvCk'", TextView.class);
    target.tvJbr = Utils.findRequiredViewAsType(source, R.id.tv_jbr, "field 'tvJbr'", TextView.class);
    target.tvNameDw = Utils.findRequiredViewAsType(source, R.id.tv_name_dw, "field 'tvNameDw'", TextView.class);
    target.tvDw = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'tvDw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_complete, "field 'btComplete' and method 'onClick'");
    target.btComplete = Utils.castView(view, R.id.bt_complete, "field 'btComplete'", TextView.class);
    view7f090102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuccessActivity target = this.target;
    // Clearing target first makes a second call throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.btDetails = null;
    target.tvDh = null;
    target.title = null;
    target.layoutMain = null;
    target.btMore = null;
    target.btPrint = null;
    target.btShare = null;
    target.tvTypeName = null;
    target.tvCk = null;
    target.tvJbr = null;
    target.tvNameDw = null;
    target.tvDw = null;
    target.btComplete = null;

    // Listeners are removed from the held views so they no longer call into the activity.
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f090121.setOnClickListener(null);
    view7f090121 = null;
    view7f090151.setOnClickListener(null);
    view7f090151 = null;
    view7f09016b.setOnClickListener(null);
    view7f09016b = null;
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
    view7f090102.setOnClickListener(null);
    view7f090102 = null;
  }
}
