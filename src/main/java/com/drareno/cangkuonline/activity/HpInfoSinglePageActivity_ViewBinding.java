/*
 * Looks up the activity's views by resource id, stores each one in the activity's matching field,
 * and sends the clicks of 26 of them to the activity's single onViewClicked method through a
 * debouncing listener. The constructor does all binding at once. It keeps the activity in target
 * and each clickable view in its own field so that unbind can later undo the work. unbind nulls
 * every bound field on the activity, detaches the click listeners and drops the stored views. It
 * may run only once per instance, and it must run after the constructor has completed, because it
 * dereferences every stored click view.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.donkingliang.labels.LabelsView;
import com.drareno.cangkuonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * Implements the library's Unbinder contract: the owner keeps the returned instance and calls
 * unbind when its views are being torn down. The activity's fields must be non-private and must
 * have the types cast to here, or this class will not compile.
 */
public class HpInfoSinglePageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs. unbind checks it for null to reject a second
   * call, then clears it.
   */
  private HpInfoSinglePageActivity target;

  /**
   * The clickable view is held here as a plain View, separately from the typed field on the
   * activity, so that unbind can still detach the listener after the activity's field has been
   * nulled. The 25 fields below follow the same pattern.
   */
  private View btBackClickView;

  private View btDelClickView;

  private View btModClickView;

  private View tvHpmcClickView;

  private View viewpagerClickView;

  private View btMoreHpinfoClickView;

  private View tvKcClickView;

  private View btMoreHpmovedClickView;

  private View tvTipsMoreMovedClickView;

  private View tvTipsMoreKcinfoClickView;

  private View btCopyClickView;

  private View layoutForewarmClickView;

  private View btMoreCostpriceClickView;

  private View btPrintClickView;

  private View btSettingKcLimitClickView;

  private View tvGzTotalNumClickView;

  private View tvGzKcClickView;

  private View tvGzUsingNumClickView;

  private View btCloseTipsBignumClickView;

  private View btTipsGzClickView;

  private View tvTipsMoreBatchClickView;

  private View layoutBomListClickView;

  private View btOpMoreClickView;

  private View bt3ClickView;

  private View bt2ClickView;

  private View bt1ClickView;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * window. The content view must therefore already be set when this runs, or every required
   * lookup fails.
   */
  public HpInfoSinglePageActivity_ViewBinding(HpInfoSinglePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below searches under source. If a required view is missing, or has the wrong type,
   * the library throws an IllegalStateException that includes the description string, and
   * construction aborts part way.
   */
  public HpInfoSinglePageActivity_ViewBinding(final HpInfoSinglePageActivity target,
      View source) {
    this.target = target;

    // One scratch variable is reused for every clickable view: it is assigned, cast into the
    // activity field, saved for unbind, and then given its listener.
    View view;
    // The description names both the field and the handler method. An error message for a missing
    // bt_back then points at both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onViewClicked'");
    // castView only checks the view's class and casts it. The same View instance goes into the
    // activity field and into btBackClickView.
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", ImageButton.class);
    // Saved before the listener is attached. If a later lookup in this constructor throws, this
    // view keeps its listener, because no Unbinder is returned that could detach it.
    btBackClickView = view;
    // The library's debouncing listener ignores a click that arrives before its re-enable, posted
    // to the main thread, has run. That flag is shared by all such listeners, so two rapid taps on
    // different views here also collapse to one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards the tapped view to the same handler. The
        // handler can only tell the sources apart by the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del, "field 'btDel' and method 'onViewClicked'");
    target.btDel = Utils.castView(view, R.id.bt_del, "field 'btDel'", ImageButton.class);
    btDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_mod, "field 'btMod' and method 'onViewClicked'");
    target.btMod = Utils.castView(view, R.id.bt_mod, "field 'btMod'", ImageButton.class);
    btModClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A TextView rather than a button is made clickable here. The whole text area is the tap
    // target, and it routes to the same handler as the buttons.
    view = Utils.findRequiredView(source, R.id.tv_hpmc, "field 'tvHpmc' and method 'onViewClicked'");
    target.tvHpmc = Utils.castView(view, R.id.tv_hpmc, "field 'tvHpmc'", TextView.class);
    tvHpmcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for display only. No listener is set, so no matching click-view field exists, and
    // unbind only nulls the activity field.
    target.tvGgxh = Utils.findRequiredViewAsType(source, R.id.tv_ggxh, "field 'tvGgxh'", TextView.class);
    // The click listener goes on the ViewPager itself, not on its pages. Whether a tap reaches it
    // depends on the pager's own touch handling.
    view = Utils.findRequiredView(source, R.id.viewpager, "field 'viewpager' and method 'onViewClicked'");
    target.viewpager = Utils.castView(view, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    viewpagerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_more_hpinfo, "field 'btMoreHpinfo' and method 'onViewClicked'");
    target.btMoreHpinfo = Utils.castView(view, R.id.bt_more_hpinfo, "field 'btMoreHpinfo'", TextView.class);
    btMoreHpinfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHpbm = Utils.findRequiredViewAsType(source, R.id.tv_hpbm, "field 'tvHpbm'", TextView.class);
    target.tvTm = Utils.findRequiredViewAsType(source, R.id.tv_tm, "field 'tvTm'", TextView.class);
    target.tvLb = Utils.findRequiredViewAsType(source, R.id.tv_lb, "field 'tvLb'", TextView.class);
    target.tvSccs = Utils.findRequiredViewAsType(source, R.id.tv_sccs, "field 'tvSccs'", TextView.class);
    // layoutMain and the other container fields are bound as plain layouts. This lets the activity
    // read or toggle them without another lookup.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_kc, "field 'tvKc' and method 'onViewClicked'");
    target.tvKc = Utils.castView(view, R.id.tv_kc, "field 'tvKc'", TextView.class);
    tvKcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain view binding with no listener. Its field on the activity is nulled in unbind like
    // every other bound field.
    target.tvTipsKcEmpty = Utils.findRequiredViewAsType(source, R.id.tv_tips_kc_empty, "field 'tvTipsKcEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_more_hpmoved, "field 'btMoreHpmoved' and method 'onViewClicked'");
    target.btMoreHpmoved = Utils.castView(view, R.id.bt_more_hpmoved, "field 'btMoreHpmoved'", TextView.class);
    btMoreHpmovedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four fields are bound without listeners, as plain typed lookups. The RecyclerView gets
    // no adapter or layout manager in this class.
    target.tvRknum = Utils.findRequiredViewAsType(source, R.id.tv_rknum, "field 'tvRknum'", TextView.class);
    target.tvCknum = Utils.findRequiredViewAsType(source, R.id.tv_cknum, "field 'tvCknum'", TextView.class);
    target.listMoved = Utils.findRequiredViewAsType(source, R.id.list_moved, "field 'listMoved'", RecyclerView.class);
    target.tvTipsNoneMoved = Utils.findRequiredViewAsType(source, R.id.tv_tips_none_moved, "field 'tvTipsNoneMoved'", TextView.class);
    // One of several tip TextViews wired to the shared handler. Adding a new one means adding a
    // lookup here, a stored view, and matching cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.tv_tips_more_moved, "field 'tvTipsMoreMoved' and method 'onViewClicked'");
    target.tvTipsMoreMoved = Utils.castView(view, R.id.tv_tips_more_moved, "field 'tvTipsMoreMoved'", TextView.class);
    tvTipsMoreMovedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tips_more_kcinfo, "field 'tvTipsMoreKcinfo' and method 'onViewClicked'");
    target.tvTipsMoreKcinfo = Utils.castView(view, R.id.tv_tips_more_kcinfo, "field 'tvTipsMoreKcinfo'", TextView.class);
    tvTipsMoreKcinfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six fields that follow are display-only lookups, each cast to the concrete class named
    // in its call. A layout that changes one of these views' types fails here at startup.
    target.imageNone = Utils.findRequiredViewAsType(source, R.id.image_none, "field 'imageNone'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvZje = Utils.findRequiredViewAsType(source, R.id.tv_zje, "field 'tvZje'", TextView.class);
    target.listKc = Utils.findRequiredViewAsType(source, R.id.list_kc, "field 'listKc'", RecyclerView.class);
    target.layoutZje = Utils.findRequiredViewAsType(source, R.id.layout_zje, "field 'layoutZje'", LinearLayout.class);
    target.tvKcTableKcje = Utils.findRequiredViewAsType(source, R.id.tv_kc_table_kcje, "field 'tvKcTableKcje'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_copy, "field 'btCopy' and method 'onViewClicked'");
    target.btCopy = Utils.castView(view, R.id.bt_copy, "field 'btCopy'", ImageButton.class);
    btCopyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // refreshLayout and marqueeView are third-party widget classes. Their lookups only cast the
    // view; any refresh or scrolling setup lies outside this class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.tvForewarmAmount = Utils.findRequiredViewAsType(source, R.id.tv_forewarm_amount, "field 'tvForewarmAmount'", TextView.class);
    // A whole LinearLayout container is the click target here. A tap anywhere inside it reaches
    // the handler unless a child view consumes the tap first.
    view = Utils.findRequiredView(source, R.id.layout_forewarm, "field 'layoutForewarm' and method 'onViewClicked'");
    target.layoutForewarm = Utils.castView(view, R.id.layout_forewarm, "field 'layoutForewarm'", LinearLayout.class);
    layoutForewarmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_more_costprice, "field 'btMoreCostprice' and method 'onViewClicked'");
    target.btMoreCostprice = Utils.castView(view, R.id.bt_more_costprice, "field 'btMoreCostprice'", TextView.class);
    btMoreCostpriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner is a third-party widget bound purely by type. Its data and any item clicks are
    // not configured here.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.layoutCostprice = Utils.findRequiredViewAsType(source, R.id.layout_costprice, "field 'layoutCostprice'", LinearLayout.class);
    target.tvNameHpbm = Utils.findRequiredViewAsType(source, R.id.tv_name_hpbm, "field 'tvNameHpbm'", TextView.class);
    target.tvNameHplb = Utils.findRequiredViewAsType(source, R.id.tv_name_hplb, "field 'tvNameHplb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onViewClicked'");
    target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", ImageButton.class);
    btPrintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBmMain = Utils.findRequiredViewAsType(source, R.id.tv_bm_main, "field 'tvBmMain'", TextView.class);
    target.tvCanusekc = Utils.findRequiredViewAsType(source, R.id.tv_canusekc, "field 'tvCanusekc'", TextView.class);
    target.layoutCanusekc = Utils.findRequiredViewAsType(source, R.id.layout_canusekc, "field 'layoutCanusekc'", LinearLayout.class);
    // labels and gzLabels, further down, are both LabelsView instances. Each is bound by its own
    // id, so the two never refer to the same view.
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    view = Utils.findRequiredView(source, R.id.bt_setting_kc_limit, "field 'btSettingKcLimit' and method 'onViewClicked'");
    target.btSettingKcLimit = Utils.castView(view, R.id.bt_setting_kc_limit, "field 'btSettingKcLimit'", TextView.class);
    btSettingKcLimitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Three adjacent gz text views, this one and the next two wired below, each get their own
    // listener. tvGzKcje, between them, is bound without one.
    view = Utils.findRequiredView(source, R.id.tv_gz_total_num, "field 'tvGzTotalNum' and method 'onViewClicked'");
    target.tvGzTotalNum = Utils.castView(view, R.id.tv_gz_total_num, "field 'tvGzTotalNum'", TextView.class);
    tvGzTotalNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gz_kc, "field 'tvGzKc' and method 'onViewClicked'");
    target.tvGzKc = Utils.castView(view, R.id.tv_gz_kc, "field 'tvGzKc'", TextView.class);
    tvGzKcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike its neighbours, this text view is not clickable through this class. It is
    // display-only.
    target.tvGzKcje = Utils.findRequiredViewAsType(source, R.id.tv_gz_kcje, "field 'tvGzKcje'", TextView.class);
    target.gzLabels = Utils.findRequiredViewAsType(source, R.id.gz_labels, "field 'gzLabels'", LabelsView.class);
    view = Utils.findRequiredView(source, R.id.tv_gz_usingNum, "field 'tvGzUsingNum' and method 'onViewClicked'");
    target.tvGzUsingNum = Utils.castView(view, R.id.tv_gz_usingNum, "field 'tvGzUsingNum'", TextView.class);
    tvGzUsingNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutGz = Utils.findRequiredViewAsType(source, R.id.layout_gz, "field 'layoutGz'", LinearLayout.class);
    target.layoutNormal = Utils.findRequiredViewAsType(source, R.id.layout_normal, "field 'layoutNormal'", LinearLayout.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layout_img, "field 'layoutImg'", RelativeLayout.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.tipsBignum = Utils.findRequiredViewAsType(source, R.id.tips_bignum, "field 'tipsBignum'", TextView.class);
    // This close button shares the common handler with the other clickable views. Hiding
    // tipsBignum on tap is therefore up to the handler, not this class.
    view = Utils.findRequiredView(source, R.id.bt_close_tips_bignum, "field 'btCloseTipsBignum' and method 'onViewClicked'");
    target.btCloseTipsBignum = Utils.castView(view, R.id.bt_close_tips_bignum, "field 'btCloseTipsBignum'", ImageButton.class);
    btCloseTipsBignumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_tips_gz, "field 'btTipsGz' and method 'onViewClicked'");
    target.btTipsGz = Utils.castView(view, R.id.bt_tips_gz, "field 'btTipsGz'", TextView.class);
    btTipsGzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imglist and doclist are two separate RecyclerViews, each bound by its own id, with no
    // adapter attached here.
    target.imglist = Utils.findRequiredViewAsType(source, R.id.imglist, "field 'imglist'", RecyclerView.class);
    target.doclist = Utils.findRequiredViewAsType(source, R.id.doclist, "field 'doclist'", RecyclerView.class);
    target.layoutImgDoc = Utils.findRequiredViewAsType(source, R.id.layout_img_doc, "field 'layoutImgDoc'", LinearLayout.class);
    target.tagBatch = Utils.findRequiredViewAsType(source, R.id.tag_batch, "field 'tagBatch'", TextView.class);
    target.listBatch = Utils.findRequiredViewAsType(source, R.id.list_batch, "field 'listBatch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_tips_more_batch, "field 'tvTipsMoreBatch' and method 'onViewClicked'");
    target.tvTipsMoreBatch = Utils.castView(view, R.id.tv_tips_more_batch, "field 'tvTipsMoreBatch'", TextView.class);
    tvTipsMoreBatchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBatchStock = Utils.findRequiredViewAsType(source, R.id.layout_batch_stock, "field 'layoutBatchStock'", LinearLayout.class);
    target.tvBom = Utils.findRequiredViewAsType(source, R.id.tv_bom, "field 'tvBom'", TextView.class);
    // The BOM list container is clickable as a whole, like layoutForewarm above, and is also kept
    // in its own field for unbind.
    view = Utils.findRequiredView(source, R.id.layout_bomList, "field 'layoutBomList' and method 'onViewClicked'");
    target.layoutBomList = Utils.castView(view, R.id.layout_bomList, "field 'layoutBomList'", LinearLayout.class);
    layoutBomListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_op_more, "field 'btOpMore' and method 'onViewClicked'");
    target.btOpMore = Utils.castView(view, R.id.bt_op_more, "field 'btOpMore'", TextView.class);
    btOpMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bt3, bt2 and bt1 are bound in descending order. Each lookup is independent of the others, so
    // reordering them changes nothing except which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.bt_3, "field 'bt3' and method 'onViewClicked'");
    target.bt3 = Utils.castView(view, R.id.bt_3, "field 'bt3'", Button.class);
    bt3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_2, "field 'bt2' and method 'onViewClicked'");
    target.bt2 = Utils.castView(view, R.id.bt_2, "field 'bt2'", Button.class);
    bt2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_1, "field 'bt1' and method 'onViewClicked'");
    target.bt1 = Utils.castView(view, R.id.bt_1, "field 'bt1'", Button.class);
    bt1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons and their group are bound without any listener here. Checked-state changes
    // do not reach onViewClicked through this class.
    target.radioMovedChuRu = Utils.findRequiredViewAsType(source, R.id.radio_moved_chu_ru, "field 'radioMovedChuRu'", RadioButton.class);
    target.radioMovedOrder = Utils.findRequiredViewAsType(source, R.id.radio_moved_order, "field 'radioMovedOrder'", RadioButton.class);
    target.radioGroupMoved = Utils.findRequiredViewAsType(source, R.id.radio_group_moved, "field 'radioGroupMoved'", RadioGroup.class);
    target.layoutMovedChuRu = Utils.findRequiredViewAsType(source, R.id.layout_moved_chu_ru, "field 'layoutMovedChuRu'", LinearLayout.class);
    target.tvPurchasing = Utils.findRequiredViewAsType(source, R.id.tv_purchasing, "field 'tvPurchasing'", TextView.class);
    target.tvUnshipped = Utils.findRequiredViewAsType(source, R.id.tv_unshipped, "field 'tvUnshipped'", TextView.class);
    target.tvTipsNoneMovedOrder = Utils.findRequiredViewAsType(source, R.id.tv_tips_none_moved_order, "field 'tvTipsNoneMovedOrder'", TextView.class);
    target.listMovedOrder = Utils.findRequiredViewAsType(source, R.id.list_moved_order, "field 'listMovedOrder'", RecyclerView.class);
    // Bound as a plain TextView, unlike tvTipsMoreMoved above, which has a click listener. Taps on
    // this one produce no callback from this class.
    target.tvTipsMoreMovedOrder = Utils.findRequiredViewAsType(source, R.id.tv_tips_more_moved_order, "field 'tvTipsMoreMovedOrder'", TextView.class);
    target.layoutMovedOrder = Utils.findRequiredViewAsType(source, R.id.layout_moved_order, "field 'layoutMovedOrder'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.layoutMovedCg = Utils.findRequiredViewAsType(source, R.id.layout_moved_cg, "field 'layoutMovedCg'", LinearLayout.class);
    target.layoutMovedXs = Utils.findRequiredViewAsType(source, R.id.layout_moved_xs, "field 'layoutMovedXs'", LinearLayout.class);
    target.tvDailingyong = Utils.findRequiredViewAsType(source, R.id.tv_dailingyong, "field 'tvDailingyong'", TextView.class);
    // The last lookup. Only when it succeeds does the constructor return, leaving all bound fields
    // and all 26 listeners in place.
    target.layoutMovedLy = Utils.findRequiredViewAsType(source, R.id.layout_moved_ly, "field 'layoutMovedLy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local so that the field can be cleared at once, while the activity's view fields
    // are still reachable for nulling.
    HpInfoSinglePageActivity target = this.target;
    // A second unbind call, or one made after target was cleared, fails fast here instead of
    // dereferencing the already-nulled click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so this instance no longer holds the activity even
    // while the rest of the method runs.
    this.target = null;

    // Nulling every bound field releases the activity's references to the view tree. Code that
    // reads one of these fields after unbind gets null and fails with a NullPointerException.
    target.btBack = null;
    target.btDel = null;
    target.btMod = null;
    target.tvHpmc = null;
    target.tvGgxh = null;
    target.viewpager = null;
    target.tvPosition = null;
    target.btMoreHpinfo = null;
    target.tvHpbm = null;
    target.tvTm = null;
    target.tvLb = null;
    target.tvSccs = null;
    target.layoutMain = null;
    target.tvKc = null;
    target.tvTipsKcEmpty = null;
    target.btMoreHpmoved = null;
    target.tvRknum = null;
    target.tvCknum = null;
    target.listMoved = null;
    target.tvTipsNoneMoved = null;
    target.tvTipsMoreMoved = null;
    target.tvTipsMoreKcinfo = null;
    target.imageNone = null;
    target.scrollView = null;
    target.tvZje = null;
    target.listKc = null;
    target.layoutZje = null;
    target.tvKcTableKcje = null;
    target.btCopy = null;
    target.refreshLayout = null;
    target.marqueeView = null;
    target.tvForewarmAmount = null;
    target.layoutForewarm = null;
    target.btMoreCostprice = null;
    target.banner = null;
    target.layoutCostprice = null;
    target.tvNameHpbm = null;
    target.tvNameHplb = null;
    target.btPrint = null;
    target.tvBmMain = null;
    target.tvCanusekc = null;
    target.layoutCanusekc = null;
    target.labels = null;
    target.btSettingKcLimit = null;
    target.tvGzTotalNum = null;
    target.tvGzKc = null;
    target.tvGzKcje = null;
    target.gzLabels = null;
    target.tvGzUsingNum = null;
    target.layoutGz = null;
    target.layoutNormal = null;
    target.layoutImg = null;
    target.layoutTitle = null;
    target.tipsBignum = null;
    target.btCloseTipsBignum = null;
    target.btTipsGz = null;
    target.imglist = null;
    target.doclist = null;
    target.layoutImgDoc = null;
    target.tagBatch = null;
    target.listBatch = null;
    target.tvTipsMoreBatch = null;
    target.layoutBatchStock = null;
    target.tvBom = null;
    target.layoutBomList = null;
    target.btOpMore = null;
    target.bt3 = null;
    target.bt2 = null;
    target.bt1 = null;
    target.radioMovedChuRu = null;
    target.radioMovedOrder = null;
    target.radioGroupMoved = null;
    target.layoutMovedChuRu = null;
    target.tvPurchasing = null;
    target.tvUnshipped = null;
    target.tvTipsNoneMovedOrder = null;
    target.listMovedOrder = null;
    target.tvTipsMoreMovedOrder = null;
    target.layoutMovedOrder = null;
    target.tv1 = null;
    target.layoutMovedCg = null;
    target.layoutMovedXs = null;
    target.tvDailingyong = null;
    target.layoutMovedLy = null;

    // Each anonymous listener captures the activity through the final constructor parameter.
    // Setting the listener to null breaks that view-to-activity link, and a late tap then calls
    // nothing.
    btBackClickView.setOnClickListener(null);
    // The stored view is dropped after its listener is cleared. The same pair of steps repeats for
    // each of the 26 clickable views.
    btBackClickView = null;
    btDelClickView.setOnClickListener(null);
    btDelClickView = null;
    btModClickView.setOnClickListener(null);
    btModClickView = null;
    tvHpmcClickView.setOnClickListener(null);
    tvHpmcClickView = null;
    viewpagerClickView.setOnClickListener(null);
    viewpagerClickView = null;
    btMoreHpinfoClickView.setOnClickListener(null);
    btMoreHpinfoClickView = null;
    tvKcClickView.setOnClickListener(null);
    tvKcClickView = null;
    btMoreHpmovedClickView.setOnClickListener(null);
    btMoreHpmovedClickView = null;
    tvTipsMoreMovedClickView.setOnClickListener(null);
    tvTipsMoreMovedClickView = null;
    tvTipsMoreKcinfoClickView.setOnClickListener(null);
    tvTipsMoreKcinfoClickView = null;
    btCopyClickView.setOnClickListener(null);
    btCopyClickView = null;
    layoutForewarmClickView.setOnClickListener(null);
    layoutForewarmClickView = null;
    btMoreCostpriceClickView.setOnClickListener(null);
    btMoreCostpriceClickView = null;
    btPrintClickView.setOnClickListener(null);
    btPrintClickView = null;
    btSettingKcLimitClickView.setOnClickListener(null);
    btSettingKcLimitClickView = null;
    tvGzTotalNumClickView.setOnClickListener(null);
    tvGzTotalNumClickView = null;
    tvGzKcClickView.setOnClickListener(null);
    tvGzKcClickView = null;
    tvGzUsingNumClickView.setOnClickListener(null);
    tvGzUsingNumClickView = null;
    btCloseTipsBignumClickView.setOnClickListener(null);
    btCloseTipsBignumClickView = null;
    btTipsGzClickView.setOnClickListener(null);
    btTipsGzClickView = null;
    tvTipsMoreBatchClickView.setOnClickListener(null);
    tvTipsMoreBatchClickView = null;
    layoutBomListClickView.setOnClickListener(null);
    layoutBomListClickView = null;
    btOpMoreClickView.setOnClickListener(null);
    btOpMoreClickView = null;
    bt3ClickView.setOnClickListener(null);
    bt3ClickView = null;
    bt2ClickView.setOnClickListener(null);
    bt2ClickView = null;
    // The last pair of steps. Every field set by the constructor is now null, on this instance and
    // on the activity alike.
    bt1ClickView.setOnClickListener(null);
    bt1ClickView = null;
  }
}
