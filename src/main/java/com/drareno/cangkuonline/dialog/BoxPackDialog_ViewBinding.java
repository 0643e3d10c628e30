/*
 * Butter Knife binding for BoxPackDialog, created when the dialog calls ButterKnife.bind on
 * itself. It fills the dialog's @BindView fields from the layout. It also sends clicks on the
 * warehouse field and on the scan, cancel and save buttons to the dialog's onClick. Those four
 * views are kept here too, so unbind can detach their listeners after the dialog's fields are
 * nulled.
 */
package com.drareno.cangkuonline.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class BoxPackDialog_ViewBinding implements Unbinder {
  private BoxPackDialog target;

  private View tvCkView;

  private View btnScanBoxView;

  private View btnCancelView;

  private View btnSaveView;

  public BoxPackDialog_ViewBinding(BoxPackDialog target) {
    // The search root is the window's decor view, so binding must follow setContentView, as
    // BoxPackDialog.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public BoxPackDialog_ViewBinding(final BoxPackDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and puts the description string into the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rgGoodsType = Utils.findRequiredViewAsType(source, R.id.rg_goods_type, "field 'rgGoodsType'", RadioGroup.class);
    target.rbInStock = Utils.findRequiredViewAsType(source, R.id.rb_in_stock, "field 'rbInStock'", RadioButton.class);
    target.rbNotInStock = Utils.findRequiredViewAsType(source, R.id.rb_not_in_stock, "field 'rbNotInStock'", RadioButton.class);
    target.layoutCk = Utils.findRequiredViewAsType(source, R.id.layout_ck, "field 'layoutCk'", LinearLayout.class);
    // tvCk is a TextView that acts as a button. It is looked up once, cast into the field and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_ck, "field 'tvCk' and method 'onClick'");
    target.tvCk = Utils.castView(view, R.id.tv_ck, "field 'tvCk'", TextView.class);
    tvCkView = view;
    // A click that arrives before the reset posted by the previous debounced click has run is
    // ignored, so a quick second tap on save usually does not reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edBoxNo = Utils.findRequiredViewAsType(source, R.id.ed_box_no, "field 'edBoxNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_scan_box, "field 'btnScanBox' and method 'onClick'");
    target.btnScanBox = Utils.castView(view, R.id.btn_scan_box, "field 'btnScanBox'", ImageButton.class);
    btnScanBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BoxPackDialog target = this.target;
    // Because target is cleared before anything else, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rgGoodsType = null;
    target.rbInStock = null;
    target.rbNotInStock = null;
    target.layoutCk = null;
    target.tvCk = null;
    target.edBoxNo = null;
    target.btnScanBox = null;
    target.edNum = null;
    target.tvUnit = null;
    target.btnCancel = null;
    target.btnSave = null;

    // The anonymous listeners capture the dialog, so they are removed through the views kept
    // above. The target fields cannot be used for this, since they were just set to null.
    tvCkView.setOnClickListener(null);
    tvCkView = null;
    btnScanBoxView.setOnClickListener(null);
    btnScanBoxView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
