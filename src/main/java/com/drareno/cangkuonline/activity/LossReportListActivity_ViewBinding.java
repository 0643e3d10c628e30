/*
 * Binds the views of a LossReportListActivity layout to the activity's fields by resource id, and
 * sends clicks on 27 of them to the activity's single onClick(View) through debouncing listeners.
 * The constructor does every lookup, cast and listener hookup in one pass over the given root
 * view. Each clickable view is also kept in a field of this object, because unbind() first nulls
 * the activity's fields and then still needs those views to detach their listeners. unbind() may
 * run only once per instance; a second call throws IllegalStateException.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.ViewHelper.MyFloatActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the bound activity from construction until unbind(). A null target marks the bindings as
 * already cleared.
 */
public class LossReportListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between the constructor and the first unbind(). unbind() relies on this to
   * reject a repeated call.
   */
  private LossReportListActivity target;

  /**
   * Each of these click fields holds the same View object that the constructor stores in the
   * matching activity field. They exist so that unbind() can call setOnClickListener(null) after
   * the activity's own references have been set to null.
   */
  private View backClick;
  private View btDelSearchClick;
  private View layoutSearchClick;
  private View btSearchScanClick;
  private View spDateClick;
  private View btDelDateClick;
  private View spSourceClick;
  private View btDelSourceClick;
  private View btSiftClick;
  private View btAddClick;
  private View dt1Click;
  private View dt2Click;
  private View tvDepClick;
  private View tvSourceClick;
  private View cancelClick;
  private View resetClick;
  private View confirmClick;
  private View btDepResetClick;
  private View btSourceResetClick;
  private View btSyrResetClick;
  private View btCkResetClick;
  private View btReasonResetClick;
  private View tvLrrClick;
  private View btLrrResetClick;
  private View tvSyrClick;
  private View tvCkClick;
  private View tvReasonClick;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. If it is not, the first required lookup fails with IllegalStateException.
   */
  public LossReportListActivity_ViewBinding(LossReportListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches source for every id. Any required view that is missing, or that has an unexpected
   * class, aborts the constructor with an exception. Fields bound before the failure stay set on
   * the activity.
   */
  public LossReportListActivity_ViewBinding(final LossReportListActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the activity field, saved in
    // this object's field, and then given its listener.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source, and the
    // quoted description becomes part of that message. castView throws if the found view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backClick = view;
    // The library's debouncing listener drops a click that arrives while an earlier debounced
    // click is still pending re-enable on the main thread. This guards against double taps on any
    // of these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards to the same onClick(View). The activity
        // therefore has to tell the views apart by the view it receives, for example by its id.
        target.onClick(v);
      }
    });
    // Looked up and cast in one call, with no click listener. This view is therefore absent from
    // unbind()'s listener-removal list.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_del_search, "field 'btDelSearch' and method 'onClick'");
    target.btDelSearch = Utils.castView(view, R.id.bt_del_search, "field 'btDelSearch'", ImageView.class);
    btDelSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The whole search layout is clickable, in addition to its child controls bound above and
    // below.
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onClick'");
    target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    layoutSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The scan button shares the debounced onClick route.
    view = Utils.findRequiredView(source, R.id.btSearchScan, "field 'btSearchScan' and method 'onClick'");
    target.btSearchScan = Utils.castView(view, R.id.btSearchScan, "field 'btSearchScan'", ImageButton.class);
    btSearchScanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // spDate, btDelDate, spSource and btDelSource are bound in pairs. Each TextView is paired with
    // an ImageButton, and both members of a pair report to onClick.
    view = Utils.findRequiredView(source, R.id.sp_date, "field 'spDate' and method 'onClick'");
    target.spDate = Utils.castView(view, R.id.sp_date, "field 'spDate'", TextView.class);
    spDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del_date, "field 'btDelDate' and method 'onClick'");
    target.btDelDate = Utils.castView(view, R.id.bt_del_date, "field 'btDelDate'", ImageButton.class);
    btDelDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_source, "field 'spSource' and method 'onClick'");
    target.spSource = Utils.castView(view, R.id.sp_source, "field 'spSource'", TextView.class);
    spSourceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del_source, "field 'btDelSource' and method 'onClick'");
    target.btDelSource = Utils.castView(view, R.id.bt_del_source, "field 'btDelSource'", ImageButton.class);
    btDelSourceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btSift is a LinearLayout cast, not a Button. Changing its layout element to another class
    // makes castView throw here.
    view = Utils.findRequiredView(source, R.id.bt_sift, "field 'btSift' and method 'onClick'");
    target.btSift = Utils.castView(view, R.id.bt_sift, "field 'btSift'", LinearLayout.class);
    btSiftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These five radio buttons and their group get no listener here. Any reaction to a status
    // change must be attached by the activity itself after binding.
    target.radioBtnAll = Utils.findRequiredViewAsType(source, R.id.radioBtn_all, "field 'radioBtnAll'", RadioButton.class);
    target.radioBtnDaishenhe = Utils.findRequiredViewAsType(source, R.id.radioBtn_daishenhe, "field 'radioBtnDaishenhe'", RadioButton.class);
    target.radioBtnBeibohui = Utils.findRequiredViewAsType(source, R.id.radioBtn_beibohui, "field 'radioBtnBeibohui'", RadioButton.class);
    target.radioBtnCancel = Utils.findRequiredViewAsType(source, R.id.radioBtn_cancel, "field 'radioBtnCancel'", RadioButton.class);
    target.radioBtnYiwancheng = Utils.findRequiredViewAsType(source, R.id.radioBtn_yiwancheng, "field 'radioBtnYiwancheng'", RadioButton.class);
    target.radioGroupStatus = Utils.findRequiredViewAsType(source, R.id.radioGroup_status, "field 'radioGroupStatus'", RadioGroup.class);
    // The RecyclerView and SmartRefreshLayout are bound for the activity to configure. No adapter
    // or refresh callback is set in this class.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Cast to the project's MyFloatActionButton. The layout element for bt_add must be that class
    // or a subclass, or castView fails.
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onClick'");
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", MyFloatActionButton.class);
    btAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // dt1 and dt2 are TextViews that both take clicks and both go to the shared onClick.
    view = Utils.findRequiredView(source, R.id.dt1, "field 'dt1' and method 'onClick'");
    target.dt1 = Utils.castView(view, R.id.dt1, "field 'dt1'", TextView.class);
    dt1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dt2, "field 'dt2' and method 'onClick'");
    target.dt2 = Utils.castView(view, R.id.dt2, "field 'dt2'", TextView.class);
    dt2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A plain EditText binding, with no listener.
    target.edDh = Utils.findRequiredViewAsType(source, R.id.ed_dh, "field 'edDh'", EditText.class);
    // Clickable tvDep sits next to its container layoutDep, which is bound without a listener on
    // the following lines.
    view = Utils.findRequiredView(source, R.id.tv_dep, "field 'tvDep' and method 'onClick'");
    target.tvDep = Utils.castView(view, R.id.tv_dep, "field 'tvDep'", TextView.class);
    tvDepClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutDep = Utils.findRequiredViewAsType(source, R.id.layout_dep, "field 'layoutDep'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_source, "field 'tvSource' and method 'onClick'");
    target.tvSource = Utils.castView(view, R.id.tv_source, "field 'tvSource'", TextView.class);
    tvSourceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Container layouts and the edBz text field are bound only as references. The activity can use
    // them, for instance to show or hide sections, but none of them get clicks here.
    target.layoutSource = Utils.findRequiredViewAsType(source, R.id.layout_source, "field 'layoutSource'", LinearLayout.class);
    target.layoutSyr = Utils.findRequiredViewAsType(source, R.id.layout_syr, "field 'layoutSyr'", LinearLayout.class);
    target.layoutCk = Utils.findRequiredViewAsType(source, R.id.layout_ck, "field 'layoutCk'", LinearLayout.class);
    target.layoutReason = Utils.findRequiredViewAsType(source, R.id.layout_reason, "field 'layoutReason'", LinearLayout.class);
    target.edBz = Utils.findRequiredViewAsType(source, R.id.ed_bz, "field 'edBz'", EditText.class);
    target.layoutBz = Utils.findRequiredViewAsType(source, R.id.layout_bz, "field 'layoutBz'", LinearLayout.class);
    // cancel, reset and confirm are Button casts that all share the same onClick. An element of
    // another class at these ids makes castView throw.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
    cancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onClick'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", Button.class);
    resetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    confirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The DrawerLayout is bound without a listener. Opening and closing it is left to the
    // activity.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    // The five reset ImageButtons that follow each get their own debounced listener. All of them
    // still land in the one onClick.
    view = Utils.findRequiredView(source, R.id.bt_dep_reset, "field 'btDepReset' and method 'onClick'");
    target.btDepReset = Utils.castView(view, R.id.bt_dep_reset, "field 'btDepReset'", ImageButton.class);
    btDepResetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_source_reset, "field 'btSourceReset' and method 'onClick'");
    target.btSourceReset = Utils.castView(view, R.id.bt_source_reset, "field 'btSourceReset'", ImageButton.class);
    btSourceResetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_syr_reset, "field 'btSyrReset' and method 'onClick'");
    target.btSyrReset = Utils.castView(view, R.id.bt_syr_reset, "field 'btSyrReset'", ImageButton.class);
    btSyrResetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ck_reset, "field 'btCkReset' and method 'onClick'");
    target.btCkReset = Utils.castView(view, R.id.bt_ck_reset, "field 'btCkReset'", ImageButton.class);
    btCkResetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_reason_reset, "field 'btReasonReset' and method 'onClick'");
    target.btReasonReset = Utils.castView(view, R.id.bt_reason_reset, "field 'btReasonReset'", ImageButton.class);
    btReasonResetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvLrr and its reset button btLrrReset are bound as a TextView and ImageButton pair, like the
    // other TextView and reset pairs above.
    view = Utils.findRequiredView(source, R.id.tv_lrr, "field 'tvLrr' and method 'onClick'");
    target.tvLrr = Utils.castView(view, R.id.tv_lrr, "field 'tvLrr'", TextView.class);
    tvLrrClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_lrr_reset, "field 'btLrrReset' and method 'onClick'");
    target.btLrrReset = Utils.castView(view, R.id.bt_lrr_reset, "field 'btLrrReset'", ImageButton.class);
    btLrrResetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvSyr, tvCk and tvReason are clickable TextViews. Their containers were bound earlier
    // without listeners, and their reset buttons came just above.
    view = Utils.findRequiredView(source, R.id.tv_syr, "field 'tvSyr' and method 'onClick'");
    target.tvSyr = Utils.castView(view, R.id.tv_syr, "field 'tvSyr'", TextView.class);
    tvSyrClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck, "field 'tvCk' and method 'onClick'");
    target.tvCk = Utils.castView(view, R.id.tv_ck, "field 'tvCk'", TextView.class);
    tvCkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last binding. Once the constructor returns, all 27 click fields of this object are non-null,
    // which unbind() depends on.
    view = Utils.findRequiredView(source, R.id.tv_reason, "field 'tvReason' and method 'onClick'");
    target.tvReason = Utils.castView(view, R.id.tv_reason, "field 'tvReason'", TextView.class);
    tvReasonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LossReportListActivity target = this.target;
    // A second unbind(), or one after target was cleared, fails here before anything else is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so the instance counts as unbound from this point on.
    this.target = null;

    // Nulls the activity's 45 bound fields. Activity code that touches any of these views after
    // unbind() will hit a NullPointerException.
    target.back = null;
    target.edSearch = null;
    target.btDelSearch = null;
    target.layoutSearch = null;
    target.btSearchScan = null;
    target.spDate = null;
    target.btDelDate = null;
    target.spSource = null;
    target.btDelSource = null;
    target.btSift = null;
    target.radioBtnAll = null;
    target.radioBtnDaishenhe = null;
    target.radioBtnBeibohui = null;
    target.radioBtnCancel = null;
    target.radioBtnYiwancheng = null;
    target.radioGroupStatus = null;
    target.list = null;
    target.refreshLayout = null;
    target.btAdd = null;
    target.dt1 = null;
    target.dt2 = null;
    target.edDh = null;
    target.tvDep = null;
    target.layoutDep = null;
    target.tvSource = null;
    target.layoutSource = null;
    target.layoutSyr = null;
    target.layoutCk = null;
    target.layoutReason = null;
    target.edBz = null;
    target.layoutBz = null;
    target.cancel = null;
    target.reset = null;
    target.confirm = null;
    target.drawer = null;
    target.btDepReset = null;
    target.btSourceReset = null;
    target.btSyrReset = null;
    target.btCkReset = null;
    target.btReasonReset = null;
    target.tvLrr = null;
    target.btLrrReset = null;
    target.tvSyr = null;
    target.tvCk = null;
    target.tvReason = null;

    // Uses this object's saved copies because the activity fields are already null. Removing each
    // listener drops the anonymous listener's reference to the activity, and the click field is
    // cleared right after.
    backClick.setOnClickListener(null);
    backClick = null;
    btDelSearchClick.setOnClickListener(null);
    btDelSearchClick = null;
    layoutSearchClick.setOnClickListener(null);
    layoutSearchClick = null;
    btSearchScanClick.setOnClickListener(null);
    btSearchScanClick = null;
    spDateClick.setOnClickListener(null);
    spDateClick = null;
    btDelDateClick.setOnClickListener(null);
    btDelDateClick = null;
    spSourceClick.setOnClickListener(null);
    spSourceClick = null;
    btDelSourceClick.setOnClickListener(null);
    btDelSourceClick = null;
    btSiftClick.setOnClickListener(null);
    btSiftClick = null;
    btAddClick.setOnClickListener(null);
    btAddClick = null;
    dt1Click.setOnClickListener(null);
    dt1Click = null;
    dt2Click.setOnClickListener(null);
    dt2Click = null;
    tvDepClick.setOnClickListener(null);
    tvDepClick = null;
    tvSourceClick.setOnClickListener(null);
    tvSourceClick = null;
    cancelClick.setOnClickListener(null);
    cancelClick = null;
    resetClick.setOnClickListener(null);
    resetClick = null;
    confirmClick.setOnClickListener(null);
    confirmClick = null;
    btDepResetClick.setOnClickListener(null);
    btDepResetClick = null;
    btSourceResetClick.setOnClickListener(null);
    btSourceResetClick = null;
    btSyrResetClick.setOnClickListener(null);
    btSyrResetClick = null;
    btCkResetClick.setOnClickListener(null);
    btCkResetClick = null;
    btReasonResetClick.setOnClickListener(null);
    btReasonResetClick = null;
    tvLrrClick.setOnClickListener(null);
    tvLrrClick = null;
    btLrrResetClick.setOnClickListener(null);
    btLrrResetClick = null;
    tvSyrClick.setOnClickListener(null);
    tvSyrClick = null;
    tvCkClick.setOnClickListener(null);
    tvCkClick = null;
    // The final pair ends the cleanup. After it, neither this object nor the views' listeners hold
    // any reference to the activity.
    tvReasonClick.setOnClickListener(null);
    tvReasonClick = null;
  }
}
