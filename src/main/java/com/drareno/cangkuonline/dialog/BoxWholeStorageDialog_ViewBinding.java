/*
 * Finds each view of the dialog by id and assigns it to the dialog's bound fields. Clicks on the
 * cancel and confirm buttons are routed to the dialog's onClick. unbind later clears those fields
 * and detaches both click listeners.
 */
package com.drareno.cangkuonline.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class BoxWholeStorageDialog_ViewBinding implements Unbinder {
  private BoxWholeStorageDialog target;

  private View view7f0901c1;

  private View view7f0901c5;

  /**
   * Searches the dialog window's decor view, so the dialog's content view must already be set.
   */
  public BoxWholeStorageDialog_ViewBinding(BoxWholeStorageDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so binding fails if any of these ids is missing from the source view.
   */
  public BoxWholeStorageDialog_ViewBinding(final BoxWholeStorageDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBoxNo = Utils.findRequiredViewAsType(source, R.id.tv_box_no, "field 'tvBoxNo'", TextView.class);
    target.tvGoodsSummary = Utils.findRequiredViewAsType(source, R.id.tv_goods_summary, "field 'tvGoodsSummary'", TextView.class);
    target.recyclerGoods = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'recyclerGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view7f0901c1 = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another, so a
    // double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view7f0901c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spaceConfirm = Utils.findRequiredViewAsType(source, R.id.space_confirm, "field 'spaceConfirm'", Space.class);
  }

  @Override
  public void unbind() {
    BoxWholeStorageDialog target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBoxNo = null;
    target.tvGoodsSummary = null;
    target.recyclerGoods = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.spaceConfirm = null;

    // The button views are kept so that their listeners can be detached here.
    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
    view7f0901c5.setOnClickListener(null);
    view7f0901c5 = null;
  }
}
