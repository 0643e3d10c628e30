/*
 * Connects a ModChurukuMovemFragment to the widgets of an inflated layout. The constructor looks
 * up each required id under a source view and casts it to the widget type the fragment field
 * expects. It stores the result in that fragment field, and for 43 clickable widgets it attaches a
 * debouncing listener that forwards the click to the fragment's single onClick(View). Those 43
 * clickable views are also kept in private fields here so that unbind can later detach their
 * listeners. unbind may run at most once, after the constructor has returned. It nulls every
 * fragment field this class set, removes the listeners and drops its own references.
 */
package com.drareno.cangkuonline.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * Implements ButterKnife's Unbinder, so the fragment can hold this object as an Unbinder and
 * release all bindings through one unbind() call without knowing the individual fields.
 */
public class ModChurukuMovemFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind, which sets it to null. That null value is how a second
   * unbind call is detected, so nothing else should reset this field.
   */
  private ModChurukuMovemFragment target;

  /**
   * Each private View field below keeps the exact view a listener was attached to. It is typed as
   * plain View because unbind only needs setOnClickListener(null), not the widget-specific API the
   * fragment fields expose.
   */
  private View tvDateView;
  private View cklayoutView;
  private View typelayoutView;
  private View btDepResetView;
  private View deplayoutView;
  private View btDwResetView;
  private View dwlayoutView;
  private View projectlayoutView;
  private View tvRes1View;
  private View tvRes2View;
  private View tvRes3View;
  private View tvRes4View;
  private View tvRes5View;
  private View tvRes6View;
  private View tvRes7View;
  private View tvRes8View;
  private View btSaveView;
  /**
   * Only slot 1 has a scan button field. The other seven slots have choose and reset buttons but
   * no scan counterpart, so unbind clears one scan listener rather than eight.
   */
  private View btScanRes1View;
  private View btChoseRes1View;
  private View btChoseRes2View;
  private View btChoseRes3View;
  private View btChoseRes4View;
  private View btChoseRes5View;
  private View btChoseRes6View;
  private View btChoseRes7View;
  private View btChoseRes8View;
  private View btChoseDwView;
  /**
   * Each of the eight slots contributes two reset-button fields, btEdResNReset and btResNReset,
   * and both are retained here for listener removal in unbind.
   */
  private View btEdRes1ResetView;
  private View btRes1ResetView;
  private View btEdRes2ResetView;
  private View btRes2ResetView;
  private View btEdRes3ResetView;
  private View btRes3ResetView;
  private View btEdRes4ResetView;
  private View btRes4ResetView;
  private View btEdRes5ResetView;
  private View btRes5ResetView;
  private View btEdRes6ResetView;
  private View btRes6ResetView;
  private View btEdRes7ResetView;
  private View btRes7ResetView;
  private View btEdRes8ResetView;
  private View btRes8ResetView;

  /**
   * Precondition: source must be the root (or an ancestor) of a layout that contains every id
   * referenced below, with each widget of the class named in the matching cast. If a lookup or
   * cast fails, ButterKnife throws. The constructor then never completes, and any assignments and
   * listeners already made on the earlier views stay in place.
   */
  public ModChurukuMovemFragment_ViewBinding(final ModChurukuMovemFragment target, View source) {
    this.target = target;

    // One local is reused for every clickable widget: it first receives the untyped view, is then
    // stored in the matching private field, and finally receives the listener. The field must be
    // written before the next lookup overwrites the local.
    View view;
    // The description string is only used by ButterKnife in the exception message when the id is
    // absent. It names both the field and the onClick binding, so a missing tv_date reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    // castView checks the already-found view against TextView. Looking up the view once and
    // casting separately lets the same reference serve both the typed fragment field and the
    // untyped listener field.
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    // DebouncingOnClickListener routes the platform onClick into doClick. It suppresses a second
    // click that arrives before the main thread has finished handling the first, so rapid double
    // taps on the date reach the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable widget in this class forwards to this one method with the clicked view
        // as its argument. The fragment therefore has to tell sources apart, typically by
        // p0.getId(); adding a new clickable id means extending that method too.
        target.onClick(p0);
      }
    });
    // For widgets without a click binding, findRequiredViewAsType combines lookup and cast in one
    // call, so no untyped reference is kept and unbind has no listener to remove for them.
    target.dh = Utils.findRequiredViewAsType(source, R.id.dh, "field 'dh'", EditText.class);
    target.dhlayout = Utils.findRequiredViewAsType(source, R.id.dhlayout, "field 'dhlayout'", LinearLayout.class);
    // ck itself is not clickable. The click is bound to the surrounding cklayout, so taps anywhere
    // on that row reach onClick with the layout, not the TextView, as the argument.
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cklayout, "field 'cklayout' and method 'onClick'");
    target.cklayout = Utils.castView(view, R.id.cklayout, "field 'cklayout'", LinearLayout.class);
    cklayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // type is a display-only TextView and advanceType an ImageView. Neither gets a listener; only
    // typelayout below forwards clicks.
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.advanceType = Utils.findRequiredViewAsType(source, R.id.advance_type, "field 'advanceType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.typelayout, "field 'typelayout' and method 'onClick'");
    target.typelayout = Utils.castView(view, R.id.typelayout, "field 'typelayout'", LinearLayout.class);
    typelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tagRequired* TextViews are bound for every field group. The fragment can toggle their
    // visibility or text directly, since this class only assigns them and never changes their
    // state.
    target.tagRequiredDep = Utils.findRequiredViewAsType(source, R.id.tag_required_dep, "field 'tagRequiredDep'", TextView.class);
    target.dep = Utils.findRequiredViewAsType(source, R.id.dep, "field 'dep'", TextView.class);
    // bt_dep_reset and deplayout both forward to onClick. If the reset icon sits inside the
    // layout, the icon's own listener handles the tap and the layout's listener does not fire for
    // that touch. Thus a reset and a selection arrive as distinct view ids.
    view = Utils.findRequiredView(source, R.id.bt_dep_reset, "field 'btDepReset' and method 'onClick'");
    target.btDepReset = Utils.castView(view, R.id.bt_dep_reset, "field 'btDepReset'", ImageView.class);
    btDepResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deplayout, "field 'deplayout' and method 'onClick'");
    target.deplayout = Utils.castView(view, R.id.deplayout, "field 'deplayout'", LinearLayout.class);
    deplayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // dw has a required tag and a reset icon here, while its display TextView tvDw and editable
    // edDw are bound much later, together with btChoseDw. All four belong to the same group even
    // though they are spread through the constructor.
    target.tagRequiredDw = Utils.findRequiredViewAsType(source, R.id.tag_required_dw, "field 'tagRequiredDw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_dw_reset, "field 'btDwReset' and method 'onClick'");
    target.btDwReset = Utils.castView(view, R.id.bt_dw_reset, "field 'btDwReset'", ImageView.class);
    btDwResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // dwlayout is the last of the row-level click targets before the operator, telephone, jbr and
    // shr groups. Those groups are bound purely as fields with no listeners.
    view = Utils.findRequiredView(source, R.id.dwlayout, "field 'dwlayout' and method 'onClick'");
    target.dwlayout = Utils.castView(view, R.id.dwlayout, "field 'dwlayout'", LinearLayout.class);
    dwlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The operator and telephone groups are plain EditText and LinearLayout bindings. Any input
    // validation or text watching they need must be set up by the fragment after this constructor
    // returns.
    target.tvOperatorName = Utils.findRequiredViewAsType(source, R.id.tv_operator_name, "field 'tvOperatorName'", TextView.class);
    target.tagRequiredOperatorName = Utils.findRequiredViewAsType(source, R.id.tag_required_operator_name, "field 'tagRequiredOperatorName'", TextView.class);
    target.edOperator = Utils.findRequiredViewAsType(source, R.id.ed_operator, "field 'edOperator'", EditText.class);
    target.operatorlayout = Utils.findRequiredViewAsType(source, R.id.operatorlayout, "field 'operatorlayout'", LinearLayout.class);
    target.tagRequiredTel = Utils.findRequiredViewAsType(source, R.id.tag_required_tel, "field 'tagRequiredTel'", TextView.class);
    target.edLxphone = Utils.findRequiredViewAsType(source, R.id.ed_lxphone, "field 'edLxphone'", EditText.class);
    target.layoutTel = Utils.findRequiredViewAsType(source, R.id.layout_tel, "field 'layoutTel'", LinearLayout.class);
    target.tagRequiredJbr = Utils.findRequiredViewAsType(source, R.id.tag_required_jbr, "field 'tagRequiredJbr'", TextView.class);
    // jbr is cast to AutoCompleteTextView, so the layout must declare that class or a subclass
    // there. A plain EditText with this id would make castView throw even though both are text
    // fields.
    target.jbr = Utils.findRequiredViewAsType(source, R.id.jbr, "field 'jbr'", AutoCompleteTextView.class);
    target.jbrlayout = Utils.findRequiredViewAsType(source, R.id.jbrlayout, "field 'jbrlayout'", LinearLayout.class);
    // shr and shrlayout are bound without listeners, unlike the similar rows around them, so
    // tapping the shr row produces no onClick call from this class.
    target.shr = Utils.findRequiredViewAsType(source, R.id.shr, "field 'shr'", TextView.class);
    target.shrlayout = Utils.findRequiredViewAsType(source, R.id.shrlayout, "field 'shrlayout'", LinearLayout.class);
    target.tagRequiredProject = Utils.findRequiredViewAsType(source, R.id.tag_required_project, "field 'tagRequiredProject'", TextView.class);
    target.project = Utils.findRequiredViewAsType(source, R.id.project, "field 'project'", TextView.class);
    // projectlayout forwards clicks while the project TextView inside it is bound only for
    // display.
    view = Utils.findRequiredView(source, R.id.projectlayout, "field 'projectlayout' and method 'onClick'");
    target.projectlayout = Utils.castView(view, R.id.projectlayout, "field 'projectlayout'", LinearLayout.class);
    projectlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTipsImg = Utils.findRequiredViewAsType(source, R.id.tv_tips_img, "field 'tvTipsImg'", TextView.class);
    // imglist and doclist are RecyclerViews that this class only assigns; adapters and layout
    // managers are not set here. A list without both will not show items, so the fragment has to
    // attach them after binding.
    target.imglist = Utils.findRequiredViewAsType(source, R.id.imglist, "field 'imglist'", RecyclerView.class);
    target.doclist = Utils.findRequiredViewAsType(source, R.id.doclist, "field 'doclist'", RecyclerView.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layout_img, "field 'layoutImg'", LinearLayout.class);
    target.tagRequiredBz = Utils.findRequiredViewAsType(source, R.id.tag_required_bz, "field 'tagRequiredBz'", TextView.class);
    target.bz = Utils.findRequiredViewAsType(source, R.id.bz, "field 'bz'", EditText.class);
    target.bzlayout = Utils.findRequiredViewAsType(source, R.id.bzlayout, "field 'bzlayout'", LinearLayout.class);
    // Start of slot 1 of eight identically shaped slots. Each slot binds customTextN,
    // tagRequiredResN, customEditN, a clickable tvResN, layoutResN and customLayoutN in that
    // order. The later slots repeat the pattern with only the digit changed.
    target.customText1 = Utils.findRequiredViewAsType(source, R.id.customText1, "field 'customText1'", TextView.class);
    target.tagRequiredRes1 = Utils.findRequiredViewAsType(source, R.id.tag_required_res1, "field 'tagRequiredRes1'", TextView.class);
    target.customEdit1 = Utils.findRequiredViewAsType(source, R.id.customEdit1, "field 'customEdit1'", EditText.class);
    // tvRes1 is a TextView that acts as a click target, so onClick receives it with the tv_res1
    // id. This is distinct from btChoseRes1 and the two reset icons of the same slot, which are
    // bound further down.
    view = Utils.findRequiredView(source, R.id.tv_res1, "field 'tvRes1' and method 'onClick'");
    target.tvRes1 = Utils.castView(view, R.id.tv_res1, "field 'tvRes1'", TextView.class);
    tvRes1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutRes1 = Utils.findRequiredViewAsType(source, R.id.layout_res1, "field 'layoutRes1'", LinearLayout.class);
    target.customLayout1 = Utils.findRequiredViewAsType(source, R.id.customLayout1, "field 'customLayout1'", LinearLayout.class);
    // Slot 2 binds the same six widgets as slot 1. Keeping the ids numbered 1 to 8 matters because
    // the fragment can only tell slots apart by these distinct ids in onClick.
    target.customText2 = Utils.findRequiredViewAsType(source, R.id.customText2, "field 'customText2'", TextView.class);
    target.tagRequiredRes2 = Utils.findRequiredViewAsType(source, R.id.tag_required_res2, "field 'tagRequiredRes2'", TextView.class);
    target.customEdit2 = Utils.findRequiredViewAsType(source, R.id.customEdit2, "field 'customEdit2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res2, "field 'tvRes2' and method 'onClick'");
    target.tvRes2 = Utils.castView(view, R.id.tv_res2, "field 'tvRes2'", TextView.class);
    tvRes2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutRes2 = Utils.findRequiredViewAsType(source, R.id.layout_res2, "field 'layoutRes2'", LinearLayout.class);
    target.customLayout2 = Utils.findRequiredViewAsType(source, R.id.customLayout2, "field 'customLayout2'", LinearLayout.class);
    // Slot 3, same shape as the earlier slots; its clickable tvRes3 gets its own debouncing
    // listener and its own retained View field.
    target.customText3 = Utils.findRequiredViewAsType(source, R.id.customText3, "field 'customText3'", TextView.class);
    target.tagRequiredRes3 = Utils.findRequiredViewAsType(source, R.id.tag_required_res3, "field 'tagRequiredRes3'", TextView.class);
    target.customEdit3 = Utils.findRequiredViewAsType(source, R.id.customEdit3, "field 'customEdit3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res3, "field 'tvRes3' and method 'onClick'");
    target.tvRes3 = Utils.castView(view, R.id.tv_res3, "field 'tvRes3'", TextView.class);
    tvRes3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutRes3 = Utils.findRequiredViewAsType(source, R.id.layout_res3, "field 'layoutRes3'", LinearLayout.class);
    target.customLayout3 = Utils.findRequiredViewAsType(source, R.id.customLayout3, "field 'customLayout3'", LinearLayout.class);
    // Slot 4. Because each slot has its own listener instance, debouncing is per widget instance,
    // but all of them still call the same onClick.
    target.customText4 = Utils.findRequiredViewAsType(source, R.id.customText4, "field 'customText4'", TextView.class);
    target.tagRequiredRes4 = Utils.findRequiredViewAsType(source, R.id.tag_required_res4, "field 'tagRequiredRes4'", TextView.class);
    target.customEdit4 = Utils.findRequiredViewAsType(source, R.id.customEdit4, "field 'customEdit4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res4, "field 'tvRes4' and method 'onClick'");
    target.tvRes4 = Utils.castView(view, R.id.tv_res4, "field 'tvRes4'", TextView.class);
    tvRes4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutRes4 = Utils.findRequiredViewAsType(source, R.id.layout_res4, "field 'layoutRes4'", LinearLayout.class);
    target.customLayout4 = Utils.findRequiredViewAsType(source, R.id.customLayout4, "field 'customLayout4'", LinearLayout.class);
    // Slot 5, bound exactly like slot 1 with ids suffixed 5.
    target.customText5 = Utils.findRequiredViewAsType(source, R.id.customText5, "field 'customText5'", TextView.class);
    target.tagRequiredRes5 = Utils.findRequiredViewAsType(source, R.id.tag_required_res5, "field 'tagRequiredRes5'", TextView.class);
    target.customEdit5 = Utils.findRequiredViewAsType(source, R.id.customEdit5, "field 'customEdit5'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res5, "field 'tvRes5' and method 'onClick'");
    target.tvRes5 = Utils.castView(view, R.id.tv_res5, "field 'tvRes5'", TextView.class);
    tvRes5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutRes5 = Utils.findRequiredViewAsType(source, R.id.layout_res5, "field 'layoutRes5'", LinearLayout.class);
    target.customLayout5 = Utils.findRequiredViewAsType(source, R.id.customLayout5, "field 'customLayout5'", LinearLayout.class);
    // Slot 6; customLayout6 and layoutRes6 are two separate containers, and both must exist in the
    // layout even if one is hidden.
    target.customText6 = Utils.findRequiredViewAsType(source, R.id.customText6, "field 'customText6'", TextView.class);
    target.tagRequiredRes6 = Utils.findRequiredViewAsType(source, R.id.tag_required_res6, "field 'tagRequiredRes6'", TextView.class);
    target.customEdit6 = Utils.findRequiredViewAsType(source, R.id.customEdit6, "field 'customEdit6'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res6, "field 'tvRes6' and method 'onClick'");
    target.tvRes6 = Utils.castView(view, R.id.tv_res6, "field 'tvRes6'", TextView.class);
    tvRes6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutRes6 = Utils.findRequiredViewAsType(source, R.id.layout_res6, "field 'layoutRes6'", LinearLayout.class);
    target.customLayout6 = Utils.findRequiredViewAsType(source, R.id.customLayout6, "field 'customLayout6'", LinearLayout.class);
    // Slot 7, following the shared six-widget sequence.
    target.customText7 = Utils.findRequiredViewAsType(source, R.id.customText7, "field 'customText7'", TextView.class);
    target.tagRequiredRes7 = Utils.findRequiredViewAsType(source, R.id.tag_required_res7, "field 'tagRequiredRes7'", TextView.class);
    target.customEdit7 = Utils.findRequiredViewAsType(source, R.id.customEdit7, "field 'customEdit7'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res7, "field 'tvRes7' and method 'onClick'");
    target.tvRes7 = Utils.castView(view, R.id.tv_res7, "field 'tvRes7'", TextView.class);
    tvRes7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutRes7 = Utils.findRequiredViewAsType(source, R.id.layout_res7, "field 'layoutRes7'", LinearLayout.class);
    target.customLayout7 = Utils.findRequiredViewAsType(source, R.id.customLayout7, "field 'customLayout7'", LinearLayout.class);
    // Slot 8 is the last slot. Any added slot would need its own fields, lookups and listener
    // here, matching nulling and listener removal in unbind, and the corresponding ids in the
    // layout.
    target.customText8 = Utils.findRequiredViewAsType(source, R.id.customText8, "field 'customText8'", TextView.class);
    target.tagRequiredRes8 = Utils.findRequiredViewAsType(source, R.id.tag_required_res8, "field 'tagRequiredRes8'", TextView.class);
    target.customEdit8 = Utils.findRequiredViewAsType(source, R.id.customEdit8, "field 'customEdit8'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res8, "field 'tvRes8' and method 'onClick'");
    target.tvRes8 = Utils.castView(view, R.id.tv_res8, "field 'tvRes8'", TextView.class);
    tvRes8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutRes8 = Utils.findRequiredViewAsType(source, R.id.layout_res8, "field 'layoutRes8'", LinearLayout.class);
    target.customLayout8 = Utils.findRequiredViewAsType(source, R.id.customLayout8, "field 'customLayout8'", LinearLayout.class);
    // btSave must be a Button (or subclass) in the layout. Its click goes to the same onClick as
    // every other widget here, so the save action is selected there by id.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio group and its two buttons are bound without any listener in this class, so
    // selection changes produce no callback from here; the fragment can read radioBtnYes or
    // radioBtnNo state directly or register its own listener.
    target.radioBtnYes = Utils.findRequiredViewAsType(source, R.id.radioBtnYes, "field 'radioBtnYes'", RadioButton.class);
    target.radioBtnNo = Utils.findRequiredViewAsType(source, R.id.radioBtnNo, "field 'radioBtnNo'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // layoutGu and xiangqinglayout are plain container bindings, available to the fragment for
    // visibility changes.
    target.layoutGu = Utils.findRequiredViewAsType(source, R.id.layout_gu, "field 'layoutGu'", LinearLayout.class);
    target.xiangqinglayout = Utils.findRequiredViewAsType(source, R.id.xiangqinglayout, "field 'xiangqinglayout'", LinearLayout.class);
    // Only slot 1 has a scan button. It is an ImageView rather than a Button, which works because
    // any View accepts an OnClickListener.
    view = Utils.findRequiredView(source, R.id.bt_scan_res1, "field 'btScanRes1' and method 'onClick'");
    target.btScanRes1 = Utils.castView(view, R.id.bt_scan_res1, "field 'btScanRes1'", ImageView.class);
    btScanRes1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The choose controls for all eight slots are TextViews acting as buttons. Each keeps its own
    // retained View field, so unbind detaches all eight individually.
    view = Utils.findRequiredView(source, R.id.bt_chose_res1, "field 'btChoseRes1' and method 'onClick'");
    target.btChoseRes1 = Utils.castView(view, R.id.bt_chose_res1, "field 'btChoseRes1'", TextView.class);
    btChoseRes1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res2, "field 'btChoseRes2' and method 'onClick'");
    target.btChoseRes2 = Utils.castView(view, R.id.bt_chose_res2, "field 'btChoseRes2'", TextView.class);
    btChoseRes2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res3, "field 'btChoseRes3' and method 'onClick'");
    target.btChoseRes3 = Utils.castView(view, R.id.bt_chose_res3, "field 'btChoseRes3'", TextView.class);
    btChoseRes3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res4, "field 'btChoseRes4' and method 'onClick'");
    target.btChoseRes4 = Utils.castView(view, R.id.bt_chose_res4, "field 'btChoseRes4'", TextView.class);
    btChoseRes4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res5, "field 'btChoseRes5' and method 'onClick'");
    target.btChoseRes5 = Utils.castView(view, R.id.bt_chose_res5, "field 'btChoseRes5'", TextView.class);
    btChoseRes5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res6, "field 'btChoseRes6' and method 'onClick'");
    target.btChoseRes6 = Utils.castView(view, R.id.bt_chose_res6, "field 'btChoseRes6'", TextView.class);
    btChoseRes6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res7, "field 'btChoseRes7' and method 'onClick'");
    target.btChoseRes7 = Utils.castView(view, R.id.bt_chose_res7, "field 'btChoseRes7'", TextView.class);
    btChoseRes7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res8, "field 'btChoseRes8' and method 'onClick'");
    target.btChoseRes8 = Utils.castView(view, R.id.bt_chose_res8, "field 'btChoseRes8'", TextView.class);
    btChoseRes8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // edDw is an editable field while btChoseDw next to it forwards clicks. Together with tvDw and
    // layoutDw below, this completes the dw group started earlier with tagRequiredDw and
    // btDwReset.
    target.edDw = Utils.findRequiredViewAsType(source, R.id.ed_dw, "field 'edDw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_chose_dw, "field 'btChoseDw' and method 'onClick'");
    target.btChoseDw = Utils.castView(view, R.id.bt_chose_dw, "field 'btChoseDw'", TextView.class);
    btChoseDwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvDw and layoutDw get no listener, so of the dw widgets only btDwReset, dwlayout and
    // btChoseDw report clicks.
    target.tvDw = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'tvDw'", TextView.class);
    target.layoutDw = Utils.findRequiredViewAsType(source, R.id.layout_dw, "field 'layoutDw'", LinearLayout.class);
    // Each slot has two reset icons: btEdResNReset and btResNReset. Both are ImageViews that
    // forward to onClick, and the fragment distinguishes them by id, for example bt_ed_res1_reset
    // versus bt_res1_reset.
    view = Utils.findRequiredView(source, R.id.bt_ed_res1_reset, "field 'btEdRes1Reset' and method 'onClick'");
    target.btEdRes1Reset = Utils.castView(view, R.id.bt_ed_res1_reset, "field 'btEdRes1Reset'", ImageView.class);
    btEdRes1ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res1_reset, "field 'btRes1Reset' and method 'onClick'");
    target.btRes1Reset = Utils.castView(view, R.id.bt_res1_reset, "field 'btRes1Reset'", ImageView.class);
    btRes1ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Slot 2 reset pair, bound identically to slot 1's and retained for removal in unbind.
    view = Utils.findRequiredView(source, R.id.bt_ed_res2_reset, "field 'btEdRes2Reset' and method 'onClick'");
    target.btEdRes2Reset = Utils.castView(view, R.id.bt_ed_res2_reset, "field 'btEdRes2Reset'", ImageView.class);
    btEdRes2ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res2_reset, "field 'btRes2Reset' and method 'onClick'");
    target.btRes2Reset = Utils.castView(view, R.id.bt_res2_reset, "field 'btRes2Reset'", ImageView.class);
    btRes2ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Slot 3 reset pair; the alternating ed/non-ed order matches the order unbind later uses to
    // detach them.
    view = Utils.findRequiredView(source, R.id.bt_ed_res3_reset, "field 'btEdRes3Reset' and method 'onClick'");
    target.btEdRes3Reset = Utils.castView(view, R.id.bt_ed_res3_reset, "field 'btEdRes3Reset'", ImageView.class);
    btEdRes3ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res3_reset, "field 'btRes3Reset' and method 'onClick'");
    target.btRes3Reset = Utils.castView(view, R.id.bt_res3_reset, "field 'btRes3Reset'", ImageView.class);
    btRes3ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Slot 4 reset pair.
    view = Utils.findRequiredView(source, R.id.bt_ed_res4_reset, "field 'btEdRes4Reset' and method 'onClick'");
    target.btEdRes4Reset = Utils.castView(view, R.id.bt_ed_res4_reset, "field 'btEdRes4Reset'", ImageView.class);
    btEdRes4ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res4_reset, "field 'btRes4Reset' and method 'onClick'");
    target.btRes4Reset = Utils.castView(view, R.id.bt_res4_reset, "field 'btRes4Reset'", ImageView.class);
    btRes4ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Slot 5 reset pair.
    view = Utils.findRequiredView(source, R.id.bt_ed_res5_reset, "field 'btEdRes5Reset' and method 'onClick'");
    target.btEdRes5Reset = Utils.castView(view, R.id.bt_ed_res5_reset, "field 'btEdRes5Reset'", ImageView.class);
    btEdRes5ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res5_reset, "field 'btRes5Reset' and method 'onClick'");
    target.btRes5Reset = Utils.castView(view, R.id.bt_res5_reset, "field 'btRes5Reset'", ImageView.class);
    btRes5ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Slot 6 reset pair.
    view = Utils.findRequiredView(source, R.id.bt_ed_res6_reset, "field 'btEdRes6Reset' and method 'onClick'");
    target.btEdRes6Reset = Utils.castView(view, R.id.bt_ed_res6_reset, "field 'btEdRes6Reset'", ImageView.class);
    btEdRes6ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res6_reset, "field 'btRes6Reset' and method 'onClick'");
    target.btRes6Reset = Utils.castView(view, R.id.bt_res6_reset, "field 'btRes6Reset'", ImageView.class);
    btRes6ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Slot 7 reset pair.
    view = Utils.findRequiredView(source, R.id.bt_ed_res7_reset, "field 'btEdRes7Reset' and method 'onClick'");
    target.btEdRes7Reset = Utils.castView(view, R.id.bt_ed_res7_reset, "field 'btEdRes7Reset'", ImageView.class);
    btEdRes7ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res7_reset, "field 'btRes7Reset' and method 'onClick'");
    target.btRes7Reset = Utils.castView(view, R.id.bt_res7_reset, "field 'btRes7Reset'", ImageView.class);
    btRes7ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Slot 8 reset pair, the last clickable widgets bound in the constructor.
    view = Utils.findRequiredView(source, R.id.bt_ed_res8_reset, "field 'btEdRes8Reset' and method 'onClick'");
    target.btEdRes8Reset = Utils.castView(view, R.id.bt_ed_res8_reset, "field 'btEdRes8Reset'", ImageView.class);
    btEdRes8ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res8_reset, "field 'btRes8Reset' and method 'onClick'");
    target.btRes8Reset = Utils.castView(view, R.id.bt_res8_reset, "field 'btRes8Reset'", ImageView.class);
    btRes8ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The final lookup. If tag_required_attachment is missing, the exception comes only after all
    // 43 listeners have been attached, because the constructor has no rollback.
    target.tagRequiredAttachment = Utils.findRequiredViewAsType(source, R.id.tag_required_attachment, "field 'tagRequiredAttachment'", TextView.class);
  }

  /**
   * Releases all bindings. Calling it twice throws IllegalStateException instead of silently
   * succeeding, so the owner must call it exactly once, typically when its view is being
   * destroyed.
   */
  @Override
  public void unbind() {
    // Copying to a local keeps a usable reference for clearing the fragment's fields after the
    // member field is nulled just below.
    ModChurukuMovemFragment target = this.target;
    // A null target means a previous unbind already ran. For example, a second call after a first
    // one finds null here and throws with "Bindings already cleared.".
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other work, so even if a later step threw, a repeat call would still be
    // rejected by the check above.
    this.target = null;

    // Every fragment field assigned in the constructor is set to null, including those without
    // listeners. Any fragment code that runs after unbind and reads these fields will see null and
    // must check for it.
    target.tvDate = null;
    target.dh = null;
    target.dhlayout = null;
    target.ck = null;
    target.cklayout = null;
    target.type = null;
    target.advanceType = null;
    target.typelayout = null;
    target.tagRequiredDep = null;
    target.dep = null;
    target.btDepReset = null;
    target.deplayout = null;
    target.tagRequiredDw = null;
    target.btDwReset = null;
    target.dwlayout = null;
    target.tvOperatorName = null;
    target.tagRequiredOperatorName = null;
    target.edOperator = null;
    target.operatorlayout = null;
    target.tagRequiredTel = null;
    target.edLxphone = null;
    target.layoutTel = null;
    // The jbr, shr and project groups are cleared in the same order they were bound. The order has
    // no effect on correctness but keeps this list easy to match against the constructor.
    target.tagRequiredJbr = null;
    target.jbr = null;
    target.jbrlayout = null;
    target.shr = null;
    target.shrlayout = null;
    target.tagRequiredProject = null;
    target.project = null;
    target.projectlayout = null;
    target.tvTipsImg = null;
    target.imglist = null;
    target.doclist = null;
    target.layoutImg = null;
    target.tagRequiredBz = null;
    target.bz = null;
    target.bzlayout = null;
    // The eight slot groups are cleared slot by slot, six fields each, mirroring the constructor's
    // per-slot sequence.
    target.customText1 = null;
    target.tagRequiredRes1 = null;
    target.customEdit1 = null;
    target.tvRes1 = null;
    target.layoutRes1 = null;
    target.customLayout1 = null;
    target.customText2 = null;
    target.tagRequiredRes2 = null;
    target.customEdit2 = null;
    target.tvRes2 = null;
    target.layoutRes2 = null;
    target.customLayout2 = null;
    target.customText3 = null;
    target.tagRequiredRes3 = null;
    target.customEdit3 = null;
    target.tvRes3 = null;
    target.layoutRes3 = null;
    target.customLayout3 = null;
    target.customText4 = null;
    target.tagRequiredRes4 = null;
    target.customEdit4 = null;
    target.tvRes4 = null;
    target.layoutRes4 = null;
    target.customLayout4 = null;
    target.customText5 = null;
    target.tagRequiredRes5 = null;
    target.customEdit5 = null;
    target.tvRes5 = null;
    target.layoutRes5 = null;
    target.customLayout5 = null;
    target.customText6 = null;
    target.tagRequiredRes6 = null;
    target.customEdit6 = null;
    target.tvRes6 = null;
    target.layoutRes6 = null;
    target.customLayout6 = null;
    target.customText7 = null;
    target.tagRequiredRes7 = null;
    target.customEdit7 = null;
    target.tvRes7 = null;
    target.layoutRes7 = null;
    target.customLayout7 = null;
    target.customText8 = null;
    target.tagRequiredRes8 = null;
    target.customEdit8 = null;
    target.tvRes8 = null;
    target.layoutRes8 = null;
    target.customLayout8 = null;
    // Save, radio and container fields follow, then the scan and choose controls, again matching
    // binding order.
    target.btSave = null;
    target.radioBtnYes = null;
    target.radioBtnNo = null;
    target.radioGroup = null;
    target.layoutGu = null;
    target.xiangqinglayout = null;
    target.btScanRes1 = null;
    target.btChoseRes1 = null;
    target.btChoseRes2 = null;
    target.btChoseRes3 = null;
    target.btChoseRes4 = null;
    target.btChoseRes5 = null;
    target.btChoseRes6 = null;
    target.btChoseRes7 = null;
    target.btChoseRes8 = null;
    target.edDw = null;
    target.btChoseDw = null;
    target.tvDw = null;
    target.layoutDw = null;
    // The sixteen reset-icon fields are cleared last among the fragment fields, just before
    // tagRequiredAttachment.
    target.btEdRes1Reset = null;
    target.btRes1Reset = null;
    target.btEdRes2Reset = null;
    target.btRes2Reset = null;
    target.btEdRes3Reset = null;
    target.btRes3Reset = null;
    target.btEdRes4Reset = null;
    target.btRes4Reset = null;
    target.btEdRes5Reset = null;
    target.btRes5Reset = null;
    target.btEdRes6Reset = null;
    target.btRes6Reset = null;
    target.btEdRes7Reset = null;
    target.btRes7Reset = null;
    target.btEdRes8Reset = null;
    target.btRes8Reset = null;
    target.tagRequiredAttachment = null;

    // Removing each listener matters because every anonymous listener captured the fragment as
    // target. Without this, a view that outlives the binding would still hold the fragment and
    // call onClick on it.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    cklayoutView.setOnClickListener(null);
    cklayoutView = null;
    typelayoutView.setOnClickListener(null);
    typelayoutView = null;
    btDepResetView.setOnClickListener(null);
    btDepResetView = null;
    deplayoutView.setOnClickListener(null);
    deplayoutView = null;
    btDwResetView.setOnClickListener(null);
    btDwResetView = null;
    dwlayoutView.setOnClickListener(null);
    dwlayoutView = null;
    projectlayoutView.setOnClickListener(null);
    projectlayoutView = null;
    // The eight slot click targets are detached one by one; each retained field is nulled right
    // after so this object no longer references the views either.
    tvRes1View.setOnClickListener(null);
    tvRes1View = null;
    tvRes2View.setOnClickListener(null);
    tvRes2View = null;
    tvRes3View.setOnClickListener(null);
    tvRes3View = null;
    tvRes4View.setOnClickListener(null);
    tvRes4View = null;
    tvRes5View.setOnClickListener(null);
    tvRes5View = null;
    tvRes6View.setOnClickListener(null);
    tvRes6View = null;
    tvRes7View.setOnClickListener(null);
    tvRes7View = null;
    tvRes8View.setOnClickListener(null);
    tvRes8View = null;
    // btSave and btScanRes1 are detached next. These retained fields are never null before this
    // point, because the constructor either assigned all 43 or threw.
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    btScanRes1View.setOnClickListener(null);
    btScanRes1View = null;
    // The choose controls for all eight slots and btChoseDw lose their listeners here.
    btChoseRes1View.setOnClickListener(null);
    btChoseRes1View = null;
    btChoseRes2View.setOnClickListener(null);
    btChoseRes2View = null;
    btChoseRes3View.setOnClickListener(null);
    btChoseRes3View = null;
    btChoseRes4View.setOnClickListener(null);
    btChoseRes4View = null;
    btChoseRes5View.setOnClickListener(null);
    btChoseRes5View = null;
    btChoseRes6View.setOnClickListener(null);
    btChoseRes6View = null;
    btChoseRes7View.setOnClickListener(null);
    btChoseRes7View = null;
    btChoseRes8View.setOnClickListener(null);
    btChoseRes8View = null;
    btChoseDwView.setOnClickListener(null);
    btChoseDwView = null;
    // The reset pairs are detached in the same alternating order in which they were bound.
    btEdRes1ResetView.setOnClickListener(null);
    btEdRes1ResetView = null;
    btRes1ResetView.setOnClickListener(null);
    btRes1ResetView = null;
    btEdRes2ResetView.setOnClickListener(null);
    btEdRes2ResetView = null;
    btRes2ResetView.setOnClickListener(null);
    btRes2ResetView = null;
    btEdRes3ResetView.setOnClickListener(null);
    btEdRes3ResetView = null;
    btRes3ResetView.setOnClickListener(null);
    btRes3ResetView = null;
    btEdRes4ResetView.setOnClickListener(null);
    btEdRes4ResetView = null;
    btRes4ResetView.setOnClickListener(null);
    btRes4ResetView = null;
    btEdRes5ResetView.setOnClickListener(null);
    btEdRes5ResetView = null;
    btRes5ResetView.setOnClickListener(null);
    btRes5ResetView = null;
    btEdRes6ResetView.setOnClickListener(null);
    btEdRes6ResetView = null;
    btRes6ResetView.setOnClickListener(null);
    btRes6ResetView = null;
    btEdRes7ResetView.setOnClickListener(null);
    btEdRes7ResetView = null;
    btRes7ResetView.setOnClickListener(null);
    btRes7ResetView = null;
    btEdRes8ResetView.setOnClickListener(null);
    btEdRes8ResetView = null;
    // Last retained view. After this line the binding holds no view or fragment references.
    btRes8ResetView.setOnClickListener(null);
    btRes8ResetView = null;
  }
}
