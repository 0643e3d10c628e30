/*
 * Binds an order-details screen's views to fields of its activity, sends clicks on five of them to
 * one handler, and later undoes all of it. The one-argument constructor looks views up under the
 * window's decor view, while the two-argument one searches any given root. Each view is cast to
 * its field type, and the five clickable views are also kept in fields of this class. unbind may
 * run at most once after construction: it nulls every bound field on the target, detaches the five
 * click listeners and drops the kept views.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HpMovedOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, which uses its null value to detect a second
     * call.
     */
    private HpMovedOrderDetailsActivity target;

    /**
     * These are kept only so unbind can remove each view's click listener; the activity fields are
     * nulled first, so these references are what remain.
     */
    private View view7f09009b;
    private View view7f09035b;
    private View view7f09035d;
    private View view7f09080c;
    private View view7f090aa2;

    public HpMovedOrderDetailsActivity_ViewBinding(HpMovedOrderDetailsActivity target) {
        // The decor view is the root here, so the activity's content view must already be set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public HpMovedOrderDetailsActivity_ViewBinding(final HpMovedOrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing under source, and the description string
        // names the field and method in that error; castView likewise fails if the view is not a
        // TextView.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        view7f09009b = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a fast double tap reaches onViewClicked once. All five listeners share that
        // handler, which must tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dt1, "field 'dt1' and method 'onViewClicked'");
        target.dt1 = Utils.castView(view, R.id.dt1, "field 'dt1'", TextView.class);
        view7f09035b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dt2, "field 'dt2' and method 'onViewClicked'");
        target.dt2 = Utils.castView(view, R.id.dt2, "field 'dt2'", TextView.class);
        view7f09035d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
        target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
        view7f09080c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views get no listener, so one typed lookup both finds and casts them, and nothing
        // is kept for unbind.
        target.listMoved = Utils.findRequiredViewAsType(source, R.id.list_moved, "field 'listMoved'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_order_type, "field 'tvOrderType' and method 'onViewClicked'");
        target.tvOrderType = Utils.castView(view, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
        view7f090aa2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The status buttons and their group are bound as fields only; this class attaches no
        // check-change listener to them.
        target.radioBtnAll = Utils.findRequiredViewAsType(source, R.id.radioBtn_all, "field 'radioBtnAll'", RadioButton.class);
        target.radioBtnDaishenhe = Utils.findRequiredViewAsType(source, R.id.radioBtn_daishenhe, "field 'radioBtnDaishenhe'", RadioButton.class);
        target.radioBtnBeibohui = Utils.findRequiredViewAsType(source, R.id.radioBtn_beibohui, "field 'radioBtnBeibohui'", RadioButton.class);
        target.radioBtnDaizhixing = Utils.findRequiredViewAsType(source, R.id.radioBtn_daizhixing, "field 'radioBtnDaizhixing'", RadioButton.class);
        target.radioBtnCancel = Utils.findRequiredViewAsType(source, R.id.radioBtn_cancel, "field 'radioBtnCancel'", RadioButton.class);
        target.radioBtnZhixingzhong = Utils.findRequiredViewAsType(source, R.id.radioBtn_zhixingzhong, "field 'radioBtnZhixingzhong'", RadioButton.class);
        target.radioBtnLingyongzhong = Utils.findRequiredViewAsType(source, R.id.radioBtn_lingyongzhong, "field 'radioBtnLingyongzhong'", RadioButton.class);
        target.radioBtnDaihuanhui = Utils.findRequiredViewAsType(source, R.id.radioBtn_daihuanhui, "field 'radioBtnDaihuanhui'", RadioButton.class);
        target.radioBtnYiwancheng = Utils.findRequiredViewAsType(source, R.id.radioBtn_yiwancheng, "field 'radioBtnYiwancheng'", RadioButton.class);
        target.radioGroupStatus = Utils.findRequiredViewAsType(source, R.id.radioGroup_status, "field 'radioGroupStatus'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        HpMovedOrderDetailsActivity target = this.target;
        // A second call fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so the binding stops holding the activity.
        this.target = null;

        target.back = null;
        target.dt1 = null;
        target.dt2 = null;
        target.search = null;
        target.listMoved = null;
        target.refreshLayout = null;
        target.one = null;
        target.tvOrderType = null;
        target.radioBtnAll = null;
        target.radioBtnDaishenhe = null;
        target.radioBtnBeibohui = null;
        target.radioBtnDaizhixing = null;
        target.radioBtnCancel = null;
        target.radioBtnZhixingzhong = null;
        target.radioBtnLingyongzhong = null;
        target.radioBtnDaihuanhui = null;
        target.radioBtnYiwancheng = null;
        target.radioGroupStatus = null;

        // Removing each listener drops the anonymous class's reference to target, so a view that
        // outlives the activity no longer keeps it reachable.
        view7f09009b.setOnClickListener(null);
        view7f09009b = null;
        view7f09035b.setOnClickListener(null);
        view7f09035b = null;
        view7f09035d.setOnClickListener(null);
        view7f09035d = null;
        view7f09080c.setOnClickListener(null);
        view7f09080c = null;
        view7f090aa2.setOnClickListener(null);
        view7f090aa2 = null;
    }
}
