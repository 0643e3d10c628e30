/*
 * Binds the views of one order-details layout to the fields of an OrderDetailsMovemFragment and
 * clears them again, using Butter Knife's Unbinder contract. The constructor looks up every
 * field's view in the given root by resource id, checks its type and assigns it. It also wires two
 * buttons so that their clicks reach the fragment's single onClick method. unbind reverses this
 * once, nulling every field and detaching both listeners, so the fragment keeps no view references
 * after its layout goes away.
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

import com.donkingliang.labels.LabelsView;
import com.drareno.cangkuonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The fragment holds the bound fields and this object holds the binding, so the fragment must keep
 * this Unbinder and call unbind when its view is destroyed. The class assigns the fields directly,
 * so they must not be private in the fragment.
 */
public class OrderDetailsMovemFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the binding as already
   * released, which is how a second unbind call is detected.
   */
  private OrderDetailsMovemFragment target;

  /**
   * Holds the print button as a plain View, apart from the fragment's typed field. unbind can then
   * remove its click listener even after target.btPrint has been nulled.
   */
  private View btPrintView;

  /**
   * Same role as btPrintView, for the add-info button.
   */
  private View btAddAddInfoView;

  /**
   * source is the root of the inflated layout, which must contain every id used below. Each lookup
   * is a required one, so one absent id, or a view whose class does not match, makes the
   * constructor throw and leaves the fragment partly bound. Views are assigned in a fixed order,
   * and a failure midway leaves only the earlier fields set.
   */
  public OrderDetailsMovemFragment_ViewBinding(final OrderDetailsMovemFragment target,
      View source) {
    // Stored before any lookup so unbind has the fragment to clear, though unbind is only
    // reachable once the constructor has returned.
    this.target = target;

    // Reused for each view that needs both a field and a click listener, so the found view can be
    // cast, stored and wired without a second lookup.
    View view;
    // The quoted text names the field and only feeds the error message when the id is missing or
    // the view has another type. It does not affect the lookup itself.
    target.tvDh = Utils.findRequiredViewAsType(source, R.id.tv_dh, "field 'tvDh'", TextView.class);
    target.tvLrr = Utils.findRequiredViewAsType(source, R.id.tv_lrr, "field 'tvLrr'", TextView.class);
    target.tvLrsj = Utils.findRequiredViewAsType(source, R.id.tv_lrsj, "field 'tvLrsj'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvNameReqdt = Utils.findRequiredViewAsType(source, R.id.tv_name_reqdt, "field 'tvNameReqdt'", TextView.class);
    target.tvReqdt = Utils.findRequiredViewAsType(source, R.id.tv_reqdt, "field 'tvReqdt'", TextView.class);
    // Each text view below generally comes with a LinearLayout row that holds it. This gives the
    // fragment a container it can show or hide as a whole, apart from the text it fills in.
    target.layoutReqdt = Utils.findRequiredViewAsType(source, R.id.layout_reqdt, "field 'layoutReqdt'", LinearLayout.class);
    target.tvNameDw = Utils.findRequiredViewAsType(source, R.id.tv_Name_dw, "field 'tvNameDw'", TextView.class);
    target.tvDw = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'tvDw'", TextView.class);
    target.layoutDw = Utils.findRequiredViewAsType(source, R.id.layout_dw, "field 'layoutDw'", LinearLayout.class);
    target.tvLxr = Utils.findRequiredViewAsType(source, R.id.tv_lxr, "field 'tvLxr'", TextView.class);
    target.layoutLxr = Utils.findRequiredViewAsType(source, R.id.layout_lxr, "field 'layoutLxr'", LinearLayout.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.layoutTel = Utils.findRequiredViewAsType(source, R.id.layout_tel, "field 'layoutTel'", LinearLayout.class);
    target.tvCk = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tvCk'", TextView.class);
    target.layoutCk = Utils.findRequiredViewAsType(source, R.id.layout_ck, "field 'layoutCk'", LinearLayout.class);
    target.tvDepName = Utils.findRequiredViewAsType(source, R.id.tv_depName, "field 'tvDepName'", TextView.class);
    target.layoutDep = Utils.findRequiredViewAsType(source, R.id.layout_dep, "field 'layoutDep'", LinearLayout.class);
    target.tvSqr = Utils.findRequiredViewAsType(source, R.id.tv_sqr, "field 'tvSqr'", TextView.class);
    target.layoutSqr = Utils.findRequiredViewAsType(source, R.id.layout_sqr, "field 'layoutSqr'", LinearLayout.class);
    target.tvZje = Utils.findRequiredViewAsType(source, R.id.tv_zje, "field 'tvZje'", TextView.class);
    target.tvYfje = Utils.findRequiredViewAsType(source, R.id.tv_yfje, "field 'tvYfje'", TextView.class);
    target.layoutYfje = Utils.findRequiredViewAsType(source, R.id.layout_yfje, "field 'layoutYfje'", LinearLayout.class);
    target.tvSyje = Utils.findRequiredViewAsType(source, R.id.tv_syje, "field 'tvSyje'", TextView.class);
    target.layoutSyje = Utils.findRequiredViewAsType(source, R.id.layout_syje, "field 'layoutSyje'", LinearLayout.class);
    target.layoutCw = Utils.findRequiredViewAsType(source, R.id.layout_cw, "field 'layoutCw'", LinearLayout.class);
    // Eight numbered slots follow, plus the resd, resd2, resf and resf2 sets. Each set is a name
    // label, a value view and a row layout, bound in the same pattern so the fragment can treat
    // them alike.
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
    target.tvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", TextView.class);
    target.tvBzDetails = Utils.findRequiredViewAsType(source, R.id.tv_bz_details, "field 'tvBzDetails'", TextView.class);
    target.layoutBz = Utils.findRequiredViewAsType(source, R.id.layout_bz, "field 'layoutBz'", LinearLayout.class);
    target.layoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'layoutMore'", LinearLayout.class);
    // Lists like these are bound only as RecyclerView instances here. Adapters and layout managers
    // are left to the fragment.
    target.imglist = Utils.findRequiredViewAsType(source, R.id.imglist, "field 'imglist'", RecyclerView.class);
    target.doclist = Utils.findRequiredViewAsType(source, R.id.doclist, "field 'doclist'", RecyclerView.class);
    target.layoutImgDoc = Utils.findRequiredViewAsType(source, R.id.layout_img_doc, "field 'layoutImgDoc'", LinearLayout.class);
    // Five state icons are joined by four connector lines in the order create, check, daizhixing,
    // zhixingzhong, complete. Each icon has a TextView beside it, so a fragment drawing progress
    // can index them in that sequence.
    target.stateCreate = Utils.findRequiredViewAsType(source, R.id.state_create, "field 'stateCreate'", ImageView.class);
    target.tvCreate = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tvCreate'", TextView.class);
    // Bound as a bare View with no type check, since only View methods are needed on the field's
    // declared type.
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
    target.btRelativeMoved = Utils.findRequiredViewAsType(source, R.id.bt_relative_moved, "field 'btRelativeMoved'", TextView.class);
    target.relativeOrderList = Utils.findRequiredViewAsType(source, R.id.relativeOrderList, "field 'relativeOrderList'", RecyclerView.class);
    target.layoutRelativeMoved = Utils.findRequiredViewAsType(source, R.id.layout_relative_moved, "field 'layoutRelativeMoved'", LinearLayout.class);
    // tagView is also untyped, so any view class in the layout with this id is accepted.
    target.tagView = Utils.findRequiredView(source, R.id.tagView, "field 'tagView'");
    target.layoutCreate = Utils.findRequiredViewAsType(source, R.id.layout_create, "field 'layoutCreate'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.layoutProject = Utils.findRequiredViewAsType(source, R.id.layout_project, "field 'layoutProject'", LinearLayout.class);
    target.layoutTipsFromRequirement = Utils.findRequiredViewAsType(source, R.id.layout_tips_from_requirement, "field 'layoutTipsFromRequirement'", LinearLayout.class);
    // The lookup for the print button is kept in a local before casting, because the same instance
    // must also get a listener and be saved in btPrintView. The message mentions both the field
    // and the method so a missing id points at both bindings.
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onClick'");
    // castView checks that the view already found is a TextView and fails with the field name if
    // it is not. It performs no new search of source.
    target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", TextView.class);
    // Saved as the untyped view so unbind can detach the listener without depending on the
    // fragment field.
    btPrintView = view;
    // Butter Knife's debouncing listener drops a click that arrives before it re-enables itself on
    // the main thread. Rapid repeat taps on print therefore call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both buttons call this same fragment method with the clicked view. The fragment has to
        // tell print from add-info by the view it receives, for example by its id.
        target.onClick(clicked);
      }
    });
    target.tvZjeTax = Utils.findRequiredViewAsType(source, R.id.tv_zje_tax, "field 'tvZjeTax'", TextView.class);
    target.layoutZjTax = Utils.findRequiredViewAsType(source, R.id.layout_zj_tax, "field 'layoutZjTax'", LinearLayout.class);
    target.tvTitlePay = Utils.findRequiredViewAsType(source, R.id.tv_title_pay, "field 'tvTitlePay'", TextView.class);
    target.payList = Utils.findRequiredViewAsType(source, R.id.payList, "field 'payList'", RecyclerView.class);
    target.layoutPay = Utils.findRequiredViewAsType(source, R.id.layout_pay, "field 'layoutPay'", LinearLayout.class);
    target.tvNameYfje = Utils.findRequiredViewAsType(source, R.id.tv_name_yfje, "field 'tvNameYfje'", TextView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    // Uses the same find, cast, store and wire sequence as the print button. This view keeps the
    // field name btAddAddInfo and the id bt_add_addInfo.
    view = Utils.findRequiredView(source, R.id.bt_add_addInfo, "field 'btAddAddInfo' and method 'onClick'");
    target.btAddAddInfo = Utils.castView(view, R.id.bt_add_addInfo, "field 'btAddAddInfo'", TextView.class);
    // Needed for the same reason as btPrintView: unbind uses this reference after the fragment
    // field has been set to null.
    btAddAddInfoView = view;
    // Uses its own debouncing listener. Its clicks take the same route to target.onClick as the
    // print button's.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The last two required views, the add-info list and its row layout, are found after the
    // button. A missing id here still throws only after both buttons have listeners attached.
    target.addInfoList = Utils.findRequiredViewAsType(source, R.id.addInfoList, "field 'addInfoList'", RecyclerView.class);
    target.layoutAddInfo = Utils.findRequiredViewAsType(source, R.id.layout_addInfo, "field 'layoutAddInfo'", LinearLayout.class);
  }

  /**
   * Releases everything the constructor bound. It may run only once per binding, and typically
   * runs when the fragment's view is destroyed, after which the fragment must not touch these
   * fields.
   */
  @Override
  public void unbind() {
    // Copied into a local so this.target can be cleared first while the fields are still
    // reachable.
    OrderDetailsMovemFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException rather than
    // silently doing nothing. A caller must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops referring to the fragment and any later call
    // hits the check above.
    this.target = null;

    // Every field set in the constructor is nulled here in the same order. A field added to the
    // constructor needs a matching line here, or the fragment keeps that view after unbind.
    target.tvDh = null;
    target.tvLrr = null;
    target.tvLrsj = null;
    target.tvDate = null;
    target.tvNameReqdt = null;
    target.tvReqdt = null;
    target.layoutReqdt = null;
    target.tvNameDw = null;
    target.tvDw = null;
    target.layoutDw = null;
    target.tvLxr = null;
    target.layoutLxr = null;
    target.tvTel = null;
    target.layoutTel = null;
    target.tvCk = null;
    target.layoutCk = null;
    target.tvDepName = null;
    target.layoutDep = null;
    target.tvSqr = null;
    target.layoutSqr = null;
    target.tvZje = null;
    target.tvYfje = null;
    target.layoutYfje = null;
    target.tvSyje = null;
    target.layoutSyje = null;
    target.layoutCw = null;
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
    target.tvBz = null;
    target.tvBzDetails = null;
    target.layoutBz = null;
    target.layoutMore = null;
    target.imglist = null;
    target.doclist = null;
    target.layoutImgDoc = null;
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
    target.btRelativeMoved = null;
    target.relativeOrderList = null;
    target.layoutRelativeMoved = null;
    target.tagView = null;
    target.layoutCreate = null;
    target.refreshLayout = null;
    target.layoutMain = null;
    target.tvProject = null;
    target.layoutProject = null;
    target.layoutTipsFromRequirement = null;
    // The typed button fields are nulled with the rest. Their listeners are removed separately
    // below through the saved views.
    target.btPrint = null;
    target.tvZjeTax = null;
    target.layoutZjTax = null;
    target.tvTitlePay = null;
    target.payList = null;
    target.layoutPay = null;
    target.tvNameYfje = null;
    target.labels = null;
    target.btAddAddInfo = null;
    target.addInfoList = null;
    target.layoutAddInfo = null;

    // Removing the listener drops the anonymous listener, which captures the fragment. A click
    // delivered after unbind then cannot call onClick on a fragment whose fields are already null.
    btPrintView.setOnClickListener(null);
    // Clears the saved view so this binding object no longer keeps the print button alive.
    btPrintView = null;
    // Detaches the add-info button the same way, for the same reason as the print button above.
    btAddAddInfoView.setOnClickListener(null);
    btAddAddInfoView = null;
  }
}
