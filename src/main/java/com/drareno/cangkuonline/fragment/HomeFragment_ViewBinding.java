/*
 * Binds the views of a HomeFragment's inflated layout into the fragment's fields and sends clicks
 * on seven of them to the fragment's single onViewClicked method, then undoes both on unbind. The
 * constructor looks up each required view by id in source and casts it to the field's type. For
 * each clickable view it also keeps the View in one of its own fields, so unbind can later detach
 * that listener. Build it only once the layout holding every listed id exists, and call unbind at
 * most once.
 */
package com.drareno.cangkuonline.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.ViewHelper.ZFloatActionLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which also marks the bindings as
   * cleared.
   */
  private HomeFragment target;

  /**
   * This and the six View fields below exist only so that unbind can remove the click listener
   * from the same instance it was attached to.
   */
  private View titleOnClick;

  private View layoutTodayChangeOnClick;

  private View layoutUnderstockOnClick;

  private View btnSettingBtnlistOnClick;

  private View layoutMyrejectOnClick;

  private View ivAiExpendOnClick;

  private View layoutRemindOnClick;

  /**
   * If any listed id is missing from source, findRequiredView throws. If a view is not of the
   * field's class, castView throws. Either way the quoted description names the field, and the
   * remaining fields are left unbound.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and reused three ways: it is cast into the field, saved for
    // unbind, and given the listener. So the field and the click source are the same instance.
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    titleOnClick = view;
    // DebouncingOnClickListener ignores further clicks until it is re-enabled on the main thread,
    // so a quick double tap gives one onViewClicked call. All seven listeners pass the clicked
    // view to the same method, so the fragment must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no click are found and cast in a single call, with no saved reference.
    target.tvNumTodayChange = Utils.findRequiredViewAsType(source, R.id.tv_num_today_change, "field 'tvNumTodayChange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_today_change, "field 'layoutTodayChange' and method 'onViewClicked'");
    target.layoutTodayChange = Utils.castView(view, R.id.layout_today_change, "field 'layoutTodayChange'", LinearLayout.class);
    layoutTodayChangeOnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumUnderstock = Utils.findRequiredViewAsType(source, R.id.tv_num_understock, "field 'tvNumUnderstock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_understock, "field 'layoutUnderstock' and method 'onViewClicked'");
    target.layoutUnderstock = Utils.castView(view, R.id.layout_understock, "field 'layoutUnderstock'", LinearLayout.class);
    layoutUnderstockOnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Banner, refresh layout, marquee and RecyclerView fields are only assigned here. Their
    // adapters, data and listeners are left for the fragment to set up afterwards.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.layoutOrder = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'layoutOrder'", LinearLayout.class);
    target.recyclerviewBtnOrder = Utils.findRequiredViewAsType(source, R.id.recyclerview_btn_order, "field 'recyclerviewBtnOrder'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_setting_btnlist, "field 'btnSettingBtnlist' and method 'onViewClicked'");
    target.btnSettingBtnlist = Utils.castView(view, R.id.btn_setting_btnlist, "field 'btnSettingBtnlist'", ImageButton.class);
    btnSettingBtnlistOnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewBtnConfig = Utils.findRequiredViewAsType(source, R.id.recyclerview_btn_config, "field 'recyclerviewBtnConfig'", RecyclerView.class);
    target.recyclerviewBtnKc = Utils.findRequiredViewAsType(source, R.id.recyclerview_btn_kc, "field 'recyclerviewBtnKc'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    view = Utils.findRequiredView(source, R.id.layout_myreject, "field 'layoutMyreject' and method 'onViewClicked'");
    target.layoutMyreject = Utils.castView(view, R.id.layout_myreject, "field 'layoutMyreject'", LinearLayout.class);
    layoutMyrejectOnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewBtnDw = Utils.findRequiredViewAsType(source, R.id.recyclerview_btn_dw, "field 'recyclerviewBtnDw'", RecyclerView.class);
    target.layoutDw = Utils.findRequiredViewAsType(source, R.id.layout_dw, "field 'layoutDw'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ai_expend, "field 'ivAiExpend' and method 'onViewClicked'");
    target.ivAiExpend = Utils.castView(view, R.id.iv_ai_expend, "field 'ivAiExpend'", ImageView.class);
    ivAiExpendOnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only ivAiExpend gets a click listener here. ivAiHide is bound as a plain field, so any click
    // handling for it must come from the fragment.
    target.ivAiHide = Utils.findRequiredViewAsType(source, R.id.iv_ai_hide, "field 'ivAiHide'", ImageView.class);
    target.fabLayout = Utils.findRequiredViewAsType(source, R.id.fab_layout, "field 'fabLayout'", ZFloatActionLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_remind, "field 'layoutRemind' and method 'onViewClicked'");
    target.layoutRemind = Utils.castView(view, R.id.layout_remind, "field 'layoutRemind'", LinearLayout.class);
    layoutRemindOnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRemindNumToday = Utils.findRequiredViewAsType(source, R.id.tv_remind_num_today, "field 'tvRemindNumToday'", TextView.class);
    target.tvRemindNumPendingHandle = Utils.findRequiredViewAsType(source, R.id.tv_remind_num_pendingHandle, "field 'tvRemindNumPendingHandle'", TextView.class);
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local before the field is cleared, so the lines below can still
    // reach it.
    HomeFragment target = this.target;
    // On a second call target is already null, so this throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the old view hierarchy. Fragment code
    // that runs after unbind and reads these fields will see null.
    target.title = null;
    target.tvNumTodayChange = null;
    target.layoutTodayChange = null;
    target.tvNumUnderstock = null;
    target.layoutUnderstock = null;
    target.banner = null;
    target.layoutOrder = null;
    target.recyclerviewBtnOrder = null;
    target.btnSettingBtnlist = null;
    target.recyclerviewBtnConfig = null;
    target.recyclerviewBtnKc = null;
    target.refreshLayout = null;
    target.tvNum1 = null;
    target.tvNum2 = null;
    target.marqueeView = null;
    target.layoutMyreject = null;
    target.recyclerviewBtnDw = null;
    target.layoutDw = null;
    target.ivAiExpend = null;
    target.ivAiHide = null;
    target.fabLayout = null;
    target.layoutRemind = null;
    target.tvRemindNumToday = null;
    target.tvRemindNumPendingHandle = null;

    // Listeners are removed through the saved View references, because the target fields are
    // already null at this point. These references are never null here, since the constructor
    // either set all seven or threw before returning.
    titleOnClick.setOnClickListener(null);
    titleOnClick = null;
    layoutTodayChangeOnClick.setOnClickListener(null);
    layoutTodayChangeOnClick = null;
    layoutUnderstockOnClick.setOnClickListener(null);
    layoutUnderstockOnClick = null;
    btnSettingBtnlistOnClick.setOnClickListener(null);
    btnSettingBtnlistOnClick = null;
    layoutMyrejectOnClick.setOnClickListener(null);
    layoutMyrejectOnClick = null;
    ivAiExpendOnClick.setOnClickListener(null);
    ivAiExpendOnClick = null;
    layoutRemindOnClick.setOnClickListener(null);
    layoutRemindOnClick = null;
  }
}
