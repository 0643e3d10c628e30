/*
 * Connects an activity's layout views to its fields and sends their clicks to it. The constructor
 * looks up each required id under a root view, casts it to the field's declared type and stores it
 * on the activity. For twelve of those views it also installs a debouncing listener that calls the
 * activity's single onClick(View) handler, so that handler must tell the views apart by the view
 * it receives. unbind() undoes all of this once: it clears every activity field, detaches each
 * listener and drops the held views, and a second call fails.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.ViewHelper.MyFloatActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Held by its activity between binding and unbind(); the target reference also serves as the flag
 * that tells whether unbinding has already happened.
 */
public class ChoseHpWithGzActivity_ViewBinding implements Unbinder {
  private ChoseHpWithGzActivity target;

  /**
   * Each of the twelve *View fields keeps a view that got a click listener, only so unbind() can
   * detach it later; views without listeners are not kept by this object.
   */
  private View backView;

  private View deleteIconView;

  private View layoutSearchView;

  private View btAddHpView;

  private View spLbView;

  private View btSiftView;

  private View btAddtimeView;

  private View btHpbmView;

  private View btSaveView;

  private View btCartView;

  private View fabView;

  private View btModSaveView;

  /**
   * Binds against the window's decor view, so it must run after the activity has set its content
   * view; before that the ids are absent and the first lookup throws.
   */
  public ChoseHpWithGzActivity_ViewBinding(ChoseHpWithGzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works with any root that contains the ids. Every lookup is required: a missing id or a view of
   * the wrong type throws IllegalStateException naming the field from the quoted description.
   * Fields assigned before such a failure stay set.
   */
  public ChoseHpWithGzActivity_ViewBinding(final ChoseHpWithGzActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched once as a plain View and then cast for the field, so the same
    // untyped reference can be stored and given the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // The listener captures target, so the view keeps the activity reachable until unbind()
    // removes it; rapid repeated taps are collapsed into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handling are looked up and cast in one step and are not kept by this
    // object.
    target.layoutSearchImg = Utils.findRequiredViewAsType(source, R.id.layout_search_img, "field 'layoutSearchImg'", LinearLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", TextView.class);
    target.layoutSearchEdit = Utils.findRequiredViewAsType(source, R.id.layout_search_edit, "field 'layoutSearchEdit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_icon, "field 'deleteIcon' and method 'onClick'");
    target.deleteIcon = Utils.castView(view, R.id.delete_icon, "field 'deleteIcon'", ImageView.class);
    deleteIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onClick'");
    target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", RelativeLayout.class);
    layoutSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_hp, "field 'btAddHp' and method 'onClick'");
    target.btAddHp = Utils.castView(view, R.id.bt_add_hp, "field 'btAddHp'", ImageButton.class);
    btAddHpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_lb, "field 'spLb' and method 'onClick'");
    target.spLb = Utils.castView(view, R.id.sp_lb, "field 'spLb'", TextView.class);
    spLbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sift, "field 'btSift' and method 'onClick'");
    target.btSift = Utils.castView(view, R.id.bt_sift, "field 'btSift'", LinearLayout.class);
    btSiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAddtime = Utils.findRequiredViewAsType(source, R.id.tv_addtime, "field 'tvAddtime'", TextView.class);
    target.imgArrowAddtimeUp = Utils.findRequiredViewAsType(source, R.id.img_arrow_addtime_up, "field 'imgArrowAddtimeUp'", ImageView.class);
    target.imgArrowAddtime = Utils.findRequiredViewAsType(source, R.id.img_arrow_addtime, "field 'imgArrowAddtime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_addtime, "field 'btAddtime' and method 'onClick'");
    target.btAddtime = Utils.castView(view, R.id.bt_addtime, "field 'btAddtime'", LinearLayout.class);
    btAddtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHpbm = Utils.findRequiredViewAsType(source, R.id.tv_hpbm, "field 'tvHpbm'", TextView.class);
    target.imgArrowHpbmUp = Utils.findRequiredViewAsType(source, R.id.img_arrow_hpbm_up, "field 'imgArrowHpbmUp'", ImageView.class);
    target.imgArrowHpbm = Utils.findRequiredViewAsType(source, R.id.img_arrow_hpbm, "field 'imgArrowHpbm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_hpbm, "field 'btHpbm' and method 'onClick'");
    target.btHpbm = Utils.castView(view, R.id.bt_hpbm, "field 'btHpbm'", LinearLayout.class);
    btHpbmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ckOnlystock gets no listener here; any reaction to its checked state has to be registered by
    // the activity itself.
    target.ckOnlystock = Utils.findRequiredViewAsType(source, R.id.ck_onlystock, "field 'ckOnlystock'", CheckBox.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_cart, "field 'btCart' and method 'onClick'");
    target.btCart = Utils.castView(view, R.id.bt_cart, "field 'btCart'", TextView.class);
    btCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClick'");
    // The cast requires the view under this id to be a MyFloatActionButton or a subclass of it; a
    // plainer button type in the layout makes binding throw.
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", MyFloatActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutCondition = Utils.findRequiredViewAsType(source, R.id.layout_condition, "field 'layoutCondition'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_mod_save, "field 'btModSave' and method 'onClick'");
    target.btModSave = Utils.castView(view, R.id.bt_mod_save, "field 'btModSave'", Button.class);
    btModSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutModSave = Utils.findRequiredViewAsType(source, R.id.layout_mod_save, "field 'layoutModSave'", LinearLayout.class);
  }

  /**
   * Meant to be called once, when the activity no longer needs its views; a second call throws
   * instead of repeating the cleanup.
   */
  @Override
  public void unbind() {
    ChoseHpWithGzActivity target = this.target;
    // Throwing here stops a double unbind before it reaches the *View fields below, which the
    // first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the remaining work, so the check above holds even if a later step
    // throws.
    this.target = null;

    // Nulling the activity's fields lets the views be collected while the activity lives on, and
    // any later use of them fails fast with NullPointerException.
    target.back = null;
    target.layoutSearchImg = null;
    target.editSearch = null;
    target.layoutSearchEdit = null;
    target.deleteIcon = null;
    target.layoutSearch = null;
    target.btAddHp = null;
    target.spLb = null;
    target.btSift = null;
    target.tvAddtime = null;
    target.imgArrowAddtimeUp = null;
    target.imgArrowAddtime = null;
    target.btAddtime = null;
    target.tvHpbm = null;
    target.imgArrowHpbmUp = null;
    target.imgArrowHpbm = null;
    target.btHpbm = null;
    target.ckOnlystock = null;
    target.tvTotal = null;
    target.list = null;
    target.refreshLayout = null;
    target.btSave = null;
    target.layoutBottom = null;
    target.btCart = null;
    target.fab = null;
    target.layoutCondition = null;
    target.btModSave = null;
    target.layoutModSave = null;

    // Removing each listener breaks the view-to-activity reference the anonymous listeners hold;
    // each field is then dropped so this object no longer pins the views.
    backView.setOnClickListener(null);
    backView = null;
    deleteIconView.setOnClickListener(null);
    deleteIconView = null;
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
    btAddHpView.setOnClickListener(null);
    btAddHpView = null;
    spLbView.setOnClickListener(null);
    spLbView = null;
    btSiftView.setOnClickListener(null);
    btSiftView = null;
    btAddtimeView.setOnClickListener(null);
    btAddtimeView = null;
    btHpbmView.setOnClickListener(null);
    btHpbmView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    btCartView.setOnClickListener(null);
    btCartView = null;
    fabView.setOnClickListener(null);
    fabView = null;
    btModSaveView.setOnClickListener(null);
    btModSaveView = null;
  }
}
