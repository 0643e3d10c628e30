/*
 * Connects the views of an AddPaidReceivablesRecordActivity to its fields and routes their clicks
 * to its onClick method. The two-argument constructor looks up each view by resource id under a
 * root view, casts it to the field's declared type and stores it in the activity. For each
 * clickable view it also sets a debouncing listener and keeps its own reference to that view.
 * Calling unbind once nulls every activity field and removes those listeners. Any later call to
 * unbind fails.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class AddPaidReceivablesRecordActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, so a null here means the bindings were
   * already cleared.
   */
  private AddPaidReceivablesRecordActivity target;

  /**
   * These are only the views that got a click listener. They are held here so unbind can detach
   * the listeners even after the activity's fields are nulled. Views that are only read, such as
   * title or edAmount, get no entry.
   */
  private View backView;
  private View tvDateView;
  private View tvTypeView;
  private View tvChannelView;
  private View btSubmitView;
  private View btTypeResetView;
  private View btChannelResetView;
  private View tvZjeView;
  private View layoutYfkView;
  private View layoutSyjeView;
  private View layoutGoodsSyjeView;
  private View btCommonInfoView;

  /**
   * Uses the activity window's decor view as the search root, so any view in the activity's
   * content hierarchy with a matching id can be found.
   */
  public AddPaidReceivablesRecordActivity_ViewBinding(AddPaidReceivablesRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if no view with that id exists under source, and each
   * cast throws if the view has another type. So a layout missing any of these ids, or using a
   * different widget class for one, fails here at bind time rather than later. The quoted
   * description strings only appear in those exception messages.
   */
  public AddPaidReceivablesRecordActivity_ViewBinding(final AddPaidReceivablesRecordActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views use a two-step pattern. The view is fetched once as a plain View, cast for
    // the field, kept in the matching holder field and then given a listener. Read-only views use
    // the single findRequiredViewAsType call instead.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // A DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // step has run on the main thread. This keeps a quick double tap from calling onClick twice.
    // Every listener here forwards the tapped view, so target.onClick must tell the sources apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title is bound but gets no listener. Tapping it does not reach onClick.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edAmount = Utils.findRequiredViewAsType(source, R.id.ed_amount, "field 'edAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_channel, "field 'tvChannel' and method 'onClick'");
    target.tvChannel = Utils.castView(view, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    tvChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edCounterpartyAccountName = Utils.findRequiredViewAsType(source, R.id.ed_counterparty_account_name, "field 'edCounterpartyAccountName'", EditText.class);
    target.edCounterpartyAccount = Utils.findRequiredViewAsType(source, R.id.ed_counterparty_account, "field 'edCounterpartyAccount'", EditText.class);
    target.edCounterpartyBankName = Utils.findRequiredViewAsType(source, R.id.ed_counterparty_bank_name, "field 'edCounterpartyBankName'", EditText.class);
    target.edBz = Utils.findRequiredViewAsType(source, R.id.ed_bz, "field 'edBz'", EditText.class);
    target.imglistInvoice = Utils.findRequiredViewAsType(source, R.id.imglist_invoice, "field 'imglistInvoice'", RecyclerView.class);
    target.doclistInvoice = Utils.findRequiredViewAsType(source, R.id.doclist_invoice, "field 'doclistInvoice'", RecyclerView.class);
    target.layoutImgInvoice = Utils.findRequiredViewAsType(source, R.id.layout_img_invoice, "field 'layoutImgInvoice'", LinearLayout.class);
    target.imglistVoucher = Utils.findRequiredViewAsType(source, R.id.imglist_voucher, "field 'imglistVoucher'", RecyclerView.class);
    target.doclistVoucher = Utils.findRequiredViewAsType(source, R.id.doclist_voucher, "field 'doclistVoucher'", RecyclerView.class);
    target.layoutImgVoucher = Utils.findRequiredViewAsType(source, R.id.layout_img_voucher, "field 'layoutImgVoucher'", LinearLayout.class);
    // Submit shares the same onClick entry point as the other clickable views. The debouncing is
    // what guards against a double submission from fast taps.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both reset buttons are ImageViews. They are clickable through the generic View listener, not
    // because they are buttons.
    view = Utils.findRequiredView(source, R.id.bt_type_reset, "field 'btTypeReset' and method 'onClick'");
    target.btTypeReset = Utils.castView(view, R.id.bt_type_reset, "field 'btTypeReset'", ImageView.class);
    btTypeResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_channel_reset, "field 'btChannelReset' and method 'onClick'");
    target.btChannelReset = Utils.castView(view, R.id.bt_channel_reset, "field 'btChannelReset'", ImageView.class);
    btChannelResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNameDate = Utils.findRequiredViewAsType(source, R.id.tv_name_date, "field 'tvNameDate'", TextView.class);
    target.tvNameAmount = Utils.findRequiredViewAsType(source, R.id.tv_name_amount, "field 'tvNameAmount'", TextView.class);
    target.tvNameType = Utils.findRequiredViewAsType(source, R.id.tv_name_type, "field 'tvNameType'", TextView.class);
    target.tvNameChannel = Utils.findRequiredViewAsType(source, R.id.tv_name_channel, "field 'tvNameChannel'", TextView.class);
    target.tvNameAccount = Utils.findRequiredViewAsType(source, R.id.tv_name_account, "field 'tvNameAccount'", TextView.class);
    // tvZje is both a displayed amount and a click target. The nearby yfje, syje and goods syje
    // text views are display-only, and their enclosing layouts carry the clicks instead.
    view = Utils.findRequiredView(source, R.id.tv_zje, "field 'tvZje' and method 'onClick'");
    target.tvZje = Utils.castView(view, R.id.tv_zje, "field 'tvZje'", TextView.class);
    tvZjeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvYfje = Utils.findRequiredViewAsType(source, R.id.tv_yfje, "field 'tvYfje'", TextView.class);
    target.tvNameYfje = Utils.findRequiredViewAsType(source, R.id.tv_name_yfje, "field 'tvNameYfje'", TextView.class);
    target.tvSyje = Utils.findRequiredViewAsType(source, R.id.tv_syje, "field 'tvSyje'", TextView.class);
    target.tvNameSyje = Utils.findRequiredViewAsType(source, R.id.tv_name_syje, "field 'tvNameSyje'", TextView.class);
    target.tvGoodsSyje = Utils.findRequiredViewAsType(source, R.id.tv_goods_syje, "field 'tvGoodsSyje'", TextView.class);
    target.tvNameGoodsSyje = Utils.findRequiredViewAsType(source, R.id.tv_name_goods_syje, "field 'tvNameGoodsSyje'", TextView.class);
    target.layoutJe = Utils.findRequiredViewAsType(source, R.id.layout_je, "field 'layoutJe'", LinearLayout.class);
    target.tvNameZje = Utils.findRequiredViewAsType(source, R.id.tv_name_zje, "field 'tvNameZje'", TextView.class);
    // Clicks for this group are bound on the LinearLayout containers, so a tap anywhere in the
    // row, including on its child text views, reaches onClick with the layout's id unless a child
    // consumes the touch.
    view = Utils.findRequiredView(source, R.id.layout_yfk, "field 'layoutYfk' and method 'onClick'");
    target.layoutYfk = Utils.castView(view, R.id.layout_yfk, "field 'layoutYfk'", LinearLayout.class);
    layoutYfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_syje, "field 'layoutSyje' and method 'onClick'");
    target.layoutSyje = Utils.castView(view, R.id.layout_syje, "field 'layoutSyje'", LinearLayout.class);
    layoutSyjeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_goods_syje, "field 'layoutGoodsSyje' and method 'onClick'");
    target.layoutGoodsSyje = Utils.castView(view, R.id.layout_goods_syje, "field 'layoutGoodsSyje'", LinearLayout.class);
    layoutGoodsSyjeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTipsAmount = Utils.findRequiredViewAsType(source, R.id.tv_tips_amount, "field 'tvTipsAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_commonInfo, "field 'btCommonInfo' and method 'onClick'");
    target.btCommonInfo = Utils.castView(view, R.id.bt_commonInfo, "field 'btCommonInfo'", TextView.class);
    btCommonInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // edAccount is bound as an AutoCompleteTextView, so the layout must declare that class or a
    // subclass for the cast to pass.
    target.edAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'edAccount'", AutoCompleteTextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.layoutCompanyBalance = Utils.findRequiredViewAsType(source, R.id.layout_company_balance, "field 'layoutCompanyBalance'", LinearLayout.class);
  }

  /**
   * Nulls the activity's view fields before detaching listeners. Either order works because the
   * listeners are reached through this binding's own holder fields, not through the activity.
   */
  @Override
  public void unbind() {
    AddPaidReceivablesRecordActivity target = this.target;
    // Throws on a second call rather than silently doing nothing, because the holder fields below
    // would already be null and detaching would otherwise fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call trips the check above even if this
    // one throws partway through.
    this.target = null;

    // Dropping these references lets the view hierarchy be collected even while the activity
    // object itself is still reachable.
    target.back = null;
    target.title = null;
    target.tvDate = null;
    target.edAmount = null;
    target.tvType = null;
    target.tvChannel = null;
    target.edCounterpartyAccountName = null;
    target.edCounterpartyAccount = null;
    target.edCounterpartyBankName = null;
    target.edBz = null;
    target.imglistInvoice = null;
    target.doclistInvoice = null;
    target.layoutImgInvoice = null;
    target.imglistVoucher = null;
    target.doclistVoucher = null;
    target.layoutImgVoucher = null;
    target.btSubmit = null;
    target.btTypeReset = null;
    target.btChannelReset = null;
    target.tvNameDate = null;
    target.tvNameAmount = null;
    target.tvNameType = null;
    target.tvNameChannel = null;
    target.tvNameAccount = null;
    target.tvZje = null;
    target.tvYfje = null;
    target.tvNameYfje = null;
    target.tvSyje = null;
    target.tvNameSyje = null;
    target.tvGoodsSyje = null;
    target.tvNameGoodsSyje = null;
    target.layoutJe = null;
    target.tvNameZje = null;
    target.layoutYfk = null;
    target.layoutSyje = null;
    target.layoutGoodsSyje = null;
    target.tvTipsAmount = null;
    target.btCommonInfo = null;
    target.edAccount = null;
    target.tvCompanyName = null;
    target.tvBalance = null;
    target.layoutCompanyBalance = null;

    // Detaching each listener breaks the link from the view back to the activity through the
    // anonymous listener's captured target. This matters if the views outlive the binding.
    backView.setOnClickListener(null);
    backView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvChannelView.setOnClickListener(null);
    tvChannelView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    btTypeResetView.setOnClickListener(null);
    btTypeResetView = null;
    btChannelResetView.setOnClickListener(null);
    btChannelResetView = null;
    tvZjeView.setOnClickListener(null);
    tvZjeView = null;
    layoutYfkView.setOnClickListener(null);
    layoutYfkView = null;
    layoutSyjeView.setOnClickListener(null);
    layoutSyjeView = null;
    layoutGoodsSyjeView.setOnClickListener(null);
    layoutGoodsSyjeView = null;
    btCommonInfoView.setOnClickListener(null);
    btCommonInfoView = null;
  }
}
