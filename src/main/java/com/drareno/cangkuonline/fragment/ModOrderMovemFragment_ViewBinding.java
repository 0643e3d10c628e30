/*
 * Connects the views of one form layout to the fields of ModOrderMovemFragment and sends many of
 * their clicks to that fragment's single onClick(View) method, using ButterKnife's Unbinder
 * contract. The constructor looks up every view by its id under the source root, casts it to the
 * field's widget type and stores it on the fragment. For each clickable view it also keeps its own
 * reference and attaches a debouncing listener. unbind reverses this once: it clears the
 * fragment's fields, then detaches every listener it attached, so the fragment stops pointing at
 * views that belong to a destroyed layout.
 */
package com.drareno.cangkuonline.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

/**
 * Holds the fragment it filled in, plus a private reference to each view that got a click
 * listener. Only those views need to be remembered here, because unbind must reach them again to
 * remove their listeners. Views that are only assigned to fragment fields need no extra state,
 * since clearing the fragment field is enough.
 */
public class ModOrderMovemFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills. It is non-null from the constructor until the first
   * unbind call. unbind then sets it to null and uses that null to reject any later call.
   */
  private ModOrderMovemFragment target;

  /**
   * Each View field from here down mirrors a clickable view whose listener is removed in unbind.
   * Every one is set exactly once in the constructor before that view's listener is attached. A
   * new clickable view needs a field here, an assignment in the constructor and a matching clear
   * in unbind, or its listener and the fragment it captures stay attached.
   */
  private View tvDateView;

  private View btCkResetView;

  private View layoutCkView;

  private View btDepResetView;

  private View layoutDepView;

  private View btSqrResetView;

  private View layoutSqrView;

  private View btSqdtResetView;

  /**
   * Kept for the date row layout, which is bound right after the reset icon for the tvSqdt field.
   * Its name follows the layout id layout_date, not the Sqdt field names around it.
   */
  private View layoutDateView;

  private View btDwResetView;

  /**
   * tvRes1View through tvRes8View belong to the eight numbered slots. Each slot has one clickable
   * text view alongside its plain EditText.
   */
  private View tvRes1View;

  private View tvRes2View;

  private View tvRes3View;

  private View tvRes4View;

  private View tvRes5View;

  private View tvRes6View;

  private View tvRes7View;

  private View tvRes8View;

  /**
   * The two "d" slots are bound only through a clickable text view and have no EditText. That is
   * why they have a View field here but no customEdit counterpart in the fragment.
   */
  private View tvResd1View;

  private View tvResd2View;

  /**
   * Holds the save button. It is typed as Button on the fragment side but kept as a plain View
   * here, like every other listener holder.
   */
  private View btSaveView;

  private View layoutDwView;

  private View projectlayoutView;

  /**
   * Only slot 1 has a scan icon. Slots 2 to 8 and the "d" slots have no matching field.
   */
  private View btScanRes1View;

  /**
   * btChoseRes1View to btChoseRes8View are the per-slot choose controls. They are cast as TextView
   * on the fragment, so the layout must use a TextView or a subclass for them.
   */
  private View btChoseRes1View;

  private View btChoseRes2View;

  private View btChoseRes3View;

  private View btChoseRes4View;

  private View btChoseRes5View;

  private View btChoseRes6View;

  private View btChoseRes7View;

  private View btChoseRes8View;

  /**
   * The choose control for the Dw group. It sits next to edDw inside layoutDwChose, neither of
   * which gets a listener.
   */
  private View btChoseDwView;

  /**
   * Each numbered slot has two reset icons, btEdResNReset and btResNReset, held as separate
   * fields. Their listeners are all the same, so onClick in the fragment must tell them apart by
   * view id.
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
   * Reset icons for the two "d" slots. They have no btEd counterpart because those slots have no
   * EditText.
   */
  private View btResd1ResetView;

  private View btResd2ResetView;

  /**
   * Binds all views of the form under source. source must be the inflated root that contains every
   * id below. Lookups stop at the first id that is missing or has the wrong widget type, because
   * ButterKnife's Utils then throws an IllegalStateException that names the field. In that case
   * the fields assigned before the failure stay set on the fragment, and no binding object is
   * returned that could undo them.
   */
  public ModOrderMovemFragment_ViewBinding(final ModOrderMovemFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same reference can be cast for the fragment field and
    // also kept in this binding's own field.
    View view;
    // The description string only feeds the error message when R.id.tv_date cannot be found under
    // source. It lists both the field and the method, because this view serves both.
    // findRequiredView is used here instead of findRequiredViewAsType because the untyped View is
    // needed below for the listener.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    // castView checks the view against TextView.class and reports a mismatch as an error naming
    // tvDate. A subclass of TextView in the layout passes the check.
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    // Remembered so unbind can call setOnClickListener(null) on this same view later.
    tvDateView = view;
    // ButterKnife's DebouncingOnClickListener keeps one enabled flag shared by all its instances
    // and re-enables it through a posted runnable. A second tap, even on a different bound view,
    // that arrives before that post runs is dropped instead of calling onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target parameter, not this.target. Clicks
        // therefore keep reaching the fragment until the listener itself is removed in unbind,
        // even after this.target is nulled.
        target.onClick(p0);
      }
    });
    // Views that only need a field use findRequiredViewAsType, which does the lookup and the cast
    // in one call and keeps no View reference here. The view is still required: a missing
    // ed_ddhEdit fails the whole binding.
    target.edDdhEdit = Utils.findRequiredViewAsType(source, R.id.ed_ddhEdit, "field 'edDdhEdit'", EditText.class);
    target.tagRequiredCk = Utils.findRequiredViewAsType(source, R.id.tag_required_ck, "field 'tagRequiredCk'", TextView.class);
    target.tvCk = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tvCk'", TextView.class);
    // The reset icon and the row layout at 149 both route to the same onClick. The fragment tells
    // a tap on the icon apart from a tap on the row only by the view passed in.
    view = Utils.findRequiredView(source, R.id.bt_ck_reset, "field 'btCkReset' and method 'onClick'");
    target.btCkReset = Utils.castView(view, R.id.bt_ck_reset, "field 'btCkReset'", ImageView.class);
    btCkResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ck, "field 'layoutCk' and method 'onClick'");
    target.layoutCk = Utils.castView(view, R.id.layout_ck, "field 'layoutCk'", LinearLayout.class);
    layoutCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Dep, Sqr and Sqdt repeat the Ck pattern: a required-tag text, a value text, a clickable
    // reset icon and a clickable row. Sqdt adds a separate name label, and its row uses the id
    // layout_date.
    target.tagRequiredDep = Utils.findRequiredViewAsType(source, R.id.tag_required_dep, "field 'tagRequiredDep'", TextView.class);
    target.tvAskForDep = Utils.findRequiredViewAsType(source, R.id.tv_ask_for_dep, "field 'tvAskForDep'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_dep_reset, "field 'btDepReset' and method 'onClick'");
    target.btDepReset = Utils.castView(view, R.id.bt_dep_reset, "field 'btDepReset'", ImageView.class);
    btDepResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_dep, "field 'layoutDep' and method 'onClick'");
    target.layoutDep = Utils.castView(view, R.id.layout_dep, "field 'layoutDep'", LinearLayout.class);
    layoutDepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tagRequiredSqr = Utils.findRequiredViewAsType(source, R.id.tag_required_sqr, "field 'tagRequiredSqr'", TextView.class);
    target.tvSqr = Utils.findRequiredViewAsType(source, R.id.tv_sqr, "field 'tvSqr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_sqr_reset, "field 'btSqrReset' and method 'onClick'");
    target.btSqrReset = Utils.castView(view, R.id.bt_sqr_reset, "field 'btSqrReset'", ImageView.class);
    btSqrResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sqr, "field 'layoutSqr' and method 'onClick'");
    target.layoutSqr = Utils.castView(view, R.id.layout_sqr, "field 'layoutSqr'", LinearLayout.class);
    layoutSqrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Sqdt group has a separate name label, tvNameSqdt, which none of the earlier groups have.
    target.tvNameSqdt = Utils.findRequiredViewAsType(source, R.id.tv_name_sqdt, "field 'tvNameSqdt'", TextView.class);
    target.tagRequiredSqdt = Utils.findRequiredViewAsType(source, R.id.tag_required_sqdt, "field 'tagRequiredSqdt'", TextView.class);
    target.tvSqdt = Utils.findRequiredViewAsType(source, R.id.tv_sqdt, "field 'tvSqdt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_sqdt_reset, "field 'btSqdtReset' and method 'onClick'");
    target.btSqdtReset = Utils.castView(view, R.id.bt_sqdt_reset, "field 'btSqdtReset'", ImageView.class);
    btSqdtResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row is bound under the field name layoutDate and closes the Sqdt group. A click on it
    // reaches onClick with the layout_date view.
    view = Utils.findRequiredView(source, R.id.layout_date, "field 'layoutDate' and method 'onClick'");
    target.layoutDate = Utils.castView(view, R.id.layout_date, "field 'layoutDate'", LinearLayout.class);
    layoutDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Dw reset icon is bound here, well before the rest of the Dw group further down. Moving
    // it does not change behaviour, because each lookup is independent of the others.
    view = Utils.findRequiredView(source, R.id.bt_dw_reset, "field 'btDwReset' and method 'onClick'");
    target.btDwReset = Utils.castView(view, R.id.bt_dw_reset, "field 'btDwReset'", ImageView.class);
    btDwResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The contact name and phone rows are read-only bindings. They have text fields and layouts
    // but no click routing, so any input handling for them must live in the fragment itself.
    target.tagRequiredLxr = Utils.findRequiredViewAsType(source, R.id.tag_required_lxr, "field 'tagRequiredLxr'", TextView.class);
    target.edLxr = Utils.findRequiredViewAsType(source, R.id.ed_lxr, "field 'edLxr'", EditText.class);
    target.layoutLxr = Utils.findRequiredViewAsType(source, R.id.layout_lxr, "field 'layoutLxr'", LinearLayout.class);
    target.tagRequiredTel = Utils.findRequiredViewAsType(source, R.id.tag_required_tel, "field 'tagRequiredTel'", TextView.class);
    target.edLxphone = Utils.findRequiredViewAsType(source, R.id.ed_lxphone, "field 'edLxphone'", EditText.class);
    target.layoutTel = Utils.findRequiredViewAsType(source, R.id.layout_tel, "field 'layoutTel'", LinearLayout.class);
    target.tvTipsImg = Utils.findRequiredViewAsType(source, R.id.tv_tips_img, "field 'tvTipsImg'", TextView.class);
    // imglist and doclist are two separate RecyclerViews inside layoutImg. Adapters and layout
    // managers are not set here, so the fragment must set them after binding.
    target.imglist = Utils.findRequiredViewAsType(source, R.id.imglist, "field 'imglist'", RecyclerView.class);
    target.doclist = Utils.findRequiredViewAsType(source, R.id.doclist, "field 'doclist'", RecyclerView.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layout_img, "field 'layoutImg'", LinearLayout.class);
    target.tagRequiredBz = Utils.findRequiredViewAsType(source, R.id.tag_required_bz, "field 'tagRequiredBz'", TextView.class);
    target.edBz = Utils.findRequiredViewAsType(source, R.id.ed_bz, "field 'edBz'", EditText.class);
    target.layoutBz = Utils.findRequiredViewAsType(source, R.id.layout_bz, "field 'layoutBz'", LinearLayout.class);
    // The Yfje group pairs a TextView label with an EditText named edYfk. Only the fields are
    // bound, and no click reaches onClick from this group.
    target.tvYfje = Utils.findRequiredViewAsType(source, R.id.tv_yfje, "field 'tvYfje'", TextView.class);
    target.tagRequiredYfje = Utils.findRequiredViewAsType(source, R.id.tag_required_yfje, "field 'tagRequiredYfje'", TextView.class);
    target.edYfk = Utils.findRequiredViewAsType(source, R.id.ed_yfk, "field 'edYfk'", EditText.class);
    target.layoutYfje = Utils.findRequiredViewAsType(source, R.id.layout_yfje, "field 'layoutYfje'", LinearLayout.class);
    // Slot 1 binds, in order: a label, a required tag, an EditText, a clickable value text, a row
    // layout and an outer custom layout. Slots 2 to 8 repeat this shape with their numbered ids.
    target.customText1 = Utils.findRequiredViewAsType(source, R.id.customText1, "field 'customText1'", TextView.class);
    target.tagRequiredRes1 = Utils.findRequiredViewAsType(source, R.id.tag_required_res1, "field 'tagRequiredRes1'", TextView.class);
    target.customEdit1 = Utils.findRequiredViewAsType(source, R.id.customEdit1, "field 'customEdit1'", EditText.class);
    // The slot's value text is clickable and routes to onClick. Its EditText neighbour at 247 gets
    // no listener here.
    view = Utils.findRequiredView(source, R.id.tv_res1, "field 'tvRes1' and method 'onClick'");
    target.tvRes1 = Utils.castView(view, R.id.tv_res1, "field 'tvRes1'", TextView.class);
    tvRes1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each slot has two nested containers, layoutResN and customLayoutN. Both are bound as plain
    // LinearLayout fields and neither is clickable.
    target.layoutRes1 = Utils.findRequiredViewAsType(source, R.id.layout_res1, "field 'layoutRes1'", LinearLayout.class);
    target.customLayout1 = Utils.findRequiredViewAsType(source, R.id.customLayout1, "field 'customLayout1'", LinearLayout.class);
    // Slot 2 begins. The block runs to 272 and matches slot 1 apart from the number in every id
    // and field name.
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
    // Slot 4 follows the same six-view pattern. Its clickable tvRes4 is the only view in the block
    // with a listener.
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
    // Slot 6 has the same structure. Each slot's choose control and reset icons are bound further
    // down, not inside this block.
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
    // Slot 8 is the last numbered slot. Its btChoseRes8 and btEdRes8Reset/btRes8Reset bindings
    // appear later, near the end of the constructor.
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
    // The "d" slots bind a label, a required tag, a clickable value text and a layout. They have
    // no EditText, so any value they show can only be set through their text view.
    target.customTextd1 = Utils.findRequiredViewAsType(source, R.id.customTextd1, "field 'customTextd1'", TextView.class);
    target.tagRequiredResd1 = Utils.findRequiredViewAsType(source, R.id.tag_required_resd1, "field 'tagRequiredResd1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_resd1, "field 'tvResd1' and method 'onClick'");
    target.tvResd1 = Utils.castView(view, R.id.tv_resd1, "field 'tvResd1'", TextView.class);
    tvResd1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.customLayoutd1 = Utils.findRequiredViewAsType(source, R.id.customLayoutd1, "field 'customLayoutd1'", LinearLayout.class);
    target.customTextd2 = Utils.findRequiredViewAsType(source, R.id.customTextd2, "field 'customTextd2'", TextView.class);
    target.tagRequiredResd2 = Utils.findRequiredViewAsType(source, R.id.tag_required_resd2, "field 'tagRequiredResd2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_resd2, "field 'tvResd2' and method 'onClick'");
    target.tvResd2 = Utils.castView(view, R.id.tv_resd2, "field 'tvResd2'", TextView.class);
    tvResd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.customLayoutd2 = Utils.findRequiredViewAsType(source, R.id.customLayoutd2, "field 'customLayoutd2'", LinearLayout.class);
    // The "f" slots bind a label, a required tag, an EditText and a layout. Unlike the numbered
    // and "d" slots, none of their views is clickable.
    target.customTextf1 = Utils.findRequiredViewAsType(source, R.id.customTextf1, "field 'customTextf1'", TextView.class);
    target.tagRequiredResf1 = Utils.findRequiredViewAsType(source, R.id.tag_required_resf1, "field 'tagRequiredResf1'", TextView.class);
    target.customEditf1 = Utils.findRequiredViewAsType(source, R.id.customEditf1, "field 'customEditf1'", EditText.class);
    target.customLayoutf1 = Utils.findRequiredViewAsType(source, R.id.customLayoutf1, "field 'customLayoutf1'", LinearLayout.class);
    target.customTextf2 = Utils.findRequiredViewAsType(source, R.id.customTextf2, "field 'customTextf2'", TextView.class);
    target.tagRequiredResf2 = Utils.findRequiredViewAsType(source, R.id.tag_required_resf2, "field 'tagRequiredResf2'", TextView.class);
    target.customEditf2 = Utils.findRequiredViewAsType(source, R.id.customEditf2, "field 'customEditf2'", EditText.class);
    target.customLayoutf2 = Utils.findRequiredViewAsType(source, R.id.customLayoutf2, "field 'customLayoutf2'", LinearLayout.class);
    // The save control is cast as Button, which is stricter than the TextView used for the choose
    // controls. An ImageView or plain TextView with this id would fail the cast.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Dw group is bound from here: name label, required tag, value text and a clickable row.
    // Its reset icon was bound earlier, and its choose control follows after the slot choose
    // controls.
    target.tvNameDw = Utils.findRequiredViewAsType(source, R.id.tv_name_dw, "field 'tvNameDw'", TextView.class);
    target.tagRequiredDw = Utils.findRequiredViewAsType(source, R.id.tag_required_dw, "field 'tagRequiredDw'", TextView.class);
    target.tvDw = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'tvDw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_dw, "field 'layoutDw' and method 'onClick'");
    target.layoutDw = Utils.castView(view, R.id.layout_dw, "field 'layoutDw'", LinearLayout.class);
    layoutDwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The project group has a required tag, a value text and a clickable row, but no reset icon.
    target.tagRequiredProject = Utils.findRequiredViewAsType(source, R.id.tag_required_project, "field 'tagRequiredProject'", TextView.class);
    target.project = Utils.findRequiredViewAsType(source, R.id.project, "field 'project'", TextView.class);
    view = Utils.findRequiredView(source, R.id.projectlayout, "field 'projectlayout' and method 'onClick'");
    target.projectlayout = Utils.castView(view, R.id.projectlayout, "field 'projectlayout'", LinearLayout.class);
    projectlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only slot 1 has a scan icon. It is an ImageView that shares onClick with everything else.
    view = Utils.findRequiredView(source, R.id.bt_scan_res1, "field 'btScanRes1' and method 'onClick'");
    target.btScanRes1 = Utils.castView(view, R.id.bt_scan_res1, "field 'btScanRes1'", ImageView.class);
    btScanRes1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Choose controls for slots 1 to 8 follow in order, each cast as TextView and each routed to
    // onClick.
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
    // edDw, the choose control and the layoutDwChose container form a second, editable variant of
    // the Dw row. Only btChoseDw gets a listener.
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
    target.layoutDwChose = Utils.findRequiredViewAsType(source, R.id.layout_dw_chose, "field 'layoutDwChose'", LinearLayout.class);
    // Each numbered slot gets two reset icons, bound as a pair in this order: first
    // bt_ed_resN_reset, then bt_resN_reset. All are ImageViews that route to onClick.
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
    // Slot 2's reset pair. The same pair pattern repeats through slot 8, and the "d" slots follow
    // with one reset icon each.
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
    // The "d" slots get a single reset icon each, matching their lack of an EditText.
    view = Utils.findRequiredView(source, R.id.bt_resd1_reset, "field 'btResd1Reset' and method 'onClick'");
    target.btResd1Reset = Utils.castView(view, R.id.bt_resd1_reset, "field 'btResd1Reset'", ImageView.class);
    btResd1ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_resd2_reset, "field 'btResd2Reset' and method 'onClick'");
    target.btResd2Reset = Utils.castView(view, R.id.bt_resd2_reset, "field 'btResd2Reset'", ImageView.class);
    btResd2ResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last and without a listener. If this id is missing, every field above is already set
    // on the fragment when the exception is thrown.
    target.tagRequiredAttachment = Utils.findRequiredViewAsType(source, R.id.tag_required_attachment, "field 'tagRequiredAttachment'", TextView.class);
  }

  /**
   * Must be called at most once, after the layout is no longer in use. It clears the fragment's
   * references before the listener references, and both steps run only while the binding still
   * holds its target.
   */
  @Override
  public void unbind() {
    // A local copy keeps the fragment reachable for the field clearing below, after this.target
    // has already been set to null.
    ModOrderMovemFragment target = this.target;
    // A second call finds this.target null and throws. This also catches an unbind on a binding
    // whose first unbind is still running.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before any clearing, so a failure later in this method still leaves the binding
    // marked as cleared.
    this.target = null;

    // Every fragment field assigned in the constructor is set back to null, so after unbind the
    // fragment must not touch these views. Any fragment code that runs later, such as a pending
    // callback, sees null here.
    target.tvDate = null;
    target.edDdhEdit = null;
    target.tagRequiredCk = null;
    target.tvCk = null;
    target.btCkReset = null;
    target.layoutCk = null;
    target.tagRequiredDep = null;
    target.tvAskForDep = null;
    target.btDepReset = null;
    target.layoutDep = null;
    target.tagRequiredSqr = null;
    target.tvSqr = null;
    target.btSqrReset = null;
    target.layoutSqr = null;
    target.tvNameSqdt = null;
    target.tagRequiredSqdt = null;
    target.tvSqdt = null;
    target.btSqdtReset = null;
    target.layoutDate = null;
    target.btDwReset = null;
    target.tagRequiredLxr = null;
    target.edLxr = null;
    target.layoutLxr = null;
    target.tagRequiredTel = null;
    target.edLxphone = null;
    target.layoutTel = null;
    target.tvTipsImg = null;
    target.imglist = null;
    target.doclist = null;
    target.layoutImg = null;
    target.tagRequiredBz = null;
    target.edBz = null;
    target.layoutBz = null;
    target.tvYfje = null;
    target.tagRequiredYfje = null;
    target.edYfk = null;
    target.layoutYfje = null;
    target.customText1 = null;
    target.tagRequiredRes1 = null;
    // The EditText fields are nulled like the rest. Text the user typed is not saved here, so it
    // must be read before unbind if it is needed.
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
    // Clearing the save button field does not remove its listener. That happens in the second half
    // of this method, through btSaveView.
    target.btSave = null;
    target.tvNameDw = null;
    target.tagRequiredDw = null;
    target.tvDw = null;
    target.layoutDw = null;
    target.tagRequiredProject = null;
    target.project = null;
    target.projectlayout = null;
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
    target.layoutDwChose = null;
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
    target.btResd1Reset = null;
    target.btResd2Reset = null;
    // This is the last fragment field. The lines below deal only with this binding's own
    // references.
    target.tagRequiredAttachment = null;

    // Each stored view has its listener removed and its reference dropped. Removing the listener
    // breaks the link from view to fragment held by the captured target. These calls cannot hit
    // null, because the constructor either set every field or threw before this object existed.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    btCkResetView.setOnClickListener(null);
    btCkResetView = null;
    layoutCkView.setOnClickListener(null);
    layoutCkView = null;
    btDepResetView.setOnClickListener(null);
    btDepResetView = null;
    layoutDepView.setOnClickListener(null);
    layoutDepView = null;
    btSqrResetView.setOnClickListener(null);
    btSqrResetView = null;
    layoutSqrView.setOnClickListener(null);
    layoutSqrView = null;
    btSqdtResetView.setOnClickListener(null);
    btSqdtResetView = null;
    layoutDateView.setOnClickListener(null);
    layoutDateView = null;
    btDwResetView.setOnClickListener(null);
    btDwResetView = null;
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
    tvResd1View.setOnClickListener(null);
    tvResd1View = null;
    tvResd2View.setOnClickListener(null);
    tvResd2View = null;
    // Removing this listener means a save tap that arrives after unbind no longer reaches onClick.
    // The view itself may still be on screen until its parent removes it.
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    layoutDwView.setOnClickListener(null);
    layoutDwView = null;
    projectlayoutView.setOnClickListener(null);
    projectlayoutView = null;
    btScanRes1View.setOnClickListener(null);
    btScanRes1View = null;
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
    // The paired slot reset icons are cleared one after the other, in the same order they were
    // bound.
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
    btRes8ResetView.setOnClickListener(null);
    btRes8ResetView = null;
    btResd1ResetView.setOnClickListener(null);
    btResd1ResetView = null;
    // The last listener removed. After this, the binding holds no references to the fragment or to
    // any view.
    btResd2ResetView.setOnClickListener(null);
    btResd2ResetView = null;
  }
}
