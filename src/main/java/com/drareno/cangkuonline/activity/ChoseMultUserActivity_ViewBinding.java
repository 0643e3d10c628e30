/*
 * Connects a ChoseMultUserActivity to its inflated layout. The constructor looks up each required
 * view by resource id and stores it in the matching activity field. It sends clicks on back,
 * delCha and btnOk to the activity's one onClick method. unbind undoes all of this and may run
 * only once per binding.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class ChoseMultUserActivity_ViewBinding implements Unbinder {
  private ChoseMultUserActivity target;

  private View view7f09009b;

  private View view7f090320;

  private View view7f0901cd;

  /**
   * With no root view given, the lookup starts from the window's decor view, so every view in the
   * activity's window can be found.
   */
  public ChoseMultUserActivity_ViewBinding(ChoseMultUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoseMultUserActivity_ViewBinding(final ChoseMultUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and uses the description string
    // in the error message, so a missing view fails at bind time rather than later as a null
    // field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    // The view is kept here as well, because unbind still needs it to remove the listener after
    // the activity field has been set to null.
    view7f09009b = view;
    // The debouncing listener drops repeated clicks that arrive before the first one is handled,
    // so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.del_cha, "field 'delCha' and method 'onClick'");
    target.delCha = Utils.castView(view, R.id.del_cha, "field 'delCha'", ImageView.class);
    view7f090320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.listChosed = Utils.findRequiredViewAsType(source, R.id.list_chosed, "field 'listChosed'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    view7f0901cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutChosed = Utils.findRequiredViewAsType(source, R.id.layout_chosed, "field 'layoutChosed'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChoseMultUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first marks the binding as cleared, so a second unbind call fails at
    // the check above instead of clearing fields twice.
    this.target = null;

    target.back = null;
    target.edSearch = null;
    target.delCha = null;
    target.list = null;
    target.listChosed = null;
    target.btnOk = null;
    target.layoutChosed = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener.
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f090320.setOnClickListener(null);
    view7f090320 = null;
    view7f0901cd.setOnClickListener(null);
    view7f0901cd = null;
  }
}
