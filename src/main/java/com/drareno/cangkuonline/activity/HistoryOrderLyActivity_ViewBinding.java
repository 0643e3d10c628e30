/*
 * Looks up the views of an order-history screen by resource id, type-checks them, stores them in
 * the fields of a HistoryOrderLyActivity, and routes the clicks of 30 of them to that activity's
 * single onClick(View) method. The constructor does all of the lookup and wiring in one pass, and
 * the activity's layout must already be in place when it runs. The binding keeps the target and
 * every click-wired view so that unbind() can later undo the work. unbind() clears the activity's
 * view fields and detaches the listeners, and it may be called only once per binding.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

import com.donkingliang.labels.LabelsView;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.ViewHelper.MyFloatActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements Butter Knife's Unbinder, so whoever creates this object should keep it and call
 * unbind() when the activity's views are no longer needed. Otherwise the listeners and fields set
 * here stay in place for as long as the views live.
 */
public class HistoryOrderLyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind(), and unbind() treats
   * a null value here as proof that the bindings were already cleared.
   */
  private HistoryOrderLyActivity target;

  /**
   * Each view7f... field holds a view that received a click listener in the constructor. Within
   * this class, only unbind() reads them again, to remove the listener and drop the reference.
   * Views bound without a listener get no such field, because there is nothing to detach.
   */
  private View view7f09009b;

  private View view7f09011d;

  private View view7f090197;

  private View view7f090841;

  private View view7f09083d;

  private View view7f090842;

  private View view7f09019f;

  private View view7f09035b;

  private View view7f09035d;

  private View view7f0901ea;

  private View view7f0907c8;

  private View view7f0902a7;

  private View view7f090118;

  private View view7f090115;

  private View view7f090119;

  private View view7f09035c;

  private View view7f09035e;

  private View view7f0905b3;

  private View view7f0900b7;

  private View view7f0900bc;

  private View view7f0901a8;

  private View view7f0905da;

  private View view7f0907b1;

  private View view7f0907b0;

  private View view7f0907b3;

  private View view7f0907b2;

  private View view7f0907c1;

  private View view7f0907c0;

  private View view7f0907c3;

  private View view7f0907c2;

  /**
   * Binds against the window's decor view, which contains the activity's content, so call this
   * only after the activity has set its content view. Otherwise the first required lookup, for
   * back, fails with an exception.
   */
  public HistoryOrderLyActivity_ViewBinding(HistoryOrderLyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it directly. That captured
   * reference is separate from this.target, which is why unbind() has to detach the listeners and
   * cannot rely on clearing the field alone.
   */
  public HistoryOrderLyActivity_ViewBinding(final HistoryOrderLyActivity target, View source) {
    this.target = target;

    // A single local is reused for every view that needs both a field and a listener: it is found,
    // cast, remembered in its view7f... field and then given a listener.
    View view;
    // findRequiredView throws IllegalStateException when no view with this id exists under source.
    // The quoted description becomes part of that error message, so a missing view in the layout
    // fails at bind time, naming the field and method, and not later as a NullPointerException.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView checks that the found view is a TextView and throws with the same kind of message
    // if it is not. Changing the widget type in the layout without changing the field type
    // therefore breaks here.
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    // The reference is kept only so that unbind() can later call setOnClickListener(null) on this
    // exact view.
    view7f09009b = view;
    // The debouncing listener lets only the first of several clicks delivered in quick succession
    // through, until it re-enables itself on a later pass of the main thread. A rapid double tap
    // therefore reaches onClick once, and the suppression applies across these listeners, not per
    // button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click-wired view in this class calls the same target.onClick(v), so the activity
        // has to tell the sources apart by v's id. Adding a clickable view here means adding a
        // matching branch there.
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call with the same failure
    // rules. It is used for views that need no listener and so need no view7f... field.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", TextView.class);
    // The clear-search button is bound as an ImageView. Any view can carry a click listener, so
    // clickability comes from the listener set here and not from the widget type.
    view = Utils.findRequiredView(source, R.id.bt_del_search, "field 'btDelSearch' and method 'onClick'");
    target.btDelSearch = Utils.castView(view, R.id.bt_del_search, "field 'btDelSearch'", ImageView.class);
    view7f09011d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onClick'");
    target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", TextView.class);
    view7f090197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three TextViews starting here, for date, ck and dep, are bound and wired exactly like
    // back. Further below, btDelDate, btDelCk and btDelDep are wired the same way and all report
    // to the same onClick.
    view = Utils.findRequiredView(source, R.id.sp_date, "field 'spDate' and method 'onClick'");
    target.spDate = Utils.castView(view, R.id.sp_date, "field 'spDate'", TextView.class);
    view7f090841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_ck, "field 'spCk' and method 'onClick'");
    target.spCk = Utils.castView(view, R.id.sp_ck, "field 'spCk'", TextView.class);
    view7f09083d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_dep, "field 'spDep' and method 'onClick'");
    target.spDep = Utils.castView(view, R.id.sp_dep, "field 'spDep'", TextView.class);
    view7f090842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btSift is a LinearLayout, so the whole row acts as one click target. Its clicks go to the
    // same onClick as the buttons.
    view = Utils.findRequiredView(source, R.id.bt_sift, "field 'btSift' and method 'onClick'");
    target.btSift = Utils.castView(view, R.id.bt_sift, "field 'btSift'", LinearLayout.class);
    view7f09019f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These RadioButtons and their RadioGroup get no listener here. Any reaction to a change in
    // the checked status has to be registered by the activity itself after binding.
    target.radioBtnAll = Utils.findRequiredViewAsType(source, R.id.radioBtn_all, "field 'radioBtnAll'", RadioButton.class);
    target.radioBtnDaishenhe = Utils.findRequiredViewAsType(source, R.id.radioBtn_daishenhe, "field 'radioBtnDaishenhe'", RadioButton.class);
    target.radioBtnBeibohui = Utils.findRequiredViewAsType(source, R.id.radioBtn_beibohui, "field 'radioBtnBeibohui'", RadioButton.class);
    target.radioBtnDaizhixing = Utils.findRequiredViewAsType(source, R.id.radioBtn_daizhixing, "field 'radioBtnDaizhixing'", RadioButton.class);
    target.radioBtnCancel = Utils.findRequiredViewAsType(source, R.id.radioBtn_cancel, "field 'radioBtnCancel'", RadioButton.class);
    target.radioBtnLingyongzhong = Utils.findRequiredViewAsType(source, R.id.radioBtn_lingyongzhong, "field 'radioBtnLingyongzhong'", RadioButton.class);
    target.radioBtnDaihuanhui = Utils.findRequiredViewAsType(source, R.id.radioBtn_daihuanhui, "field 'radioBtnDaihuanhui'", RadioButton.class);
    target.radioBtnYiwancheng = Utils.findRequiredViewAsType(source, R.id.radioBtn_yiwancheng, "field 'radioBtnYiwancheng'", RadioButton.class);
    // The group is looked up separately from its buttons. Both lookups only read the hierarchy, so
    // binding the buttons first does not depend on the group already being bound.
    target.radioGroupStatus = Utils.findRequiredViewAsType(source, R.id.radioGroup_status, "field 'radioGroupStatus'", RadioGroup.class);
    // Three CheckBoxes are bound as plain fields with no listener. Their checked state is left for
    // the activity to read or observe.
    target.ckLingyongWei = Utils.findRequiredViewAsType(source, R.id.ck_lingyong_wei, "field 'ckLingyongWei'", CheckBox.class);
    target.ckLingyongBufen = Utils.findRequiredViewAsType(source, R.id.ck_lingyong_bufen, "field 'ckLingyongBufen'", CheckBox.class);
    target.ckLingyongDeng = Utils.findRequiredViewAsType(source, R.id.ck_lingyong_deng, "field 'ckLingyongDeng'", CheckBox.class);
    // The RecyclerView and the SmartRefreshLayout are only located here. Adapters, layout managers
    // and refresh callbacks are not set by this binding.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // dt1 and dt2 are clickable TextViews wired like the other buttons. What a click on them opens
    // is decided entirely inside the activity's onClick.
    view = Utils.findRequiredView(source, R.id.dt1, "field 'dt1' and method 'onClick'");
    target.dt1 = Utils.castView(view, R.id.dt1, "field 'dt1'", TextView.class);
    view7f09035b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dt2, "field 'dt2' and method 'onClick'");
    target.dt2 = Utils.castView(view, R.id.dt2, "field 'dt2'", TextView.class);
    view7f09035d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These EditTexts and their enclosing LinearLayouts are bound without listeners. Their text
    // and visibility are left to the activity.
    target.edDh = Utils.findRequiredViewAsType(source, R.id.ed_dh, "field 'edDh'", EditText.class);
    target.edSqr = Utils.findRequiredViewAsType(source, R.id.ed_sqr, "field 'edSqr'", EditText.class);
    target.layoutSqr = Utils.findRequiredViewAsType(source, R.id.layout_sqr, "field 'layoutSqr'", LinearLayout.class);
    target.edBz = Utils.findRequiredViewAsType(source, R.id.ed_bz, "field 'edBz'", EditText.class);
    target.layoutBz = Utils.findRequiredViewAsType(source, R.id.layout_bz, "field 'layoutBz'", LinearLayout.class);
    target.layoutRes = Utils.findRequiredViewAsType(source, R.id.layout_res, "field 'layoutRes'", LinearLayout.class);
    // cancel, reset and confirm are Buttons whose clicks, like all the others, end up in the
    // shared onClick.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
    view7f0901ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onClick'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", Button.class);
    view7f0907c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    view7f0902a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The DrawerLayout is bound as a field only. Opening and closing it is not handled by this
    // class.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_del_date, "field 'btDelDate' and method 'onClick'");
    target.btDelDate = Utils.castView(view, R.id.bt_del_date, "field 'btDelDate'", ImageButton.class);
    view7f090118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del_ck, "field 'btDelCk' and method 'onClick'");
    target.btDelCk = Utils.castView(view, R.id.bt_del_ck, "field 'btDelCk'", ImageButton.class);
    view7f090115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del_dep, "field 'btDelDep' and method 'onClick'");
    target.btDelDep = Utils.castView(view, R.id.bt_del_dep, "field 'btDelDep'", ImageButton.class);
    view7f090119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // dt1Return and dt2Return follow the same find, cast, store and listen sequence, with their
    // own view7f... fields for unbind().
    view = Utils.findRequiredView(source, R.id.dt1_return, "field 'dt1Return' and method 'onClick'");
    target.dt1Return = Utils.castView(view, R.id.dt1_return, "field 'dt1Return'", TextView.class);
    view7f09035c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dt2_return, "field 'dt2Return' and method 'onClick'");
    target.dt2Return = Utils.castView(view, R.id.dt2_return, "field 'dt2Return'", TextView.class);
    view7f09035e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edLrr = Utils.findRequiredViewAsType(source, R.id.ed_lrr, "field 'edLrr'", EditText.class);
    // layoutSearch is a LinearLayout made clickable by the listener set here, which is the same
    // role btSift has.
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onClick'");
    target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    view7f0905b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id here is R.id.btSearchScan, written in a different style from its neighbours. The
    // lookup uses it exactly as written, so the layout must declare that same id.
    view = Utils.findRequiredView(source, R.id.btSearchScan, "field 'btSearchScan' and method 'onClick'");
    target.btSearchScan = Utils.castView(view, R.id.btSearchScan, "field 'btSearchScan'", ImageButton.class);
    view7f0900b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onClick'");
    // castView accepts the view only if it is a MyFloatActionButton or a subclass of it. A plain
    // floating action button in the layout would fail this check.
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", MyFloatActionButton.class);
    view7f0900bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutLrr = Utils.findRequiredViewAsType(source, R.id.layout_lrr, "field 'layoutLrr'", LinearLayout.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    // LabelsView is a third-party widget and is located here like any other view. Label content
    // and selection handling are left to the activity.
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    view = Utils.findRequiredView(source, R.id.bt_tag_reset, "field 'btTagReset' and method 'onClick'");
    target.btTagReset = Utils.castView(view, R.id.bt_tag_reset, "field 'btTagReset'", ImageView.class);
    view7f0901a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // layoutTag is a RelativeLayout used as a click target next to btTagReset. Both report to the
    // same onClick.
    view = Utils.findRequiredView(source, R.id.layout_tag, "field 'layoutTag' and method 'onClick'");
    target.layoutTag = Utils.castView(view, R.id.layout_tag, "field 'layoutTag'", RelativeLayout.class);
    view7f0905da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Eight numbered groups start here: a label TextView, an EditText and the LinearLayout around
    // them. They are bound in the order 1 to 8, and each field is required, so all eight must
    // exist in the layout.
    target.tvNameRes1 = Utils.findRequiredViewAsType(source, R.id.tv_name_res1, "field 'tvNameRes1'", TextView.class);
    target.edRes1 = Utils.findRequiredViewAsType(source, R.id.ed_res1, "field 'edRes1'", EditText.class);
    target.layoutRes1 = Utils.findRequiredViewAsType(source, R.id.layout_res1, "field 'layoutRes1'", LinearLayout.class);
    target.tvNameRes2 = Utils.findRequiredViewAsType(source, R.id.tv_name_res2, "field 'tvNameRes2'", TextView.class);
    target.edRes2 = Utils.findRequiredViewAsType(source, R.id.ed_res2, "field 'edRes2'", EditText.class);
    target.layoutRes2 = Utils.findRequiredViewAsType(source, R.id.layout_res2, "field 'layoutRes2'", LinearLayout.class);
    target.tvNameRes3 = Utils.findRequiredViewAsType(source, R.id.tv_name_res3, "field 'tvNameRes3'", TextView.class);
    target.edRes3 = Utils.findRequiredViewAsType(source, R.id.ed_res3, "field 'edRes3'", EditText.class);
    target.layoutRes3 = Utils.findRequiredViewAsType(source, R.id.layout_res3, "field 'layoutRes3'", LinearLayout.class);
    target.tvNameRes4 = Utils.findRequiredViewAsType(source, R.id.tv_name_res4, "field 'tvNameRes4'", TextView.class);
    target.edRes4 = Utils.findRequiredViewAsType(source, R.id.ed_res4, "field 'edRes4'", EditText.class);
    target.layoutRes4 = Utils.findRequiredViewAsType(source, R.id.layout_res4, "field 'layoutRes4'", LinearLayout.class);
    target.tvNameRes5 = Utils.findRequiredViewAsType(source, R.id.tv_name_res5, "field 'tvNameRes5'", TextView.class);
    target.edRes5 = Utils.findRequiredViewAsType(source, R.id.ed_res5, "field 'edRes5'", EditText.class);
    target.layoutRes5 = Utils.findRequiredViewAsType(source, R.id.layout_res5, "field 'layoutRes5'", LinearLayout.class);
    target.tvNameRes6 = Utils.findRequiredViewAsType(source, R.id.tv_name_res6, "field 'tvNameRes6'", TextView.class);
    target.edRes6 = Utils.findRequiredViewAsType(source, R.id.ed_res6, "field 'edRes6'", EditText.class);
    target.layoutRes6 = Utils.findRequiredViewAsType(source, R.id.layout_res6, "field 'layoutRes6'", LinearLayout.class);
    target.tvNameRes7 = Utils.findRequiredViewAsType(source, R.id.tv_name_res7, "field 'tvNameRes7'", TextView.class);
    target.edRes7 = Utils.findRequiredViewAsType(source, R.id.ed_res7, "field 'edRes7'", EditText.class);
    target.layoutRes7 = Utils.findRequiredViewAsType(source, R.id.layout_res7, "field 'layoutRes7'", LinearLayout.class);
    target.tvNameRes8 = Utils.findRequiredViewAsType(source, R.id.tv_name_res8, "field 'tvNameRes8'", TextView.class);
    target.edRes8 = Utils.findRequiredViewAsType(source, R.id.ed_res8, "field 'edRes8'", EditText.class);
    target.layoutRes8 = Utils.findRequiredViewAsType(source, R.id.layout_res8, "field 'layoutRes8'", LinearLayout.class);
    // Two further label, EditText and layout groups follow, named with num and f suffixes. They
    // are bound the same way as the eight before them.
    target.tvNameResNum1 = Utils.findRequiredViewAsType(source, R.id.tv_name_res_num1, "field 'tvNameResNum1'", TextView.class);
    target.edResf1 = Utils.findRequiredViewAsType(source, R.id.ed_resf1, "field 'edResf1'", EditText.class);
    target.layoutResf1 = Utils.findRequiredViewAsType(source, R.id.layout_resf1, "field 'layoutResf1'", LinearLayout.class);
    target.tvNameResNum2 = Utils.findRequiredViewAsType(source, R.id.tv_name_res_num2, "field 'tvNameResNum2'", TextView.class);
    target.edResf2 = Utils.findRequiredViewAsType(source, R.id.ed_resf2, "field 'edResf2'", EditText.class);
    target.layoutResf2 = Utils.findRequiredViewAsType(source, R.id.layout_resf2, "field 'layoutResf2'", LinearLayout.class);
    target.tvNameResDate1 = Utils.findRequiredViewAsType(source, R.id.tv_name_res_date1, "field 'tvNameResDate1'", TextView.class);
    // Two date ranges follow, each with a clickable start TextView, a clickable end TextView and a
    // container layout. The start view of each pair is bound before its end view.
    view = Utils.findRequiredView(source, R.id.res_date1_start, "field 'resDate1Start' and method 'onClick'");
    target.resDate1Start = Utils.castView(view, R.id.res_date1_start, "field 'resDate1Start'", TextView.class);
    view7f0907b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.res_date1_end, "field 'resDate1End' and method 'onClick'");
    target.resDate1End = Utils.castView(view, R.id.res_date1_end, "field 'resDate1End'", TextView.class);
    view7f0907b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutResd1 = Utils.findRequiredViewAsType(source, R.id.layout_resd1, "field 'layoutResd1'", LinearLayout.class);
    target.tvNameResDate2 = Utils.findRequiredViewAsType(source, R.id.tv_name_res_date2, "field 'tvNameResDate2'", TextView.class);
    // The second date range repeats the pattern of the first, with its own two listeners and two
    // view7f... fields.
    view = Utils.findRequiredView(source, R.id.res_date2_start, "field 'resDate2Start' and method 'onClick'");
    target.resDate2Start = Utils.castView(view, R.id.res_date2_start, "field 'resDate2Start'", TextView.class);
    view7f0907b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.res_date2_end, "field 'resDate2End' and method 'onClick'");
    target.resDate2End = Utils.castView(view, R.id.res_date2_end, "field 'resDate2End'", TextView.class);
    view7f0907b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutResd2 = Utils.findRequiredViewAsType(source, R.id.layout_resd2, "field 'layoutResd2'", LinearLayout.class);
    // tv1 is bound as a plain TextView field with no listener. Nothing in this class gives it a
    // role beyond being located.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvNameResTime1 = Utils.findRequiredViewAsType(source, R.id.tv_name_res_time1, "field 'tvNameResTime1'", TextView.class);
    // Two time ranges follow, built the same way as the date ranges, with clickable start and end
    // TextViews inside their own layouts.
    view = Utils.findRequiredView(source, R.id.res_time1_start, "field 'resTime1Start' and method 'onClick'");
    target.resTime1Start = Utils.castView(view, R.id.res_time1_start, "field 'resTime1Start'", TextView.class);
    view7f0907c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.res_time1_end, "field 'resTime1End' and method 'onClick'");
    target.resTime1End = Utils.castView(view, R.id.res_time1_end, "field 'resTime1End'", TextView.class);
    view7f0907c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutResTime1 = Utils.findRequiredViewAsType(source, R.id.layout_resTime1, "field 'layoutResTime1'", LinearLayout.class);
    target.tvNameResTime2 = Utils.findRequiredViewAsType(source, R.id.tv_name_res_time2, "field 'tvNameResTime2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.res_time2_start, "field 'resTime2Start' and method 'onClick'");
    target.resTime2Start = Utils.castView(view, R.id.res_time2_start, "field 'resTime2Start'", TextView.class);
    view7f0907c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.res_time2_end, "field 'resTime2End' and method 'onClick'");
    target.resTime2End = Utils.castView(view, R.id.res_time2_end, "field 'resTime2End'", TextView.class);
    view7f0907c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last lookup. If any earlier lookup or cast threw, the fields and listeners set
    // before it stay on the activity, and no binding object is returned that could clear them.
    target.layoutResTime2 = Utils.findRequiredViewAsType(source, R.id.layout_resTime2, "field 'layoutResTime2'", LinearLayout.class);
  }

  /**
   * Reverses the constructor. It clears the activity's view fields first and then detaches the
   * listener from each remembered view and drops that view.
   */
  @Override
  public void unbind() {
    HistoryOrderLyActivity target = this.target;
    // A second call throws, because this.target was set to null by the first call, so unbind()
    // cannot be run twice on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so the local copy is what the rest of the method
    // writes through.
    this.target = null;

    // Setting the activity's view fields to null means the activity no longer holds these views
    // through this binding. Code in the activity that touches them after unbind() would see null.
    target.back = null;
    target.edSearch = null;
    target.btDelSearch = null;
    target.btSearch = null;
    target.spDate = null;
    target.spCk = null;
    target.spDep = null;
    target.btSift = null;
    target.radioBtnAll = null;
    target.radioBtnDaishenhe = null;
    target.radioBtnBeibohui = null;
    target.radioBtnDaizhixing = null;
    target.radioBtnCancel = null;
    target.radioBtnLingyongzhong = null;
    target.radioBtnDaihuanhui = null;
    target.radioBtnYiwancheng = null;
    target.radioGroupStatus = null;
    target.ckLingyongWei = null;
    target.ckLingyongBufen = null;
    target.ckLingyongDeng = null;
    target.list = null;
    target.refreshLayout = null;
    target.dt1 = null;
    target.dt2 = null;
    target.edDh = null;
    target.edSqr = null;
    target.layoutSqr = null;
    target.edBz = null;
    target.layoutBz = null;
    target.layoutRes = null;
    target.cancel = null;
    target.reset = null;
    target.confirm = null;
    target.drawer = null;
    target.btDelDate = null;
    target.btDelCk = null;
    target.btDelDep = null;
    target.dt1Return = null;
    target.dt2Return = null;
    target.edLrr = null;
    target.layoutSearch = null;
    target.btSearchScan = null;
    target.btAdd = null;
    target.layoutLrr = null;
    target.tvTag = null;
    target.labels = null;
    target.btTagReset = null;
    target.layoutTag = null;
    target.tvNameRes1 = null;
    target.edRes1 = null;
    target.layoutRes1 = null;
    target.tvNameRes2 = null;
    target.edRes2 = null;
    target.layoutRes2 = null;
    target.tvNameRes3 = null;
    target.edRes3 = null;
    target.layoutRes3 = null;
    target.tvNameRes4 = null;
    target.edRes4 = null;
    target.layoutRes4 = null;
    target.tvNameRes5 = null;
    target.edRes5 = null;
    target.layoutRes5 = null;
    target.tvNameRes6 = null;
    target.edRes6 = null;
    target.layoutRes6 = null;
    target.tvNameRes7 = null;
    target.edRes7 = null;
    target.layoutRes7 = null;
    target.tvNameRes8 = null;
    target.edRes8 = null;
    target.layoutRes8 = null;
    target.tvNameResNum1 = null;
    target.edResf1 = null;
    target.layoutResf1 = null;
    target.tvNameResNum2 = null;
    target.edResf2 = null;
    target.layoutResf2 = null;
    target.tvNameResDate1 = null;
    target.resDate1Start = null;
    target.resDate1End = null;
    target.layoutResd1 = null;
    target.tvNameResDate2 = null;
    target.resDate2Start = null;
    target.resDate2End = null;
    target.layoutResd2 = null;
    target.tv1 = null;
    target.tvNameResTime1 = null;
    target.resTime1Start = null;
    target.resTime1End = null;
    target.layoutResTime1 = null;
    target.tvNameResTime2 = null;
    target.resTime2Start = null;
    target.resTime2End = null;
    target.layoutResTime2 = null;

    // Each listener still holds the final target captured in the constructor, so a click after
    // unbind() would still reach target.onClick unless the listener is removed here. Each
    // remembered view is detached first and then forgotten.
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f09011d.setOnClickListener(null);
    view7f09011d = null;
    view7f090197.setOnClickListener(null);
    view7f090197 = null;
    view7f090841.setOnClickListener(null);
    view7f090841 = null;
    view7f09083d.setOnClickListener(null);
    view7f09083d = null;
    view7f090842.setOnClickListener(null);
    view7f090842 = null;
    view7f09019f.setOnClickListener(null);
    view7f09019f = null;
    view7f09035b.setOnClickListener(null);
    view7f09035b = null;
    view7f09035d.setOnClickListener(null);
    view7f09035d = null;
    view7f0901ea.setOnClickListener(null);
    view7f0901ea = null;
    view7f0907c8.setOnClickListener(null);
    view7f0907c8 = null;
    view7f0902a7.setOnClickListener(null);
    view7f0902a7 = null;
    view7f090118.setOnClickListener(null);
    view7f090118 = null;
    view7f090115.setOnClickListener(null);
    view7f090115 = null;
    view7f090119.setOnClickListener(null);
    view7f090119 = null;
    view7f09035c.setOnClickListener(null);
    view7f09035c = null;
    view7f09035e.setOnClickListener(null);
    view7f09035e = null;
    view7f0905b3.setOnClickListener(null);
    view7f0905b3 = null;
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
    view7f0900bc.setOnClickListener(null);
    view7f0900bc = null;
    view7f0901a8.setOnClickListener(null);
    view7f0901a8 = null;
    view7f0905da.setOnClickListener(null);
    view7f0905da = null;
    view7f0907b1.setOnClickListener(null);
    view7f0907b1 = null;
    view7f0907b0.setOnClickListener(null);
    view7f0907b0 = null;
    view7f0907b3.setOnClickListener(null);
    view7f0907b3 = null;
    view7f0907b2.setOnClickListener(null);
    view7f0907b2 = null;
    view7f0907c1.setOnClickListener(null);
    view7f0907c1 = null;
    view7f0907c0.setOnClickListener(null);
    view7f0907c0 = null;
    view7f0907c3.setOnClickListener(null);
    view7f0907c3 = null;
    view7f0907c2.setOnClickListener(null);
    // Once this line runs, no view7f... field refers to a view any more, and together with the
    // null target the binding holds no references into the activity or its view hierarchy.
    view7f0907c2 = null;
  }
}
