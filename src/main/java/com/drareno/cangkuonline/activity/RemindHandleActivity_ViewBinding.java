/*
 * Binds the widgets of a RemindHandleActivity layout into twelve of the activity's fields. Five of
 * these views send clicks to the activity's one onClick method: back, tvHandleTime, tvHandleMan,
 * btHandleManReset and commitBtn. Every lookup starts from one root view and throws if a view is
 * missing or has the wrong type. unbind clears the fields first, then detaches the stored views'
 * listeners, and a second call throws.
 */
package com.drareno.cangkuonline.activity;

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

public class RemindHandleActivity_ViewBinding implements Unbinder {
  private RemindHandleActivity target;

  private View view7f09009b;

  private View view7f0909fe;

  private View view7f0909fd;

  private View view7f090139;

  private View view7f0902a4;

  public RemindHandleActivity_ViewBinding(RemindHandleActivity target) {
    // Uses the whole window's decor view as the search root, so this needs the activity's content
    // view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public RemindHandleActivity_ViewBinding(final RemindHandleActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found with findRequiredView and then cast in a separate step, because
    // the same View object is needed for the field, for the kept reference and for the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view7f09009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvHandleTime and tvHandleMan are plain TextViews, yet they take clicks; their presses reach
    // the same onClick as the buttons and are told apart there by view id.
    view = Utils.findRequiredView(source, R.id.tv_handleTime, "field 'tvHandleTime' and method 'onClick'");
    target.tvHandleTime = Utils.castView(view, R.id.tv_handleTime, "field 'tvHandleTime'", TextView.class);
    view7f0909fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_handleMan, "field 'tvHandleMan' and method 'onClick'");
    target.tvHandleMan = Utils.castView(view, R.id.tv_handleMan, "field 'tvHandleMan'", TextView.class);
    view7f0909fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_handleMan_reset, "field 'btHandleManReset' and method 'onClick'");
    // The reset control is bound as an ImageView; castView throws an IllegalStateException if the
    // layout's view is not of that type.
    target.btHandleManReset = Utils.castView(view, R.id.bt_handleMan_reset, "field 'btHandleManReset'", ImageView.class);
    view7f090139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one call and are not kept here, so unbind
    // only has to null the activity's fields for them.
    target.tagRequiredBz = Utils.findRequiredViewAsType(source, R.id.tag_required_bz, "field 'tagRequiredBz'", TextView.class);
    target.edBz = Utils.findRequiredViewAsType(source, R.id.ed_bz, "field 'edBz'", EditText.class);
    target.tagRequiredImg = Utils.findRequiredViewAsType(source, R.id.tag_required_img, "field 'tagRequiredImg'", TextView.class);
    target.tvTipsImg = Utils.findRequiredViewAsType(source, R.id.tv_tips_img, "field 'tvTipsImg'", TextView.class);
    target.imglist = Utils.findRequiredViewAsType(source, R.id.imglist, "field 'imglist'", RecyclerView.class);
    target.doclist = Utils.findRequiredViewAsType(source, R.id.doclist, "field 'doclist'", RecyclerView.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layout_img, "field 'layoutImg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", Button.class);
    view7f0902a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RemindHandleActivity target = this.target;
    // target is read into a local before the field is cleared, so the nulling below still reaches
    // the activity while this binding is already marked as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvHandleTime = null;
    target.tvHandleMan = null;
    target.btHandleManReset = null;
    target.tagRequiredBz = null;
    target.edBz = null;
    target.tagRequiredImg = null;
    target.tvTipsImg = null;
    target.imglist = null;
    target.doclist = null;
    target.layoutImg = null;
    target.commitBtn = null;

    // Each kept view loses its listener; the listeners capture the activity, so leaving them
    // attached would keep it reachable.
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f0909fe.setOnClickListener(null);
    view7f0909fe = null;
    view7f0909fd.setOnClickListener(null);
    view7f0909fd = null;
    view7f090139.setOnClickListener(null);
    view7f090139 = null;
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
  }
}
