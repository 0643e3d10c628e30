/*
 * Connects the views of an inflated layout to the fields and click handler of
 * HistoryRukuNewFragment, and later disconnects them. The constructor looks up each view by
 * resource id in the given root, casts it to the field's type and stores it in the fragment. For
 * each clickable view it also installs a debounced listener that forwards the click to the
 * fragment's single onClick(View), and keeps that view in a private field here. unbind, which may
 * run only once, nulls the fragment's fields and then uses these private references to detach
 * every listener.
 */
package com.drareno.cangkuonline.fragment.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.ViewHelper.MyFloatActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * One instance serves one fragment and one view hierarchy; the owner releases it through the
 * Unbinder interface, and a second unbind call fails.
 */
public class HistoryRukuNewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null here as the sign that the bindings
   * were already cleared.
   */
  private HistoryRukuNewFragment target;

  /**
   * Same view as target.spDate, kept separately so unbind can still remove its click listener
   * after it has nulled the fragment's field; each of the following private View fields plays this
   * role for one clickable view.
   */
  private View spDateView;

  private View spCkView;

  private View spLbView;

  private View btSiftView;

  private View addhpBtnView;

  private View dt1View;

  private View dt2View;

  private View tvCkView;

  private View btCkResetView;

  private View tvTypeView;

  private View btTypeResetView;

  private View btDwResetView;

  private View tvDepView;

  private View btDepResetView;

  private View tvNameResView;

  private View cancelView;

  private View resetView;

  private View confirmView;

  private View btDelDateView;

  private View btDelCkView;

  private View btDelLbView;

  private View btDelSearchView;

  private View btSearchView;

  private View btSearchScanView;

  private View layoutSearchView;

  private View btAddView;

  private View tvShipmentStateView;

  private View btShipmentStateResetView;

  private View btChoseDwView;

  /**
   * target is the fragment whose fields are filled, and source is the root of a hierarchy that
   * must contain every id used below. A missing id or a view of another type makes the library
   * helper throw, with the quoted description naming the field, so the layout and these lookups
   * must change together. Binding runs in one pass from top to bottom, so an exception partway
   * leaves earlier fields set and later ones unset.
   */
  public HistoryRukuNewFragment_ViewBinding(final HistoryRukuNewFragment target, View source) {
    // Stored first so unbind can reach the fragment; the parameter is final so the anonymous
    // listeners below can capture it.
    this.target = target;

    // A plain lookup like this fills a fragment field but attaches no listener, so any behaviour
    // of such a view is set up by the fragment itself.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Reused scratch variable: each clickable view is found as a plain View, cast for the
    // fragment's field, and its uncast reference is kept in a private field for unbind.
    View view;
    // The description names both the field and the onClick method, so a failure here points at
    // either binding.
    view = Utils.findRequiredView(source, R.id.sp_date, "field 'spDate' and method 'onClick'");
    target.spDate = Utils.castView(view, R.id.sp_date, "field 'spDate'", TextView.class);
    spDateView = view;
    // This listener lets a click through only while a gate is open, closes the gate and posts a
    // message to the view that reopens it. The gate is shared by all such listeners, so two taps
    // on different bound views before that message runs dispatch only one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view here forwards to this same method, which receives the clicked view
        // itself; that view is the only thing telling the fragment which control was tapped.
        target.onClick(v);
      }
    });
    // Same pattern as spDate: bound as a TextView and made clickable by attaching the listener.
    view = Utils.findRequiredView(source, R.id.sp_ck, "field 'spCk' and method 'onClick'");
    target.spCk = Utils.castView(view, R.id.sp_ck, "field 'spCk'", TextView.class);
    spCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_lb, "field 'spLb' and method 'onClick'");
    target.spLb = Utils.castView(view, R.id.sp_lb, "field 'spLb'", TextView.class);
    spLbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Setting a click listener makes any View clickable, so this LinearLayout container reacts to
    // taps even though it is not a button.
    view = Utils.findRequiredView(source, R.id.bt_sift, "field 'btSift' and method 'onClick'");
    target.btSift = Utils.castView(view, R.id.bt_sift, "field 'btSift'", LinearLayout.class);
    btSiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These radio buttons and the group are bound without listeners; any reaction to a change in
    // the checked item has to be attached by the fragment.
    target.radioBtnYiwancheng = Utils.findRequiredViewAsType(source, R.id.radioBtn_yiwancheng, "field 'radioBtnYiwancheng'", RadioButton.class);
    target.radioBtnDaishenhe = Utils.findRequiredViewAsType(source, R.id.radioBtn_daishenhe, "field 'radioBtnDaishenhe'", RadioButton.class);
    target.radioBtnBeibohui = Utils.findRequiredViewAsType(source, R.id.radioBtn_beibohui, "field 'radioBtnBeibohui'", RadioButton.class);
    target.radioGroupStatus = Utils.findRequiredViewAsType(source, R.id.radioGroup_status, "field 'radioGroupStatus'", RadioGroup.class);
    // Cast to ImageButton; the element at this id in the layout must be an ImageButton or a
    // subclass, or the cast fails.
    view = Utils.findRequiredView(source, R.id.addhpBtn, "field 'addhpBtn' and method 'onClick'");
    target.addhpBtn = Utils.castView(view, R.id.addhpBtn, "field 'addhpBtn'", ImageButton.class);
    addhpBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // dt1 and dt2 are TextViews that become clickable through their listeners; both taps arrive at
    // the same onClick.
    view = Utils.findRequiredView(source, R.id.dt1, "field 'dt1' and method 'onClick'");
    target.dt1 = Utils.castView(view, R.id.dt1, "field 'dt1'", TextView.class);
    dt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dt2, "field 'dt2' and method 'onClick'");
    target.dt2 = Utils.castView(view, R.id.dt2, "field 'dt2'", TextView.class);
    dt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Text inputs are bound without listeners; the fragment reads or changes their text itself.
    target.edDh = Utils.findRequiredViewAsType(source, R.id.ed_dh, "field 'edDh'", EditText.class);
    target.edOrderIndex = Utils.findRequiredViewAsType(source, R.id.ed_orderIndex, "field 'edOrderIndex'", EditText.class);
    target.layoutOrderIndex = Utils.findRequiredViewAsType(source, R.id.layout_orderIndex, "field 'layoutOrderIndex'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ck, "field 'tvCk' and method 'onClick'");
    target.tvCk = Utils.castView(view, R.id.tv_ck, "field 'tvCk'", TextView.class);
    tvCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each reset image beside a selector gets its own listener, so it has to be told apart from
    // its TextView in onClick by the view passed in.
    view = Utils.findRequiredView(source, R.id.bt_ck_reset, "field 'btCkReset' and method 'onClick'");
    target.btCkReset = Utils.castView(view, R.id.bt_ck_reset, "field 'btCkReset'", ImageView.class);
    btCkResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Container bound only as a field, with no listener; clicks go to tvCk and btCkReset inside
    // the same group of lookups.
    target.ckLayout = Utils.findRequiredViewAsType(source, R.id.ckLayout, "field 'ckLayout'", LinearLayout.class);
    target.tvNameType = Utils.findRequiredViewAsType(source, R.id.tv_name_type, "field 'tvNameType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_type_reset, "field 'btTypeReset' and method 'onClick'");
    target.btTypeReset = Utils.castView(view, R.id.bt_type_reset, "field 'btTypeReset'", ImageView.class);
    btTypeResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.typeLayout, "field 'typeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_dw_reset, "field 'btDwReset' and method 'onClick'");
    target.btDwReset = Utils.castView(view, R.id.bt_dw_reset, "field 'btDwReset'", ImageView.class);
    btDwResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // layoutDw is bound here while edDw and btChoseDw come at the end; the order does not matter
    // because each lookup is independent of the others.
    target.layoutDw = Utils.findRequiredViewAsType(source, R.id.layout_dw, "field 'layoutDw'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_dep, "field 'tvDep' and method 'onClick'");
    target.tvDep = Utils.castView(view, R.id.tv_dep, "field 'tvDep'", TextView.class);
    tvDepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_dep_reset, "field 'btDepReset' and method 'onClick'");
    target.btDepReset = Utils.castView(view, R.id.bt_dep_reset, "field 'btDepReset'", ImageView.class);
    btDepResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutDep = Utils.findRequiredViewAsType(source, R.id.layout_dep, "field 'layoutDep'", LinearLayout.class);
    // This group of label, input and layout fields is bound without listeners, so none of them
    // reaches onClick.
    target.tvNameJhr = Utils.findRequiredViewAsType(source, R.id.tv_name_jhr, "field 'tvNameJhr'", TextView.class);
    target.edJhr = Utils.findRequiredViewAsType(source, R.id.ed_jhr, "field 'edJhr'", EditText.class);
    target.layoutJhr = Utils.findRequiredViewAsType(source, R.id.layout_jhr, "field 'layoutJhr'", LinearLayout.class);
    target.edTel = Utils.findRequiredViewAsType(source, R.id.ed_tel, "field 'edTel'", EditText.class);
    target.layoutTel = Utils.findRequiredViewAsType(source, R.id.layout_tel, "field 'layoutTel'", LinearLayout.class);
    target.edJbr = Utils.findRequiredViewAsType(source, R.id.ed_jbr, "field 'edJbr'", EditText.class);
    target.layoutJbr = Utils.findRequiredViewAsType(source, R.id.layout_jbr, "field 'layoutJbr'", LinearLayout.class);
    target.edBz = Utils.findRequiredViewAsType(source, R.id.ed_bz, "field 'edBz'", EditText.class);
    target.layoutBz = Utils.findRequiredViewAsType(source, R.id.layout_bz, "field 'layoutBz'", LinearLayout.class);
    // A label that is also clickable, unlike the other name labels bound without listeners.
    view = Utils.findRequiredView(source, R.id.tv_name_res, "field 'tvNameRes' and method 'onClick'");
    target.tvNameRes = Utils.castView(view, R.id.tv_name_res, "field 'tvNameRes'", TextView.class);
    tvNameResView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edRes = Utils.findRequiredViewAsType(source, R.id.ed_res, "field 'edRes'", EditText.class);
    target.layoutRes = Utils.findRequiredViewAsType(source, R.id.layout_res, "field 'layoutRes'", LinearLayout.class);
    // cancel, reset and confirm all share the one onClick; the debounce gate keeps a fast double
    // tap from dispatching two actions.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onClick'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", Button.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Must be a DrawerLayout or a subclass in the layout, otherwise the typed lookup throws.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_del_date, "field 'btDelDate' and method 'onClick'");
    target.btDelDate = Utils.castView(view, R.id.bt_del_date, "field 'btDelDate'", ImageButton.class);
    btDelDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del_ck, "field 'btDelCk' and method 'onClick'");
    target.btDelCk = Utils.castView(view, R.id.bt_del_ck, "field 'btDelCk'", ImageButton.class);
    btDelCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del_lb, "field 'btDelLb' and method 'onClick'");
    target.btDelLb = Utils.castView(view, R.id.bt_del_lb, "field 'btDelLb'", ImageButton.class);
    btDelLbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Typed as TextView, so any TextView subclass at this id, including an EditText, passes the
    // cast.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_del_search, "field 'btDelSearch' and method 'onClick'");
    target.btDelSearch = Utils.castView(view, R.id.bt_del_search, "field 'btDelSearch'", ImageView.class);
    btDelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onClick'");
    target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", TextView.class);
    btSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Uses an id spelled in camel case, unlike most ids here; the lookup needs the exact resource
    // name.
    view = Utils.findRequiredView(source, R.id.btSearchScan, "field 'btSearchScan' and method 'onClick'");
    target.btSearchScan = Utils.castView(view, R.id.btSearchScan, "field 'btSearchScan'", ImageButton.class);
    btSearchScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edLrr = Utils.findRequiredViewAsType(source, R.id.ed_lrr, "field 'edLrr'", EditText.class);
    // A LinearLayout container bound with a click listener, so taps on it that no clickable child
    // takes reach onClick.
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onClick'");
    target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    layoutSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The switch and radio buttons here are bound without listeners; their state is read or
    // watched by the fragment.
    target.switchGu = Utils.findRequiredViewAsType(source, R.id.switch_gu, "field 'switchGu'", Switch.class);
    target.layoutGu = Utils.findRequiredViewAsType(source, R.id.layout_gu, "field 'layoutGu'", LinearLayout.class);
    target.radioBtnCk = Utils.findRequiredViewAsType(source, R.id.radioBtn_ck, "field 'radioBtnCk'", RadioButton.class);
    target.radioBtnRk = Utils.findRequiredViewAsType(source, R.id.radioBtn_rk, "field 'radioBtnRk'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onClick'");
    // The layout must declare MyFloatActionButton or a subclass at this id, or the cast fails.
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", MyFloatActionButton.class);
    btAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Selector and reset image for the shipment state, bound as a pair like the other selector
    // rows.
    view = Utils.findRequiredView(source, R.id.tv_shipment_state, "field 'tvShipmentState' and method 'onClick'");
    target.tvShipmentState = Utils.castView(view, R.id.tv_shipment_state, "field 'tvShipmentState'", TextView.class);
    tvShipmentStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shipment_state_reset, "field 'btShipmentStateReset' and method 'onClick'");
    target.btShipmentStateReset = Utils.castView(view, R.id.bt_shipment_state_reset, "field 'btShipmentStateReset'", ImageView.class);
    btShipmentStateResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutShipment = Utils.findRequiredViewAsType(source, R.id.layout_shipment, "field 'layoutShipment'", LinearLayout.class);
    target.edDw = Utils.findRequiredViewAsType(source, R.id.ed_dw, "field 'edDw'", EditText.class);
    // Last clickable binding; a new clickable view added here also needs a private field above and
    // a matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.bt_chose_dw, "field 'btChoseDw' and method 'onClick'");
    target.btChoseDw = Utils.castView(view, R.id.bt_chose_dw, "field 'btChoseDw'", TextView.class);
    btChoseDwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases the binding: clears the fragment's view fields, detaches every listener installed by
   * the constructor and drops this object's own references.
   */
  @Override
  public void unbind() {
    // Local copy so the fragment can still be reached after the field is cleared on the next
    // lines.
    HistoryRukuNewFragment target = this.target;
    // A second call throws, so the owner must call unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a repeated call is still
    // rejected.
    this.target = null;

    // Fragment fields are nulled first, so code in the fragment that runs after unbind finds null
    // instead of a stale view.
    target.list = null;
    target.refreshLayout = null;
    target.spDate = null;
    target.spCk = null;
    target.spLb = null;
    target.btSift = null;
    target.radioBtnYiwancheng = null;
    target.radioBtnDaishenhe = null;
    target.radioBtnBeibohui = null;
    target.radioGroupStatus = null;
    target.addhpBtn = null;
    target.dt1 = null;
    target.dt2 = null;
    target.edDh = null;
    target.edOrderIndex = null;
    target.layoutOrderIndex = null;
    target.tvCk = null;
    target.btCkReset = null;
    target.ckLayout = null;
    target.tvNameType = null;
    target.tvType = null;
    target.btTypeReset = null;
    target.typeLayout = null;
    target.btDwReset = null;
    target.layoutDw = null;
    target.tvDep = null;
    target.btDepReset = null;
    target.layoutDep = null;
    target.tvNameJhr = null;
    target.edJhr = null;
    target.layoutJhr = null;
    target.edTel = null;
    target.layoutTel = null;
    target.edJbr = null;
    target.layoutJbr = null;
    target.edBz = null;
    target.layoutBz = null;
    target.tvNameRes = null;
    target.edRes = null;
    target.layoutRes = null;
    target.cancel = null;
    target.reset = null;
    target.confirm = null;
    target.drawer = null;
    target.btDelDate = null;
    target.btDelCk = null;
    target.btDelLb = null;
    target.edSearch = null;
    target.btDelSearch = null;
    target.btSearch = null;
    target.btSearchScan = null;
    target.edLrr = null;
    target.layoutSearch = null;
    target.switchGu = null;
    target.layoutGu = null;
    target.radioBtnCk = null;
    target.radioBtnRk = null;
    target.btAdd = null;
    target.tvShipmentState = null;
    target.btShipmentStateReset = null;
    target.layoutShipment = null;
    target.edDw = null;
    target.btChoseDw = null;

    // Each anonymous listener captures the fragment, so a view that outlives this binding would
    // otherwise keep the fragment reachable and could still call its onClick. Removing listeners
    // needs the private View fields, because the fragment's own fields were nulled above.
    spDateView.setOnClickListener(null);
    spDateView = null;
    spCkView.setOnClickListener(null);
    spCkView = null;
    spLbView.setOnClickListener(null);
    spLbView = null;
    btSiftView.setOnClickListener(null);
    btSiftView = null;
    addhpBtnView.setOnClickListener(null);
    addhpBtnView = null;
    dt1View.setOnClickListener(null);
    dt1View = null;
    dt2View.setOnClickListener(null);
    dt2View = null;
    tvCkView.setOnClickListener(null);
    tvCkView = null;
    btCkResetView.setOnClickListener(null);
    btCkResetView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    btTypeResetView.setOnClickListener(null);
    btTypeResetView = null;
    btDwResetView.setOnClickListener(null);
    btDwResetView = null;
    tvDepView.setOnClickListener(null);
    tvDepView = null;
    btDepResetView.setOnClickListener(null);
    btDepResetView = null;
    tvNameResView.setOnClickListener(null);
    tvNameResView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    btDelDateView.setOnClickListener(null);
    btDelDateView = null;
    btDelCkView.setOnClickListener(null);
    btDelCkView = null;
    btDelLbView.setOnClickListener(null);
    btDelLbView = null;
    btDelSearchView.setOnClickListener(null);
    btDelSearchView = null;
    btSearchView.setOnClickListener(null);
    btSearchView = null;
    btSearchScanView.setOnClickListener(null);
    btSearchScanView = null;
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
    btAddView.setOnClickListener(null);
    btAddView = null;
    tvShipmentStateView.setOnClickListener(null);
    tvShipmentStateView = null;
    btShipmentStateResetView.setOnClickListener(null);
    btShipmentStateResetView = null;
    // Final pair; each clickable view bound in the constructor needs its own pair here, or its
    // listener stays attached after unbind.
    btChoseDwView.setOnClickListener(null);
    btChoseDwView = null;
  }
}
