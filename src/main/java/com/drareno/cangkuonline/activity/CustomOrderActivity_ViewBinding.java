/*
 * Binds CustomOrderActivity to the widgets in its layout. The constructor looks up each widget by
 * resource id, checks its type, and stores it in the matching activity field. For 24 of these
 * widgets it also installs a debounced click listener, and every one of those listeners forwards
 * to the activity's single onViewClicked method. The clickable views are kept in this object's own
 * fields so that unbind can detach their listeners later. The activity's fields hold views only
 * between construction and unbind. unbind clears them all, removes the listeners, and may run only
 * once per binding.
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
 * Holds the bound activity and one untyped reference per clickable view. These references let
 * unbind reach every view that got a listener, even after the activity's own fields have been
 * cleared.
 */
public class CustomOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here is how unbind detects that it
   * has already run.
   */
  private CustomOrderActivity target;

  /**
   * Each *View field keeps the raw View that received a click listener. It is kept apart from the
   * activity's typed field because unbind nulls the activity's copy first and still needs these to
   * remove the listeners.
   */
  private View backView;

  private View layoutCkView;

  private View layoutDepView;

  private View layoutSqrView;

  private View layoutDwView;

  private View layoutLxrView;

  private View layoutTelView;

  private View layoutBzView;

  private View layoutYfkView;

  private View layoutRes1View;

  private View layoutRes2View;

  private View layoutRes3View;

  private View layoutRes4View;

  private View layoutResd1View;

  private View layoutResf1View;

  /**
   * The preview and done buttons are held the same way as the row containers, since they also get
   * listeners that unbind must remove.
   */
  private View btPreviewView;

  private View btDoneView;

  private View layoutRes5View;

  private View layoutRes6View;

  private View layoutRes7View;

  private View layoutRes8View;

  private View layoutResd2View;

  private View layoutResf2View;

  /**
   * layout_sqdt is the last clickable view bound by the constructor and the last one detached in
   * unbind.
   */
  private View layoutSqdtView;

  /**
   * Convenience form for an activity whose content view is already set. The window's decor view
   * becomes the search root, so every id is looked up across the whole window. If this runs before
   * the layout is in place, the lookups find nothing and the first required view, R.id.back,
   * throws.
   */
  public CustomOrderActivity_ViewBinding(CustomOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds each widget in a fixed order and stops at the first failure. The lookup helpers throw
   * IllegalStateException when an id is absent under source or the view has a different type. The
   * activity fields assigned before that point stay set, and the caller gets no binding object to
   * unbind with.
   */
  public CustomOrderActivity_ViewBinding(final CustomOrderActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message. It names both the field and
    // the handler, so a missing id can be traced to the activity member that needs it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView is used here rather than findRequiredViewAsType because the untyped view is still
    // needed below for the listener and the stored reference. The cast fails if R.id.back is not a
    // TextView.
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // The listener captures the final constructor parameter, not this.target. The view therefore
    // keeps the activity reachable until unbind removes the listener. DebouncingOnClickListener
    // ignores a click that arrives before the previous click's re-enable step has run on the main
    // thread, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls this same method with the clicked view. The
        // view passed in is the only thing that distinguishes one source from another.
        target.onViewClicked(p0);
      }
    });
    // Most rows repeat one pattern: a ckRequired checkbox, a plain checkbox, and a clickable
    // RelativeLayout container. Only the container gets a listener; the checkboxes are bound as
    // fields only.
    target.ckRequiredCk = Utils.findRequiredViewAsType(source, R.id.ck_required_ck, "field 'ckRequiredCk'", CheckBox.class);
    target.ckCk = Utils.findRequiredViewAsType(source, R.id.ck_ck, "field 'ckCk'", CheckBox.class);
    // layoutCk is the first row container. Like each layout_* below, it is stored both as the
    // activity's RelativeLayout field and as layoutCkView for unbind.
    view = Utils.findRequiredView(source, R.id.layout_ck, "field 'layoutCk' and method 'onViewClicked'");
    target.layoutCk = Utils.castView(view, R.id.layout_ck, "field 'layoutCk'", RelativeLayout.class);
    layoutCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckRequiredDep = Utils.findRequiredViewAsType(source, R.id.ck_required_dep, "field 'ckRequiredDep'", CheckBox.class);
    target.ckDep = Utils.findRequiredViewAsType(source, R.id.ck_dep, "field 'ckDep'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_dep, "field 'layoutDep' and method 'onViewClicked'");
    target.layoutDep = Utils.castView(view, R.id.layout_dep, "field 'layoutDep'", RelativeLayout.class);
    layoutDepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckRequiredSqr = Utils.findRequiredViewAsType(source, R.id.ck_required_sqr, "field 'ckRequiredSqr'", CheckBox.class);
    target.ckSqr = Utils.findRequiredViewAsType(source, R.id.ck_sqr, "field 'ckSqr'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_sqr, "field 'layoutSqr' and method 'onViewClicked'");
    target.layoutSqr = Utils.castView(view, R.id.layout_sqr, "field 'layoutSqr'", RelativeLayout.class);
    layoutSqrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The dw row adds a TextView ahead of its checkboxes, as the res rows below do with their
    // tvRes fields. Its ckInputDw checkbox is bound separately near the end.
    target.tvNameDw = Utils.findRequiredViewAsType(source, R.id.tv_name_dw, "field 'tvNameDw'", TextView.class);
    target.ckRequiredDw = Utils.findRequiredViewAsType(source, R.id.ck_required_dw, "field 'ckRequiredDw'", CheckBox.class);
    target.ckDw = Utils.findRequiredViewAsType(source, R.id.ck_dw, "field 'ckDw'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_dw, "field 'layoutDw' and method 'onViewClicked'");
    target.layoutDw = Utils.castView(view, R.id.layout_dw, "field 'layoutDw'", RelativeLayout.class);
    layoutDwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckRequiredLxr = Utils.findRequiredViewAsType(source, R.id.ck_required_lxr, "field 'ckRequiredLxr'", CheckBox.class);
    target.ckLxr = Utils.findRequiredViewAsType(source, R.id.ck_lxr, "field 'ckLxr'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_lxr, "field 'layoutLxr' and method 'onViewClicked'");
    target.layoutLxr = Utils.castView(view, R.id.layout_lxr, "field 'layoutLxr'", RelativeLayout.class);
    layoutLxrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckRequiredTel = Utils.findRequiredViewAsType(source, R.id.ck_required_tel, "field 'ckRequiredTel'", CheckBox.class);
    target.ckTel = Utils.findRequiredViewAsType(source, R.id.ck_tel, "field 'ckTel'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_tel, "field 'layoutTel' and method 'onViewClicked'");
    target.layoutTel = Utils.castView(view, R.id.layout_tel, "field 'layoutTel'", RelativeLayout.class);
    layoutTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckRequiredBz = Utils.findRequiredViewAsType(source, R.id.ck_required_bz, "field 'ckRequiredBz'", CheckBox.class);
    target.ckBz = Utils.findRequiredViewAsType(source, R.id.ck_bz, "field 'ckBz'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_bz, "field 'layoutBz' and method 'onViewClicked'");
    target.layoutBz = Utils.castView(view, R.id.layout_bz, "field 'layoutBz'", RelativeLayout.class);
    layoutBzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The yfk row follows the plain pattern here. The separate yfk TextView is bound later, with
    // the date row.
    target.ckRequiredYfk = Utils.findRequiredViewAsType(source, R.id.ck_required_yfk, "field 'ckRequiredYfk'", CheckBox.class);
    target.ckYfk = Utils.findRequiredViewAsType(source, R.id.ck_yfk, "field 'ckYfk'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_yfk, "field 'layoutYfk' and method 'onViewClicked'");
    target.layoutYfk = Utils.castView(view, R.id.layout_yfk, "field 'layoutYfk'", RelativeLayout.class);
    layoutYfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Rows res1 to res4 each bind a TextView, the two checkboxes and a clickable container, in
    // that order.
    target.tvRes1 = Utils.findRequiredViewAsType(source, R.id.tv_res1, "field 'tvRes1'", TextView.class);
    target.ckRequiredRes1 = Utils.findRequiredViewAsType(source, R.id.ck_required_res1, "field 'ckRequiredRes1'", CheckBox.class);
    target.ckRes1 = Utils.findRequiredViewAsType(source, R.id.ck_res1, "field 'ckRes1'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_res1, "field 'layoutRes1' and method 'onViewClicked'");
    target.layoutRes1 = Utils.castView(view, R.id.layout_res1, "field 'layoutRes1'", RelativeLayout.class);
    layoutRes1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRes2 = Utils.findRequiredViewAsType(source, R.id.tv_res2, "field 'tvRes2'", TextView.class);
    target.ckRequiredRes2 = Utils.findRequiredViewAsType(source, R.id.ck_required_res2, "field 'ckRequiredRes2'", CheckBox.class);
    target.ckRes2 = Utils.findRequiredViewAsType(source, R.id.ck_res2, "field 'ckRes2'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_res2, "field 'layoutRes2' and method 'onViewClicked'");
    target.layoutRes2 = Utils.castView(view, R.id.layout_res2, "field 'layoutRes2'", RelativeLayout.class);
    layoutRes2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRes3 = Utils.findRequiredViewAsType(source, R.id.tv_res3, "field 'tvRes3'", TextView.class);
    target.ckRequiredRes3 = Utils.findRequiredViewAsType(source, R.id.ck_required_res3, "field 'ckRequiredRes3'", CheckBox.class);
    target.ckRes3 = Utils.findRequiredViewAsType(source, R.id.ck_res3, "field 'ckRes3'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_res3, "field 'layoutRes3' and method 'onViewClicked'");
    target.layoutRes3 = Utils.castView(view, R.id.layout_res3, "field 'layoutRes3'", RelativeLayout.class);
    layoutRes3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRes4 = Utils.findRequiredViewAsType(source, R.id.tv_res4, "field 'tvRes4'", TextView.class);
    target.ckRequiredRes4 = Utils.findRequiredViewAsType(source, R.id.ck_required_res4, "field 'ckRequiredRes4'", CheckBox.class);
    target.ckRes4 = Utils.findRequiredViewAsType(source, R.id.ck_res4, "field 'ckRes4'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_res4, "field 'layoutRes4' and method 'onViewClicked'");
    target.layoutRes4 = Utils.castView(view, R.id.layout_res4, "field 'layoutRes4'", RelativeLayout.class);
    layoutRes4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The resd1 and resf1 rows have the same shape as the res rows, but no ckInput checkbox is
    // bound for them at the end.
    target.tvResd1 = Utils.findRequiredViewAsType(source, R.id.tv_resd1, "field 'tvResd1'", TextView.class);
    target.ckRequiredResd1 = Utils.findRequiredViewAsType(source, R.id.ck_required_resd1, "field 'ckRequiredResd1'", CheckBox.class);
    target.ckResd1 = Utils.findRequiredViewAsType(source, R.id.ck_resd1, "field 'ckResd1'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_resd1, "field 'layoutResd1' and method 'onViewClicked'");
    target.layoutResd1 = Utils.castView(view, R.id.layout_resd1, "field 'layoutResd1'", RelativeLayout.class);
    layoutResd1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvResf1 = Utils.findRequiredViewAsType(source, R.id.tv_resf1, "field 'tvResf1'", TextView.class);
    target.ckRequiredResf1 = Utils.findRequiredViewAsType(source, R.id.ck_required_resf1, "field 'ckRequiredResf1'", CheckBox.class);
    target.ckResf1 = Utils.findRequiredViewAsType(source, R.id.ck_resf1, "field 'ckResf1'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_resf1, "field 'layoutResf1' and method 'onViewClicked'");
    target.layoutResf1 = Utils.castView(view, R.id.layout_resf1, "field 'layoutResf1'", RelativeLayout.class);
    layoutResf1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both buttons go through the same find, cast and listen steps as the row containers. A Button
    // cast failure throws the same way.
    view = Utils.findRequiredView(source, R.id.bt_preview, "field 'btPreview' and method 'onViewClicked'");
    target.btPreview = Utils.castView(view, R.id.bt_preview, "field 'btPreview'", Button.class);
    btPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks on btDone reach onViewClicked through the same path as btPreview and every row
    // container.
    view = Utils.findRequiredView(source, R.id.bt_done, "field 'btDone' and method 'onViewClicked'");
    target.btDone = Utils.castView(view, R.id.bt_done, "field 'btDone'", Button.class);
    btDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title is bound out of row order, between the buttons and res5. Each lookup is independent,
    // so the order only decides which missing id is reported first.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Rows res5 to res8, then resd2 and resf2, mirror the first set one for one, including a
    // listener on each container.
    target.tvRes5 = Utils.findRequiredViewAsType(source, R.id.tv_res5, "field 'tvRes5'", TextView.class);
    target.ckRequiredRes5 = Utils.findRequiredViewAsType(source, R.id.ck_required_res5, "field 'ckRequiredRes5'", CheckBox.class);
    target.ckRes5 = Utils.findRequiredViewAsType(source, R.id.ck_res5, "field 'ckRes5'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_res5, "field 'layoutRes5' and method 'onViewClicked'");
    target.layoutRes5 = Utils.castView(view, R.id.layout_res5, "field 'layoutRes5'", RelativeLayout.class);
    layoutRes5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRes6 = Utils.findRequiredViewAsType(source, R.id.tv_res6, "field 'tvRes6'", TextView.class);
    target.ckRequiredRes6 = Utils.findRequiredViewAsType(source, R.id.ck_required_res6, "field 'ckRequiredRes6'", CheckBox.class);
    target.ckRes6 = Utils.findRequiredViewAsType(source, R.id.ck_res6, "field 'ckRes6'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_res6, "field 'layoutRes6' and method 'onViewClicked'");
    target.layoutRes6 = Utils.castView(view, R.id.layout_res6, "field 'layoutRes6'", RelativeLayout.class);
    layoutRes6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRes7 = Utils.findRequiredViewAsType(source, R.id.tv_res7, "field 'tvRes7'", TextView.class);
    target.ckRequiredRes7 = Utils.findRequiredViewAsType(source, R.id.ck_required_res7, "field 'ckRequiredRes7'", CheckBox.class);
    target.ckRes7 = Utils.findRequiredViewAsType(source, R.id.ck_res7, "field 'ckRes7'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_res7, "field 'layoutRes7' and method 'onViewClicked'");
    target.layoutRes7 = Utils.castView(view, R.id.layout_res7, "field 'layoutRes7'", RelativeLayout.class);
    layoutRes7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRes8 = Utils.findRequiredViewAsType(source, R.id.tv_res8, "field 'tvRes8'", TextView.class);
    target.ckRequiredRes8 = Utils.findRequiredViewAsType(source, R.id.ck_required_res8, "field 'ckRequiredRes8'", CheckBox.class);
    target.ckRes8 = Utils.findRequiredViewAsType(source, R.id.ck_res8, "field 'ckRes8'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_res8, "field 'layoutRes8' and method 'onViewClicked'");
    target.layoutRes8 = Utils.castView(view, R.id.layout_res8, "field 'layoutRes8'", RelativeLayout.class);
    layoutRes8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvResd2 = Utils.findRequiredViewAsType(source, R.id.tv_resd2, "field 'tvResd2'", TextView.class);
    target.ckRequiredResd2 = Utils.findRequiredViewAsType(source, R.id.ck_required_resd2, "field 'ckRequiredResd2'", CheckBox.class);
    target.ckResd2 = Utils.findRequiredViewAsType(source, R.id.ck_resd2, "field 'ckResd2'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_resd2, "field 'layoutResd2' and method 'onViewClicked'");
    target.layoutResd2 = Utils.castView(view, R.id.layout_resd2, "field 'layoutResd2'", RelativeLayout.class);
    layoutResd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvResf2 = Utils.findRequiredViewAsType(source, R.id.tv_resf2, "field 'tvResf2'", TextView.class);
    target.ckRequiredResf2 = Utils.findRequiredViewAsType(source, R.id.ck_required_resf2, "field 'ckRequiredResf2'", CheckBox.class);
    target.ckResf2 = Utils.findRequiredViewAsType(source, R.id.ck_resf2, "field 'ckResf2'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_resf2, "field 'layoutResf2' and method 'onViewClicked'");
    target.layoutResf2 = Utils.castView(view, R.id.layout_resf2, "field 'layoutResf2'", RelativeLayout.class);
    layoutResf2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The date row binds its two checkboxes and the sqdt TextView before the clickable
    // layout_sqdt. The yfk TextView is picked up in between, apart from the yfk row bound earlier.
    target.ckRequiredDate = Utils.findRequiredViewAsType(source, R.id.ck_required_date, "field 'ckRequiredDate'", CheckBox.class);
    target.yfk = Utils.findRequiredViewAsType(source, R.id.yfk, "field 'yfk'", TextView.class);
    target.tvSqdt = Utils.findRequiredViewAsType(source, R.id.tv_sqdt, "field 'tvSqdt'", TextView.class);
    target.ckDate = Utils.findRequiredViewAsType(source, R.id.ck_date, "field 'ckDate'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_sqdt, "field 'layoutSqdt' and method 'onViewClicked'");
    target.layoutSqdt = Utils.castView(view, R.id.layout_sqdt, "field 'layoutSqdt'", RelativeLayout.class);
    layoutSqdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ckRequiredProject and layoutProject are bound as fields only. Unlike the other row
    // containers, layoutProject gets no listener here, so its clicks do not reach onViewClicked
    // through this binding.
    target.ckRequiredProject = Utils.findRequiredViewAsType(source, R.id.ck_required_project, "field 'ckRequiredProject'", CheckBox.class);
    target.layoutProject = Utils.findRequiredViewAsType(source, R.id.layout_project, "field 'layoutProject'", RelativeLayout.class);
    target.sqr = Utils.findRequiredViewAsType(source, R.id.sqr, "field 'sqr'", TextView.class);
    // The ckInput checkboxes are bound as one block: one for dw and one for each of res1 to res8.
    // None has a listener, so their state is read from the fields rather than reported by click.
    target.ckInputDw = Utils.findRequiredViewAsType(source, R.id.ck_input_dw, "field 'ckInputDw'", CheckBox.class);
    target.ckInputRes1 = Utils.findRequiredViewAsType(source, R.id.ck_input_res1, "field 'ckInputRes1'", CheckBox.class);
    target.ckInputRes2 = Utils.findRequiredViewAsType(source, R.id.ck_input_res2, "field 'ckInputRes2'", CheckBox.class);
    target.ckInputRes3 = Utils.findRequiredViewAsType(source, R.id.ck_input_res3, "field 'ckInputRes3'", CheckBox.class);
    target.ckInputRes4 = Utils.findRequiredViewAsType(source, R.id.ck_input_res4, "field 'ckInputRes4'", CheckBox.class);
    target.ckInputRes5 = Utils.findRequiredViewAsType(source, R.id.ck_input_res5, "field 'ckInputRes5'", CheckBox.class);
    target.ckInputRes6 = Utils.findRequiredViewAsType(source, R.id.ck_input_res6, "field 'ckInputRes6'", CheckBox.class);
    target.ckInputRes7 = Utils.findRequiredViewAsType(source, R.id.ck_input_res7, "field 'ckInputRes7'", CheckBox.class);
    target.ckInputRes8 = Utils.findRequiredViewAsType(source, R.id.ck_input_res8, "field 'ckInputRes8'", CheckBox.class);
    // This is the last required lookup. Construction completes only if every id above resolved to
    // the declared type.
    target.ckRequiredAttachment = Utils.findRequiredViewAsType(source, R.id.ck_required_attachment, "field 'ckRequiredAttachment'", CheckBox.class);
  }

  /**
   * Releases the binding in three steps. It claims the target and nulls this.target, then nulls
   * each of the activity's fields, then detaches and drops the 24 stored listener views.
   * Afterwards the activity's view fields are null, so any later code that reads them must handle
   * null.
   */
  @Override
  public void unbind() {
    // A local copy is taken because the field is cleared on the next lines, yet the activity's
    // fields still have to be reached.
    CustomOrderActivity target = this.target;
    // A second call throws instead of silently running again, because the first call already
    // nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the per-field work. A repeated call therefore fails the check
    // above rather than repeating these steps.
    this.target = null;

    // Covers every field the constructor assigned, including those with no listener such as title,
    // sqr and the ckInput checkboxes. Any new binding added to the constructor needs a matching
    // line here.
    target.back = null;
    target.ckRequiredCk = null;
    target.ckCk = null;
    target.layoutCk = null;
    target.ckRequiredDep = null;
    target.ckDep = null;
    target.layoutDep = null;
    target.ckRequiredSqr = null;
    target.ckSqr = null;
    target.layoutSqr = null;
    target.tvNameDw = null;
    target.ckRequiredDw = null;
    target.ckDw = null;
    target.layoutDw = null;
    target.ckRequiredLxr = null;
    target.ckLxr = null;
    target.layoutLxr = null;
    target.ckRequiredTel = null;
    target.ckTel = null;
    target.layoutTel = null;
    target.ckRequiredBz = null;
    target.ckBz = null;
    target.layoutBz = null;
    target.ckRequiredYfk = null;
    target.ckYfk = null;
    target.layoutYfk = null;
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
    target.tvRes4 = null;
    target.ckRequiredRes4 = null;
    target.ckRes4 = null;
    target.layoutRes4 = null;
    target.tvResd1 = null;
    target.ckRequiredResd1 = null;
    target.ckResd1 = null;
    target.layoutResd1 = null;
    target.tvResf1 = null;
    target.ckRequiredResf1 = null;
    target.ckResf1 = null;
    target.layoutResf1 = null;
    target.btPreview = null;
    target.btDone = null;
    target.title = null;
    target.tvRes5 = null;
    target.ckRequiredRes5 = null;
    target.ckRes5 = null;
    target.layoutRes5 = null;
    target.tvRes6 = null;
    target.ckRequiredRes6 = null;
    target.ckRes6 = null;
    target.layoutRes6 = null;
    target.tvRes7 = null;
    target.ckRequiredRes7 = null;
    target.ckRes7 = null;
    target.layoutRes7 = null;
    target.tvRes8 = null;
    target.ckRequiredRes8 = null;
    target.ckRes8 = null;
    target.layoutRes8 = null;
    target.tvResd2 = null;
    target.ckRequiredResd2 = null;
    target.ckResd2 = null;
    target.layoutResd2 = null;
    target.tvResf2 = null;
    target.ckRequiredResf2 = null;
    target.ckResf2 = null;
    target.layoutResf2 = null;
    target.ckRequiredDate = null;
    target.yfk = null;
    target.tvSqdt = null;
    target.ckDate = null;
    target.layoutSqdt = null;
    target.ckRequiredProject = null;
    target.layoutProject = null;
    target.sqr = null;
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

    // Setting the listener to null is what cuts the view's link to the activity, since each
    // anonymous listener holds the activity directly. The reference field is then nulled so this
    // object no longer holds the view either.
    backView.setOnClickListener(null);
    backView = null;
    layoutCkView.setOnClickListener(null);
    layoutCkView = null;
    layoutDepView.setOnClickListener(null);
    layoutDepView = null;
    layoutSqrView.setOnClickListener(null);
    layoutSqrView = null;
    layoutDwView.setOnClickListener(null);
    layoutDwView = null;
    layoutLxrView.setOnClickListener(null);
    layoutLxrView = null;
    layoutTelView.setOnClickListener(null);
    layoutTelView = null;
    layoutBzView.setOnClickListener(null);
    layoutBzView = null;
    layoutYfkView.setOnClickListener(null);
    layoutYfkView = null;
    layoutRes1View.setOnClickListener(null);
    layoutRes1View = null;
    layoutRes2View.setOnClickListener(null);
    layoutRes2View = null;
    layoutRes3View.setOnClickListener(null);
    layoutRes3View = null;
    layoutRes4View.setOnClickListener(null);
    layoutRes4View = null;
    layoutResd1View.setOnClickListener(null);
    layoutResd1View = null;
    layoutResf1View.setOnClickListener(null);
    layoutResf1View = null;
    // The two buttons are detached in the same position they were bound, between resf1 and res5.
    btPreviewView.setOnClickListener(null);
    btPreviewView = null;
    btDoneView.setOnClickListener(null);
    btDoneView = null;
    layoutRes5View.setOnClickListener(null);
    layoutRes5View = null;
    layoutRes6View.setOnClickListener(null);
    layoutRes6View = null;
    layoutRes7View.setOnClickListener(null);
    layoutRes7View = null;
    layoutRes8View.setOnClickListener(null);
    layoutRes8View = null;
    layoutResd2View.setOnClickListener(null);
    layoutResd2View = null;
    layoutResf2View.setOnClickListener(null);
    layoutResf2View = null;
    // layoutSqdtView is the last listener view. Once it is cleared, this object holds no views and
    // no activity, and any further unbind call fails at the null check.
    layoutSqdtView.setOnClickListener(null);
    layoutSqdtView = null;
  }
}
