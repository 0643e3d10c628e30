/*
 * Connects an AddPaidReceivablesApplicationActivity to the views of its layout. The constructor
 * looks up each view by its R.id, checks its type and stores it in the matching field of the
 * activity. Twelve of those views also get a click listener, and every listener forwards to the
 * activity's single onClick(View) method. unbind() undoes all of this: it clears the activity's
 * view fields and detaches the listeners, and it may be called only once per binding.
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

/**
 * Holds a reference to the activity and to each clickable view only for the time between
 * construction and unbind(), so that unbind can reach them again.
 */
public class AddPaidReceivablesApplicationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), and that null is what unbind checks to reject a second call.
   */
  private AddPaidReceivablesApplicationActivity target;

  /**
   * Clickable views are kept separately from the activity's typed fields so unbind() can remove
   * their listeners even after the activity's fields have been cleared.
   */
  private View backView;
  private View tvTypeView;
  private View btSubmitView;
  private View btTypeResetView;
  private View tvZjeView;
  private View layoutYfkView;
  private View layoutSyjeView;
  private View layoutGoodsSyjeView;
  private View btCommonInfoView;
  private View tvChannelView;
  private View btChannelResetView;
  private View tvDateView;

  /**
   * Binds against the activity's whole window by using the decor view as the search root, so every
   * id looked up below must exist somewhere in the activity's content.
   */
  public AddPaidReceivablesApplicationActivity_ViewBinding(AddPaidReceivablesApplicationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is missing from source or the view has
   * another type, so a layout change that drops or retypes a view fails here at bind time. The
   * quoted strings only feed those error messages.
   */
  public AddPaidReceivablesApplicationActivity_ViewBinding(final AddPaidReceivablesApplicationActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found with findRequiredView and then cast in a separate step, because
    // the untyped View is needed again to store it and attach the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the pending click has been
    // handled, so a quick double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve listeners call the same onClick, so the activity must tell them apart by v,
        // for example by its id.
        target.onClick(v);
      }
    });
    // Views that only need a field and no listener use findRequiredViewAsType, which does the
    // lookup and the type check in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.edAmount = Utils.findRequiredViewAsType(source, R.id.ed_amount, "field 'edAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edCounterpartyAccountName = Utils.findRequiredViewAsType(source, R.id.ed_counterparty_account_name, "field 'edCounterpartyAccountName'", EditText.class);
    target.edCounterpartyAccount = Utils.findRequiredViewAsType(source, R.id.ed_counterparty_account, "field 'edCounterpartyAccount'", EditText.class);
    target.edCounterpartyBankName = Utils.findRequiredViewAsType(source, R.id.ed_counterparty_bank_name, "field 'edCounterpartyBankName'", EditText.class);
    target.edBz = Utils.findRequiredViewAsType(source, R.id.ed_bz, "field 'edBz'", EditText.class);
    // Invoice and voucher each get two RecyclerViews plus a container layout, and all six are
    // required even if the activity hides some of them.
    target.imglistInvoice = Utils.findRequiredViewAsType(source, R.id.imglist_invoice, "field 'imglistInvoice'", RecyclerView.class);
    target.doclistInvoice = Utils.findRequiredViewAsType(source, R.id.doclist_invoice, "field 'doclistInvoice'", RecyclerView.class);
    target.layoutImgInvoice = Utils.findRequiredViewAsType(source, R.id.layout_img_invoice, "field 'layoutImgInvoice'", LinearLayout.class);
    target.imglistVoucher = Utils.findRequiredViewAsType(source, R.id.imglist_voucher, "field 'imglistVoucher'", RecyclerView.class);
    target.doclistVoucher = Utils.findRequiredViewAsType(source, R.id.doclist_voucher, "field 'doclistVoucher'", RecyclerView.class);
    target.layoutImgVoucher = Utils.findRequiredViewAsType(source, R.id.layout_img_voucher, "field 'layoutImgVoucher'", LinearLayout.class);
    // The submit button is bound like the other clickable views, and its click reaches the same
    // onClick as the back and reset controls.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_type_reset, "field 'btTypeReset' and method 'onClick'");
    // The reset controls are ImageViews, so the layout must declare bt_type_reset and
    // bt_channel_reset as ImageView or a subclass, or the cast fails.
    target.btTypeReset = Utils.castView(view, R.id.bt_type_reset, "field 'btTypeReset'", ImageView.class);
    btTypeResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNameAmount = Utils.findRequiredViewAsType(source, R.id.tv_name_amount, "field 'tvNameAmount'", TextView.class);
    target.tvNameType = Utils.findRequiredViewAsType(source, R.id.tv_name_type, "field 'tvNameType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zje, "field 'tvZje' and method 'onClick'");
    target.tvZje = Utils.castView(view, R.id.tv_zje, "field 'tvZje'", TextView.class);
    tvZjeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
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
    // These three LinearLayouts receive clicks themselves, so a tap anywhere inside the row
    // reaches onClick with the layout as v, unless a child view consumes it first.
    view = Utils.findRequiredView(source, R.id.layout_yfk, "field 'layoutYfk' and method 'onClick'");
    target.layoutYfk = Utils.castView(view, R.id.layout_yfk, "field 'layoutYfk'", LinearLayout.class);
    layoutYfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_syje, "field 'layoutSyje' and method 'onClick'");
    target.layoutSyje = Utils.castView(view, R.id.layout_syje, "field 'layoutSyje'", LinearLayout.class);
    layoutSyjeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_goods_syje, "field 'layoutGoodsSyje' and method 'onClick'");
    target.layoutGoodsSyje = Utils.castView(view, R.id.layout_goods_syje, "field 'layoutGoodsSyje'", LinearLayout.class);
    layoutGoodsSyjeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTipsAmount = Utils.findRequiredViewAsType(source, R.id.tv_tips_amount, "field 'tvTipsAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_commonInfo, "field 'btCommonInfo' and method 'onClick'");
    // btCommonInfo is typed as TextView even though its name suggests a button; what matters is
    // the layout's view class, because a Button would also pass the cast.
    target.btCommonInfo = Utils.castView(view, R.id.bt_commonInfo, "field 'btCommonInfo'", TextView.class);
    btCommonInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.layoutCompanyBalance = Utils.findRequiredViewAsType(source, R.id.layout_company_balance, "field 'layoutCompanyBalance'", LinearLayout.class);
    target.tvNameChannel = Utils.findRequiredViewAsType(source, R.id.tv_name_channel, "field 'tvNameChannel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_channel, "field 'tvChannel' and method 'onClick'");
    target.tvChannel = Utils.castView(view, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    tvChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_channel_reset, "field 'btChannelReset' and method 'onClick'");
    target.btChannelReset = Utils.castView(view, R.id.bt_channel_reset, "field 'btChannelReset'", ImageView.class);
    btChannelResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNameAccount = Utils.findRequiredViewAsType(source, R.id.tv_name_account, "field 'tvNameAccount'", TextView.class);
    // The account field is cast to AutoCompleteTextView, so an ordinary EditText in the layout
    // would fail here even though the other input fields are EditText.
    target.edAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'edAccount'", AutoCompleteTextView.class);
    target.tvNameDate = Utils.findRequiredViewAsType(source, R.id.tv_name_date, "field 'tvNameDate'", TextView.class);
    // The date view is the last one bound; adding a new clickable view means adding a field, a
    // listener here and matching clean-up in unbind().
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local so the field can be nulled first and the activity's fields
    // can still be cleared through the local.
    AddPaidReceivablesApplicationActivity target = this.target;
    // A second call throws instead of silently doing nothing, which points to a double unbind in
    // the activity's lifecycle code.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every view field of the activity is null, so any activity code that runs
    // after unbind and touches these fields will throw NullPointerException.
    target.back = null;
    target.title = null;
    target.edAmount = null;
    target.tvType = null;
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
    target.tvNameAmount = null;
    target.tvNameType = null;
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
    target.tvCompanyName = null;
    target.tvBalance = null;
    target.layoutCompanyBalance = null;
    target.tvNameChannel = null;
    target.tvChannel = null;
    target.btChannelReset = null;
    target.tvNameAccount = null;
    target.edAccount = null;
    target.tvNameDate = null;
    target.tvDate = null;

    // Setting the listener to null releases the anonymous listener, which holds the activity, so a
    // view that outlives this binding no longer keeps the activity reachable. Each stored view is
    // then dropped in turn.
    backView.setOnClickListener(null);
    backView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    btTypeResetView.setOnClickListener(null);
    btTypeResetView = null;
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
    tvChannelView.setOnClickListener(null);
    tvChannelView = null;
    btChannelResetView.setOnClickListener(null);
    btChannelResetView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
  }
}
