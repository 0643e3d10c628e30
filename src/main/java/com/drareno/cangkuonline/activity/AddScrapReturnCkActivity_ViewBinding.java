/*
 * Connects an activity's layout to its fields and click handling: a constructor looks up each view
 * by resource id, casts it to the declared widget type and stores it on the activity, then wires
 * twelve views to the activity's single onClick method through debouncing listeners. The binding
 * keeps the activity and those twelve clickable views so that unbind can later null every field on
 * the activity and detach every listener. The constructor must run after the layout is in place,
 * and unbind may run once per binding.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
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

/**
 * Implements Unbinder, so the owner can keep the returned object and call unbind when its views
 * are torn down.
 */
public class AddScrapReturnCkActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound views; set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private AddScrapReturnCkActivity target;

  /**
   * Each of the twelve View fields below keeps a clickable view only so unbind can remove its
   * listener; non-clickable views need no such field.
   */
  private View backView;

  private View tvDateView;

  private View tvCkScrapView;

  private View btCkScrapResetView;

  private View tvCkReturnView;

  private View btCkReturnResetView;

  private View tvReasonView;

  private View btReasonResetView;

  private View btChosehpView;

  private View tongjilayoutView;

  private View btAddhpView;

  private View commitBtnView;

  /**
   * Binds against the window's decor view, so the content view must already be set, or the
   * required lookups will find nothing and fail.
   */
  public AddScrapReturnCkActivity_ViewBinding(AddScrapReturnCkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Writes directly into the activity's fields, so those fields must be accessible from this
   * package; any layout lacking one of these ids stops binding with an exception rather than
   * leaving a field null.
   */
  public AddScrapReturnCkActivity_ViewBinding(final AddScrapReturnCkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and castView fails when the view is not the
    // declared type, so a layout change that renames or retypes a widget surfaces here at bind
    // time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // Every click handler forwards to the same target.onClick, so the activity must tell the
    // sources apart by the view it receives; the debouncing base class drops a second click that
    // arrives before the first one's handling has finished its frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which combines the lookup and the
    // cast and needs no stored View field.
    target.edDh = Utils.findRequiredViewAsType(source, R.id.ed_dh, "field 'edDh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ck_scrap, "field 'tvCkScrap' and method 'onClick'");
    target.tvCkScrap = Utils.castView(view, R.id.tv_ck_scrap, "field 'tvCkScrap'", TextView.class);
    tvCkScrapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ck_scrap_reset, "field 'btCkScrapReset' and method 'onClick'");
    target.btCkScrapReset = Utils.castView(view, R.id.bt_ck_scrap_reset, "field 'btCkScrapReset'", ImageView.class);
    btCkScrapResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck_return, "field 'tvCkReturn' and method 'onClick'");
    target.tvCkReturn = Utils.castView(view, R.id.tv_ck_return, "field 'tvCkReturn'", TextView.class);
    tvCkReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ck_return_reset, "field 'btCkReturnReset' and method 'onClick'");
    target.btCkReturnReset = Utils.castView(view, R.id.bt_ck_return_reset, "field 'btCkReturnReset'", ImageView.class);
    btCkReturnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Container and "required" tag views bound here have no listener, so the activity can only
    // change their visibility or text, not react to taps on them.
    target.layoutCk = Utils.findRequiredViewAsType(source, R.id.layout_ck, "field 'layoutCk'", LinearLayout.class);
    target.tagRequiredReason = Utils.findRequiredViewAsType(source, R.id.tag_required_reason, "field 'tagRequiredReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reason, "field 'tvReason' and method 'onClick'");
    target.tvReason = Utils.castView(view, R.id.tv_reason, "field 'tvReason'", TextView.class);
    tvReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_reason_reset, "field 'btReasonReset' and method 'onClick'");
    target.btReasonReset = Utils.castView(view, R.id.bt_reason_reset, "field 'btReasonReset'", ImageView.class);
    btReasonResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutReason = Utils.findRequiredViewAsType(source, R.id.layout_reason, "field 'layoutReason'", LinearLayout.class);
    target.tagRequiredBz = Utils.findRequiredViewAsType(source, R.id.tag_required_bz, "field 'tagRequiredBz'", TextView.class);
    target.edBz = Utils.findRequiredViewAsType(source, R.id.ed_bz, "field 'edBz'", EditText.class);
    target.layoutBz = Utils.findRequiredViewAsType(source, R.id.layout_bz, "field 'layoutBz'", LinearLayout.class);
    target.tagRequiredImg = Utils.findRequiredViewAsType(source, R.id.tag_required_img, "field 'tagRequiredImg'", TextView.class);
    target.tvTipsImg = Utils.findRequiredViewAsType(source, R.id.tv_tips_img, "field 'tvTipsImg'", TextView.class);
    // Both lists are bound as plain RecyclerView references; adapters and layout managers are left
    // for the activity to attach.
    target.imglist = Utils.findRequiredViewAsType(source, R.id.imglist, "field 'imglist'", RecyclerView.class);
    target.doclist = Utils.findRequiredViewAsType(source, R.id.doclist, "field 'doclist'", RecyclerView.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layout_img, "field 'layoutImg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_chosehp, "field 'btChosehp' and method 'onClick'");
    target.btChosehp = Utils.castView(view, R.id.bt_chosehp, "field 'btChosehp'", Button.class);
    btChosehpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutAddhp = Utils.findRequiredViewAsType(source, R.id.layout_addhp, "field 'layoutAddhp'", LinearLayout.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.hpTotal = Utils.findRequiredViewAsType(source, R.id.hp_total, "field 'hpTotal'", TextView.class);
    // A RelativeLayout is made clickable here, so taps anywhere inside it that child views do not
    // consume reach onClick.
    view = Utils.findRequiredView(source, R.id.tongjilayout, "field 'tongjilayout' and method 'onClick'");
    target.tongjilayout = Utils.castView(view, R.id.tongjilayout, "field 'tongjilayout'", RelativeLayout.class);
    tongjilayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_addhp, "field 'btAddhp' and method 'onClick'");
    target.btAddhp = Utils.castView(view, R.id.bt_addhp, "field 'btAddhp'", Button.class);
    btAddhpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last lookup; if it throws, the listeners already set above stay attached, because unbind is
    // only reachable after the constructor completes.
    target.added = Utils.findRequiredViewAsType(source, R.id.added, "field 'added'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the field can be cleared first while the fields on the
    // activity are still reached through the copy.
    AddScrapReturnCkActivity target = this.target;
    // Second unbind on the same binding fails here, before touching any view, so clearing never
    // runs twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be reclaimed while the activity lives on;
    // any later use of them in the activity will hit null.
    target.back = null;
    target.tvDate = null;
    target.edDh = null;
    target.tvCkScrap = null;
    target.btCkScrapReset = null;
    target.tvCkReturn = null;
    target.btCkReturnReset = null;
    target.layoutCk = null;
    target.tagRequiredReason = null;
    target.tvReason = null;
    target.btReasonReset = null;
    target.layoutReason = null;
    target.tagRequiredBz = null;
    target.edBz = null;
    target.layoutBz = null;
    target.tagRequiredImg = null;
    target.tvTipsImg = null;
    target.imglist = null;
    target.doclist = null;
    target.layoutImg = null;
    target.btChosehp = null;
    target.layoutAddhp = null;
    target.total = null;
    target.hpTotal = null;
    target.tongjilayout = null;
    target.btAddhp = null;
    target.commitBtn = null;
    target.added = null;

    // Listeners capture the activity, so each must be removed from its view; otherwise a view that
    // outlives this binding would keep the activity reachable and could still call onClick.
    backView.setOnClickListener(null);
    backView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvCkScrapView.setOnClickListener(null);
    tvCkScrapView = null;
    btCkScrapResetView.setOnClickListener(null);
    btCkScrapResetView = null;
    tvCkReturnView.setOnClickListener(null);
    tvCkReturnView = null;
    btCkReturnResetView.setOnClickListener(null);
    btCkReturnResetView = null;
    tvReasonView.setOnClickListener(null);
    tvReasonView = null;
    btReasonResetView.setOnClickListener(null);
    btReasonResetView = null;
    btChosehpView.setOnClickListener(null);
    btChosehpView = null;
    tongjilayoutView.setOnClickListener(null);
    tongjilayoutView = null;
    btAddhpView.setOnClickListener(null);
    btAddhpView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
