/*
 * Binds the views of an order-details screen into the fields of an OrderDetailsActivity and routes
 * taps on twelve of those views to the activity's single onViewClicked handler. The constructor
 * looks up every id under a source view and stores each result in a field of the target. A missing
 * id or a view of the wrong class throws at once, so a layout change fails when binding runs
 * rather than later. The binder keeps the target and the twelve clickable views as its own state.
 * unbind later uses that state to null every target field and detach every listener, and it may
 * run only once per binder.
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
 * Implements ButterKnife's Unbinder, so the owner keeps this instance after construction and calls
 * unbind when its views must be released; there is no way to rebind the same instance afterwards.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound; it is non-null from construction until the first unbind, and
   * unbind uses null here as its "already cleared" marker.
   */
  private OrderDetailsActivity target;

  /**
   * The fields from here through excuteClickView keep the raw View for each id that got a click
   * listener. unbind needs them to detach listeners after it has already nulled the matching
   * target fields.
   */
  private View backClickView;

  private View shareClickView;

  private View tableClickView;

  private View bzDetailsClickView;

  private View arrowClickView;

  private View arrowProgressClickView;

  private View checkClickView;

  private View arrowRelativeOrderClickView;

  private View copyClickView;

  private View delClickView;

  private View revokeClickView;

  private View excuteClickView;

  /**
   * Convenience constructor for an activity: it searches the window's decor view, so every id
   * below is resolved against the whole window content. It must be called after the activity's
   * content view is set, or the required lookups throw.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs the binding in one pass, in declaration order; if any lookup or cast throws, the
   * fields bound before it stay set and no Unbinder is returned to clear them.
   */
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed field and a click listener, so the raw View is
    // available for the listener and for the matching click-view field.
    View view;
    // findRequiredView throws an IllegalStateException when the id is absent under source; the
    // description string is used only to build that exception's message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks the already-found view against TextView and throws with the same style of
    // message if the layout declares another class at this id.
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    // Kept separately from target.back because unbind nulls target.back first and still needs this
    // reference to remove the listener.
    backClickView = view;
    // ButterKnife's DebouncingOnClickListener uses one enabled flag shared by all instances and
    // re-enables it on the next pass of the main loop. A second tap before then, on this or any
    // other bound view, is dropped, so two buttons pressed together fire only one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same method with the tapped view, so
        // onViewClicked has to tell the buttons apart by p0's id; adding a clickable view here
        // means adding a case there.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the class check of the two-step pattern
    // above, and is used for ids that get a field but no click listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Same three-step pattern as back: find, cast to ImageButton, remember the raw view, then
    // attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.bt_share, "field 'btShare' and method 'onViewClicked'");
    target.btShare = Utils.castView(view, R.id.bt_share, "field 'btShare'", ImageButton.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_table, "field 'btTable' and method 'onViewClicked'");
    target.btTable = Utils.castView(view, R.id.bt_table, "field 'btTable'", ImageButton.class);
    tableClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no class check, so any widget type at this id is accepted.
    target.tagView = Utils.findRequiredView(source, R.id.tagView, "field 'tagView'");
    target.tvDh = Utils.findRequiredViewAsType(source, R.id.tv_dh, "field 'tvDh'", TextView.class);
    target.tvLrr = Utils.findRequiredViewAsType(source, R.id.tv_lrr, "field 'tvLrr'", TextView.class);
    target.tvLrsj = Utils.findRequiredViewAsType(source, R.id.tv_lrsj, "field 'tvLrsj'", TextView.class);
    target.layoutCreate = Utils.findRequiredViewAsType(source, R.id.layout_create, "field 'layoutCreate'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvNameDw = Utils.findRequiredViewAsType(source, R.id.tv_Name_dw, "field 'tvNameDw'", TextView.class);
    target.tvLxr = Utils.findRequiredViewAsType(source, R.id.tv_lxr, "field 'tvLxr'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvDepName = Utils.findRequiredViewAsType(source, R.id.tv_depName, "field 'tvDepName'", TextView.class);
    target.tvSqr = Utils.findRequiredViewAsType(source, R.id.tv_sqr, "field 'tvSqr'", TextView.class);
    target.tvZje = Utils.findRequiredViewAsType(source, R.id.tv_zje, "field 'tvZje'", TextView.class);
    target.tvYfje = Utils.findRequiredViewAsType(source, R.id.tv_yfje, "field 'tvYfje'", TextView.class);
    target.tvSyje = Utils.findRequiredViewAsType(source, R.id.tv_syje, "field 'tvSyje'", TextView.class);
    // The bindings from here to layoutResf come in threes: a label TextView, a value TextView and
    // the LinearLayout that contains them. Each of the res1 to res4, resd and resf suffixes must
    // exist in the layout even when its row is not used.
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
    target.tvNameResd = Utils.findRequiredViewAsType(source, R.id.tv_name_resd, "field 'tvNameResd'", TextView.class);
    target.tvResd = Utils.findRequiredViewAsType(source, R.id.tv_resd, "field 'tvResd'", TextView.class);
    target.layoutResd = Utils.findRequiredViewAsType(source, R.id.layout_resd, "field 'layoutResd'", LinearLayout.class);
    target.tvNameResf = Utils.findRequiredViewAsType(source, R.id.tv_name_resf, "field 'tvNameResf'", TextView.class);
    target.tvResf = Utils.findRequiredViewAsType(source, R.id.tv_resf, "field 'tvResf'", TextView.class);
    target.layoutResf = Utils.findRequiredViewAsType(source, R.id.layout_resf, "field 'layoutResf'", LinearLayout.class);
    target.tvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", TextView.class);
    // Unlike tvBz just above, this text view is also clickable, so it follows the find, cast,
    // remember and listen sequence and ends up in bzDetailsClickView.
    view = Utils.findRequiredView(source, R.id.tv_bz_details, "field 'tvBzDetails' and method 'onViewClicked'");
    target.tvBzDetails = Utils.castView(view, R.id.tv_bz_details, "field 'tvBzDetails'", TextView.class);
    bzDetailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'layoutMore'", LinearLayout.class);
    // The arrow image is bound both as an ImageView field and as a click target, with its raw view
    // kept in arrowClickView for unbind.
    view = Utils.findRequiredView(source, R.id.img_arrow, "field 'imgArrow' and method 'onViewClicked'");
    target.imgArrow = Utils.castView(view, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    arrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvTotalZj = Utils.findRequiredViewAsType(source, R.id.tv_total_zj, "field 'tvTotalZj'", TextView.class);
    target.tvTotalRows = Utils.findRequiredViewAsType(source, R.id.tv_total_rows, "field 'tvTotalRows'", TextView.class);
    // Found as a RecyclerView only; this binder attaches no adapter or layout manager to it.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.tvReqdt = Utils.findRequiredViewAsType(source, R.id.tv_reqdt, "field 'tvReqdt'", TextView.class);
    target.tvDw = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'tvDw'", TextView.class);
    target.tvTotalZxAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_zx_amount, "field 'tvTotalZxAmount'", TextView.class);
    // The five status ImageView and TextView pairs from here to tvYiwancheng are all required, so
    // the layout has to provide every stage even if an order never reaches it.
    target.statusCreated = Utils.findRequiredViewAsType(source, R.id.status_created, "field 'statusCreated'", ImageView.class);
    target.tvCreated = Utils.findRequiredViewAsType(source, R.id.tv_created, "field 'tvCreated'", TextView.class);
    target.statusChecked = Utils.findRequiredViewAsType(source, R.id.status_checked, "field 'statusChecked'", ImageView.class);
    target.tvChecked = Utils.findRequiredViewAsType(source, R.id.tv_checked, "field 'tvChecked'", TextView.class);
    target.statusDaizhixing = Utils.findRequiredViewAsType(source, R.id.status_daizhixing, "field 'statusDaizhixing'", ImageView.class);
    target.tvDaizhixing = Utils.findRequiredViewAsType(source, R.id.tv_daizhixing, "field 'tvDaizhixing'", TextView.class);
    target.statusZhixingzhong = Utils.findRequiredViewAsType(source, R.id.status_zhixingzhong, "field 'statusZhixingzhong'", ImageView.class);
    target.tvZhixingzhong = Utils.findRequiredViewAsType(source, R.id.tv_zhixingzhong, "field 'tvZhixingzhong'", TextView.class);
    target.statusYiwancheng = Utils.findRequiredViewAsType(source, R.id.status_yiwancheng, "field 'statusYiwancheng'", ImageView.class);
    target.tvYiwancheng = Utils.findRequiredViewAsType(source, R.id.tv_yiwancheng, "field 'tvYiwancheng'", TextView.class);
    target.progressList = Utils.findRequiredViewAsType(source, R.id.progressList, "field 'progressList'", RecyclerView.class);
    // The progress arrow is clickable; it shares onViewClicked with every other tap target and is
    // told apart only by its id.
    view = Utils.findRequiredView(source, R.id.img_arrow_progress, "field 'imgArrowProgress' and method 'onViewClicked'");
    target.imgArrowProgress = Utils.castView(view, R.id.img_arrow_progress, "field 'imgArrowProgress'", ImageView.class);
    arrowProgressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to Button rather than TextView; because Button extends TextView, a layout that declares
    // a plain TextView here fails the cast, while the reverse would pass.
    view = Utils.findRequiredView(source, R.id.bt_check, "field 'btCheck' and method 'onViewClicked'");
    target.btCheck = Utils.castView(view, R.id.bt_check, "field 'btCheck'", Button.class);
    checkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btRelativeMoved gets a field but no listener, so taps on it never reach onViewClicked
    // through this binder.
    target.btRelativeMoved = Utils.findRequiredViewAsType(source, R.id.bt_relative_moved, "field 'btRelativeMoved'", TextView.class);
    target.relativeOrderList = Utils.findRequiredViewAsType(source, R.id.relativeOrderList, "field 'relativeOrderList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_arrow_relativeOrder, "field 'imgArrowRelativeOrder' and method 'onViewClicked'");
    target.imgArrowRelativeOrder = Utils.castView(view, R.id.img_arrow_relativeOrder, "field 'imgArrowRelativeOrder'", ImageView.class);
    arrowRelativeOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutRelativeMoved = Utils.findRequiredViewAsType(source, R.id.layout_relative_moved, "field 'layoutRelativeMoved'", LinearLayout.class);
    target.tvCk = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tvCk'", TextView.class);
    // line1 to line4 are bound as untyped Views, so the layout may use any view class for them.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
    target.layoutDw = Utils.findRequiredViewAsType(source, R.id.layout_dw, "field 'layoutDw'", LinearLayout.class);
    target.layoutLxr = Utils.findRequiredViewAsType(source, R.id.layout_lxr, "field 'layoutLxr'", LinearLayout.class);
    target.layoutTel = Utils.findRequiredViewAsType(source, R.id.layout_tel, "field 'layoutTel'", LinearLayout.class);
    // Despite the layout prefix in its name, this id is checked against TextView, so the layout
    // element at layout_ck has to be a TextView or a subclass of it, or binding throws.
    target.layoutCk = Utils.findRequiredViewAsType(source, R.id.layout_ck, "field 'layoutCk'", TextView.class);
    target.layoutDep = Utils.findRequiredViewAsType(source, R.id.layout_dep, "field 'layoutDep'", LinearLayout.class);
    target.layoutSqr = Utils.findRequiredViewAsType(source, R.id.layout_sqr, "field 'layoutSqr'", LinearLayout.class);
    target.layoutYfje = Utils.findRequiredViewAsType(source, R.id.layout_yfje, "field 'layoutYfje'", LinearLayout.class);
    target.layoutSyje = Utils.findRequiredViewAsType(source, R.id.layout_syje, "field 'layoutSyje'", LinearLayout.class);
    target.layoutBz = Utils.findRequiredViewAsType(source, R.id.layout_bz, "field 'layoutBz'", LinearLayout.class);
    target.layoutCw = Utils.findRequiredViewAsType(source, R.id.layout_cw, "field 'layoutCw'", LinearLayout.class);
    target.layoutTotalZj = Utils.findRequiredViewAsType(source, R.id.layout_total_zj, "field 'layoutTotalZj'", LinearLayout.class);
    // The refresh container is checked against SmartRefreshLayout from the scwang refresh library,
    // so that class must be the one declared at this id in the layout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The label, value and container triples resume here for res5 to res8, resd2 and resf2,
    // following the same required-id rule as the first group.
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
    target.tvNameResd2 = Utils.findRequiredViewAsType(source, R.id.tv_name_resd2, "field 'tvNameResd2'", TextView.class);
    target.tvResd2 = Utils.findRequiredViewAsType(source, R.id.tv_resd2, "field 'tvResd2'", TextView.class);
    target.layoutResd2 = Utils.findRequiredViewAsType(source, R.id.layout_resd2, "field 'layoutResd2'", LinearLayout.class);
    target.tvNameResf2 = Utils.findRequiredViewAsType(source, R.id.tv_name_resf2, "field 'tvNameResf2'", TextView.class);
    target.tvResf2 = Utils.findRequiredViewAsType(source, R.id.tv_resf2, "field 'tvResf2'", TextView.class);
    target.layoutResf2 = Utils.findRequiredViewAsType(source, R.id.layout_resf2, "field 'layoutResf2'", LinearLayout.class);
    // imglist and doclist are separate RecyclerViews, and layoutImgDoc below is bound as a
    // LinearLayout wrapping them; all three ids must be present.
    target.imglist = Utils.findRequiredViewAsType(source, R.id.imglist, "field 'imglist'", RecyclerView.class);
    target.doclist = Utils.findRequiredViewAsType(source, R.id.doclist, "field 'doclist'", RecyclerView.class);
    target.layoutImgDoc = Utils.findRequiredViewAsType(source, R.id.layout_img_doc, "field 'layoutImgDoc'", LinearLayout.class);
    // btCopy, btDel and btRevoke are all cast to TextView and each gets its own click-view field.
    // Removing one of them from the layout makes binding throw rather than silently dropping the
    // action.
    view = Utils.findRequiredView(source, R.id.bt_copy, "field 'btCopy' and method 'onViewClicked'");
    target.btCopy = Utils.castView(view, R.id.bt_copy, "field 'btCopy'", TextView.class);
    copyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del, "field 'btDel' and method 'onViewClicked'");
    target.btDel = Utils.castView(view, R.id.bt_del, "field 'btDel'", TextView.class);
    delClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_revoke, "field 'btRevoke' and method 'onViewClicked'");
    target.btRevoke = Utils.castView(view, R.id.bt_revoke, "field 'btRevoke'", TextView.class);
    revokeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last clickable view is cast to Button; after this block all twelve click-view fields are
    // non-null, which unbind relies on.
    view = Utils.findRequiredView(source, R.id.bt_excute, "field 'btExcute' and method 'onViewClicked'");
    target.btExcute = Utils.castView(view, R.id.bt_excute, "field 'btExcute'", Button.class);
    excuteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything bound by the constructor; the order matters because the state check and
   * clearing of this.target must happen before any other field is touched.
   */
  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared right away while the fields of the activity
    // are still reachable below.
    OrderDetailsActivity target = this.target;
    // A second call finds this.target null and throws, so unbind is strictly once per binder
    // instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binder's own reference first means a later call hits the check above even if an
    // exception interrupts the nulling below.
    this.target = null;

    // Every field the constructor assigned is reset to null, so after unbind the activity holds no
    // view references through them. Any code in the activity that reads these fields afterwards
    // gets null and must check for it.
    target.back = null;
    target.title = null;
    target.btShare = null;
    target.btTable = null;
    target.tagView = null;
    target.tvDh = null;
    target.tvLrr = null;
    target.tvLrsj = null;
    target.layoutCreate = null;
    target.tvDate = null;
    target.tvNameDw = null;
    target.tvLxr = null;
    target.tvTel = null;
    target.tvDepName = null;
    target.tvSqr = null;
    target.tvZje = null;
    target.tvYfje = null;
    target.tvSyje = null;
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
    target.tvNameResd = null;
    target.tvResd = null;
    target.layoutResd = null;
    target.tvNameResf = null;
    target.tvResf = null;
    target.layoutResf = null;
    target.tvBz = null;
    target.tvBzDetails = null;
    target.layoutMore = null;
    target.imgArrow = null;
    target.tvTotalAmount = null;
    target.tvTotalZj = null;
    target.tvTotalRows = null;
    target.list = null;
    target.tvReqdt = null;
    target.tvDw = null;
    target.tvTotalZxAmount = null;
    target.statusCreated = null;
    target.tvCreated = null;
    target.statusChecked = null;
    target.tvChecked = null;
    target.statusDaizhixing = null;
    target.tvDaizhixing = null;
    target.statusZhixingzhong = null;
    target.tvZhixingzhong = null;
    target.statusYiwancheng = null;
    target.tvYiwancheng = null;
    target.progressList = null;
    target.imgArrowProgress = null;
    target.btCheck = null;
    target.btRelativeMoved = null;
    target.relativeOrderList = null;
    target.imgArrowRelativeOrder = null;
    target.layoutRelativeMoved = null;
    target.tvCk = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.line4 = null;
    target.layoutMain = null;
    target.layoutDw = null;
    target.layoutLxr = null;
    target.layoutTel = null;
    target.layoutCk = null;
    target.layoutDep = null;
    target.layoutSqr = null;
    target.layoutYfje = null;
    target.layoutSyje = null;
    target.layoutBz = null;
    target.layoutCw = null;
    target.layoutTotalZj = null;
    target.refreshLayout = null;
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
    target.tvNameResd2 = null;
    target.tvResd2 = null;
    target.layoutResd2 = null;
    target.tvNameResf2 = null;
    target.tvResf2 = null;
    target.layoutResf2 = null;
    target.imglist = null;
    target.doclist = null;
    target.layoutImgDoc = null;
    target.btCopy = null;
    target.btDel = null;
    target.btRevoke = null;
    target.btExcute = null;

    // Each anonymous listener captures the final target parameter, so a view that outlives the
    // activity would keep the activity reachable through its listener. Setting the listener to
    // null breaks that chain, and nulling the click-view field drops the binder's own hold on the
    // view.
    backClickView.setOnClickListener(null);
    backClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    tableClickView.setOnClickListener(null);
    tableClickView = null;
    bzDetailsClickView.setOnClickListener(null);
    bzDetailsClickView = null;
    arrowClickView.setOnClickListener(null);
    arrowClickView = null;
    arrowProgressClickView.setOnClickListener(null);
    arrowProgressClickView = null;
    checkClickView.setOnClickListener(null);
    checkClickView = null;
    arrowRelativeOrderClickView.setOnClickListener(null);
    arrowRelativeOrderClickView = null;
    copyClickView.setOnClickListener(null);
    copyClickView = null;
    delClickView.setOnClickListener(null);
    delClickView = null;
    revokeClickView.setOnClickListener(null);
    revokeClickView = null;
    // This relies on every click-view field being non-null, which holds only because the
    // constructor assigns all twelve before returning and the guard above blocks a repeat run.
    excuteClickView.setOnClickListener(null);
    excuteClickView = null;
  }
}
