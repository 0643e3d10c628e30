/*
 * Binds the views of the rejected-order screen to fields on MyRejectedOrderActivity and routes
 * their clicks back to it. The constructor looks up each id in the layout and checks its widget
 * type. The text views and layouts are assigned directly. Eight clickable views also get a
 * debouncing listener that calls the activity's single onClick. unbind() undoes this once: it
 * nulls every assigned field, detaches the eight listeners and drops the stored views. A second
 * call throws.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.mxy.fpshadowlayout.FpShadowLayout;

public class MyRejectedOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind() sets it to null, and that null is how a repeated unbind()
   * is detected.
   */
  private MyRejectedOrderActivity target;

  /**
   * Each clickable view is kept here only so unbind() can detach its listener later, since the
   * activity's own field for it is nulled first.
   */
  private View backView;
  private View btRukuView;
  private View btChukuView;
  private View btDiaoboView;
  private View btPurchaseView;
  private View btSalesView;
  private View btRecipientsView;
  private View btPurchaseRequirementView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise each required lookup fails with an IllegalStateException.
   */
  public MyRejectedOrderActivity_ViewBinding(MyRejectedOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final because every anonymous listener below captures it and calls
   * target.onClick.
   */
  public MyRejectedOrderActivity_ViewBinding(final MyRejectedOrderActivity target, View source) {
    this.target = target;

    View view;
    // Butterknife's findRequiredView throws IllegalStateException when the id is absent from
    // source, and puts the quoted description in the message to name the field and method
    // involved.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView checks the found view against TextView, so changing the widget type in the layout
    // makes binding fail here instead of at a later use.
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // Butterknife's DebouncingOnClickListener drops a further click that arrives before the
    // previous one's re-enable has run on the main thread, so a fast double tap reaches the
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners forward to the same onClick, so the activity must tell the buttons
        // apart by the clicked view's id.
        target.onClick(v);
      }
    });
    // Label views such as this one only get their field set; they get no listener, so clicks on
    // them are not routed to onClick.
    target.tvRuku = Utils.findRequiredViewAsType(source, R.id.tv_ruku, "field 'tvRuku'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_ruku, "field 'btRuku' and method 'onClick'");
    // Each tab-like button is an FpShadowLayout rather than a Button, and the cast requires that
    // exact type or a subclass in the layout.
    target.btRuku = Utils.castView(view, R.id.bt_ruku, "field 'btRuku'", FpShadowLayout.class);
    btRukuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvChuku = Utils.findRequiredViewAsType(source, R.id.tv_chuku, "field 'tvChuku'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_chuku, "field 'btChuku' and method 'onClick'");
    target.btChuku = Utils.castView(view, R.id.bt_chuku, "field 'btChuku'", FpShadowLayout.class);
    btChukuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDiaobo = Utils.findRequiredViewAsType(source, R.id.tv_diaobo, "field 'tvDiaobo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_diaobo, "field 'btDiaobo' and method 'onClick'");
    target.btDiaobo = Utils.castView(view, R.id.bt_diaobo, "field 'btDiaobo'", FpShadowLayout.class);
    btDiaoboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPurchase = Utils.findRequiredViewAsType(source, R.id.tv_purchase, "field 'tvPurchase'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_purchase, "field 'btPurchase' and method 'onClick'");
    target.btPurchase = Utils.castView(view, R.id.bt_purchase, "field 'btPurchase'", FpShadowLayout.class);
    btPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_sales, "field 'btSales' and method 'onClick'");
    target.btSales = Utils.castView(view, R.id.bt_sales, "field 'btSales'", FpShadowLayout.class);
    btSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRecipients = Utils.findRequiredViewAsType(source, R.id.tv_recipients, "field 'tvRecipients'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_recipients, "field 'btRecipients' and method 'onClick'");
    target.btRecipients = Utils.castView(view, R.id.bt_recipients, "field 'btRecipients'", FpShadowLayout.class);
    btRecipientsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on come the content FrameLayout and the name/layout pairs. All of them are bound
    // by type alone with no listener, so a missing id or a wrong widget class throws during
    // construction.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.tvRkName = Utils.findRequiredViewAsType(source, R.id.tv_rk_name, "field 'tvRkName'", TextView.class);
    target.layoutRk = Utils.findRequiredViewAsType(source, R.id.layout_rk, "field 'layoutRk'", LinearLayout.class);
    target.tvCkName = Utils.findRequiredViewAsType(source, R.id.tv_ck_name, "field 'tvCkName'", TextView.class);
    target.layoutCk = Utils.findRequiredViewAsType(source, R.id.layout_ck, "field 'layoutCk'", LinearLayout.class);
    target.tvDiaoboName = Utils.findRequiredViewAsType(source, R.id.tv_diaobo_name, "field 'tvDiaoboName'", TextView.class);
    target.layoutDiaobo = Utils.findRequiredViewAsType(source, R.id.layout_diaobo, "field 'layoutDiaobo'", LinearLayout.class);
    target.tvPurchaseName = Utils.findRequiredViewAsType(source, R.id.tv_purchase_name, "field 'tvPurchaseName'", TextView.class);
    target.layoutPurchase = Utils.findRequiredViewAsType(source, R.id.layout_purchase, "field 'layoutPurchase'", LinearLayout.class);
    target.tvSalesName = Utils.findRequiredViewAsType(source, R.id.tv_sales_name, "field 'tvSalesName'", TextView.class);
    target.layoutSales = Utils.findRequiredViewAsType(source, R.id.layout_sales, "field 'layoutSales'", LinearLayout.class);
    target.tvRecipientsName = Utils.findRequiredViewAsType(source, R.id.tv_recipients_name, "field 'tvRecipientsName'", TextView.class);
    target.layoutRecipients = Utils.findRequiredViewAsType(source, R.id.layout_recipients, "field 'layoutRecipients'", LinearLayout.class);
    target.tvPurchaseRequirement = Utils.findRequiredViewAsType(source, R.id.tv_purchase_requirement, "field 'tvPurchaseRequirement'", TextView.class);
    target.tvPurchaseRequirementName = Utils.findRequiredViewAsType(source, R.id.tv_purchase_requirement_name, "field 'tvPurchaseRequirementName'", TextView.class);
    target.layoutPurchaseRequirement = Utils.findRequiredViewAsType(source, R.id.layout_purchase_requirement, "field 'layoutPurchaseRequirement'", LinearLayout.class);
    // The purchase-requirement button is bound after its label views but in the same way as the
    // other seven clickable views.
    view = Utils.findRequiredView(source, R.id.bt_purchase_requirement, "field 'btPurchaseRequirement' and method 'onClick'");
    target.btPurchaseRequirement = Utils.castView(view, R.id.bt_purchase_requirement, "field 'btPurchaseRequirement'", FpShadowLayout.class);
    btPurchaseRequirementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before any field is touched, so a
    // second unbind() hits the null check and throws.
    MyRejectedOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding views after unbind; code that reads
    // them afterward will see null.
    target.back = null;
    target.tvRuku = null;
    target.btRuku = null;
    target.tvChuku = null;
    target.btChuku = null;
    target.tvDiaobo = null;
    target.btDiaobo = null;
    target.tvPurchase = null;
    target.btPurchase = null;
    target.tvSales = null;
    target.btSales = null;
    target.tvRecipients = null;
    target.btRecipients = null;
    target.content = null;
    target.tvRkName = null;
    target.layoutRk = null;
    target.tvCkName = null;
    target.layoutCk = null;
    target.tvDiaoboName = null;
    target.layoutDiaobo = null;
    target.tvPurchaseName = null;
    target.layoutPurchase = null;
    target.tvSalesName = null;
    target.layoutSales = null;
    target.tvRecipientsName = null;
    target.layoutRecipients = null;
    target.tvPurchaseRequirement = null;
    target.tvPurchaseRequirementName = null;
    target.layoutPurchaseRequirement = null;
    target.btPurchaseRequirement = null;

    // Detaching each listener matters because every listener holds the activity through its
    // captured target; setting the stored view to null then drops this binding's reference too.
    backView.setOnClickListener(null);
    backView = null;
    btRukuView.setOnClickListener(null);
    btRukuView = null;
    btChukuView.setOnClickListener(null);
    btChukuView = null;
    btDiaoboView.setOnClickListener(null);
    btDiaoboView = null;
    btPurchaseView.setOnClickListener(null);
    btPurchaseView = null;
    btSalesView.setOnClickListener(null);
    btSalesView = null;
    btRecipientsView.setOnClickListener(null);
    btRecipientsView = null;
    btPurchaseRequirementView.setOnClickListener(null);
    btPurchaseRequirementView = null;
  }
}
