/*
 * Copies the views of the customer-and-supplier form into the activity's fields and sends clicks
 * on seven of them to the activity's onClick. Every lookup is required, so ButterKnife's Utils
 * throws as soon as an id is missing from the given view tree or its view has another class. The
 * seven clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners. unbind then nulls every field it filled, and it may be called only once per binding.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
 * The binding counts as live while target is non-null; unbind uses that to reject a second call.
 */
public class AddCustomerAndSupplierActivity_ViewBinding implements Unbinder {
  private AddCustomerAndSupplierActivity target;

  /**
   * Each View field below holds the same instance as the matching activity field, so unbind can
   * still reach it after the activity field is nulled.
   */
  private View backView;

  private View dwlbLayoutView;

  private View btSaveView;

  private View btContentView;

  private View btResetView;

  private View tvNameAuthorizeUserView;

  private View tvAuthorizeUserView;

  /**
   * Binds against the window's decor view, which holds whatever content the activity has inflated;
   * if it runs before setContentView, the first required lookup throws.
   */
  public AddCustomerAndSupplierActivity_ViewBinding(AddCustomerAndSupplierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view whose subtree holds every id used below; the quoted description strings
   * appear only in the exception message when a lookup or cast fails.
   */
  public AddCustomerAndSupplierActivity_ViewBinding(final AddCustomerAndSupplierActivity target,
      View source) {
    this.target = target;

    View view;
    // For clickable views, the lookup and the cast are separate steps so that the plain View can
    // also be stored for unbind.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // ButterKnife's debouncing listener ignores further clicks until a re-enable it posts to the
    // main thread has run, then passes the view to onClick, which must tell the seven sources
    // apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain lookups cast straight to the declared class, so an element of another class under the
    // same id fails here at bind time rather than at first use.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.dwbmEdit = Utils.findRequiredViewAsType(source, R.id.dwbmEdit, "field 'dwbmEdit'", EditText.class);
    target.customerCheckBox = Utils.findRequiredViewAsType(source, R.id.customerCheckBox, "field 'customerCheckBox'", CheckBox.class);
    target.supplierCheckBox = Utils.findRequiredViewAsType(source, R.id.supplierCheckBox, "field 'supplierCheckBox'", CheckBox.class);
    target.dwmcEdit = Utils.findRequiredViewAsType(source, R.id.dwmcEdit, "field 'dwmcEdit'", EditText.class);
    target.dwlbTxtView = Utils.findRequiredViewAsType(source, R.id.dwlbTxtView, "field 'dwlbTxtView'", TextView.class);
    // The click target is the container dwlbLayout, not dwlbTxtView bound just above, so onClick
    // receives the layout's id for taps anywhere on that row.
    view = Utils.findRequiredView(source, R.id.dwlbLayout, "field 'dwlbLayout' and method 'onClick'");
    target.dwlbLayout = Utils.castView(view, R.id.dwlbLayout, "field 'dwlbLayout'", LinearLayout.class);
    dwlbLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lxrEdit = Utils.findRequiredViewAsType(source, R.id.lxrEdit, "field 'lxrEdit'", EditText.class);
    target.telEdit = Utils.findRequiredViewAsType(source, R.id.telEdit, "field 'telEdit'", EditText.class);
    target.addressEdit = Utils.findRequiredViewAsType(source, R.id.addressEdit, "field 'addressEdit'", EditText.class);
    target.noteEdit = Utils.findRequiredViewAsType(source, R.id.noteEdit, "field 'noteEdit'", EditText.class);
    target.shEdit = Utils.findRequiredViewAsType(source, R.id.shEdit, "field 'shEdit'", EditText.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.emailEdit, "field 'emailEdit'", EditText.class);
    target.ybEdit = Utils.findRequiredViewAsType(source, R.id.ybEdit, "field 'ybEdit'", EditText.class);
    target.bankNameEdit = Utils.findRequiredViewAsType(source, R.id.bankNameEdit, "field 'bankNameEdit'", EditText.class);
    target.bankCardNumEdit = Utils.findRequiredViewAsType(source, R.id.bankCardNumEdit, "field 'bankCardNumEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.netEdit = Utils.findRequiredViewAsType(source, R.id.netEdit, "field 'netEdit'", EditText.class);
    target.faxEdit = Utils.findRequiredViewAsType(source, R.id.faxEdit, "field 'faxEdit'", EditText.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.contentEdit, "field 'contentEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_content, "field 'btContent' and method 'onClick'");
    target.btContent = Utils.castView(view, R.id.bt_content, "field 'btContent'", Button.class);
    btContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ourlxrEdit = Utils.findRequiredViewAsType(source, R.id.ourlxrEdit, "field 'ourlxrEdit'", EditText.class);
    target.myTelEdit = Utils.findRequiredViewAsType(source, R.id.myTelEdit, "field 'myTelEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_reset, "field 'btReset' and method 'onClick'");
    // bt_reset is bound as an ImageView, not a Button like the other bt_ ids, so the layout
    // element with that id must be an ImageView or a subclass of it.
    target.btReset = Utils.castView(view, R.id.bt_reset, "field 'btReset'", ImageView.class);
    btResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name_authorizeUser, "field 'tvNameAuthorizeUser' and method 'onClick'");
    target.tvNameAuthorizeUser = Utils.castView(view, R.id.tv_name_authorizeUser, "field 'tvNameAuthorizeUser'", TextView.class);
    tvNameAuthorizeUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_authorizeUser, "field 'tvAuthorizeUser' and method 'onClick'");
    target.tvAuthorizeUser = Utils.castView(view, R.id.tv_authorizeUser, "field 'tvAuthorizeUser'", TextView.class);
    tvAuthorizeUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three tags and the lists below get only their type checked and assigned; no listener
    // is attached to them here.
    target.tagRequiredCk = Utils.findRequiredViewAsType(source, R.id.tag_required_ck, "field 'tagRequiredCk'", TextView.class);
    target.tagRequiredImg = Utils.findRequiredViewAsType(source, R.id.tag_required_img, "field 'tagRequiredImg'", TextView.class);
    target.tvTipsImg = Utils.findRequiredViewAsType(source, R.id.tv_tips_img, "field 'tvTipsImg'", TextView.class);
    // Both lists are only looked up; adapters and layout managers are left to the activity.
    target.imglist = Utils.findRequiredViewAsType(source, R.id.imglist, "field 'imglist'", RecyclerView.class);
    target.doclist = Utils.findRequiredViewAsType(source, R.id.doclist, "field 'doclist'", RecyclerView.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layout_img, "field 'layoutImg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddCustomerAndSupplierActivity target = this.target;
    // Because target is nulled on the first call, a repeated unbind reaches this check and throws;
    // each binding must be paired with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these fields gets null, so nothing may use them
    // once unbind has run.
    target.back = null;
    target.title = null;
    target.dwbmEdit = null;
    target.customerCheckBox = null;
    target.supplierCheckBox = null;
    target.dwmcEdit = null;
    target.dwlbTxtView = null;
    target.dwlbLayout = null;
    target.lxrEdit = null;
    target.telEdit = null;
    target.addressEdit = null;
    target.noteEdit = null;
    target.shEdit = null;
    target.emailEdit = null;
    target.ybEdit = null;
    target.bankNameEdit = null;
    target.bankCardNumEdit = null;
    target.btSave = null;
    target.netEdit = null;
    target.faxEdit = null;
    target.contentEdit = null;
    target.btContent = null;
    target.ourlxrEdit = null;
    target.myTelEdit = null;
    target.btReset = null;
    target.tvNameAuthorizeUser = null;
    target.tvAuthorizeUser = null;
    target.tagRequiredCk = null;
    target.tagRequiredImg = null;
    target.tvTipsImg = null;
    target.imglist = null;
    target.doclist = null;
    target.layoutImg = null;

    // Listeners are removed through the stored views because the activity fields were nulled just
    // above; removing them also drops the anonymous listeners' hold on target.
    backView.setOnClickListener(null);
    backView = null;
    dwlbLayoutView.setOnClickListener(null);
    dwlbLayoutView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    btContentView.setOnClickListener(null);
    btContentView = null;
    btResetView.setOnClickListener(null);
    btResetView = null;
    tvNameAuthorizeUserView.setOnClickListener(null);
    tvNameAuthorizeUserView = null;
    tvAuthorizeUserView.setOnClickListener(null);
    tvAuthorizeUserView = null;
  }
}
