/*
 * Binds the views of a CustomHpRequiredActivity layout to that activity's fields and sends clicks
 * on 28 of those views to the activity's one onClick method. The constructor finds each view by id
 * under a root view, casts it to the field's declared type and assigns it to the activity. The 28
 * clickable views are the back text, 26 RelativeLayout rows and the done button. For each of them
 * it also adds a debounced click listener and keeps the view in a field here. unbind reverses this
 * once: it nulls every activity field it set, then removes each listener and drops the kept views.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

/**
 * The Unbinder contract is one call to unbind, made when the bound views are no longer needed. A
 * second call throws, because target is already null by then.
 */
public class CustomHpRequiredActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind starts. unbind uses it as the only sign of whether the
   * bindings are still live.
   */
  private CustomHpRequiredActivity target;

  /**
   * Each of these 28 fields holds one view that got a click listener. unbind nulls the activity's
   * fields before it reaches the listeners, so it needs its own copies to find the views again.
   * This one holds the view also assigned to target.back.
   */
  private View view7f09009b;

  private View view7f090527;

  private View view7f090535;

  private View view7f0905e6;

  private View view7f09054f;

  private View view7f09053e;

  private View view7f09053f;

  private View view7f0905c0;

  private View view7f090536;

  private View view7f0905b2;

  private View view7f0905a9;

  private View view7f0904f0;

  private View view7f090549;

  private View view7f0905d6;

  private View view7f0905f4;

  private View view7f0905f7;

  private View view7f09058e;

  private View view7f090590;

  private View view7f090592;

  private View view7f090594;

  private View view7f090595;

  private View view7f090596;

  private View view7f09059c;

  private View view7f09059d;

  private View view7f0904d9;

  /**
   * Holds the same view as target.btDone, the only Button bound here.
   */
  private View view7f090124;

  private View view7f0904cf;

  /**
   * Holds the same view as target.layoutAttachment. It is the last listener view bound and the
   * last one released in unbind.
   */
  private View view7f0904c8;

  /**
   * Searches the whole window by using the decor view as the root. Call it only after the
   * activity's content view is set; otherwise the ids are not present and the first lookup throws.
   */
  public CustomHpRequiredActivity_ViewBinding(CustomHpRequiredActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root of the search, so every id below must exist somewhere in its subtree. The
   * order of steps matters little for correctness, but the first missing or mistyped view stops
   * the constructor with an exception.
   */
  public CustomHpRequiredActivity_ViewBinding(final CustomHpRequiredActivity target,
      View source) {
    // Stored before any lookup so that unbind can later reach every field assigned below.
    this.target = target;

    // Scratch variable reused by each view that needs both a typed field on the activity and a
    // listener. It is looked up once untyped, cast for the field, then kept untyped here.
    View view;
    // Utils.findRequiredView throws IllegalStateException if no view under source has this id. The
    // description string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView throws IllegalStateException if the found view is not a TextView. The same object
    // still goes into both target.back and view7f09009b.
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view7f09009b = view;
    // A DebouncingOnClickListener drops any click that arrives after another debounced click has
    // fired but before the main thread runs its re-enable step. Two fast taps, even on two
    // different rows, therefore produce a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls this same method with the clicked view. The activity
        // can only tell the views apart from the View argument, usually by its id.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call and has the same failure
    // rules. No listener is added here and no copy is kept, so unbind only has to null the
    // activity field.
    target.ckGgxh = Utils.findRequiredViewAsType(source, R.id.ck_ggxh, "field 'ckGgxh'", CheckBox.class);
    // From here the same pair repeats: a CheckBox that is only stored, then its RelativeLayout row
    // that is stored, kept and given a listener. Adding a row means adding all three steps plus
    // the matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.layout_ggxh, "field 'layoutGgxh' and method 'onClick'");
    target.layoutGgxh = Utils.castView(view, R.id.layout_ggxh, "field 'layoutGgxh'", RelativeLayout.class);
    view7f090527 = view;
    // Listener for the layoutGgxh row. Like all the others, it forwards to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ckHpbm = Utils.findRequiredViewAsType(source, R.id.ck_hpbm, "field 'ckHpbm'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_hpbm, "field 'layoutHpbm' and method 'onClick'");
    target.layoutHpbm = Utils.castView(view, R.id.layout_hpbm, "field 'layoutHpbm'", RelativeLayout.class);
    view7f090535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same CheckBox-then-row pair as above, for ckTm and layoutTm.
    target.ckTm = Utils.findRequiredViewAsType(source, R.id.ck_tm, "field 'ckTm'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_tm, "field 'layoutTm' and method 'onClick'");
    target.layoutTm = Utils.castView(view, R.id.layout_tm, "field 'layoutTm'", RelativeLayout.class);
    view7f0905e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ckLb = Utils.findRequiredViewAsType(source, R.id.ck_lb, "field 'ckLb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_lb, "field 'layoutLb' and method 'onClick'");
    target.layoutLb = Utils.castView(view, R.id.layout_lb, "field 'layoutLb'", RelativeLayout.class);
    view7f09054f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ckInitCk and layoutInitCk follow the same pair pattern. The id names use camel case, so
    // R.id.ck_initCk must match the layout exactly.
    target.ckInitCk = Utils.findRequiredViewAsType(source, R.id.ck_initCk, "field 'ckInitCk'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_initCk, "field 'layoutInitCk' and method 'onClick'");
    target.layoutInitCk = Utils.castView(view, R.id.layout_initCk, "field 'layoutInitCk'", RelativeLayout.class);
    view7f09053e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ckInitStock = Utils.findRequiredViewAsType(source, R.id.ck_initStock, "field 'ckInitStock'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_initStock, "field 'layoutInitStock' and method 'onClick'");
    target.layoutInitStock = Utils.castView(view, R.id.layout_initStock, "field 'layoutInitStock'", RelativeLayout.class);
    view7f09053f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The stockPrice pair. Its row is kept in view7f0905c0.
    target.ckStockPrice = Utils.findRequiredViewAsType(source, R.id.ck_stockPrice, "field 'ckStockPrice'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_stockPrice, "field 'layoutStockPrice' and method 'onClick'");
    target.layoutStockPrice = Utils.castView(view, R.id.layout_stockPrice, "field 'layoutStockPrice'", RelativeLayout.class);
    view7f0905c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ckHpimg = Utils.findRequiredViewAsType(source, R.id.ck_hpimg, "field 'ckHpimg'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_hpimg, "field 'layoutHpimg' and method 'onClick'");
    target.layoutHpimg = Utils.castView(view, R.id.layout_hpimg, "field 'layoutHpimg'", RelativeLayout.class);
    view7f090536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ckSccs = Utils.findRequiredViewAsType(source, R.id.ck_sccs, "field 'ckSccs'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_sccs, "field 'layoutSccs' and method 'onClick'");
    target.layoutSccs = Utils.castView(view, R.id.layout_sccs, "field 'layoutSccs'", RelativeLayout.class);
    view7f0905b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rkckj pair; its row's view is kept in view7f0905a9 for unbind.
    target.ckRkckj = Utils.findRequiredViewAsType(source, R.id.ck_rkckj, "field 'ckRkckj'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_rkckj, "field 'layoutRkckj' and method 'onClick'");
    target.layoutRkckj = Utils.castView(view, R.id.layout_rkckj, "field 'layoutRkckj'", RelativeLayout.class);
    view7f0905a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ckCkckj = Utils.findRequiredViewAsType(source, R.id.ck_ckckj, "field 'ckCkckj'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_ckckj, "field 'layoutCkckj' and method 'onClick'");
    target.layoutCkckj = Utils.castView(view, R.id.layout_ckckj, "field 'layoutCkckj'", RelativeLayout.class);
    view7f0904f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ckJldw = Utils.findRequiredViewAsType(source, R.id.ck_jldw, "field 'ckJldw'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_jldw, "field 'layoutJldw' and method 'onClick'");
    target.layoutJldw = Utils.castView(view, R.id.layout_jldw, "field 'layoutJldw'", RelativeLayout.class);
    view7f090549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sxTotal and xxTotal pairs below follow the same pattern, each with its own kept view.
    target.ckSxTotal = Utils.findRequiredViewAsType(source, R.id.ck_sxTotal, "field 'ckSxTotal'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_sxTotal, "field 'layoutSxTotal' and method 'onClick'");
    target.layoutSxTotal = Utils.castView(view, R.id.layout_sxTotal, "field 'layoutSxTotal'", RelativeLayout.class);
    view7f0905d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ckXxTotal = Utils.findRequiredViewAsType(source, R.id.ck_xxTotal, "field 'ckXxTotal'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_xxTotal, "field 'layoutXxTotal' and method 'onClick'");
    target.layoutXxTotal = Utils.castView(view, R.id.layout_xxTotal, "field 'layoutXxTotal'", RelativeLayout.class);
    view7f0905f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The yxq pair is the last plain CheckBox-and-row pair before the rows that also carry a
    // label.
    target.ckYxq = Utils.findRequiredViewAsType(source, R.id.ck_yxq, "field 'ckYxq'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_yxq, "field 'layoutYxq' and method 'onClick'");
    target.layoutYxq = Utils.castView(view, R.id.layout_yxq, "field 'layoutYxq'", RelativeLayout.class);
    view7f0905f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The six res rows and the two resd rows that follow bind three views each: a TextView label,
    // a CheckBox and the clickable row. Only the row gets a listener.
    target.tvCustomRes1 = Utils.findRequiredViewAsType(source, R.id.tv_custom_res1, "field 'tvCustomRes1'", TextView.class);
    target.ckRes1 = Utils.findRequiredViewAsType(source, R.id.ck_res1, "field 'ckRes1'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_res1, "field 'layoutRes1' and method 'onClick'");
    target.layoutRes1 = Utils.castView(view, R.id.layout_res1, "field 'layoutRes1'", RelativeLayout.class);
    view7f09058e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCustomRes2 = Utils.findRequiredViewAsType(source, R.id.tv_custom_res2, "field 'tvCustomRes2'", TextView.class);
    target.ckRes2 = Utils.findRequiredViewAsType(source, R.id.ck_res2, "field 'ckRes2'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_res2, "field 'layoutRes2' and method 'onClick'");
    target.layoutRes2 = Utils.castView(view, R.id.layout_res2, "field 'layoutRes2'", RelativeLayout.class);
    view7f090590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Third res row. Its label tvCustomRes3 is a plain TextView field, with no listener.
    target.tvCustomRes3 = Utils.findRequiredViewAsType(source, R.id.tv_custom_res3, "field 'tvCustomRes3'", TextView.class);
    target.ckRes3 = Utils.findRequiredViewAsType(source, R.id.ck_res3, "field 'ckRes3'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_res3, "field 'layoutRes3' and method 'onClick'");
    target.layoutRes3 = Utils.castView(view, R.id.layout_res3, "field 'layoutRes3'", RelativeLayout.class);
    view7f090592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCustomRes4 = Utils.findRequiredViewAsType(source, R.id.tv_custom_res4, "field 'tvCustomRes4'", TextView.class);
    target.ckRes4 = Utils.findRequiredViewAsType(source, R.id.ck_res4, "field 'ckRes4'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_res4, "field 'layoutRes4' and method 'onClick'");
    target.layoutRes4 = Utils.castView(view, R.id.layout_res4, "field 'layoutRes4'", RelativeLayout.class);
    view7f090594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fifth res row; its row view is kept in view7f090595.
    target.tvCustomRes5 = Utils.findRequiredViewAsType(source, R.id.tv_custom_res5, "field 'tvCustomRes5'", TextView.class);
    target.ckRes5 = Utils.findRequiredViewAsType(source, R.id.ck_res5, "field 'ckRes5'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_res5, "field 'layoutRes5' and method 'onClick'");
    target.layoutRes5 = Utils.castView(view, R.id.layout_res5, "field 'layoutRes5'", RelativeLayout.class);
    view7f090595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCustomRes6 = Utils.findRequiredViewAsType(source, R.id.tv_custom_res6, "field 'tvCustomRes6'", TextView.class);
    target.ckRes6 = Utils.findRequiredViewAsType(source, R.id.ck_res6, "field 'ckRes6'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_res6, "field 'layoutRes6' and method 'onClick'");
    target.layoutRes6 = Utils.castView(view, R.id.layout_res6, "field 'layoutRes6'", RelativeLayout.class);
    view7f090596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The resd rows repeat the res pattern with their own ids and kept fields, view7f09059c and
    // view7f09059d.
    target.tvCustomResd1 = Utils.findRequiredViewAsType(source, R.id.tv_custom_resd1, "field 'tvCustomResd1'", TextView.class);
    target.ckResd1 = Utils.findRequiredViewAsType(source, R.id.ck_resd1, "field 'ckResd1'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_resd1, "field 'layoutResd1' and method 'onClick'");
    target.layoutResd1 = Utils.castView(view, R.id.layout_resd1, "field 'layoutResd1'", RelativeLayout.class);
    view7f09059c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCustomResd2 = Utils.findRequiredViewAsType(source, R.id.tv_custom_resd2, "field 'tvCustomResd2'", TextView.class);
    target.ckResd2 = Utils.findRequiredViewAsType(source, R.id.ck_resd2, "field 'ckResd2'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_resd2, "field 'layoutResd2' and method 'onClick'");
    target.layoutResd2 = Utils.castView(view, R.id.layout_resd2, "field 'layoutResd2'", RelativeLayout.class);
    view7f09059d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bz pair returns to the two-view pattern with no label.
    target.ckBz = Utils.findRequiredViewAsType(source, R.id.ck_bz, "field 'ckBz'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_bz, "field 'layoutBz' and method 'onClick'");
    target.layoutBz = Utils.castView(view, R.id.layout_bz, "field 'layoutBz'", RelativeLayout.class);
    view7f0904d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The done button has no paired CheckBox. Its clicks reach the same onClick as the rows.
    view = Utils.findRequiredView(source, R.id.bt_done, "field 'btDone' and method 'onClick'");
    target.btDone = Utils.castView(view, R.id.bt_done, "field 'btDone'", Button.class);
    view7f090124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bigJldw pair is bound after the done button. Binding order does not change behaviour,
    // since each lookup is independent.
    target.ckBigJldw = Utils.findRequiredViewAsType(source, R.id.ck_bigJldw, "field 'ckBigJldw'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_bigJldw, "field 'layoutBigJldw' and method 'onClick'");
    target.layoutBigJldw = Utils.castView(view, R.id.layout_bigJldw, "field 'layoutBigJldw'", RelativeLayout.class);
    view7f0904cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four TextViews are stored only. They get no listener, so unbind clears them but has
    // nothing to detach.
    target.hpmc = Utils.findRequiredViewAsType(source, R.id.hpmc, "field 'hpmc'", TextView.class);
    target.customGgxh = Utils.findRequiredViewAsType(source, R.id.custom_ggxh, "field 'customGgxh'", TextView.class);
    target.customBm = Utils.findRequiredViewAsType(source, R.id.custom_bm, "field 'customBm'", TextView.class);
    target.customLb = Utils.findRequiredViewAsType(source, R.id.custom_lb, "field 'customLb'", TextView.class);
    // The attachment pair is the last row bound. A missing ck_attachment or layout_attachment
    // still makes the whole constructor throw.
    target.ckAttachment = Utils.findRequiredViewAsType(source, R.id.ck_attachment, "field 'ckAttachment'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_attachment, "field 'layoutAttachment' and method 'onClick'");
    target.layoutAttachment = Utils.castView(view, R.id.layout_attachment, "field 'layoutAttachment'", RelativeLayout.class);
    view7f0904c8 = view;
    // Final listener. After it is set, all 28 kept fields are non-null until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every reference set by the constructor in two passes: first the activity's fields, then
   * the listeners on the kept views.
   */
  @Override
  public void unbind() {
    // Copied to a local because the field is nulled on the next lines, yet the activity is still
    // needed to clear its fields.
    CustomHpRequiredActivity target = this.target;
    // A second unbind sees target already null and fails here, before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so that repeat calls are rejected even though the work below is not
    // yet done.
    this.target = null;

    // Nulls each activity field the constructor assigned, labels and CheckBoxes included. Any
    // later activity code that reads these fields will get null.
    target.back = null;
    target.ckGgxh = null;
    target.layoutGgxh = null;
    target.ckHpbm = null;
    target.layoutHpbm = null;
    target.ckTm = null;
    target.layoutTm = null;
    target.ckLb = null;
    target.layoutLb = null;
    target.ckInitCk = null;
    target.layoutInitCk = null;
    target.ckInitStock = null;
    target.layoutInitStock = null;
    target.ckStockPrice = null;
    target.layoutStockPrice = null;
    target.ckHpimg = null;
    target.layoutHpimg = null;
    target.ckSccs = null;
    target.layoutSccs = null;
    target.ckRkckj = null;
    target.layoutRkckj = null;
    target.ckCkckj = null;
    target.layoutCkckj = null;
    target.ckJldw = null;
    target.layoutJldw = null;
    target.ckSxTotal = null;
    target.layoutSxTotal = null;
    target.ckXxTotal = null;
    target.layoutXxTotal = null;
    target.ckYxq = null;
    target.layoutYxq = null;
    target.tvCustomRes1 = null;
    target.ckRes1 = null;
    target.layoutRes1 = null;
    target.tvCustomRes2 = null;
    target.ckRes2 = null;
    target.layoutRes2 = null;
    target.tvCustomRes3 = null;
    target.ckRes3 = null;
    target.layoutRes3 = null;
    target.tvCustomRes4 = null;
    target.ckRes4 = null;
    target.layoutRes4 = null;
    target.tvCustomRes5 = null;
    target.ckRes5 = null;
    target.layoutRes5 = null;
    target.tvCustomRes6 = null;
    target.ckRes6 = null;
    target.layoutRes6 = null;
    target.tvCustomResd1 = null;
    target.ckResd1 = null;
    target.layoutResd1 = null;
    target.tvCustomResd2 = null;
    target.ckResd2 = null;
    target.layoutResd2 = null;
    target.ckBz = null;
    target.layoutBz = null;
    target.btDone = null;
    target.ckBigJldw = null;
    target.layoutBigJldw = null;
    target.hpmc = null;
    target.customGgxh = null;
    target.customBm = null;
    target.customLb = null;
    target.ckAttachment = null;
    target.layoutAttachment = null;

    // Each anonymous listener holds the activity through the captured target. Setting the listener
    // to null drops that link from the view; nulling the field then drops this object's link to
    // the view.
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f090527.setOnClickListener(null);
    view7f090527 = null;
    view7f090535.setOnClickListener(null);
    view7f090535 = null;
    view7f0905e6.setOnClickListener(null);
    view7f0905e6 = null;
    view7f09054f.setOnClickListener(null);
    view7f09054f = null;
    view7f09053e.setOnClickListener(null);
    view7f09053e = null;
    view7f09053f.setOnClickListener(null);
    view7f09053f = null;
    view7f0905c0.setOnClickListener(null);
    view7f0905c0 = null;
    view7f090536.setOnClickListener(null);
    view7f090536 = null;
    view7f0905b2.setOnClickListener(null);
    view7f0905b2 = null;
    // Same detach-then-forget step for the rkckj row. A field added to the constructor without a
    // matching pair here would leave its listener attached.
    view7f0905a9.setOnClickListener(null);
    view7f0905a9 = null;
    view7f0904f0.setOnClickListener(null);
    view7f0904f0 = null;
    view7f090549.setOnClickListener(null);
    view7f090549 = null;
    view7f0905d6.setOnClickListener(null);
    view7f0905d6 = null;
    view7f0905f4.setOnClickListener(null);
    view7f0905f4 = null;
    view7f0905f7.setOnClickListener(null);
    view7f0905f7 = null;
    view7f09058e.setOnClickListener(null);
    view7f09058e = null;
    view7f090590.setOnClickListener(null);
    view7f090590 = null;
    view7f090592.setOnClickListener(null);
    view7f090592 = null;
    view7f090594.setOnClickListener(null);
    view7f090594 = null;
    view7f090595.setOnClickListener(null);
    view7f090595 = null;
    view7f090596.setOnClickListener(null);
    view7f090596 = null;
    view7f09059c.setOnClickListener(null);
    view7f09059c = null;
    view7f09059d.setOnClickListener(null);
    view7f09059d = null;
    view7f0904d9.setOnClickListener(null);
    view7f0904d9 = null;
    // Detaches the done button the same way as the rows.
    view7f090124.setOnClickListener(null);
    view7f090124 = null;
    view7f0904cf.setOnClickListener(null);
    view7f0904cf = null;
    // Last pair. After it, every kept view field is null and this object holds no views or
    // activity.
    view7f0904c8.setOnClickListener(null);
    view7f0904c8 = null;
  }
}
