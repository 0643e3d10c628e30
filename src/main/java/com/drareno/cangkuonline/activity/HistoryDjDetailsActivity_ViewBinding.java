/*
 * Wires the views of HistoryDjDetailsActivity from a root view: 35 fields are looked up by id and
 * cast to their declared widget types. Four views (back, print, shareTxtView, layout_img) also get
 * a debounced click listener that forwards the clicked view to target.onViewClicked, so the
 * activity tells them apart by view id. The rest are display views and layouts the activity fills
 * in. unbind reverses all of this: it nulls every field on the activity and detaches the four
 * listeners.
 */
package com.drareno.cangkuonline.activity;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HistoryDjDetailsActivity_ViewBinding implements Unbinder {
  private HistoryDjDetailsActivity target;

  /**
   * The four clickable views are held here only so unbind can remove their listeners.
   * Non-clickable views are not stored.
   */
  private View backView;
  private View printView;
  private View shareView;
  private View layoutImgView;

  @UiThread
  public HistoryDjDetailsActivity_ViewBinding(HistoryDjDetailsActivity target) {
    // With only the activity given, lookups start at its window decor view, so the layout must
    // already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryDjDetailsActivity_ViewBinding(final HistoryDjDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method when the id is
    // not in the layout. castView throws when the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // print is a TextView here, unlike back, which is an ImageButton. A layout change to either
    // widget type would make the cast throw.
    view = Utils.findRequiredView(source, R.id.print, "field 'print' and method 'onViewClicked'");
    target.print = Utils.castView(view, R.id.print, "field 'print'", TextView.class);
    printView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The listener view for shareTxtView is stored as shareView. unbind uses that name.
    view = Utils.findRequiredView(source, R.id.shareTxtView, "field 'shareTxtView' and method 'onViewClicked'");
    target.shareTxtView = Utils.castView(view, R.id.shareTxtView, "field 'shareTxtView'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step. It is used for views that need no click
    // handler.
    target.titlelayout = Utils.findRequiredViewAsType(source, R.id.titlelayout, "field 'titlelayout'", LinearLayout.class);
    target.dh = Utils.findRequiredViewAsType(source, R.id.dh, "field 'dh'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", TextView.class);
    // layout_img is clickable, not img. The listener sits on the enclosing LinearLayout, so a tap
    // anywhere in it reaches onViewClicked with the layout's id.
    view = Utils.findRequiredView(source, R.id.layout_img, "field 'layoutImg' and method 'onViewClicked'");
    target.layoutImg = Utils.castView(view, R.id.layout_img, "field 'layoutImg'", LinearLayout.class);
    layoutImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.lrsj = Utils.findRequiredViewAsType(source, R.id.lrsj, "field 'lrsj'", TextView.class);
    target.dwlayout = Utils.findRequiredViewAsType(source, R.id.dwlayout, "field 'dwlayout'", LinearLayout.class);
    // The field named type holds a TextView.
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.dep = Utils.findRequiredViewAsType(source, R.id.dep, "field 'dep'", TextView.class);
    target.typelayout = Utils.findRequiredViewAsType(source, R.id.typelayout, "field 'typelayout'", LinearLayout.class);
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", TextView.class);
    target.dw = Utils.findRequiredViewAsType(source, R.id.dw, "field 'dw'", TextView.class);
    target.nameJhr = Utils.findRequiredViewAsType(source, R.id.nameJhr, "field 'nameJhr'", TextView.class);
    target.jhr = Utils.findRequiredViewAsType(source, R.id.jhr, "field 'jhr'", TextView.class);
    target.jbr = Utils.findRequiredViewAsType(source, R.id.jbr, "field 'jbr'", TextView.class);
    // Each resN field comes as a trio (name label, value, enclosing layout), so the activity can
    // hide a whole row through its layout.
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
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.zs = Utils.findRequiredViewAsType(source, R.id.zs, "field 'zs'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.zje = Utils.findRequiredViewAsType(source, R.id.zje, "field 'zje'", TextView.class);
    // SmartTable holds the line-item table. refreshLayout wraps the content for pull-to-refresh.
    target.table = Utils.findRequiredViewAsType(source, R.id.table, "field 'table'", SmartTable.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryDjDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail fast at the null check above.
    this.target = null;

    // Every field set in the constructor is nulled here. A field added there must also be cleared
    // here, or the activity keeps a reference to the view.
    target.back = null;
    target.print = null;
    target.shareTxtView = null;
    target.titlelayout = null;
    target.dh = null;
    target.img = null;
    target.layoutImg = null;
    target.date = null;
    target.lrsj = null;
    target.dwlayout = null;
    target.type = null;
    target.dep = null;
    target.typelayout = null;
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
    target.text1 = null;
    target.zs = null;
    target.text2 = null;
    target.zje = null;
    target.table = null;
    target.refreshLayout = null;

    // Only the four views that got click listeners need detaching. The rest hold no callback into
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    printView.setOnClickListener(null);
    printView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    layoutImgView.setOnClickListener(null);
    layoutImgView = null;
  }
}
