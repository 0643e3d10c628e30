/*
 * Connects the views of PickListActivity's layout to that activity's fields through the
 * ButterKnife helpers and sends their clicks to the activity. The constructor looks up each view
 * under a root view, casts it to the field's type and assigns it. Clickable views also get a
 * debouncing listener that calls target.onClick, and the binding keeps a reference to each of
 * those views. unbind then nulls every field and detaches every listener it set. The pair works
 * once: construct after the layout is set, and call unbind a single time when the views go away.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the activity and the views that got click listeners. After unbind clears the activity
 * reference, a second unbind is refused.
 */
public class PickListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null as its "already cleared" marker.
     */
    private PickListActivity target;
    /**
     * Each viewX field keeps the exact view that received a listener. Once the activity's fields
     * are nulled, these are the only handles unbind has for removing the listeners.
     */
    private View viewBack;
    private View viewEdSearch;
    private View viewBtDelSearch;
    private View viewBtSearchScan;
    private View viewSpDate;
    private View viewBtDelDate;
    private View viewSpCk;
    private View viewBtDelCk;
    private View viewBtSift;
    private View viewDt1;
    private View viewDt2;
    private View viewCancel;
    private View viewReset;
    private View viewConfirm;

    /**
     * Uses the window's decor view as the search root, so every id below must be somewhere in the
     * activity's content. The layout therefore has to be set before this constructor runs.
     */
    public PickListActivity_ViewBinding(PickListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws when an id is missing under source, and castView throws when the
     * view is not of the requested class. A layout change that drops or retypes any of these views
     * therefore fails here, at bind time.
     */
    public PickListActivity_ViewBinding(final PickListActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description only feeds the exception message, naming the field and method
        // that needed the view.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        viewBack = view;
        // ButterKnife's debouncing listener ignores a click while an earlier one is still pending,
        // so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view in this binding goes to the same onClick. The activity has
                // to tell them apart by the view's id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ed_search, "field 'edSearch' and method 'onClick'");
        target.edSearch = Utils.castView(view, R.id.ed_search, "field 'edSearch'", TextView.class);
        viewEdSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_del_search, "field 'btDelSearch' and method 'onClick'");
        target.btDelSearch = Utils.castView(view, R.id.bt_del_search, "field 'btDelSearch'", ImageButton.class);
        viewBtDelSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as a field only, with no listener, so unbind has nothing to detach for it. The
        // same holds for the radio buttons, group, list, refresh layout, edit texts and drawer
        // below.
        target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btSearchScan, "field 'btSearchScan' and method 'onClick'");
        target.btSearchScan = Utils.castView(view, R.id.btSearchScan, "field 'btSearchScan'", ImageButton.class);
        viewBtSearchScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sp_date, "field 'spDate' and method 'onClick'");
        target.spDate = Utils.castView(view, R.id.sp_date, "field 'spDate'", TextView.class);
        viewSpDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_del_date, "field 'btDelDate' and method 'onClick'");
        target.btDelDate = Utils.castView(view, R.id.bt_del_date, "field 'btDelDate'", ImageButton.class);
        viewBtDelDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sp_ck, "field 'spCk' and method 'onClick'");
        target.spCk = Utils.castView(view, R.id.sp_ck, "field 'spCk'", TextView.class);
        viewSpCk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_del_ck, "field 'btDelCk' and method 'onClick'");
        target.btDelCk = Utils.castView(view, R.id.bt_del_ck, "field 'btDelCk'", ImageButton.class);
        viewBtDelCk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_sift, "field 'btSift' and method 'onClick'");
        target.btSift = Utils.castView(view, R.id.bt_sift, "field 'btSift'", LinearLayout.class);
        viewBtSift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The radio buttons and their group are looked up separately. Any link between them comes
        // from the layout, not from this code.
        target.radioBtnAll = Utils.findRequiredViewAsType(source, R.id.radioBtn_all, "field 'radioBtnAll'", RadioButton.class);
        target.radioBtnUnpick = Utils.findRequiredViewAsType(source, R.id.radioBtn_unpick, "field 'radioBtnUnpick'", RadioButton.class);
        target.radioBtnPicked = Utils.findRequiredViewAsType(source, R.id.radioBtn_picked, "field 'radioBtnPicked'", RadioButton.class);
        target.radioGroupStatus = Utils.findRequiredViewAsType(source, R.id.radioGroup_status, "field 'radioGroupStatus'", RadioGroup.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.dt1, "field 'dt1' and method 'onClick'");
        target.dt1 = Utils.castView(view, R.id.dt1, "field 'dt1'", TextView.class);
        viewDt1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dt2, "field 'dt2' and method 'onClick'");
        target.dt2 = Utils.castView(view, R.id.dt2, "field 'dt2'", TextView.class);
        viewDt2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These edit texts are bound without listeners. The activity reads them itself.
        target.edDhPick = Utils.findRequiredViewAsType(source, R.id.ed_dh_pick, "field 'edDhPick'", EditText.class);
        target.edPicker = Utils.findRequiredViewAsType(source, R.id.ed_picker, "field 'edPicker'", EditText.class);
        target.edDhChuku = Utils.findRequiredViewAsType(source, R.id.ed_dh_chuku, "field 'edDhChuku'", EditText.class);
        target.edLrr = Utils.findRequiredViewAsType(source, R.id.ed_lrr, "field 'edLrr'", EditText.class);
        target.edBz = Utils.findRequiredViewAsType(source, R.id.ed_bz, "field 'edBz'", EditText.class);
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onClick'");
        target.reset = Utils.castView(view, R.id.reset, "field 'reset'", Button.class);
        viewReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
        target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The drawer must also exist in the layout, or binding fails even after all the earlier
        // fields are already assigned.
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
        PickListActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the field before clearing anything else makes a re-entrant or repeated call fail
        // at the check above.
        this.target = null;

        target.back = null;
        target.edSearch = null;
        target.btDelSearch = null;
        target.layoutSearch = null;
        target.btSearchScan = null;
        target.spDate = null;
        target.btDelDate = null;
        target.spCk = null;
        target.btDelCk = null;
        target.btSift = null;
        target.radioBtnAll = null;
        target.radioBtnUnpick = null;
        target.radioBtnPicked = null;
        target.radioGroupStatus = null;
        target.list = null;
        target.refreshLayout = null;
        target.dt1 = null;
        target.dt2 = null;
        target.edDhPick = null;
        target.edPicker = null;
        target.edDhChuku = null;
        target.edLrr = null;
        target.edBz = null;
        target.cancel = null;
        target.reset = null;
        target.confirm = null;
        target.drawer = null;

        // Each anonymous listener holds the final target parameter. Removing it breaks the
        // view-to-activity reference that would otherwise outlive unbind.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewEdSearch.setOnClickListener(null);
        viewEdSearch = null;
        viewBtDelSearch.setOnClickListener(null);
        viewBtDelSearch = null;
        viewBtSearchScan.setOnClickListener(null);
        viewBtSearchScan = null;
        viewSpDate.setOnClickListener(null);
        viewSpDate = null;
        viewBtDelDate.setOnClickListener(null);
        viewBtDelDate = null;
        viewSpCk.setOnClickListener(null);
        viewSpCk = null;
        viewBtDelCk.setOnClickListener(null);
        viewBtDelCk = null;
        viewBtSift.setOnClickListener(null);
        viewBtSift = null;
        viewDt1.setOnClickListener(null);
        viewDt1 = null;
        viewDt2.setOnClickListener(null);
        viewDt2 = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewReset.setOnClickListener(null);
        viewReset = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
