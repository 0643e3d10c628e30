/*
 * Connects the views of the ChoseKwAutoActivity layout to that activity's fields and sends clicks
 * on eight of them to the activity's single onClick(View) method. The constructor looks up each
 * view by id under the source view and casts it to the field's type. For every clickable view it
 * also keeps the view in a private field of its own. unbind() clears all the activity's view
 * fields and detaches those eight listeners through the kept references. unbind() may run only
 * once per binding, because it nulls target first and a second call throws.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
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

public class ChoseKwAutoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; set in the constructor and nulled by unbind(), which treats
   * the null as its already-unbound marker.
   */
  private ChoseKwAutoActivity target;

  /**
   * Each of these click-view fields holds a view that got a listener, so unbind() can later remove
   * exactly those listeners and no others.
   */
  private View backClickView;

  private View btResetClickView;

  private View btDelClickView;

  private View btSearchClickView;

  private View btSearchScanClickView;

  private View btOkClickView;

  private View tvAutoClickView;

  private View layoutBignumClickView;

  /**
   * Binds against the activity window's decor view, so every id is searched across the whole
   * window content.
   */
  public ChoseKwAutoActivity_ViewBinding(ChoseKwAutoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoseKwAutoActivity_ViewBinding(final ChoseKwAutoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the text names both the field
    // and the method so that error says which binding failed.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView checks that the found view really is a TextView and throws with the field name if
    // it is not.
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backClickView = view;
    // Every clickable view shares one onClick, which must tell the views apart by id; the
    // debouncing listener suppresses rapid repeated clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_reset, "field 'btReset' and method 'onClick'");
    target.btReset = Utils.castView(view, R.id.bt_reset, "field 'btReset'", TextView.class);
    btResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one call;
    // no reference is kept for them because unbind() only nulls the activity field.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_del, "field 'btDel' and method 'onClick'");
    target.btDel = Utils.castView(view, R.id.bt_del, "field 'btDel'", ImageButton.class);
    btDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onClick'");
    target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", TextView.class);
    btSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSearchScan, "field 'btSearchScan' and method 'onClick'");
    target.btSearchScan = Utils.castView(view, R.id.btSearchScan, "field 'btSearchScan'", ImageButton.class);
    btSearchScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkboxes are bound for their state only; no listener is attached to them here.
    target.ckOnlystock = Utils.findRequiredViewAsType(source, R.id.ck_onlystock, "field 'ckOnlystock'", CheckBox.class);
    target.ckChosed = Utils.findRequiredViewAsType(source, R.id.ck_chosed, "field 'ckChosed'", CheckBox.class);
    target.layoutTipsNoneAmount = Utils.findRequiredViewAsType(source, R.id.layout_tips_none_amount, "field 'layoutTipsNoneAmount'", LinearLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvTotalRows = Utils.findRequiredViewAsType(source, R.id.tv_total_rows, "field 'tvTotalRows'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auto, "field 'tvAuto' and method 'onClick'");
    target.tvAuto = Utils.castView(view, R.id.tv_auto, "field 'tvAuto'", TextView.class);
    tvAutoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
    target.layoutAuto = Utils.findRequiredViewAsType(source, R.id.layout_auto, "field 'layoutAuto'", LinearLayout.class);
    target.layoutTotal = Utils.findRequiredViewAsType(source, R.id.layout_total, "field 'layoutTotal'", RelativeLayout.class);
    target.tvBignum = Utils.findRequiredViewAsType(source, R.id.tv_bignum, "field 'tvBignum'", TextView.class);
    target.imgArrowBignum = Utils.findRequiredViewAsType(source, R.id.img_arrow_bignum, "field 'imgArrowBignum'", ImageView.class);
    // A container layout rather than a button is clickable here, so a tap on it reaches onClick
    // with this LinearLayout as the view.
    view = Utils.findRequiredView(source, R.id.layout_bignum, "field 'layoutBignum' and method 'onClick'");
    target.layoutBignum = Utils.castView(view, R.id.layout_bignum, "field 'layoutBignum'", LinearLayout.class);
    layoutBignumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutAutoEdit = Utils.findRequiredViewAsType(source, R.id.layout_auto_edit, "field 'layoutAutoEdit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChoseKwAutoActivity target = this.target;
    // Copying target into a local and checking it first makes a second unbind() fail loudly
    // instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the binding is
    // released.
    target.back = null;
    target.btReset = null;
    target.searchEdit = null;
    target.btDel = null;
    target.btSearch = null;
    target.btSearchScan = null;
    target.ckOnlystock = null;
    target.ckChosed = null;
    target.layoutTipsNoneAmount = null;
    target.list = null;
    target.refreshLayout = null;
    target.tvTotalAmount = null;
    target.tvTotalRows = null;
    target.btOk = null;
    target.tvAuto = null;
    target.edNum = null;
    target.layoutAuto = null;
    target.layoutTotal = null;
    target.tvBignum = null;
    target.imgArrowBignum = null;
    target.layoutBignum = null;
    target.layoutAutoEdit = null;

    // Each anonymous listener captures the final target, so listeners are cleared before the kept
    // views are dropped; a view left with its listener would keep the activity reachable.
    backClickView.setOnClickListener(null);
    backClickView = null;
    btResetClickView.setOnClickListener(null);
    btResetClickView = null;
    btDelClickView.setOnClickListener(null);
    btDelClickView = null;
    btSearchClickView.setOnClickListener(null);
    btSearchClickView = null;
    btSearchScanClickView.setOnClickListener(null);
    btSearchScanClickView = null;
    btOkClickView.setOnClickListener(null);
    btOkClickView = null;
    tvAutoClickView.setOnClickListener(null);
    tvAutoClickView = null;
    layoutBignumClickView.setOnClickListener(null);
    layoutBignumClickView = null;
  }
}
