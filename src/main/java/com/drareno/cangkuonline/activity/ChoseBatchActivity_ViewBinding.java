/*
 * Connects ChoseBatchActivity's bound fields to views found under a root view and sends clicks on
 * nine of those views to its onClick. Each required lookup fails with the quoted field description
 * when the id is missing or the view has a different type. The clickable views are also kept here
 * so that unbind can detach their listeners. unbind nulls every bound field on the activity and
 * may run only once per binding.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChoseBatchActivity_ViewBinding implements Unbinder {
  private ChoseBatchActivity target;

  /**
   * This field and the eight View fields after it each keep one clickable view, so unbind can
   * remove its listener without looking the view up again.
   */
  private View view7f09009b;

  private View view7f090197;

  private View view7f090114;

  private View view7f090839;

  private View view7f09083a;

  private View view7f09083b;

  private View view7f0900b6;

  private View view7f090b55;

  private View view7f0904cd;

  /**
   * Uses the window's decor view as the root, so every bound id must be inside the activity's
   * content.
   */
  public ChoseBatchActivity_ViewBinding(ChoseBatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoseBatchActivity_ViewBinding(final ChoseBatchActivity target, View source) {
    this.target = target;

    View view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession and passes the clicked
    // view to onClick, where the click is routed by id.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view7f09009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only looked up and cast; no extra reference to them is
    // kept here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onClick'");
    target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", TextView.class);
    view7f090197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del, "field 'btDel' and method 'onClick'");
    target.btDel = Utils.castView(view, R.id.bt_del, "field 'btDel'", ImageButton.class);
    view7f090114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_batch, "field 'sortBatch' and method 'onClick'");
    target.sortBatch = Utils.castView(view, R.id.sort_batch, "field 'sortBatch'", TextView.class);
    view7f090839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_kc, "field 'sortKc' and method 'onClick'");
    target.sortKc = Utils.castView(view, R.id.sort_kc, "field 'sortKc'", TextView.class);
    view7f09083a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_productDate, "field 'sortProductDate' and method 'onClick'");
    target.sortProductDate = Utils.castView(view, R.id.sort_productDate, "field 'sortProductDate'", TextView.class);
    view7f09083b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btAdd, "field 'btAdd' and method 'onClick'");
    target.btAdd = Utils.castView(view, R.id.btAdd, "field 'btAdd'", ImageButton.class);
    view7f0900b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tvBatch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tip_add_batch, "field 'tvTipAddBatch' and method 'onClick'");
    target.tvTipAddBatch = Utils.castView(view, R.id.tv_tip_add_batch, "field 'tvTipAddBatch'", TextView.class);
    view7f090b55 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutTipAdd = Utils.findRequiredViewAsType(source, R.id.layout_tip_add, "field 'layoutTipAdd'", LinearLayout.class);
    target.ckExperitionDate = Utils.findRequiredViewAsType(source, R.id.ck_experitionDate, "field 'ckExperitionDate'", CheckBox.class);
    target.layoutCheck = Utils.findRequiredViewAsType(source, R.id.layout_check, "field 'layoutCheck'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_batch_null, "field 'layoutBatchNull' and method 'onClick'");
    target.layoutBatchNull = Utils.castView(view, R.id.layout_batch_null, "field 'layoutBatchNull'", LinearLayout.class);
    view7f0904cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvKcBatchNull = Utils.findRequiredViewAsType(source, R.id.tv_kc_batch_null, "field 'tvKcBatchNull'", TextView.class);
  }

  @Override
  public void unbind() {
    ChoseBatchActivity target = this.target;
    // target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, and the activity must not use them.
    target.back = null;
    target.title = null;
    target.searchEdit = null;
    target.list = null;
    target.refreshLayout = null;
    target.btSearch = null;
    target.btDel = null;
    target.sortBatch = null;
    target.sortKc = null;
    target.sortProductDate = null;
    target.btAdd = null;
    target.tvBatch = null;
    target.tvTipAddBatch = null;
    target.layoutTipAdd = null;
    target.ckExperitionDate = null;
    target.layoutCheck = null;
    target.layoutBatchNull = null;
    target.tvKcBatchNull = null;

    // Removing the listeners stops later clicks on these views from reaching the activity, which
    // this binding no longer holds.
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f090197.setOnClickListener(null);
    view7f090197 = null;
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
    view7f090839.setOnClickListener(null);
    view7f090839 = null;
    view7f09083a.setOnClickListener(null);
    view7f09083a = null;
    view7f09083b.setOnClickListener(null);
    view7f09083b = null;
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
    view7f090b55.setOnClickListener(null);
    view7f090b55 = null;
    view7f0904cd.setOnClickListener(null);
    view7f0904cd = null;
  }
}
