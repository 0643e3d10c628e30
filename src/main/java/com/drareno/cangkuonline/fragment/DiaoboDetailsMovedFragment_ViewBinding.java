/*
 * Connects the fragment's annotated fields to views found by id in the inflated layout and routes
 * clicks on the clear and search buttons to the fragment's onClick. The constructor performs every
 * lookup and listener setup. unbind undoes this by nulling the fragment's view fields and
 * detaching both listeners, and it may run only once.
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

public class DiaoboDetailsMovedFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses a null value to detect a repeated call.
   */
  private DiaoboDetailsMovedFragment target;

  /**
   * Kept only so unbind can remove this view's click listener later.
   */
  private View btDelSearchView;

  private View btSearchView;

  @UiThread
  public DiaoboDetailsMovedFragment_ViewBinding(final DiaoboDetailsMovedFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change surfaces at bind time.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_del_search, "field 'btDelSearch' and method 'onClick'");
    target.btDelSearch = Utils.castView(view, R.id.bt_del_search, "field 'btDelSearch'", ImageView.class);
    btDelSearchView = view;
    // Forwards debounced clicks to the fragment's onClick, which picks the action by view id.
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
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.lineTotal = Utils.findRequiredView(source, R.id.line_total, "field 'lineTotal'");
    target.tvTotalZj = Utils.findRequiredViewAsType(source, R.id.tv_total_zj, "field 'tvTotalZj'", TextView.class);
    target.layoutTotalZj = Utils.findRequiredViewAsType(source, R.id.layout_total_zj, "field 'layoutTotalZj'", LinearLayout.class);
    target.tvTotalRows = Utils.findRequiredViewAsType(source, R.id.tv_total_rows, "field 'tvTotalRows'", TextView.class);
    target.imgAppraisalPrice = Utils.findRequiredViewAsType(source, R.id.img_appraisal_price, "field 'imgAppraisalPrice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiaoboDetailsMovedFragment target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.btDelSearch = null;
    target.btSearch = null;
    target.list = null;
    target.refreshLayout = null;
    target.tvTotalAmount = null;
    target.lineTotal = null;
    target.tvTotalZj = null;
    target.layoutTotalZj = null;
    target.tvTotalRows = null;
    target.imgAppraisalPrice = null;

    // Detaching the listeners drops their references to the fragment, so the views no longer keep
    // it reachable.
    btDelSearchView.setOnClickListener(null);
    btDelSearchView = null;
    btSearchView.setOnClickListener(null);
    btSearchView = null;
  }
}
