/*
 * Binds the views of ChoseBatchAutoActivity's layout to that activity's fields and routes clicks
 * on thirteen of them to the activity's single onClick method. The constructor looks up each view
 * by resource id under a root view and casts it to the widget type the field expects. For each
 * clickable view it also keeps the raw View in a field of this class, so its listener can be
 * removed later. unbind works only once: it drops the target, nulls every bound field on the
 * activity, then detaches the thirteen click listeners.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChoseBatchAutoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set to null by unbind, and that null is how a
   * second unbind call is detected.
   */
  private ChoseBatchAutoActivity target;

  /**
   * Raw views that got a click listener, kept only so unbind can detach those listeners; views
   * bound without a click handler have no entry here.
   */
  private View backView;
  private View btResetView;
  private View btDelView;
  private View btSearchView;
  private View btSearchScanView;
  private View tvAutoView;
  private View layoutTotalView;
  private View btOkView;
  private View btAddView;
  private View sortBatchView;
  private View sortKcView;
  private View sortProductDateView;
  private View tvTipAddBatchView;

  /**
   * Uses the window's decor view as the lookup root, so ids are searched across the whole window
   * content; call this after setContentView or the lookups fail.
   */
  public ChoseBatchAutoActivity_ViewBinding(ChoseBatchAutoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type, and the
   * quoted description names the field (and method) in that error, so a layout change that drops
   * an id fails here at bind time rather than later with a null field.
   */
  public ChoseBatchAutoActivity_ViewBinding(final ChoseBatchAutoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen clickable views share this one handler; the activity must tell them apart
        // by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_reset, "field 'btReset' and method 'onClick'");
    target.btReset = Utils.castView(view, R.id.bt_reset, "field 'btReset'", TextView.class);
    btResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler use the combined find-and-cast call and get no entry in this
    // class.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_del, "field 'btDel' and method 'onClick'");
    target.btDel = Utils.castView(view, R.id.bt_del, "field 'btDel'", ImageButton.class);
    btDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onClick'");
    target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", TextView.class);
    btSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSearchScan, "field 'btSearchScan' and method 'onClick'");
    target.btSearchScan = Utils.castView(view, R.id.btSearchScan, "field 'btSearchScan'", ImageButton.class);
    btSearchScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkboxes are bound without any listener here; any state change handling has to be set
    // up by the activity itself.
    target.ckOnlystock = Utils.findRequiredViewAsType(source, R.id.ck_onlystock, "field 'ckOnlystock'", CheckBox.class);
    target.ckChosed = Utils.findRequiredViewAsType(source, R.id.ck_chosed, "field 'ckChosed'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_auto, "field 'tvAuto' and method 'onClick'");
    target.tvAuto = Utils.castView(view, R.id.tv_auto, "field 'tvAuto'", TextView.class);
    tvAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
    target.layoutAuto = Utils.findRequiredViewAsType(source, R.id.layout_auto, "field 'layoutAuto'", LinearLayout.class);
    target.layoutTipsNoneAmount = Utils.findRequiredViewAsType(source, R.id.layout_tips_none_amount, "field 'layoutTipsNoneAmount'", LinearLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvTotalRows = Utils.findRequiredViewAsType(source, R.id.tv_total_rows, "field 'tvTotalRows'", TextView.class);
    // The clickable total row is a RelativeLayout, so the cast type must change here if the layout
    // uses a different container.
    view = Utils.findRequiredView(source, R.id.layout_total, "field 'layoutTotal' and method 'onClick'");
    target.layoutTotal = Utils.castView(view, R.id.layout_total, "field 'layoutTotal'", RelativeLayout.class);
    layoutTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btAdd, "field 'btAdd' and method 'onClick'");
    target.btAdd = Utils.castView(view, R.id.btAdd, "field 'btAdd'", ImageButton.class);
    btAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ckExperitionDate = Utils.findRequiredViewAsType(source, R.id.ck_experitionDate, "field 'ckExperitionDate'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.sort_batch, "field 'sortBatch' and method 'onClick'");
    target.sortBatch = Utils.castView(view, R.id.sort_batch, "field 'sortBatch'", TextView.class);
    sortBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_kc, "field 'sortKc' and method 'onClick'");
    target.sortKc = Utils.castView(view, R.id.sort_kc, "field 'sortKc'", TextView.class);
    sortKcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_productDate, "field 'sortProductDate' and method 'onClick'");
    target.sortProductDate = Utils.castView(view, R.id.sort_productDate, "field 'sortProductDate'", TextView.class);
    sortProductDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvBatch is bound for display only, unlike tvTipAddBatch below, which also forwards clicks.
    target.tvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tvBatch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tip_add_batch, "field 'tvTipAddBatch' and method 'onClick'");
    target.tvTipAddBatch = Utils.castView(view, R.id.tv_tip_add_batch, "field 'tvTipAddBatch'", TextView.class);
    tvTipAddBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last two containers are bound for display only, with no click handler.
    target.layoutTipAdd = Utils.findRequiredViewAsType(source, R.id.layout_tip_add, "field 'layoutTipAdd'", LinearLayout.class);
    target.layoutCheck = Utils.findRequiredViewAsType(source, R.id.layout_check, "field 'layoutCheck'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local first, so the activity's fields can still be cleared after the
    // field itself is nulled.
    ChoseBatchAutoActivity target = this.target;
    // A second unbind, or one after a failed clear, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views that belong to the old layout.
    target.back = null;
    target.btReset = null;
    target.searchEdit = null;
    target.btDel = null;
    target.btSearch = null;
    target.btSearchScan = null;
    target.ckOnlystock = null;
    target.ckChosed = null;
    target.tvAuto = null;
    target.edNum = null;
    target.layoutAuto = null;
    target.layoutTipsNoneAmount = null;
    target.list = null;
    target.refreshLayout = null;
    target.tvTotalAmount = null;
    target.tvTotalRows = null;
    target.layoutTotal = null;
    target.btOk = null;
    target.btAdd = null;
    target.ckExperitionDate = null;
    target.sortBatch = null;
    target.sortKc = null;
    target.sortProductDate = null;
    target.tvBatch = null;
    target.tvTipAddBatch = null;
    target.layoutTipAdd = null;
    target.layoutCheck = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    btResetView.setOnClickListener(null);
    btResetView = null;
    btDelView.setOnClickListener(null);
    btDelView = null;
    btSearchView.setOnClickListener(null);
    btSearchView = null;
    btSearchScanView.setOnClickListener(null);
    btSearchScanView = null;
    tvAutoView.setOnClickListener(null);
    tvAutoView = null;
    layoutTotalView.setOnClickListener(null);
    layoutTotalView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
    btAddView.setOnClickListener(null);
    btAddView = null;
    sortBatchView.setOnClickListener(null);
    sortBatchView = null;
    sortKcView.setOnClickListener(null);
    sortKcView = null;
    sortProductDateView.setOnClickListener(null);
    sortProductDateView = null;
    tvTipAddBatchView.setOnClickListener(null);
    tvTipAddBatchView = null;
  }
}
