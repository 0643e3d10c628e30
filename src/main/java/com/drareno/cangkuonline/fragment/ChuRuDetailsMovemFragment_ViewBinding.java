/*
 * Connects a fragment's detail layout to the fragment. The constructor finds each required view by
 * id in the given root, checks its type and stores it in the matching target field. On seven of
 * those views it installs a click listener that forwards to the target's single onClick. Those
 * seven views are also kept in private fields here, because unbind needs them to detach the
 * listeners after it has nulled the target's fields. The binding is one-shot: construct it once
 * with the inflated root and call unbind once, since a second unbind throws.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChuRuDetailsMovemFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind reads it into a local and then nulls it, so
   * this field doubles as the already-cleared flag.
   */
  private ChuRuDetailsMovemFragment target;

  /**
   * References to the seven clickable views, kept only so unbind can call setOnClickListener(null)
   * on each. They are not read anywhere else here.
   */
  private View btPrintView;
  private View tvOrderIndexView;
  private View tvBzDetailsView;
  private View tvOrderIndexScrapView;
  private View tvOrderIndexLossView;
  private View btShipmentInfoView;
  private View btAddAddInfoView;

  public ChuRuDetailsMovemFragment_ViewBinding(final ChuRuDetailsMovemFragment target,
      View source) {
    this.target = target;

    View view;
    // Each plain lookup throws IllegalStateException when the id is absent from source or the view
    // has a different class, naming the field in the message. A mismatched layout therefore fails
    // as soon as the binding is built.
    target.tvDh = Utils.findRequiredViewAsType(source, R.id.tv_dh, "field 'tvDh'", TextView.class);
    target.tvLrr = Utils.findRequiredViewAsType(source, R.id.tv_lrr, "field 'tvLrr'", TextView.class);
    target.tvLrsj = Utils.findRequiredViewAsType(source, R.id.tv_lrsj, "field 'tvLrsj'", TextView.class);
    // Clickable views take two steps. findRequiredView gets the View and castView checks it
    // against the field type; that same View object then gets the listener and is saved for
    // unbind.
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onClick'");
    target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", TextView.class);
    btPrintView = view;
    // The anonymous listener captures the final target parameter, so while it is attached the view
    // holds the fragment. DebouncingOnClickListener drops rapid repeat clicks before doClick
    // forwards the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like btPrint, this view sends its clicks to onClick, which receives the view itself as p0.
    // That view is the only clue passed here to which of the seven was pressed.
    view = Utils.findRequiredView(source, R.id.tv_orderIndex, "field 'tvOrderIndex' and method 'onClick'");
    target.tvOrderIndex = Utils.castView(view, R.id.tv_orderIndex, "field 'tvOrderIndex'", TextView.class);
    tvOrderIndexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here and below, many value views are paired with a LinearLayout field bound from a matching
    // layout_ id. Both ids must exist in the layout, or binding throws.
    target.layoutOrderIndex = Utils.findRequiredViewAsType(source, R.id.layout_orderIndex, "field 'layoutOrderIndex'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCkName = Utils.findRequiredViewAsType(source, R.id.tv_ckName, "field 'tvCkName'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_orderType, "field 'tvOrderType'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.layoutProject = Utils.findRequiredViewAsType(source, R.id.layout_project, "field 'layoutProject'", LinearLayout.class);
    target.tvDepName = Utils.findRequiredViewAsType(source, R.id.tv_depName, "field 'tvDepName'", TextView.class);
    target.layoutDep = Utils.findRequiredViewAsType(source, R.id.layout_dep, "field 'layoutDep'", LinearLayout.class);
    target.tvDwName = Utils.findRequiredViewAsType(source, R.id.tv_dwName, "field 'tvDwName'", TextView.class);
    target.layoutDw = Utils.findRequiredViewAsType(source, R.id.layout_dw, "field 'layoutDw'", LinearLayout.class);
    target.tvOperatorName = Utils.findRequiredViewAsType(source, R.id.tv_operatorName, "field 'tvOperatorName'", TextView.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    target.layoutOperatorName = Utils.findRequiredViewAsType(source, R.id.layout_operator_name, "field 'layoutOperatorName'", LinearLayout.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.layoutTel = Utils.findRequiredViewAsType(source, R.id.layout_tel, "field 'layoutTel'", LinearLayout.class);
    target.tvJbr = Utils.findRequiredViewAsType(source, R.id.tv_jbr, "field 'tvJbr'", TextView.class);
    target.layoutJbr = Utils.findRequiredViewAsType(source, R.id.layout_jbr, "field 'layoutJbr'", LinearLayout.class);
    // The numbered groups 1 through 8 each bind three ids in the same order: tv_name_resN, tv_resN
    // and layout_resN. Adding a ninth group means three lookups here and three nulls in unbind.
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
    // tvBzDetails is the only clickable view in this group; tvBz beside it is bound without a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_bz_details, "field 'tvBzDetails' and method 'onClick'");
    target.tvBzDetails = Utils.castView(view, R.id.tv_bz_details, "field 'tvBzDetails'", TextView.class);
    tvBzDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutBz = Utils.findRequiredViewAsType(source, R.id.layout_bz, "field 'layoutBz'", LinearLayout.class);
    // imglist, doclist and addInfoList are bound as RecyclerViews only. This binding sets no
    // adapter or layout manager on any of them.
    target.imglist = Utils.findRequiredViewAsType(source, R.id.imglist, "field 'imglist'", RecyclerView.class);
    target.doclist = Utils.findRequiredViewAsType(source, R.id.doclist, "field 'doclist'", RecyclerView.class);
    target.layoutImgDoc = Utils.findRequiredViewAsType(source, R.id.layout_img_doc, "field 'layoutImgDoc'", LinearLayout.class);
    // refreshLayout must resolve to a SmartRefreshLayout, or the type check throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imgGu = Utils.findRequiredViewAsType(source, R.id.img_gu, "field 'imgGu'", ImageView.class);
    // The scrap and loss order-index views follow the same pattern as tvOrderIndex. Each has its
    // own saved View and its own LinearLayout container, bound just after it.
    view = Utils.findRequiredView(source, R.id.tv_orderIndex_scrap, "field 'tvOrderIndexScrap' and method 'onClick'");
    target.tvOrderIndexScrap = Utils.castView(view, R.id.tv_orderIndex_scrap, "field 'tvOrderIndexScrap'", TextView.class);
    tvOrderIndexScrapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutOrderIndexScrap = Utils.findRequiredViewAsType(source, R.id.layout_orderIndex_scrap, "field 'layoutOrderIndexScrap'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_orderIndex_loss, "field 'tvOrderIndexLoss' and method 'onClick'");
    target.tvOrderIndexLoss = Utils.castView(view, R.id.tv_orderIndex_loss, "field 'tvOrderIndexLoss'", TextView.class);
    tvOrderIndexLossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutOrderIndexLoss = Utils.findRequiredViewAsType(source, R.id.layout_orderIndex_loss, "field 'layoutOrderIndexLoss'", LinearLayout.class);
    target.tvStatusUnshipped = Utils.findRequiredViewAsType(source, R.id.tv_status_unshipped, "field 'tvStatusUnshipped'", TextView.class);
    target.tvDhShipment = Utils.findRequiredViewAsType(source, R.id.tv_dh_shipment, "field 'tvDhShipment'", TextView.class);
    target.tvStatusShipment = Utils.findRequiredViewAsType(source, R.id.tv_status_shipment, "field 'tvStatusShipment'", TextView.class);
    target.tvLrrShipment = Utils.findRequiredViewAsType(source, R.id.tv_lrr_shipment, "field 'tvLrrShipment'", TextView.class);
    target.tvLrsjShipment = Utils.findRequiredViewAsType(source, R.id.tv_lrsj_shipment, "field 'tvLrsjShipment'", TextView.class);
    target.layoutShipment = Utils.findRequiredViewAsType(source, R.id.layout_shipment, "field 'layoutShipment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_shipment_info, "field 'btShipmentInfo' and method 'onClick'");
    // Here the clickable view is a LinearLayout rather than a TextView. castView checks against
    // LinearLayout, so changing that element's type in the layout breaks binding.
    target.btShipmentInfo = Utils.castView(view, R.id.bt_shipment_info, "field 'btShipmentInfo'", LinearLayout.class);
    btShipmentInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvComfireMan = Utils.findRequiredViewAsType(source, R.id.tv_comfireMan, "field 'tvComfireMan'", TextView.class);
    target.tvNameComfireTime = Utils.findRequiredViewAsType(source, R.id.tv_name_comfireTime, "field 'tvNameComfireTime'", TextView.class);
    target.tvComfiretime = Utils.findRequiredViewAsType(source, R.id.tv_comfiretime, "field 'tvComfiretime'", TextView.class);
    target.layoutComfire = Utils.findRequiredViewAsType(source, R.id.layout_comfire, "field 'layoutComfire'", LinearLayout.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
    // btAddAddInfo is the last of the seven clickable views; its listener is removed at the very
    // end of unbind.
    view = Utils.findRequiredView(source, R.id.bt_add_addInfo, "field 'btAddAddInfo' and method 'onClick'");
    target.btAddAddInfo = Utils.castView(view, R.id.bt_add_addInfo, "field 'btAddAddInfo'", TextView.class);
    btAddAddInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addInfoList = Utils.findRequiredViewAsType(source, R.id.addInfoList, "field 'addInfoList'", RecyclerView.class);
    target.layoutAddInfo = Utils.findRequiredViewAsType(source, R.id.layout_addInfo, "field 'layoutAddInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChuRuDetailsMovemFragment target = this.target;
    // Checked before any field is touched, so a second unbind throws at once instead of failing
    // with a NullPointerException partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled right after the check and before the fields, so the binding counts as cleared even if
    // a later step throws.
    this.target = null;

    // Every field set in the constructor is nulled here in the same order, so the fragment keeps
    // no view references from this binding. A field added to the constructor needs a matching line
    // here.
    target.tvDh = null;
    target.tvLrr = null;
    target.tvLrsj = null;
    target.btPrint = null;
    target.tvOrderIndex = null;
    target.layoutOrderIndex = null;
    target.tvDate = null;
    target.tvCkName = null;
    target.tvOrderType = null;
    target.tvProject = null;
    target.layoutProject = null;
    target.tvDepName = null;
    target.layoutDep = null;
    target.tvDwName = null;
    target.layoutDw = null;
    target.tvOperatorName = null;
    target.tvOperator = null;
    target.layoutOperatorName = null;
    target.tvTel = null;
    target.layoutTel = null;
    target.tvJbr = null;
    target.layoutJbr = null;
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
    target.refreshLayout = null;
    target.imgGu = null;
    target.tvOrderIndexScrap = null;
    target.layoutOrderIndexScrap = null;
    target.tvOrderIndexLoss = null;
    target.layoutOrderIndexLoss = null;
    target.tvStatusUnshipped = null;
    target.tvDhShipment = null;
    target.tvStatusShipment = null;
    target.tvLrrShipment = null;
    target.tvLrsjShipment = null;
    target.layoutShipment = null;
    target.btShipmentInfo = null;
    target.tvComfireMan = null;
    target.tvNameComfireTime = null;
    target.tvComfiretime = null;
    target.layoutComfire = null;
    target.layoutMain = null;
    target.btAddAddInfo = null;
    target.addInfoList = null;
    target.layoutAddInfo = null;

    // Listeners are detached last, through the saved views, since the target's fields were already
    // nulled above. This breaks the view-to-fragment link held by each anonymous listener.
    btPrintView.setOnClickListener(null);
    btPrintView = null;
    tvOrderIndexView.setOnClickListener(null);
    tvOrderIndexView = null;
    tvBzDetailsView.setOnClickListener(null);
    tvBzDetailsView = null;
    tvOrderIndexScrapView.setOnClickListener(null);
    tvOrderIndexScrapView = null;
    tvOrderIndexLossView.setOnClickListener(null);
    tvOrderIndexLossView = null;
    btShipmentInfoView.setOnClickListener(null);
    btShipmentInfoView = null;
    btAddAddInfoView.setOnClickListener(null);
    btAddAddInfoView = null;
  }
}
