/*
 * ButterKnife binding for AddBatchDilaog. Its constructor finds each bound view by id under the
 * given root, stores it in the matching field of the dialog, and gives the six clickable views a
 * DebouncingOnClickListener that forwards to onClick. unbind reverses this by nulling the fields
 * and detaching the listeners. ButterKnife.bind(this) in onCreate creates it after setContentView,
 * so the layout is already in place.
 */
package com.drareno.cangkuonline.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class AddBatchDilaog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings were already released.
   */
  private AddBatchDilaog target;

  /**
   * The six click views are kept separately so unbind can detach their listeners after the target
   * fields are nulled.
   */
  private View viewProductDate;
  private View viewCancel;
  private View viewOk;
  private View viewParseDate;
  private View viewExperitionDate;
  private View viewGotoMod;

  public AddBatchDilaog_ViewBinding(AddBatchDilaog target) {
    // A Dialog has no root view field, so its window's decor view serves as the search root; it
    // holds the layout only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AddBatchDilaog_ViewBinding(final AddBatchDilaog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or of another type, and names the field
    // in the message.
    target.edBatch = Utils.findRequiredViewAsType(source, R.id.ed_batch, "field 'edBatch'", EditText.class);
    target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
    target.tvProductDate = Utils.findRequiredViewAsType(source, R.id.tv_productDate, "field 'tvProductDate'", TextView.class);
    // Clickable views are found as a plain View first, then cast, kept and wired to onClick.
    view = Utils.findRequiredView(source, R.id.bt_productDate, "field 'btProductDate' and method 'onClick'");
    target.btProductDate = Utils.castView(view, R.id.bt_productDate, "field 'btProductDate'", LinearLayout.class);
    viewProductDate = view;
    // The debouncing listener drops clicks that follow too quickly after another debounced click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_parseDate, "field 'btParseDate' and method 'onClick'");
    target.btParseDate = Utils.castView(view, R.id.bt_parseDate, "field 'btParseDate'", TextView.class);
    viewParseDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutNum = Utils.findRequiredViewAsType(source, R.id.layout_num, "field 'layoutNum'", LinearLayout.class);
    target.edYxq = Utils.findRequiredViewAsType(source, R.id.ed_yxq, "field 'edYxq'", EditText.class);
    target.tvExperitionDate = Utils.findRequiredViewAsType(source, R.id.tv_experitionDate, "field 'tvExperitionDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_experitionDate, "field 'btExperitionDate' and method 'onClick'");
    target.btExperitionDate = Utils.castView(view, R.id.bt_experitionDate, "field 'btExperitionDate'", LinearLayout.class);
    viewExperitionDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_gotoMod, "field 'btGotoMod' and method 'onClick'");
    target.btGotoMod = Utils.castView(view, R.id.bt_gotoMod, "field 'btGotoMod'", TextView.class);
    viewGotoMod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutTips = Utils.findRequiredViewAsType(source, R.id.layout_tips, "field 'layoutTips'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddBatchDilaog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edBatch = null;
    target.edNum = null;
    target.tvProductDate = null;
    target.btProductDate = null;
    target.btnCancel = null;
    target.btnOk = null;
    target.btParseDate = null;
    target.layoutNum = null;
    target.edYxq = null;
    target.tvExperitionDate = null;
    target.btExperitionDate = null;
    target.btGotoMod = null;
    target.layoutTips = null;

    // Removing the listeners stops the views from holding a reference back to the dialog.
    viewProductDate.setOnClickListener(null);
    viewProductDate = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewParseDate.setOnClickListener(null);
    viewParseDate = null;
    viewExperitionDate.setOnClickListener(null);
    viewExperitionDate = null;
    viewGotoMod.setOnClickListener(null);
    viewGotoMod = null;
  }
}
