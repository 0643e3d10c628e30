/*
 * Binds the views of the scrap details layout to the fragment's fields and sends clicks on the
 * search and clear buttons to its onClick. The constructor looks up each view by id and fails if a
 * view is missing or has another type. unbind reverses this by nulling the fields and detaching
 * the click listeners, and it may run only once.
 */
package com.drareno.cangkuonline.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ScrapDetailsMovedFragment_ViewBinding implements Unbinder {
  private ScrapDetailsMovedFragment target;

  /**
   * Kept only so that unbind can detach the click listener later.
   */
  private View viewBtDelSearch;

  private View viewBtSearch;

  public ScrapDetailsMovedFragment_ViewBinding(final ScrapDetailsMovedFragment target,
      View source) {
    this.target = target;

    View view;
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_del_search, "field 'btDelSearch' and method 'onClick'");
    target.btDelSearch = Utils.castView(view, R.id.bt_del_search, "field 'btDelSearch'", ImageView.class);
    viewBtDelSearch = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // first one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onClick'");
    target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", TextView.class);
    viewBtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTotalRows = Utils.findRequiredViewAsType(source, R.id.tv_total_rows, "field 'tvTotalRows'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    ScrapDetailsMovedFragment target = this.target;
    // A second call throws here; the fragment's onDestroyView nulls its Unbinder after calling
    // this, so that path does not repeat it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.btDelSearch = null;
    target.btSearch = null;
    target.list = null;
    target.refreshLayout = null;
    target.tvTotalRows = null;
    target.tvTotalAmount = null;

    // The listeners hold the fragment, so they are removed; the saved views exist only for this
    // step.
    viewBtDelSearch.setOnClickListener(null);
    viewBtDelSearch = null;
    viewBtSearch.setOnClickListener(null);
    viewBtSearch = null;
  }
}
