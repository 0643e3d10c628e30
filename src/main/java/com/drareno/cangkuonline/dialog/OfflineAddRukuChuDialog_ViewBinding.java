/*
 * Connects an OfflineAddRukuChuDialog to its layout: the constructor finds each view by id under a
 * root view, stores it in the dialog's matching field, and routes clicks from five of those views
 * to the dialog's onViewClicked. Each lookup throws if the id is missing or the view is not the
 * expected widget type, and the message names the field. The clickable views are also kept here so
 * unbind can detach their listeners. unbind clears the dialog's fields and these listeners and can
 * run only once.
 */
package com.drareno.cangkuonline.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class OfflineAddRukuChuDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind; null afterwards is how unbind detects a second call.
   */
  private OfflineAddRukuChuDialog target;
  /**
   * Kept apart from target.layoutName because unbind nulls the dialog's fields before it removes
   * listeners, so it needs its own reference.
   */
  private View viewLayoutName;
  private View viewBtReduce;
  private View viewBtAdd;
  private View viewBtCancel;
  private View viewBtOk;

  public OfflineAddRukuChuDialog_ViewBinding(OfflineAddRukuChuDialog target) {
    // Uses the dialog window's decor view as the root, so the dialog's content view must already
    // be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public OfflineAddRukuChuDialog_ViewBinding(final OfflineAddRukuChuDialog target, View source) {
    this.target = target;

    target.hpName = Utils.findRequiredViewAsType(source, R.id.hpName, "field 'hpName'", TextView.class);
    target.tvKc = Utils.findRequiredViewAsType(source, R.id.tv_kc, "field 'tvKc'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, so the description names both and a
    // failure message points at each.
    view = Utils.findRequiredView(source, R.id.layout_name, "field 'layoutName' and method 'onViewClicked'");
    target.layoutName = Utils.castView(view, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
    viewLayoutName = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap reaches
    // onViewClicked once; the dialog tells the five sources apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_reduce, "field 'btReduce' and method 'onViewClicked'");
    target.btReduce = Utils.castView(view, R.id.bt_reduce, "field 'btReduce'", ImageButton.class);
    viewBtReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The quantity field is bound for reading and writing only and gets no listener, unlike the
    // buttons on either side of it.
    target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClicked'");
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", ImageButton.class);
    viewBtAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to cwlayout the views are bound as fields only; scanImgBtn is an ImageButton but
    // receives no click handler from this binding.
    target.edDj = Utils.findRequiredViewAsType(source, R.id.ed_dj, "field 'edDj'", EditText.class);
    target.djLayout = Utils.findRequiredViewAsType(source, R.id.dj_layout, "field 'djLayout'", LinearLayout.class);
    target.edZj = Utils.findRequiredViewAsType(source, R.id.ed_zj, "field 'edZj'", EditText.class);
    target.zjLayout = Utils.findRequiredViewAsType(source, R.id.zj_layout, "field 'zjLayout'", LinearLayout.class);
    target.tvKw = Utils.findRequiredViewAsType(source, R.id.tv_kw, "field 'tvKw'", TextView.class);
    target.scanImgBtn = Utils.findRequiredViewAsType(source, R.id.scanImgBtn, "field 'scanImgBtn'", ImageButton.class);
    target.kwLayout = Utils.findRequiredViewAsType(source, R.id.kw_layout, "field 'kwLayout'", LinearLayout.class);
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
    target.layoutRemark = Utils.findRequiredViewAsType(source, R.id.layout_remark, "field 'layoutRemark'", LinearLayout.class);
    target.cwlayout = Utils.findRequiredViewAsType(source, R.id.cwlayout, "field 'cwlayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    viewBtCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    viewBtOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OfflineAddRukuChuDialog target = this.target;
    // Guards against a double unbind, since the saved views below would already be null and the
    // listener calls would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the dialog's references first means nothing can reach these views through the
    // dialog once unbind returns.
    target.hpName = null;
    target.tvKc = null;
    target.layoutName = null;
    target.btReduce = null;
    target.edNum = null;
    target.btAdd = null;
    target.edDj = null;
    target.djLayout = null;
    target.edZj = null;
    target.zjLayout = null;
    target.tvKw = null;
    target.scanImgBtn = null;
    target.kwLayout = null;
    target.edRemark = null;
    target.layoutRemark = null;
    target.cwlayout = null;
    target.btCancel = null;
    target.btOk = null;

    // Listeners are removed through the saved views because the dialog's own fields were already
    // nulled above.
    viewLayoutName.setOnClickListener(null);
    viewLayoutName = null;
    viewBtReduce.setOnClickListener(null);
    viewBtReduce = null;
    viewBtAdd.setOnClickListener(null);
    viewBtAdd = null;
    viewBtCancel.setOnClickListener(null);
    viewBtCancel = null;
    viewBtOk.setOnClickListener(null);
    viewBtOk = null;
  }
}
