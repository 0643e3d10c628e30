/*
 * Connects a ModLossreportMovedFragment to its inflated layout. The constructor looks up each view
 * by id under the given root and stores it in the fragment's fields. It also attaches debounced
 * click listeners to four of those views, and every listener forwards to the fragment's single
 * onClick. unbind undoes this: it nulls the fourteen fields and removes the four listeners through
 * the private view references. Construct the binding before the fragment reads these fields, and
 * call unbind at most once, because a second call throws.
 */
package com.drareno.cangkuonline.fragment;

import android.view.View;
import android.widget.Button;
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

public class ModLossreportMovedFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Setting it to null is what marks the binding as cleared and lets a repeated
   * unbind be detected.
   */
  private ModLossreportMovedFragment target;

  /**
   * These four references are kept apart from the fragment's fields so that unbind can still reach
   * the views after those fields are nulled.
   */
  private View btDelSearchViewRef;

  private View btSearchViewRef;

  private View btChoseHpViewRef;

  private View btSaveViewRef;

  public ModLossreportMovedFragment_ViewBinding(final ModLossreportMovedFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type. A layout
    // missing any of these ids fails here, not later as a null field.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    View view;
    // The view is looked up once and reused: it becomes both the fragment's field and the source
    // of clicks, with the cast checked separately.
    view = Utils.findRequiredView(source, R.id.bt_del_search, "field 'btDelSearch' and method 'onClick'");
    target.btDelSearch = Utils.castView(view, R.id.bt_del_search, "field 'btDelSearch'", ImageView.class);
    btDelSearchViewRef = view;
    // The debounced listener drops repeat clicks that arrive before it re-enables, so a quick
    // double tap gives one onClick call. The fragment tells the buttons apart by the view v it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onClick'");
    target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", TextView.class);
    btSearchViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views get no listener here, so any interaction on them, such as bt_refresh, has to be
    // wired by the fragment itself.
    target.tvTipsUnderStock = Utils.findRequiredViewAsType(source, R.id.tv_tips_under_stock, "field 'tvTipsUnderStock'", TextView.class);
    target.btRefresh = Utils.findRequiredViewAsType(source, R.id.bt_refresh, "field 'btRefresh'", TextView.class);
    target.imgChosed = Utils.findRequiredViewAsType(source, R.id.img_chosed, "field 'imgChosed'", ImageView.class);
    target.layoutTipsUnderStock = Utils.findRequiredViewAsType(source, R.id.layout_tips_under_stock, "field 'layoutTipsUnderStock'", LinearLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvTotalRows = Utils.findRequiredViewAsType(source, R.id.tv_total_rows, "field 'tvTotalRows'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_chose_hp, "field 'btChoseHp' and method 'onClick'");
    target.btChoseHp = Utils.castView(view, R.id.bt_chose_hp, "field 'btChoseHp'", Button.class);
    btChoseHpViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ModLossreportMovedFragment target = this.target;
    // The check sits before this.target is nulled, so a first call passes and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.btDelSearch = null;
    target.btSearch = null;
    target.tvTipsUnderStock = null;
    target.btRefresh = null;
    target.imgChosed = null;
    target.layoutTipsUnderStock = null;
    target.list = null;
    target.refreshLayout = null;
    target.tvTotalAmount = null;
    target.tvTotalRows = null;
    target.btChoseHp = null;
    target.btSave = null;
    target.layoutMain = null;

    // The listeners capture the fragment, so clearing them ends the views' hold on it. All four
    // references are non-null here, because the constructor either set each one or threw.
    btDelSearchViewRef.setOnClickListener(null);
    btDelSearchViewRef = null;
    btSearchViewRef.setOnClickListener(null);
    btSearchViewRef = null;
    btChoseHpViewRef.setOnClickListener(null);
    btChoseHpViewRef = null;
    btSaveViewRef.setOnClickListener(null);
    btSaveViewRef = null;
  }
}
