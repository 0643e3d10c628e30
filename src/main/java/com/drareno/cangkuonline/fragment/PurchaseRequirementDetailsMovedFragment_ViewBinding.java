/*
 * Wires the views of PurchaseRequirementDetailsMovedFragment into its fields from one root view
 * and sends clicks on the two search buttons to the fragment's onClick. The constructor does every
 * lookup at once, so the layout passed as source must already contain each listed id. unbind
 * reverses this by nulling the fields and removing both listeners, and it may run only once per
 * binding.
 */
package com.drareno.cangkuonline.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PurchaseRequirementDetailsMovedFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, where a null value marks the binding as already cleared.
   */
  private PurchaseRequirementDetailsMovedFragment target;

  /**
   * Kept so unbind can remove the click listener set on the bt_del_search view.
   */
  private View view7f09011d;

  /**
   * Kept for the same reason for the bt_search view.
   */
  private View view7f090197;

  public PurchaseRequirementDetailsMovedFragment_ViewBinding(PurchaseRequirementDetailsMovedFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception that quotes the field when the id is absent
    // from source or its view is of another class.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_del_search, "field 'btDelSearch' and method 'onClick'");
    target.btDelSearch = Utils.castView(view, R.id.bt_del_search, "field 'btDelSearch'", ImageView.class);
    view7f09011d = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handed off, so a quick double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onClick'");
    target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", TextView.class);
    view7f090197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons call the same target.onClick, which has to tell them apart by the clicked
        // view.
        target.onClick(v);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvRemindRequiredAmount = Utils.findRequiredViewAsType(source, R.id.tv_remind_required_amount, "field 'tvRemindRequiredAmount'", TextView.class);
    target.tvTotalZxAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_zx_amount, "field 'tvTotalZxAmount'", TextView.class);
    target.tvTotalZj = Utils.findRequiredViewAsType(source, R.id.tv_total_zj, "field 'tvTotalZj'", TextView.class);
    target.layoutZje = Utils.findRequiredViewAsType(source, R.id.layout_zje, "field 'layoutZje'", LinearLayout.class);
    target.tvTotalRows = Utils.findRequiredViewAsType(source, R.id.tv_total_rows, "field 'tvTotalRows'", TextView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseRequirementDetailsMovedFragment target = this.target;
    // A second unbind call throws here instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.btDelSearch = null;
    target.btSearch = null;
    target.list = null;
    target.refreshLayout = null;
    target.tvTotalAmount = null;
    target.tvRemindRequiredAmount = null;
    target.tvTotalZxAmount = null;
    target.tvTotalZj = null;
    target.layoutZje = null;
    target.tvTotalRows = null;
    target.layoutMain = null;

    // The anonymous listeners capture the fragment, so they are detached here to stop the views
    // from keeping a path back to it.
    view7f09011d.setOnClickListener(null);
    view7f09011d = null;
    view7f090197.setOnClickListener(null);
    view7f090197 = null;
  }
}
