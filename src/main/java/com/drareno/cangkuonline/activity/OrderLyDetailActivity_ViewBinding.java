/*
 * Connects views in the activity's layout to fields of OrderLyDetailActivity using ButterKnife's
 * lookup helpers, and routes clicks on twelve of those views to the activity's single
 * onViewClicked method. The constructor does all the work in one pass: it finds each view by
 * resource id, checks its class, stores it in the activity, and for clickable views also keeps a
 * copy here and attaches a listener. unbind reverses this. It first nulls every activity field the
 * constructor set, then uses the copies kept here to detach each listener. The activity's view
 * fields are usable only between these two calls.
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
 * Implements Unbinder so the activity can release all bindings with one call. An instance serves
 * exactly one target and cannot be reused after unbind, because the target reference is cleared
 * and never set again.
 */
public class OrderLyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. It is set in the constructor and nulled at the start
   * of unbind, so null here means the bindings were already released.
   */
  private OrderLyDetailActivity target;

  /**
   * Same object as target.back, held separately because unbind nulls the activity's fields before
   * it removes listeners and still needs a reference to each clickable view. The other eleven View
   * fields below serve the same purpose for their views.
   */
  private View backView;

  private View btTableView;

  private View btPrintView;

  private View tvBzDetailsView;

  private View imgArrowView;

  private View imgArrowProgressView;

  private View btCheckView;

  private View imgArrowRelativeOrderView;

  private View btCopyView;

  private View btDelView;

  private View btRevokeView;

  private View btExcuteView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. This must run after the activity's content view is set, or the first required lookup
   * finds nothing and throws.
   */
  public OrderLyDetailActivity_ViewBinding(OrderLyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root view. Every lookup here is required: a missing id, or a view
   * whose class differs from the one the field expects, stops the constructor with an
   * IllegalStateException. Fields assigned before the failure stay set and later ones stay
   * unbound.
   */
  public OrderLyDetailActivity_ViewBinding(final OrderLyDetailActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view. Each one is found once, cast into the activity's
    // field, saved in this class for unbind, and then given its listener, in that order.
    View view;
    // The description string only feeds the exception message when the id is absent. It names both
    // the field and the click method that rely on this view, so a layout change that drops the id
    // is reported precisely.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // DebouncingOnClickListener ignores a click while a flag shared by all its instances is off.
    // Each handled click turns the flag off, and a message posted to the main thread turns it back
    // on. So two taps in the same frame, even on two different bound views, produce only one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view reaches this same method with the clicked view as argument, so the
        // activity must tell them apart, for example by the view's id. The listener is an inner
        // class holding the final target, which is why unbind must detach it.
        target.onViewClicked(p0);
      }
    });
    // Same four steps as for back, except that the cast is to ImageButton. A layout that declares
    // this id as another widget class fails the cast.
    view = Utils.findRequiredView(source, R.id.bt_table, "field 'btTable' and method 'onViewClicked'");
    target.btTable = Utils.castView(view, R.id.bt_table, "field 'btTable'", ImageButton.class);
    btTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener. unbind only has to
    // null their fields, and this class keeps no separate copy of them.
    target.tvDh = Utils.findRequiredViewAsType(source, R.id.tv_dh, "field 'tvDh'", TextView.class);
    target.tvLrr = Utils.findRequiredViewAsType(source, R.id.tv_lrr, "field 'tvLrr'", TextView.class);
    target.tvLrsj = Utils.findRequiredViewAsType(source, R.id.tv_lrsj, "field 'tvLrsj'", TextView.class);
    target.layoutCreate = Utils.findRequiredViewAsType(source, R.id.layout_create, "field 'layoutCreate'", LinearLayout.class);
    // btPrint is bound as a TextView yet still receives a click listener, because any View can
    // take one.
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onViewClicked'");
    target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", TextView.class);
    btPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvReqdt = Utils.findRequiredViewAsType(source, R.id.tv_reqdt, "field 'tvReqdt'", TextView.class);
    target.tvSqr = Utils.findRequiredViewAsType(source, R.id.tv_sqr, "field 'tvSqr'", TextView.class);
    target.tvDepName = Utils.findRequiredViewAsType(source, R.id.tv_depName, "field 'tvDepName'", TextView.class);
    target.tvIsReturn = Utils.findRequiredViewAsType(source, R.id.tv_is_return, "field 'tvIsReturn'", TextView.class);
    target.tvReturntime = Utils.findRequiredViewAsType(source, R.id.tv_returntime, "field 'tvReturntime'", TextView.class);
    target.tvExpirewarntime = Utils.findRequiredViewAsType(source, R.id.tv_expirewarntime, "field 'tvExpirewarntime'", TextView.class);
    // Each numbered res group binds a label view, a value view and the LinearLayout around them.
    // Groups 5 to 8 and the d2 and f2 groups are bound further down, after refreshLayout, and
    // unbind clears them in the same order.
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
    // tvBzDetails is clickable while tvBz just above it is not, so a click on the text of tvBz
    // itself never reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_bz_details, "field 'tvBzDetails' and method 'onViewClicked'");
    target.tvBzDetails = Utils.castView(view, R.id.tv_bz_details, "field 'tvBzDetails'", TextView.class);
    tvBzDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'layoutMore'", LinearLayout.class);
    // imgArrow is an ImageView bound with a listener. Any view class can be made clickable this
    // way without declaring it clickable in the layout.
    view = Utils.findRequiredView(source, R.id.img_arrow, "field 'imgArrow' and method 'onViewClicked'");
    target.imgArrow = Utils.castView(view, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    imgArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Five status pairs follow, each an ImageView with a TextView. All ten must exist in the
    // layout even if the activity shows only some of them.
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
    // progressList is only found here. Nothing in this class sets an adapter or layout manager on
    // it or on the other RecyclerViews bound below.
    target.progressList = Utils.findRequiredViewAsType(source, R.id.progressList, "field 'progressList'", RecyclerView.class);
    // imgArrowProgress gets the same listener pattern as imgArrow. onViewClicked receives a
    // different view for each, so the two stay distinguishable.
    view = Utils.findRequiredView(source, R.id.img_arrow_progress, "field 'imgArrowProgress' and method 'onViewClicked'");
    target.imgArrowProgress = Utils.castView(view, R.id.img_arrow_progress, "field 'imgArrowProgress'", ImageView.class);
    imgArrowProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvTotalZxAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_zx_amount, "field 'tvTotalZxAmount'", TextView.class);
    target.tvTotalRows = Utils.findRequiredViewAsType(source, R.id.tv_total_rows, "field 'tvTotalRows'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // btCheck is cast to Button, a stricter type than the TextView used for btPrint. A layout that
    // declares it as a plain TextView would fail here.
    view = Utils.findRequiredView(source, R.id.bt_check, "field 'btCheck' and method 'onViewClicked'");
    target.btCheck = Utils.castView(view, R.id.bt_check, "field 'btCheck'", Button.class);
    btCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutReturntime = Utils.findRequiredViewAsType(source, R.id.layout_returntime, "field 'layoutReturntime'", LinearLayout.class);
    target.layoutExpirewarntime = Utils.findRequiredViewAsType(source, R.id.layout_expirewarntime, "field 'layoutExpirewarntime'", LinearLayout.class);
    target.tvTotalReturnAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_return_amount, "field 'tvTotalReturnAmount'", TextView.class);
    target.tvTotalNeedAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_need_amount, "field 'tvTotalNeedAmount'", TextView.class);
    target.layoutTotalReturnAmount = Utils.findRequiredViewAsType(source, R.id.layout_total_return_amount, "field 'layoutTotalReturnAmount'", LinearLayout.class);
    target.layoutTotalNeedAmount = Utils.findRequiredViewAsType(source, R.id.layout_total_need_amount, "field 'layoutTotalNeedAmount'", LinearLayout.class);
    // btShare and btRelativeMoved are bound as fields only. This binding attaches no listener to
    // them, so any click handling for them has to be set up by the activity itself.
    target.btShare = Utils.findRequiredViewAsType(source, R.id.bt_share, "field 'btShare'", ImageButton.class);
    target.btRelativeMoved = Utils.findRequiredViewAsType(source, R.id.bt_relative_moved, "field 'btRelativeMoved'", TextView.class);
    target.relativeOrderList = Utils.findRequiredViewAsType(source, R.id.relativeOrderList, "field 'relativeOrderList'", RecyclerView.class);
    // The last of the three arrow images. Like imgArrow and imgArrowProgress, it sends its click
    // to onViewClicked and is detached in unbind.
    view = Utils.findRequiredView(source, R.id.img_arrow_relativeOrder, "field 'imgArrowRelativeOrder' and method 'onViewClicked'");
    target.imgArrowRelativeOrder = Utils.castView(view, R.id.img_arrow_relativeOrder, "field 'imgArrowRelativeOrder'", ImageView.class);
    imgArrowRelativeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutRelativeMoved = Utils.findRequiredViewAsType(source, R.id.layout_relative_moved, "field 'layoutRelativeMoved'", LinearLayout.class);
    // line1 to line4 use findRequiredView without a cast, so any view class in the layout
    // satisfies them. Only their presence is checked.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    // refreshLayout must be a SmartRefreshLayout from the scwang library in the layout. A plain
    // layout container with this id fails the cast.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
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
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.layoutTel = Utils.findRequiredViewAsType(source, R.id.layout_tel, "field 'layoutTel'", LinearLayout.class);
    // The cast target here is TextView, so the view with id layout_ck must be a TextView or a
    // subclass of it for the constructor to complete.
    target.layoutCk = Utils.findRequiredViewAsType(source, R.id.layout_ck, "field 'layoutCk'", TextView.class);
    target.tvCk = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tvCk'", TextView.class);
    // imglist and doclist are two separate RecyclerViews inside layoutImgDoc. Both are required
    // even when the activity hides that layout.
    target.imglist = Utils.findRequiredViewAsType(source, R.id.imglist, "field 'imglist'", RecyclerView.class);
    target.doclist = Utils.findRequiredViewAsType(source, R.id.doclist, "field 'doclist'", RecyclerView.class);
    target.layoutImgDoc = Utils.findRequiredViewAsType(source, R.id.layout_img_doc, "field 'layoutImgDoc'", LinearLayout.class);
    target.layoutSqr = Utils.findRequiredViewAsType(source, R.id.layout_sqr, "field 'layoutSqr'", LinearLayout.class);
    target.layoutDep = Utils.findRequiredViewAsType(source, R.id.layout_dep, "field 'layoutDep'", LinearLayout.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
    target.layoutBz = Utils.findRequiredViewAsType(source, R.id.layout_bz, "field 'layoutBz'", LinearLayout.class);
    // btCopy, btDel, btRevoke and btExcute follow the clickable pattern. btExcute is cast to
    // Button and the other three to TextView, so changing a widget class in the layout means
    // changing the class argument here too.
    view = Utils.findRequiredView(source, R.id.bt_copy, "field 'btCopy' and method 'onViewClicked'");
    target.btCopy = Utils.castView(view, R.id.bt_copy, "field 'btCopy'", TextView.class);
    btCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del, "field 'btDel' and method 'onViewClicked'");
    target.btDel = Utils.castView(view, R.id.bt_del, "field 'btDel'", TextView.class);
    btDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_revoke, "field 'btRevoke' and method 'onViewClicked'");
    target.btRevoke = Utils.castView(view, R.id.bt_revoke, "field 'btRevoke'", TextView.class);
    btRevokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_excute, "field 'btExcute' and method 'onViewClicked'");
    target.btExcute = Utils.castView(view, R.id.bt_excute, "field 'btExcute'", Button.class);
    btExcuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvDw and layoutDw are the last bindings. Adding a view means adding its lookup here and a
    // matching null in unbind, and for a clickable view also a kept field and a listener removal.
    target.tvDw = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'tvDw'", TextView.class);
    target.layoutDw = Utils.findRequiredViewAsType(source, R.id.layout_dw, "field 'layoutDw'", LinearLayout.class);
  }

  /**
   * Releases what the constructor set up. After this returns, the activity's bound fields are null
   * and no bound view calls back into the activity.
   */
  @Override
  public void unbind() {
    OrderLyDetailActivity target = this.target;
    // Guards against a second release. The first call leaves target null, so any later call fails
    // here before touching views or dereferencing the already-nulled click view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the binding stops referring to the activity even if a
    // later step throws.
    this.target = null;

    // Drops the activity's references to its views. From here on, any activity code that reads
    // these fields gets null, so it must not run after unbind without checking.
    target.back = null;
    target.btTable = null;
    target.tvDh = null;
    target.tvLrr = null;
    target.tvLrsj = null;
    target.layoutCreate = null;
    target.btPrint = null;
    target.tvDate = null;
    target.tvReqdt = null;
    target.tvSqr = null;
    target.tvDepName = null;
    target.tvIsReturn = null;
    target.tvReturntime = null;
    target.tvExpirewarntime = null;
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
    target.tvTotalAmount = null;
    target.tvTotalZxAmount = null;
    target.tvTotalRows = null;
    target.list = null;
    target.btCheck = null;
    target.layoutReturntime = null;
    target.layoutExpirewarntime = null;
    target.tvTotalReturnAmount = null;
    target.tvTotalNeedAmount = null;
    target.layoutTotalReturnAmount = null;
    target.layoutTotalNeedAmount = null;
    target.btShare = null;
    target.btRelativeMoved = null;
    target.relativeOrderList = null;
    target.imgArrowRelativeOrder = null;
    target.layoutRelativeMoved = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.line4 = null;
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
    target.tvTel = null;
    target.layoutTel = null;
    target.layoutCk = null;
    target.tvCk = null;
    target.imglist = null;
    target.doclist = null;
    target.layoutImgDoc = null;
    target.layoutSqr = null;
    target.layoutDep = null;
    target.layoutMain = null;
    target.layoutBz = null;
    target.btCopy = null;
    target.btDel = null;
    target.btRevoke = null;
    target.btExcute = null;
    target.tvDw = null;
    target.layoutDw = null;

    // Listeners are removed through this class's own copies because the activity's fields were
    // nulled above. Each removed listener held the activity, so this breaks the path from the
    // views back to it.
    backView.setOnClickListener(null);
    backView = null;
    btTableView.setOnClickListener(null);
    btTableView = null;
    btPrintView.setOnClickListener(null);
    btPrintView = null;
    tvBzDetailsView.setOnClickListener(null);
    tvBzDetailsView = null;
    imgArrowView.setOnClickListener(null);
    imgArrowView = null;
    imgArrowProgressView.setOnClickListener(null);
    imgArrowProgressView = null;
    btCheckView.setOnClickListener(null);
    btCheckView = null;
    imgArrowRelativeOrderView.setOnClickListener(null);
    imgArrowRelativeOrderView = null;
    btCopyView.setOnClickListener(null);
    btCopyView = null;
    btDelView.setOnClickListener(null);
    btDelView = null;
    btRevokeView.setOnClickListener(null);
    btRevokeView = null;
    btExcuteView.setOnClickListener(null);
    // All twelve kept view fields end null. The target field is null too, so nothing in this
    // instance still refers to the activity or its views.
    btExcuteView = null;
  }
}
