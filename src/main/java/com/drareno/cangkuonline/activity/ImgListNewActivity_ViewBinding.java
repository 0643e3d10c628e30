/*
 * Binds the activity's recyclerView, back and title fields from a view tree, routes clicks on back
 * to onViewClicked, and undoes all of this in unbind. The one-argument constructor uses the
 * window's decor view as the tree, and a required lookup fails if its id is missing from the
 * layout.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class ImgListNewActivity_ViewBinding implements Unbinder {
  private ImgListNewActivity target;

  private View view2131296364;

  @UiThread
  public ImgListNewActivity_ViewBinding(ImgListNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImgListNewActivity_ViewBinding(final ImgListNewActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The back view is kept in view2131296364 so that unbind can remove its click listener;
    // DebouncingOnClickListener drops clicks that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgListNewActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.back = null;
    target.title = null;

    view2131296364.setOnClickListener(null);
    view2131296364 = null;
  }
}
