/*
 * Binds the widgets of a goods-info settings screen to fields of a CustomHpInfoActivity and routes
 * clicks on fifteen of them to its single onViewClicked handler. The constructor looks up each
 * view by resource id under a root view, casts it to the field's declared type and assigns it to
 * the activity, attaching a debouncing click listener where a click is wired. Those clickable
 * views are also kept here in the view-prefixed fields, so unbind can later null every activity
 * field and detach every listener. Bind must come after the layout is in place, and unbind may run
 * only once.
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

public class CustomHpInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private CustomHpInfoActivity target;

  /**
   * Each view-prefixed field keeps one view that got a click listener, so unbind can remove that
   * listener; the number in a name does not follow the order of the rows, so pair each field with
   * its view by the assignment below.
   */
  private View view2131296333;

  private View view2131296723;

  private View view2131296725;

  private View view2131296727;

  private View view2131296729;

  private View view2131296731;

  private View view2131296749;

  private View view2131296751;

  private View view2131296753;

  private View view2131296755;

  private View view2131296757;

  private View view2131296759;

  private View view2131296763;

  private View view2131296765;

  private View view2131296299;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public CustomHpInfoActivity_ViewBinding(CustomHpInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type makes the ButterKnife
   * helper throw an exception naming the field, so layout and field types must match before this
   * runs.
   */
  public CustomHpInfoActivity_ViewBinding(final CustomHpInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description strings only feed the error message when the lookup fails; they do not
    // affect binding.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view2131296333 = view;
    // All listeners forward to the same onViewClicked, which must tell the source apart by the
    // clicked view's id; the debouncing base class drops a rapid repeat click instead of
    // delivering it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row is bound as a field only and gets no listener, so tapping it never reaches
    // onViewClicked through this binding, unlike the rows below.
    target.layoutGoodsname = Utils.findRequiredViewAsType(source, R.id.layout_goodsname, "field 'layoutGoodsname'", RelativeLayout.class);
    // The checkbox itself has no listener here; clicks are taken on its surrounding row, bound
    // next.
    target.ckHpbm = Utils.findRequiredViewAsType(source, R.id.ck_hpbm, "field 'ckHpbm'", CheckBox.class);
    // Reuses the local view variable for the next clickable lookup; the field for unbind must be
    // assigned before view is overwritten again.
    view = Utils.findRequiredView(source, R.id.layout_hpbm, "field 'layoutHpbm' and method 'onViewClicked'");
    target.layoutHpbm = Utils.castView(view, R.id.layout_hpbm, "field 'layoutHpbm'", RelativeLayout.class);
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckGgxh = Utils.findRequiredViewAsType(source, R.id.ck_ggxh, "field 'ckGgxh'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_ggxh, "field 'layoutGgxh' and method 'onViewClicked'");
    target.layoutGgxh = Utils.castView(view, R.id.layout_ggxh, "field 'layoutGgxh'", RelativeLayout.class);
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckLb = Utils.findRequiredViewAsType(source, R.id.ck_lb, "field 'ckLb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_lb, "field 'layoutLb' and method 'onViewClicked'");
    target.layoutLb = Utils.castView(view, R.id.layout_lb, "field 'layoutLb'", RelativeLayout.class);
    view2131296729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckTm = Utils.findRequiredViewAsType(source, R.id.ck_tm, "field 'ckTm'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_tm, "field 'layoutTm' and method 'onViewClicked'");
    target.layoutTm = Utils.castView(view, R.id.layout_tm, "field 'layoutTm'", RelativeLayout.class);
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckSccs = Utils.findRequiredViewAsType(source, R.id.ck_sccs, "field 'ckSccs'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_sccs, "field 'layoutSccs' and method 'onViewClicked'");
    target.layoutSccs = Utils.castView(view, R.id.layout_sccs, "field 'layoutSccs'", RelativeLayout.class);
    view2131296749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here each custom row binds three views: a label text view, a checkbox and the clickable
    // row layout.
    target.tvCustomRes1 = Utils.findRequiredViewAsType(source, R.id.tv_custom_res1, "field 'tvCustomRes1'", TextView.class);
    target.ckRes1 = Utils.findRequiredViewAsType(source, R.id.ck_res1, "field 'ckRes1'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_res1, "field 'layoutRes1' and method 'onViewClicked'");
    target.layoutRes1 = Utils.castView(view, R.id.layout_res1, "field 'layoutRes1'", RelativeLayout.class);
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCustomRes2 = Utils.findRequiredViewAsType(source, R.id.tv_custom_res2, "field 'tvCustomRes2'", TextView.class);
    target.ckRes2 = Utils.findRequiredViewAsType(source, R.id.ck_res2, "field 'ckRes2'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_res2, "field 'layoutRes2' and method 'onViewClicked'");
    target.layoutRes2 = Utils.castView(view, R.id.layout_res2, "field 'layoutRes2'", RelativeLayout.class);
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCustomRes3 = Utils.findRequiredViewAsType(source, R.id.tv_custom_res3, "field 'tvCustomRes3'", TextView.class);
    target.ckRes3 = Utils.findRequiredViewAsType(source, R.id.ck_res3, "field 'ckRes3'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_res3, "field 'layoutRes3' and method 'onViewClicked'");
    target.layoutRes3 = Utils.castView(view, R.id.layout_res3, "field 'layoutRes3'", RelativeLayout.class);
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCustomRes4 = Utils.findRequiredViewAsType(source, R.id.tv_custom_res4, "field 'tvCustomRes4'", TextView.class);
    target.ckRes4 = Utils.findRequiredViewAsType(source, R.id.ck_res4, "field 'ckRes4'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_res4, "field 'layoutRes4' and method 'onViewClicked'");
    target.layoutRes4 = Utils.castView(view, R.id.layout_res4, "field 'layoutRes4'", RelativeLayout.class);
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCustomRes5 = Utils.findRequiredViewAsType(source, R.id.tv_custom_res5, "field 'tvCustomRes5'", TextView.class);
    target.ckRes5 = Utils.findRequiredViewAsType(source, R.id.ck_res5, "field 'ckRes5'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_res5, "field 'layoutRes5' and method 'onViewClicked'");
    target.layoutRes5 = Utils.castView(view, R.id.layout_res5, "field 'layoutRes5'", RelativeLayout.class);
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCustomRes6 = Utils.findRequiredViewAsType(source, R.id.tv_custom_res6, "field 'tvCustomRes6'", TextView.class);
    target.ckRes6 = Utils.findRequiredViewAsType(source, R.id.ck_res6, "field 'ckRes6'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_res6, "field 'layoutRes6' and method 'onViewClicked'");
    target.layoutRes6 = Utils.castView(view, R.id.layout_res6, "field 'layoutRes6'", RelativeLayout.class);
    // The row for layoutRes6 is stored in view2131296763, which is the field unbind clears for it;
    // changing one side without the other leaves a listener attached.
    view2131296763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCustomResd1 = Utils.findRequiredViewAsType(source, R.id.tv_custom_resd1, "field 'tvCustomResd1'", TextView.class);
    target.ckResd1 = Utils.findRequiredViewAsType(source, R.id.ck_resd1, "field 'ckResd1'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_resd1, "field 'layoutResd1' and method 'onViewClicked'");
    target.layoutResd1 = Utils.castView(view, R.id.layout_resd1, "field 'layoutResd1'", RelativeLayout.class);
    // The first of the two resd rows, handled in the same way as the res rows above.
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCustomResd2 = Utils.findRequiredViewAsType(source, R.id.tv_custom_resd2, "field 'tvCustomResd2'", TextView.class);
    target.ckResd2 = Utils.findRequiredViewAsType(source, R.id.ck_resd2, "field 'ckResd2'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_resd2, "field 'layoutResd2' and method 'onViewClicked'");
    target.layoutResd2 = Utils.castView(view, R.id.layout_resd2, "field 'layoutResd2'", RelativeLayout.class);
    // The last row uses view2131296723, declared second among the fields, so the declaration order
    // is not a guide to which row a field holds.
    view2131296723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The done button is the only Button bound, and it shares onViewClicked with the rows above.
    view = Utils.findRequiredView(source, R.id.bt_done, "field 'btDone' and method 'onViewClicked'");
    target.btDone = Utils.castView(view, R.id.bt_done, "field 'btDone'", Button.class);
    view2131296299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views are looked up last and get no listeners, so unbind only nulls their fields.
    target.customHpmc = Utils.findRequiredViewAsType(source, R.id.custom_hpmc, "field 'customHpmc'", TextView.class);
    target.customGgxh = Utils.findRequiredViewAsType(source, R.id.custom_ggxh, "field 'customGgxh'", TextView.class);
    target.customLb = Utils.findRequiredViewAsType(source, R.id.custom_lb, "field 'customLb'", TextView.class);
    target.customHpbm = Utils.findRequiredViewAsType(source, R.id.custom_hpbm, "field 'customHpbm'", TextView.class);
    target.customTm = Utils.findRequiredViewAsType(source, R.id.custom_tm, "field 'customTm'", TextView.class);
    target.customSccs = Utils.findRequiredViewAsType(source, R.id.custom_sccs, "field 'customSccs'", TextView.class);
  }

  /**
   * Must run once when the activity's views go away; it releases the views held by the activity
   * and by this object.
   */
  @Override
  public void unbind() {
    CustomHpInfoActivity target = this.target;
    // A second call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the state reads as unbound even while the steps below are
    // still running.
    this.target = null;

    // Nulling each bound field drops the activity's references to the view tree; later code in the
    // activity must not use these fields after unbind.
    target.back = null;
    target.layoutGoodsname = null;
    target.ckHpbm = null;
    target.layoutHpbm = null;
    target.ckGgxh = null;
    target.layoutGgxh = null;
    target.ckLb = null;
    target.layoutLb = null;
    target.ckTm = null;
    target.layoutTm = null;
    target.ckSccs = null;
    target.layoutSccs = null;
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
    target.btDone = null;
    target.customHpmc = null;
    target.customGgxh = null;
    target.customLb = null;
    target.customHpbm = null;
    target.customTm = null;
    target.customSccs = null;

    // Each anonymous listener captures the activity as target, so detaching it stops a surviving
    // view from keeping the activity reachable; this reads the saved field, as the activity's own
    // field for this view is already null.
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131296749.setOnClickListener(null);
    view2131296749 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
    // The done button's listener is removed last, after all the row layouts, which completes the
    // fifteen detachments matching the fifteen listeners set in the constructor.
    view2131296299.setOnClickListener(null);
    view2131296299 = null;
  }
}
