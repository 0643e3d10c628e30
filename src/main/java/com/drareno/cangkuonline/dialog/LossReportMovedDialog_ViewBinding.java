/*
 * Connects a LossReportMovedDialog to its layout. Each of the dialog's fifteen @BindView fields is
 * looked up under a source view and written into it directly, which only compiles because those
 * fields are not private. Three views, tvHpmc, btPrint and btOk, get listeners that forward to the
 * dialog's onClick. unbind can run only once: it nulls all fifteen fields and detaches the three
 * listeners saved here.
 */
package com.drareno.cangkuonline.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class LossReportMovedDialog_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null here means the bindings were already cleared.
   */
  private LossReportMovedDialog target;

  /**
   * Clickable views are kept here because unbind nulls the dialog's fields before it removes the
   * listeners.
   */
  private View hpmcView;

  private View btPrintView;

  private View btOkView;

  @UiThread
  public LossReportMovedDialog_ViewBinding(LossReportMovedDialog target) {
    // Searches the dialog's window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LossReportMovedDialog_ViewBinding(final LossReportMovedDialog target, View source) {
    this.target = target;

    View view;
    // The plain TextView is made clickable here; the uncast view is saved in hpmcView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_hpmc, "field 'tvHpmc' and method 'onClick'");
    target.tvHpmc = Utils.castView(view, R.id.tv_hpmc, "field 'tvHpmc'", TextView.class);
    hpmcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // After this debounce, the click still has to pass the dialog's own isFastDoubleClick
        // check.
        target.onClick(v);
      }
    });
    // layoutName is bound but gets no listener.
    target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onClick'");
    target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", TextView.class);
    btPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These are the name/value views and row layouts that initText fills and shows or hides. A
    // missing id or a wrong type throws IllegalStateException naming the field.
    target.tvResName1 = Utils.findRequiredViewAsType(source, R.id.tv_resName1, "field 'tvResName1'", TextView.class);
    target.tvResValue1 = Utils.findRequiredViewAsType(source, R.id.tv_resValue1, "field 'tvResValue1'", TextView.class);
    target.tvResName2 = Utils.findRequiredViewAsType(source, R.id.tv_resName2, "field 'tvResName2'", TextView.class);
    target.tvResValue2 = Utils.findRequiredViewAsType(source, R.id.tv_resValue2, "field 'tvResValue2'", TextView.class);
    target.tvResName3 = Utils.findRequiredViewAsType(source, R.id.tv_resName3, "field 'tvResName3'", TextView.class);
    target.tvResValue3 = Utils.findRequiredViewAsType(source, R.id.tv_resValue3, "field 'tvResValue3'", TextView.class);
    target.layoutRes1 = Utils.findRequiredViewAsType(source, R.id.layout_res1, "field 'layoutRes1'", LinearLayout.class);
    target.layoutRes2 = Utils.findRequiredViewAsType(source, R.id.layout_res2, "field 'layoutRes2'", LinearLayout.class);
    target.layoutRes3 = Utils.findRequiredViewAsType(source, R.id.layout_res3, "field 'layoutRes3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LossReportMovedDialog target = this.target;
    // Calling unbind twice throws instead of touching cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHpmc = null;
    target.layoutName = null;
    target.btPrint = null;
    target.tvNum = null;
    target.tvBz = null;
    target.btOk = null;
    target.tvResName1 = null;
    target.tvResValue1 = null;
    target.tvResName2 = null;
    target.tvResValue2 = null;
    target.tvResName3 = null;
    target.tvResValue3 = null;
    target.layoutRes1 = null;
    target.layoutRes2 = null;
    target.layoutRes3 = null;

    // Detaching the listeners releases the anonymous listeners that hold the dialog.
    hpmcView.setOnClickListener(null);
    hpmcView = null;
    btPrintView.setOnClickListener(null);
    btPrintView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
  }
}
