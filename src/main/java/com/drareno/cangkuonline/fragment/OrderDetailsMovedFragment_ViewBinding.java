/*
 * Connects OrderDetailsMovedFragment's annotated fields to the views in its layout, and sends
 * clicks on the clear, search and amount-layout views to its onClick. The constructor looks up
 * each required view by id, checks its type and assigns it to the matching fragment field. For the
 * three clickable views it also keeps the view, so unbind can detach the listener later. unbind
 * clears every field and listener and may run only once per binding.
 */
package com.drareno.cangkuonline.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderDetailsMovedFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here tells unbind that bindings are
   * already gone.
   */
  private OrderDetailsMovedFragment target;

  private View delSearchClickView;

  private View searchClickView;

  private View layoutZjeClickView;

  @UiThread
  public OrderDetailsMovedFragment_ViewBinding(final OrderDetailsMovedFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view has the
    // wrong type; the quoted text names the field in that error.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_del_search, "field 'btDelSearch' and method 'onClick'");
    target.btDelSearch = Utils.castView(view, R.id.bt_del_search, "field 'btDelSearch'", ImageView.class);
    delSearchClickView = view;
    // The debouncing listener drops rapid repeat taps before passing the click to the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onClick'");
    target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", TextView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvTotalRows = Utils.findRequiredViewAsType(source, R.id.tv_total_rows, "field 'tvTotalRows'", TextView.class);
    target.tvTotalZxAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_zx_amount, "field 'tvTotalZxAmount'", TextView.class);
    target.tvNameTotalZxAmount = Utils.findRequiredViewAsType(source, R.id.tv_name_total_zx_amount, "field 'tvNameTotalZxAmount'", TextView.class);
    target.tvTotalZj = Utils.findRequiredViewAsType(source, R.id.tv_total_zj, "field 'tvTotalZj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_zje, "field 'layoutZje' and method 'onClick'");
    target.layoutZje = Utils.castView(view, R.id.layout_zje, "field 'layoutZje'", LinearLayout.class);
    layoutZjeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tagTaxZje = Utils.findRequiredViewAsType(source, R.id.tag_tax_zje, "field 'tagTaxZje'", TextView.class);
    target.tvNameZje = Utils.findRequiredViewAsType(source, R.id.tv_name_zje, "field 'tvNameZje'", TextView.class);
    target.tvTotalZjTax = Utils.findRequiredViewAsType(source, R.id.tv_total_zj_tax, "field 'tvTotalZjTax'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsMovedFragment target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.btDelSearch = null;
    target.btSearch = null;
    target.list = null;
    target.refreshLayout = null;
    target.tvTotalAmount = null;
    target.tvTotalRows = null;
    target.tvTotalZxAmount = null;
    target.tvNameTotalZxAmount = null;
    target.tvTotalZj = null;
    target.layoutZje = null;
    target.tagTaxZje = null;
    target.tvNameZje = null;
    target.tvTotalZjTax = null;

    // Detaching each listener drops the anonymous listeners' hold on the fragment before the kept
    // views are released.
    delSearchClickView.setOnClickListener(null);
    delSearchClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    layoutZjeClickView.setOnClickListener(null);
    layoutZjeClickView = null;
  }
}
