/*
 * Attaches the views of an inflated layout to the fields of an OrderLyDetailsMovemFragment, wires
 * two buttons to that fragment's onClick, and later undoes both steps. The constructor looks up
 * each id in the source view with Butter Knife's Utils helpers and writes the result straight into
 * the fragment's fields. It then gives two buttons debouncing click listeners that forward to the
 * fragment. unbind drops the fragment reference, sets every bound field back to null and detaches
 * both listeners. The expected order is one construction with the inflated root, then exactly one
 * unbind; a second unbind throws.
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
 * Holds the only link from the binding back to the fragment, plus the two clickable views whose
 * listeners unbind must detach later.
 */
public class OrderLyDetailsMovemFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here as the signal that bindings
   * were already cleared.
   */
  private OrderLyDetailsMovemFragment target;

  /**
   * Raw view behind btAddAddInfo, kept separately so unbind can still remove its listener after it
   * has nulled the fragment's own field.
   */
  private View btAddAddInfoView;

  /**
   * bt_print has no matching fragment field; only its click is bound. This reference is therefore
   * the only way unbind can reach it to remove the listener.
   */
  private View btPrintView;

  /**
   * source must be a view whose subtree contains every id below. A lookup that finds no view, or
   * finds one of the wrong type, fails with an exception whose message uses the quoted
   * description. Binding therefore stops at the first missing view and no listener is set.
   */
  public OrderLyDetailsMovemFragment_ViewBinding(final OrderLyDetailsMovemFragment target,
      View source) {
    // Stored first so that unbind, called on this same instance, can reach the fragment whose
    // fields are filled below.
    this.target = target;

    // Temporary holder reused for the two buttons that need both a stored reference and a click
    // listener.
    View view;
    // Each line resolves one id and casts it to the stated widget type before assigning it. The
    // quoted text only feeds the error message when the view is absent.
    target.tvDh = Utils.findRequiredViewAsType(source, R.id.tv_dh, "field 'tvDh'", TextView.class);
    target.tvLrr = Utils.findRequiredViewAsType(source, R.id.tv_lrr, "field 'tvLrr'", TextView.class);
    target.tvLrsj = Utils.findRequiredViewAsType(source, R.id.tv_lrsj, "field 'tvLrsj'", TextView.class);
    target.layoutCreate = Utils.findRequiredViewAsType(source, R.id.layout_create, "field 'layoutCreate'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvNameReqdt = Utils.findRequiredViewAsType(source, R.id.tv_name_reqdt, "field 'tvNameReqdt'", TextView.class);
    target.tvReqdt = Utils.findRequiredViewAsType(source, R.id.tv_reqdt, "field 'tvReqdt'", TextView.class);
    target.layoutReqdt = Utils.findRequiredViewAsType(source, R.id.layout_reqdt, "field 'layoutReqdt'", LinearLayout.class);
    target.tvDepName = Utils.findRequiredViewAsType(source, R.id.tv_depName, "field 'tvDepName'", TextView.class);
    target.layoutDep = Utils.findRequiredViewAsType(source, R.id.layout_dep, "field 'layoutDep'", LinearLayout.class);
    target.tvSqr = Utils.findRequiredViewAsType(source, R.id.tv_sqr, "field 'tvSqr'", TextView.class);
    target.layoutSqr = Utils.findRequiredViewAsType(source, R.id.layout_sqr, "field 'layoutSqr'", LinearLayout.class);
    target.tvDw = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'tvDw'", TextView.class);
    target.layoutDw = Utils.findRequiredViewAsType(source, R.id.layout_dw, "field 'layoutDw'", LinearLayout.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.layoutTel = Utils.findRequiredViewAsType(source, R.id.layout_tel, "field 'layoutTel'", LinearLayout.class);
    target.tvCk = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tvCk'", TextView.class);
    target.layoutCk = Utils.findRequiredViewAsType(source, R.id.layout_ck, "field 'layoutCk'", LinearLayout.class);
    target.tvIsReturn = Utils.findRequiredViewAsType(source, R.id.tv_is_return, "field 'tvIsReturn'", TextView.class);
    target.tvReturntime = Utils.findRequiredViewAsType(source, R.id.tv_returntime, "field 'tvReturntime'", TextView.class);
    target.layoutReturntime = Utils.findRequiredViewAsType(source, R.id.layout_returntime, "field 'layoutReturntime'", LinearLayout.class);
    target.tvExpirewarntime = Utils.findRequiredViewAsType(source, R.id.tv_expirewarntime, "field 'tvExpirewarntime'", TextView.class);
    target.layoutExpirewarntime = Utils.findRequiredViewAsType(source, R.id.layout_expirewarntime, "field 'layoutExpirewarntime'", LinearLayout.class);
    target.layoutCw = Utils.findRequiredViewAsType(source, R.id.layout_cw, "field 'layoutCw'", LinearLayout.class);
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
    target.imglist = Utils.findRequiredViewAsType(source, R.id.imglist, "field 'imglist'", RecyclerView.class);
    target.doclist = Utils.findRequiredViewAsType(source, R.id.doclist, "field 'doclist'", RecyclerView.class);
    target.layoutImgDoc = Utils.findRequiredViewAsType(source, R.id.layout_img_doc, "field 'layoutImgDoc'", LinearLayout.class);
    // The state icons, labels and connector views from here to tvComplete are bound in a fixed
    // sequence. The fragment can toggle them together as one progress row.
    target.stateCreate = Utils.findRequiredViewAsType(source, R.id.state_create, "field 'stateCreate'", ImageView.class);
    target.tvCreate = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tvCreate'", TextView.class);
    // Bound with findRequiredView rather than the typed variant, so any View subclass is accepted
    // and only its presence is checked.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.stateCheck = Utils.findRequiredViewAsType(source, R.id.state_check, "field 'stateCheck'", ImageView.class);
    target.tvChecked = Utils.findRequiredViewAsType(source, R.id.tv_checked, "field 'tvChecked'", TextView.class);
    // Same untyped lookup as line1; the fragment field only needs to be a plain View.
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.stateDaizhixing = Utils.findRequiredViewAsType(source, R.id.state_daizhixing, "field 'stateDaizhixing'", ImageView.class);
    target.tvDaizhixing = Utils.findRequiredViewAsType(source, R.id.tv_daizhixing, "field 'tvDaizhixing'", TextView.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.stateZhixingzhong = Utils.findRequiredViewAsType(source, R.id.state_zhixingzhong, "field 'stateZhixingzhong'", ImageView.class);
    target.tvZhixingzhong = Utils.findRequiredViewAsType(source, R.id.tv_zhixingzhong, "field 'tvZhixingzhong'", TextView.class);
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.stateComplete = Utils.findRequiredViewAsType(source, R.id.state_complete, "field 'stateComplete'", ImageView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    // RecyclerView lookups only bind the widget. Adapters and layout managers are left for the
    // fragment to set.
    target.progressList = Utils.findRequiredViewAsType(source, R.id.progressList, "field 'progressList'", RecyclerView.class);
    target.btRelativeMoved = Utils.findRequiredViewAsType(source, R.id.bt_relative_moved, "field 'btRelativeMoved'", TextView.class);
    target.relativeOrderList = Utils.findRequiredViewAsType(source, R.id.relativeOrderList, "field 'relativeOrderList'", RecyclerView.class);
    target.layoutRelativeMoved = Utils.findRequiredViewAsType(source, R.id.layout_relative_moved, "field 'layoutRelativeMoved'", LinearLayout.class);
    // Pull-to-refresh container from the SmartRefreshLayout library. The id must name that exact
    // class, or the cast fails.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.layoutProject = Utils.findRequiredViewAsType(source, R.id.layout_project, "field 'layoutProject'", LinearLayout.class);
    // Bound as LabelsView, the tag-list widget from the com.donkingliang.labels library.
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.tvNameResTime1 = Utils.findRequiredViewAsType(source, R.id.tv_name_res_time1, "field 'tvNameResTime1'", TextView.class);
    target.tvResTime1 = Utils.findRequiredViewAsType(source, R.id.tv_resTime1, "field 'tvResTime1'", TextView.class);
    target.layoutResTime1 = Utils.findRequiredViewAsType(source, R.id.layout_resTime1, "field 'layoutResTime1'", LinearLayout.class);
    target.tvNameResTime2 = Utils.findRequiredViewAsType(source, R.id.tv_name_res_time2, "field 'tvNameResTime2'", TextView.class);
    target.tvResTime2 = Utils.findRequiredViewAsType(source, R.id.tv_resTime2, "field 'tvResTime2'", TextView.class);
    target.layoutResTime2 = Utils.findRequiredViewAsType(source, R.id.layout_resTime2, "field 'layoutResTime2'", LinearLayout.class);
    // The description names both the field and the method, so a missing-view error points at both
    // bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.bt_add_addInfo, "field 'btAddAddInfo' and method 'onClick'");
    // castView checks the already found view against TextView. A mismatch is reported with the
    // field description, not the combined one.
    target.btAddAddInfo = Utils.castView(view, R.id.bt_add_addInfo, "field 'btAddAddInfo'", TextView.class);
    // Recorded before the listener is attached, so unbind always has the same object the listener
    // was set on.
    btAddAddInfoView = view;
    // Butter Knife's DebouncingOnClickListener shares one enabled flag across all its instances. A
    // click that arrives before the flag is re-enabled on the next main-thread pass is dropped, so
    // rapid taps on either button fire once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons route into the same onClick. The fragment has to tell them apart by the id
        // of v.
        target.onClick(v);
      }
    });
    target.addInfoList = Utils.findRequiredViewAsType(source, R.id.addInfoList, "field 'addInfoList'", RecyclerView.class);
    target.layoutAddInfo = Utils.findRequiredViewAsType(source, R.id.layout_addInfo, "field 'layoutAddInfo'", LinearLayout.class);
    // Only the method binding uses this id, so no cast is done and the description mentions just
    // onClick.
    view = Utils.findRequiredView(source, R.id.bt_print, "method 'onClick'");
    btPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Same handler as bt_add_addInfo; a debounced click on one button also suppresses an
        // immediate click on the other.
        target.onClick(v);
      }
    });
  }

  /**
   * Must be called once, typically when the fragment's view is destroyed. After it returns, every
   * bound field is null until a new binding is made.
   */
  @Override
  public void unbind() {
    // Read into a local so the field can be cleared right away while the fragment is still
    // reachable for nulling.
    OrderLyDetailsMovemFragment target = this.target;
    // A repeated unbind finds target already null and throws instead of touching fields a newer
    // binding may have set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so that this instance is marked finished regardless of what
    // follows.
    this.target = null;

    // Nulling each field releases the fragment's hold on the view tree. Fragment code that reads
    // any of these fields after unbind will hit a NullPointerException.
    target.tvDh = null;
    target.tvLrr = null;
    target.tvLrsj = null;
    target.layoutCreate = null;
    target.tvDate = null;
    target.tvNameReqdt = null;
    target.tvReqdt = null;
    target.layoutReqdt = null;
    target.tvDepName = null;
    target.layoutDep = null;
    target.tvSqr = null;
    target.layoutSqr = null;
    target.tvDw = null;
    target.layoutDw = null;
    target.tvTel = null;
    target.layoutTel = null;
    target.tvCk = null;
    target.layoutCk = null;
    target.tvIsReturn = null;
    target.tvReturntime = null;
    target.layoutReturntime = null;
    target.tvExpirewarntime = null;
    target.layoutExpirewarntime = null;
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
    // The untyped connector views are cleared like the typed ones.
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
    target.refreshLayout = null;
    target.layoutMain = null;
    target.tvProject = null;
    target.layoutProject = null;
    target.labels = null;
    target.tvNameResTime1 = null;
    target.tvResTime1 = null;
    target.layoutResTime1 = null;
    target.tvNameResTime2 = null;
    target.tvResTime2 = null;
    target.layoutResTime2 = null;
    // Only the field is cleared here; the listener on the same view is removed below through
    // btAddAddInfoView.
    target.btAddAddInfo = null;
    target.addInfoList = null;
    target.layoutAddInfo = null;

    // The anonymous listener captures the fragment, so detaching it stops the view from keeping
    // the fragment alive.
    btAddAddInfoView.setOnClickListener(null);
    btAddAddInfoView = null;
    // bt_print had no fragment field, so removing its listener and dropping this reference is all
    // that is needed to release it.
    btPrintView.setOnClickListener(null);
    btPrintView = null;
  }
}
