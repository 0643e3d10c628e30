/*
 * Looks up every view that PurchaseRequirementDetailsMovemFragment reads through its fields and
 * stores each one in its field, with no click handling. The constructor binds 80 fields from one
 * root view in a fixed order, so the layout behind source must contain all of the ids used here.
 * unbind clears the same 80 fields and drops the fragment reference. It may run at most once per
 * binding, and afterwards every one of these fields reads null until a new binding is made.
 */
package com.drareno.cangkuonline.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PurchaseRequirementDetailsMovemFragment_ViewBinding implements Unbinder {
  /**
   * The only state kept. unbind reads it to find the fragment, then sets it to null to mark the
   * binding as spent.
   */
  private PurchaseRequirementDetailsMovemFragment target;

  /**
   * Each id is searched for beneath source, so source must be the root that holds the whole layout
   * and not one of its sub-layouts.
   */
  public PurchaseRequirementDetailsMovemFragment_ViewBinding(
      PurchaseRequirementDetailsMovemFragment target, View source) {
    this.target = target;

    // Each call fails with an exception quoting the field name when the id is missing or the view
    // cannot be cast to the given class. Because lookups run in order, such a failure leaves the
    // earlier fields assigned and the later ones unset.
    target.tvDh = Utils.findRequiredViewAsType(source, R.id.tv_dh, "field 'tvDh'", TextView.class);
    target.tvLrr = Utils.findRequiredViewAsType(source, R.id.tv_lrr, "field 'tvLrr'", TextView.class);
    target.tvLrsj = Utils.findRequiredViewAsType(source, R.id.tv_lrsj, "field 'tvLrsj'", TextView.class);
    // tvDh, tvLrr and tvLrsj share the single layoutCreate container, while the rows below pair
    // their text with a layout of their own.
    target.layoutCreate = Utils.findRequiredViewAsType(source, R.id.layout_create, "field 'layoutCreate'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCk = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tvCk'", TextView.class);
    target.layoutCk = Utils.findRequiredViewAsType(source, R.id.layout_ck, "field 'layoutCk'", LinearLayout.class);
    target.tvDepName = Utils.findRequiredViewAsType(source, R.id.tv_depName, "field 'tvDepName'", TextView.class);
    target.layoutDep = Utils.findRequiredViewAsType(source, R.id.layout_dep, "field 'layoutDep'", LinearLayout.class);
    // The Reqdt row binds a separate name label, tvNameReqdt, beside its value field tvReqdt, so
    // each can be set on its own.
    target.tvNameReqdt = Utils.findRequiredViewAsType(source, R.id.tv_name_reqdt, "field 'tvNameReqdt'", TextView.class);
    target.tvReqdt = Utils.findRequiredViewAsType(source, R.id.tv_reqdt, "field 'tvReqdt'", TextView.class);
    target.layoutReqdt = Utils.findRequiredViewAsType(source, R.id.layout_reqdt, "field 'layoutReqdt'", LinearLayout.class);
    target.tvZje = Utils.findRequiredViewAsType(source, R.id.tv_zje, "field 'tvZje'", TextView.class);
    target.tvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", TextView.class);
    target.tvBzDetails = Utils.findRequiredViewAsType(source, R.id.tv_bz_details, "field 'tvBzDetails'", TextView.class);
    target.layoutBz = Utils.findRequiredViewAsType(source, R.id.layout_bz, "field 'layoutBz'", LinearLayout.class);
    target.layoutCw = Utils.findRequiredViewAsType(source, R.id.layout_cw, "field 'layoutCw'", LinearLayout.class);
    // imglist, doclist and later progressList are only found here. Nothing in this class sets an
    // adapter or layout manager on them.
    target.imglist = Utils.findRequiredViewAsType(source, R.id.imglist, "field 'imglist'", RecyclerView.class);
    target.doclist = Utils.findRequiredViewAsType(source, R.id.doclist, "field 'doclist'", RecyclerView.class);
    target.layoutImgDoc = Utils.findRequiredViewAsType(source, R.id.layout_img_doc, "field 'layoutImgDoc'", LinearLayout.class);
    // Five status steps follow, each an ImageView with a TextView, and the plain views line1 to
    // line4 sit between neighbouring steps.
    target.stateCreate = Utils.findRequiredViewAsType(source, R.id.state_create, "field 'stateCreate'", ImageView.class);
    target.tvCreate = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tvCreate'", TextView.class);
    // line1 to line4 use findRequiredView without a cast because their fields are typed as View,
    // so any view class at these ids is accepted.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.stateCheck = Utils.findRequiredViewAsType(source, R.id.state_check, "field 'stateCheck'", ImageView.class);
    target.tvChecked = Utils.findRequiredViewAsType(source, R.id.tv_checked, "field 'tvChecked'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.stateDaizhixing = Utils.findRequiredViewAsType(source, R.id.state_daizhixing, "field 'stateDaizhixing'", ImageView.class);
    target.tvDaizhixing = Utils.findRequiredViewAsType(source, R.id.tv_daizhixing, "field 'tvDaizhixing'", TextView.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.stateZhixingzhong = Utils.findRequiredViewAsType(source, R.id.state_zhixingzhong, "field 'stateZhixingzhong'", ImageView.class);
    target.tvZhixingzhong = Utils.findRequiredViewAsType(source, R.id.tv_zhixingzhong, "field 'tvZhixingzhong'", TextView.class);
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.stateComplete = Utils.findRequiredViewAsType(source, R.id.state_complete, "field 'stateComplete'", ImageView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.progressList = Utils.findRequiredViewAsType(source, R.id.progressList, "field 'progressList'", RecyclerView.class);
    // refreshLayout must be a SmartRefreshLayout from the imported refresh library. Any other view
    // class at this id fails the cast.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Rows Res1 to Res8, then Resd, Resd2, Resf and Resf2, each bind a name label, a value text
    // and their LinearLayout, giving twelve triples in one pattern. A new row needs all three ids
    // in the layout and three matching lines in unbind.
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
    // The Resd, Resd2, Resf and Resf2 triples keep the same name, value, layout order as the
    // numbered rows above.
    target.tvNameResd = Utils.findRequiredViewAsType(source, R.id.tv_name_resd, "field 'tvNameResd'", TextView.class);
    target.tvResd = Utils.findRequiredViewAsType(source, R.id.tv_resd, "field 'tvResd'", TextView.class);
    target.layoutResd = Utils.findRequiredViewAsType(source, R.id.layout_resd, "field 'layoutResd'", LinearLayout.class);
    target.tvNameResd2 = Utils.findRequiredViewAsType(source, R.id.tv_name_resd2, "field 'tvNameResd2'", TextView.class);
    target.tvResd2 = Utils.findRequiredViewAsType(source, R.id.tv_resd2, "field 'tvResd2'", TextView.class);
    target.layoutResd2 = Utils.findRequiredViewAsType(source, R.id.layout_resd2, "field 'layoutResd2'", LinearLayout.class);
    target.tvNameResf = Utils.findRequiredViewAsType(source, R.id.tv_name_resf, "field 'tvNameResf'", TextView.class);
    target.tvResf = Utils.findRequiredViewAsType(source, R.id.tv_resf, "field 'tvResf'", TextView.class);
    target.layoutResf = Utils.findRequiredViewAsType(source, R.id.layout_resf, "field 'layoutResf'", LinearLayout.class);
    target.tvNameResf2 = Utils.findRequiredViewAsType(source, R.id.tv_name_resf2, "field 'tvNameResf2'", TextView.class);
    target.tvResf2 = Utils.findRequiredViewAsType(source, R.id.tv_resf2, "field 'tvResf2'", TextView.class);
    target.layoutResf2 = Utils.findRequiredViewAsType(source, R.id.layout_resf2, "field 'layoutResf2'", LinearLayout.class);
    // The type and project rows bind only a value text and its layout, without a separate name
    // label.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.layoutType = Utils.findRequiredViewAsType(source, R.id.layout_type, "field 'layoutType'", LinearLayout.class);
    // layoutMain sits between the type and project rows here. Lookup order does not change the
    // result, because each id is found independently of the others.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.layoutProject = Utils.findRequiredViewAsType(source, R.id.layout_project, "field 'layoutProject'", LinearLayout.class);
    // The id tv_Name_dw keeps its uppercase N, unlike the field tvNameDw. Renaming the resource
    // without this reference breaks R.id.tv_Name_dw.
    target.tvNameDw = Utils.findRequiredViewAsType(source, R.id.tv_Name_dw, "field 'tvNameDw'", TextView.class);
    target.tvDw = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'tvDw'", TextView.class);
    target.layoutDw = Utils.findRequiredViewAsType(source, R.id.layout_dw, "field 'layoutDw'", LinearLayout.class);
  }

  /**
   * Nulling the fields lets the bound views be garbage collected even while the fragment object
   * itself lives on, provided nothing else holds them.
   */
  @Override
  public void unbind() {
    PurchaseRequirementDetailsMovemFragment target = this.target;
    // A second call throws here with the quoted message instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, and the local copy is used for clearing, so the binding
    // holds no fragment once unbind returns.
    this.target = null;

    // Fields are cleared in the same order they were bound, and each field assigned in the
    // constructor needs its own line here.
    target.tvDh = null;
    target.tvLrr = null;
    target.tvLrsj = null;
    target.layoutCreate = null;
    target.tvDate = null;
    target.tvCk = null;
    target.layoutCk = null;
    target.tvDepName = null;
    target.layoutDep = null;
    target.tvNameReqdt = null;
    target.tvReqdt = null;
    target.layoutReqdt = null;
    target.tvZje = null;
    target.tvBz = null;
    target.tvBzDetails = null;
    target.layoutBz = null;
    target.layoutCw = null;
    target.imglist = null;
    target.doclist = null;
    target.layoutImgDoc = null;
    // The status step fields, including the plain line views, are cleared like the rest, since
    // this class attached no listener to them.
    target.stateCreate = null;
    target.tvCreate = null;
    target.line1 = null;
    target.stateCheck = null;
    target.tvChecked = null;
    target.line2 = null;
    target.stateDaizhixing = null;
    target.tvDaizhixing = null;
    target.line3 = null;
    target.stateZhixingzhong = null;
    target.tvZhixingzhong = null;
    target.line4 = null;
    target.stateComplete = null;
    target.tvComplete = null;
    target.progressList = null;
    target.refreshLayout = null;
    // The twelve row triples are cleared in the same name, value, layout order used when binding.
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
    target.tvNameResd = null;
    target.tvResd = null;
    target.layoutResd = null;
    target.tvNameResd2 = null;
    target.tvResd2 = null;
    target.layoutResd2 = null;
    target.tvNameResf = null;
    target.tvResf = null;
    target.layoutResf = null;
    target.tvNameResf2 = null;
    target.tvResf2 = null;
    target.layoutResf2 = null;
    // No views are kept by this class, so unlike a binding that attaches click listeners, there is
    // nothing to detach after the fields are nulled.
    target.tvType = null;
    target.layoutType = null;
    target.layoutMain = null;
    target.tvProject = null;
    target.layoutProject = null;
    target.tvNameDw = null;
    target.tvDw = null;
    // After this line every bound field of the fragment is null, so code that touches them later
    // must bind again first.
    target.layoutDw = null;
  }
}
