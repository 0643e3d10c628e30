/*
 * Looks up the views of a FuctionListActivity screen by resource id, stores them in the activity's
 * fields and routes clicks on 17 of them to the activity's single onClick method. Each clickable
 * view is also kept in a private field here, so that unbind can later detach its listener. The
 * constructor must run once after the activity's content is set. unbind must then run at most
 * once: it clears every field it filled and drops every listener it attached, and a second call
 * throws.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class FuctionListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is what marks the
   * bindings as already cleared.
   */
  private FuctionListActivity target;

  /**
   * This and the following View fields hold exactly the views that get a click listener. They
   * exist only so unbind can call setOnClickListener(null) on them. Views that are bound without a
   * listener have no field here.
   */
  private View backView;

  private View btContactView;

  private View nameSwitchCheckmodeView;

  private View nameSwitchOrderView;

  private View nameSwitchKwView;

  private View tvMoreProjectView;

  private View tvMorePurchaseView;

  private View tvMoreSalesView;

  private View tvMoreRecipientView;

  private View tvMoreLimitRkView;

  private View tvMoreLimitCkView;

  private View tvMoreLimitDiaoboView;

  private View tvMoreRequirementPurchaseView;

  private View btVersionCompareView;

  private View nameSwitchPurchaseView;

  private View nameSwitchSalesView;

  private View nameSwitchRecipientView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be
   * inflated (setContentView called). Otherwise every required lookup fails.
   */
  public FuctionListActivity_ViewBinding(FuctionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is "required": if an id is missing from source, or the view has the wrong class,
   * ButterKnife throws with the quoted field description. So a layout change that removes or
   * retypes any of these ids breaks construction of the whole binding.
   */
  public FuctionListActivity_ViewBinding(final FuctionListActivity target, View source) {
    this.target = target;

    // Shared temporary that carries each clickable view from lookup to cast, field storage and
    // listener setup.
    View view;
    // Clickable views take two steps: findRequiredView returns a plain View to keep for unbind,
    // and castView then checks and narrows it to TextView for the activity field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // The debouncing listener drops a second tap that arrives before ButterKnife re-enables clicks
    // on the main thread. Every listener forwards to the same target.onClick, so onClick has to
    // tell the views apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound with a type check only; no listener and no stored View, so unbind just nulls the
    // activity field.
    target.switchCheckmode = Utils.findRequiredViewAsType(source, R.id.switch_checkmode, "field 'switchCheckmode'", Switch.class);
    target.switchOrder = Utils.findRequiredViewAsType(source, R.id.switch_order, "field 'switchOrder'", Switch.class);
    target.switchKw = Utils.findRequiredViewAsType(source, R.id.switch_kw, "field 'switchKw'", Switch.class);
    // Same pattern as back, but narrowed to Button instead of TextView.
    view = Utils.findRequiredView(source, R.id.bt_contact, "field 'btContact' and method 'onClick'");
    target.btContact = Utils.castView(view, R.id.bt_contact, "field 'btContact'", Button.class);
    btContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Among the name_switch_* labels, only checkmode, order, kw, purchase, sales and recipient are
    // clickable. The diaobo, limit, scrap, lossreport, requirement_purchase, project and tax
    // labels are bound without a listener.
    view = Utils.findRequiredView(source, R.id.name_switch_checkmode, "field 'nameSwitchCheckmode' and method 'onClick'");
    target.nameSwitchCheckmode = Utils.castView(view, R.id.name_switch_checkmode, "field 'nameSwitchCheckmode'", TextView.class);
    nameSwitchCheckmodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_switch_order, "field 'nameSwitchOrder' and method 'onClick'");
    target.nameSwitchOrder = Utils.castView(view, R.id.name_switch_order, "field 'nameSwitchOrder'", TextView.class);
    nameSwitchOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_switch_kw, "field 'nameSwitchKw' and method 'onClick'");
    target.nameSwitchKw = Utils.castView(view, R.id.name_switch_kw, "field 'nameSwitchKw'", TextView.class);
    nameSwitchKwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Row containers and the switches themselves are bound for reading and changing state only.
    // Taps on the switches do not pass through onClick here.
    target.layoutSwitchKw = Utils.findRequiredViewAsType(source, R.id.layout_switch_kw, "field 'layoutSwitchKw'", RelativeLayout.class);
    target.switchPurchase = Utils.findRequiredViewAsType(source, R.id.switch_purchase, "field 'switchPurchase'", Switch.class);
    target.switchSales = Utils.findRequiredViewAsType(source, R.id.switch_sales, "field 'switchSales'", Switch.class);
    target.switchRecipient = Utils.findRequiredViewAsType(source, R.id.switch_recipient, "field 'switchRecipient'", Switch.class);
    target.switchProject = Utils.findRequiredViewAsType(source, R.id.switch_project, "field 'switchProject'", Switch.class);
    target.tipsSwitchCheckmodeDiaobo = Utils.findRequiredViewAsType(source, R.id.tips_switch_checkmode_diaobo, "field 'tipsSwitchCheckmodeDiaobo'", TextView.class);
    target.switchCheckmodeDiaobo = Utils.findRequiredViewAsType(source, R.id.switch_checkmode_diaobo, "field 'switchCheckmodeDiaobo'", Switch.class);
    target.switchLimitRk = Utils.findRequiredViewAsType(source, R.id.switch_limit_rk, "field 'switchLimitRk'", Switch.class);
    target.switchLimitCk = Utils.findRequiredViewAsType(source, R.id.switch_limit_ck, "field 'switchLimitCk'", Switch.class);
    target.switchLimitDiaobo = Utils.findRequiredViewAsType(source, R.id.switch_limit_diaobo, "field 'switchLimitDiaobo'", Switch.class);
    // The seven tv_more_* views that follow all forward to onClick, like the name labels above.
    view = Utils.findRequiredView(source, R.id.tv_more_project, "field 'tvMoreProject' and method 'onClick'");
    target.tvMoreProject = Utils.castView(view, R.id.tv_more_project, "field 'tvMoreProject'", TextView.class);
    tvMoreProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_purchase, "field 'tvMorePurchase' and method 'onClick'");
    target.tvMorePurchase = Utils.castView(view, R.id.tv_more_purchase, "field 'tvMorePurchase'", TextView.class);
    tvMorePurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_sales, "field 'tvMoreSales' and method 'onClick'");
    target.tvMoreSales = Utils.castView(view, R.id.tv_more_sales, "field 'tvMoreSales'", TextView.class);
    tvMoreSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_recipient, "field 'tvMoreRecipient' and method 'onClick'");
    target.tvMoreRecipient = Utils.castView(view, R.id.tv_more_recipient, "field 'tvMoreRecipient'", TextView.class);
    tvMoreRecipientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_limit_rk, "field 'tvMoreLimitRk' and method 'onClick'");
    target.tvMoreLimitRk = Utils.castView(view, R.id.tv_more_limit_rk, "field 'tvMoreLimitRk'", TextView.class);
    tvMoreLimitRkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_limit_ck, "field 'tvMoreLimitCk' and method 'onClick'");
    target.tvMoreLimitCk = Utils.castView(view, R.id.tv_more_limit_ck, "field 'tvMoreLimitCk'", TextView.class);
    tvMoreLimitCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_limit_diaobo, "field 'tvMoreLimitDiaobo' and method 'onClick'");
    target.tvMoreLimitDiaobo = Utils.castView(view, R.id.tv_more_limit_diaobo, "field 'tvMoreLimitDiaobo'", TextView.class);
    tvMoreLimitDiaoboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutSwitchProject = Utils.findRequiredViewAsType(source, R.id.layout_switch_project, "field 'layoutSwitchProject'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more_requirement_purchase, "field 'tvMoreRequirementPurchase' and method 'onClick'");
    target.tvMoreRequirementPurchase = Utils.castView(view, R.id.tv_more_requirement_purchase, "field 'tvMoreRequirementPurchase'", TextView.class);
    tvMoreRequirementPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.switchRequirementPurchase = Utils.findRequiredViewAsType(source, R.id.switch_requirement_purchase, "field 'switchRequirementPurchase'", Switch.class);
    target.layoutSwitchRequirementPurchase = Utils.findRequiredViewAsType(source, R.id.layout_switch_requirement_purchase, "field 'layoutSwitchRequirementPurchase'", RelativeLayout.class);
    target.layoutOther = Utils.findRequiredViewAsType(source, R.id.layout_other, "field 'layoutOther'", LinearLayout.class);
    // Narrowed to Button, like btContact.
    view = Utils.findRequiredView(source, R.id.bt_version_compare, "field 'btVersionCompare' and method 'onClick'");
    target.btVersionCompare = Utils.castView(view, R.id.bt_version_compare, "field 'btVersionCompare'", Button.class);
    btVersionCompareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutSwitchCheckmode = Utils.findRequiredViewAsType(source, R.id.layout_switch_checkmode, "field 'layoutSwitchCheckmode'", RelativeLayout.class);
    // Bound without a listener, unlike the purchase, sales and recipient labels further down.
    target.nameSwitchCheckmodeDiaobo = Utils.findRequiredViewAsType(source, R.id.name_switch_checkmode_diaobo, "field 'nameSwitchCheckmodeDiaobo'", TextView.class);
    target.layoutSwitchCheckmodeDiaobo = Utils.findRequiredViewAsType(source, R.id.layout_switch_checkmode_diaobo, "field 'layoutSwitchCheckmodeDiaobo'", RelativeLayout.class);
    target.tipsSwitchOrder = Utils.findRequiredViewAsType(source, R.id.tips_switch_order, "field 'tipsSwitchOrder'", TextView.class);
    target.layoutSwitchOrder = Utils.findRequiredViewAsType(source, R.id.layout_switch_order, "field 'layoutSwitchOrder'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.name_switch_purchase, "field 'nameSwitchPurchase' and method 'onClick'");
    target.nameSwitchPurchase = Utils.castView(view, R.id.name_switch_purchase, "field 'nameSwitchPurchase'", TextView.class);
    nameSwitchPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutSwitchPurchase = Utils.findRequiredViewAsType(source, R.id.layout_switch_purchase, "field 'layoutSwitchPurchase'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.name_switch_sales, "field 'nameSwitchSales' and method 'onClick'");
    target.nameSwitchSales = Utils.castView(view, R.id.name_switch_sales, "field 'nameSwitchSales'", TextView.class);
    nameSwitchSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutSwitchSales = Utils.findRequiredViewAsType(source, R.id.layout_switch_sales, "field 'layoutSwitchSales'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.name_switch_recipient, "field 'nameSwitchRecipient' and method 'onClick'");
    target.nameSwitchRecipient = Utils.castView(view, R.id.name_switch_recipient, "field 'nameSwitchRecipient'", TextView.class);
    nameSwitchRecipientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutSwitchRecipient = Utils.findRequiredViewAsType(source, R.id.layout_switch_recipient, "field 'layoutSwitchRecipient'", RelativeLayout.class);
    // The limit labels for rk, ck and diaobo are plain fields, while their tv_more_* counterparts
    // above are clickable.
    target.nameSwitchLimitRk = Utils.findRequiredViewAsType(source, R.id.name_switch_limit_rk, "field 'nameSwitchLimitRk'", TextView.class);
    target.layoutSwitchLimitRk = Utils.findRequiredViewAsType(source, R.id.layout_switch_limit_rk, "field 'layoutSwitchLimitRk'", RelativeLayout.class);
    target.nameSwitchLimitCk = Utils.findRequiredViewAsType(source, R.id.name_switch_limit_ck, "field 'nameSwitchLimitCk'", TextView.class);
    target.layoutSwitchLimitCk = Utils.findRequiredViewAsType(source, R.id.layout_switch_limit_ck, "field 'layoutSwitchLimitCk'", RelativeLayout.class);
    target.nameSwitchLimitDiaobo = Utils.findRequiredViewAsType(source, R.id.name_switch_limit_diaobo, "field 'nameSwitchLimitDiaobo'", TextView.class);
    target.layoutSwitchLimitDiaobo = Utils.findRequiredViewAsType(source, R.id.layout_switch_limit_diaobo, "field 'layoutSwitchLimitDiaobo'", RelativeLayout.class);
    target.nameSwitchScrap = Utils.findRequiredViewAsType(source, R.id.name_switch_scrap, "field 'nameSwitchScrap'", TextView.class);
    target.switchScrap = Utils.findRequiredViewAsType(source, R.id.switch_scrap, "field 'switchScrap'", Switch.class);
    target.layoutSwitchScrap = Utils.findRequiredViewAsType(source, R.id.layout_switch_scrap, "field 'layoutSwitchScrap'", RelativeLayout.class);
    target.nameSwitchLossreport = Utils.findRequiredViewAsType(source, R.id.name_switch_lossreport, "field 'nameSwitchLossreport'", TextView.class);
    target.switchLossreport = Utils.findRequiredViewAsType(source, R.id.switch_lossreport, "field 'switchLossreport'", Switch.class);
    target.layoutSwitchLossreport = Utils.findRequiredViewAsType(source, R.id.layout_switch_lossreport, "field 'layoutSwitchLossreport'", RelativeLayout.class);
    target.nameSwitchRequirementPurchase = Utils.findRequiredViewAsType(source, R.id.name_switch_requirement_purchase, "field 'nameSwitchRequirementPurchase'", TextView.class);
    target.nameSwitchProject = Utils.findRequiredViewAsType(source, R.id.name_switch_project, "field 'nameSwitchProject'", TextView.class);
    target.tipsSwitchKw = Utils.findRequiredViewAsType(source, R.id.tips_switch_kw, "field 'tipsSwitchKw'", TextView.class);
    target.nameSwitchTax = Utils.findRequiredViewAsType(source, R.id.name_switch_tax, "field 'nameSwitchTax'", TextView.class);
    target.switchTax = Utils.findRequiredViewAsType(source, R.id.switch_tax, "field 'switchTax'", Switch.class);
    target.layoutSwitchTax = Utils.findRequiredViewAsType(source, R.id.layout_switch_tax, "field 'layoutSwitchTax'", RelativeLayout.class);
  }

  /**
   * Releases the activity and its views. It runs in three steps: guard against a repeat call, null
   * every activity field, then detach the listeners.
   */
  @Override
  public void unbind() {
    FuctionListActivity target = this.target;
    // A second unbind on the same instance reaches this check with target already null and fails
    // fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the guard also holds if a later step throws partway.
    this.target = null;

    // Every field the constructor set on the activity is reset, releasing the view references it
    // held.
    target.back = null;
    target.switchCheckmode = null;
    target.switchOrder = null;
    target.switchKw = null;
    target.btContact = null;
    target.nameSwitchCheckmode = null;
    target.nameSwitchOrder = null;
    target.nameSwitchKw = null;
    target.layoutSwitchKw = null;
    target.switchPurchase = null;
    target.switchSales = null;
    target.switchRecipient = null;
    target.switchProject = null;
    target.tipsSwitchCheckmodeDiaobo = null;
    target.switchCheckmodeDiaobo = null;
    target.switchLimitRk = null;
    target.switchLimitCk = null;
    target.switchLimitDiaobo = null;
    target.tvMoreProject = null;
    target.tvMorePurchase = null;
    target.tvMoreSales = null;
    target.tvMoreRecipient = null;
    target.tvMoreLimitRk = null;
    target.tvMoreLimitCk = null;
    target.tvMoreLimitDiaobo = null;
    target.layoutSwitchProject = null;
    target.tvMoreRequirementPurchase = null;
    target.switchRequirementPurchase = null;
    target.layoutSwitchRequirementPurchase = null;
    target.layoutOther = null;
    target.btVersionCompare = null;
    target.layoutSwitchCheckmode = null;
    target.nameSwitchCheckmodeDiaobo = null;
    target.layoutSwitchCheckmodeDiaobo = null;
    target.tipsSwitchOrder = null;
    target.layoutSwitchOrder = null;
    target.nameSwitchPurchase = null;
    target.layoutSwitchPurchase = null;
    target.nameSwitchSales = null;
    target.layoutSwitchSales = null;
    target.nameSwitchRecipient = null;
    target.layoutSwitchRecipient = null;
    target.nameSwitchLimitRk = null;
    target.layoutSwitchLimitRk = null;
    target.nameSwitchLimitCk = null;
    target.layoutSwitchLimitCk = null;
    target.nameSwitchLimitDiaobo = null;
    target.layoutSwitchLimitDiaobo = null;
    target.nameSwitchScrap = null;
    target.switchScrap = null;
    target.layoutSwitchScrap = null;
    target.nameSwitchLossreport = null;
    target.switchLossreport = null;
    target.layoutSwitchLossreport = null;
    target.nameSwitchRequirementPurchase = null;
    target.nameSwitchProject = null;
    target.tipsSwitchKw = null;
    target.nameSwitchTax = null;
    target.switchTax = null;
    target.layoutSwitchTax = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable. The stored View is then dropped as well.
    backView.setOnClickListener(null);
    backView = null;
    btContactView.setOnClickListener(null);
    btContactView = null;
    nameSwitchCheckmodeView.setOnClickListener(null);
    nameSwitchCheckmodeView = null;
    nameSwitchOrderView.setOnClickListener(null);
    nameSwitchOrderView = null;
    nameSwitchKwView.setOnClickListener(null);
    nameSwitchKwView = null;
    tvMoreProjectView.setOnClickListener(null);
    tvMoreProjectView = null;
    tvMorePurchaseView.setOnClickListener(null);
    tvMorePurchaseView = null;
    tvMoreSalesView.setOnClickListener(null);
    tvMoreSalesView = null;
    tvMoreRecipientView.setOnClickListener(null);
    tvMoreRecipientView = null;
    tvMoreLimitRkView.setOnClickListener(null);
    tvMoreLimitRkView = null;
    tvMoreLimitCkView.setOnClickListener(null);
    tvMoreLimitCkView = null;
    tvMoreLimitDiaoboView.setOnClickListener(null);
    tvMoreLimitDiaoboView = null;
    tvMoreRequirementPurchaseView.setOnClickListener(null);
    tvMoreRequirementPurchaseView = null;
    btVersionCompareView.setOnClickListener(null);
    btVersionCompareView = null;
    nameSwitchPurchaseView.setOnClickListener(null);
    nameSwitchPurchaseView = null;
    nameSwitchSalesView.setOnClickListener(null);
    nameSwitchSalesView = null;
    nameSwitchRecipientView.setOnClickListener(null);
    nameSwitchRecipientView = null;
  }
}
