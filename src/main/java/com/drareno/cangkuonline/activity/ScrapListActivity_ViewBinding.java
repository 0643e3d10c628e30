/*
 * Binds the view fields of ScrapListActivity to views found under a root view and sends their
 * clicks to the activity's single onClick method. The constructor looks up each view by resource
 * id, checks its type and assigns it to the activity's field. For every view that takes clicks, it
 * also keeps the view in a private field and attaches a debouncing listener that forwards to
 * target.onClick(v). unbind reverses this once: it nulls the activity's fields, detaches every
 * listener it attached and drops its own references, so the binding must be constructed before
 * unbind and unbound at most once.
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
import android.widget.RelativeLayout;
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
 * Holds the activity plus one reference per click-wired view, because unbind needs those views to
 * remove the listeners even after the activity's own fields are nulled.
 */
public class ScrapListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null here to detect a second call.
   */
  private ScrapListActivity target;

  /**
   * Only views bound together with the onClick method get a field in this group; views bound
   * without a listener are not kept here.
   */
  private View backClick;
  private View btDelSearchClick;
  private View layoutSearchClick;
  private View btSearchScanClick;
  private View spDateClick;
  private View btDelDateClick;
  private View btSiftClick;
  private View btAddClick;
  private View dt1Click;
  private View dt2Click;
  private View tvLrrClick;
  private View btLrrResetClick;
  private View tvDepClick;
  private View btDepResetClick;
  private View tvSourceClick;
  private View btSourceResetClick;
  private View tvSyrClick;
  private View btSyrResetClick;
  private View tvCkClick;
  private View btCkResetClick;
  private View tvReasonClick;
  private View btReasonResetClick;
  private View cancelClick;
  private View resetClick;
  private View confirmClick;
  private View btCkScrapResetClick;
  private View spCkScrapClick;

  /**
   * Uses the activity window's decor view as the search root, so the activity's layout must
   * already be set, or the required lookups below throw.
   */
  public ScrapListActivity_ViewBinding(ScrapListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed sequence, and each one throws if its id is missing or the view has the
   * wrong type. A throw partway leaves the fields and listeners assigned so far in place and never
   * returns a binding, so no unbind can undo them.
   */
  public ScrapListActivity_ViewBinding(final ScrapListActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a field assignment and a listener, so it always holds
    // the most recent such view.
    View view;
    // The lookup and the cast are done as two steps here because the same View object is needed
    // afterwards to register the click listener. The description string only feeds the error
    // message, naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backClick = view;
    // ButterKnife's debouncing listener drops a click that arrives before the re-enable posted
    // after the previous click has run, so rapid double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click listener in this class calls the same method with the clicked view, so
        // onClick has to tell the views apart through v. A new clickable view needs both a block
        // like this and handling there.
        target.onClick(v);
      }
    });
    // Views that only need a field use the combined lookup-and-cast call, and nothing keeps them
    // for unbind beyond nulling the field.
    target.toplayout = Utils.findRequiredViewAsType(source, R.id.toplayout, "field 'toplayout'", RelativeLayout.class);
    // The check requires only a TextView, so an EditText or any other TextView subclass in the
    // layout also passes.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_del_search, "field 'btDelSearch' and method 'onClick'");
    target.btDelSearch = Utils.castView(view, R.id.bt_del_search, "field 'btDelSearch'", ImageView.class);
    btDelSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.btSearch = Utils.findRequiredViewAsType(source, R.id.bt_search, "field 'btSearch'", TextView.class);
    // The whole search container is clickable, so a tap anywhere on it reaches onClick with this
    // layout as v, not its children.
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onClick'");
    target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    layoutSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSearchScan, "field 'btSearchScan' and method 'onClick'");
    target.btSearchScan = Utils.castView(view, R.id.btSearchScan, "field 'btSearchScan'", ImageButton.class);
    btSearchScanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The date selector is a plain TextView made clickable, and any picking logic lives in
    // onClick.
    view = Utils.findRequiredView(source, R.id.sp_date, "field 'spDate' and method 'onClick'");
    target.spDate = Utils.castView(view, R.id.sp_date, "field 'spDate'", TextView.class);
    spDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del_date, "field 'btDelDate' and method 'onClick'");
    target.btDelDate = Utils.castView(view, R.id.bt_del_date, "field 'btDelDate'", ImageButton.class);
    btDelDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sift, "field 'btSift' and method 'onClick'");
    target.btSift = Utils.castView(view, R.id.bt_sift, "field 'btSift'", LinearLayout.class);
    btSiftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These radio buttons and their group get no listener here, so any reaction to a status change
    // must be wired elsewhere.
    target.radioBtnAll = Utils.findRequiredViewAsType(source, R.id.radioBtn_all, "field 'radioBtnAll'", RadioButton.class);
    target.radioBtnDaishenhe = Utils.findRequiredViewAsType(source, R.id.radioBtn_daishenhe, "field 'radioBtnDaishenhe'", RadioButton.class);
    target.radioBtnBeibohui = Utils.findRequiredViewAsType(source, R.id.radioBtn_beibohui, "field 'radioBtnBeibohui'", RadioButton.class);
    target.radioBtnCancel = Utils.findRequiredViewAsType(source, R.id.radioBtn_cancel, "field 'radioBtnCancel'", RadioButton.class);
    target.radioBtnYiwancheng = Utils.findRequiredViewAsType(source, R.id.radioBtn_yiwancheng, "field 'radioBtnYiwancheng'", RadioButton.class);
    target.radioGroupStatus = Utils.findRequiredViewAsType(source, R.id.radioGroup_status, "field 'radioGroupStatus'", RadioGroup.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // The list and its refresh container are bound as plain fields, and their adapters and refresh
    // callbacks are not set here.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onClick'");
    // The cast succeeds only if the layout declares this custom class or a subclass of it, not a
    // stock floating action button.
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", MyFloatActionButton.class);
    btAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // dt1 and dt2 are bound the same way and share onClick, so the handler must compare ids to
    // know which one was tapped.
    view = Utils.findRequiredView(source, R.id.dt1, "field 'dt1' and method 'onClick'");
    target.dt1 = Utils.castView(view, R.id.dt1, "field 'dt1'", TextView.class);
    dt1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dt2, "field 'dt2' and method 'onClick'");
    target.dt2 = Utils.castView(view, R.id.dt2, "field 'dt2'", TextView.class);
    dt2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as an EditText with no listener, so its text is only read when the activity asks for
    // it.
    target.edDh = Utils.findRequiredViewAsType(source, R.id.ed_dh, "field 'edDh'", EditText.class);
    // From here the bindings come mostly in pairs, a clickable text field followed by its reset
    // button, with both routed to onClick.
    view = Utils.findRequiredView(source, R.id.tv_lrr, "field 'tvLrr' and method 'onClick'");
    target.tvLrr = Utils.castView(view, R.id.tv_lrr, "field 'tvLrr'", TextView.class);
    tvLrrClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_lrr_reset, "field 'btLrrReset' and method 'onClick'");
    target.btLrrReset = Utils.castView(view, R.id.bt_lrr_reset, "field 'btLrrReset'", ImageButton.class);
    btLrrResetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dep, "field 'tvDep' and method 'onClick'");
    target.tvDep = Utils.castView(view, R.id.tv_dep, "field 'tvDep'", TextView.class);
    tvDepClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_dep_reset, "field 'btDepReset' and method 'onClick'");
    target.btDepReset = Utils.castView(view, R.id.bt_dep_reset, "field 'btDepReset'", ImageButton.class);
    btDepResetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The container around the department pair is bound without a listener, so the activity can
    // change it directly, for example its visibility.
    target.layoutDep = Utils.findRequiredViewAsType(source, R.id.layout_dep, "field 'layoutDep'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_source, "field 'tvSource' and method 'onClick'");
    target.tvSource = Utils.castView(view, R.id.tv_source, "field 'tvSource'", TextView.class);
    tvSourceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_source_reset, "field 'btSourceReset' and method 'onClick'");
    target.btSourceReset = Utils.castView(view, R.id.bt_source_reset, "field 'btSourceReset'", ImageButton.class);
    btSourceResetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same container pattern as layoutDep, holding the source pair.
    target.layoutSource = Utils.findRequiredViewAsType(source, R.id.layout_source, "field 'layoutSource'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_syr, "field 'tvSyr' and method 'onClick'");
    target.tvSyr = Utils.castView(view, R.id.tv_syr, "field 'tvSyr'", TextView.class);
    tvSyrClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_syr_reset, "field 'btSyrReset' and method 'onClick'");
    target.btSyrReset = Utils.castView(view, R.id.bt_syr_reset, "field 'btSyrReset'", ImageButton.class);
    btSyrResetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same container pattern, holding the syr pair.
    target.layoutSyr = Utils.findRequiredViewAsType(source, R.id.layout_syr, "field 'layoutSyr'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ck, "field 'tvCk' and method 'onClick'");
    target.tvCk = Utils.castView(view, R.id.tv_ck, "field 'tvCk'", TextView.class);
    tvCkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ck_reset, "field 'btCkReset' and method 'onClick'");
    target.btCkReset = Utils.castView(view, R.id.bt_ck_reset, "field 'btCkReset'", ImageButton.class);
    btCkResetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same container pattern, holding the ck pair.
    target.layoutCk = Utils.findRequiredViewAsType(source, R.id.layout_ck, "field 'layoutCk'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reason, "field 'tvReason' and method 'onClick'");
    target.tvReason = Utils.castView(view, R.id.tv_reason, "field 'tvReason'", TextView.class);
    tvReasonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_reason_reset, "field 'btReasonReset' and method 'onClick'");
    target.btReasonReset = Utils.castView(view, R.id.bt_reason_reset, "field 'btReasonReset'", ImageButton.class);
    btReasonResetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two fields for bz, an EditText and its container, are bound without listeners, and no
    // reset button is bound for them.
    target.edBz = Utils.findRequiredViewAsType(source, R.id.ed_bz, "field 'edBz'", EditText.class);
    target.layoutBz = Utils.findRequiredViewAsType(source, R.id.layout_bz, "field 'layoutBz'", LinearLayout.class);
    // The three drawer footer buttons, cancel, reset and confirm, all land in the same onClick, so
    // their meaning comes entirely from that handler.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
    cancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onClick'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", Button.class);
    resetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    confirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The drawer is bound as a field only, and opening or closing it is left to the activity.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    // This radio button is bound apart from the other status buttons. The order makes no
    // difference because each lookup is independent of the others.
    target.radioBtnDaizhixing = Utils.findRequiredViewAsType(source, R.id.radioBtn_daizhixing, "field 'radioBtnDaizhixing'", RadioButton.class);
    // A second reset and selector pair follows, wired through the same onClick path as the earlier
    // pairs.
    view = Utils.findRequiredView(source, R.id.bt_ck_scrap_reset, "field 'btCkScrapReset' and method 'onClick'");
    target.btCkScrapReset = Utils.castView(view, R.id.bt_ck_scrap_reset, "field 'btCkScrapReset'", ImageButton.class);
    btCkScrapResetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_ck_scrap, "field 'spCkScrap' and method 'onClick'");
    target.spCkScrap = Utils.castView(view, R.id.sp_ck_scrap, "field 'spCkScrap'", TextView.class);
    spCkScrapClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last binding has no listener, so unbind only needs to null its field.
    target.recyclerviewBtn = Utils.findRequiredViewAsType(source, R.id.recyclerview_btn, "field 'recyclerviewBtn'", RecyclerView.class);
  }

  /**
   * Not safe to call twice. The second call finds target already null and throws instead of
   * repeating the cleanup.
   */
  @Override
  public void unbind() {
    // Copying the field to a local first lets this.target be cleared at once while the rest of the
    // method still reaches the activity.
    ScrapListActivity target = this.target;
    // The message text is the only detail separating this failure from others, so callers that may
    // unbind twice must track that themselves.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the activity no longer holds views from a torn-down layout. Any
    // access to these fields after unbind sees null.
    target.back = null;
    target.toplayout = null;
    target.edSearch = null;
    target.btDelSearch = null;
    target.btSearch = null;
    target.layoutSearch = null;
    target.btSearchScan = null;
    target.spDate = null;
    target.btDelDate = null;
    target.btSift = null;
    target.radioBtnAll = null;
    target.radioBtnDaishenhe = null;
    target.radioBtnBeibohui = null;
    target.radioBtnCancel = null;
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
    target.tvDep = null;
    target.btDepReset = null;
    target.layoutDep = null;
    target.tvSource = null;
    target.btSourceReset = null;
    target.layoutSource = null;
    target.tvSyr = null;
    target.btSyrReset = null;
    target.layoutSyr = null;
    target.tvCk = null;
    target.btCkReset = null;
    target.layoutCk = null;
    target.tvReason = null;
    target.btReasonReset = null;
    target.edBz = null;
    target.layoutBz = null;
    target.cancel = null;
    target.reset = null;
    target.confirm = null;
    target.drawer = null;
    target.radioBtnDaizhixing = null;
    target.btCkScrapReset = null;
    target.spCkScrap = null;
    target.recyclerviewBtn = null;

    // Each anonymous listener captured target, so a view that outlives the activity would keep it
    // reachable. Setting the listener to null breaks that link before this binding's own reference
    // is dropped.
    backClick.setOnClickListener(null);
    backClick = null;
    btDelSearchClick.setOnClickListener(null);
    btDelSearchClick = null;
    layoutSearchClick.setOnClickListener(null);
    layoutSearchClick = null;
    btSearchScanClick.setOnClickListener(null);
    btSearchScanClick = null;
    spDateClick.setOnClickListener(null);
    spDateClick = null;
    btDelDateClick.setOnClickListener(null);
    btDelDateClick = null;
    btSiftClick.setOnClickListener(null);
    btSiftClick = null;
    // Every click field was assigned unconditionally in the constructor, so none can be null here
    // and each setOnClickListener call is safe from a NullPointerException.
    btAddClick.setOnClickListener(null);
    btAddClick = null;
    dt1Click.setOnClickListener(null);
    dt1Click = null;
    dt2Click.setOnClickListener(null);
    dt2Click = null;
    tvLrrClick.setOnClickListener(null);
    tvLrrClick = null;
    btLrrResetClick.setOnClickListener(null);
    btLrrResetClick = null;
    tvDepClick.setOnClickListener(null);
    tvDepClick = null;
    btDepResetClick.setOnClickListener(null);
    btDepResetClick = null;
    tvSourceClick.setOnClickListener(null);
    tvSourceClick = null;
    btSourceResetClick.setOnClickListener(null);
    btSourceResetClick = null;
    tvSyrClick.setOnClickListener(null);
    tvSyrClick = null;
    btSyrResetClick.setOnClickListener(null);
    btSyrResetClick = null;
    tvCkClick.setOnClickListener(null);
    tvCkClick = null;
    btCkResetClick.setOnClickListener(null);
    btCkResetClick = null;
    tvReasonClick.setOnClickListener(null);
    tvReasonClick = null;
    btReasonResetClick.setOnClickListener(null);
    btReasonResetClick = null;
    // The footer buttons are detached the same way. Clicks on them after unbind do nothing,
    // because no listener remains.
    cancelClick.setOnClickListener(null);
    cancelClick = null;
    resetClick.setOnClickListener(null);
    resetClick = null;
    confirmClick.setOnClickListener(null);
    confirmClick = null;
    btCkScrapResetClick.setOnClickListener(null);
    btCkScrapResetClick = null;
    // This last pair mirrors the last click wiring in the constructor, and adding a clickable view
    // means adding a matching detach pair to this method.
    spCkScrapClick.setOnClickListener(null);
    spCkScrapClick = null;
  }
}
