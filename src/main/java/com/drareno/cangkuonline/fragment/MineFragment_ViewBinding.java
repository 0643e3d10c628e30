/*
 * Binds a MineFragment to its inflated layout. The constructor looks up each required id in
 * source, casts the view to its field's type and stores it on the fragment. Thirteen of those
 * views also get a debounced click listener that forwards to target.onViewClicked. The binding
 * keeps the fragment and each clickable view so that unbind can later null all twenty-six view
 * fields and detach every listener. The constructor needs a layout that contains every listed id,
 * and unbind may run only once.
 */
package com.drareno.cangkuonline.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. Only unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private MineFragment target;

  /**
   * This is kept apart from target.btModPwd because unbind nulls the fragment's field first and
   * still needs the view to remove its listener. Each ...ClickView field below follows the same
   * rule for its own id.
   */
  private View btModPwdClickView;

  private View layoutUserClickView;

  private View btWebnetHelperClickView;

  private View btLogoutClickView;

  private View btRukuClickView;

  private View btChukuClickView;

  private View btPandianClickView;

  private View btDiaoboClickView;

  private View btOfflineClickView;

  private View btnPayClickView;

  private View btWriteoutClickView;

  private View btSettingClickView;

  private View btInvitationClickView;

  /**
   * source must be the root of the fragment's inflated layout. A missing id, or a view that is not
   * of the requested class, makes the Utils lookup throw IllegalStateException carrying the quoted
   * description, e.g. "field 'tvUsername'". Listeners already attached before a later failed
   * lookup stay in place.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // This is reused for every clickable id. findRequiredView returns it untyped, so one reference
    // can be both cast into the fragment field and kept for unbind.
    View view;
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'tvCompanyname'", TextView.class);
    // The description names both the field and the click method, so a failed lookup reports every
    // use of bt_mod_pwd at once.
    view = Utils.findRequiredView(source, R.id.bt_mod_pwd, "field 'btModPwd' and method 'onViewClicked'");
    target.btModPwd = Utils.castView(view, R.id.bt_mod_pwd, "field 'btModPwd'", TextView.class);
    btModPwdClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread runs the
    // re-enable it posts after a handled click, so a fast double tap reaches onViewClicked once.
    // The anonymous class captures the constructor's target, not this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All thirteen listeners call this same method with the clicked view v. Telling bt_logout
        // apart from bt_setting, for instance, is therefore left to onViewClicked.
        target.onViewClicked(v);
      }
    });
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.tvUsernum = Utils.findRequiredViewAsType(source, R.id.tv_usernum, "field 'tvUsernum'", TextView.class);
    target.tvPeriodDate = Utils.findRequiredViewAsType(source, R.id.tv_period_date, "field 'tvPeriodDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user, "field 'layoutUser' and method 'onViewClicked'");
    target.layoutUser = Utils.castView(view, R.id.layout_user, "field 'layoutUser'", LinearLayout.class);
    layoutUserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWebnet = Utils.findRequiredViewAsType(source, R.id.tv_webnet, "field 'tvWebnet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_webnet_helper, "field 'btWebnetHelper' and method 'onViewClicked'");
    target.btWebnetHelper = Utils.castView(view, R.id.bt_webnet_helper, "field 'btWebnetHelper'", ImageButton.class);
    btWebnetHelperClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_logout, "field 'btLogout' and method 'onViewClicked'");
    target.btLogout = Utils.castView(view, R.id.bt_logout, "field 'btLogout'", Button.class);
    btLogoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_ruku, "field 'btRuku' and method 'onViewClicked'");
    // castView checks the class, so the layout's bt_ruku must be a LinearLayout (or subclass). The
    // click is taken by the whole layout, not a button widget, and the same holds for bt_chuku,
    // bt_pandian and bt_diaobo below.
    target.btRuku = Utils.castView(view, R.id.bt_ruku, "field 'btRuku'", LinearLayout.class);
    btRukuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chuku, "field 'btChuku' and method 'onViewClicked'");
    target.btChuku = Utils.castView(view, R.id.bt_chuku, "field 'btChuku'", LinearLayout.class);
    btChukuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pandian, "field 'btPandian' and method 'onViewClicked'");
    target.btPandian = Utils.castView(view, R.id.bt_pandian, "field 'btPandian'", LinearLayout.class);
    btPandianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_diaobo, "field 'btDiaobo' and method 'onViewClicked'");
    target.btDiaobo = Utils.castView(view, R.id.bt_diaobo, "field 'btDiaobo'", LinearLayout.class);
    btDiaoboClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_offline, "field 'btOffline' and method 'onViewClicked'");
    target.btOffline = Utils.castView(view, R.id.bt_offline, "field 'btOffline'", Button.class);
    btOfflineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    btnPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutOrder = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'layoutOrder'", LinearLayout.class);
    // This is a plain lookup with no listener. Refresh callbacks, if any, must be set by the
    // fragment itself.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_writeout, "field 'btWriteout' and method 'onViewClicked'");
    target.btWriteout = Utils.castView(view, R.id.bt_writeout, "field 'btWriteout'", TextView.class);
    btWriteoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRemindDays = Utils.findRequiredViewAsType(source, R.id.tv_remindDays, "field 'tvRemindDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_setting, "field 'btSetting' and method 'onViewClicked'");
    target.btSetting = Utils.castView(view, R.id.bt_setting, "field 'btSetting'", ImageButton.class);
    btSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerviewBtnOrder = Utils.findRequiredViewAsType(source, R.id.recyclerview_btn_order, "field 'recyclerviewBtnOrder'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_invitation, "field 'btInvitation' and method 'onViewClicked'");
    target.btInvitation = Utils.castView(view, R.id.bt_invitation, "field 'btInvitation'", ImageButton.class);
    btInvitationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last lookup. Only after the constructor returns are all twenty-six fields
    // non-null.
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_versionName, "field 'tvVersionName'", TextView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a second unbind fails the check above and throws instead
    // of calling setOnClickListener on views that have already been released.
    this.target = null;

    // Nulling the fragment's fields means the fragment no longer references the old view tree if
    // the fragment object outlives its view.
    target.tvUsername = null;
    target.tvCompanyname = null;
    target.btModPwd = null;
    target.imgVip = null;
    target.tvVip = null;
    target.tvUsernum = null;
    target.tvPeriodDate = null;
    target.layoutUser = null;
    target.tvWebnet = null;
    target.btWebnetHelper = null;
    target.btLogout = null;
    target.tvFunction = null;
    target.btRuku = null;
    target.btChuku = null;
    target.btPandian = null;
    target.btDiaobo = null;
    target.btOffline = null;
    target.btnPay = null;
    target.layoutOrder = null;
    target.refreshLayout = null;
    target.btWriteout = null;
    target.tvRemindDays = null;
    target.btSetting = null;
    target.recyclerviewBtnOrder = null;
    target.btInvitation = null;
    target.tvVersionName = null;

    // Each listener reaches the fragment through its captured target, so nulling this.target alone
    // would not cut that link. The listener is cleared first, then the stored view is dropped.
    btModPwdClickView.setOnClickListener(null);
    btModPwdClickView = null;
    layoutUserClickView.setOnClickListener(null);
    layoutUserClickView = null;
    btWebnetHelperClickView.setOnClickListener(null);
    btWebnetHelperClickView = null;
    btLogoutClickView.setOnClickListener(null);
    btLogoutClickView = null;
    btRukuClickView.setOnClickListener(null);
    btRukuClickView = null;
    btChukuClickView.setOnClickListener(null);
    btChukuClickView = null;
    btPandianClickView.setOnClickListener(null);
    btPandianClickView = null;
    btDiaoboClickView.setOnClickListener(null);
    btDiaoboClickView = null;
    btOfflineClickView.setOnClickListener(null);
    btOfflineClickView = null;
    btnPayClickView.setOnClickListener(null);
    btnPayClickView = null;
    btWriteoutClickView.setOnClickListener(null);
    btWriteoutClickView = null;
    btSettingClickView.setOnClickListener(null);
    btSettingClickView = null;
    btInvitationClickView.setOnClickListener(null);
    btInvitationClickView = null;
  }
}
