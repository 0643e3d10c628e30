/*
 * Connects an order-entry window's layout to its target object by looking up each view by resource
 * id and storing it in the target's fields. Fifteen of those views also get a click listener, and
 * every listener forwards the clicked view to the target's single onViewClicked method, which must
 * tell the views apart by id. The constructor does all lookups and listener wiring in one pass and
 * keeps a private reference to each clickable view. unbind undoes both: it clears the target's
 * view fields and then detaches the listeners, and it may run only once per binding.
 */
package com.drareno.cangkuonline.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

/**
 * Holds the state needed to reverse the binding. While bound, the target's view fields and the
 * views' click listeners point at each other through this object. Each binding instance serves one
 * target and one unbind call.
 */
public class AddOrderLyDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that null to detect a
   * second call.
   */
  private AddOrderLyDialog target;

  /**
   * These fifteen fields keep the clickable views so unbind can remove their listeners. The
   * target's own field for the same view is nulled earlier in unbind, so these are the only
   * remaining handles at that point.
   */
  private View hpNameClickView;
  private View btPrintClickView;
  private View btReduceClickView;
  private View btAddClickView;
  private View btCancelClickView;
  private View btOkClickView;
  private View layoutBignumClickView;
  private View layoutRepeatAdditionClickView;
  private View tvProjectClickView;
  private View btChoseRes1ClickView;
  private View btChoseRes2ClickView;
  private View btChoseRes3ClickView;
  private View btChoseRes4ClickView;
  private View btChoseRes5ClickView;
  private View btChoseRes6ClickView;

  /**
   * Binds against the target's window decor view, so every id below must be in the layout set on
   * that window before this runs. Otherwise the first lookup throws.
   */
  public AddOrderLyDialog_ViewBinding(AddOrderLyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: Butterknife's findRequiredView throws IllegalStateException naming
   * the field when an id is absent, and castView throws when the view is not of the stated class.
   * A layout change that removes or retypes any of these ids therefore fails here, at bind time,
   * not later with a null or a ClassCastException.
   */
  public AddOrderLyDialog_ViewBinding(final AddOrderLyDialog target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the looked-up view long enough to cast it into the
    // target field, keep it in the matching ...ClickView field and attach a listener.
    View view;
    // The description string appears only in the exception message when the lookup fails. For
    // clickable views it names both the field and the handler method, so a maintainer can see
    // which binding broke.
    view = Utils.findRequiredView(source, R.id.hpName, "field 'hpName' and method 'onViewClicked'");
    target.hpName = Utils.castView(view, R.id.hpName, "field 'hpName'", TextView.class);
    hpNameClickView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before it re-enables itself. A
    // quick double tap on this or any other bound view then reaches onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views bound with findRequiredViewAsType only get a field and no listener. Tapping them never
    // reaches onViewClicked.
    target.tvKc = Utils.findRequiredViewAsType(source, R.id.tv_kc, "field 'tvKc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onViewClicked'");
    target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", TextView.class);
    btPrintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The reduce and add image buttons sit on either side of the edNum input. Both go through the
    // same onViewClicked entry as every other clickable view, so any change to the amount happens
    // in the target, not here.
    view = Utils.findRequiredView(source, R.id.bt_reduce, "field 'btReduce' and method 'onViewClicked'");
    target.btReduce = Utils.castView(view, R.id.bt_reduce, "field 'btReduce'", ImageButton.class);
    btReduceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClicked'");
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", ImageButton.class);
    btAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Cancel and OK also route to onViewClicked. Dismissing the window or confirming the entry is
    // decided there by view id, so a new button needs both a listener here and a case in that
    // method.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    btCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The following lookups cover display and container views. Layouts bound here may be shown or
    // hidden by the target. The binding itself never changes visibility.
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
    target.tvBignum = Utils.findRequiredViewAsType(source, R.id.tv_bignum, "field 'tvBignum'", TextView.class);
    target.imgArrowBignum = Utils.findRequiredViewAsType(source, R.id.img_arrow_bignum, "field 'imgArrowBignum'", ImageView.class);
    // The whole layout_bignum row is the click target, not its text or arrow child. Taps on those
    // children reach this listener only when the children do not handle clicks themselves.
    view = Utils.findRequiredView(source, R.id.layout_bignum, "field 'layoutBignum' and method 'onViewClicked'");
    target.layoutBignum = Utils.castView(view, R.id.layout_bignum, "field 'layoutBignum'", LinearLayout.class);
    layoutBignumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTipsBignum = Utils.findRequiredViewAsType(source, R.id.tv_tips_bignum, "field 'tvTipsBignum'", TextView.class);
    target.layoutTipsBignum = Utils.findRequiredViewAsType(source, R.id.layout_tips_bignum, "field 'layoutTipsBignum'", LinearLayout.class);
    target.tvRepeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'tvRepeat'", TextView.class);
    // Like layout_bignum, the repeat-addition row is bound as a clickable container that forwards
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_repeat_addition, "field 'layoutRepeatAddition' and method 'onViewClicked'");
    target.layoutRepeatAddition = Utils.castView(view, R.id.layout_repeat_addition, "field 'layoutRepeatAddition'", LinearLayout.class);
    layoutRepeatAdditionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNameKc = Utils.findRequiredViewAsType(source, R.id.tv_name_kc, "field 'tvNameKc'", TextView.class);
    target.projectRequired = Utils.findRequiredViewAsType(source, R.id.project_required, "field 'projectRequired'", TextView.class);
    // tvProject is a clickable TextView. The projectRequired label and projectLayout container
    // around it are bound without listeners.
    view = Utils.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onViewClicked'");
    target.tvProject = Utils.castView(view, R.id.tv_project, "field 'tvProject'", TextView.class);
    tvProjectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.projectLayout = Utils.findRequiredViewAsType(source, R.id.project_layout, "field 'projectLayout'", LinearLayout.class);
    target.tvNameSx = Utils.findRequiredViewAsType(source, R.id.tv_name_sx, "field 'tvNameSx'", TextView.class);
    target.tvHpsx = Utils.findRequiredViewAsType(source, R.id.tv_hpsx, "field 'tvHpsx'", TextView.class);
    target.layoutHpsx = Utils.findRequiredViewAsType(source, R.id.layout_hpsx, "field 'layoutHpsx'", LinearLayout.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.layoutLimit = Utils.findRequiredViewAsType(source, R.id.layout_limit, "field 'layoutLimit'", LinearLayout.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", LinearLayout.class);
    target.numText = Utils.findRequiredViewAsType(source, R.id.num_text, "field 'numText'", TextView.class);
    // Each numbered res group, 1 to 6, binds the same five views in the same order: label,
    // required marker, input, chooser button and container. Only the chooser button gets a
    // listener. For example, for res3 those are tv_res3, res3_required, ed_res3, bt_chose_res3 and
    // res3_layout.
    target.tvRes1 = Utils.findRequiredViewAsType(source, R.id.tv_res1, "field 'tvRes1'", TextView.class);
    target.res1Required = Utils.findRequiredViewAsType(source, R.id.res1_required, "field 'res1Required'", TextView.class);
    target.edRes1 = Utils.findRequiredViewAsType(source, R.id.ed_res1, "field 'edRes1'", EditText.class);
    // The six chooser buttons all call the same onViewClicked. The target tells them apart by the
    // clicked view's id, so the ids bt_chose_res1 to bt_chose_res6 must stay distinct.
    view = Utils.findRequiredView(source, R.id.bt_chose_res1, "field 'btChoseRes1' and method 'onViewClicked'");
    target.btChoseRes1 = Utils.castView(view, R.id.bt_chose_res1, "field 'btChoseRes1'", TextView.class);
    btChoseRes1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.res1Layout = Utils.findRequiredViewAsType(source, R.id.res1_layout, "field 'res1Layout'", LinearLayout.class);
    target.tvRes2 = Utils.findRequiredViewAsType(source, R.id.tv_res2, "field 'tvRes2'", TextView.class);
    target.res2Required = Utils.findRequiredViewAsType(source, R.id.res2_required, "field 'res2Required'", TextView.class);
    target.edRes2 = Utils.findRequiredViewAsType(source, R.id.ed_res2, "field 'edRes2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_chose_res2, "field 'btChoseRes2' and method 'onViewClicked'");
    target.btChoseRes2 = Utils.castView(view, R.id.bt_chose_res2, "field 'btChoseRes2'", TextView.class);
    btChoseRes2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.res2Layout = Utils.findRequiredViewAsType(source, R.id.res2_layout, "field 'res2Layout'", LinearLayout.class);
    target.tvRes3 = Utils.findRequiredViewAsType(source, R.id.tv_res3, "field 'tvRes3'", TextView.class);
    target.res3Required = Utils.findRequiredViewAsType(source, R.id.res3_required, "field 'res3Required'", TextView.class);
    target.edRes3 = Utils.findRequiredViewAsType(source, R.id.ed_res3, "field 'edRes3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_chose_res3, "field 'btChoseRes3' and method 'onViewClicked'");
    target.btChoseRes3 = Utils.castView(view, R.id.bt_chose_res3, "field 'btChoseRes3'", TextView.class);
    btChoseRes3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.res3Layout = Utils.findRequiredViewAsType(source, R.id.res3_layout, "field 'res3Layout'", LinearLayout.class);
    target.tvRes4 = Utils.findRequiredViewAsType(source, R.id.tv_res4, "field 'tvRes4'", TextView.class);
    target.res4Required = Utils.findRequiredViewAsType(source, R.id.res4_required, "field 'res4Required'", TextView.class);
    target.edRes4 = Utils.findRequiredViewAsType(source, R.id.ed_res4, "field 'edRes4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_chose_res4, "field 'btChoseRes4' and method 'onViewClicked'");
    target.btChoseRes4 = Utils.castView(view, R.id.bt_chose_res4, "field 'btChoseRes4'", TextView.class);
    btChoseRes4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.res4Layout = Utils.findRequiredViewAsType(source, R.id.res4_layout, "field 'res4Layout'", LinearLayout.class);
    target.tvRes5 = Utils.findRequiredViewAsType(source, R.id.tv_res5, "field 'tvRes5'", TextView.class);
    target.res5Required = Utils.findRequiredViewAsType(source, R.id.res5_required, "field 'res5Required'", TextView.class);
    target.edRes5 = Utils.findRequiredViewAsType(source, R.id.ed_res5, "field 'edRes5'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_chose_res5, "field 'btChoseRes5' and method 'onViewClicked'");
    target.btChoseRes5 = Utils.castView(view, R.id.bt_chose_res5, "field 'btChoseRes5'", TextView.class);
    btChoseRes5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.res5Layout = Utils.findRequiredViewAsType(source, R.id.res5_layout, "field 'res5Layout'", LinearLayout.class);
    target.tvRes6 = Utils.findRequiredViewAsType(source, R.id.tv_res6, "field 'tvRes6'", TextView.class);
    target.res6Required = Utils.findRequiredViewAsType(source, R.id.res6_required, "field 'res6Required'", TextView.class);
    target.edRes6 = Utils.findRequiredViewAsType(source, R.id.ed_res6, "field 'edRes6'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_chose_res6, "field 'btChoseRes6' and method 'onViewClicked'");
    target.btChoseRes6 = Utils.castView(view, R.id.bt_chose_res6, "field 'btChoseRes6'", TextView.class);
    btChoseRes6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.res6Layout = Utils.findRequiredViewAsType(source, R.id.res6_layout, "field 'res6Layout'", LinearLayout.class);
    // The resf1 and resf2 groups bind a label, required marker, input and container but no chooser
    // button, so no click listener is attached for them.
    target.tvResf1 = Utils.findRequiredViewAsType(source, R.id.tv_resf1, "field 'tvResf1'", TextView.class);
    target.resf1Required = Utils.findRequiredViewAsType(source, R.id.resf1_required, "field 'resf1Required'", TextView.class);
    target.edResf1 = Utils.findRequiredViewAsType(source, R.id.ed_resf1, "field 'edResf1'", EditText.class);
    target.resf1Layout = Utils.findRequiredViewAsType(source, R.id.resf1_layout, "field 'resf1Layout'", LinearLayout.class);
    target.tvResf2 = Utils.findRequiredViewAsType(source, R.id.tv_resf2, "field 'tvResf2'", TextView.class);
    target.resf2Required = Utils.findRequiredViewAsType(source, R.id.resf2_required, "field 'resf2Required'", TextView.class);
    target.edResf2 = Utils.findRequiredViewAsType(source, R.id.ed_resf2, "field 'edResf2'", EditText.class);
    target.resf2Layout = Utils.findRequiredViewAsType(source, R.id.resf2_layout, "field 'resf2Layout'", LinearLayout.class);
    // Last lookup. Only after every lookup above succeeds does the constructor return a usable
    // binding, so a partly bound target is never handed back.
    target.tvKcTips = Utils.findRequiredViewAsType(source, R.id.tv_kc_tips, "field 'tvKcTips'", TextView.class);
    target.layoutRemark = Utils.findRequiredViewAsType(source, R.id.layout_remark, "field 'layoutRemark'", LinearLayout.class);
  }

  /**
   * Call once, after the target's views are no longer in use. Afterwards the target's bound fields
   * are null and the views no longer hold listeners that reference the target.
   */
  @Override
  public void unbind() {
    AddOrderLyDialog target = this.target;
    // Guards against a double unbind. The second call finds target already null and throws, not
    // silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field and listener cleanup, so even if a later step threw, this binding
    // would still count as unbound.
    this.target = null;

    // Each target field assigned in the constructor is reset here, including the fifteen clickable
    // ones. A field added to the constructor but left out here would keep its view reachable from
    // the target after unbind.
    target.hpName = null;
    target.tvKc = null;
    target.btPrint = null;
    target.btReduce = null;
    target.edNum = null;
    target.btAdd = null;
    target.btCancel = null;
    target.btOk = null;
    target.edRemark = null;
    target.tvBignum = null;
    target.imgArrowBignum = null;
    target.layoutBignum = null;
    target.tvTipsBignum = null;
    target.layoutTipsBignum = null;
    target.tvRepeat = null;
    target.layoutRepeatAddition = null;
    target.tvNameKc = null;
    target.projectRequired = null;
    target.tvProject = null;
    target.projectLayout = null;
    target.tvNameSx = null;
    target.tvHpsx = null;
    target.layoutHpsx = null;
    target.tvLimit = null;
    target.layoutLimit = null;
    target.layout1 = null;
    target.numText = null;
    target.tvRes1 = null;
    target.res1Required = null;
    target.edRes1 = null;
    target.btChoseRes1 = null;
    target.res1Layout = null;
    target.tvRes2 = null;
    target.res2Required = null;
    target.edRes2 = null;
    target.btChoseRes2 = null;
    target.res2Layout = null;
    target.tvRes3 = null;
    target.res3Required = null;
    target.edRes3 = null;
    target.btChoseRes3 = null;
    target.res3Layout = null;
    target.tvRes4 = null;
    target.res4Required = null;
    target.edRes4 = null;
    target.btChoseRes4 = null;
    target.res4Layout = null;
    target.tvRes5 = null;
    target.res5Required = null;
    target.edRes5 = null;
    target.btChoseRes5 = null;
    target.res5Layout = null;
    target.tvRes6 = null;
    target.res6Required = null;
    target.edRes6 = null;
    target.btChoseRes6 = null;
    target.res6Layout = null;
    target.tvResf1 = null;
    target.resf1Required = null;
    target.edResf1 = null;
    target.resf1Layout = null;
    target.tvResf2 = null;
    target.resf2Required = null;
    target.edResf2 = null;
    target.resf2Layout = null;
    target.tvKcTips = null;
    target.layoutRemark = null;

    // Removing each listener drops the anonymous listener, and with it that listener's reference
    // to the final target parameter. These fields cannot be null here because the constructor sets
    // all fifteen before it returns.
    hpNameClickView.setOnClickListener(null);
    hpNameClickView = null;
    btPrintClickView.setOnClickListener(null);
    btPrintClickView = null;
    btReduceClickView.setOnClickListener(null);
    btReduceClickView = null;
    btAddClickView.setOnClickListener(null);
    btAddClickView = null;
    btCancelClickView.setOnClickListener(null);
    btCancelClickView = null;
    btOkClickView.setOnClickListener(null);
    btOkClickView = null;
    layoutBignumClickView.setOnClickListener(null);
    layoutBignumClickView = null;
    layoutRepeatAdditionClickView.setOnClickListener(null);
    layoutRepeatAdditionClickView = null;
    tvProjectClickView.setOnClickListener(null);
    tvProjectClickView = null;
    btChoseRes1ClickView.setOnClickListener(null);
    btChoseRes1ClickView = null;
    btChoseRes2ClickView.setOnClickListener(null);
    btChoseRes2ClickView = null;
    btChoseRes3ClickView.setOnClickListener(null);
    btChoseRes3ClickView = null;
    btChoseRes4ClickView.setOnClickListener(null);
    btChoseRes4ClickView = null;
    btChoseRes5ClickView.setOnClickListener(null);
    btChoseRes5ClickView = null;
    btChoseRes6ClickView.setOnClickListener(null);
    btChoseRes6ClickView = null;
  }
}
