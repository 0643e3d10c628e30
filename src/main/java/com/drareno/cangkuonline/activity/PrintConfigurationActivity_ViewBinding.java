/*
 * Connects a print-configuration screen to its layout. The two-argument constructor looks up each
 * required view in the source hierarchy and stores it on the activity's fields. Every tappable
 * control gets a debouncing click listener that passes the tapped view to the activity's single
 * onViewClicked handler. The one-argument constructor uses the activity's window decor view as the
 * source. unbind reverses this: it clears the target reference, nulls every view field on the
 * activity, then removes each listener and drops the retained view, so it can succeed only once
 * per binding.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

/**
 * Holds the activity and each clickable view from binding until unbind; the view fields are kept
 * only so unbind can detach the listeners the constructor attached.
 */
public class PrintConfigurationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the binding has already been
   * released.
   */
  private PrintConfigurationActivity target;

  /**
   * Retains the back view; each view field below likewise keeps one clickable view whose listener
   * unbind must remove.
   */
  private View view7f09009b;

  private View view7f09013a;

  private View view7f0905ed;

  private View view7f090177;

  private View view7f0900c4;

  private View view7f090144;

  private View view7f09018d;

  private View view7f0901b2;

  private View view7f090125;

  private View view7f0902a8;

  private View view7f0900d1;

  private View view7f090571;

  private View view7f0905ba;

  public PrintConfigurationActivity_ViewBinding(PrintConfigurationActivity target) {
    // Searches the whole window, so the activity's content views must already be in place when
    // this runs or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public PrintConfigurationActivity_ViewBinding(final PrintConfigurationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error; castView then checks that the view is an ImageButton
    // before it is assigned.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    view7f09009b = view;
    // The debouncing listener drops rapid repeat taps, then forwards the view so onViewClicked can
    // tell the controls apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept in a field here,
    // because unbind has no listener to remove from them.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_help, "field 'btHelp' and method 'onViewClicked'");
    target.btHelp = Utils.castView(view, R.id.bt_help, "field 'btHelp'", ImageButton.class);
    view7f09013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titlelayout = Utils.findRequiredViewAsType(source, R.id.titlelayout, "field 'titlelayout'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // A whole layout row is made clickable, not just its text, so a tap anywhere on the row
    // reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_type, "field 'layoutType' and method 'onViewClicked'");
    target.layoutType = Utils.castView(view, R.id.layout_type, "field 'layoutType'", LinearLayout.class);
    view7f0905ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_reduce_num, "field 'btReduceNum' and method 'onViewClicked'");
    target.btReduceNum = Utils.castView(view, R.id.bt_reduce_num, "field 'btReduceNum'", ImageButton.class);
    view7f090177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edPrintNum = Utils.findRequiredViewAsType(source, R.id.ed_print_num, "field 'edPrintNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_add_num, "field 'btAddNum' and method 'onViewClicked'");
    target.btAddNum = Utils.castView(view, R.id.bt_add_num, "field 'btAddNum'", ImageButton.class);
    view7f0900c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_left, "field 'btLeft' and method 'onViewClicked'");
    target.btLeft = Utils.castView(view, R.id.bt_left, "field 'btLeft'", ImageButton.class);
    view7f090144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edHorizontal = Utils.findRequiredViewAsType(source, R.id.ed_horizontal, "field 'edHorizontal'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onViewClicked'");
    target.btRight = Utils.castView(view, R.id.bt_right, "field 'btRight'", ImageButton.class);
    view7f09018d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_up, "field 'btUp' and method 'onViewClicked'");
    target.btUp = Utils.castView(view, R.id.bt_up, "field 'btUp'", ImageButton.class);
    view7f0901b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edVertical = Utils.findRequiredViewAsType(source, R.id.ed_vertical, "field 'edVertical'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_down, "field 'btDown' and method 'onViewClicked'");
    target.btDown = Utils.castView(view, R.id.bt_down, "field 'btDown'", ImageButton.class);
    view7f090125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
    view7f0902a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_buy, "field 'btBuy' and method 'onViewClicked'");
    // Declared as a TextView yet still given a click listener; any View can accept one, so the
    // cast only has to match the layout's type.
    target.btBuy = Utils.castView(view, R.id.bt_buy, "field 'btBuy'", TextView.class);
    view7f0900d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_page, "field 'layoutPage' and method 'onViewClicked'");
    target.layoutPage = Utils.castView(view, R.id.layout_page, "field 'layoutPage'", LinearLayout.class);
    view7f090571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_size, "field 'layoutSize' and method 'onViewClicked'");
    target.layoutSize = Utils.castView(view, R.id.layout_size, "field 'layoutSize'", LinearLayout.class);
    view7f0905ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the lines below can still null
    // the activity's view fields.
    PrintConfigurationActivity target = this.target;
    // A second call throws instead of passing silently, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity holds no bound views, and code that reads these fields later
    // gets null.
    target.back = null;
    target.title = null;
    target.btHelp = null;
    target.titlelayout = null;
    target.tvType = null;
    target.layoutType = null;
    target.btReduceNum = null;
    target.edPrintNum = null;
    target.btAddNum = null;
    target.btLeft = null;
    target.edHorizontal = null;
    target.btRight = null;
    target.btUp = null;
    target.edVertical = null;
    target.btDown = null;
    target.confirmBtn = null;
    target.btBuy = null;
    target.tvPage = null;
    target.layoutPage = null;
    target.tvSize = null;
    target.layoutSize = null;

    // Each listener is an inner object that reaches the activity, so it is removed before the view
    // reference is dropped; these views are non-null here because the constructor throws if any of
    // them is missing.
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f09013a.setOnClickListener(null);
    view7f09013a = null;
    view7f0905ed.setOnClickListener(null);
    view7f0905ed = null;
    view7f090177.setOnClickListener(null);
    view7f090177 = null;
    view7f0900c4.setOnClickListener(null);
    view7f0900c4 = null;
    view7f090144.setOnClickListener(null);
    view7f090144 = null;
    view7f09018d.setOnClickListener(null);
    view7f09018d = null;
    view7f0901b2.setOnClickListener(null);
    view7f0901b2 = null;
    view7f090125.setOnClickListener(null);
    view7f090125 = null;
    view7f0902a8.setOnClickListener(null);
    view7f0902a8 = null;
    view7f0900d1.setOnClickListener(null);
    view7f0900d1 = null;
    view7f090571.setOnClickListener(null);
    view7f090571 = null;
    view7f0905ba.setOnClickListener(null);
    view7f0905ba = null;
  }
}
