/*
 * Binds a ModChuruMovedFragment to its layout in the same way: twenty required views are found by
 * id, cast and stored on the fragment. Seven of them get debounced listeners that forward to
 * target.onClick. Each clickable view is also kept on the binding so unbind can remove its
 * listener after nulling the fragment's fields. A second unbind throws because the first one
 * clears target.
 */
package com.drareno.cangkuonline.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ModChuruMovedFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is what makes a repeated unbind throw.
   */
  private ModChuruMovedFragment target;

  /**
   * This is held so unbind can detach the listener after target.btDelSearch has been nulled. The
   * other six ...ClickView fields serve their ids the same way.
   */
  private View btDelSearchClickView;

  private View btSearchClickView;

  private View btChoseHpClickView;

  private View btSaveClickView;

  private View btRefreshClickView;

  private View layoutTipsUnderStockClickView;

  private View layoutTotalBoxClickView;

  /**
   * Every id below must exist in source with a compatible class. If not, Utils throws
   * IllegalStateException naming the field, for example "field 'edSearch'", and the fragment is
   * left partly bound.
   */
  public ModChuruMovedFragment_ViewBinding(ModChuruMovedFragment target, View source) {
    this.target = target;

    // Holds the untyped result of findRequiredView for each clickable id, so the same object is
    // both cast into the fragment and stored for unbind.
    View view;
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_del_search, "field 'btDelSearch' and method 'onClick'");
    target.btDelSearch = Utils.castView(view, R.id.bt_del_search, "field 'btDelSearch'", ImageView.class);
    btDelSearchClickView = view;
    // Debounced: after one handled click, further clicks are ignored until the main thread runs
    // the re-enable the listener posts. Two quick taps on bt_search therefore reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes to this single method with v, so onClick has to branch on
        // the view's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onClick'");
    target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", TextView.class);
    btSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A lookup-only field. Nothing here attaches an adapter or layout manager to the RecyclerView.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_chose_hp, "field 'btChoseHp' and method 'onClick'");
    target.btChoseHp = Utils.castView(view, R.id.bt_chose_hp, "field 'btChoseHp'", Button.class);
    btChoseHpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTipsUnderStock = Utils.findRequiredViewAsType(source, R.id.tv_tips_under_stock, "field 'tvTipsUnderStock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_refresh, "field 'btRefresh' and method 'onClick'");
    target.btRefresh = Utils.castView(view, R.id.bt_refresh, "field 'btRefresh'", TextView.class);
    btRefreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgChosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'imgChosed'", ImageView.class);
    // Both the layout and the text inside it are bound: tv_tips_under_stock is a plain field, and
    // clicks are taken by this LinearLayout around it.
    view = Utils.findRequiredView(source, R.id.layout_tips_under_stock, "field 'layoutTipsUnderStock' and method 'onClick'");
    target.layoutTipsUnderStock = Utils.castView(view, R.id.layout_tips_under_stock, "field 'layoutTipsUnderStock'", LinearLayout.class);
    layoutTipsUnderStockClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.tvTotalZj = Utils.findRequiredViewAsType(source, R.id.tv_total_zj, "field 'tvTotalZj'", TextView.class);
    target.tvTotalZjTax = Utils.findRequiredViewAsType(source, R.id.tv_total_zj_tax, "field 'tvTotalZjTax'", TextView.class);
    target.layoutTax = Utils.findRequiredViewAsType(source, R.id.layout_tax, "field 'layoutTax'", LinearLayout.class);
    target.layoutCw = Utils.findRequiredViewAsType(source, R.id.layout_cw, "field 'layoutCw'", LinearLayout.class);
    target.hpTotal = Utils.findRequiredViewAsType(source, R.id.hp_total, "field 'hpTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_total_box, "field 'layoutTotalBox' and method 'onClick'");
    // castView requires layout_total_box to be a RelativeLayout. The click target here is the
    // container, and tv_total_box below is bound separately with no listener.
    target.layoutTotalBox = Utils.castView(view, R.id.layout_total_box, "field 'layoutTotalBox'", RelativeLayout.class);
    layoutTotalBoxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTotalBox = Utils.findRequiredViewAsType(source, R.id.tv_total_box, "field 'tvTotalBox'", TextView.class);
  }

  @Override
  public void unbind() {
    ModChuruMovedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second call hits the null check and throws, instead of
    // reaching the views again.
    this.target = null;

    // Dropping these references keeps the fragment from holding its old view tree once that tree
    // is gone.
    target.edSearch = null;
    target.btDelSearch = null;
    target.btSearch = null;
    target.list = null;
    target.refreshLayout = null;
    target.btChoseHp = null;
    target.btSave = null;
    target.tvTipsUnderStock = null;
    target.btRefresh = null;
    target.imgChosed = null;
    target.layoutTipsUnderStock = null;
    target.layoutMain = null;
    target.total = null;
    target.tvTotalZj = null;
    target.tvTotalZjTax = null;
    target.layoutTax = null;
    target.layoutCw = null;
    target.hpTotal = null;
    target.layoutTotalBox = null;
    target.tvTotalBox = null;

    // Each listener holds the constructor's target, so it is removed explicitly, and only then is
    // the stored view reference dropped.
    btDelSearchClickView.setOnClickListener(null);
    btDelSearchClickView = null;
    btSearchClickView.setOnClickListener(null);
    btSearchClickView = null;
    btChoseHpClickView.setOnClickListener(null);
    btChoseHpClickView = null;
    btSaveClickView.setOnClickListener(null);
    btSaveClickView = null;
    btRefreshClickView.setOnClickListener(null);
    btRefreshClickView = null;
    layoutTipsUnderStockClickView.setOnClickListener(null);
    layoutTipsUnderStockClickView = null;
    layoutTotalBoxClickView.setOnClickListener(null);
    layoutTotalBoxClickView = null;
  }
}
