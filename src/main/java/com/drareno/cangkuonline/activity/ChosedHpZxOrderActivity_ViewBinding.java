/*
 * Binds the order screen's views by id into ChosedHpZxOrderActivity's fields, checking each one's
 * type. Clicks on back, bt_clear, del_cha and layout_total_box are sent to onViewClicked. The
 * other widgets, among them several check boxes and an edit text, are only stored for the activity
 * to read and fill; no listeners are attached to them here. Construction must follow the layout
 * being set, and unbind may run at most once.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChosedHpZxOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where it also guards against a repeated unbind.
   */
  private ChosedHpZxOrderActivity target;

  /**
   * Holds the clickable views so their listeners can be removed in unbind after the activity's
   * fields are cleared.
   */
  private View view7f09009b;

  private View view7f0900f9;

  private View view7f090320;

  private View view7f0905e9;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run or
   * the required lookups throw.
   */
  public ChosedHpZxOrderActivity_ViewBinding(ChosedHpZxOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or wrong view type throws IllegalStateException naming the field, which makes
   * layout mismatches fail at bind time.
   */
  public ChosedHpZxOrderActivity_ViewBinding(final ChosedHpZxOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view7f09009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the four listeners passes the clicked view, so onViewClicked must branch on its
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_clear, "field 'btClear' and method 'onViewClicked'");
    target.btClear = Utils.castView(view, R.id.bt_clear, "field 'btClear'", TextView.class);
    view7f0900f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, so reacting to its text is left to the activity.
    target.listtext = Utils.findRequiredViewAsType(source, R.id.listtext, "field 'listtext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.del_cha, "field 'delCha' and method 'onViewClicked'");
    target.delCha = Utils.castView(view, R.id.del_cha, "field 'delCha'", ImageView.class);
    view7f090320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // These six check boxes, like ckPk, ckPy and ckChange further down, get no listener here;
    // their state is read or watched by the activity itself.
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
    // The container is clickable as a whole and must be a RelativeLayout, otherwise the cast check
    // fails.
    view = Utils.findRequiredView(source, R.id.layout_total_box, "field 'layoutTotalBox' and method 'onViewClicked'");
    target.layoutTotalBox = Utils.castView(view, R.id.layout_total_box, "field 'layoutTotalBox'", RelativeLayout.class);
    view7f0905e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalBox = Utils.findRequiredViewAsType(source, R.id.tv_total_box, "field 'tvTotalBox'", TextView.class);
    target.ckPk = Utils.findRequiredViewAsType(source, R.id.ck_pk, "field 'ckPk'", CheckBox.class);
    target.ckPy = Utils.findRequiredViewAsType(source, R.id.ck_py, "field 'ckPy'", CheckBox.class);
    target.ckChange = Utils.findRequiredViewAsType(source, R.id.ck_change, "field 'ckChange'", CheckBox.class);
    target.layoutPd = Utils.findRequiredViewAsType(source, R.id.layout_pd, "field 'layoutPd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is taken and nulled first, so a second call reaches the check and throws
    // IllegalStateException.
    ChosedHpZxOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping references to the detached views.
    target.back = null;
    target.btClear = null;
    target.listtext = null;
    target.delCha = null;
    target.list = null;
    target.title = null;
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
    target.layoutTotalBox = null;
    target.tvTotalBox = null;
    target.ckPk = null;
    target.ckPy = null;
    target.ckChange = null;
    target.layoutPd = null;

    // Detaching the listeners drops the captured activity from the views; the kept fields are used
    // here because the activity's fields were nulled above.
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
    view7f090320.setOnClickListener(null);
    view7f090320 = null;
    view7f0905e9.setOnClickListener(null);
    view7f0905e9 = null;
  }
}
