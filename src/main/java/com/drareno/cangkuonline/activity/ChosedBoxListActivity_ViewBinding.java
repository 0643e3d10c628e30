/*
 * Connects ChosedBoxListActivity's view fields to the views in its layout and routes clicks on
 * back, bt_clear, iv_clear_search and tv_search to target.onClick. The constructor looks up each
 * id under a root view, casts it to the field's type and stores it in the activity. The four
 * clickable views are also kept in this class so that unbind can detach their listeners. unbind
 * reverses all of this once, and a second call throws.
 */
package com.drareno.cangkuonline.activity;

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

public class ChosedBoxListActivity_ViewBinding implements Unbinder {
  private ChosedBoxListActivity target;

  private View backClickView;

  private View btClearClickView;

  private View ivClearSearchClickView;

  private View tvSearchClickView;

  /**
   * Uses the window's decor view as the root, so it finds the views only after the activity has
   * set its content view.
   */
  public ChosedBoxListActivity_ViewBinding(ChosedBoxListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChosedBoxListActivity_ViewBinding(final ChosedBoxListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method when the id is absent,
    // rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backClickView = view;
    // The debouncing listener ignores clicks that come too quickly after one already handled, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without a click binding are looked up and cast in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_clear, "field 'btClear' and method 'onClick'");
    target.btClear = Utils.castView(view, R.id.bt_clear, "field 'btClear'", TextView.class);
    btClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'ivClearSearch' and method 'onClick'");
    target.ivClearSearch = Utils.castView(view, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
    ivClearSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // refreshLayout and the three total text views get no listener here and are only stored in the
    // activity.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvGoodsBoxList = Utils.findRequiredViewAsType(source, R.id.rv_goods_box_list, "field 'rvGoodsBoxList'", RecyclerView.class);
    target.tvTotalBoxCount = Utils.findRequiredViewAsType(source, R.id.tv_total_box_count, "field 'tvTotalBoxCount'", TextView.class);
    target.tvTotalGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_total_goods_count, "field 'tvTotalGoodsCount'", TextView.class);
    target.tvTotalItemCount = Utils.findRequiredViewAsType(source, R.id.tv_total_item_count, "field 'tvTotalItemCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ChosedBoxListActivity target = this.target;
    // target serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.btClear = null;
    target.etSearch = null;
    target.ivClearSearch = null;
    target.tvSearch = null;
    target.refreshLayout = null;
    target.rvGoodsBoxList = null;
    target.tvTotalBoxCount = null;
    target.tvTotalGoodsCount = null;
    target.tvTotalItemCount = null;

    // The anonymous listeners capture target, so they are removed from the views as well as the
    // references dropped.
    backClickView.setOnClickListener(null);
    backClickView = null;
    btClearClickView.setOnClickListener(null);
    btClearClickView = null;
    ivClearSearchClickView.setOnClickListener(null);
    ivClearSearchClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
  }
}
