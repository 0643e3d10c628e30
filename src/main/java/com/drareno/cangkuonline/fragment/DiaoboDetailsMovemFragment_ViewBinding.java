/*
 * Wires the views of a fragment's layout into that fragment's fields using ButterKnife's helpers,
 * and hooks two of those views to the fragment's onClick. The constructor looks up every view by
 * id under the given root and assigns it straight into the fragment, so the fragment's fields are
 * only usable after construction and until unbind. unbind reverses the work by clearing every
 * field and detaching both click listeners, and it can run only once per binding. The two button
 * views are also kept here because the fragment's own references are cleared before the listeners
 * are removed.
 */
package com.drareno.cangkuonline.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

/**
 * Holds the binding between one fragment instance and one view hierarchy, and is returned to
 * callers as an Unbinder so they can release it when the views go away.
 */
public class DiaoboDetailsMovemFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private DiaoboDetailsMovemFragment target;

  /**
   * Kept separately from target.btPrint because unbind nulls the fragment field first and still
   * needs this view to remove its click listener.
   */
  private View btPrintView;
  private View btAddAddInfoView;

  /**
   * source is the root to search; each lookup throws IllegalStateException when an id is missing,
   * and the quoted description string names the field in that error message.
   */
  public DiaoboDetailsMovemFragment_ViewBinding(final DiaoboDetailsMovemFragment target,
      View source) {
    this.target = target;

    target.tvDh = Utils.findRequiredViewAsType(source, R.id.tv_dh, "field 'tvDh'", TextView.class);
    target.tvLrr = Utils.findRequiredViewAsType(source, R.id.tv_lrr, "field 'tvLrr'", TextView.class);
    target.tvLrsj = Utils.findRequiredViewAsType(source, R.id.tv_lrsj, "field 'tvLrsj'", TextView.class);
    View view;
    // Looked up as a plain View first so the same instance can be cast into the field, stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onClick'");
    // castView fails with an error naming btPrint if the view under bt_print is not a TextView.
    target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", TextView.class);
    btPrintView = view;
    // DebouncingOnClickListener drops further clicks that arrive before its shared enabled flag is
    // reset on the main thread, so a quick double tap triggers the print action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons call the same target.onClick, so the fragment has to tell them apart by the
        // view it is passed.
        target.onClick(v);
      }
    });
    target.tvMvdt = Utils.findRequiredViewAsType(source, R.id.tv_mvdt, "field 'tvMvdt'", TextView.class);
    target.tvCkDiaochu = Utils.findRequiredViewAsType(source, R.id.tv_ck_diaochu, "field 'tvCkDiaochu'", TextView.class);
    target.tvCkDiaoru = Utils.findRequiredViewAsType(source, R.id.tv_ck_diaoru, "field 'tvCkDiaoru'", TextView.class);
    target.tvJbr = Utils.findRequiredViewAsType(source, R.id.tv_jbr, "field 'tvJbr'", TextView.class);
    // Eight repeated groups follow, each made of a name label, a value text and the LinearLayout
    // that contains them, with suffixes 1 to 8.
    target.tvNameRes1 = Utils.findRequiredViewAsType(source, R.id.tv_name_res1, "field 'tvNameRes1'", TextView.class);
    target.tvRes1 = Utils.findRequiredViewAsType(source, R.id.tv_res1, "field 'tvRes1'", TextView.class);
    target.layoutRes1 = Utils.findRequiredViewAsType(source, R.id.layout_res1, "field 'layoutRes1'", LinearLayout.class);
    target.tvNameRes2 = Utils.findRequiredViewAsType(source, R.id.tv_name_res2, "field 'tvNameRes2'", TextView.class);
    target.tvRes2 = Utils.findRequiredViewAsType(source, R.id.tv_res2, "field 'tvRes2'", TextView.class);
    target.layoutRes2 = Utils.findRequiredViewAsType(source, R.id.layout_res2, "field 'layoutRes2'", LinearLayout.class);
    target.tvNameRes3 = Utils.findRequiredViewAsType(source, R.id.tv_name_res3, "field 'tvNameRes3'", TextView.class);
    target.tvRes3 = Utils.findRequiredViewAsType(source, R.id.tv_res3, "field 'tvRes3'", TextView.class);
    target.layoutRes3 = Utils.findRequiredViewAsType(source, R.id.layout_res3, "field 'layoutRes3'", LinearLayout.class);
    target.tvNameRes4 = Utils.findRequiredViewAsType(source, R.id.tv_name_res4, "field 'tvNameRes4'", TextView.class);
    target.tvRes4 = Utils.findRequiredViewAsType(source, R.id.tv_res4, "field 'tvRes4'", TextView.class);
    target.layoutRes4 = Utils.findRequiredViewAsType(source, R.id.layout_res4, "field 'layoutRes4'", LinearLayout.class);
    target.tvNameRes5 = Utils.findRequiredViewAsType(source, R.id.tv_name_res5, "field 'tvNameRes5'", TextView.class);
    target.tvRes5 = Utils.findRequiredViewAsType(source, R.id.tv_res5, "field 'tvRes5'", TextView.class);
    target.layoutRes5 = Utils.findRequiredViewAsType(source, R.id.layout_res5, "field 'layoutRes5'", LinearLayout.class);
    target.tvNameRes6 = Utils.findRequiredViewAsType(source, R.id.tv_name_res6, "field 'tvNameRes6'", TextView.class);
    target.tvRes6 = Utils.findRequiredViewAsType(source, R.id.tv_res6, "field 'tvRes6'", TextView.class);
    target.layoutRes6 = Utils.findRequiredViewAsType(source, R.id.layout_res6, "field 'layoutRes6'", LinearLayout.class);
    target.tvNameRes7 = Utils.findRequiredViewAsType(source, R.id.tv_name_res7, "field 'tvNameRes7'", TextView.class);
    target.tvRes7 = Utils.findRequiredViewAsType(source, R.id.tv_res7, "field 'tvRes7'", TextView.class);
    target.layoutRes7 = Utils.findRequiredViewAsType(source, R.id.layout_res7, "field 'layoutRes7'", LinearLayout.class);
    target.tvNameRes8 = Utils.findRequiredViewAsType(source, R.id.tv_name_res8, "field 'tvNameRes8'", TextView.class);
    target.tvRes8 = Utils.findRequiredViewAsType(source, R.id.tv_res8, "field 'tvRes8'", TextView.class);
    target.layoutRes8 = Utils.findRequiredViewAsType(source, R.id.layout_res8, "field 'layoutRes8'", LinearLayout.class);
    target.tvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", TextView.class);
    target.tvBzDetails = Utils.findRequiredViewAsType(source, R.id.tv_bz_details, "field 'tvBzDetails'", TextView.class);
    target.layoutBz = Utils.findRequiredViewAsType(source, R.id.layout_bz, "field 'layoutBz'", LinearLayout.class);
    // imglist, doclist and the other RecyclerView fields are bound as bare widgets; adapters and
    // layout managers must be set by the fragment.
    target.imglist = Utils.findRequiredViewAsType(source, R.id.imglist, "field 'imglist'", RecyclerView.class);
    target.doclist = Utils.findRequiredViewAsType(source, R.id.doclist, "field 'doclist'", RecyclerView.class);
    target.layoutImgDoc = Utils.findRequiredViewAsType(source, R.id.layout_img_doc, "field 'layoutImgDoc'", LinearLayout.class);
    target.stateCreate = Utils.findRequiredViewAsType(source, R.id.state_create, "field 'stateCreate'", ImageView.class);
    target.tvCreate = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tvCreate'", TextView.class);
    // line1 to line4 are bound as plain View with no type check because the fragment only needs
    // the base View type for them.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.stateCheck = Utils.findRequiredViewAsType(source, R.id.state_check, "field 'stateCheck'", ImageView.class);
    target.tvChecked = Utils.findRequiredViewAsType(source, R.id.tv_checked, "field 'tvChecked'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.stateChuku = Utils.findRequiredViewAsType(source, R.id.state_chuku, "field 'stateChuku'", ImageView.class);
    target.tvChuku = Utils.findRequiredViewAsType(source, R.id.tv_chuku, "field 'tvChuku'", TextView.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.tvRuku = Utils.findRequiredViewAsType(source, R.id.tv_ruku, "field 'tvRuku'", TextView.class);
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.stateComplete = Utils.findRequiredViewAsType(source, R.id.state_complete, "field 'stateComplete'", ImageView.class);
    // The binding order of these fields has no effect, since each lookup is independent and only
    // reads from source.
    target.progressList = Utils.findRequiredViewAsType(source, R.id.progressList, "field 'progressList'", RecyclerView.class);
    target.stateRuku = Utils.findRequiredViewAsType(source, R.id.state_ruku, "field 'stateRuku'", ImageView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.layoutJbr = Utils.findRequiredViewAsType(source, R.id.layout_jbr, "field 'layoutJbr'", LinearLayout.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", LinearLayout.class);
    // Second clickable view, wired the same way as bt_print and likewise cached for removal in
    // unbind.
    view = Utils.findRequiredView(source, R.id.bt_add_addInfo, "field 'btAddAddInfo' and method 'onClick'");
    target.btAddAddInfo = Utils.castView(view, R.id.bt_add_addInfo, "field 'btAddAddInfo'", TextView.class);
    btAddAddInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.addInfoList = Utils.findRequiredViewAsType(source, R.id.addInfoList, "field 'addInfoList'", RecyclerView.class);
    target.layoutAddInfo = Utils.findRequiredViewAsType(source, R.id.layout_addInfo, "field 'layoutAddInfo'", LinearLayout.class);
  }

  /**
   * Must be called at most once, normally when the fragment's views are destroyed, so the fragment
   * stops holding them.
   */
  @Override
  public void unbind() {
    DiaoboDetailsMovemFragment target = this.target;
    // A second call fails fast instead of silently doing nothing, which exposes a double release
    // in the caller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer points at the fragment even if a later
    // step throws.
    this.target = null;

    // Every field the constructor assigned is set to null, so later use of a field in the fragment
    // after unbind ends in a NullPointerException rather than touching a stale view.
    target.tvDh = null;
    target.tvLrr = null;
    target.tvLrsj = null;
    target.btPrint = null;
    target.tvMvdt = null;
    target.tvCkDiaochu = null;
    target.tvCkDiaoru = null;
    target.tvJbr = null;
    target.tvNameRes1 = null;
    target.tvRes1 = null;
    target.layoutRes1 = null;
    target.tvNameRes2 = null;
    target.tvRes2 = null;
    target.layoutRes2 = null;
    target.tvNameRes3 = null;
    target.tvRes3 = null;
    target.layoutRes3 = null;
    target.tvNameRes4 = null;
    target.tvRes4 = null;
    target.layoutRes4 = null;
    target.tvNameRes5 = null;
    target.tvRes5 = null;
    target.layoutRes5 = null;
    target.tvNameRes6 = null;
    target.tvRes6 = null;
    target.layoutRes6 = null;
    target.tvNameRes7 = null;
    target.tvRes7 = null;
    target.layoutRes7 = null;
    target.tvNameRes8 = null;
    target.tvRes8 = null;
    target.layoutRes8 = null;
    target.tvBz = null;
    target.tvBzDetails = null;
    target.layoutBz = null;
    target.imglist = null;
    target.doclist = null;
    target.layoutImgDoc = null;
    target.stateCreate = null;
    target.tvCreate = null;
    target.line1 = null;
    target.stateCheck = null;
    target.tvChecked = null;
    target.line2 = null;
    target.stateChuku = null;
    target.tvChuku = null;
    target.line3 = null;
    target.tvRuku = null;
    target.line4 = null;
    target.stateComplete = null;
    target.progressList = null;
    target.stateRuku = null;
    target.tvComplete = null;
    target.layoutJbr = null;
    target.layoutProgress = null;
    target.btAddAddInfo = null;
    target.addInfoList = null;
    target.layoutAddInfo = null;

    // The anonymous listeners capture the fragment, so removing them stops these views from
    // keeping the fragment reachable after unbind.
    btPrintView.setOnClickListener(null);
    btPrintView = null;
    btAddAddInfoView.setOnClickListener(null);
    btAddAddInfoView = null;
  }
}
