/*
 * Wires RequirementDetailsDialog's @BindView fields and its @OnClick handler. Each required view
 * is looked up by id in a source view and cast to the field's type. The four clickable views get a
 * DebouncingOnClickListener that forwards to target.onClick, and they are also kept in fields so
 * that unbind can detach those listeners. The one-argument constructor uses the dialog window's
 * decor view as the source. unbind nulls the target before clearing the views, so a second call
 * throws IllegalStateException.
 */
package com.drareno.cangkuonline.dialog;

import android.view.View;
import android.widget.Button;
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

public class RequirementDetailsDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is the marker that the bindings have been cleared.
   */
  private RequirementDetailsDialog target;

  /**
   * Each of these four fields keeps one clickable view (bt_ok, img_advance, bt_print, hpName, as
   * assigned below) so that unbind can remove its listener.
   */
  private View view7f080118;

  private View view7f080129;

  private View view7f080128;

  private View view7f080267;

  @UiThread
  public RequirementDetailsDialog_ViewBinding(RequirementDetailsDialog target) {
    // The decor view holds the layout only after setContentView, which is why
    // RequirementDetailsDialog binds right after setting its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequirementDetailsDialog_ViewBinding(final RequirementDetailsDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout has no such id. The description
    // names both the field and the onClick method that depend on the view.
    view = Utils.findRequiredView(source, R.id.hpName, "field 'hpName' and method 'onClick'");
    target.hpName = Utils.castView(view, R.id.hpName, "field 'hpName'", TextView.class);
    view7f080267 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not start
    // the same activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Non-clickable views are found and cast in one step, because no listener has to be attached
    // to them.
    target.tvResName1 = Utils.findRequiredViewAsType(source, R.id.tv_resName1, "field 'tvResName1'", TextView.class);
    target.tvRes1 = Utils.findRequiredViewAsType(source, R.id.tv_res1, "field 'tvRes1'", TextView.class);
    target.tvResName2 = Utils.findRequiredViewAsType(source, R.id.tv_resName2, "field 'tvResName2'", TextView.class);
    target.tvRes2 = Utils.findRequiredViewAsType(source, R.id.tv_res2, "field 'tvRes2'", TextView.class);
    target.tvResName3 = Utils.findRequiredViewAsType(source, R.id.tv_resName3, "field 'tvResName3'", TextView.class);
    target.tvRes3 = Utils.findRequiredViewAsType(source, R.id.tv_res3, "field 'tvRes3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onClick'");
    target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", TextView.class);
    view7f080128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvDj = Utils.findRequiredViewAsType(source, R.id.tv_dj, "field 'tvDj'", TextView.class);
    target.tvZj = Utils.findRequiredViewAsType(source, R.id.tv_zj, "field 'tvZj'", TextView.class);
    target.layoutCw = Utils.findRequiredViewAsType(source, R.id.layout_cw, "field 'layoutCw'", LinearLayout.class);
    target.tvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    view7f080118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layoutInfo'", LinearLayout.class);
    target.relatedList = Utils.findRequiredViewAsType(source, R.id.relatedList, "field 'relatedList'", RecyclerView.class);
    target.layoutRelated = Utils.findRequiredViewAsType(source, R.id.layout_related, "field 'layoutRelated'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_advance, "field 'imgAdvance' and method 'onClick'");
    target.imgAdvance = Utils.castView(view, R.id.img_advance, "field 'imgAdvance'", ImageView.class);
    view7f080129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutPrint = Utils.findRequiredViewAsType(source, R.id.layout_print, "field 'layoutPrint'", LinearLayout.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.layoutProject = Utils.findRequiredViewAsType(source, R.id.layout_project, "field 'layoutProject'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequirementDetailsDialog target = this.target;
    // Guards against a second unbind; after the first call, target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the dialog's references to its views after unbinding.
    target.hpName = null;
    target.tvResName1 = null;
    target.tvRes1 = null;
    target.tvResName2 = null;
    target.tvRes2 = null;
    target.tvResName3 = null;
    target.tvRes3 = null;
    target.btPrint = null;
    target.tvNum = null;
    target.tvDj = null;
    target.tvZj = null;
    target.layoutCw = null;
    target.tvBz = null;
    target.btOk = null;
    target.layoutInfo = null;
    target.relatedList = null;
    target.layoutRelated = null;
    target.imgAdvance = null;
    target.layoutPrint = null;
    target.tvProject = null;
    target.layoutProject = null;

    // Removing the listeners breaks the link from each view back to the dialog through the
    // anonymous listener.
    view7f080267.setOnClickListener(null);
    view7f080267 = null;
    view7f080128.setOnClickListener(null);
    view7f080128 = null;
    view7f080118.setOnClickListener(null);
    view7f080118 = null;
    view7f080129.setOnClickListener(null);
    view7f080129 = null;
  }
}
