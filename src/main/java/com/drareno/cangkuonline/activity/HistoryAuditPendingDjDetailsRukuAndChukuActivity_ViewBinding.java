/*
 * Binds an activity's layout to its view fields and click handling, then undoes that binding. The
 * constructors look up each required view by resource id, check its type, and store it in a
 * matching field on the target activity. Nine of those views also get a click listener that
 * forwards to the activity's single onViewClicked method, and the binder keeps its own reference
 * to each of them. unbind then clears every activity field, detaches those nine listeners and
 * drops the target, so it must be called exactly once, after the views are no longer needed.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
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
 * One instance serves one activity instance; create it after the content view is set and call
 * unbind once when the views are torn down.
 */
public class HistoryAuditPendingDjDetailsRukuAndChukuActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: non-null from construction until unbind, which uses null to reject
   * a second call.
   */
  private HistoryAuditPendingDjDetailsRukuAndChukuActivity target;

  /**
   * Private copy of the back view, kept so unbind can still remove its click listener after it has
   * already nulled the activity's own field for that view.
   */
  private View view7f09009c;

  /**
   * Same role as the field above, for the share button.
   */
  private View view7f09016c;

  private View view7f090176;

  private View view7f090427;

  private View view7f0908f8;

  private View view7f0900d8;

  private View view7f0909e8;

  private View view7f0900fa;

  private View view7f090104;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the first required lookup fails.
   */
  public HistoryAuditPendingDjDetailsRukuAndChukuActivity_ViewBinding(HistoryAuditPendingDjDetailsRukuAndChukuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Walks the layout in a fixed order. Any missing id or wrong view type throws
   * IllegalStateException with the description string, leaving the fields assigned up to that
   * point set and no binder returned.
   */
  public HistoryAuditPendingDjDetailsRukuAndChukuActivity_ViewBinding(final HistoryAuditPendingDjDetailsRukuAndChukuActivity target,
      View source) {
    // Stored before any lookup so the listeners and unbind refer to the same activity.
    this.target = target;

    View view;
    // The quoted text only feeds the error message; it names both the field and the click method
    // because this view is used for both.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // Cast is checked against TextView, so the layout's back view may be a TextView or any
    // subclass such as Button.
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view7f09009c = view;
    // The debouncing listener shares one enabled flag across every debouncing listener and
    // re-enables it on a posted main-thread task, so two taps in the same frame, even on different
    // buttons, run only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here lands in this same method, so onViewClicked has to branch on
        // the view's id to know which control was tapped.
        target.onViewClicked(p0);
      }
    });
    // Title gets no listener, so the binder keeps no private reference to it.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_share, "field 'btShare' and method 'onViewClicked'");
    target.btShare = Utils.castView(view, R.id.bt_share, "field 'btShare'", ImageButton.class);
    view7f09016c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_table, "field 'btTable' and method 'onViewClicked'");
    target.btTable = Utils.castView(view, R.id.bt_table, "field 'btTable'", ImageButton.class);
    view7f090176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here most views are field-only: each lookup and type check happens in one call and
    // nothing needs undoing besides nulling the field.
    target.tvDh = Utils.findRequiredViewAsType(source, R.id.tv_dh, "field 'tvDh'", TextView.class);
    target.tvLrr = Utils.findRequiredViewAsType(source, R.id.tv_lrr, "field 'tvLrr'", TextView.class);
    target.tvLrsj = Utils.findRequiredViewAsType(source, R.id.tv_lrsj, "field 'tvLrsj'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_orderType, "field 'tvOrderType'", TextView.class);
    target.tvCkName = Utils.findRequiredViewAsType(source, R.id.tv_ckName, "field 'tvCkName'", TextView.class);
    target.tvDepName = Utils.findRequiredViewAsType(source, R.id.tv_depName, "field 'tvDepName'", TextView.class);
    target.tvDwName = Utils.findRequiredViewAsType(source, R.id.tv_dwName, "field 'tvDwName'", TextView.class);
    target.tvOperatorName = Utils.findRequiredViewAsType(source, R.id.tv_operatorName, "field 'tvOperatorName'", TextView.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    target.tvJbr = Utils.findRequiredViewAsType(source, R.id.tv_jbr, "field 'tvJbr'", TextView.class);
    // The res1 to res8 groups each bind a name label, a value text and, further down, a container
    // layout; the activity can then show or hide a whole group through its container.
    target.tvNameRes1 = Utils.findRequiredViewAsType(source, R.id.tv_name_res1, "field 'tvNameRes1'", TextView.class);
    target.tvRes1 = Utils.findRequiredViewAsType(source, R.id.tv_res1, "field 'tvRes1'", TextView.class);
    target.tvNameRes2 = Utils.findRequiredViewAsType(source, R.id.tv_name_res2, "field 'tvNameRes2'", TextView.class);
    target.tvRes2 = Utils.findRequiredViewAsType(source, R.id.tv_res2, "field 'tvRes2'", TextView.class);
    target.tvNameRes3 = Utils.findRequiredViewAsType(source, R.id.tv_name_res3, "field 'tvNameRes3'", TextView.class);
    target.tvRes3 = Utils.findRequiredViewAsType(source, R.id.tv_res3, "field 'tvRes3'", TextView.class);
    target.layoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'layoutMore'", LinearLayout.class);
    // The arrow is an ImageView but still clickable, so it is looked up and cast separately, like
    // the other clickable views.
    view = Utils.findRequiredView(source, R.id.img_arrow, "field 'imgArrow' and method 'onViewClicked'");
    target.imgArrow = Utils.castView(view, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    view7f090427 = view;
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
    // Main item list; its adapter and layout manager are left for the activity to set.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_bz_details, "field 'tvBzDetails' and method 'onViewClicked'");
    target.tvBzDetails = Utils.castView(view, R.id.tv_bz_details, "field 'tvBzDetails'", TextView.class);
    view7f0908f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to Button, which is stricter than the TextView checks used elsewhere; a plain TextView
    // with this id would fail here.
    view = Utils.findRequiredView(source, R.id.bt_check, "field 'btCheck' and method 'onViewClicked'");
    target.btCheck = Utils.castView(view, R.id.bt_check, "field 'btCheck'", Button.class);
    view7f0900d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A text view that is also clickable, so it needs a stored reference for later detachment like
    // the buttons.
    view = Utils.findRequiredView(source, R.id.tv_orderIndex, "field 'tvOrderIndex' and method 'onViewClicked'");
    target.tvOrderIndex = Utils.castView(view, R.id.tv_orderIndex, "field 'tvOrderIndex'", TextView.class);
    view7f0909e8 = view;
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
    // Bound as a plain View with no cast, so any view type in the layout is accepted for this id.
    target.lineTotal = Utils.findRequiredView(source, R.id.line_total, "field 'lineTotal'");
    target.layoutTotalZj = Utils.findRequiredViewAsType(source, R.id.layout_total_zj, "field 'layoutTotalZj'", LinearLayout.class);
    // Only located here; refresh and load callbacks must be attached by the activity.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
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
    // Two more lists, one for images and one for documents, grouped under the container bound a
    // few lines below.
    target.imglist = Utils.findRequiredViewAsType(source, R.id.imglist, "field 'imglist'", RecyclerView.class);
    target.doclist = Utils.findRequiredViewAsType(source, R.id.doclist, "field 'doclist'", RecyclerView.class);
    target.layoutImgDoc = Utils.findRequiredViewAsType(source, R.id.layout_img_doc, "field 'layoutImgDoc'", LinearLayout.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.layoutProject = Utils.findRequiredViewAsType(source, R.id.layout_project, "field 'layoutProject'", LinearLayout.class);
    // Despite the button-style name, this is checked only as a TextView, so a Button in the layout
    // also passes.
    view = Utils.findRequiredView(source, R.id.bt_copy, "field 'btCopy' and method 'onViewClicked'");
    target.btCopy = Utils.castView(view, R.id.bt_copy, "field 'btCopy'", TextView.class);
    view7f0900fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del, "field 'btDel' and method 'onViewClicked'");
    target.btDel = Utils.castView(view, R.id.bt_del, "field 'btDel'", TextView.class);
    view7f090104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutDate = Utils.findRequiredViewAsType(source, R.id.layout_date, "field 'layoutDate'", LinearLayout.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.layoutTel = Utils.findRequiredViewAsType(source, R.id.layout_tel, "field 'layoutTel'", LinearLayout.class);
    // Last lookup; only once this returns are all fields guaranteed non-null.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HistoryAuditPendingDjDetailsRukuAndChukuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so a repeated call is caught by the check above even if this
    // one throws part way.
    this.target = null;

    // Nulls every view field on the activity so the activity stops pointing at views from a layout
    // that may be gone.
    target.back = null;
    target.title = null;
    target.btShare = null;
    target.btTable = null;
    target.tvDh = null;
    target.tvLrr = null;
    target.tvLrsj = null;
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
    target.btCheck = null;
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
    target.doclist = null;
    target.layoutImgDoc = null;
    target.tvProject = null;
    target.layoutProject = null;
    target.btCopy = null;
    target.btDel = null;
    target.layoutDate = null;
    target.tvTel = null;
    target.layoutTel = null;
    target.layoutMain = null;

    // The listeners capture the activity through the final constructor parameter, so leaving them
    // set would keep the activity reachable from these views; each is removed and then its private
    // reference dropped.
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
    view7f09016c.setOnClickListener(null);
    view7f09016c = null;
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
    view7f090427.setOnClickListener(null);
    view7f090427 = null;
    view7f0908f8.setOnClickListener(null);
    view7f0908f8 = null;
    view7f0900d8.setOnClickListener(null);
    view7f0900d8 = null;
    view7f0909e8.setOnClickListener(null);
    view7f0909e8 = null;
    view7f0900fa.setOnClickListener(null);
    view7f0900fa = null;
    // Last of the nine detached views; all nine private references are null once unbind returns.
    view7f090104.setOnClickListener(null);
    view7f090104 = null;
  }
}
