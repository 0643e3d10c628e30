/*
 * Connects the fields and click handling of HistoryDjDetailsPandianActivity to the views of its
 * layout through Butter Knife. The constructor looks up each required view by resource id, casts
 * it to the field's declared type and stores it on the target. Five of those views also get a
 * debouncing listener that forwards the click to the target's single onViewClicked(View). Those
 * five are kept in this object as well, so that unbind can detach their listeners after it has
 * cleared the target's fields, and unbind may run only once per binding.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the activity only between construction and unbind; once unbound, the binding is spent and
 * a new one is needed to bind again.
 */
public class HistoryDjDetailsPandianActivity_ViewBinding implements Unbinder {
  private HistoryDjDetailsPandianActivity target;

  /**
   * Clickable views are kept apart from the target's fields because unbind nulls those fields
   * first and still needs these references to remove the listeners.
   */
  private View backView;
  private View btTableView;
  private View btPrintView;
  private View tvBzDetailsView;
  private View btDelView;

  public HistoryDjDetailsPandianActivity_ViewBinding(HistoryDjDetailsPandianActivity target) {
    // Uses the window's decor view as the search root, so it has to run after the activity has set
    // its content view; otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryDjDetailsPandianActivity_ViewBinding(final HistoryDjDetailsPandianActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source, and the
    // description string names the field and method in that message; castView likewise fails if
    // the view is not of the requested class.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // The debouncing listener drops further clicks that arrive in quick succession, so a double
    // tap does not run onViewClicked twice; all five handlers share that one method, which has to
    // tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_table, "field 'btTable' and method 'onViewClicked'");
    target.btTable = Utils.castView(view, R.id.bt_table, "field 'btTable'", ImageButton.class);
    btTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only fields need no listener, so they are looked up and cast in one call.
    target.tvDh = Utils.findRequiredViewAsType(source, R.id.tv_dh, "field 'tvDh'", TextView.class);
    target.tvLrr = Utils.findRequiredViewAsType(source, R.id.tv_lrr, "field 'tvLrr'", TextView.class);
    target.tvLrsj = Utils.findRequiredViewAsType(source, R.id.tv_lrsj, "field 'tvLrsj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onViewClicked'");
    target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", TextView.class);
    btPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCkName = Utils.findRequiredViewAsType(source, R.id.tv_ckName, "field 'tvCkName'", TextView.class);
    target.tvJbr = Utils.findRequiredViewAsType(source, R.id.tv_jbr, "field 'tvJbr'", TextView.class);
    target.tvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bz_details, "field 'tvBzDetails' and method 'onViewClicked'");
    target.tvBzDetails = Utils.castView(view, R.id.tv_bz_details, "field 'tvBzDetails'", TextView.class);
    tvBzDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalRows = Utils.findRequiredViewAsType(source, R.id.tv_total_rows, "field 'tvTotalRows'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.tvYingRows = Utils.findRequiredViewAsType(source, R.id.tv_ying_rows, "field 'tvYingRows'", TextView.class);
    target.tvYingAmount = Utils.findRequiredViewAsType(source, R.id.tv_ying_amount, "field 'tvYingAmount'", TextView.class);
    target.tvKuiRows = Utils.findRequiredViewAsType(source, R.id.tv_kui_rows, "field 'tvKuiRows'", TextView.class);
    target.tvKuiAmount = Utils.findRequiredViewAsType(source, R.id.tv_kui_amount, "field 'tvKuiAmount'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_del, "field 'btDel' and method 'onViewClicked'");
    target.btDel = Utils.castView(view, R.id.bt_del, "field 'btDel'", TextView.class);
    btDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imglist = Utils.findRequiredViewAsType(source, R.id.imglist, "field 'imglist'", RecyclerView.class);
    target.doclist = Utils.findRequiredViewAsType(source, R.id.doclist, "field 'doclist'", RecyclerView.class);
    target.layoutImgDoc = Utils.findRequiredViewAsType(source, R.id.layout_img_doc, "field 'layoutImgDoc'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HistoryDjDetailsPandianActivity target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means the binding stops holding the activity from this
    // point on.
    this.target = null;

    // Nulling every field lets the views be collected while the activity object lives on; activity
    // code must not use these fields after unbind.
    target.back = null;
    target.btTable = null;
    target.tvDh = null;
    target.tvLrr = null;
    target.tvLrsj = null;
    target.btPrint = null;
    target.tvDate = null;
    target.tvCkName = null;
    target.tvJbr = null;
    target.tvBz = null;
    target.tvBzDetails = null;
    target.tvTotalRows = null;
    target.list = null;
    target.tvYingRows = null;
    target.tvYingAmount = null;
    target.tvKuiRows = null;
    target.tvKuiAmount = null;
    target.refreshLayout = null;
    target.btDel = null;
    target.imglist = null;
    target.doclist = null;
    target.layoutImgDoc = null;

    // Each listener holds the target, so removing it breaks the link from the view back to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    btTableView.setOnClickListener(null);
    btTableView = null;
    btPrintView.setOnClickListener(null);
    btPrintView = null;
    tvBzDetailsView.setOnClickListener(null);
    tvBzDetailsView = null;
    btDelView.setOnClickListener(null);
    btDelView = null;
  }
}
