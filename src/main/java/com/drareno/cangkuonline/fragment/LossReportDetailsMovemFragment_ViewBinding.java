/*
 * Binds the views of a loss report details screen into fields of a LossReportDetailsMovemFragment
 * and later releases them. The constructor looks up each view by its resource id inside a given
 * root view and stores it on the fragment, so those fields are usable only after construction.
 * unbind reverses this by nulling every bound field and the held fragment. It must be called only
 * once, since a second call throws.
 */
package com.drareno.cangkuonline.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * As an Unbinder, this object gives its holder one handle for clearing all of the bindings at
 * once.
 */
public class LossReportDetailsMovemFragment_ViewBinding implements Unbinder {
  /**
   * The held fragment. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  private LossReportDetailsMovemFragment target;

  /**
   * source must be the inflated root that contains every listed id. A missing id makes the lookup
   * throw and name the field from the quoted string, instead of leaving a null field.
   */
  public LossReportDetailsMovemFragment_ViewBinding(LossReportDetailsMovemFragment target,
      View source) {
    this.target = target;

    // Kept as a plain View because no specific type is required, so no cast check runs.
    target.tagView = Utils.findRequiredView(source, R.id.tagView, "field 'tagView'");
    // The typed lookup also casts, and it fails if the view found under tv_dh is not a TextView.
    target.tvDh = Utils.findRequiredViewAsType(source, R.id.tv_dh, "field 'tvDh'", TextView.class);
    target.tvLrr = Utils.findRequiredViewAsType(source, R.id.tv_lrr, "field 'tvLrr'", TextView.class);
    target.tvLrsj = Utils.findRequiredViewAsType(source, R.id.tv_lrsj, "field 'tvLrsj'", TextView.class);
    // btPrint is bound as a TextView, so the layout element only needs to be a TextView or a
    // subclass of one.
    target.btPrint = Utils.findRequiredViewAsType(source, R.id.bt_print, "field 'btPrint'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvCkName = Utils.findRequiredViewAsType(source, R.id.tv_ckName, "field 'tvCkName'", TextView.class);
    target.layoutCk = Utils.findRequiredViewAsType(source, R.id.layout_ck, "field 'layoutCk'", LinearLayout.class);
    target.tvSyr = Utils.findRequiredViewAsType(source, R.id.tv_syr, "field 'tvSyr'", TextView.class);
    target.layoutSyr = Utils.findRequiredViewAsType(source, R.id.layout_syr, "field 'layoutSyr'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", TextView.class);
    target.tvBzDetails = Utils.findRequiredViewAsType(source, R.id.tv_bz_details, "field 'tvBzDetails'", TextView.class);
    target.layoutBz = Utils.findRequiredViewAsType(source, R.id.layout_bz, "field 'layoutBz'", LinearLayout.class);
    target.imglist = Utils.findRequiredViewAsType(source, R.id.imglist, "field 'imglist'", RecyclerView.class);
    target.doclist = Utils.findRequiredViewAsType(source, R.id.doclist, "field 'doclist'", RecyclerView.class);
    target.layoutImgDoc = Utils.findRequiredViewAsType(source, R.id.layout_img_doc, "field 'layoutImgDoc'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
    target.tvDepName = Utils.findRequiredViewAsType(source, R.id.tv_depName, "field 'tvDepName'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the fragment's fields can still be nulled
    // through it.
    LossReportDetailsMovemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each reference means the fragment no longer holds the views of the old layout
    // through these fields.
    target.tagView = null;
    target.tvDh = null;
    target.tvLrr = null;
    target.tvLrsj = null;
    target.btPrint = null;
    target.tvDate = null;
    target.tvSource = null;
    target.tvCkName = null;
    target.layoutCk = null;
    target.tvSyr = null;
    target.layoutSyr = null;
    target.tvReason = null;
    target.tvBz = null;
    target.tvBzDetails = null;
    target.layoutBz = null;
    target.imglist = null;
    target.doclist = null;
    target.layoutImgDoc = null;
    target.refreshLayout = null;
    target.layoutMain = null;
    target.tvDepName = null;
  }
}
