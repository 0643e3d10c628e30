/*
 * Connects a fragment's statistics screen to its inflated layout, and later breaks that
 * connection. The constructor looks up each required view by id under the given root, checks its
 * type and stores it in a field of the fragment. Six clickable views also get click listeners that
 * send the clicked view to the fragment's single onViewClicked method. Those six views are kept
 * here so unbind can remove the listeners. The constructor must run to completion before unbind.
 * unbind may run only once, after which the fragment's bound fields are null.
 */
package com.drareno.cangkuonline.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for {@link StatisticsDataDisplayFragment}.
 */
public class StatisticsDataDisplayFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set by the constructor and cleared to null by unbind, and
     * that null doubles as the marker that the binding has already been released.
     */
    private StatisticsDataDisplayFragment target;
    /**
     * This field and the five after it keep the clickable views in their plain View form, so
     * unbind can detach their listeners after the fragment's own fields are nulled.
     */
    private View viewLayoutRk;
    private View viewLayoutCk;
    private View viewLayoutCg;
    private View viewLayoutSale;
    private View viewLayoutPd;
    private View viewBtChoseCkDescribe;

    /**
     * The view argument must be the root of the inflated layout that holds every id used below. If
     * any id is absent or has the wrong view type, the library call throws, and the fields
     * assigned before that point stay set.
     */
    public StatisticsDataDisplayFragment_ViewBinding(StatisticsDataDisplayFragment target, View view) {
        this.target = target;

        // Each findRequiredViewAsType call finds the view by id and casts it to the class given.
        // The quoted description is used only in the exception message, so it should keep matching
        // the field name.
        target.titleLayout = Utils.findRequiredViewAsType(view, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
        // Each block for a figure has a label, an amount, the amount's unit and its wrapping
        // layout for today, then the same set for yesterday, plus a count. The blocks for Ck, Cg
        // and Sale below repeat this shape.
        target.tvRkToday = Utils.findRequiredViewAsType(view, R.id.tv_rk_today, "field 'tvRkToday'", TextView.class);
        target.tvRkTodayJe = Utils.findRequiredViewAsType(view, R.id.tv_rk_today_je, "field 'tvRkTodayJe'", TextView.class);
        target.tvRkTodayJeDw = Utils.findRequiredViewAsType(view, R.id.tv_rk_today_je_dw, "field 'tvRkTodayJeDw'", TextView.class);
        target.layoutRkTodayJe = Utils.findRequiredViewAsType(view, R.id.layout_rk_today_je, "field 'layoutRkTodayJe'", LinearLayout.class);
        target.tvRkTodayNum = Utils.findRequiredViewAsType(view, R.id.tv_rk_today_num, "field 'tvRkTodayNum'", TextView.class);
        target.tvRkYesterday = Utils.findRequiredViewAsType(view, R.id.tv_rk_yesterday, "field 'tvRkYesterday'", TextView.class);
        target.tvRkYesterdayJe = Utils.findRequiredViewAsType(view, R.id.tv_rk_yesterday_je, "field 'tvRkYesterdayJe'", TextView.class);
        target.tvRkYesterdayJeDw = Utils.findRequiredViewAsType(view, R.id.tv_rk_yesterday_je_dw, "field 'tvRkYesterdayJeDw'", TextView.class);
        target.layoutRkYesterdayJe = Utils.findRequiredViewAsType(view, R.id.layout_rk_yesterday_je, "field 'layoutRkYesterdayJe'", LinearLayout.class);
        target.tvRkYesterdayNum = Utils.findRequiredViewAsType(view, R.id.tv_rk_yesterday_num, "field 'tvRkYesterdayNum'", TextView.class);
        // Clickable views are looked up untyped first, because this one reference is needed both
        // for the typed fragment field and for the listener. The description names the field and
        // the method, so a missing id says which binding failed.
        View layoutRkView = Utils.findRequiredView(view, R.id.layout_rk, "field 'layoutRk' and method 'onViewClicked'");
        // castView checks the type separately and throws if the layout declares this id as
        // something other than a LinearLayout.
        target.layoutRk = Utils.castView(layoutRkView, R.id.layout_rk, "field 'layoutRk'", LinearLayout.class);
        // This reference is stored so unbind can clear the listener. The fragment's own field is
        // already null by the time listeners are removed.
        viewLayoutRk = layoutRkView;
        // DebouncingOnClickListener drops a click that arrives before the main thread has handled
        // the previous one, so quick double taps do not open the same action twice.
        layoutRkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All six listeners call this same method with the view that was tapped, so the
                // fragment must tell them apart by that view, for example by its id. This
                // anonymous class captures the fragment, so it stays reachable from the view until
                // the listener is removed.
                target.onViewClicked(clickedView);
            }
        });
        // This block has the same shape as the Rk block above, with layoutCk as its clickable
        // container.
        target.tvCkToday = Utils.findRequiredViewAsType(view, R.id.tv_ck_today, "field 'tvCkToday'", TextView.class);
        target.tvCkTodayJe = Utils.findRequiredViewAsType(view, R.id.tv_ck_today_je, "field 'tvCkTodayJe'", TextView.class);
        target.tvCkTodayJeDw = Utils.findRequiredViewAsType(view, R.id.tv_ck_today_je_dw, "field 'tvCkTodayJeDw'", TextView.class);
        target.layoutCkTodayJe = Utils.findRequiredViewAsType(view, R.id.layout_ck_today_je, "field 'layoutCkTodayJe'", LinearLayout.class);
        target.tvCkTodayNum = Utils.findRequiredViewAsType(view, R.id.tv_ck_today_num, "field 'tvCkTodayNum'", TextView.class);
        target.tvCkYesterday = Utils.findRequiredViewAsType(view, R.id.tv_ck_yesterday, "field 'tvCkYesterday'", TextView.class);
        target.tvCkYesterdayJe = Utils.findRequiredViewAsType(view, R.id.tv_ck_yesterday_je, "field 'tvCkYesterdayJe'", TextView.class);
        target.tvCkYesterdayJeDw = Utils.findRequiredViewAsType(view, R.id.tv_ck_yesterday_je_dw, "field 'tvCkYesterdayJeDw'", TextView.class);
        target.layoutCkYesterdayJe = Utils.findRequiredViewAsType(view, R.id.layout_ck_yesterday_je, "field 'layoutCkYesterdayJe'", LinearLayout.class);
        target.tvCkYesterdayNum = Utils.findRequiredViewAsType(view, R.id.tv_ck_yesterday_num, "field 'tvCkYesterdayNum'", TextView.class);
        View layoutCkView = Utils.findRequiredView(view, R.id.layout_ck, "field 'layoutCk' and method 'onViewClicked'");
        target.layoutCk = Utils.castView(layoutCkView, R.id.layout_ck, "field 'layoutCk'", LinearLayout.class);
        viewLayoutCk = layoutCkView;
        layoutCkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // This block has the same shape again, with layoutCg as its clickable container.
        target.tvCgToday = Utils.findRequiredViewAsType(view, R.id.tv_cg_today, "field 'tvCgToday'", TextView.class);
        target.tvCgTodayJe = Utils.findRequiredViewAsType(view, R.id.tv_cg_today_je, "field 'tvCgTodayJe'", TextView.class);
        target.tvCgTodayJeDw = Utils.findRequiredViewAsType(view, R.id.tv_cg_today_je_dw, "field 'tvCgTodayJeDw'", TextView.class);
        target.layoutCgTodayJe = Utils.findRequiredViewAsType(view, R.id.layout_cg_today_je, "field 'layoutCgTodayJe'", LinearLayout.class);
        target.tvCgTodayNum = Utils.findRequiredViewAsType(view, R.id.tv_cg_today_num, "field 'tvCgTodayNum'", TextView.class);
        target.tvCgYesterday = Utils.findRequiredViewAsType(view, R.id.tv_cg_yesterday, "field 'tvCgYesterday'", TextView.class);
        target.tvCgYesterdayJe = Utils.findRequiredViewAsType(view, R.id.tv_cg_yesterday_je, "field 'tvCgYesterdayJe'", TextView.class);
        target.tvCgYesterdayJeDw = Utils.findRequiredViewAsType(view, R.id.tv_cg_yesterday_je_dw, "field 'tvCgYesterdayJeDw'", TextView.class);
        target.layoutCgYesterdayJe = Utils.findRequiredViewAsType(view, R.id.layout_cg_yesterday_je, "field 'layoutCgYesterdayJe'", LinearLayout.class);
        target.tvCgYesterdayNum = Utils.findRequiredViewAsType(view, R.id.tv_cg_yesterday_num, "field 'tvCgYesterdayNum'", TextView.class);
        View layoutCgView = Utils.findRequiredView(view, R.id.layout_cg, "field 'layoutCg' and method 'onViewClicked'");
        target.layoutCg = Utils.castView(layoutCgView, R.id.layout_cg, "field 'layoutCg'", LinearLayout.class);
        viewLayoutCg = layoutCgView;
        layoutCgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // This is the last of the four matching blocks, with layoutSale as its clickable
        // container.
        target.tvSaleToday = Utils.findRequiredViewAsType(view, R.id.tv_sale_today, "field 'tvSaleToday'", TextView.class);
        target.tvSaleTodayJe = Utils.findRequiredViewAsType(view, R.id.tv_sale_today_je, "field 'tvSaleTodayJe'", TextView.class);
        target.tvSaleTodayJeDw = Utils.findRequiredViewAsType(view, R.id.tv_sale_today_je_dw, "field 'tvSaleTodayJeDw'", TextView.class);
        target.layoutSaleTodayJe = Utils.findRequiredViewAsType(view, R.id.layout_sale_today_je, "field 'layoutSaleTodayJe'", LinearLayout.class);
        target.tvSaleTodayNum = Utils.findRequiredViewAsType(view, R.id.tv_sale_today_num, "field 'tvSaleTodayNum'", TextView.class);
        target.tvSaleYesterday = Utils.findRequiredViewAsType(view, R.id.tv_sale_yesterday, "field 'tvSaleYesterday'", TextView.class);
        target.tvSaleYesterdayJe = Utils.findRequiredViewAsType(view, R.id.tv_sale_yesterday_je, "field 'tvSaleYesterdayJe'", TextView.class);
        target.tvSaleYesterdayJeDw = Utils.findRequiredViewAsType(view, R.id.tv_sale_yesterday_je_dw, "field 'tvSaleYesterdayJeDw'", TextView.class);
        target.layoutSaleYesterdayJe = Utils.findRequiredViewAsType(view, R.id.layout_sale_yesterday_je, "field 'layoutSaleYesterdayJe'", LinearLayout.class);
        target.tvSaleYesterdayNum = Utils.findRequiredViewAsType(view, R.id.tv_sale_yesterday_num, "field 'tvSaleYesterdayNum'", TextView.class);
        View layoutSaleView = Utils.findRequiredView(view, R.id.layout_sale, "field 'layoutSale' and method 'onViewClicked'");
        target.layoutSale = Utils.castView(layoutSaleView, R.id.layout_sale, "field 'layoutSale'", LinearLayout.class);
        viewLayoutSale = layoutSaleView;
        layoutSaleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // layoutDd is bound without a listener, so any reaction to taps on it has to be set up
        // inside the fragment itself.
        target.layoutDd = Utils.findRequiredViewAsType(view, R.id.layout_dd, "field 'layoutDd'", LinearLayout.class);
        // Two SmartRefreshLayout fields are bound, this one and refreshLayoutCk, so the fragment
        // can control pull-to-refresh for each area on its own.
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvPdDescribe = Utils.findRequiredViewAsType(view, R.id.tv_pd_describe, "field 'tvPdDescribe'", TextView.class);
        target.tvPy = Utils.findRequiredViewAsType(view, R.id.tv_py, "field 'tvPy'", TextView.class);
        target.tvPk = Utils.findRequiredViewAsType(view, R.id.tv_pk, "field 'tvPk'", TextView.class);
        // This is the fifth clickable container, wired the same way as the four blocks above.
        View layoutPdView = Utils.findRequiredView(view, R.id.layout_pd, "field 'layoutPd' and method 'onViewClicked'");
        target.layoutPd = Utils.castView(layoutPdView, R.id.layout_pd, "field 'layoutPd'", LinearLayout.class);
        viewLayoutPd = layoutPdView;
        layoutPdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The value text and the indicator image sit inside btChoseCkDescribe. Only the outer
        // LinearLayout gets a listener, so taps on these children reach it only if they do not
        // handle the click themselves.
        target.tvChoseCkDescribeValue = Utils.findRequiredViewAsType(view, R.id.tv_chose_ck_describe_value, "field 'tvChoseCkDescribeValue'", TextView.class);
        target.imgChoseCkDescribeAdvance = Utils.findRequiredViewAsType(view, R.id.img_chose_ck_describe_advance, "field 'imgChoseCkDescribeAdvance'", ImageView.class);
        // This is the sixth and last clickable view. It is cast to LinearLayout even though its id
        // and field name use a button-style prefix.
        View btChoseCkDescribeView = Utils.findRequiredView(view, R.id.bt_chose_ck_describe, "field 'btChoseCkDescribe' and method 'onViewClicked'");
        target.btChoseCkDescribe = Utils.castView(btChoseCkDescribeView, R.id.bt_chose_ck_describe, "field 'btChoseCkDescribe'", LinearLayout.class);
        viewBtChoseCkDescribe = btChoseCkDescribeView;
        btChoseCkDescribeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The table titles, the list, its refresh wrapper and the scroll container have no
        // listeners. Only their references are handed to the fragment.
        target.tvTableTitle1 = Utils.findRequiredViewAsType(view, R.id.tv_table_title1, "field 'tvTableTitle1'", TextView.class);
        target.tvTableTitle2 = Utils.findRequiredViewAsType(view, R.id.tv_table_title2, "field 'tvTableTitle2'", TextView.class);
        // Only the view is bound here. Any adapter or layout manager for this list has to be set
        // up by the fragment after binding.
        target.recyclerviewCk = Utils.findRequiredViewAsType(view, R.id.recyclerview_ck, "field 'recyclerviewCk'", RecyclerView.class);
        target.refreshLayoutCk = Utils.findRequiredViewAsType(view, R.id.refreshLayout_ck, "field 'refreshLayoutCk'", SmartRefreshLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(view, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.tvTableTitle3 = Utils.findRequiredViewAsType(view, R.id.tv_table_title3, "field 'tvTableTitle3'", TextView.class);
        // These four count layouts are bound last. Each lookup stands alone, so this order has no
        // effect on the result.
        target.layoutRkTodayNum = Utils.findRequiredViewAsType(view, R.id.layout_rk_today_num, "field 'layoutRkTodayNum'", LinearLayout.class);
        target.layoutCkTodayNum = Utils.findRequiredViewAsType(view, R.id.layout_ck_today_num, "field 'layoutCkTodayNum'", LinearLayout.class);
        target.layoutCgTodayNum = Utils.findRequiredViewAsType(view, R.id.layout_cg_today_num, "field 'layoutCgTodayNum'", LinearLayout.class);
        target.layoutSaleTodayNum = Utils.findRequiredViewAsType(view, R.id.layout_sale_today_num, "field 'layoutSaleTodayNum'", LinearLayout.class);
    }

    /**
     * unbind must run on a binding whose constructor finished and must not run twice. After it
     * returns, the fragment must not touch any field bound here.
     */
    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the fragment's view
        // fields can still be nulled below.
        StatisticsDataDisplayFragment target = this.target;
        // A second call finds target already null and throws, instead of failing later on the
        // listener references that are now null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first means that even if a later step throws, the binding is already
        // marked as released.
        this.target = null;

        // Each field assigned in the constructor is nulled, so the fragment no longer holds views
        // from a layout that is being torn down.
        target.titleLayout = null;
        target.tvRkToday = null;
        target.tvRkTodayJe = null;
        target.tvRkTodayJeDw = null;
        target.layoutRkTodayJe = null;
        target.tvRkTodayNum = null;
        target.tvRkYesterday = null;
        target.tvRkYesterdayJe = null;
        target.tvRkYesterdayJeDw = null;
        target.layoutRkYesterdayJe = null;
        target.tvRkYesterdayNum = null;
        target.layoutRk = null;
        target.tvCkToday = null;
        target.tvCkTodayJe = null;
        target.tvCkTodayJeDw = null;
        target.layoutCkTodayJe = null;
        target.tvCkTodayNum = null;
        target.tvCkYesterday = null;
        target.tvCkYesterdayJe = null;
        target.tvCkYesterdayJeDw = null;
        target.layoutCkYesterdayJe = null;
        target.tvCkYesterdayNum = null;
        target.layoutCk = null;
        target.tvCgToday = null;
        target.tvCgTodayJe = null;
        target.tvCgTodayJeDw = null;
        target.layoutCgTodayJe = null;
        target.tvCgTodayNum = null;
        target.tvCgYesterday = null;
        target.tvCgYesterdayJe = null;
        target.tvCgYesterdayJeDw = null;
        target.layoutCgYesterdayJe = null;
        target.tvCgYesterdayNum = null;
        target.layoutCg = null;
        target.tvSaleToday = null;
        target.tvSaleTodayJe = null;
        target.tvSaleTodayJeDw = null;
        target.layoutSaleTodayJe = null;
        target.tvSaleTodayNum = null;
        target.tvSaleYesterday = null;
        target.tvSaleYesterdayJe = null;
        target.tvSaleYesterdayJeDw = null;
        target.layoutSaleYesterdayJe = null;
        target.tvSaleYesterdayNum = null;
        target.layoutSale = null;
        // The fields without listeners are cleared in the same pass, with no special handling.
        target.layoutDd = null;
        target.refreshLayout = null;
        target.tvPdDescribe = null;
        target.tvPy = null;
        target.tvPk = null;
        target.layoutPd = null;
        target.tvChoseCkDescribeValue = null;
        target.imgChoseCkDescribeAdvance = null;
        target.btChoseCkDescribe = null;
        target.tvTableTitle1 = null;
        target.tvTableTitle2 = null;
        target.recyclerviewCk = null;
        target.refreshLayoutCk = null;
        target.nestedScrollView = null;
        target.tvTableTitle3 = null;
        target.layoutRkTodayNum = null;
        target.layoutCkTodayNum = null;
        target.layoutCgTodayNum = null;
        target.layoutSaleTodayNum = null;

        // Removing each listener drops the view's reference to the anonymous listener, and through
        // it the captured fragment. The stored view reference is then cleared as well.
        viewLayoutRk.setOnClickListener(null);
        viewLayoutRk = null;
        viewLayoutCk.setOnClickListener(null);
        viewLayoutCk = null;
        viewLayoutCg.setOnClickListener(null);
        viewLayoutCg = null;
        viewLayoutSale.setOnClickListener(null);
        viewLayoutSale = null;
        viewLayoutPd.setOnClickListener(null);
        viewLayoutPd = null;
        // This is the last listener detached, after which neither the fragment nor any view stays
        // reachable through this binding.
        viewBtChoseCkDescribe.setOnClickListener(null);
        viewBtChoseCkDescribe = null;
    }
}
