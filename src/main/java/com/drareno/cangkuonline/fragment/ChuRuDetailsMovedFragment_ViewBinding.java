/*
 * Binds views of a fragment's layout to the fragment's fields and wires three of them to its click
 * handler, then undoes both in unbind. The constructor looks up each id in source, checks the
 * view's type and stores it in the target. The three clickable views are also kept here so unbind
 * can detach their listeners after nulling the target's fields.
 */
package com.drareno.cangkuonline.fragment;

import android.view.View;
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

public class ChuRuDetailsMovedFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the cleared flag: it is null after unbind, so a second call throws.
   */
  private ChuRuDetailsMovedFragment target;

  /**
   * These keep the clickable views only so unbind can remove their listeners.
   */
  private View btDelSearchView;
  private View btSearchView;
  private View layoutTotalBoxView;

  public ChuRuDetailsMovedFragment_ViewBinding(final ChuRuDetailsMovedFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is absent from source or the view is not an EditText,
    // so a mismatched layout fails at bind time.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    // Lookup and cast are split so this one View becomes the field, gets the listener and is saved
    // for unbind.
    view = Utils.findRequiredView(source, R.id.bt_del_search, "field 'btDelSearch' and method 'onClick'");
    target.btDelSearch = Utils.castView(view, R.id.bt_del_search, "field 'btDelSearch'", ImageView.class);
    btDelSearchView = view;
    // All three listeners forward to the same target.onClick, which gets the pressed view as p0.
    // The debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onClick'");
    target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", TextView.class);
    btSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.tvTotalZj = Utils.findRequiredViewAsType(source, R.id.tv_total_zj, "field 'tvTotalZj'", TextView.class);
    target.tvTotalZjTax = Utils.findRequiredViewAsType(source, R.id.tv_total_zj_tax, "field 'tvTotalZjTax'", TextView.class);
    target.layoutTax = Utils.findRequiredViewAsType(source, R.id.layout_tax, "field 'layoutTax'", LinearLayout.class);
    target.layoutCw = Utils.findRequiredViewAsType(source, R.id.layout_cw, "field 'layoutCw'", LinearLayout.class);
    target.hpTotal = Utils.findRequiredViewAsType(source, R.id.hp_total, "field 'hpTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_total_box, "field 'layoutTotalBox' and method 'onClick'");
    target.layoutTotalBox = Utils.castView(view, R.id.layout_total_box, "field 'layoutTotalBox'", RelativeLayout.class);
    layoutTotalBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalBox = Utils.findRequiredViewAsType(source, R.id.tv_total_box, "field 'tvTotalBox'", TextView.class);
  }

  @Override
  public void unbind() {
    ChuRuDetailsMovedFragment target = this.target;
    // Without this check a second call would hit a NullPointerException on target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is nulled, so the fragment holds no views after this.
    target.edSearch = null;
    target.btDelSearch = null;
    target.btSearch = null;
    target.list = null;
    target.refreshLayout = null;
    target.total = null;
    target.tvTotalZj = null;
    target.tvTotalZjTax = null;
    target.layoutTax = null;
    target.layoutCw = null;
    target.hpTotal = null;
    target.layoutTotalBox = null;
    target.tvTotalBox = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // fragment reachable.
    btDelSearchView.setOnClickListener(null);
    btDelSearchView = null;
    btSearchView.setOnClickListener(null);
    btSearchView = null;
    layoutTotalBoxView.setOnClickListener(null);
    layoutTotalBoxView = null;
  }
}
