/*
 * Binds the views of an OfflineHpListActivity to its fields and sends clicks on ten of those views
 * to the activity's single onViewClicked method. The constructor looks up each required id in the
 * source view and casts the view to the field's declared type. For each clickable view it also
 * keeps the view in a private field, so that unbind can detach its listener later. unbind works
 * only once: it clears the target reference first and throws on any later call, then nulls every
 * bound field and every kept view.
 */
package com.drareno.cangkuonline.activity.offline;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.ViewHelper.MyFloatActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OfflineHpListActivity_ViewBinding implements Unbinder {
    /**
     * This is the activity whose fields get filled. unbind sets it to null, and that null is what
     * marks the bindings as cleared.
     */
    private OfflineHpListActivity target;

    /**
     * Each of these fields keeps one clickable view so that unbind can remove its click listener.
     * The activity's own fields are nulled before the listeners are removed, so they can't be used
     * for that step.
     */
    private View backListenerView;
    private View layoutSearchImgListenerView;
    private View deleteIconListenerView;
    private View layoutSearchListenerView;
    private View spCkListenerView;
    private View spLbListenerView;
    private View btSiftListenerView;
    private View btHpbmListenerView;
    private View ckOnlystockListenerView;
    private View fabListenerView;

    @UiThread
    public OfflineHpListActivity_ViewBinding(OfflineHpListActivity target) {
        // Binds against the window's decor view, so every id is searched across the whole window
        // content; setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OfflineHpListActivity_ViewBinding(final OfflineHpListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, with the given description in its message, when the id is
        // absent. A layout that lacks any of these ids therefore fails here at bind time and never
        // leaves a null field behind.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        backListenerView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so fast repeated taps reach onViewClicked only once. All ten listeners call the
        // same method, which tells the views apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_search_img, "field 'layoutSearchImg' and method 'onViewClicked'");
        target.layoutSearchImg = Utils.castView(view, R.id.layout_search_img, "field 'layoutSearchImg'", LinearLayout.class);
        layoutSearchImgListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound with findRequiredViewAsType get no listener and are not kept in this class,
        // so unbind only nulls their fields.
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", TextView.class);
        target.layoutSearchEdit = Utils.findRequiredViewAsType(source, R.id.layout_search_edit, "field 'layoutSearchEdit'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.delete_icon, "field 'deleteIcon' and method 'onViewClicked'");
        target.deleteIcon = Utils.castView(view, R.id.delete_icon, "field 'deleteIcon'", ImageView.class);
        deleteIconListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onViewClicked'");
        target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", RelativeLayout.class);
        layoutSearchListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.sp_ck, "field 'spCk' and method 'onViewClicked'");
        target.spCk = Utils.castView(view, R.id.sp_ck, "field 'spCk'", TextView.class);
        spCkListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sp_lb, "field 'spLb' and method 'onViewClicked'");
        target.spLb = Utils.castView(view, R.id.sp_lb, "field 'spLb'", TextView.class);
        spLbListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_sift, "field 'btSift' and method 'onViewClicked'");
        target.btSift = Utils.castView(view, R.id.bt_sift, "field 'btSift'", LinearLayout.class);
        btSiftListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvHpbm and the two arrow images have no listener; clicks in that area are routed only
        // through btHpbm below.
        target.tvHpbm = Utils.findRequiredViewAsType(source, R.id.tv_hpbm, "field 'tvHpbm'", TextView.class);
        target.imgArrowHpbmUp = Utils.findRequiredViewAsType(source, R.id.img_arrow_hpbm_up, "field 'imgArrowHpbmUp'", ImageView.class);
        target.imgArrowHpbm = Utils.findRequiredViewAsType(source, R.id.img_arrow_hpbm, "field 'imgArrowHpbm'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bt_hpbm, "field 'btHpbm' and method 'onViewClicked'");
        target.btHpbm = Utils.castView(view, R.id.bt_hpbm, "field 'btHpbm'", LinearLayout.class);
        btHpbmListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ck_onlystock, "field 'ckOnlystock' and method 'onViewClicked'");
        target.ckOnlystock = Utils.castView(view, R.id.ck_onlystock, "field 'ckOnlystock'", CheckBox.class);
        ckOnlystockListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
        // The cast throws if the view under R.id.fab is not a MyFloatActionButton.
        target.fab = Utils.castView(view, R.id.fab, "field 'fab'", MyFloatActionButton.class);
        fabListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three checkboxes are bound without click routing, unlike ckOnlystock above.
        target.ckTodayChange = Utils.findRequiredViewAsType(source, R.id.ck_today_change, "field 'ckTodayChange'", CheckBox.class);
        target.ckUnderstock = Utils.findRequiredViewAsType(source, R.id.ck_understock, "field 'ckUnderstock'", CheckBox.class);
        target.ckOverstock = Utils.findRequiredViewAsType(source, R.id.ck_overstock, "field 'ckOverstock'", CheckBox.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OfflineHpListActivity target = this.target;
        // A second call to unbind ends here, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later call throws above even if a step below
        // fails.
        this.target = null;

        // Nulling each bound field drops the activity's references to views of a layout that is no
        // longer in use.
        target.back = null;
        target.layoutSearchImg = null;
        target.editSearch = null;
        target.layoutSearchEdit = null;
        target.deleteIcon = null;
        target.layoutSearch = null;
        target.layoutTitle = null;
        target.spCk = null;
        target.spLb = null;
        target.btSift = null;
        target.tvHpbm = null;
        target.imgArrowHpbmUp = null;
        target.imgArrowHpbm = null;
        target.btHpbm = null;
        target.ckOnlystock = null;
        target.tvTotal = null;
        target.list = null;
        target.fab = null;
        target.ckTodayChange = null;
        target.ckUnderstock = null;
        target.ckOverstock = null;
        target.refreshLayout = null;
        // Each anonymous listener captures the final target, so removing it keeps the view from
        // holding the activity after unbinding.
        backListenerView.setOnClickListener(null);
        backListenerView = null;
        layoutSearchImgListenerView.setOnClickListener(null);
        layoutSearchImgListenerView = null;
        deleteIconListenerView.setOnClickListener(null);
        deleteIconListenerView = null;
        layoutSearchListenerView.setOnClickListener(null);
        layoutSearchListenerView = null;
        spCkListenerView.setOnClickListener(null);
        spCkListenerView = null;
        spLbListenerView.setOnClickListener(null);
        spLbListenerView = null;
        btSiftListenerView.setOnClickListener(null);
        btSiftListenerView = null;
        btHpbmListenerView.setOnClickListener(null);
        btHpbmListenerView = null;
        ckOnlystockListenerView.setOnClickListener(null);
        ckOnlystockListenerView = null;
        fabListenerView.setOnClickListener(null);
        fabListenerView = null;
    }
}
