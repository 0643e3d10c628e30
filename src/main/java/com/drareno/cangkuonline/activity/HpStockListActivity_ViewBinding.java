/*
 * Connects HpStockListActivity to its layout. It looks up each bound id under a root view, casts
 * the view to the field's type and stores it in the activity's field. Three clickable views also
 * get a listener that forwards clicks to the activity's onClick; the binding keeps references to
 * those three so it can detach their listeners later. unbind reverses all of this, clearing every
 * field and listener, and may be called only once.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.drareno.cangkuonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HpStockListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private HpStockListActivity target;

  /**
   * Keeps the bt_back view so unbind can remove its click listener.
   */
  private View view7f0900cd;

  private View view7f090199;

  private View view7f0900d9;

  public HpStockListActivity_ViewBinding(HpStockListActivity target) {
    // Uses the window's decor view as the root to search, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public HpStockListActivity_ViewBinding(final HpStockListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, and castView fails if
    // the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onClick'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", ImageButton.class);
    view7f0900cd = view;
    // The debouncing listener drops rapid repeat clicks and forwards the rest to the activity's
    // shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGzTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_gz_total_num, "field 'tvGzTotalNum'", TextView.class);
    target.tvGzKc = Utils.findRequiredViewAsType(source, R.id.tv_gz_kc, "field 'tvGzKc'", TextView.class);
    target.tvGzKcje = Utils.findRequiredViewAsType(source, R.id.tv_gz_kcje, "field 'tvGzKcje'", TextView.class);
    target.gzLabels = Utils.findRequiredViewAsType(source, R.id.gz_labels, "field 'gzLabels'", LabelsView.class);
    target.tvGzUsingNum = Utils.findRequiredViewAsType(source, R.id.tv_gz_usingNum, "field 'tvGzUsingNum'", TextView.class);
    target.layoutGz = Utils.findRequiredViewAsType(source, R.id.layout_gz, "field 'layoutGz'", LinearLayout.class);
    target.tvKc = Utils.findRequiredViewAsType(source, R.id.tv_kc, "field 'tvKc'", TextView.class);
    target.tvZje = Utils.findRequiredViewAsType(source, R.id.tv_zje, "field 'tvZje'", TextView.class);
    target.layoutZje = Utils.findRequiredViewAsType(source, R.id.layout_zje, "field 'layoutZje'", LinearLayout.class);
    target.tvCanusekc = Utils.findRequiredViewAsType(source, R.id.tv_canusekc, "field 'tvCanusekc'", TextView.class);
    target.layoutCanusekc = Utils.findRequiredViewAsType(source, R.id.layout_canusekc, "field 'layoutCanusekc'", LinearLayout.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.layoutNormal = Utils.findRequiredViewAsType(source, R.id.layout_normal, "field 'layoutNormal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_setting_kc_limit, "field 'btSettingKcLimit' and method 'onClick'");
    target.btSettingKcLimit = Utils.castView(view, R.id.bt_setting_kc_limit, "field 'btSettingKcLimit'", TextView.class);
    view7f090199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvKcTableKcje = Utils.findRequiredViewAsType(source, R.id.tv_kc_table_kcje, "field 'tvKcTableKcje'", TextView.class);
    target.listKc = Utils.findRequiredViewAsType(source, R.id.list_kc, "field 'listKc'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_choseCk, "field 'btChoseCk' and method 'onClick'");
    target.btChoseCk = Utils.castView(view, R.id.bt_choseCk, "field 'btChoseCk'", TextView.class);
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ckOnlystock = Utils.findRequiredViewAsType(source, R.id.ck_onlystock, "field 'ckOnlystock'", CheckBox.class);
  }

  @Override
  public void unbind() {
    HpStockListActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so any later unbind call hits the check
    // above.
    this.target = null;

    target.btBack = null;
    target.tvGzTotalNum = null;
    target.tvGzKc = null;
    target.tvGzKcje = null;
    target.gzLabels = null;
    target.tvGzUsingNum = null;
    target.layoutGz = null;
    target.tvKc = null;
    target.tvZje = null;
    target.layoutZje = null;
    target.tvCanusekc = null;
    target.layoutCanusekc = null;
    target.labels = null;
    target.layoutNormal = null;
    target.btSettingKcLimit = null;
    target.tvKcTableKcje = null;
    target.listKc = null;
    target.refreshLayout = null;
    target.btChoseCk = null;
    target.ckOnlystock = null;

    // Detaching the listeners stops the three views from holding anonymous listeners that point
    // back at the activity.
    view7f0900cd.setOnClickListener(null);
    view7f0900cd = null;
    view7f090199.setOnClickListener(null);
    view7f090199 = null;
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
  }
}
