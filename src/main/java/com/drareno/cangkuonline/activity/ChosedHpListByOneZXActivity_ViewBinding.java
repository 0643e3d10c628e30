/*
 * Looks up each view the activity needs by resource id under a root view, checks and casts it to
 * its expected widget type, and stores it in the activity's fields. Clicks on back, layout_cw,
 * bt_clear and bt_add_again are routed to the activity's onClick. The constructor must run after
 * the activity's layout is in place. unbind reverses both steps exactly once, and the four
 * clickable views are kept here so their listeners can still be removed after the activity's
 * fields are nulled.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChosedHpListByOneZXActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here means the binding has already been
   * released.
   */
  private ChosedHpListByOneZXActivity target;

  /**
   * The clickable views are kept in their own fields because unbind nulls the activity's fields
   * before it removes the listeners.
   */
  private View view7f09009b;

  private View view7f090500;

  private View view7f0900f9;

  private View view7f0900be;

  /**
   * Searches under the window's decor view, so the activity's content view must already be set;
   * otherwise a required id is missing and construction throws.
   */
  public ChosedHpListByOneZXActivity_ViewBinding(ChosedHpListByOneZXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field when the id is absent under source
   * or the view has another type, so a layout that drops or retypes one of these views fails here
   * rather than on later use.
   */
  public ChosedHpListByOneZXActivity_ViewBinding(final ChosedHpListByOneZXActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failure message shows which
    // bindings depend on this view.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view7f09009b = view;
    // Once a debounced click is accepted, further clicks on any debounced view are ignored until
    // the main thread runs the posted re-enable, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick with the clicked view, so the activity must
        // tell them apart by the view's id.
        target.onClick(p0);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundedImageView.class);
    target.tagBatch = Utils.findRequiredViewAsType(source, R.id.tag_batch, "field 'tagBatch'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.resName1 = Utils.findRequiredViewAsType(source, R.id.resName1, "field 'resName1'", TextView.class);
    target.resName1Value = Utils.findRequiredViewAsType(source, R.id.resName1Value, "field 'resName1Value'", TextView.class);
    target.resName2 = Utils.findRequiredViewAsType(source, R.id.resName2, "field 'resName2'", TextView.class);
    target.resName2Value = Utils.findRequiredViewAsType(source, R.id.resName2Value, "field 'resName2Value'", TextView.class);
    target.resName3 = Utils.findRequiredViewAsType(source, R.id.resName3, "field 'resName3'", TextView.class);
    target.resName3Value = Utils.findRequiredViewAsType(source, R.id.resName3Value, "field 'resName3Value'", TextView.class);
    target.tvBignum = Utils.findRequiredViewAsType(source, R.id.tv_bignum, "field 'tvBignum'", TextView.class);
    // Bound as a plain View with no cast, so any widget type under this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // Expects AppCompatTextView, so a different view type under this id fails the cast check.
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", AppCompatTextView.class);
    target.tvJldw = Utils.findRequiredViewAsType(source, R.id.tv_jldw, "field 'tvJldw'", TextView.class);
    target.tvCanUseStock = Utils.findRequiredViewAsType(source, R.id.tv_canUseStock, "field 'tvCanUseStock'", TextView.class);
    target.layoutCanUseStock = Utils.findRequiredViewAsType(source, R.id.layout_canUseStock, "field 'layoutCanUseStock'", LinearLayout.class);
    target.layoutKc = Utils.findRequiredViewAsType(source, R.id.layout_kc, "field 'layoutKc'", LinearLayout.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.tvTotalZj = Utils.findRequiredViewAsType(source, R.id.tv_total_zj, "field 'tvTotalZj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_cw, "field 'layoutCw' and method 'onClick'");
    target.layoutCw = Utils.castView(view, R.id.layout_cw, "field 'layoutCw'", LinearLayout.class);
    view7f090500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_clear, "field 'btClear' and method 'onClick'");
    target.btClear = Utils.castView(view, R.id.bt_clear, "field 'btClear'", TextView.class);
    view7f0900f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_add_again, "field 'btAddAgain' and method 'onClick'");
    target.btAddAgain = Utils.castView(view, R.id.bt_add_again, "field 'btAddAgain'", Button.class);
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRows = Utils.findRequiredViewAsType(source, R.id.tv_rows, "field 'tvRows'", TextView.class);
    target.tvZxsl = Utils.findRequiredViewAsType(source, R.id.tv_zxsl, "field 'tvZxsl'", TextView.class);
    target.tvNameZje = Utils.findRequiredViewAsType(source, R.id.tv_name_zje, "field 'tvNameZje'", TextView.class);
    target.tagTaxZje = Utils.findRequiredViewAsType(source, R.id.tag_tax_zje, "field 'tagTaxZje'", TextView.class);
    target.tvTotalZjTax = Utils.findRequiredViewAsType(source, R.id.tv_total_zj_tax, "field 'tvTotalZjTax'", TextView.class);
    target.layoutZxsl = Utils.findRequiredViewAsType(source, R.id.layout_zxsl, "field 'layoutZxsl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied and nulled before clearing, so a second call finds null and throws
    // instead of clearing twice.
    ChosedHpListByOneZXActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field stops the activity from holding these views after unbinding.
    target.back = null;
    target.img = null;
    target.tagBatch = null;
    target.name = null;
    target.resName1 = null;
    target.resName1Value = null;
    target.resName2 = null;
    target.resName2Value = null;
    target.resName3 = null;
    target.resName3Value = null;
    target.tvBignum = null;
    target.view = null;
    target.num = null;
    target.tvJldw = null;
    target.tvCanUseStock = null;
    target.layoutCanUseStock = null;
    target.layoutKc = null;
    target.total = null;
    target.tvTotalZj = null;
    target.layoutCw = null;
    target.btClear = null;
    target.list = null;
    target.refreshLayout = null;
    target.btAddAgain = null;
    target.tvRows = null;
    target.tvZxsl = null;
    target.tvNameZje = null;
    target.tagTaxZje = null;
    target.tvTotalZjTax = null;
    target.layoutZxsl = null;

    // Removing the listeners releases the anonymous classes, which capture target, from the views;
    // the stored fields are used here because the activity's own fields are already null.
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f090500.setOnClickListener(null);
    view7f090500 = null;
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
  }
}
