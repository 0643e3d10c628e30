/*
 * Looks up the views of a layout by id, stores them in fields of a SuccessShipmentActivity, and
 * sends taps on five of them to that activity's single onClick method. The constructor does all
 * the binding at once. unbind() reverses it and may be called only once. Tappable views are also
 * kept in private View fields, so their listeners can be removed after the activity's fields are
 * cleared.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class SuccessShipmentActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: it is non-null from construction until the first unbind().
   */
  private SuccessShipmentActivity target;

  /**
   * Mirrors target.back so unbind() can still detach this view's listener after nulling the
   * activity's field; the other four View fields play the same role.
   */
  private View backView;

  private View btCompleteView;

  private View btDetailsView;

  private View btPrintView;

  private View btShareView;

  public SuccessShipmentActivity_ViewBinding(SuccessShipmentActivity target) {
    // Searches the whole window through the decor view, so the activity's content view must
    // already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public SuccessShipmentActivity_ViewBinding(final SuccessShipmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when R.id.back is
    // missing, so a broken layout fails at bind time rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // DebouncingOnClickListener ignores further debounced clicks until its posted re-enable runs,
    // so a quick double tap reaches onClick once; all five views share onClick, which must tell
    // them apart by the passed view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_complete, "field 'btComplete' and method 'onClick'");
    target.btComplete = Utils.castView(view, R.id.bt_complete, "field 'btComplete'", TextView.class);
    btCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without listeners are fetched and typed in one call and need no private mirror.
    target.titlelayout = Utils.findRequiredViewAsType(source, R.id.titlelayout, "field 'titlelayout'", RelativeLayout.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.tvDh = Utils.findRequiredViewAsType(source, R.id.tv_dh, "field 'tvDh'", TextView.class);
    target.tvShr = Utils.findRequiredViewAsType(source, R.id.tv_shr, "field 'tvShr'", TextView.class);
    target.tvShrTel = Utils.findRequiredViewAsType(source, R.id.tv_shr_tel, "field 'tvShrTel'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_details, "field 'btDetails' and method 'onClick'");
    target.btDetails = Utils.castView(view, R.id.bt_details, "field 'btDetails'", TextView.class);
    btDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onClick'");
    // Print and share are cast to Button, unlike the other tappable views, so the layout must
    // declare them as Button or a subclass, or castView throws.
    target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", Button.class);
    btPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_share, "field 'btShare' and method 'onClick'");
    target.btShare = Utils.castView(view, R.id.bt_share, "field 'btShare'", Button.class);
    btShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuccessShipmentActivity target = this.target;
    // A second call fails here instead of hitting NullPointerException on the already-cleared
    // mirrors below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.btComplete = null;
    target.titlelayout = null;
    target.imgAdd = null;
    target.tvDh = null;
    target.tvShr = null;
    target.tvShrTel = null;
    target.tvAddr = null;
    target.btDetails = null;
    target.btPrint = null;
    target.btShare = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity;
    // this goes through the mirrors because the activity's fields were nulled above.
    backView.setOnClickListener(null);
    backView = null;
    btCompleteView.setOnClickListener(null);
    btCompleteView = null;
    btDetailsView.setOnClickListener(null);
    btDetailsView = null;
    btPrintView.setOnClickListener(null);
    btPrintView = null;
    btShareView.setOnClickListener(null);
    btShareView = null;
  }
}
