/*
 * Binds the views of OfflineDJDetailsActivity's layout to the activity's fields and sends clicks
 * on the back, delete and upload controls to its onViewClicked method. The one-argument
 * constructor passes the window's decor view as the root. The two-argument constructor then finds
 * each required view by id and casts it. For the three clickable views it also keeps the view in a
 * field so that unbind can detach the listener later. unbind nulls every bound field on the
 * activity and then clears those three listeners; a second call throws IllegalStateException.
 */
package com.drareno.cangkuonline.activity.offline;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.drareno.cangkuonline.R;

public class OfflineDJDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards means the bindings were already cleared.
   */
  private OfflineDJDetailsActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener; the two fields below do the same
   * for the delete and upload views.
   */
  private View view7f09006c;

  private View view7f0900a9;

  private View view7f0900fa;

  @UiThread
  public OfflineDJDetailsActivity_ViewBinding(OfflineDJDetailsActivity target) {
    // Lookups start from the decor view, so they cover the whole window content; setContentView
    // must already have run or the required views will not be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineDJDetailsActivity_ViewBinding(final OfflineDJDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing from the layout,
    // so it names both the field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    view7f09006c = view;
    // ButterKnife's DebouncingOnClickListener suppresses repeated clicks in quick succession, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three controls share one handler, so the activity must tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del, "field 'btDel' and method 'onViewClicked'");
    target.btDel = Utils.castView(view, R.id.bt_del, "field 'btDel'", TextView.class);
    view7f0900a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_upload, "field 'btUpload' and method 'onViewClicked'");
    target.btUpload = Utils.castView(view, R.id.bt_upload, "field 'btUpload'", TextView.class);
    view7f0900fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views get no listeners; findRequiredViewAsType does the lookup and the cast
    // together, and fails if the view is absent or of a different type.
    target.dh = Utils.findRequiredViewAsType(source, R.id.dh, "field 'dh'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.lrsj = Utils.findRequiredViewAsType(source, R.id.lrsj, "field 'lrsj'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.dep = Utils.findRequiredViewAsType(source, R.id.dep, "field 'dep'", TextView.class);
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", TextView.class);
    target.dw = Utils.findRequiredViewAsType(source, R.id.dw, "field 'dw'", TextView.class);
    target.nameJhr = Utils.findRequiredViewAsType(source, R.id.nameJhr, "field 'nameJhr'", TextView.class);
    target.jhr = Utils.findRequiredViewAsType(source, R.id.jhr, "field 'jhr'", TextView.class);
    target.jbr = Utils.findRequiredViewAsType(source, R.id.jbr, "field 'jbr'", TextView.class);
    target.res1Name = Utils.findRequiredViewAsType(source, R.id.res1Name, "field 'res1Name'", TextView.class);
    target.res1 = Utils.findRequiredViewAsType(source, R.id.res1, "field 'res1'", TextView.class);
    target.layoutRes1 = Utils.findRequiredViewAsType(source, R.id.layout_res1, "field 'layoutRes1'", LinearLayout.class);
    target.res2Name = Utils.findRequiredViewAsType(source, R.id.res2Name, "field 'res2Name'", TextView.class);
    target.res2 = Utils.findRequiredViewAsType(source, R.id.res2, "field 'res2'", TextView.class);
    target.layoutRes2 = Utils.findRequiredViewAsType(source, R.id.layout_res2, "field 'layoutRes2'", LinearLayout.class);
    target.res3Name = Utils.findRequiredViewAsType(source, R.id.res3Name, "field 'res3Name'", TextView.class);
    target.res3 = Utils.findRequiredViewAsType(source, R.id.res3, "field 'res3'", TextView.class);
    target.layoutRes3 = Utils.findRequiredViewAsType(source, R.id.layout_res3, "field 'layoutRes3'", LinearLayout.class);
    target.bz = Utils.findRequiredViewAsType(source, R.id.bz, "field 'bz'", TextView.class);
    target.bzlayout = Utils.findRequiredViewAsType(source, R.id.bzlayout, "field 'bzlayout'", LinearLayout.class);
    target.table = Utils.findRequiredViewAsType(source, R.id.table, "field 'table'", SmartTable.class);
    // zsLabel and zjeLabel are bound from ids text1 and text2 rather than ids matching their field
    // names, so renaming those layout ids breaks this line.
    target.zsLabel = Utils.findRequiredViewAsType(source, R.id.text1, "field 'zsLabel'", TextView.class);
    target.zs = Utils.findRequiredViewAsType(source, R.id.zs, "field 'zs'", TextView.class);
    target.zjeLabel = Utils.findRequiredViewAsType(source, R.id.text2, "field 'zjeLabel'", TextView.class);
    target.zje = Utils.findRequiredViewAsType(source, R.id.zje, "field 'zje'", TextView.class);
    target.dwlayout = Utils.findRequiredViewAsType(source, R.id.dwlayout, "field 'dwlayout'", LinearLayout.class);
    target.typelayout = Utils.findRequiredViewAsType(source, R.id.typelayout, "field 'typelayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineDJDetailsActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the listener fields after they
    // were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call fail the check above.
    this.target = null;

    target.back = null;
    target.btDel = null;
    target.btUpload = null;
    target.dh = null;
    target.date = null;
    target.lrsj = null;
    target.type = null;
    target.dep = null;
    target.ck = null;
    target.dw = null;
    target.nameJhr = null;
    target.jhr = null;
    target.jbr = null;
    target.res1Name = null;
    target.res1 = null;
    target.layoutRes1 = null;
    target.res2Name = null;
    target.res2 = null;
    target.layoutRes2 = null;
    target.res3Name = null;
    target.res3 = null;
    target.layoutRes3 = null;
    target.bz = null;
    target.bzlayout = null;
    target.table = null;
    target.zsLabel = null;
    target.zs = null;
    target.zjeLabel = null;
    target.zje = null;
    target.dwlayout = null;
    target.typelayout = null;

    // Each anonymous listener captures target, so removing them keeps the views from holding the
    // activity after unbind.
    view7f09006c.setOnClickListener(null);
    view7f09006c = null;
    view7f0900a9.setOnClickListener(null);
    view7f0900a9 = null;
    view7f0900fa.setOnClickListener(null);
    view7f0900fa = null;
  }
}
