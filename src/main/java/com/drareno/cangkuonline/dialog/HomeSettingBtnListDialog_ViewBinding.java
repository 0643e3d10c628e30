/*
 * Connects a HomeSettingBtnListDialog to its layout. The constructor finds each required view by
 * id under a source view, writes it into the dialog's fields, and gives eight of those views a
 * click listener. Every listener forwards to the dialog's single onViewClicked handler, which has
 * to tell the views apart by their id. Six rows share one shape: an icon CheckBox, a check
 * CheckBox and a clickable RelativeLayout. unbind reverses this once by nulling the dialog's
 * fields and removing the listeners from the views saved here; calling it a second time throws.
 */
package com.drareno.cangkuonline.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class HomeSettingBtnListDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as the sign that the bindings
   * are already cleared.
   */
  private HomeSettingBtnListDialog target;

  /**
   * Each clickable view is also kept by the binding itself, because unbind nulls the dialog's
   * fields before it detaches the listeners.
   */
  private View btDiaoboView;

  private View btDaishenheView;

  private View btPurchaseView;

  private View btSalesView;

  private View btRecipientsView;

  private View btHistoryOrderView;

  private View btnCancelView;

  private View btOkView;

  @UiThread
  public HomeSettingBtnListDialog_ViewBinding(HomeSettingBtnListDialog target) {
    // Looks views up under the window's decor view, so the dialog's content view has to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSettingBtnListDialog_ViewBinding(final HomeSettingBtnListDialog target,
      View source) {
    this.target = target;

    // Reused for each clickable view so the uncast View can be saved and given its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting this description, when the id
    // is absent from source or the view is not a CheckBox.
    target.imgDiaobo = Utils.findRequiredViewAsType(source, R.id.img_diaobo, "field 'imgDiaobo'", CheckBox.class);
    target.checkDiaobo = Utils.findRequiredViewAsType(source, R.id.check_diaobo, "field 'checkDiaobo'", CheckBox.class);
    // Lookup and cast are separate steps so the plain View can go into btDiaoboView for unbind.
    // The description names both the field and the method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.bt_diaobo, "field 'btDiaobo' and method 'onViewClicked'");
    target.btDiaobo = Utils.castView(view, R.id.bt_diaobo, "field 'btDiaobo'", RelativeLayout.class);
    btDiaoboView = view;
    // DebouncingOnClickListener suppresses clicks that follow too closely on one another; doClick
    // only passes the view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgDaishenhe = Utils.findRequiredViewAsType(source, R.id.img_daishenhe, "field 'imgDaishenhe'", CheckBox.class);
    target.checkDaishenhe = Utils.findRequiredViewAsType(source, R.id.check_daishenhe, "field 'checkDaishenhe'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_daishenhe, "field 'btDaishenhe' and method 'onViewClicked'");
    target.btDaishenhe = Utils.castView(view, R.id.bt_daishenhe, "field 'btDaishenhe'", RelativeLayout.class);
    btDaishenheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgPurchase = Utils.findRequiredViewAsType(source, R.id.img_purchase, "field 'imgPurchase'", CheckBox.class);
    target.checkPurchase = Utils.findRequiredViewAsType(source, R.id.check_purchase, "field 'checkPurchase'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_purchase, "field 'btPurchase' and method 'onViewClicked'");
    target.btPurchase = Utils.castView(view, R.id.bt_purchase, "field 'btPurchase'", RelativeLayout.class);
    btPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgSales = Utils.findRequiredViewAsType(source, R.id.img_sales, "field 'imgSales'", CheckBox.class);
    target.checkSales = Utils.findRequiredViewAsType(source, R.id.check_sales, "field 'checkSales'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_sales, "field 'btSales' and method 'onViewClicked'");
    target.btSales = Utils.castView(view, R.id.bt_sales, "field 'btSales'", RelativeLayout.class);
    btSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgRecipients = Utils.findRequiredViewAsType(source, R.id.img_recipients, "field 'imgRecipients'", CheckBox.class);
    target.checkRecipients = Utils.findRequiredViewAsType(source, R.id.check_recipients, "field 'checkRecipients'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_recipients, "field 'btRecipients' and method 'onViewClicked'");
    target.btRecipients = Utils.castView(view, R.id.bt_recipients, "field 'btRecipients'", RelativeLayout.class);
    btRecipientsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgHistoryOrder = Utils.findRequiredViewAsType(source, R.id.img_history_order, "field 'imgHistoryOrder'", CheckBox.class);
    target.checkHistoryOrder = Utils.findRequiredViewAsType(source, R.id.check_history_order, "field 'checkHistoryOrder'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_history_order, "field 'btHistoryOrder' and method 'onViewClicked'");
    target.btHistoryOrder = Utils.castView(view, R.id.bt_history_order, "field 'btHistoryOrder'", RelativeLayout.class);
    btHistoryOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layoutOrder is only bound: it has no listener and no saved view to clean up.
    target.layoutOrder = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'layoutOrder'", LinearLayout.class);
    // Cancel and OK reach the same onViewClicked as the six rows, so only the handler's id checks
    // decide what each one does.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSettingBtnListDialog target = this.target;
    // A second unbind fails here instead of running on cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the check above.
    this.target = null;

    target.imgDiaobo = null;
    target.checkDiaobo = null;
    target.btDiaobo = null;
    target.imgDaishenhe = null;
    target.checkDaishenhe = null;
    target.btDaishenhe = null;
    target.imgPurchase = null;
    target.checkPurchase = null;
    target.btPurchase = null;
    target.imgSales = null;
    target.checkSales = null;
    target.btSales = null;
    target.imgRecipients = null;
    target.checkRecipients = null;
    target.btRecipients = null;
    target.imgHistoryOrder = null;
    target.checkHistoryOrder = null;
    target.btHistoryOrder = null;
    target.layoutOrder = null;
    target.btnCancel = null;
    target.btOk = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the dialog, before
    // the saved views are released.
    btDiaoboView.setOnClickListener(null);
    btDiaoboView = null;
    btDaishenheView.setOnClickListener(null);
    btDaishenheView = null;
    btPurchaseView.setOnClickListener(null);
    btPurchaseView = null;
    btSalesView.setOnClickListener(null);
    btSalesView = null;
    btRecipientsView.setOnClickListener(null);
    btRecipientsView = null;
    btHistoryOrderView.setOnClickListener(null);
    btHistoryOrderView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
  }
}
