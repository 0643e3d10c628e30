/*
 * Binds the views of an activity's layout to the activity's fields and sends clicks from eleven of
 * those views to the activity's single onViewClicked method. The constructor finds each id under a
 * root view, checks its type, and stores it on the target. Each clickable view is also kept in a
 * private field of this class so that unbind can later detach its listener. Binding happens only
 * in the constructor, and unbind may run once. After unbind the activity's view fields are null
 * and the clickable views no longer hold listeners.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ButterKnife's Unbinder, so the owner keeps the returned instance and calls unbind
 * when the views should be released. Until then the bound fields stay populated.
 */
public class HistoryDjDetailsRukuAndChukuActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null. Unbind uses that null to detect a second call
   * and reject it.
   */
  private HistoryDjDetailsRukuAndChukuActivity target;

  /**
   * Each private View field below keeps one clickable view so unbind can clear its listener. The
   * activity's own typed field for that view is nulled first, so these are the only remaining
   * handles.
   */
  private View backView;

  private View shareView;

  private View tableView;

  private View printView;

  private View arrowView;

  private View bzDetailsView;

  private View imgLayoutView;

  private View orderIndexView;

  private View copyView;

  private View delView;

  private View revokeView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. findRequiredView throws when an id is absent, so the activity must already have its
   * content view set when this runs.
   */
  public HistoryDjDetailsRukuAndChukuActivity_ViewBinding(HistoryDjDetailsRukuAndChukuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all lookups in one pass. The first id that is missing or has the wrong type throws, and
   * the binding stops partway.
   */
  public HistoryDjDetailsRukuAndChukuActivity_ViewBinding(final HistoryDjDetailsRukuAndChukuActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only to build the exception message when the id is not found
    // under source. It names both the field and the click method that depend on the view.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks that the view found is a TextView. If it is not, it throws with the field
    // name instead of a bare ClassCastException.
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // clicks on its next pass. A rapid double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class forwards to the same method. The activity has to tell the
        // sources apart by the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call. Nothing about them is kept in this class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_share, "field 'btShare' and method 'onViewClicked'");
    target.btShare = Utils.castView(view, R.id.bt_share, "field 'btShare'", ImageButton.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_table, "field 'btTable' and method 'onViewClicked'");
    target.btTable = Utils.castView(view, R.id.bt_table, "field 'btTable'", ImageButton.class);
    tableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDh = Utils.findRequiredViewAsType(source, R.id.tv_dh, "field 'tvDh'", TextView.class);
    target.tvLrr = Utils.findRequiredViewAsType(source, R.id.tv_lrr, "field 'tvLrr'", TextView.class);
    target.tvLrsj = Utils.findRequiredViewAsType(source, R.id.tv_lrsj, "field 'tvLrsj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onViewClicked'");
    target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", TextView.class);
    printView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_orderType, "field 'tvOrderType'", TextView.class);
    target.tvCkName = Utils.findRequiredViewAsType(source, R.id.tv_ckName, "field 'tvCkName'", TextView.class);
    target.tvDepName = Utils.findRequiredViewAsType(source, R.id.tv_depName, "field 'tvDepName'", TextView.class);
    target.tvDwName = Utils.findRequiredViewAsType(source, R.id.tv_dwName, "field 'tvDwName'", TextView.class);
    target.tvOperatorName = Utils.findRequiredViewAsType(source, R.id.tv_operatorName, "field 'tvOperatorName'", TextView.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    target.tvJbr = Utils.findRequiredViewAsType(source, R.id.tv_jbr, "field 'tvJbr'", TextView.class);
    // The tvNameRes and tvRes fields come in pairs for indices 1 to 8. Each pair is grouped under
    // a matching layoutRes container bound further down.
    target.tvNameRes1 = Utils.findRequiredViewAsType(source, R.id.tv_name_res1, "field 'tvNameRes1'", TextView.class);
    target.tvRes1 = Utils.findRequiredViewAsType(source, R.id.tv_res1, "field 'tvRes1'", TextView.class);
    target.tvNameRes2 = Utils.findRequiredViewAsType(source, R.id.tv_name_res2, "field 'tvNameRes2'", TextView.class);
    target.tvRes2 = Utils.findRequiredViewAsType(source, R.id.tv_res2, "field 'tvRes2'", TextView.class);
    target.tvNameRes3 = Utils.findRequiredViewAsType(source, R.id.tv_name_res3, "field 'tvNameRes3'", TextView.class);
    target.tvRes3 = Utils.findRequiredViewAsType(source, R.id.tv_res3, "field 'tvRes3'", TextView.class);
    target.layoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'layoutMore'", LinearLayout.class);
    // imgArrow is an ImageView, unlike the other clickable views here, which are TextView,
    // ImageButton or LinearLayout. Its click still goes through the shared handler.
    view = Utils.findRequiredView(source, R.id.img_arrow, "field 'imgArrow' and method 'onViewClicked'");
    target.imgArrow = Utils.castView(view, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    arrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvTotalZj = Utils.findRequiredViewAsType(source, R.id.tv_total_zj, "field 'tvTotalZj'", TextView.class);
    target.tvTotalRows = Utils.findRequiredViewAsType(source, R.id.tv_total_rows, "field 'tvTotalRows'", TextView.class);
    target.layoutRes1 = Utils.findRequiredViewAsType(source, R.id.layout_res1, "field 'layoutRes1'", LinearLayout.class);
    target.layoutRes2 = Utils.findRequiredViewAsType(source, R.id.layout_res2, "field 'layoutRes2'", LinearLayout.class);
    target.layoutRes3 = Utils.findRequiredViewAsType(source, R.id.layout_res3, "field 'layoutRes3'", LinearLayout.class);
    target.tvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", TextView.class);
    // First of three RecyclerViews bound here. The other two are imglist and doclist.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_bz_details, "field 'tvBzDetails' and method 'onViewClicked'");
    target.tvBzDetails = Utils.castView(view, R.id.tv_bz_details, "field 'tvBzDetails'", TextView.class);
    bzDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvImg = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tvImg'", TextView.class);
    // A LinearLayout container is itself made clickable here, so a tap anywhere inside it that no
    // child handles reaches onViewClicked with this layout as the view.
    view = Utils.findRequiredView(source, R.id.layout_img, "field 'layoutImg' and method 'onViewClicked'");
    target.layoutImg = Utils.castView(view, R.id.layout_img, "field 'layoutImg'", LinearLayout.class);
    imgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderIndex, "field 'tvOrderIndex' and method 'onViewClicked'");
    target.tvOrderIndex = Utils.castView(view, R.id.tv_orderIndex, "field 'tvOrderIndex'", TextView.class);
    orderIndexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutOrderIndex = Utils.findRequiredViewAsType(source, R.id.layout_orderIndex, "field 'layoutOrderIndex'", LinearLayout.class);
    target.layoutDep = Utils.findRequiredViewAsType(source, R.id.layout_dep, "field 'layoutDep'", LinearLayout.class);
    target.layoutDw = Utils.findRequiredViewAsType(source, R.id.layout_dw, "field 'layoutDw'", LinearLayout.class);
    target.layoutOperatorName = Utils.findRequiredViewAsType(source, R.id.layout_operator_name, "field 'layoutOperatorName'", LinearLayout.class);
    target.layoutJbr = Utils.findRequiredViewAsType(source, R.id.layout_jbr, "field 'layoutJbr'", LinearLayout.class);
    target.layoutBz = Utils.findRequiredViewAsType(source, R.id.layout_bz, "field 'layoutBz'", LinearLayout.class);
    // Bound with findRequiredView and no cast, so any view type at this id is accepted. The
    // activity's field has to be declared wide enough to hold a plain View.
    target.lineTotal = Utils.findRequiredView(source, R.id.line_total, "field 'lineTotal'");
    target.layoutTotalZj = Utils.findRequiredViewAsType(source, R.id.layout_total_zj, "field 'layoutTotalZj'", LinearLayout.class);
    // Bound as a SmartRefreshLayout. A different view class at this id makes the type check throw.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Indices 4 to 8 are each bound as a full triple of name label, value text and container. The
    // first three containers are bound earlier, next to the totals.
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
    target.imglist = Utils.findRequiredViewAsType(source, R.id.imglist, "field 'imglist'", RecyclerView.class);
    target.layoutImgDoc = Utils.findRequiredViewAsType(source, R.id.layout_img_doc, "field 'layoutImgDoc'", LinearLayout.class);
    target.doclist = Utils.findRequiredViewAsType(source, R.id.doclist, "field 'doclist'", RecyclerView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.layoutProject = Utils.findRequiredViewAsType(source, R.id.layout_project, "field 'layoutProject'", LinearLayout.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.layoutTel = Utils.findRequiredViewAsType(source, R.id.layout_tel, "field 'layoutTel'", LinearLayout.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
    // The last three clickable views, btCopy, btDel and btRevoke, follow the same pattern: find
    // the view, cast it, keep it, then attach the debouncing listener.
    view = Utils.findRequiredView(source, R.id.bt_copy, "field 'btCopy' and method 'onViewClicked'");
    target.btCopy = Utils.castView(view, R.id.bt_copy, "field 'btCopy'", TextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del, "field 'btDel' and method 'onViewClicked'");
    target.btDel = Utils.castView(view, R.id.bt_del, "field 'btDel'", TextView.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_revoke, "field 'btRevoke' and method 'onViewClicked'");
    target.btRevoke = Utils.castView(view, R.id.bt_revoke, "field 'btRevoke'", TextView.class);
    revokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor bound. It must be called at most once per instance.
   */
  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field. The local is used to null the
    // activity's members after the guard has already been reset.
    HistoryDjDetailsRukuAndChukuActivity target = this.target;
    // A second call finds target null and throws IllegalStateException. So does a call made after
    // an earlier unbind failed partway, because the target field is cleared before any view field
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first means a retry after an exception further down fails at the guard.
    // It does not re-run the clearing.
    this.target = null;

    // After these assignments any code in the activity that reads these fields gets null. Work
    // that runs after unbind, such as a late callback, has to check for null before touching a
    // view.
    target.back = null;
    target.title = null;
    target.btShare = null;
    target.btTable = null;
    target.tvDh = null;
    target.tvLrr = null;
    target.tvLrsj = null;
    target.btPrint = null;
    target.tvDate = null;
    target.tvOrderType = null;
    target.tvCkName = null;
    target.tvDepName = null;
    target.tvDwName = null;
    target.tvOperatorName = null;
    target.tvOperator = null;
    target.tvJbr = null;
    target.tvNameRes1 = null;
    target.tvRes1 = null;
    target.tvNameRes2 = null;
    target.tvRes2 = null;
    target.tvNameRes3 = null;
    target.tvRes3 = null;
    target.layoutMore = null;
    target.imgArrow = null;
    target.tvTotalAmount = null;
    target.tvTotalZj = null;
    target.tvTotalRows = null;
    target.layoutRes1 = null;
    target.layoutRes2 = null;
    target.layoutRes3 = null;
    target.tvBz = null;
    target.list = null;
    target.tvBzDetails = null;
    target.tvImg = null;
    target.layoutImg = null;
    target.tvOrderIndex = null;
    target.layoutOrderIndex = null;
    target.layoutDep = null;
    target.layoutDw = null;
    target.layoutOperatorName = null;
    target.layoutJbr = null;
    target.layoutBz = null;
    target.lineTotal = null;
    target.layoutTotalZj = null;
    target.refreshLayout = null;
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
    target.imglist = null;
    target.layoutImgDoc = null;
    target.doclist = null;
    target.tvProject = null;
    target.layoutProject = null;
    target.tvTel = null;
    target.layoutTel = null;
    target.layoutMain = null;
    target.btCopy = null;
    target.btDel = null;
    target.btRevoke = null;

    // Each anonymous listener captures the final target parameter. Removing the listener drops the
    // view's reference to the activity, and nulling the field drops this binding's reference to
    // the view.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    tableView.setOnClickListener(null);
    tableView = null;
    printView.setOnClickListener(null);
    printView = null;
    arrowView.setOnClickListener(null);
    arrowView = null;
    bzDetailsView.setOnClickListener(null);
    bzDetailsView = null;
    imgLayoutView.setOnClickListener(null);
    imgLayoutView = null;
    orderIndexView.setOnClickListener(null);
    orderIndexView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    delView.setOnClickListener(null);
    delView = null;
    revokeView.setOnClickListener(null);
    // When this returns, the binding holds no references to the activity or its views. Only the
    // guard state remains, and it rejects any further unbind.
    revokeView = null;
  }
}
