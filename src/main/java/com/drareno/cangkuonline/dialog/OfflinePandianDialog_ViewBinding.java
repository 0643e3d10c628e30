/*
 * Connects an OfflinePandianDialog to its layout: the constructor finds its eight views by id
 * under a root view and stores them in the dialog's fields. The four buttons also get debouncing
 * click listeners that forward to the dialog's onViewClicked. A missing id or an unexpected widget
 * type throws, naming the field. unbind clears the fields and listeners once; a second call
 * throws.
 */
package com.drareno.cangkuonline.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class OfflinePandianDialog_ViewBinding implements Unbinder {
  private OfflinePandianDialog target;
  private View viewBtReduce;
  private View viewBtAdd;
  private View viewBtCancel;
  private View viewBtOk;

  public OfflinePandianDialog_ViewBinding(OfflinePandianDialog target) {
    // The dialog window's decor view is the root, so this needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  public OfflinePandianDialog_ViewBinding(final OfflinePandianDialog target, View source) {
    this.target = target;

    target.hpName = Utils.findRequiredViewAsType(source, R.id.hpName, "field 'hpName'", TextView.class);
    target.zs = Utils.findRequiredViewAsType(source, R.id.zs, "field 'zs'", TextView.class);
    View view;
    // Reduce, add, cancel and ok each get a listener; the three text fields and hpName are bound
    // without one.
    view = Utils.findRequiredView(source, R.id.bt_reduce, "field 'btReduce' and method 'onViewClicked'");
    target.btReduce = Utils.castView(view, R.id.bt_reduce, "field 'btReduce'", ImageButton.class);
    viewBtReduce = view;
    // Repeat taps in quick succession are dropped by the debouncing listener; the dialog switches
    // on p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClicked'");
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", ImageButton.class);
    viewBtAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    viewBtCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    viewBtOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OfflinePandianDialog target = this.target;
    // target doubles as the bound flag, so a repeated unbind fails here before touching the
    // already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hpName = null;
    target.zs = null;
    target.btReduce = null;
    target.edNum = null;
    target.btAdd = null;
    target.edRemark = null;
    target.btCancel = null;
    target.btOk = null;

    // The saved button views are needed here because the dialog's fields were cleared just above.
    viewBtReduce.setOnClickListener(null);
    viewBtReduce = null;
    viewBtAdd.setOnClickListener(null);
    viewBtAdd = null;
    viewBtCancel.setOnClickListener(null);
    viewBtCancel = null;
    viewBtOk.setOnClickListener(null);
    viewBtOk = null;
  }
}
