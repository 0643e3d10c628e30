/*
 * Binds the views of an activity layout to fields of AddPurchaseRequirementActivity and routes
 * their clicks to that activity's single onClick method. The constructor looks up each view by
 * resource id in a source view, type-checks it and stores it in the matching field on the target.
 * For clickable views it also attaches a debouncing click listener and keeps its own reference to
 * that view. unbind later nulls every target field and then detaches each stored listener, so the
 * binding has a one-way life: construct once, unbind at most once.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this object owns it and should call unbind
 * when the activity's views go away. The instance holds the activity through target and the
 * clickable views through the view fields until then.
 */
public class AddPurchaseRequirementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind checks it to tell whether the binding is
   * still live and sets it to null, so it also serves as the already-unbound flag.
   */
  private AddPurchaseRequirementActivity target;
  /**
   * This field and the others of this form hold only the views that receive a click listener in
   * the constructor. unbind uses them to detach those listeners after the target's fields are
   * already null. Views bound without a listener, such as the tag_required labels or the EditText
   * fields, get no field here because there is nothing to detach.
   */
  private View viewBack;
  private View viewBtHistoryOrder;
  private View viewTvDate;
  private View viewTvCk;
  private View viewBtCkReset;
  private View viewTvAskForDep;
  private View viewBtDepReset;
  private View viewTvSqdt;
  private View viewBtSqdtReset;
  private View viewLayoutAddhp;
  private View viewTongjilayout;
  private View viewBtAddMore;
  private View viewBtCommit;
  private View viewTvRes1;
  private View viewTvRes2;
  private View viewTvRes3;
  private View viewTvRes4;
  private View viewTvRes5;
  private View viewTvRes6;
  private View viewTvRes7;
  private View viewTvRes8;
  private View viewTvResd1;
  private View viewTvResd2;
  private View viewTvType;
  private View viewBtTypeReset;
  private View viewTvSettingType;
  private View viewBtChoseRes1;
  private View viewBtChoseRes2;
  private View viewBtChoseRes3;
  private View viewBtChoseRes4;
  private View viewBtChoseRes5;
  private View viewBtChoseRes6;
  private View viewBtChoseRes7;
  private View viewBtChoseRes8;
  private View viewBtSetting;
  private View viewProjectlayout;
  private View viewBtEdRes1Reset;
  private View viewBtRes1Reset;
  private View viewBtEdRes2Reset;
  private View viewBtRes2Reset;
  private View viewBtEdRes3Reset;
  private View viewBtRes3Reset;
  private View viewBtEdRes4Reset;
  private View viewBtRes4Reset;
  private View viewBtEdRes5Reset;
  private View viewBtRes5Reset;
  private View viewBtEdRes6Reset;
  private View viewBtRes6Reset;
  private View viewBtEdRes7Reset;
  private View viewBtRes7Reset;
  private View viewBtEdRes8Reset;
  private View viewBtRes8Reset;
  private View viewBtResd1Reset;
  private View viewBtResd2Reset;
  private View viewBtChoseDw;
  private View viewBtDwReset;
  private View viewLayoutDwChose;

  /**
   * Uses the activity window's decor view as the search root. It must run after the activity's
   * layout has been put into its window, otherwise the first required lookup, for R.id.back, finds
   * nothing and throws.
   */
  public AddPurchaseRequirementActivity_ViewBinding(AddPurchaseRequirementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit source view, so the search root can be any view tree that contains all the
   * listed ids. Each lookup throws an IllegalStateException as soon as an id is missing or has the
   * wrong type. In that case the fields and listeners set before the failure stay on the target,
   * and no Unbinder reaches the caller to undo them, because the constructor never returns.
   */
  public AddPurchaseRequirementActivity_ViewBinding(AddPurchaseRequirementActivity target,
      View source) {
    this.target = target;

    // A single local is reused for every clickable view. It is needed only between the lookup and
    // the listener setup, and the long-lived reference goes into the matching view field.
    View view;
    // findRequiredView throws an IllegalStateException if no view with this id exists under
    // source. The description string names both the field and the onClick method, so the error
    // message tells which binding failed.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView checks the found view against TextView and throws with the field description on a
    // mismatch. A subclass passes: a Button in the layout would be accepted here because Button
    // extends TextView.
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    viewBack = view;
    // A DebouncingOnClickListener drops clicks that come before its re-enable step has been posted
    // back to the main thread. The flag that controls this is shared by these listeners, so a fast
    // double tap, even on two different bound views, reaches onClick once. A tap made after that
    // re-enable is delivered normally.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click ends up in this one method, which gets the clicked View, so it can
        // only tell the controls apart by looking at that view, for example by its id. The
        // listener captures the constructor's target parameter rather than reading this.target, so
        // nulling the field in unbind does not by itself stop delivery. Detaching the listener
        // does.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_history_order, "field 'btHistoryOrder' and method 'onClick'");
    // Cast to ImageButton, which is narrower than the ImageView used for the reset icons. A plain
    // ImageView with this id in the layout would fail the cast and throw.
    target.btHistoryOrder = Utils.castView(view, R.id.bt_history_order, "field 'btHistoryOrder'", ImageButton.class);
    viewBtHistoryOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvDate is clickable, so any date choice has to start from the activity's onClick handling
    // this view. This binding only forwards the click and does not read or format the date.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    viewTvDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type cast in one call and attaches no
    // listener. Views bound this way are only assigned to the target, and unbind only nulls them.
    target.tagRequiredCk = Utils.findRequiredViewAsType(source, R.id.tag_required_ck, "field 'tagRequiredCk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ck, "field 'tvCk' and method 'onClick'");
    target.tvCk = Utils.castView(view, R.id.tv_ck, "field 'tvCk'", TextView.class);
    viewTvCk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Cast to ImageView. An ImageButton in the layout would also pass because it extends
    // ImageView, but a Button would throw. The reset icons further down all follow the same rule.
    view = Utils.findRequiredView(source, R.id.bt_ck_reset, "field 'btCkReset' and method 'onClick'");
    target.btCkReset = Utils.castView(view, R.id.bt_ck_reset, "field 'btCkReset'", ImageView.class);
    viewBtCkReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The container for tvCk and btCkReset is bound without a listener. A tap on the row outside
    // those two views is therefore not forwarded to onClick.
    target.layoutCk = Utils.findRequiredViewAsType(source, R.id.layout_ck, "field 'layoutCk'", LinearLayout.class);
    target.tagRequiredDep = Utils.findRequiredViewAsType(source, R.id.tag_required_dep, "field 'tagRequiredDep'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ask_for_dep, "field 'tvAskForDep' and method 'onClick'");
    target.tvAskForDep = Utils.castView(view, R.id.tv_ask_for_dep, "field 'tvAskForDep'", TextView.class);
    viewTvAskForDep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_dep_reset, "field 'btDepReset' and method 'onClick'");
    target.btDepReset = Utils.castView(view, R.id.bt_dep_reset, "field 'btDepReset'", ImageView.class);
    viewBtDepReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutDep = Utils.findRequiredViewAsType(source, R.id.layout_dep, "field 'layoutDep'", LinearLayout.class);
    // Only tvSqdt in this row is clickable. tvNameSqdt and the required-tag label are bound for
    // display or visibility control only.
    target.tvNameSqdt = Utils.findRequiredViewAsType(source, R.id.tv_name_sqdt, "field 'tvNameSqdt'", TextView.class);
    target.tagRequiredSqdt = Utils.findRequiredViewAsType(source, R.id.tag_required_sqdt, "field 'tagRequiredSqdt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sqdt, "field 'tvSqdt' and method 'onClick'");
    target.tvSqdt = Utils.castView(view, R.id.tv_sqdt, "field 'tvSqdt'", TextView.class);
    viewTvSqdt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sqdt_reset, "field 'btSqdtReset' and method 'onClick'");
    target.btSqdtReset = Utils.castView(view, R.id.bt_sqdt_reset, "field 'btSqdtReset'", ImageView.class);
    viewBtSqdtReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutDate = Utils.findRequiredViewAsType(source, R.id.layout_date, "field 'layoutDate'", LinearLayout.class);
    target.tagRequiredBz = Utils.findRequiredViewAsType(source, R.id.tag_required_bz, "field 'tagRequiredBz'", TextView.class);
    // edBz is cast to EditText, so any EditText subclass in the layout passes. It gets no listener
    // here, and its text has to be read from the field directly.
    target.edBz = Utils.findRequiredViewAsType(source, R.id.ed_bz, "field 'edBz'", EditText.class);
    target.layoutBz = Utils.findRequiredViewAsType(source, R.id.layout_bz, "field 'layoutBz'", LinearLayout.class);
    // A LinearLayout with a click listener: taps on it, or on any child that does not take clicks
    // itself, go to onClick with the layout as the view argument.
    view = Utils.findRequiredView(source, R.id.layout_addhp, "field 'layoutAddhp' and method 'onClick'");
    target.layoutAddhp = Utils.castView(view, R.id.layout_addhp, "field 'layoutAddhp'", LinearLayout.class);
    viewLayoutAddhp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // hpTotal and total are bound without listeners, so they are only for showing values the
    // activity puts into them.
    target.hpTotal = Utils.findRequiredViewAsType(source, R.id.hp_total, "field 'hpTotal'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    // The cast is to RelativeLayout specifically. If the layout file turns this container into
    // another ViewGroup type, castView throws at bind time instead of failing later when the field
    // is used.
    view = Utils.findRequiredView(source, R.id.tongjilayout, "field 'tongjilayout' and method 'onClick'");
    target.tongjilayout = Utils.castView(view, R.id.tongjilayout, "field 'tongjilayout'", RelativeLayout.class);
    viewTongjilayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btAddMore and btCommit are cast to Button. Any Button subclass in the layout passes, but a
    // plain TextView with the same id would throw.
    view = Utils.findRequiredView(source, R.id.bt_add_more, "field 'btAddMore' and method 'onClick'");
    target.btAddMore = Utils.castView(view, R.id.bt_add_more, "field 'btAddMore'", Button.class);
    viewBtAddMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Debouncing matters most here: two taps within the same main-thread pass reach onClick once.
    // A second tap after the re-enable is not suppressed, so guarding against repeated submission
    // is left to onClick.
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    viewBtCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here to tvTipsImg the views are bound without listeners. The activity has to toggle or
    // fill them itself.
    target.layoutAdded = Utils.findRequiredViewAsType(source, R.id.layout_added, "field 'layoutAdded'", LinearLayout.class);
    target.tvTipsImg = Utils.findRequiredViewAsType(source, R.id.tv_tips_img, "field 'tvTipsImg'", TextView.class);
    // imglist and doclist are androidx RecyclerView instances. Only the references are bound here,
    // and no adapter or layout manager is set, so the activity must supply both before the lists
    // can show anything.
    target.imglist = Utils.findRequiredViewAsType(source, R.id.imglist, "field 'imglist'", RecyclerView.class);
    target.doclist = Utils.findRequiredViewAsType(source, R.id.doclist, "field 'doclist'", RecyclerView.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layout_img, "field 'layoutImg'", LinearLayout.class);
    // Slot 1 of a set of eight numbered slots. Each slot binds a label, a required tag, an
    // EditText, a clickable tvRes view, and two containers, layoutRes and customLayout. Slots 2 to
    // 8 repeat this with the digit in every id changed.
    target.customText1 = Utils.findRequiredViewAsType(source, R.id.customText1, "field 'customText1'", TextView.class);
    target.tagRequiredRes1 = Utils.findRequiredViewAsType(source, R.id.tag_required_res1, "field 'tagRequiredRes1'", TextView.class);
    target.customEdit1 = Utils.findRequiredViewAsType(source, R.id.customEdit1, "field 'customEdit1'", EditText.class);
    // In each numbered slot only the tvRes view gets a listener. The EditText beside it is bound
    // without one, so changes to its text are not reported through this binding.
    view = Utils.findRequiredView(source, R.id.tv_res1, "field 'tvRes1' and method 'onClick'");
    target.tvRes1 = Utils.castView(view, R.id.tv_res1, "field 'tvRes1'", TextView.class);
    viewTvRes1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // layoutRes1 and customLayout1 are separate required ids. Both must exist in the layout even
    // if the activity only shows or hides one of them.
    target.layoutRes1 = Utils.findRequiredViewAsType(source, R.id.layout_res1, "field 'layoutRes1'", LinearLayout.class);
    target.customLayout1 = Utils.findRequiredViewAsType(source, R.id.customLayout1, "field 'customLayout1'", LinearLayout.class);
    // Slot 2 uses the same six-view pattern as slot 1. A missing id in any slot makes the whole
    // constructor throw, not just that slot.
    target.customText2 = Utils.findRequiredViewAsType(source, R.id.customText2, "field 'customText2'", TextView.class);
    target.tagRequiredRes2 = Utils.findRequiredViewAsType(source, R.id.tag_required_res2, "field 'tagRequiredRes2'", TextView.class);
    target.customEdit2 = Utils.findRequiredViewAsType(source, R.id.customEdit2, "field 'customEdit2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res2, "field 'tvRes2' and method 'onClick'");
    target.tvRes2 = Utils.castView(view, R.id.tv_res2, "field 'tvRes2'", TextView.class);
    viewTvRes2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutRes2 = Utils.findRequiredViewAsType(source, R.id.layout_res2, "field 'layoutRes2'", LinearLayout.class);
    target.customLayout2 = Utils.findRequiredViewAsType(source, R.id.customLayout2, "field 'customLayout2'", LinearLayout.class);
    // Slot 3: same pattern. Renaming one id in the layout requires changing both its R.id
    // reference and the field it feeds.
    target.customText3 = Utils.findRequiredViewAsType(source, R.id.customText3, "field 'customText3'", TextView.class);
    target.tagRequiredRes3 = Utils.findRequiredViewAsType(source, R.id.tag_required_res3, "field 'tagRequiredRes3'", TextView.class);
    target.customEdit3 = Utils.findRequiredViewAsType(source, R.id.customEdit3, "field 'customEdit3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res3, "field 'tvRes3' and method 'onClick'");
    target.tvRes3 = Utils.castView(view, R.id.tv_res3, "field 'tvRes3'", TextView.class);
    viewTvRes3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutRes3 = Utils.findRequiredViewAsType(source, R.id.layout_res3, "field 'layoutRes3'", LinearLayout.class);
    target.customLayout3 = Utils.findRequiredViewAsType(source, R.id.customLayout3, "field 'customLayout3'", LinearLayout.class);
    target.customText4 = Utils.findRequiredViewAsType(source, R.id.customText4, "field 'customText4'", TextView.class);
    target.tagRequiredRes4 = Utils.findRequiredViewAsType(source, R.id.tag_required_res4, "field 'tagRequiredRes4'", TextView.class);
    target.customEdit4 = Utils.findRequiredViewAsType(source, R.id.customEdit4, "field 'customEdit4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res4, "field 'tvRes4' and method 'onClick'");
    target.tvRes4 = Utils.castView(view, R.id.tv_res4, "field 'tvRes4'", TextView.class);
    viewTvRes4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutRes4 = Utils.findRequiredViewAsType(source, R.id.layout_res4, "field 'layoutRes4'", LinearLayout.class);
    target.customLayout4 = Utils.findRequiredViewAsType(source, R.id.customLayout4, "field 'customLayout4'", LinearLayout.class);
    target.customText5 = Utils.findRequiredViewAsType(source, R.id.customText5, "field 'customText5'", TextView.class);
    target.tagRequiredRes5 = Utils.findRequiredViewAsType(source, R.id.tag_required_res5, "field 'tagRequiredRes5'", TextView.class);
    target.customEdit5 = Utils.findRequiredViewAsType(source, R.id.customEdit5, "field 'customEdit5'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res5, "field 'tvRes5' and method 'onClick'");
    target.tvRes5 = Utils.castView(view, R.id.tv_res5, "field 'tvRes5'", TextView.class);
    viewTvRes5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutRes5 = Utils.findRequiredViewAsType(source, R.id.layout_res5, "field 'layoutRes5'", LinearLayout.class);
    target.customLayout5 = Utils.findRequiredViewAsType(source, R.id.customLayout5, "field 'customLayout5'", LinearLayout.class);
    target.customText6 = Utils.findRequiredViewAsType(source, R.id.customText6, "field 'customText6'", TextView.class);
    target.tagRequiredRes6 = Utils.findRequiredViewAsType(source, R.id.tag_required_res6, "field 'tagRequiredRes6'", TextView.class);
    target.customEdit6 = Utils.findRequiredViewAsType(source, R.id.customEdit6, "field 'customEdit6'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res6, "field 'tvRes6' and method 'onClick'");
    target.tvRes6 = Utils.castView(view, R.id.tv_res6, "field 'tvRes6'", TextView.class);
    viewTvRes6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutRes6 = Utils.findRequiredViewAsType(source, R.id.layout_res6, "field 'layoutRes6'", LinearLayout.class);
    target.customLayout6 = Utils.findRequiredViewAsType(source, R.id.customLayout6, "field 'customLayout6'", LinearLayout.class);
    target.customText7 = Utils.findRequiredViewAsType(source, R.id.customText7, "field 'customText7'", TextView.class);
    target.tagRequiredRes7 = Utils.findRequiredViewAsType(source, R.id.tag_required_res7, "field 'tagRequiredRes7'", TextView.class);
    target.customEdit7 = Utils.findRequiredViewAsType(source, R.id.customEdit7, "field 'customEdit7'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res7, "field 'tvRes7' and method 'onClick'");
    target.tvRes7 = Utils.castView(view, R.id.tv_res7, "field 'tvRes7'", TextView.class);
    viewTvRes7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutRes7 = Utils.findRequiredViewAsType(source, R.id.layout_res7, "field 'layoutRes7'", LinearLayout.class);
    target.customLayout7 = Utils.findRequiredViewAsType(source, R.id.customLayout7, "field 'customLayout7'", LinearLayout.class);
    // Slot 8 is the last numbered slot. Its clickable tvRes8 and the reset and choose controls
    // bound later complete the per-slot set that unbind detaches.
    target.customText8 = Utils.findRequiredViewAsType(source, R.id.customText8, "field 'customText8'", TextView.class);
    target.tagRequiredRes8 = Utils.findRequiredViewAsType(source, R.id.tag_required_res8, "field 'tagRequiredRes8'", TextView.class);
    target.customEdit8 = Utils.findRequiredViewAsType(source, R.id.customEdit8, "field 'customEdit8'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res8, "field 'tvRes8' and method 'onClick'");
    target.tvRes8 = Utils.castView(view, R.id.tv_res8, "field 'tvRes8'", TextView.class);
    viewTvRes8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutRes8 = Utils.findRequiredViewAsType(source, R.id.layout_res8, "field 'layoutRes8'", LinearLayout.class);
    target.customLayout8 = Utils.findRequiredViewAsType(source, R.id.customLayout8, "field 'customLayout8'", LinearLayout.class);
    // The d slots have a label, a required tag, a clickable tvResd view and a customLayoutd
    // container, but no EditText and no layoutResd. Their values are set only through the
    // clickable view and its reset control.
    target.customTextd1 = Utils.findRequiredViewAsType(source, R.id.customTextd1, "field 'customTextd1'", TextView.class);
    target.tagRequiredResd1 = Utils.findRequiredViewAsType(source, R.id.tag_required_resd1, "field 'tagRequiredResd1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_resd1, "field 'tvResd1' and method 'onClick'");
    target.tvResd1 = Utils.castView(view, R.id.tv_resd1, "field 'tvResd1'", TextView.class);
    viewTvResd1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.customLayoutd1 = Utils.findRequiredViewAsType(source, R.id.customLayoutd1, "field 'customLayoutd1'", LinearLayout.class);
    target.customTextd2 = Utils.findRequiredViewAsType(source, R.id.customTextd2, "field 'customTextd2'", TextView.class);
    target.tagRequiredResd2 = Utils.findRequiredViewAsType(source, R.id.tag_required_resd2, "field 'tagRequiredResd2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_resd2, "field 'tvResd2' and method 'onClick'");
    target.tvResd2 = Utils.castView(view, R.id.tv_resd2, "field 'tvResd2'", TextView.class);
    viewTvResd2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.customLayoutd2 = Utils.findRequiredViewAsType(source, R.id.customLayoutd2, "field 'customLayoutd2'", LinearLayout.class);
    // The f slots bind a label, a required tag, an EditText and a container, with no listener at
    // all. So they have no view field, and unbind only nulls their target fields.
    target.customTextf1 = Utils.findRequiredViewAsType(source, R.id.customTextf1, "field 'customTextf1'", TextView.class);
    target.tagRequiredResf1 = Utils.findRequiredViewAsType(source, R.id.tag_required_resf1, "field 'tagRequiredResf1'", TextView.class);
    target.customEditf1 = Utils.findRequiredViewAsType(source, R.id.customEditf1, "field 'customEditf1'", EditText.class);
    target.customLayoutf1 = Utils.findRequiredViewAsType(source, R.id.customLayoutf1, "field 'customLayoutf1'", LinearLayout.class);
    target.customTextf2 = Utils.findRequiredViewAsType(source, R.id.customTextf2, "field 'customTextf2'", TextView.class);
    target.tagRequiredResf2 = Utils.findRequiredViewAsType(source, R.id.tag_required_resf2, "field 'tagRequiredResf2'", TextView.class);
    target.customEditf2 = Utils.findRequiredViewAsType(source, R.id.customEditf2, "field 'customEditf2'", EditText.class);
    target.customLayoutf2 = Utils.findRequiredViewAsType(source, R.id.customLayoutf2, "field 'customLayoutf2'", LinearLayout.class);
    // The lookup order has no effect on behaviour because each call searches source on its own. It
    // only decides which missing id gets reported first when several are absent.
    target.tagRequiredType = Utils.findRequiredViewAsType(source, R.id.tag_required_type, "field 'tagRequiredType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    viewTvType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutType = Utils.findRequiredViewAsType(source, R.id.layout_type, "field 'layoutType'", LinearLayout.class);
    // btTypeReset is bound after its container layoutType, whereas other reset icons come before
    // theirs. This is harmless for the same reason: the lookups do not depend on each other.
    view = Utils.findRequiredView(source, R.id.bt_type_reset, "field 'btTypeReset' and method 'onClick'");
    target.btTypeReset = Utils.castView(view, R.id.bt_type_reset, "field 'btTypeReset'", ImageView.class);
    viewBtTypeReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvSettingType is clickable and sends its click to the same onClick as every other control,
    // so the handler tells it apart from tvType by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_setting_type, "field 'tvSettingType' and method 'onClick'");
    target.tvSettingType = Utils.castView(view, R.id.tv_setting_type, "field 'tvSettingType'", TextView.class);
    viewTvSettingType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Despite the bt prefix, btChoseRes1 to btChoseRes8 are cast to TextView. A Button or other
    // TextView subclass in the layout passes, but an ImageView would throw.
    view = Utils.findRequiredView(source, R.id.bt_chose_res1, "field 'btChoseRes1' and method 'onClick'");
    target.btChoseRes1 = Utils.castView(view, R.id.bt_chose_res1, "field 'btChoseRes1'", TextView.class);
    viewBtChoseRes1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res2, "field 'btChoseRes2' and method 'onClick'");
    target.btChoseRes2 = Utils.castView(view, R.id.bt_chose_res2, "field 'btChoseRes2'", TextView.class);
    viewBtChoseRes2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res3, "field 'btChoseRes3' and method 'onClick'");
    target.btChoseRes3 = Utils.castView(view, R.id.bt_chose_res3, "field 'btChoseRes3'", TextView.class);
    viewBtChoseRes3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res4, "field 'btChoseRes4' and method 'onClick'");
    target.btChoseRes4 = Utils.castView(view, R.id.bt_chose_res4, "field 'btChoseRes4'", TextView.class);
    viewBtChoseRes4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res5, "field 'btChoseRes5' and method 'onClick'");
    target.btChoseRes5 = Utils.castView(view, R.id.bt_chose_res5, "field 'btChoseRes5'", TextView.class);
    viewBtChoseRes5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res6, "field 'btChoseRes6' and method 'onClick'");
    target.btChoseRes6 = Utils.castView(view, R.id.bt_chose_res6, "field 'btChoseRes6'", TextView.class);
    viewBtChoseRes6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res7, "field 'btChoseRes7' and method 'onClick'");
    target.btChoseRes7 = Utils.castView(view, R.id.bt_chose_res7, "field 'btChoseRes7'", TextView.class);
    viewBtChoseRes7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res8, "field 'btChoseRes8' and method 'onClick'");
    target.btChoseRes8 = Utils.castView(view, R.id.bt_chose_res8, "field 'btChoseRes8'", TextView.class);
    viewBtChoseRes8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btSetting is the second ImageButton after btHistoryOrder. Both require ImageButton or a
    // subclass in the layout.
    view = Utils.findRequiredView(source, R.id.bt_setting, "field 'btSetting' and method 'onClick'");
    target.btSetting = Utils.castView(view, R.id.bt_setting, "field 'btSetting'", ImageButton.class);
    viewBtSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // project is bound for display only. Taps on its row reach onClick through projectlayout,
    // which is the clickable container.
    target.tagRequiredProject = Utils.findRequiredViewAsType(source, R.id.tag_required_project, "field 'tagRequiredProject'", TextView.class);
    target.project = Utils.findRequiredViewAsType(source, R.id.project, "field 'project'", TextView.class);
    // The clickable area is the LinearLayout. The view onClick receives is therefore
    // projectlayout, not the project text view, even when the tap lands on that text.
    view = Utils.findRequiredView(source, R.id.projectlayout, "field 'projectlayout' and method 'onClick'");
    target.projectlayout = Utils.castView(view, R.id.projectlayout, "field 'projectlayout'", LinearLayout.class);
    viewProjectlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each numbered slot has two reset icons, btEdResNReset and btResNReset, bound as separate ids
    // and separate listeners. onClick decides what each one clears.
    view = Utils.findRequiredView(source, R.id.bt_ed_res1_reset, "field 'btEdRes1Reset' and method 'onClick'");
    target.btEdRes1Reset = Utils.castView(view, R.id.bt_ed_res1_reset, "field 'btEdRes1Reset'", ImageView.class);
    viewBtEdRes1Reset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btScanRes1 is bound without a listener, unlike the reset icons around it. Taps on it are not
    // forwarded to onClick through this binding, and unbind has no view field to detach for it.
    target.btScanRes1 = Utils.findRequiredViewAsType(source, R.id.bt_scan_res1, "field 'btScanRes1'", ImageView.class);
    // btRes1Reset completes slot 1's reset pair. Slots 2 to 8 bind their pairs in the same order
    // below.
    view = Utils.findRequiredView(source, R.id.bt_res1_reset, "field 'btRes1Reset' and method 'onClick'");
    target.btRes1Reset = Utils.castView(view, R.id.bt_res1_reset, "field 'btRes1Reset'", ImageView.class);
    viewBtRes1Reset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The slot 2 pair follows the slot 1 pattern, with the ed-variant reset bound first and then
    // the plain reset.
    view = Utils.findRequiredView(source, R.id.bt_ed_res2_reset, "field 'btEdRes2Reset' and method 'onClick'");
    target.btEdRes2Reset = Utils.castView(view, R.id.bt_ed_res2_reset, "field 'btEdRes2Reset'", ImageView.class);
    viewBtEdRes2Reset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res2_reset, "field 'btRes2Reset' and method 'onClick'");
    target.btRes2Reset = Utils.castView(view, R.id.bt_res2_reset, "field 'btRes2Reset'", ImageView.class);
    viewBtRes2Reset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res3_reset, "field 'btEdRes3Reset' and method 'onClick'");
    target.btEdRes3Reset = Utils.castView(view, R.id.bt_ed_res3_reset, "field 'btEdRes3Reset'", ImageView.class);
    viewBtEdRes3Reset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res3_reset, "field 'btRes3Reset' and method 'onClick'");
    target.btRes3Reset = Utils.castView(view, R.id.bt_res3_reset, "field 'btRes3Reset'", ImageView.class);
    viewBtRes3Reset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res4_reset, "field 'btEdRes4Reset' and method 'onClick'");
    target.btEdRes4Reset = Utils.castView(view, R.id.bt_ed_res4_reset, "field 'btEdRes4Reset'", ImageView.class);
    viewBtEdRes4Reset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res4_reset, "field 'btRes4Reset' and method 'onClick'");
    target.btRes4Reset = Utils.castView(view, R.id.bt_res4_reset, "field 'btRes4Reset'", ImageView.class);
    viewBtRes4Reset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res5_reset, "field 'btEdRes5Reset' and method 'onClick'");
    target.btEdRes5Reset = Utils.castView(view, R.id.bt_ed_res5_reset, "field 'btEdRes5Reset'", ImageView.class);
    viewBtEdRes5Reset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res5_reset, "field 'btRes5Reset' and method 'onClick'");
    target.btRes5Reset = Utils.castView(view, R.id.bt_res5_reset, "field 'btRes5Reset'", ImageView.class);
    viewBtRes5Reset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res6_reset, "field 'btEdRes6Reset' and method 'onClick'");
    target.btEdRes6Reset = Utils.castView(view, R.id.bt_ed_res6_reset, "field 'btEdRes6Reset'", ImageView.class);
    viewBtEdRes6Reset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res6_reset, "field 'btRes6Reset' and method 'onClick'");
    target.btRes6Reset = Utils.castView(view, R.id.bt_res6_reset, "field 'btRes6Reset'", ImageView.class);
    viewBtRes6Reset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res7_reset, "field 'btEdRes7Reset' and method 'onClick'");
    target.btEdRes7Reset = Utils.castView(view, R.id.bt_ed_res7_reset, "field 'btEdRes7Reset'", ImageView.class);
    viewBtEdRes7Reset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res7_reset, "field 'btRes7Reset' and method 'onClick'");
    target.btRes7Reset = Utils.castView(view, R.id.bt_res7_reset, "field 'btRes7Reset'", ImageView.class);
    viewBtRes7Reset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res8_reset, "field 'btEdRes8Reset' and method 'onClick'");
    target.btEdRes8Reset = Utils.castView(view, R.id.bt_ed_res8_reset, "field 'btEdRes8Reset'", ImageView.class);
    viewBtEdRes8Reset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res8_reset, "field 'btRes8Reset' and method 'onClick'");
    target.btRes8Reset = Utils.castView(view, R.id.bt_res8_reset, "field 'btRes8Reset'", ImageView.class);
    viewBtRes8Reset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The d slots have a single reset icon each, matching their single clickable tvResd view.
    view = Utils.findRequiredView(source, R.id.bt_resd1_reset, "field 'btResd1Reset' and method 'onClick'");
    target.btResd1Reset = Utils.castView(view, R.id.bt_resd1_reset, "field 'btResd1Reset'", ImageView.class);
    viewBtResd1Reset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_resd2_reset, "field 'btResd2Reset' and method 'onClick'");
    target.btResd2Reset = Utils.castView(view, R.id.bt_resd2_reset, "field 'btResd2Reset'", ImageView.class);
    viewBtResd2Reset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Supplier block: a required tag and the edDw EditText without listeners, then btChoseDw,
    // btDwReset and layoutDwChose, which all send clicks to onClick.
    target.tagRequiredSupplier = Utils.findRequiredViewAsType(source, R.id.tag_required_supplier, "field 'tagRequiredSupplier'", TextView.class);
    target.edDw = Utils.findRequiredViewAsType(source, R.id.ed_dw, "field 'edDw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_chose_dw, "field 'btChoseDw' and method 'onClick'");
    // btChoseDw is cast to TextView, like the btChoseRes views, so the layout may use a Button
    // here.
    target.btChoseDw = Utils.castView(view, R.id.bt_chose_dw, "field 'btChoseDw'", TextView.class);
    viewBtChoseDw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvSupplier is display-only and sits between two clickable bindings. Its lookup has no
    // listener and no view field.
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_dw_reset, "field 'btDwReset' and method 'onClick'");
    target.btDwReset = Utils.castView(view, R.id.bt_dw_reset, "field 'btDwReset'", ImageView.class);
    viewBtDwReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // layoutDwChose is a clickable container, like layoutAddhp and projectlayout. Taps on children
    // that do not handle clicks themselves reach onClick with this layout as the view.
    view = Utils.findRequiredView(source, R.id.layout_dw_chose, "field 'layoutDwChose' and method 'onClick'");
    target.layoutDwChose = Utils.castView(view, R.id.layout_dw_chose, "field 'layoutDwChose'", LinearLayout.class);
    viewLayoutDwChose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last four views are bound without listeners. tvTotalZj is display-only in this binding.
    target.layoutSupplier = Utils.findRequiredViewAsType(source, R.id.layout_supplier, "field 'layoutSupplier'", LinearLayout.class);
    target.tagRequiredAttachment = Utils.findRequiredViewAsType(source, R.id.tag_required_attachment, "field 'tagRequiredAttachment'", TextView.class);
    target.tvTotalZj = Utils.findRequiredViewAsType(source, R.id.tv_total_zj, "field 'tvTotalZj'", TextView.class);
    // Once this lookup succeeds, every target field assigned in this constructor is non-null and
    // every listener is attached, which is the state unbind expects.
    target.layoutCw = Utils.findRequiredViewAsType(source, R.id.layout_cw, "field 'layoutCw'", LinearLayout.class);
  }

  /**
   * Must be called at most once, and before or when the activity's views are discarded. After it
   * returns, the activity's bound fields are null, and code that touches them will fail with a
   * NullPointerException.
   */
  @Override
  public void unbind() {
    AddPurchaseRequirementActivity target = this.target;
    // A second call finds target already null and throws, so callers have to make sure unbind runs
    // only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the clean-up work begins, so even if a later step throws, a
    // repeated call still hits the check above and does not run the clean-up twice.
    this.target = null;

    // Every field assigned in the constructor is nulled here, including the ones bound without
    // listeners. This drops the activity's references to its views.
    target.back = null;
    target.btHistoryOrder = null;
    target.tvDate = null;
    target.tagRequiredCk = null;
    target.tvCk = null;
    target.btCkReset = null;
    target.layoutCk = null;
    target.tagRequiredDep = null;
    target.tvAskForDep = null;
    target.btDepReset = null;
    target.layoutDep = null;
    target.tvNameSqdt = null;
    target.tagRequiredSqdt = null;
    target.tvSqdt = null;
    target.btSqdtReset = null;
    target.layoutDate = null;
    target.tagRequiredBz = null;
    target.edBz = null;
    target.layoutBz = null;
    target.layoutAddhp = null;
    target.hpTotal = null;
    target.total = null;
    target.tongjilayout = null;
    target.btAddMore = null;
    target.btCommit = null;
    target.layoutAdded = null;
    target.tvTipsImg = null;
    target.imglist = null;
    target.doclist = null;
    target.layoutImg = null;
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
    target.customTextd1 = null;
    target.tagRequiredResd1 = null;
    target.tvResd1 = null;
    target.customLayoutd1 = null;
    target.customTextd2 = null;
    target.tagRequiredResd2 = null;
    target.tvResd2 = null;
    target.customLayoutd2 = null;
    target.customTextf1 = null;
    target.tagRequiredResf1 = null;
    target.customEditf1 = null;
    target.customLayoutf1 = null;
    target.customTextf2 = null;
    target.tagRequiredResf2 = null;
    target.customEditf2 = null;
    target.customLayoutf2 = null;
    target.tagRequiredType = null;
    target.tvType = null;
    target.layoutType = null;
    target.btTypeReset = null;
    target.tvSettingType = null;
    target.btChoseRes1 = null;
    target.btChoseRes2 = null;
    target.btChoseRes3 = null;
    target.btChoseRes4 = null;
    target.btChoseRes5 = null;
    target.btChoseRes6 = null;
    target.btChoseRes7 = null;
    target.btChoseRes8 = null;
    target.btSetting = null;
    target.tagRequiredProject = null;
    target.project = null;
    target.projectlayout = null;
    target.btEdRes1Reset = null;
    // btScanRes1 is nulled with the rest, but it has no matching view field, because no listener
    // was attached to it.
    target.btScanRes1 = null;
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
    target.btResd1Reset = null;
    target.btResd2Reset = null;
    target.tagRequiredSupplier = null;
    target.edDw = null;
    target.btChoseDw = null;
    target.tvSupplier = null;
    target.btDwReset = null;
    target.layoutDwChose = null;
    target.layoutSupplier = null;
    target.tagRequiredAttachment = null;
    target.tvTotalZj = null;
    // The last target field. From here on, only the listener references that this binding holds
    // remain to be cleared.
    target.layoutCw = null;

    // Each anonymous listener holds the activity through the captured constructor parameter.
    // Setting the listener to null removes that reference from the view and stops further clicks
    // from reaching onClick.
    viewBack.setOnClickListener(null);
    // Nulling the view field after detaching means this binding no longer keeps the view alive.
    // The same two-step pattern repeats for each clickable view below.
    viewBack = null;
    viewBtHistoryOrder.setOnClickListener(null);
    viewBtHistoryOrder = null;
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewTvCk.setOnClickListener(null);
    viewTvCk = null;
    viewBtCkReset.setOnClickListener(null);
    viewBtCkReset = null;
    viewTvAskForDep.setOnClickListener(null);
    viewTvAskForDep = null;
    viewBtDepReset.setOnClickListener(null);
    viewBtDepReset = null;
    viewTvSqdt.setOnClickListener(null);
    viewTvSqdt = null;
    viewBtSqdtReset.setOnClickListener(null);
    viewBtSqdtReset = null;
    viewLayoutAddhp.setOnClickListener(null);
    viewLayoutAddhp = null;
    viewTongjilayout.setOnClickListener(null);
    viewTongjilayout = null;
    viewBtAddMore.setOnClickListener(null);
    viewBtAddMore = null;
    viewBtCommit.setOnClickListener(null);
    viewBtCommit = null;
    viewTvRes1.setOnClickListener(null);
    viewTvRes1 = null;
    viewTvRes2.setOnClickListener(null);
    viewTvRes2 = null;
    viewTvRes3.setOnClickListener(null);
    viewTvRes3 = null;
    viewTvRes4.setOnClickListener(null);
    viewTvRes4 = null;
    viewTvRes5.setOnClickListener(null);
    viewTvRes5 = null;
    viewTvRes6.setOnClickListener(null);
    viewTvRes6 = null;
    viewTvRes7.setOnClickListener(null);
    viewTvRes7 = null;
    viewTvRes8.setOnClickListener(null);
    viewTvRes8 = null;
    viewTvResd1.setOnClickListener(null);
    viewTvResd1 = null;
    viewTvResd2.setOnClickListener(null);
    viewTvResd2 = null;
    viewTvType.setOnClickListener(null);
    viewTvType = null;
    viewBtTypeReset.setOnClickListener(null);
    viewBtTypeReset = null;
    viewTvSettingType.setOnClickListener(null);
    viewTvSettingType = null;
    viewBtChoseRes1.setOnClickListener(null);
    viewBtChoseRes1 = null;
    viewBtChoseRes2.setOnClickListener(null);
    viewBtChoseRes2 = null;
    viewBtChoseRes3.setOnClickListener(null);
    viewBtChoseRes3 = null;
    viewBtChoseRes4.setOnClickListener(null);
    viewBtChoseRes4 = null;
    viewBtChoseRes5.setOnClickListener(null);
    viewBtChoseRes5 = null;
    viewBtChoseRes6.setOnClickListener(null);
    viewBtChoseRes6 = null;
    viewBtChoseRes7.setOnClickListener(null);
    viewBtChoseRes7 = null;
    viewBtChoseRes8.setOnClickListener(null);
    viewBtChoseRes8 = null;
    viewBtSetting.setOnClickListener(null);
    viewBtSetting = null;
    viewProjectlayout.setOnClickListener(null);
    viewProjectlayout = null;
    // The slot reset icons are detached in the order they were bound, each ed-variant before its
    // plain counterpart.
    viewBtEdRes1Reset.setOnClickListener(null);
    viewBtEdRes1Reset = null;
    viewBtRes1Reset.setOnClickListener(null);
    viewBtRes1Reset = null;
    viewBtEdRes2Reset.setOnClickListener(null);
    viewBtEdRes2Reset = null;
    viewBtRes2Reset.setOnClickListener(null);
    viewBtRes2Reset = null;
    viewBtEdRes3Reset.setOnClickListener(null);
    viewBtEdRes3Reset = null;
    viewBtRes3Reset.setOnClickListener(null);
    viewBtRes3Reset = null;
    viewBtEdRes4Reset.setOnClickListener(null);
    viewBtEdRes4Reset = null;
    viewBtRes4Reset.setOnClickListener(null);
    viewBtRes4Reset = null;
    viewBtEdRes5Reset.setOnClickListener(null);
    viewBtEdRes5Reset = null;
    viewBtRes5Reset.setOnClickListener(null);
    viewBtRes5Reset = null;
    viewBtEdRes6Reset.setOnClickListener(null);
    viewBtEdRes6Reset = null;
    viewBtRes6Reset.setOnClickListener(null);
    viewBtRes6Reset = null;
    viewBtEdRes7Reset.setOnClickListener(null);
    viewBtEdRes7Reset = null;
    viewBtRes7Reset.setOnClickListener(null);
    viewBtRes7Reset = null;
    viewBtEdRes8Reset.setOnClickListener(null);
    viewBtEdRes8Reset = null;
    viewBtRes8Reset.setOnClickListener(null);
    viewBtRes8Reset = null;
    viewBtResd1Reset.setOnClickListener(null);
    viewBtResd1Reset = null;
    viewBtResd2Reset.setOnClickListener(null);
    viewBtResd2Reset = null;
    viewBtChoseDw.setOnClickListener(null);
    viewBtChoseDw = null;
    viewBtDwReset.setOnClickListener(null);
    viewBtDwReset = null;
    // layoutDwChose is the last clickable view. After this, the binding holds no references to the
    // activity or its views.
    viewLayoutDwChose.setOnClickListener(null);
    viewLayoutDwChose = null;
  }
}
