/*
 * Looks up the activity's views by id, stores each one in a field of the target activity, and
 * sends clicks from seventeen of them to the activity's single onViewClicked method. The
 * constructor does all of this at once, in the order written. unbind later undoes it: it clears
 * the target's fields and removes the click listeners. Construction must happen after the views
 * exist in the tree being searched. unbind may be called only once per binding.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

/**
 * One instance serves one activity. The activity's fields receive the views, and this object keeps
 * its own references only to the views that got listeners, so that unbind can detach them again.
 */
public class CustomOrderRuKuAndChukuActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is null only after unbind, and unbind uses that null
   * to detect a second call.
   */
  private CustomOrderRuKuAndChukuActivity target;

  /**
   * view2131230822 holds the back view, kept untyped so unbind can remove its listener. Each of
   * the sixteen fields below does the same for one other clickable view, pairing with one
   * setOnClickListener call in the constructor and one clearing pair in unbind.
   */
  private View view2131230822;

  private View view2131230940;

  private View view2131231000;

  private View view2131231033;

  private View view2131230894;

  private View view2131230891;

  private View view2131231016;

  private View view2131231018;

  private View view2131231020;

  private View view2131230810;

  private View view2131230815;

  private View view2131231022;

  private View view2131231024;

  private View view2131231026;

  private View view2131231028;

  private View view2131231030;

  private View view2131231032;

  /**
   * Uses the window's decor view as the search root, so the lookups cover the whole window. The
   * layout must already be set on the activity, for example by setContentView, or the first
   * required lookup fails.
   */
  public CustomOrderRuKuAndChukuActivity_ViewBinding(CustomOrderRuKuAndChukuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws from Utils. Any
   * fields bound before that point stay set on the target, and no binding object is returned to
   * unbind them.
   */
  public CustomOrderRuKuAndChukuActivity_ViewBinding(final CustomOrderRuKuAndChukuActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, so the same View can be stored typed in the target field and
    // untyped in this object's listener field.
    View view;
    // The description string is only the text Utils puts in its exception message when R.id.back
    // is absent from the tree.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before assigning it. If the layout
    // declares another class here, binding stops with an exception.
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view2131230822 = view;
    // DebouncingOnClickListener passes a click to doClick unless an earlier click is still within
    // its debounce window, so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls the same handler. The View argument is the only thing
        // that tells it which control was tapped.
        target.onViewClicked(v);
      }
    });
    // Views that need no listener use findRequiredViewAsType, which finds and casts in one step.
    // No copy is kept here because unbind has nothing to detach from them.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Each row such as dep binds a pair of CheckBoxes followed by a RelativeLayout. Only the
    // RelativeLayout gets a click listener. The CheckBoxes keep whatever click behaviour the
    // widget itself has.
    target.ckRequiredDep = Utils.findRequiredViewAsType(source, R.id.ck_required_dep, "field 'ckRequiredDep'", CheckBox.class);
    target.ckDep = Utils.findRequiredViewAsType(source, R.id.ck_dep, "field 'ckDep'", CheckBox.class);
    // The dep row container is the click target, stored in view2131230940 so its listener can be
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.layout_dep, "field 'layoutDep' and method 'onViewClicked'");
    target.layoutDep = Utils.castView(view, R.id.layout_dep, "field 'layoutDep'", RelativeLayout.class);
    view2131230940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckRequiredDw = Utils.findRequiredViewAsType(source, R.id.ck_required_dw, "field 'ckRequiredDw'", CheckBox.class);
    target.ckDw = Utils.findRequiredViewAsType(source, R.id.ck_dw, "field 'ckDw'", CheckBox.class);
    // The dw row follows the same pattern as dep. Its container is kept in view2131231000.
    view = Utils.findRequiredView(source, R.id.layout_dw, "field 'layoutDw' and method 'onViewClicked'");
    target.layoutDw = Utils.castView(view, R.id.layout_dw, "field 'layoutDw'", RelativeLayout.class);
    view2131231000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckRequiredOperatorName = Utils.findRequiredViewAsType(source, R.id.ck_required_operator_name, "field 'ckRequiredOperatorName'", CheckBox.class);
    target.ckOperatorName = Utils.findRequiredViewAsType(source, R.id.ck_operator_name, "field 'ckOperatorName'", CheckBox.class);
    // The operator-name row container is kept in view2131231033, a field declared out of numeric
    // order. unbind clears it by name, so the order does not matter.
    view = Utils.findRequiredView(source, R.id.layout_operator_name, "field 'layoutOperatorName' and method 'onViewClicked'");
    target.layoutOperatorName = Utils.castView(view, R.id.layout_operator_name, "field 'layoutOperatorName'", RelativeLayout.class);
    view2131231033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckRequiredJbr = Utils.findRequiredViewAsType(source, R.id.ck_required_jbr, "field 'ckRequiredJbr'", CheckBox.class);
    target.ckJbr = Utils.findRequiredViewAsType(source, R.id.ck_jbr, "field 'ckJbr'", CheckBox.class);
    // The jbr row container is kept in view2131230894.
    view = Utils.findRequiredView(source, R.id.layout_jbr, "field 'layoutJbr' and method 'onViewClicked'");
    target.layoutJbr = Utils.castView(view, R.id.layout_jbr, "field 'layoutJbr'", RelativeLayout.class);
    view2131230894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckRequiredBz = Utils.findRequiredViewAsType(source, R.id.ck_required_bz, "field 'ckRequiredBz'", CheckBox.class);
    target.ckBz = Utils.findRequiredViewAsType(source, R.id.ck_bz, "field 'ckBz'", CheckBox.class);
    // The bz row container is kept in view2131230891.
    view = Utils.findRequiredView(source, R.id.layout_bz, "field 'layoutBz' and method 'onViewClicked'");
    target.layoutBz = Utils.castView(view, R.id.layout_bz, "field 'layoutBz'", RelativeLayout.class);
    view2131230891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Rows res1 to res3 bind their TextView before their CheckBoxes. The TextViews for rows res4
    // to res8 are bound further down. Each lookup is independent, so only which missing id fails
    // first depends on this order.
    target.tvRes1 = Utils.findRequiredViewAsType(source, R.id.tv_res1, "field 'tvRes1'", TextView.class);
    target.ckRequiredRes1 = Utils.findRequiredViewAsType(source, R.id.ck_required_res1, "field 'ckRequiredRes1'", CheckBox.class);
    target.ckRes1 = Utils.findRequiredViewAsType(source, R.id.ck_res1, "field 'ckRes1'", CheckBox.class);
    // The res1 container is kept in view2131231016. The res containers use fields view2131231016
    // to view2131231030, stepping by two in the same order as res1 to res8.
    view = Utils.findRequiredView(source, R.id.layout_res1, "field 'layoutRes1' and method 'onViewClicked'");
    target.layoutRes1 = Utils.castView(view, R.id.layout_res1, "field 'layoutRes1'", RelativeLayout.class);
    view2131231016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRes2 = Utils.findRequiredViewAsType(source, R.id.tv_res2, "field 'tvRes2'", TextView.class);
    target.ckRequiredRes2 = Utils.findRequiredViewAsType(source, R.id.ck_required_res2, "field 'ckRequiredRes2'", CheckBox.class);
    target.ckRes2 = Utils.findRequiredViewAsType(source, R.id.ck_res2, "field 'ckRes2'", CheckBox.class);
    // The res2 container is kept in view2131231018.
    view = Utils.findRequiredView(source, R.id.layout_res2, "field 'layoutRes2' and method 'onViewClicked'");
    target.layoutRes2 = Utils.castView(view, R.id.layout_res2, "field 'layoutRes2'", RelativeLayout.class);
    view2131231018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRes3 = Utils.findRequiredViewAsType(source, R.id.tv_res3, "field 'tvRes3'", TextView.class);
    target.ckRequiredRes3 = Utils.findRequiredViewAsType(source, R.id.ck_required_res3, "field 'ckRequiredRes3'", CheckBox.class);
    target.ckRes3 = Utils.findRequiredViewAsType(source, R.id.ck_res3, "field 'ckRes3'", CheckBox.class);
    // The res3 container is kept in view2131231020.
    view = Utils.findRequiredView(source, R.id.layout_res3, "field 'layoutRes3' and method 'onViewClicked'");
    target.layoutRes3 = Utils.castView(view, R.id.layout_res3, "field 'layoutRes3'", RelativeLayout.class);
    view2131231020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The preview and done controls must be Buttons in the layout. They share the onViewClicked
    // handler with the row containers.
    view = Utils.findRequiredView(source, R.id.bt_preview, "field 'btPreview' and method 'onViewClicked'");
    target.btPreview = Utils.castView(view, R.id.bt_preview, "field 'btPreview'", Button.class);
    view2131230810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The done button is kept in view2131230815.
    view = Utils.findRequiredView(source, R.id.bt_done, "field 'btDone' and method 'onViewClicked'");
    target.btDone = Utils.castView(view, R.id.bt_done, "field 'btDone'", Button.class);
    view2131230815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These display views for operator name, dw, jbr and bz take no listeners, so they are missing
    // from the clearing steps at the end of unbind.
    target.tvOperatorName = Utils.findRequiredViewAsType(source, R.id.tv_operator_name, "field 'tvOperatorName'", TextView.class);
    target.dw = Utils.findRequiredViewAsType(source, R.id.dw, "field 'dw'", TextView.class);
    target.jbr = Utils.findRequiredViewAsType(source, R.id.jbr, "field 'jbr'", TextView.class);
    // xiangqinglayout is the only LinearLayout bound. Any other LinearLayout found under that id
    // would fail the cast.
    target.xiangqinglayout = Utils.findRequiredViewAsType(source, R.id.xiangqinglayout, "field 'xiangqinglayout'", LinearLayout.class);
    target.bz = Utils.findRequiredViewAsType(source, R.id.bz, "field 'bz'", TextView.class);
    target.ckRequiredRes4 = Utils.findRequiredViewAsType(source, R.id.ck_required_res4, "field 'ckRequiredRes4'", CheckBox.class);
    target.ckRes4 = Utils.findRequiredViewAsType(source, R.id.ck_res4, "field 'ckRes4'", CheckBox.class);
    // Rows res4 to res8 repeat the res1 pattern without a TextView in the same block. The res4
    // container is kept in view2131231022.
    view = Utils.findRequiredView(source, R.id.layout_res4, "field 'layoutRes4' and method 'onViewClicked'");
    target.layoutRes4 = Utils.castView(view, R.id.layout_res4, "field 'layoutRes4'", RelativeLayout.class);
    view2131231022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckRequiredRes5 = Utils.findRequiredViewAsType(source, R.id.ck_required_res5, "field 'ckRequiredRes5'", CheckBox.class);
    target.ckRes5 = Utils.findRequiredViewAsType(source, R.id.ck_res5, "field 'ckRes5'", CheckBox.class);
    // The res5 container is kept in view2131231024.
    view = Utils.findRequiredView(source, R.id.layout_res5, "field 'layoutRes5' and method 'onViewClicked'");
    target.layoutRes5 = Utils.castView(view, R.id.layout_res5, "field 'layoutRes5'", RelativeLayout.class);
    view2131231024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckRequiredRes6 = Utils.findRequiredViewAsType(source, R.id.ck_required_res6, "field 'ckRequiredRes6'", CheckBox.class);
    target.ckRes6 = Utils.findRequiredViewAsType(source, R.id.ck_res6, "field 'ckRes6'", CheckBox.class);
    // The res6 container is kept in view2131231026.
    view = Utils.findRequiredView(source, R.id.layout_res6, "field 'layoutRes6' and method 'onViewClicked'");
    target.layoutRes6 = Utils.castView(view, R.id.layout_res6, "field 'layoutRes6'", RelativeLayout.class);
    view2131231026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckRequiredRes7 = Utils.findRequiredViewAsType(source, R.id.ck_required_res7, "field 'ckRequiredRes7'", CheckBox.class);
    target.ckRes7 = Utils.findRequiredViewAsType(source, R.id.ck_res7, "field 'ckRes7'", CheckBox.class);
    // The res7 container is kept in view2131231028.
    view = Utils.findRequiredView(source, R.id.layout_res7, "field 'layoutRes7' and method 'onViewClicked'");
    target.layoutRes7 = Utils.castView(view, R.id.layout_res7, "field 'layoutRes7'", RelativeLayout.class);
    view2131231028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckRequiredRes8 = Utils.findRequiredViewAsType(source, R.id.ck_required_res8, "field 'ckRequiredRes8'", CheckBox.class);
    target.ckRes8 = Utils.findRequiredViewAsType(source, R.id.ck_res8, "field 'ckRes8'", CheckBox.class);
    // The res8 container is kept in view2131231030.
    view = Utils.findRequiredView(source, R.id.layout_res8, "field 'layoutRes8' and method 'onViewClicked'");
    target.layoutRes8 = Utils.castView(view, R.id.layout_res8, "field 'layoutRes8'", RelativeLayout.class);
    view2131231030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Labels for rows res4 to res8, bound here rather than with their rows. unbind clears them in
    // this same later position.
    target.tvRes4 = Utils.findRequiredViewAsType(source, R.id.tv_res4, "field 'tvRes4'", TextView.class);
    target.tvRes5 = Utils.findRequiredViewAsType(source, R.id.tv_res5, "field 'tvRes5'", TextView.class);
    target.tvRes6 = Utils.findRequiredViewAsType(source, R.id.tv_res6, "field 'tvRes6'", TextView.class);
    target.tvRes7 = Utils.findRequiredViewAsType(source, R.id.tv_res7, "field 'tvRes7'", TextView.class);
    target.tvRes8 = Utils.findRequiredViewAsType(source, R.id.tv_res8, "field 'tvRes8'", TextView.class);
    target.ckRequiredTel = Utils.findRequiredViewAsType(source, R.id.ck_required_tel, "field 'ckRequiredTel'", CheckBox.class);
    target.ckTel = Utils.findRequiredViewAsType(source, R.id.ck_tel, "field 'ckTel'", CheckBox.class);
    // The tel row is the last clickable view bound, kept in view2131231032.
    view = Utils.findRequiredView(source, R.id.layout_tel, "field 'layoutTel' and method 'onViewClicked'");
    target.layoutTel = Utils.castView(view, R.id.layout_tel, "field 'layoutTel'", RelativeLayout.class);
    view2131231032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The project row has only a required CheckBox and a RelativeLayout, and unlike the other rows
    // its layout gets no click listener. Taps on it therefore never reach onViewClicked through
    // this binding.
    target.ckRequiredProject = Utils.findRequiredViewAsType(source, R.id.ck_required_project, "field 'ckRequiredProject'", CheckBox.class);
    target.layoutProject = Utils.findRequiredViewAsType(source, R.id.layout_project, "field 'layoutProject'", RelativeLayout.class);
    // The nine ckInput CheckBoxes (dw and res1 to res8) are bound as plain fields with no
    // listeners.
    target.ckInputDw = Utils.findRequiredViewAsType(source, R.id.ck_input_dw, "field 'ckInputDw'", CheckBox.class);
    target.ckInputRes1 = Utils.findRequiredViewAsType(source, R.id.ck_input_res1, "field 'ckInputRes1'", CheckBox.class);
    target.ckInputRes2 = Utils.findRequiredViewAsType(source, R.id.ck_input_res2, "field 'ckInputRes2'", CheckBox.class);
    target.ckInputRes3 = Utils.findRequiredViewAsType(source, R.id.ck_input_res3, "field 'ckInputRes3'", CheckBox.class);
    target.ckInputRes4 = Utils.findRequiredViewAsType(source, R.id.ck_input_res4, "field 'ckInputRes4'", CheckBox.class);
    target.ckInputRes5 = Utils.findRequiredViewAsType(source, R.id.ck_input_res5, "field 'ckInputRes5'", CheckBox.class);
    target.ckInputRes6 = Utils.findRequiredViewAsType(source, R.id.ck_input_res6, "field 'ckInputRes6'", CheckBox.class);
    target.ckInputRes7 = Utils.findRequiredViewAsType(source, R.id.ck_input_res7, "field 'ckInputRes7'", CheckBox.class);
    target.ckInputRes8 = Utils.findRequiredViewAsType(source, R.id.ck_input_res8, "field 'ckInputRes8'", CheckBox.class);
    // This is the last lookup. If construction reaches here, every field listed in unbind is
    // non-null.
    target.ckRequiredAttachment = Utils.findRequiredViewAsType(source, R.id.ck_required_attachment, "field 'ckRequiredAttachment'", CheckBox.class);
  }

  @Override
  public void unbind() {
    CustomOrderRuKuAndChukuActivity target = this.target;
    // A second call throws here, before any field is touched. Callers must therefore unbind
    // exactly once, typically when the activity is destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a later call hits the check above even though
    // the local copy is still used below.
    this.target = null;

    // After this block, activity code reading any of these fields gets null. Code run after unbind
    // must not dereference them.
    target.back = null;
    target.title = null;
    target.ckRequiredDep = null;
    target.ckDep = null;
    target.layoutDep = null;
    target.ckRequiredDw = null;
    target.ckDw = null;
    target.layoutDw = null;
    target.ckRequiredOperatorName = null;
    target.ckOperatorName = null;
    target.layoutOperatorName = null;
    target.ckRequiredJbr = null;
    target.ckJbr = null;
    target.layoutJbr = null;
    target.ckRequiredBz = null;
    target.ckBz = null;
    target.layoutBz = null;
    target.tvRes1 = null;
    target.ckRequiredRes1 = null;
    target.ckRes1 = null;
    target.layoutRes1 = null;
    target.tvRes2 = null;
    target.ckRequiredRes2 = null;
    target.ckRes2 = null;
    target.layoutRes2 = null;
    target.tvRes3 = null;
    target.ckRequiredRes3 = null;
    target.ckRes3 = null;
    target.layoutRes3 = null;
    target.btPreview = null;
    target.btDone = null;
    target.tvOperatorName = null;
    target.dw = null;
    target.jbr = null;
    target.xiangqinglayout = null;
    target.bz = null;
    target.ckRequiredRes4 = null;
    target.ckRes4 = null;
    target.layoutRes4 = null;
    target.ckRequiredRes5 = null;
    target.ckRes5 = null;
    target.layoutRes5 = null;
    target.ckRequiredRes6 = null;
    target.ckRes6 = null;
    target.layoutRes6 = null;
    target.ckRequiredRes7 = null;
    target.ckRes7 = null;
    target.layoutRes7 = null;
    target.ckRequiredRes8 = null;
    target.ckRes8 = null;
    target.layoutRes8 = null;
    target.tvRes4 = null;
    target.tvRes5 = null;
    target.tvRes6 = null;
    target.tvRes7 = null;
    target.tvRes8 = null;
    target.ckRequiredTel = null;
    target.ckTel = null;
    target.layoutTel = null;
    target.ckRequiredProject = null;
    target.layoutProject = null;
    target.ckInputDw = null;
    target.ckInputRes1 = null;
    target.ckInputRes2 = null;
    target.ckInputRes3 = null;
    target.ckInputRes4 = null;
    target.ckInputRes5 = null;
    target.ckInputRes6 = null;
    target.ckInputRes7 = null;
    target.ckInputRes8 = null;
    target.ckRequiredAttachment = null;

    // Each anonymous listener holds the final target parameter, so clearing the listeners stops
    // the views from keeping the activity reachable. The seventeen pairs below match the seventeen
    // setOnClickListener calls in the constructor.
    view2131230822.setOnClickListener(null);
    view2131230822 = null;
    view2131230940.setOnClickListener(null);
    view2131230940 = null;
    view2131231000.setOnClickListener(null);
    view2131231000 = null;
    view2131231033.setOnClickListener(null);
    view2131231033 = null;
    view2131230894.setOnClickListener(null);
    view2131230894 = null;
    view2131230891.setOnClickListener(null);
    view2131230891 = null;
    view2131231016.setOnClickListener(null);
    view2131231016 = null;
    view2131231018.setOnClickListener(null);
    view2131231018 = null;
    view2131231020.setOnClickListener(null);
    view2131231020 = null;
    // The preview and done buttons are detached here, in the same relative order in which the
    // constructor attached them.
    view2131230810.setOnClickListener(null);
    view2131230810 = null;
    view2131230815.setOnClickListener(null);
    view2131230815 = null;
    view2131231022.setOnClickListener(null);
    view2131231022 = null;
    view2131231024.setOnClickListener(null);
    view2131231024 = null;
    view2131231026.setOnClickListener(null);
    view2131231026 = null;
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
    view2131231032.setOnClickListener(null);
    // With the last field cleared, this object holds no views and no activity. It cannot be
    // reused, because another unbind throws.
    view2131231032 = null;
  }
}
