/*
 * Binds a layout to fields of a SystemConfigActivity. Thirty-five views are looked up by id and
 * stored on the activity, and taps on 19 of them are all routed to the activity's one
 * onViewClicked method. Each tappable view is kept twice: on the activity and in a private View
 * field of this object. unbind() uses those private fields to detach listeners after the
 * activity's references are cleared. Construction binds everything at once, and unbind() reverses
 * it and may run only once. Because every listener passes the tapped view on unchanged, the
 * activity's handler has to tell the sources apart by that view's id.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the bound activity until unbind() and one private View per tappable view; the listeners
 * capture the constructor's final target parameter, not this field.
 */
public class SystemConfigActivity_ViewBinding implements Unbinder {
  /**
   * Serves as the bound flag: non-null from construction until the first unbind().
   */
  private SystemConfigActivity target;

  /**
   * Each private View field mirrors one tappable activity field and exists only so unbind() can
   * remove that view's listener; views bound without a listener have no mirror here.
   */
  private View backView;

  private View layoutCustomHpinfoView;

  private View layoutCustomOrderView;

  private View btHelperOrderView;

  private View layoutSwitchOrderView;

  private View btHelperCheckmodeView;

  private View layoutSwitchCheckmodeView;

  private View layoutSwitchUnderstockView;

  private View layoutSwitchCwView;

  private View btCwChengbenView;

  private View layoutCwChengbenView;

  private View layoutCwDjRkView;

  private View layoutCwDjCkView;

  private View layoutCwPointDjView;

  private View layoutCwPointZjView;

  private View layoutCwPointNumView;

  private View layoutSwitchRepeatView;

  private View layoutCustomHpinfoRequiredView;

  private View layoutSwitchHpRepeatView;

  /**
   * Searches the activity's whole window through its decor view, so the content view must already
   * be set; any id not yet inflated makes a required lookup throw.
   */
  public SystemConfigActivity_ViewBinding(SystemConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom. The first id that is missing or of the wrong type throws
   * IllegalStateException quoting its description, and the fields and listeners set before that
   * point stay attached, because no binding object is returned to unbind.
   */
  public SystemConfigActivity_ViewBinding(final SystemConfigActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // DebouncingOnClickListener passes one click through and ignores further debounced clicks
    // until its posted re-enable step runs on the main thread. So a quick double tap calls
    // onViewClicked once, and a near-simultaneous tap on another view here is swallowed too, since
    // the suppression is shared by such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Rows are cast to RelativeLayout; changing a row's root to another layout type in the XML
    // makes castView throw at bind time, even though this class only attaches a click listener to
    // it.
    view = Utils.findRequiredView(source, R.id.layout_custom_hpinfo, "field 'layoutCustomHpinfo' and method 'onViewClicked'");
    target.layoutCustomHpinfo = Utils.castView(view, R.id.layout_custom_hpinfo, "field 'layoutCustomHpinfo'", RelativeLayout.class);
    layoutCustomHpinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_custom_order, "field 'layoutCustomOrder' and method 'onViewClicked'");
    target.layoutCustomOrder = Utils.castView(view, R.id.layout_custom_order, "field 'layoutCustomOrder'", RelativeLayout.class);
    layoutCustomOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Icon views are cast to ImageView; btHelperCheckmode and btCwChengben are bound the same way,
    // so each must stay an ImageView or subclass in the layout.
    view = Utils.findRequiredView(source, R.id.bt_helper_order, "field 'btHelperOrder' and method 'onViewClicked'");
    target.btHelperOrder = Utils.castView(view, R.id.bt_helper_order, "field 'btHelperOrder'", ImageView.class);
    btHelperOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Value text views carry no listener, so they are fetched and typed in one call and get no
    // private mirror; unbind() only nulls them on the activity.
    target.tvValueSwitchOrder = Utils.findRequiredViewAsType(source, R.id.tv_value_switch_order, "field 'tvValueSwitchOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_switch_order, "field 'layoutSwitchOrder' and method 'onViewClicked'");
    target.layoutSwitchOrder = Utils.castView(view, R.id.layout_switch_order, "field 'layoutSwitchOrder'", RelativeLayout.class);
    layoutSwitchOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each tappable view gets its own anonymous listener instance, but all of them call the
        // same onViewClicked, passing the tapped view as p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_helper_checkmode, "field 'btHelperCheckmode' and method 'onViewClicked'");
    target.btHelperCheckmode = Utils.castView(view, R.id.bt_helper_checkmode, "field 'btHelperCheckmode'", ImageView.class);
    btHelperCheckmodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvValueSwitchCheckmode = Utils.findRequiredViewAsType(source, R.id.tv_value_switch_checkmode, "field 'tvValueSwitchCheckmode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_switch_checkmode, "field 'layoutSwitchCheckmode' and method 'onViewClicked'");
    target.layoutSwitchCheckmode = Utils.castView(view, R.id.layout_switch_checkmode, "field 'layoutSwitchCheckmode'", RelativeLayout.class);
    layoutSwitchCheckmodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvValueSwitchUnderstock = Utils.findRequiredViewAsType(source, R.id.tv_value_switch_understock, "field 'tvValueSwitchUnderstock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_switch_understock, "field 'layoutSwitchUnderstock' and method 'onViewClicked'");
    target.layoutSwitchUnderstock = Utils.castView(view, R.id.layout_switch_understock, "field 'layoutSwitchUnderstock'", RelativeLayout.class);
    layoutSwitchUnderstockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvValueSwitchCw = Utils.findRequiredViewAsType(source, R.id.tv_value_switch_cw, "field 'tvValueSwitchCw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_switch_cw, "field 'layoutSwitchCw' and method 'onViewClicked'");
    target.layoutSwitchCw = Utils.castView(view, R.id.layout_switch_cw, "field 'layoutSwitchCw'", RelativeLayout.class);
    layoutSwitchCwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cw_chengben, "field 'btCwChengben' and method 'onViewClicked'");
    target.btCwChengben = Utils.castView(view, R.id.bt_cw_chengben, "field 'btCwChengben'", ImageView.class);
    btCwChengbenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvValueCwChengben = Utils.findRequiredViewAsType(source, R.id.tv_value_cw_chengben, "field 'tvValueCwChengben'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_cw_chengben, "field 'layoutCwChengben' and method 'onViewClicked'");
    target.layoutCwChengben = Utils.castView(view, R.id.layout_cw_chengben, "field 'layoutCwChengben'", RelativeLayout.class);
    layoutCwChengbenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvValueCwDjRk = Utils.findRequiredViewAsType(source, R.id.tv_value_cw_dj_rk, "field 'tvValueCwDjRk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_cw_dj_rk, "field 'layoutCwDjRk' and method 'onViewClicked'");
    target.layoutCwDjRk = Utils.castView(view, R.id.layout_cw_dj_rk, "field 'layoutCwDjRk'", RelativeLayout.class);
    layoutCwDjRkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvValueCwDjCk = Utils.findRequiredViewAsType(source, R.id.tv_value_cw_dj_ck, "field 'tvValueCwDjCk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_cw_dj_ck, "field 'layoutCwDjCk' and method 'onViewClicked'");
    target.layoutCwDjCk = Utils.castView(view, R.id.layout_cw_dj_ck, "field 'layoutCwDjCk'", RelativeLayout.class);
    layoutCwDjCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvValueCwPointDj = Utils.findRequiredViewAsType(source, R.id.tv_value_cw_point_dj, "field 'tvValueCwPointDj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_cw_point_dj, "field 'layoutCwPointDj' and method 'onViewClicked'");
    target.layoutCwPointDj = Utils.castView(view, R.id.layout_cw_point_dj, "field 'layoutCwPointDj'", RelativeLayout.class);
    layoutCwPointDjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvValueCwPointZj = Utils.findRequiredViewAsType(source, R.id.tv_value_cw_point_zj, "field 'tvValueCwPointZj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_cw_point_zj, "field 'layoutCwPointZj' and method 'onViewClicked'");
    target.layoutCwPointZj = Utils.castView(view, R.id.layout_cw_point_zj, "field 'layoutCwPointZj'", RelativeLayout.class);
    layoutCwPointZjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutCw is a LinearLayout bound without a listener; unbind() clears it on the activity like
    // the text views, and there is nothing to detach.
    target.layoutCw = Utils.findRequiredViewAsType(source, R.id.layout_cw, "field 'layoutCw'", LinearLayout.class);
    target.tvValueCwPointNum = Utils.findRequiredViewAsType(source, R.id.tv_value_cw_point_num, "field 'tvValueCwPointNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_cw_point_num, "field 'layoutCwPointNum' and method 'onViewClicked'");
    target.layoutCwPointNum = Utils.castView(view, R.id.layout_cw_point_num, "field 'layoutCwPointNum'", RelativeLayout.class);
    layoutCwPointNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The SmartRefreshLayout is only looked up, cast and stored; this class sets no refresh
    // listener on it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvValueSwitchRepeat = Utils.findRequiredViewAsType(source, R.id.tv_value_switch_repeat, "field 'tvValueSwitchRepeat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_switch_repeat, "field 'layoutSwitchRepeat' and method 'onViewClicked'");
    target.layoutSwitchRepeat = Utils.castView(view, R.id.layout_switch_repeat, "field 'layoutSwitchRepeat'", RelativeLayout.class);
    layoutSwitchRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_custom_hpinfo_required, "field 'layoutCustomHpinfoRequired' and method 'onViewClicked'");
    target.layoutCustomHpinfoRequired = Utils.castView(view, R.id.layout_custom_hpinfo_required, "field 'layoutCustomHpinfoRequired'", RelativeLayout.class);
    layoutCustomHpinfoRequiredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvValueSwitchHpRepeat = Utils.findRequiredViewAsType(source, R.id.tv_value_switch_hp_repeat, "field 'tvValueSwitchHpRepeat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_switch_hp_repeat, "field 'layoutSwitchHpRepeat' and method 'onViewClicked'");
    target.layoutSwitchHpRepeat = Utils.castView(view, R.id.layout_switch_hp_repeat, "field 'layoutSwitchHpRepeat'", RelativeLayout.class);
    layoutSwitchHpRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two name text views are bound last and carry no listener, so a layout missing either one
    // fails only after all 19 listeners have been attached.
    target.nameCwPointDj = Utils.findRequiredViewAsType(source, R.id.name_cw_point_dj, "field 'nameCwPointDj'", TextView.class);
    target.nameCwPointZj = Utils.findRequiredViewAsType(source, R.id.name_cw_point_zj, "field 'nameCwPointZj'", TextView.class);
  }

  /**
   * Reverses the constructor in two passes: first the activity's 35 view fields are set to null,
   * then each of the 19 listeners is removed through its private mirror and the mirror is dropped.
   */
  @Override
  public void unbind() {
    SystemConfigActivity target = this.target;
    // A second call throws here instead of reaching the already-nulled mirrors below, where the
    // first setOnClickListener would throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means any later call takes the throw above.
    this.target = null;

    // From here on the activity sees null in every bound field, so activity code that touches
    // these views after unbind() gets NullPointerException.
    target.back = null;
    target.layoutCustomHpinfo = null;
    target.layoutCustomOrder = null;
    target.btHelperOrder = null;
    target.tvValueSwitchOrder = null;
    target.layoutSwitchOrder = null;
    target.btHelperCheckmode = null;
    target.tvValueSwitchCheckmode = null;
    target.layoutSwitchCheckmode = null;
    target.tvValueSwitchUnderstock = null;
    target.layoutSwitchUnderstock = null;
    target.tvValueSwitchCw = null;
    target.layoutSwitchCw = null;
    target.btCwChengben = null;
    target.tvValueCwChengben = null;
    target.layoutCwChengben = null;
    target.tvValueCwDjRk = null;
    target.layoutCwDjRk = null;
    target.tvValueCwDjCk = null;
    target.layoutCwDjCk = null;
    target.tvValueCwPointDj = null;
    target.layoutCwPointDj = null;
    target.tvValueCwPointZj = null;
    target.layoutCwPointZj = null;
    target.layoutCw = null;
    target.tvValueCwPointNum = null;
    target.layoutCwPointNum = null;
    target.refreshLayout = null;
    target.tvValueSwitchRepeat = null;
    target.layoutSwitchRepeat = null;
    target.layoutCustomHpinfoRequired = null;
    target.tvValueSwitchHpRepeat = null;
    target.layoutSwitchHpRepeat = null;
    target.nameCwPointDj = null;
    target.nameCwPointZj = null;

    // Setting the listener to null removes the anonymous DebouncingOnClickListener, which holds
    // the activity through the captured target parameter; a view that outlived this binding would
    // otherwise keep the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    layoutCustomHpinfoView.setOnClickListener(null);
    layoutCustomHpinfoView = null;
    layoutCustomOrderView.setOnClickListener(null);
    layoutCustomOrderView = null;
    btHelperOrderView.setOnClickListener(null);
    btHelperOrderView = null;
    layoutSwitchOrderView.setOnClickListener(null);
    layoutSwitchOrderView = null;
    btHelperCheckmodeView.setOnClickListener(null);
    btHelperCheckmodeView = null;
    layoutSwitchCheckmodeView.setOnClickListener(null);
    layoutSwitchCheckmodeView = null;
    layoutSwitchUnderstockView.setOnClickListener(null);
    layoutSwitchUnderstockView = null;
    layoutSwitchCwView.setOnClickListener(null);
    layoutSwitchCwView = null;
    btCwChengbenView.setOnClickListener(null);
    btCwChengbenView = null;
    layoutCwChengbenView.setOnClickListener(null);
    layoutCwChengbenView = null;
    layoutCwDjRkView.setOnClickListener(null);
    layoutCwDjRkView = null;
    layoutCwDjCkView.setOnClickListener(null);
    layoutCwDjCkView = null;
    layoutCwPointDjView.setOnClickListener(null);
    layoutCwPointDjView = null;
    layoutCwPointZjView.setOnClickListener(null);
    layoutCwPointZjView = null;
    layoutCwPointNumView.setOnClickListener(null);
    layoutCwPointNumView = null;
    layoutSwitchRepeatView.setOnClickListener(null);
    layoutSwitchRepeatView = null;
    layoutCustomHpinfoRequiredView.setOnClickListener(null);
    layoutCustomHpinfoRequiredView = null;
    // Each mirror declared above has a matching pair here, so adding a tappable binding requires a
    // private field, a constructor block, a null in the first pass and a pair of lines in this
    // second pass.
    layoutSwitchHpRepeatView.setOnClickListener(null);
    layoutSwitchHpRepeatView = null;
  }
}
