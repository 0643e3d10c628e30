/*
 * Connects a ScrapReturnCkListActivity to the widgets of its layout. Each widget the activity uses
 * is looked up by resource id, cast to its expected type and stored straight into the activity's
 * fields. Each clickable widget gets a debounced listener that forwards to the activity's single
 * onClick(View). Every lookup is required, so binding must happen after the content view exists.
 * unbind() reverses the work once: it detaches every listener and drops every reference, and a
 * second call is refused.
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
 * Scrap / return-to-warehouse list activity view binding.
 */
public class ScrapReturnCkListActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this object fills. It is set in the constructor and set to null by
     * unbind(), and unbind() reads that null as the sign that bindings are already cleared.
     */
    private ScrapReturnCkListActivity target;

    /**
     * These 21 fields hold exactly the widgets that receive a click listener. They are kept only
     * so unbind() can later call setOnClickListener(null) on each one. Widgets bound without a
     * listener are not stored here, because the activity field is enough for them.
     */
    private View backView;
    private View btDelSearchView;
    private View btSearchView;
    private View btSearchScanView;
    private View spDateView;
    private View btDelDateView;
    private View spCkScrapView;
    private View btCkScrapResetView;
    private View btSiftView;
    private View btAddView;
    private View dt1View;
    private View dt2View;
    private View tvLrrView;
    private View btLrrResetView;
    private View tvCkReturnView;
    private View btCkReturnResetView;
    private View tvReasonReturnView;
    private View btReasonReturnResetView;
    private View cancelView;
    private View resetView;
    private View confirmView;

    /**
     * Binds against the window's decor view, so the whole activity hierarchy is searched. Calling
     * this before the activity's content view is set would leave the first required id unfound and
     * throw.
     */
    public ScrapReturnCkListActivity_ViewBinding(ScrapReturnCkListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Performs every lookup under source in sequence. Each lookup fails fast, so the first missing
     * or mistyped id throws and leaves every later field of the activity unassigned.
     */
    public ScrapReturnCkListActivity_ViewBinding(final ScrapReturnCkListActivity target, View source) {
        this.target = target;

        // Scratch reference reused for attaching each listener. The typed activity field and the
        // stored View field point to the same widget object.
        View view;
        // findRequiredView throws IllegalStateException when the id is absent under source. The
        // description string is passed so that the message names the field and the click method
        // that needed it.
        backView = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        // castView checks the found widget against TextView and throws if the layout holds an
        // incompatible type under this id.
        target.back = Utils.castView(backView, R.id.back, "field 'back'", TextView.class);
        view = backView;
        // The debouncing listener filters out rapid repeated clicks before calling doClick. A
        // quick double tap on back therefore normally reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All 21 listeners in this constructor call the same onClick. The activity has to
                // branch on v.getId() to tell which widget was tapped.
                target.onClick(v);
            }
        });

        // Lookup and cast happen in one call for widgets that need no listener. Nothing is kept in
        // this object for them, since unbind() only has to null the activity field.
        target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", TextView.class);
        btDelSearchView = Utils.findRequiredView(source, R.id.bt_del_search, "field 'btDelSearch' and method 'onClick'");
        target.btDelSearch = Utils.castView(btDelSearchView, R.id.bt_del_search, "field 'btDelSearch'", ImageView.class);
        view = btDelSearchView;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        btSearchView = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onClick'");
        target.btSearch = Utils.castView(btSearchView, R.id.bt_search, "field 'btSearch'", TextView.class);
        view = btSearchView;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Plain reference with no click handling. It is bound between search controls that do have
        // listeners.
        target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);

        // An ImageButton id is written in camel case here, unlike the underscore ids around it.
        // The lookup uses whatever R.id.btSearchScan resolves to in the layout.
        btSearchScanView = Utils.findRequiredView(source, R.id.btSearchScan, "field 'btSearchScan' and method 'onClick'");
        target.btSearchScan = Utils.castView(btSearchScanView, R.id.btSearchScan, "field 'btSearchScan'", ImageButton.class);
        view = btSearchScanView;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // A TextView made clickable. Taps on it go to the same shared onClick as the buttons.
        spDateView = Utils.findRequiredView(source, R.id.sp_date, "field 'spDate' and method 'onClick'");
        target.spDate = Utils.castView(spDateView, R.id.sp_date, "field 'spDate'", TextView.class);
        view = spDateView;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        btDelDateView = Utils.findRequiredView(source, R.id.bt_del_date, "field 'btDelDate' and method 'onClick'");
        target.btDelDate = Utils.castView(btDelDateView, R.id.bt_del_date, "field 'btDelDate'", ImageButton.class);
        view = btDelDateView;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // spCkScrap and btCkScrapReset are bound as a pair of clickable widgets, and both report
        // to onClick. The activity tells them apart only by their ids.
        spCkScrapView = Utils.findRequiredView(source, R.id.sp_ck_scrap, "field 'spCkScrap' and method 'onClick'");
        target.spCkScrap = Utils.castView(spCkScrapView, R.id.sp_ck_scrap, "field 'spCkScrap'", TextView.class);
        view = spCkScrapView;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        btCkScrapResetView = Utils.findRequiredView(source, R.id.bt_ck_scrap_reset, "field 'btCkScrapReset' and method 'onClick'");
        target.btCkScrapReset = Utils.castView(btCkScrapResetView, R.id.bt_ck_scrap_reset, "field 'btCkScrapReset'", ImageButton.class);
        view = btCkScrapResetView;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The target field is a LinearLayout, so a whole container acts as a clickable control
        // here.
        btSiftView = Utils.findRequiredView(source, R.id.bt_sift, "field 'btSift' and method 'onClick'");
        target.btSift = Utils.castView(btSiftView, R.id.bt_sift, "field 'btSift'", LinearLayout.class);
        view = btSiftView;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The status radio buttons and their group get no listener from this binding. Any reaction
        // to a change of selection must be attached by the activity after binding, for example on
        // radioGroupStatus.
        target.radioBtnAll = Utils.findRequiredViewAsType(source, R.id.radioBtn_all, "field 'radioBtnAll'", RadioButton.class);
        target.radioBtnDaishenhe = Utils.findRequiredViewAsType(source, R.id.radioBtn_daishenhe, "field 'radioBtnDaishenhe'", RadioButton.class);
        target.radioBtnBeibohui = Utils.findRequiredViewAsType(source, R.id.radioBtn_beibohui, "field 'radioBtnBeibohui'", RadioButton.class);
        target.radioBtnCancel = Utils.findRequiredViewAsType(source, R.id.radioBtn_cancel, "field 'radioBtnCancel'", RadioButton.class);
        target.radioBtnDaizhixing = Utils.findRequiredViewAsType(source, R.id.radioBtn_daizhixing, "field 'radioBtnDaizhixing'", RadioButton.class);
        target.radioBtnYiwancheng = Utils.findRequiredViewAsType(source, R.id.radioBtn_yiwancheng, "field 'radioBtnYiwancheng'", RadioButton.class);
        target.radioGroupStatus = Utils.findRequiredViewAsType(source, R.id.radioGroup_status, "field 'radioGroupStatus'", RadioGroup.class);
        // The app bar, RecyclerView and SmartRefreshLayout are bound as plain references.
        // Adapters, layout managers and refresh callbacks are not set here.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The widget must be MyFloatActionButton or a subclass of it, or castView throws.
        btAddView = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onClick'");
        target.btAdd = Utils.castView(btAddView, R.id.bt_add, "field 'btAdd'", MyFloatActionButton.class);
        view = btAddView;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // dt1 and dt2 are clickable TextViews. Like every other listener here, theirs forward to
        // onClick.
        dt1View = Utils.findRequiredView(source, R.id.dt1, "field 'dt1' and method 'onClick'");
        target.dt1 = Utils.castView(dt1View, R.id.dt1, "field 'dt1'", TextView.class);
        view = dt1View;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        dt2View = Utils.findRequiredView(source, R.id.dt2, "field 'dt2' and method 'onClick'");
        target.dt2 = Utils.castView(dt2View, R.id.dt2, "field 'dt2'", TextView.class);
        view = dt2View;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // An editable field with no listener. Reading its text is left to the activity.
        target.edDh = Utils.findRequiredViewAsType(source, R.id.ed_dh, "field 'edDh'", EditText.class);
        // tvLrr and btLrrReset are bound as a clickable pair in the same way as the other field
        // and reset pairs that follow.
        tvLrrView = Utils.findRequiredView(source, R.id.tv_lrr, "field 'tvLrr' and method 'onClick'");
        target.tvLrr = Utils.castView(tvLrrView, R.id.tv_lrr, "field 'tvLrr'", TextView.class);
        view = tvLrrView;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        btLrrResetView = Utils.findRequiredView(source, R.id.bt_lrr_reset, "field 'btLrrReset' and method 'onClick'");
        target.btLrrReset = Utils.castView(btLrrResetView, R.id.bt_lrr_reset, "field 'btLrrReset'", ImageButton.class);
        view = btLrrResetView;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        tvCkReturnView = Utils.findRequiredView(source, R.id.tv_ck_return, "field 'tvCkReturn' and method 'onClick'");
        target.tvCkReturn = Utils.castView(tvCkReturnView, R.id.tv_ck_return, "field 'tvCkReturn'", TextView.class);
        view = tvCkReturnView;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        btCkReturnResetView = Utils.findRequiredView(source, R.id.bt_ck_return_reset, "field 'btCkReturnReset' and method 'onClick'");
        target.btCkReturnReset = Utils.castView(btCkReturnResetView, R.id.bt_ck_return_reset, "field 'btCkReturnReset'", ImageButton.class);
        view = btCkReturnResetView;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        tvReasonReturnView = Utils.findRequiredView(source, R.id.tv_reason_return, "field 'tvReasonReturn' and method 'onClick'");
        target.tvReasonReturn = Utils.castView(tvReasonReturnView, R.id.tv_reason_return, "field 'tvReasonReturn'", TextView.class);
        view = tvReasonReturnView;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        btReasonReturnResetView = Utils.findRequiredView(source, R.id.bt_reason_return_reset, "field 'btReasonReturnReset' and method 'onClick'");
        target.btReasonReturnReset = Utils.castView(btReasonReturnResetView, R.id.bt_reason_return_reset, "field 'btReasonReturnReset'", ImageButton.class);
        view = btReasonReturnResetView;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // edBz and layoutBz are plain references without click handling.
        target.edBz = Utils.findRequiredViewAsType(source, R.id.ed_bz, "field 'edBz'", EditText.class);
        target.layoutBz = Utils.findRequiredViewAsType(source, R.id.layout_bz, "field 'layoutBz'", LinearLayout.class);
        // cancel, reset and confirm are Buttons that report to the shared onClick. The activity
        // decides what each of them does from the id.
        cancelView = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
        target.cancel = Utils.castView(cancelView, R.id.cancel, "field 'cancel'", Button.class);
        view = cancelView;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        resetView = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onClick'");
        target.reset = Utils.castView(resetView, R.id.reset, "field 'reset'", Button.class);
        view = resetView;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        confirmView = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
        target.confirm = Utils.castView(confirmView, R.id.confirm, "field 'confirm'", Button.class);
        view = confirmView;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The drawer is bound last. If any earlier lookup has thrown, this field is still unset.
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    }

    /**
     * Undoes the constructor. Afterwards this object holds no references and the activity's bound
     * fields are null.
     */
    @Override
    public void unbind() {
        // Reads the target into a local before clearing the field, so the nulling below can still
        // reach the activity.
        ScrapReturnCkListActivity target = this.target;
        // A second call finds target already null and throws. Callers must unbind exactly once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before any other work, so a repeated call throws even if later
        // nulling code has not finished.
        this.target = null;

        // These 37 activity fields are set to null. Any code in the activity that touches them
        // after unbinding gets null, so handlers running late must check them.
        target.back = null;
        target.edSearch = null;
        target.btDelSearch = null;
        target.btSearch = null;
        target.layoutSearch = null;
        target.btSearchScan = null;
        target.spDate = null;
        target.btDelDate = null;
        target.spCkScrap = null;
        target.btCkScrapReset = null;
        target.btSift = null;
        target.radioBtnAll = null;
        target.radioBtnDaishenhe = null;
        target.radioBtnBeibohui = null;
        target.radioBtnCancel = null;
        target.radioBtnDaizhixing = null;
        target.radioBtnYiwancheng = null;
        target.radioGroupStatus = null;
        target.appBarLayout = null;
        target.list = null;
        target.refreshLayout = null;
        target.btAdd = null;
        target.dt1 = null;
        target.dt2 = null;
        target.edDh = null;
        target.tvLrr = null;
        target.btLrrReset = null;
        target.tvCkReturn = null;
        target.btCkReturnReset = null;
        target.tvReasonReturn = null;
        target.btReasonReturnReset = null;
        target.edBz = null;
        target.layoutBz = null;
        target.cancel = null;
        target.reset = null;
        target.confirm = null;
        target.drawer = null;

        // Removing each listener releases the anonymous listener object, and with it the captured
        // target it holds. The widget reference is then dropped so this binding object keeps
        // nothing alive.
        btDelSearchView.setOnClickListener(null);
        btDelSearchView = null;
        btSearchView.setOnClickListener(null);
        btSearchView = null;
        btSearchScanView.setOnClickListener(null);
        btSearchScanView = null;
        spDateView.setOnClickListener(null);
        spDateView = null;
        btDelDateView.setOnClickListener(null);
        btDelDateView = null;
        spCkScrapView.setOnClickListener(null);
        spCkScrapView = null;
        btCkScrapResetView.setOnClickListener(null);
        btCkScrapResetView = null;
        btSiftView.setOnClickListener(null);
        btSiftView = null;
        btAddView.setOnClickListener(null);
        btAddView = null;
        dt1View.setOnClickListener(null);
        dt1View = null;
        dt2View.setOnClickListener(null);
        dt2View = null;
        tvLrrView.setOnClickListener(null);
        tvLrrView = null;
        btLrrResetView.setOnClickListener(null);
        btLrrResetView = null;
        tvCkReturnView.setOnClickListener(null);
        tvCkReturnView = null;
        btCkReturnResetView.setOnClickListener(null);
        btCkReturnResetView = null;
        tvReasonReturnView.setOnClickListener(null);
        tvReasonReturnView = null;
        btReasonReturnResetView.setOnClickListener(null);
        btReasonReturnResetView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        // backView is bound first in the constructor but cleared last here. The order among these
        // pairs does not matter, since each pair touches only its own widget.
        backView.setOnClickListener(null);
        backView = null;
    }
}
