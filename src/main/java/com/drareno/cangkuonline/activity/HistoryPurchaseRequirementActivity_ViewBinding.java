/*
 * Binds views of a HistoryPurchaseRequirementActivity to its fields and sends their clicks to its
 * single onClick method. The two-argument constructor looks up each view by resource id under a
 * source view, casts it to the field's type and stores it on the target. Eighteen of those views
 * also get a debouncing click listener, and each of them is kept in a private field of this class.
 * unbind reverses all of this: it nulls every target field, then clears and drops each listener it
 * set. The constructor needs the activity's layout already in place, and unbind may be called only
 * once per binding.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.ViewHelper.MyFloatActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the target only between construction and unbind, so a target of null means the binding has
 * been cleared.
 */
public class HistoryPurchaseRequirementActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first in unbind; a second unbind call throws because this
     * is null.
     */
    private HistoryPurchaseRequirementActivity target;

    /**
     * Each of these fields keeps a view that got a click listener in the constructor, so unbind
     * can detach the listener without looking the view up again. Views bound without a listener
     * have no field here. All eighteen are assigned once and cleared together in unbind.
     */
    private View view7f09009b;
    private View view7f09011d;
    private View view7f090197;
    private View view7f0900b7;
    private View view7f090841;
    private View view7f090118;
    private View view7f09083d;
    private View view7f090115;
    private View view7f090842;
    private View view7f090119;
    private View view7f09019f;
    private View view7f0905b3;
    private View view7f0901ea;
    private View view7f0907c8;
    private View view7f0902a7;
    private View view7f0900bc;
    private View view7f090126;
    private View view7f0900dd;

    /**
     * Uses the activity window's decor view as the search root, so any id in the activity's
     * content can be found. Call it only after the content view has been set, or the required
     * lookups below will not find their ids.
     */
    public HistoryPurchaseRequirementActivity_ViewBinding(HistoryPurchaseRequirementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Follows two fixed patterns. For a clickable view it finds the view, casts it into the target
     * field, remembers it in one of the view fields and attaches a listener. For a plain view,
     * findRequiredViewAsType finds and casts in one step. A missing id or a wrong view type makes
     * the ButterKnife Utils helpers throw an exception carrying the description text. Binding then
     * stops midway, with earlier fields already set and later ones left empty.
     */
    public HistoryPurchaseRequirementActivity_ViewBinding(final HistoryPurchaseRequirementActivity target, View source) {
        this.target = target;

        View view;
        // The description string serves only the error message when the lookup or cast fails. It
        // names both the field and onClick because this view feeds both.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        view7f09009b = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the
        // main thread, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes on the clicked view itself, so the activity's onClick has
                // to tell the views apart by view.getId(). Here p0 is that view.
                target.onClick(p0);
            }
        });
        // edSearch is bound as a plain TextView with no listener, so taps on it are not routed
        // through this binding.
        target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_del_search, "field 'btDelSearch' and method 'onClick'");
        target.btDelSearch = Utils.castView(view, R.id.bt_del_search, "field 'btDelSearch'", ImageView.class);
        view7f09011d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onClick'");
        target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", TextView.class);
        view7f090197 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btSearchScan, "field 'btSearchScan' and method 'onClick'");
        target.btSearchScan = Utils.castView(view, R.id.btSearchScan, "field 'btSearchScan'", ImageButton.class);
        view7f0900b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sp_date, "field 'spDate' and method 'onClick'");
        target.spDate = Utils.castView(view, R.id.sp_date, "field 'spDate'", TextView.class);
        view7f090841 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_del_date, "field 'btDelDate' and method 'onClick'");
        target.btDelDate = Utils.castView(view, R.id.bt_del_date, "field 'btDelDate'", ImageButton.class);
        view7f090118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sp_ck, "field 'spCk' and method 'onClick'");
        target.spCk = Utils.castView(view, R.id.sp_ck, "field 'spCk'", TextView.class);
        view7f09083d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_del_ck, "field 'btDelCk' and method 'onClick'");
        target.btDelCk = Utils.castView(view, R.id.bt_del_ck, "field 'btDelCk'", ImageButton.class);
        view7f090115 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sp_dep, "field 'spDep' and method 'onClick'");
        target.spDep = Utils.castView(view, R.id.sp_dep, "field 'spDep'", TextView.class);
        view7f090842 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_del_dep, "field 'btDelDep' and method 'onClick'");
        target.btDelDep = Utils.castView(view, R.id.bt_del_dep, "field 'btDelDep'", ImageButton.class);
        view7f090119 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btSift is cast to LinearLayout, so the whole row is the click target, not a button
        // widget.
        view = Utils.findRequiredView(source, R.id.bt_sift, "field 'btSift' and method 'onClick'");
        target.btSift = Utils.castView(view, R.id.bt_sift, "field 'btSift'", LinearLayout.class);
        view7f09019f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The status radio buttons and their group are bound without listeners. Any checked-change
        // handling is not attached by this binding.
        target.radioBtnAll = Utils.findRequiredViewAsType(source, R.id.radioBtn_all, "field 'radioBtnAll'", RadioButton.class);
        target.radioBtnDaishenhe = Utils.findRequiredViewAsType(source, R.id.radioBtn_daishenhe, "field 'radioBtnDaishenhe'", RadioButton.class);
        target.radioBtnBeibohui = Utils.findRequiredViewAsType(source, R.id.radioBtn_beibohui, "field 'radioBtnBeibohui'", RadioButton.class);
        target.radioBtnDaizhuandan = Utils.findRequiredViewAsType(source, R.id.radioBtn_daizhuandan, "field 'radioBtnDaizhuandan'", RadioButton.class);
        target.radioBtnCancel = Utils.findRequiredViewAsType(source, R.id.radioBtn_cancel, "field 'radioBtnCancel'", RadioButton.class);
        target.radioBtnBufenzhuandan = Utils.findRequiredViewAsType(source, R.id.radioBtn_bufenzhuandan, "field 'radioBtnBufenzhuandan'", RadioButton.class);
        target.radioBtnYiwancheng = Utils.findRequiredViewAsType(source, R.id.radioBtn_yiwancheng, "field 'radioBtnYiwancheng'", RadioButton.class);
        // The group is bound next to its buttons, so the activity can read or clear the checked
        // status through either.
        target.radioGroupStatus = Utils.findRequiredViewAsType(source, R.id.radioGroup_status, "field 'radioGroupStatus'", RadioGroup.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
        // layoutSearch is clickable as a whole and goes to the same onClick as the individual
        // search controls above.
        view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onClick'");
        target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
        view7f0905b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The drawer inputs from dt1 through layoutBz are bound plain. btCkReset and btDepReset
        // get no listener here, while btDwReset below does.
        target.dt1 = Utils.findRequiredViewAsType(source, R.id.dt1, "field 'dt1'", TextView.class);
        target.dt2 = Utils.findRequiredViewAsType(source, R.id.dt2, "field 'dt2'", TextView.class);
        target.edDh = Utils.findRequiredViewAsType(source, R.id.ed_dh, "field 'edDh'", EditText.class);
        target.tvCk = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tvCk'", TextView.class);
        target.btCkReset = Utils.findRequiredViewAsType(source, R.id.bt_ck_reset, "field 'btCkReset'", ImageView.class);
        target.layoutCk = Utils.findRequiredViewAsType(source, R.id.layout_ck, "field 'layoutCk'", LinearLayout.class);
        target.tvDep = Utils.findRequiredViewAsType(source, R.id.tv_dep, "field 'tvDep'", TextView.class);
        target.btDepReset = Utils.findRequiredViewAsType(source, R.id.bt_dep_reset, "field 'btDepReset'", ImageView.class);
        target.layoutDep = Utils.findRequiredViewAsType(source, R.id.layout_dep, "field 'layoutDep'", LinearLayout.class);
        target.edLrr = Utils.findRequiredViewAsType(source, R.id.ed_lrr, "field 'edLrr'", EditText.class);
        target.edBz = Utils.findRequiredViewAsType(source, R.id.ed_bz, "field 'edBz'", EditText.class);
        target.layoutBz = Utils.findRequiredViewAsType(source, R.id.layout_bz, "field 'layoutBz'", LinearLayout.class);
        // cancel, reset and confirm all go to the same onClick, so the activity tells these drawer
        // buttons apart by id.
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
        view7f0901ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onClick'");
        target.reset = Utils.castView(view, R.id.reset, "field 'reset'", Button.class);
        view7f0907c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
        target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
        view7f0902a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btAdd is cast to the app's MyFloatActionButton, so the layout must declare that class or
        // a subclass at this id; otherwise castView throws.
        view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onClick'");
        target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", MyFloatActionButton.class);
        view7f0900bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edDw = Utils.findRequiredViewAsType(source, R.id.ed_dw, "field 'edDw'", EditText.class);
        // Unlike the other reset images, btDwReset is registered for clicks, so its view is
        // remembered for unbind.
        view = Utils.findRequiredView(source, R.id.bt_dw_reset, "field 'btDwReset' and method 'onClick'");
        target.btDwReset = Utils.castView(view, R.id.bt_dw_reset, "field 'btDwReset'", ImageView.class);
        view7f090126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_chose_dw, "field 'btChoseDw' and method 'onClick'");
        target.btChoseDw = Utils.castView(view, R.id.bt_chose_dw, "field 'btChoseDw'", TextView.class);
        view7f0900dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutDw = Utils.findRequiredViewAsType(source, R.id.layout_dw, "field 'layoutDw'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing the field, so the nulling below still has a
        // reference to work on.
        HistoryPurchaseRequirementActivity target = this.target;
        // A second unbind call finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so even if a later step failed the binding would count as
        // released.
        this.target = null;

        // Nulls every bound field so the activity no longer holds the views after unbinding. Any
        // use of them afterwards in the activity gives a NullPointerException.
        target.back = null;
        target.edSearch = null;
        target.btDelSearch = null;
        target.btSearch = null;
        target.btSearchScan = null;
        target.spDate = null;
        target.btDelDate = null;
        target.spCk = null;
        target.btDelCk = null;
        target.spDep = null;
        target.btDelDep = null;
        target.btSift = null;
        target.radioBtnAll = null;
        target.radioBtnDaishenhe = null;
        target.radioBtnBeibohui = null;
        target.radioBtnDaizhuandan = null;
        target.radioBtnCancel = null;
        target.radioBtnBufenzhuandan = null;
        target.radioBtnYiwancheng = null;
        target.radioGroupStatus = null;
        target.appBarLayout = null;
        target.list = null;
        target.refreshLayout = null;
        target.drawer = null;
        target.layoutSearch = null;
        target.dt1 = null;
        target.dt2 = null;
        target.edDh = null;
        target.tvCk = null;
        target.btCkReset = null;
        target.layoutCk = null;
        target.tvDep = null;
        target.btDepReset = null;
        target.layoutDep = null;
        target.edLrr = null;
        target.edBz = null;
        target.layoutBz = null;
        target.cancel = null;
        target.reset = null;
        target.confirm = null;
        target.btAdd = null;
        target.edDw = null;
        target.btDwReset = null;
        target.btChoseDw = null;
        target.layoutDw = null;

        // Each remembered view has its listener cleared before the reference is dropped. The
        // anonymous listener captures target, so without this step the view would keep the
        // activity reachable.
        view7f09009b.setOnClickListener(null);
        view7f09009b = null;
        view7f09011d.setOnClickListener(null);
        view7f09011d = null;
        view7f090197.setOnClickListener(null);
        view7f090197 = null;
        view7f0900b7.setOnClickListener(null);
        view7f0900b7 = null;
        view7f090841.setOnClickListener(null);
        view7f090841 = null;
        view7f090118.setOnClickListener(null);
        view7f090118 = null;
        view7f09083d.setOnClickListener(null);
        view7f09083d = null;
        view7f090115.setOnClickListener(null);
        view7f090115 = null;
        view7f090842.setOnClickListener(null);
        view7f090842 = null;
        view7f090119.setOnClickListener(null);
        view7f090119 = null;
        view7f09019f.setOnClickListener(null);
        view7f09019f = null;
        view7f0905b3.setOnClickListener(null);
        view7f0905b3 = null;
        view7f0901ea.setOnClickListener(null);
        view7f0901ea = null;
        view7f0907c8.setOnClickListener(null);
        view7f0907c8 = null;
        view7f0902a7.setOnClickListener(null);
        view7f0902a7 = null;
        view7f0900bc.setOnClickListener(null);
        view7f0900bc = null;
        view7f090126.setOnClickListener(null);
        view7f090126 = null;
        view7f0900dd.setOnClickListener(null);
        view7f0900dd = null;
    }
}
