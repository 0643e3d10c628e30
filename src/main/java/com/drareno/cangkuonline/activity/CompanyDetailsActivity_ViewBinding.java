/*
 * Connects the views of the company details screen to CompanyDetailsActivity's fields and routes
 * clicks on eleven of them to the activity's single onViewClicked(View), passing the clicked view
 * so one handler can serve them all. The two-argument constructor does every lookup in one pass
 * over the source view, and each lookup fails at once if the id is missing or the view has the
 * wrong class. Views that take clicks are also kept in this object's own fields so unbind can
 * later remove their listeners. The binding is meant to be built once, after the layout is set,
 * and unbound at most once when the activity goes away.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class CompanyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private CompanyDetailsActivity target;

  /**
   * Held only so unbind can clear the click listener; every other View field below follows the
   * same pattern.
   */
  private View backView;

  private View btModView;

  private View tvBzView;

  private View btContactLogView;

  private View btOrderChuRuView;

  private View btMovedView;

  private View btOrderDdView;

  private View btAddContactmanView;

  private View btAddContactRecordView;

  private View tvNameAuthorizeUserView;

  private View tvAuthorizeUserView;

  /**
   * Binds against the activity's window decor view, so the layout must already be set or the
   * required lookups throw.
   */
  public CompanyDetailsActivity_ViewBinding(CompanyDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners capture it; lookups run in layout order
   * and stop at the first missing or mistyped view with an exception naming the field.
   */
  public CompanyDetailsActivity_ViewBinding(final CompanyDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description text only appears in the error message if R.id.back is absent; the found
    // view is then cast separately, so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // A debouncing listener ignores further clicks until the main thread has run again, so a fast
    // double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one call and are not kept here, since
    // unbind only has to null the activity field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_mod, "field 'btMod' and method 'onViewClicked'");
    target.btMod = Utils.castView(view, R.id.bt_mod, "field 'btMod'", ImageButton.class);
    btModView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tagCustom = Utils.findRequiredViewAsType(source, R.id.tag_custom, "field 'tagCustom'", TextView.class);
    target.tagSupplier = Utils.findRequiredViewAsType(source, R.id.tag_supplier, "field 'tagSupplier'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyCode = Utils.findRequiredViewAsType(source, R.id.tv_companyCode, "field 'tvCompanyCode'", TextView.class);
    target.tvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_companyType, "field 'tvCompanyType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bz, "field 'tvBz' and method 'onViewClicked'");
    target.tvBz = Utils.castView(view, R.id.tv_bz, "field 'tvBz'", TextView.class);
    tvBzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Whole LinearLayout rows act as buttons here; the cast is to LinearLayout, so changing the
    // row's class in the layout would make this cast throw at bind time.
    view = Utils.findRequiredView(source, R.id.bt_contact_log, "field 'btContactLog' and method 'onViewClicked'");
    target.btContactLog = Utils.castView(view, R.id.bt_contact_log, "field 'btContactLog'", LinearLayout.class);
    btContactLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_order_chu_ru, "field 'btOrderChuRu' and method 'onViewClicked'");
    target.btOrderChuRu = Utils.castView(view, R.id.bt_order_chu_ru, "field 'btOrderChuRu'", LinearLayout.class);
    btOrderChuRuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_moved, "field 'btMoved' and method 'onViewClicked'");
    target.btMoved = Utils.castView(view, R.id.bt_moved, "field 'btMoved'", LinearLayout.class);
    btMovedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_order_dd, "field 'btOrderDd' and method 'onViewClicked'");
    target.btOrderDd = Utils.castView(view, R.id.bt_order_dd, "field 'btOrderDd'", LinearLayout.class);
    btOrderDdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContactDefault = Utils.findRequiredViewAsType(source, R.id.tv_contact_default, "field 'tvContactDefault'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvWebsite = Utils.findRequiredViewAsType(source, R.id.tv_website, "field 'tvWebsite'", TextView.class);
    target.tvFax = Utils.findRequiredViewAsType(source, R.id.tv_fax, "field 'tvFax'", TextView.class);
    target.tvPostalCode = Utils.findRequiredViewAsType(source, R.id.tv_postal_code, "field 'tvPostalCode'", TextView.class);
    target.tvTaxNumber = Utils.findRequiredViewAsType(source, R.id.tv_tax_number, "field 'tvTaxNumber'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'tvBankAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_add_contactman, "field 'btAddContactman' and method 'onViewClicked'");
    target.btAddContactman = Utils.castView(view, R.id.bt_add_contactman, "field 'btAddContactman'", LinearLayout.class);
    btAddContactmanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_contact_record, "field 'btAddContactRecord' and method 'onViewClicked'");
    target.btAddContactRecord = Utils.castView(view, R.id.bt_add_contact_record, "field 'btAddContactRecord'", LinearLayout.class);
    btAddContactRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both RecyclerViews are only looked up here; no adapter or layout manager is set in this
    // class.
    target.listContactlist = Utils.findRequiredViewAsType(source, R.id.list_contactlist, "field 'listContactlist'", RecyclerView.class);
    target.tvPeopleTotal = Utils.findRequiredViewAsType(source, R.id.tv_people_total, "field 'tvPeopleTotal'", TextView.class);
    target.tvMylxr = Utils.findRequiredViewAsType(source, R.id.tv_mylxr, "field 'tvMylxr'", TextView.class);
    target.tvMylxrTel = Utils.findRequiredViewAsType(source, R.id.tv_mylxrTel, "field 'tvMylxrTel'", TextView.class);
    // Both authorised-user text views take clicks and go to the same handler as the buttons.
    view = Utils.findRequiredView(source, R.id.tv_name_authorizeUser, "field 'tvNameAuthorizeUser' and method 'onViewClicked'");
    target.tvNameAuthorizeUser = Utils.castView(view, R.id.tv_name_authorizeUser, "field 'tvNameAuthorizeUser'", TextView.class);
    tvNameAuthorizeUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_authorizeUser, "field 'tvAuthorizeUser' and method 'onViewClicked'");
    target.tvAuthorizeUser = Utils.castView(view, R.id.tv_authorizeUser, "field 'tvAuthorizeUser'", TextView.class);
    tvAuthorizeUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.layoutBalance = Utils.findRequiredViewAsType(source, R.id.layout_balance, "field 'layoutBalance'", LinearLayout.class);
    target.imglist = Utils.findRequiredViewAsType(source, R.id.imglist, "field 'imglist'", RecyclerView.class);
    target.layoutImgDoc = Utils.findRequiredViewAsType(source, R.id.layout_img_doc, "field 'layoutImgDoc'", LinearLayout.class);
    
  }

  /**
   * Drops the references so the activity and its views can be collected once the activity is
   * destroyed.
   */
  @Override
  public void unbind() {
    CompanyDetailsActivity target = this.target;
    // A second call fails fast here instead of hitting the already-nulled listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the per-field work, so the binding counts as cleared even if a later step
    // throws.
    this.target = null;
    
    // Every bound activity field is set to null; after this, activity code that reads them gets
    // null.
    target.back = null;
    target.title = null;
    target.btMod = null;
    target.tagCustom = null;
    target.tagSupplier = null;
    target.tvCompanyName = null;
    target.tvCompanyCode = null;
    target.tvCompanyType = null;
    target.tvAddress = null;
    target.tvBz = null;
    target.btContactLog = null;
    target.btOrderChuRu = null;
    target.btMoved = null;
    target.btOrderDd = null;
    target.tvContactDefault = null;
    target.tvTel = null;
    target.tvEmail = null;
    target.tvWebsite = null;
    target.tvFax = null;
    target.tvPostalCode = null;
    target.tvTaxNumber = null;
    target.tvBankName = null;
    target.tvBankAccount = null;
    target.btAddContactman = null;
    target.btAddContactRecord = null;
    target.listContactlist = null;
    target.tvPeopleTotal = null;
    target.tvMylxr = null;
    target.tvMylxrTel = null;
    target.tvNameAuthorizeUser = null;
    target.tvAuthorizeUser = null;
    target.tvBalance = null;
    target.layoutBalance = null;
    target.imglist = null;
    target.layoutImgDoc = null;

    // Removing each listener breaks the link from the view back to this object and the activity
    // captured in it; the eleven kept views are cleared in the order they were bound.
    backView.setOnClickListener(null);
    backView = null;
    btModView.setOnClickListener(null);
    btModView = null;
    tvBzView.setOnClickListener(null);
    tvBzView = null;
    btContactLogView.setOnClickListener(null);
    btContactLogView = null;
    btOrderChuRuView.setOnClickListener(null);
    btOrderChuRuView = null;
    btMovedView.setOnClickListener(null);
    btMovedView = null;
    btOrderDdView.setOnClickListener(null);
    btOrderDdView = null;
    btAddContactmanView.setOnClickListener(null);
    btAddContactmanView = null;
    btAddContactRecordView.setOnClickListener(null);
    btAddContactRecordView = null;
    tvNameAuthorizeUserView.setOnClickListener(null);
    tvNameAuthorizeUserView = null;
    tvAuthorizeUserView.setOnClickListener(null);
    tvAuthorizeUserView = null;
  }
}
