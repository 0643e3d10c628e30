/*
 * Butter Knife binding for SettingActivity. ButterKnife.bind creates it, and its constructor
 * assigns eleven view fields from the activity's window. Eight of those views (back, password,
 * WeChat, phone, clear data, about, logout and language rows) get a debouncing click listener that
 * forwards the clicked view to the activity's single onClick. The three text views hold WeChat,
 * phone and version details and get no listener. unbind nulls every field and detaches the eight
 * listeners, and a second call throws.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * One reference per clickable view, kept only so unbind can remove its listener.
   */
  private View backView;
  private View modPwdView;
  private View weixinView;
  private View phoneView;
  private View logoutDataView;
  private View aboutView;
  private View logoutView;
  private View languageView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Looks up views under the decor view, which holds everything the activity set as content.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field and method, if the layout lacks the id or the
    // view is not of the cast type. A layout change that drops a row makes binding fail at once.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // Every row shares one onClick. The activity tells them apart by the clicked view's id, so p0
    // must be passed through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_modPwd, "field 'btModPwd' and method 'onClick'");
    target.btModPwd = Utils.castView(view, R.id.bt_modPwd, "field 'btModPwd'", LinearLayout.class);
    modPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only text view; it has no listener, so unbind only clears its field.
    target.tvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_weixin, "field 'btWeixin' and method 'onClick'");
    target.btWeixin = Utils.castView(view, R.id.bt_weixin, "field 'btWeixin'", LinearLayout.class);
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_phone, "field 'btPhone' and method 'onClick'");
    target.btPhone = Utils.castView(view, R.id.bt_phone, "field 'btPhone'", LinearLayout.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_logoutData, "field 'btLogoutData' and method 'onClick'");
    target.btLogoutData = Utils.castView(view, R.id.bt_logoutData, "field 'btLogoutData'", LinearLayout.class);
    logoutDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Version text view, bound for display and not for clicks.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_about, "field 'btAbout' and method 'onClick'");
    target.btAbout = Utils.castView(view, R.id.bt_about, "field 'btAbout'", LinearLayout.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_logout, "field 'btLogout' and method 'onClick'");
    target.btLogout = Utils.castView(view, R.id.bt_logout, "field 'btLogout'", LinearLayout.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The language row is bound last. Its listener is also removed in unbind like the others.
    view = Utils.findRequiredView(source, R.id.bt_language, "field 'btLanguage' and method 'onClick'");
    target.btLanguage = Utils.castView(view, R.id.bt_language, "field 'btLanguage'", LinearLayout.class);
    languageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind, since the field is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.btModPwd = null;
    target.tvWeixin = null;
    target.btWeixin = null;
    target.tvPhone = null;
    target.btPhone = null;
    target.btLogoutData = null;
    target.tvVersion = null;
    target.btAbout = null;
    target.btLogout = null;
    target.btLanguage = null;

    // Detaching each listener drops the last references from the views to the activity through the
    // anonymous listener classes.
    backView.setOnClickListener(null);
    backView = null;
    modPwdView.setOnClickListener(null);
    modPwdView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    logoutDataView.setOnClickListener(null);
    logoutDataView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    languageView.setOnClickListener(null);
    languageView = null;
  }
}
