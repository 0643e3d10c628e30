/*
 * Binds the widgets of a RemindHandleDetailsActivity layout to the activity's fields: eight views
 * in all. Two of them, back and btMod, also send clicks to the activity's onClick. unbind nulls
 * the fields and detaches both listeners, and it may be called only once.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class RemindHandleDetailsActivity_ViewBinding implements Unbinder {
  private RemindHandleDetailsActivity target;

  private View view7f09009b;

  private View view7f09014c;

  public RemindHandleDetailsActivity_ViewBinding(RemindHandleDetailsActivity target) {
    // Searches the window's decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public RemindHandleDetailsActivity_ViewBinding(final RemindHandleDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view7f09009b = view;
    // The debouncing listener lets a fast double tap on back or btMod reach onClick only once, so
    // the edit screen is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", TextView.class);
    target.imglist = Utils.findRequiredViewAsType(source, R.id.imglist, "field 'imglist'", RecyclerView.class);
    target.doclist = Utils.findRequiredViewAsType(source, R.id.doclist, "field 'doclist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_mod, "field 'btMod' and method 'onClick'");
    // btMod is a LinearLayout, so a whole row takes the tap; castView throws if the layout has a
    // different view type there.
    target.btMod = Utils.castView(view, R.id.bt_mod, "field 'btMod'", LinearLayout.class);
    view7f09014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layout_img, "field 'layoutImg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RemindHandleDetailsActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvBz = null;
    target.imglist = null;
    target.doclist = null;
    target.btMod = null;
    target.layoutImg = null;

    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f09014c.setOnClickListener(null);
    view7f09014c = null;
  }
}
