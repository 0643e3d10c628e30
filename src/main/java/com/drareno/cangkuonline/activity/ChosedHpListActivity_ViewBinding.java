/*
 * Connects ChosedHpListActivity's view fields to the views in its layout: a search text box, a
 * list with a refresh layout, many check boxes, total text views, several LinearLayouts and a
 * FlowLayout. Clicks on back, bt_clear, del_cha and layout_total_box all go to
 * target.onViewClicked, which has to tell them apart by view id. The constructor also stores each
 * clickable view in this class, so unbind can clear both the activity's fields and those
 * listeners. unbind works once and throws on a second call.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.CheckBox;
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
import com.drareno.cangkuonline.TagFlowLayout.FlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChosedHpListActivity_ViewBinding implements Unbinder {
  private ChosedHpListActivity target;

  private View backClickView;

  private View btClearClickView;

  private View delChaClickView;

  private View layoutTotalBoxClickView;

  /**
   * Uses the window's decor view as the root, so it can only run after the activity's content view
   * is set.
   */
  public ChosedHpListActivity_ViewBinding(ChosedHpListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view has another type, with the quoted
   * description in the message, so a layout change fails at binding time rather than as a later
   * null.
   */
  public ChosedHpListActivity_ViewBinding(final ChosedHpListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backClickView = view;
    // The debouncing listener ignores a click that follows too soon after one already handled, so
    // a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_clear, "field 'btClear' and method 'onViewClicked'");
    target.btClear = Utils.castView(view, R.id.bt_clear, "field 'btClear'", TextView.class);
    btClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // listtext is only stored as a field; no text or click listener is attached to it here.
    target.listtext = Utils.findRequiredViewAsType(source, R.id.listtext, "field 'listtext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.del_cha, "field 'delCha' and method 'onViewClicked'");
    target.delCha = Utils.castView(view, R.id.del_cha, "field 'delCha'", ImageView.class);
    delChaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // The check boxes from ckPk through ckCanUseKcslBelowXx, and later ckLimitAboveSl and
    // ckLimitAboveDj, are bound without listeners, so any reaction to them has to be set up
    // through these fields.
    target.ckPk = Utils.findRequiredViewAsType(source, R.id.ck_pk, "field 'ckPk'", CheckBox.class);
    target.ckPy = Utils.findRequiredViewAsType(source, R.id.ck_py, "field 'ckPy'", CheckBox.class);
    target.layoutPd = Utils.findRequiredViewAsType(source, R.id.layout_pd, "field 'layoutPd'", LinearLayout.class);
    target.ckChange = Utils.findRequiredViewAsType(source, R.id.ck_change, "field 'ckChange'", CheckBox.class);
    target.ckKcslAboveSx = Utils.findRequiredViewAsType(source, R.id.ck_kcslAboveSx, "field 'ckKcslAboveSx'", CheckBox.class);
    target.ckCanUseKcslAboveSx = Utils.findRequiredViewAsType(source, R.id.ck_canUseKcslAboveSx, "field 'ckCanUseKcslAboveSx'", CheckBox.class);
    target.ckKcslUnderStock = Utils.findRequiredViewAsType(source, R.id.ck_kcslUnderStock, "field 'ckKcslUnderStock'", CheckBox.class);
    target.ckCanUseKcslUnderStock = Utils.findRequiredViewAsType(source, R.id.ck_canUseKcslUnderStock, "field 'ckCanUseKcslUnderStock'", CheckBox.class);
    target.ckKcslBelowXx = Utils.findRequiredViewAsType(source, R.id.ck_kcslBelowXx, "field 'ckKcslBelowXx'", CheckBox.class);
    target.ckCanUseKcslBelowXx = Utils.findRequiredViewAsType(source, R.id.ck_canUseKcslBelowXx, "field 'ckCanUseKcslBelowXx'", CheckBox.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.tvTotalZj = Utils.findRequiredViewAsType(source, R.id.tv_total_zj, "field 'tvTotalZj'", TextView.class);
    target.tvTotalZjTax = Utils.findRequiredViewAsType(source, R.id.tv_total_zj_tax, "field 'tvTotalZjTax'", TextView.class);
    target.layoutTax = Utils.findRequiredViewAsType(source, R.id.layout_tax, "field 'layoutTax'", LinearLayout.class);
    target.layoutCw = Utils.findRequiredViewAsType(source, R.id.layout_cw, "field 'layoutCw'", LinearLayout.class);
    target.hpTotal = Utils.findRequiredViewAsType(source, R.id.hp_total, "field 'hpTotal'", TextView.class);
    target.ckLimitAboveSl = Utils.findRequiredViewAsType(source, R.id.ck_limitAboveSl, "field 'ckLimitAboveSl'", CheckBox.class);
    target.ckLimitAboveDj = Utils.findRequiredViewAsType(source, R.id.ck_limitAboveDj, "field 'ckLimitAboveDj'", CheckBox.class);
    // layoutSift is cast to the project's FlowLayout, so the view with this id in the layout must
    // be of that class.
    target.layoutSift = Utils.findRequiredViewAsType(source, R.id.layout_sift, "field 'layoutSift'", FlowLayout.class);
    target.tvTotalBox = Utils.findRequiredViewAsType(source, R.id.tv_total_box, "field 'tvTotalBox'", TextView.class);
    // layoutTotalBox is the fourth and last click target and is cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.layout_total_box, "field 'layoutTotalBox' and method 'onViewClicked'");
    target.layoutTotalBox = Utils.castView(view, R.id.layout_total_box, "field 'layoutTotalBox'", RelativeLayout.class);
    layoutTotalBoxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ChosedHpListActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails here before anything is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, in the same order it was bound.
    target.back = null;
    target.title = null;
    target.btClear = null;
    target.listtext = null;
    target.delCha = null;
    target.list = null;
    target.ckPk = null;
    target.ckPy = null;
    target.layoutPd = null;
    target.ckChange = null;
    target.ckKcslAboveSx = null;
    target.ckCanUseKcslAboveSx = null;
    target.ckKcslUnderStock = null;
    target.ckCanUseKcslUnderStock = null;
    target.ckKcslBelowXx = null;
    target.ckCanUseKcslBelowXx = null;
    target.refreshLayout = null;
    target.total = null;
    target.tvTotalZj = null;
    target.tvTotalZjTax = null;
    target.layoutTax = null;
    target.layoutCw = null;
    target.hpTotal = null;
    target.ckLimitAboveSl = null;
    target.ckLimitAboveDj = null;
    target.layoutSift = null;
    target.tvTotalBox = null;
    target.layoutTotalBox = null;

    // Only the four click views carry listeners, so only they are detached. Those listeners
    // capture target, and the references are dropped afterwards.
    backClickView.setOnClickListener(null);
    backClickView = null;
    btClearClickView.setOnClickListener(null);
    btClearClickView = null;
    delChaClickView.setOnClickListener(null);
    delChaClickView = null;
    layoutTotalBoxClickView.setOnClickListener(null);
    layoutTotalBoxClickView = null;
  }
}
