/*
 * Connects a ToPurchaseActivity to the views of its layout through ButterKnife. The constructor
 * makes one fixed pass over the layout ids. For each id it finds the view under a root view,
 * checks it against the widget type declared for it, and stores it in the activity's matching
 * field. Views that react to taps also get a debounced listener, and every such listener passes
 * the tapped view to the activity's single onViewClicked method. Those views are kept in this
 * object's own fields as well, because unbind nulls the activity fields first and then uses these
 * copies to remove each listener.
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
 * Holds the bound activity plus one extra View reference for each view given a click listener. The
 * activity's own field for the same view cannot serve this purpose, because unbind sets it to null
 * before the listeners are removed. An instance is built once, and unbind is meant to be called
 * once. Between those two points, every field here is non-null.
 */
public class ToPurchaseActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null here is the only sign that bindings have
   * already been released, so unbind checks this field before doing anything else.
   */
  private ToPurchaseActivity target;

  /**
   * Each field ending in Clickable points to the same View object that was cast and stored in the
   * activity field of the same stem; for example, backClickable and target.back are one object.
   * Only views that received a listener get an entry. For example, tvCk is bound but has no field
   * here, because only layout_ck and bt_ck_reset in that row take clicks.
   */
  private View backClickable;
  private View btSettingClickable;
  private View btHistoryOrderClickable;
  private View tvDateClickable;
  private View btCkResetClickable;
  private View layoutCkClickable;
  private View btDepResetClickable;
  private View layoutDepClickable;
  private View btSqrResetClickable;
  private View layoutSqrClickable;
  private View tvSqdtClickable;
  private View btSqdtResetClickable;
  private View btDwResetClickable;
  private View layoutSupplierClickable;
  /**
   * The names of these fields follow the activity's field names exactly, including odd spellings
   * such as projectlayout and tongjilayout. That keeps each listener traceable to the lookup that
   * created it.
   */
  private View projectlayoutClickable;
  private View tvRes1Clickable;
  private View tvRes2Clickable;
  private View tvRes3Clickable;
  private View tvRes4Clickable;
  private View tvRes5Clickable;
  private View tvRes6Clickable;
  private View tvRes7Clickable;
  private View tvRes8Clickable;
  private View tvResd1Clickable;
  private View tvResd2Clickable;
  private View btAddhpClickable;
  private View tongjilayoutClickable;
  private View commitBtnClickable;
  private View btScanRes1Clickable;
  private View btChosehpClickable;
  private View btChoseDwClickable;
  private View btChoseRes1Clickable;
  private View btChoseRes2Clickable;
  private View btChoseRes3Clickable;
  private View btChoseRes4Clickable;
  private View btChoseRes5Clickable;
  private View btChoseRes6Clickable;
  private View btChoseRes7Clickable;
  private View btChoseRes8Clickable;
  /**
   * tvYfk sits apart from the other yfk views: edYfk, layoutYfje and yfkAdvance are bound without
   * listeners and so have no entry here.
   */
  private View tvYfkClickable;
  /**
   * Slots 1 to 8 each have two reset views, bt_ed_resN_reset and bt_resN_reset. Both need their
   * own entry, because each carries a separate listener. Both still call the same onViewClicked,
   * which has to tell them apart.
   */
  private View btEdRes1ResetClickable;
  private View btRes1ResetClickable;
  private View btEdRes2ResetClickable;
  private View btRes2ResetClickable;
  private View btEdRes3ResetClickable;
  private View btRes3ResetClickable;
  private View btEdRes4ResetClickable;
  private View btRes4ResetClickable;
  private View btEdRes5ResetClickable;
  private View btRes5ResetClickable;
  private View btEdRes6ResetClickable;
  private View btRes6ResetClickable;
  private View btEdRes7ResetClickable;
  private View btRes7ResetClickable;
  private View btEdRes8ResetClickable;
  private View btRes8ResetClickable;
  private View btResd1ResetClickable;
  private View btResd2ResetClickable;

  /**
   * Binds against the activity window's decor view. The activity's content view must therefore
   * already be set when this runs. If it is not, the first lookup (R.id.back) throws, and no
   * activity field is assigned.
   */
  public ToPurchaseActivity_ViewBinding(ToPurchaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, and every id is searched only inside the subtree of source. An id that
   * exists in the app but sits outside that subtree fails as if it were missing. The target
   * parameter is final so the anonymous listeners can capture it. As a result, each listened view
   * keeps a reference to the activity until unbind detaches the listener.
   */
  public ToPurchaseActivity_ViewBinding(final ToPurchaseActivity target, View source) {
    this.target = target;

    // Reusable holder for the view that was just found. For clickable ids it carries the same
    // object through three steps: the cast into the activity field, the copy into the Clickable
    // field, and setOnClickListener.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source, and the
    // message includes this description text. The text names both the field and the onViewClicked
    // method, so the failure tells which binding broke.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView accepts any instance of the requested class, subclasses included, and throws
    // IllegalStateException otherwise. For example, if the layout turned back into a Button, this
    // still passes, because Button extends TextView. If it became an ImageView, construction would
    // stop here.
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backClickable = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all such listeners. A
    // click clears the flag and posts a runnable to the view that sets it again. Any further tap
    // on any of these views before that runnable runs is ignored. For example, two very fast taps
    // on commitBtn reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class makes this same call and passes the tapped view.
        // onViewClicked receives no other context, so it must work out the source itself, for
        // example from the view's id. A new clickable id therefore needs handling both here and in
        // that method.
        target.onViewClicked(v);
      }
    });
    // Requested as ImageButton, the same as bt_history_order below. Changing either widget in the
    // layout to a plain ImageView would make castView throw, because ImageView is not a subclass
    // of ImageButton.
    view = Utils.findRequiredView(source, R.id.bt_setting, "field 'btSetting' and method 'onViewClicked'");
    target.btSetting = Utils.castView(view, R.id.bt_setting, "field 'btSetting'", ImageButton.class);
    btSettingClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_history_order, "field 'btHistoryOrder' and method 'onViewClicked'");
    target.btHistoryOrder = Utils.castView(view, R.id.bt_history_order, "field 'btHistoryOrder'", ImageButton.class);
    btHistoryOrderClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_date is a TextView, yet it still gets a listener. Being a TextView decides only the
    // field's type, not whether the view can react to taps.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. It is used for views
    // with no listener, so no Clickable copy is kept for them. The failure rules are the same: a
    // missing id or a wrong type throws IllegalStateException.
    target.edDdhEdit = Utils.findRequiredViewAsType(source, R.id.ed_ddhEdit, "field 'edDdhEdit'", EditText.class);
    // The ck row binds four views in layout order: a tag_required label, the value text tvCk, a
    // reset image and the row layout. The reset image and the row layout both take clicks.
    target.tagRequiredCk = Utils.findRequiredViewAsType(source, R.id.tag_required_ck, "field 'tagRequiredCk'", TextView.class);
    target.tvCk = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tvCk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_ck_reset, "field 'btCkReset' and method 'onViewClicked'");
    target.btCkReset = Utils.castView(view, R.id.bt_ck_reset, "field 'btCkReset'", ImageView.class);
    btCkResetClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layout_ck is a LinearLayout, and it gets its own listener. A tap on the row body and a tap
    // on bt_ck_reset therefore reach onViewClicked as two different views.
    view = Utils.findRequiredView(source, R.id.layout_ck, "field 'layoutCk' and method 'onViewClicked'");
    target.layoutCk = Utils.castView(view, R.id.layout_ck, "field 'layoutCk'", LinearLayout.class);
    layoutCkClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The dep row repeats the ck row's shape. tvAskForDep holds the text, while bt_dep_reset and
    // layout_dep are the clickable parts.
    target.tagRequiredDep = Utils.findRequiredViewAsType(source, R.id.tag_required_dep, "field 'tagRequiredDep'", TextView.class);
    target.tvAskForDep = Utils.findRequiredViewAsType(source, R.id.tv_ask_for_dep, "field 'tvAskForDep'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_dep_reset, "field 'btDepReset' and method 'onViewClicked'");
    target.btDepReset = Utils.castView(view, R.id.bt_dep_reset, "field 'btDepReset'", ImageView.class);
    btDepResetClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_dep, "field 'layoutDep' and method 'onViewClicked'");
    target.layoutDep = Utils.castView(view, R.id.layout_dep, "field 'layoutDep'", LinearLayout.class);
    layoutDepClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The sqr row follows the same four-view pattern as the ck and dep rows. Again only the reset
    // image and the LinearLayout get listeners.
    target.tagRequiredSqr = Utils.findRequiredViewAsType(source, R.id.tag_required_sqr, "field 'tagRequiredSqr'", TextView.class);
    target.tvSqr = Utils.findRequiredViewAsType(source, R.id.tv_sqr, "field 'tvSqr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_sqr_reset, "field 'btSqrReset' and method 'onViewClicked'");
    target.btSqrReset = Utils.castView(view, R.id.bt_sqr_reset, "field 'btSqrReset'", ImageView.class);
    btSqrResetClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sqr, "field 'layoutSqr' and method 'onViewClicked'");
    target.layoutSqr = Utils.castView(view, R.id.layout_sqr, "field 'layoutSqr'", LinearLayout.class);
    layoutSqrClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The sqdt row differs from the rows above. Here the value view tv_sqdt takes clicks itself,
    // and its surrounding layout_date is bound without a listener.
    target.tvNameSqdt = Utils.findRequiredViewAsType(source, R.id.tv_name_sqdt, "field 'tvNameSqdt'", TextView.class);
    target.tagRequiredSqdt = Utils.findRequiredViewAsType(source, R.id.tag_required_sqdt, "field 'tagRequiredSqdt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sqdt, "field 'tvSqdt' and method 'onViewClicked'");
    target.tvSqdt = Utils.castView(view, R.id.tv_sqdt, "field 'tvSqdt'", TextView.class);
    tvSqdtClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sqdt_reset, "field 'btSqdtReset' and method 'onViewClicked'");
    target.btSqdtReset = Utils.castView(view, R.id.bt_sqdt_reset, "field 'btSqdtReset'", ImageView.class);
    btSqdtResetClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutDate = Utils.findRequiredViewAsType(source, R.id.layout_date, "field 'layoutDate'", LinearLayout.class);
    // tvYonghuname is bound without a listener. Because it sits among the supplier views, a layout
    // change that removes it would still stop construction at this line.
    target.tvYonghuname = Utils.findRequiredViewAsType(source, R.id.tv_yonghuname, "field 'tvYonghuname'", TextView.class);
    target.tagRequiredSupplier = Utils.findRequiredViewAsType(source, R.id.tag_required_supplier, "field 'tagRequiredSupplier'", TextView.class);
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    // bt_dw_reset is the reset image for the supplier row. The clickable layout is
    // layout_supplier, while tvSupplier only shows text. Both bt_dw_reset and layout_supplier keep
    // Clickable copies.
    view = Utils.findRequiredView(source, R.id.bt_dw_reset, "field 'btDwReset' and method 'onViewClicked'");
    target.btDwReset = Utils.castView(view, R.id.bt_dw_reset, "field 'btDwReset'", ImageView.class);
    btDwResetClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_supplier, "field 'layoutSupplier' and method 'onViewClicked'");
    target.layoutSupplier = Utils.castView(view, R.id.layout_supplier, "field 'layoutSupplier'", LinearLayout.class);
    layoutSupplierClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The lxr and tel rows are input rows built from EditTexts. They have no listeners here, so
    // any change handling for edLxr or edLxphone has to come from the activity itself.
    target.tagRequiredLxr = Utils.findRequiredViewAsType(source, R.id.tag_required_lxr, "field 'tagRequiredLxr'", TextView.class);
    target.edLxr = Utils.findRequiredViewAsType(source, R.id.ed_lxr, "field 'edLxr'", EditText.class);
    target.layoutLxr = Utils.findRequiredViewAsType(source, R.id.layout_lxr, "field 'layoutLxr'", LinearLayout.class);
    target.tagRequiredTel = Utils.findRequiredViewAsType(source, R.id.tag_required_tel, "field 'tagRequiredTel'", TextView.class);
    target.edLxphone = Utils.findRequiredViewAsType(source, R.id.ed_lxphone, "field 'edLxphone'", EditText.class);
    target.layoutTel = Utils.findRequiredViewAsType(source, R.id.layout_tel, "field 'layoutTel'", LinearLayout.class);
    // In the project row, the TextView project shows the value, and only the surrounding
    // projectlayout takes clicks.
    target.tagRequiredProject = Utils.findRequiredViewAsType(source, R.id.tag_required_project, "field 'tagRequiredProject'", TextView.class);
    target.project = Utils.findRequiredViewAsType(source, R.id.project, "field 'project'", TextView.class);
    view = Utils.findRequiredView(source, R.id.projectlayout, "field 'projectlayout' and method 'onViewClicked'");
    target.projectlayout = Utils.castView(view, R.id.projectlayout, "field 'projectlayout'", LinearLayout.class);
    projectlayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Two RecyclerViews, imglist and doclist, are bound only as fields. Adapters and layout
    // managers are not set here, so the activity must attach them after binding.
    target.tvTipsImg = Utils.findRequiredViewAsType(source, R.id.tv_tips_img, "field 'tvTipsImg'", TextView.class);
    target.imglist = Utils.findRequiredViewAsType(source, R.id.imglist, "field 'imglist'", RecyclerView.class);
    target.doclist = Utils.findRequiredViewAsType(source, R.id.doclist, "field 'doclist'", RecyclerView.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layout_img, "field 'layoutImg'", LinearLayout.class);
    // The bz row is a plain tag, EditText and layout triple with no clickable part.
    target.tagRequiredBz = Utils.findRequiredViewAsType(source, R.id.tag_required_bz, "field 'tagRequiredBz'", TextView.class);
    target.edBz = Utils.findRequiredViewAsType(source, R.id.ed_bz, "field 'edBz'", EditText.class);
    target.layoutBz = Utils.findRequiredViewAsType(source, R.id.layout_bz, "field 'layoutBz'", LinearLayout.class);
    // Custom slot 1 binds a caption, a required tag, an EditText, a clickable tv_res1 and two
    // layouts. Slots 2 to 8 below repeat this exact order with their number changed. A layout
    // missing any one id for any slot stops construction at that slot.
    target.customText1 = Utils.findRequiredViewAsType(source, R.id.customText1, "field 'customText1'", TextView.class);
    target.tagRequiredRes1 = Utils.findRequiredViewAsType(source, R.id.tag_required_res1, "field 'tagRequiredRes1'", TextView.class);
    target.customEdit1 = Utils.findRequiredViewAsType(source, R.id.customEdit1, "field 'customEdit1'", EditText.class);
    // tv_res1 is the only clickable view inside slot 1's main block. Its chose, scan and reset
    // views are bound further down, so all listeners for slot 1 are spread across several places
    // in this constructor.
    view = Utils.findRequiredView(source, R.id.tv_res1, "field 'tvRes1' and method 'onViewClicked'");
    target.tvRes1 = Utils.castView(view, R.id.tv_res1, "field 'tvRes1'", TextView.class);
    tvRes1Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each slot has two nested LinearLayouts, layout_resN and customLayoutN. Both are bound as
    // fields only, with no listeners.
    target.layoutRes1 = Utils.findRequiredViewAsType(source, R.id.layout_res1, "field 'layoutRes1'", LinearLayout.class);
    target.customLayout1 = Utils.findRequiredViewAsType(source, R.id.customLayout1, "field 'customLayout1'", LinearLayout.class);
    // Slot 2 repeats slot 1's pattern. Its listener goes on tv_res2, and the matching Clickable
    // field is tvRes2Clickable.
    target.customText2 = Utils.findRequiredViewAsType(source, R.id.customText2, "field 'customText2'", TextView.class);
    target.tagRequiredRes2 = Utils.findRequiredViewAsType(source, R.id.tag_required_res2, "field 'tagRequiredRes2'", TextView.class);
    target.customEdit2 = Utils.findRequiredViewAsType(source, R.id.customEdit2, "field 'customEdit2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res2, "field 'tvRes2' and method 'onViewClicked'");
    target.tvRes2 = Utils.castView(view, R.id.tv_res2, "field 'tvRes2'", TextView.class);
    tvRes2Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutRes2 = Utils.findRequiredViewAsType(source, R.id.layout_res2, "field 'layoutRes2'", LinearLayout.class);
    target.customLayout2 = Utils.findRequiredViewAsType(source, R.id.customLayout2, "field 'customLayout2'", LinearLayout.class);
    // Slot 3 repeats the same pattern, with tv_res3 as its clickable view.
    target.customText3 = Utils.findRequiredViewAsType(source, R.id.customText3, "field 'customText3'", TextView.class);
    target.tagRequiredRes3 = Utils.findRequiredViewAsType(source, R.id.tag_required_res3, "field 'tagRequiredRes3'", TextView.class);
    target.customEdit3 = Utils.findRequiredViewAsType(source, R.id.customEdit3, "field 'customEdit3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res3, "field 'tvRes3' and method 'onViewClicked'");
    target.tvRes3 = Utils.castView(view, R.id.tv_res3, "field 'tvRes3'", TextView.class);
    tvRes3Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutRes3 = Utils.findRequiredViewAsType(source, R.id.layout_res3, "field 'layoutRes3'", LinearLayout.class);
    target.customLayout3 = Utils.findRequiredViewAsType(source, R.id.customLayout3, "field 'customLayout3'", LinearLayout.class);
    // Slot 4 repeats the pattern, with tv_res4 as its clickable view.
    target.customText4 = Utils.findRequiredViewAsType(source, R.id.customText4, "field 'customText4'", TextView.class);
    target.tagRequiredRes4 = Utils.findRequiredViewAsType(source, R.id.tag_required_res4, "field 'tagRequiredRes4'", TextView.class);
    target.customEdit4 = Utils.findRequiredViewAsType(source, R.id.customEdit4, "field 'customEdit4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res4, "field 'tvRes4' and method 'onViewClicked'");
    target.tvRes4 = Utils.castView(view, R.id.tv_res4, "field 'tvRes4'", TextView.class);
    tvRes4Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutRes4 = Utils.findRequiredViewAsType(source, R.id.layout_res4, "field 'layoutRes4'", LinearLayout.class);
    target.customLayout4 = Utils.findRequiredViewAsType(source, R.id.customLayout4, "field 'customLayout4'", LinearLayout.class);
    // Slot 5 repeats the pattern, with tv_res5 as its clickable view.
    target.customText5 = Utils.findRequiredViewAsType(source, R.id.customText5, "field 'customText5'", TextView.class);
    target.tagRequiredRes5 = Utils.findRequiredViewAsType(source, R.id.tag_required_res5, "field 'tagRequiredRes5'", TextView.class);
    target.customEdit5 = Utils.findRequiredViewAsType(source, R.id.customEdit5, "field 'customEdit5'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res5, "field 'tvRes5' and method 'onViewClicked'");
    target.tvRes5 = Utils.castView(view, R.id.tv_res5, "field 'tvRes5'", TextView.class);
    tvRes5Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutRes5 = Utils.findRequiredViewAsType(source, R.id.layout_res5, "field 'layoutRes5'", LinearLayout.class);
    target.customLayout5 = Utils.findRequiredViewAsType(source, R.id.customLayout5, "field 'customLayout5'", LinearLayout.class);
    // Slot 6 repeats the pattern, with tv_res6 as its clickable view.
    target.customText6 = Utils.findRequiredViewAsType(source, R.id.customText6, "field 'customText6'", TextView.class);
    target.tagRequiredRes6 = Utils.findRequiredViewAsType(source, R.id.tag_required_res6, "field 'tagRequiredRes6'", TextView.class);
    target.customEdit6 = Utils.findRequiredViewAsType(source, R.id.customEdit6, "field 'customEdit6'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res6, "field 'tvRes6' and method 'onViewClicked'");
    target.tvRes6 = Utils.castView(view, R.id.tv_res6, "field 'tvRes6'", TextView.class);
    tvRes6Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutRes6 = Utils.findRequiredViewAsType(source, R.id.layout_res6, "field 'layoutRes6'", LinearLayout.class);
    target.customLayout6 = Utils.findRequiredViewAsType(source, R.id.customLayout6, "field 'customLayout6'", LinearLayout.class);
    // Slot 7 repeats the pattern, with tv_res7 as its clickable view.
    target.customText7 = Utils.findRequiredViewAsType(source, R.id.customText7, "field 'customText7'", TextView.class);
    target.tagRequiredRes7 = Utils.findRequiredViewAsType(source, R.id.tag_required_res7, "field 'tagRequiredRes7'", TextView.class);
    target.customEdit7 = Utils.findRequiredViewAsType(source, R.id.customEdit7, "field 'customEdit7'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res7, "field 'tvRes7' and method 'onViewClicked'");
    target.tvRes7 = Utils.castView(view, R.id.tv_res7, "field 'tvRes7'", TextView.class);
    tvRes7Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutRes7 = Utils.findRequiredViewAsType(source, R.id.layout_res7, "field 'layoutRes7'", LinearLayout.class);
    target.customLayout7 = Utils.findRequiredViewAsType(source, R.id.customLayout7, "field 'customLayout7'", LinearLayout.class);
    // Slot 8 is the last numbered slot. Its reset views, bt_ed_res8_reset and bt_res8_reset, are
    // bound near the end of the constructor.
    target.customText8 = Utils.findRequiredViewAsType(source, R.id.customText8, "field 'customText8'", TextView.class);
    target.tagRequiredRes8 = Utils.findRequiredViewAsType(source, R.id.tag_required_res8, "field 'tagRequiredRes8'", TextView.class);
    target.customEdit8 = Utils.findRequiredViewAsType(source, R.id.customEdit8, "field 'customEdit8'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_res8, "field 'tvRes8' and method 'onViewClicked'");
    target.tvRes8 = Utils.castView(view, R.id.tv_res8, "field 'tvRes8'", TextView.class);
    tvRes8Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutRes8 = Utils.findRequiredViewAsType(source, R.id.layout_res8, "field 'layoutRes8'", LinearLayout.class);
    target.customLayout8 = Utils.findRequiredViewAsType(source, R.id.customLayout8, "field 'customLayout8'", LinearLayout.class);
    // Slots d1 and d2 have a caption, a tag, a clickable tv_resdN and a layout, but no EditText.
    // In these slots, input can arrive only through the clickable TextView.
    target.customTextd1 = Utils.findRequiredViewAsType(source, R.id.customTextd1, "field 'customTextd1'", TextView.class);
    target.tagRequiredResd1 = Utils.findRequiredViewAsType(source, R.id.tag_required_resd1, "field 'tagRequiredResd1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_resd1, "field 'tvResd1' and method 'onViewClicked'");
    target.tvResd1 = Utils.castView(view, R.id.tv_resd1, "field 'tvResd1'", TextView.class);
    tvResd1Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.customLayoutd1 = Utils.findRequiredViewAsType(source, R.id.customLayoutd1, "field 'customLayoutd1'", LinearLayout.class);
    target.customTextd2 = Utils.findRequiredViewAsType(source, R.id.customTextd2, "field 'customTextd2'", TextView.class);
    target.tagRequiredResd2 = Utils.findRequiredViewAsType(source, R.id.tag_required_resd2, "field 'tagRequiredResd2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_resd2, "field 'tvResd2' and method 'onViewClicked'");
    target.tvResd2 = Utils.castView(view, R.id.tv_resd2, "field 'tvResd2'", TextView.class);
    tvResd2Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.customLayoutd2 = Utils.findRequiredViewAsType(source, R.id.customLayoutd2, "field 'customLayoutd2'", LinearLayout.class);
    // Slots f1 and f2 are the opposite of d1 and d2. They have an EditText and no clickable view,
    // so none of their four views gets a Clickable entry.
    target.customTextf1 = Utils.findRequiredViewAsType(source, R.id.customTextf1, "field 'customTextf1'", TextView.class);
    target.tagRequiredResf1 = Utils.findRequiredViewAsType(source, R.id.tag_required_resf1, "field 'tagRequiredResf1'", TextView.class);
    target.customEditf1 = Utils.findRequiredViewAsType(source, R.id.customEditf1, "field 'customEditf1'", EditText.class);
    target.customLayoutf1 = Utils.findRequiredViewAsType(source, R.id.customLayoutf1, "field 'customLayoutf1'", LinearLayout.class);
    target.customTextf2 = Utils.findRequiredViewAsType(source, R.id.customTextf2, "field 'customTextf2'", TextView.class);
    target.tagRequiredResf2 = Utils.findRequiredViewAsType(source, R.id.tag_required_resf2, "field 'tagRequiredResf2'", TextView.class);
    target.customEditf2 = Utils.findRequiredViewAsType(source, R.id.customEditf2, "field 'customEditf2'", EditText.class);
    target.customLayoutf2 = Utils.findRequiredViewAsType(source, R.id.customLayoutf2, "field 'customLayoutf2'", LinearLayout.class);
    // layout_addhp is bound without a listener. Only bt_addhp inside it gets one, and that view is
    // cast as a Button.
    target.layoutAddhp = Utils.findRequiredViewAsType(source, R.id.layout_addhp, "field 'layoutAddhp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_addhp, "field 'btAddhp' and method 'onViewClicked'");
    target.btAddhp = Utils.castView(view, R.id.bt_addhp, "field 'btAddhp'", Button.class);
    btAddhpClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // hpTotal and total are display-only TextViews. The clickable area is tongjilayout, which is
    // cast as a RelativeLayout, the only RelativeLayout requested in this class.
    target.hpTotal = Utils.findRequiredViewAsType(source, R.id.hp_total, "field 'hpTotal'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tongjilayout, "field 'tongjilayout' and method 'onViewClicked'");
    target.tongjilayout = Utils.castView(view, R.id.tongjilayout, "field 'tongjilayout'", RelativeLayout.class);
    tongjilayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // commitBtn is a Button. Its debounced listener stops a burst of fast taps from reaching
    // onViewClicked more than once.
    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", Button.class);
    commitBtnClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // added and the yfje views are bound as plain fields. edYfk is the EditText in this row, and
    // tv_yfk gets its listener further down.
    target.added = Utils.findRequiredViewAsType(source, R.id.added, "field 'added'", LinearLayout.class);
    target.tvYfje = Utils.findRequiredViewAsType(source, R.id.tv_yfje, "field 'tvYfje'", TextView.class);
    target.tagRequiredYfje = Utils.findRequiredViewAsType(source, R.id.tag_required_yfje, "field 'tagRequiredYfje'", TextView.class);
    target.edYfk = Utils.findRequiredViewAsType(source, R.id.ed_yfk, "field 'edYfk'", EditText.class);
    target.layoutYfje = Utils.findRequiredViewAsType(source, R.id.layout_yfje, "field 'layoutYfje'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // bt_scan_res1 exists only for slot 1. No other slot binds a scan view, so adding one to
    // another slot means a new lookup, a new Clickable field and a new unbind step.
    view = Utils.findRequiredView(source, R.id.bt_scan_res1, "field 'btScanRes1' and method 'onViewClicked'");
    target.btScanRes1 = Utils.castView(view, R.id.bt_scan_res1, "field 'btScanRes1'", ImageView.class);
    btScanRes1Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // bt_chosehp is a Button, unlike the chose views for dw and the slots that follow, which are
    // all cast as TextView.
    view = Utils.findRequiredView(source, R.id.bt_chosehp, "field 'btChosehp' and method 'onViewClicked'");
    target.btChosehp = Utils.castView(view, R.id.bt_chosehp, "field 'btChosehp'", Button.class);
    btChosehpClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvTotalZj, tvTotalZjTax and their layouts are display views with no listeners.
    target.tvTotalZj = Utils.findRequiredViewAsType(source, R.id.tv_total_zj, "field 'tvTotalZj'", TextView.class);
    target.tvTotalZjTax = Utils.findRequiredViewAsType(source, R.id.tv_total_zj_tax, "field 'tvTotalZjTax'", TextView.class);
    target.layoutTax = Utils.findRequiredViewAsType(source, R.id.layout_tax, "field 'layoutTax'", LinearLayout.class);
    target.layoutCw = Utils.findRequiredViewAsType(source, R.id.layout_cw, "field 'layoutCw'", LinearLayout.class);
    target.edDw = Utils.findRequiredViewAsType(source, R.id.ed_dw, "field 'edDw'", EditText.class);
    // bt_chose_dw is paired with the EditText edDw bound just above. Only the chose view takes
    // clicks.
    view = Utils.findRequiredView(source, R.id.bt_chose_dw, "field 'btChoseDw' and method 'onViewClicked'");
    target.btChoseDw = Utils.castView(view, R.id.bt_chose_dw, "field 'btChoseDw'", TextView.class);
    btChoseDwClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The chose views for slots 1 to 8 are bound here as a run of eight, all cast as TextView.
    // Each one also keeps a Clickable copy so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.bt_chose_res1, "field 'btChoseRes1' and method 'onViewClicked'");
    target.btChoseRes1 = Utils.castView(view, R.id.bt_chose_res1, "field 'btChoseRes1'", TextView.class);
    btChoseRes1Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res2, "field 'btChoseRes2' and method 'onViewClicked'");
    target.btChoseRes2 = Utils.castView(view, R.id.bt_chose_res2, "field 'btChoseRes2'", TextView.class);
    btChoseRes2Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res3, "field 'btChoseRes3' and method 'onViewClicked'");
    target.btChoseRes3 = Utils.castView(view, R.id.bt_chose_res3, "field 'btChoseRes3'", TextView.class);
    btChoseRes3Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res4, "field 'btChoseRes4' and method 'onViewClicked'");
    target.btChoseRes4 = Utils.castView(view, R.id.bt_chose_res4, "field 'btChoseRes4'", TextView.class);
    btChoseRes4Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res5, "field 'btChoseRes5' and method 'onViewClicked'");
    target.btChoseRes5 = Utils.castView(view, R.id.bt_chose_res5, "field 'btChoseRes5'", TextView.class);
    btChoseRes5Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res6, "field 'btChoseRes6' and method 'onViewClicked'");
    target.btChoseRes6 = Utils.castView(view, R.id.bt_chose_res6, "field 'btChoseRes6'", TextView.class);
    btChoseRes6Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res7, "field 'btChoseRes7' and method 'onViewClicked'");
    target.btChoseRes7 = Utils.castView(view, R.id.bt_chose_res7, "field 'btChoseRes7'", TextView.class);
    btChoseRes7Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chose_res8, "field 'btChoseRes8' and method 'onViewClicked'");
    target.btChoseRes8 = Utils.castView(view, R.id.bt_chose_res8, "field 'btChoseRes8'", TextView.class);
    btChoseRes8Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layout_dw_chose is bound after the slot chose views but has no listener, so it needs no
    // unbind step beyond clearing its field.
    target.layoutDwChose = Utils.findRequiredViewAsType(source, R.id.layout_dw_chose, "field 'layoutDwChose'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_yfk, "field 'tvYfk' and method 'onViewClicked'");
    target.tvYfk = Utils.castView(view, R.id.tv_yfk, "field 'tvYfk'", TextView.class);
    tvYfkClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // yfkAdvance is an ImageView bound without a listener, right after tv_yfk, which has one.
    target.yfkAdvance = Utils.findRequiredViewAsType(source, R.id.yfk_advance, "field 'yfkAdvance'", ImageView.class);
    // From here to the end, each slot from 1 to 8 binds two reset images in the same order, the ed
    // reset first and the plain reset second. The order here matches the order in which unbind
    // detaches them.
    view = Utils.findRequiredView(source, R.id.bt_ed_res1_reset, "field 'btEdRes1Reset' and method 'onViewClicked'");
    target.btEdRes1Reset = Utils.castView(view, R.id.bt_ed_res1_reset, "field 'btEdRes1Reset'", ImageView.class);
    btEdRes1ResetClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // bt_res1_reset is separate from bt_ed_res1_reset. Both send their own view to onViewClicked,
    // so the handler has to tell them apart to know which one was pressed.
    view = Utils.findRequiredView(source, R.id.bt_res1_reset, "field 'btRes1Reset' and method 'onViewClicked'");
    target.btRes1Reset = Utils.castView(view, R.id.bt_res1_reset, "field 'btRes1Reset'", ImageView.class);
    btRes1ResetClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res2_reset, "field 'btEdRes2Reset' and method 'onViewClicked'");
    target.btEdRes2Reset = Utils.castView(view, R.id.bt_ed_res2_reset, "field 'btEdRes2Reset'", ImageView.class);
    btEdRes2ResetClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res2_reset, "field 'btRes2Reset' and method 'onViewClicked'");
    target.btRes2Reset = Utils.castView(view, R.id.bt_res2_reset, "field 'btRes2Reset'", ImageView.class);
    btRes2ResetClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res3_reset, "field 'btEdRes3Reset' and method 'onViewClicked'");
    target.btEdRes3Reset = Utils.castView(view, R.id.bt_ed_res3_reset, "field 'btEdRes3Reset'", ImageView.class);
    btEdRes3ResetClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res3_reset, "field 'btRes3Reset' and method 'onViewClicked'");
    target.btRes3Reset = Utils.castView(view, R.id.bt_res3_reset, "field 'btRes3Reset'", ImageView.class);
    btRes3ResetClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res4_reset, "field 'btEdRes4Reset' and method 'onViewClicked'");
    target.btEdRes4Reset = Utils.castView(view, R.id.bt_ed_res4_reset, "field 'btEdRes4Reset'", ImageView.class);
    btEdRes4ResetClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res4_reset, "field 'btRes4Reset' and method 'onViewClicked'");
    target.btRes4Reset = Utils.castView(view, R.id.bt_res4_reset, "field 'btRes4Reset'", ImageView.class);
    btRes4ResetClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res5_reset, "field 'btEdRes5Reset' and method 'onViewClicked'");
    target.btEdRes5Reset = Utils.castView(view, R.id.bt_ed_res5_reset, "field 'btEdRes5Reset'", ImageView.class);
    btEdRes5ResetClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res5_reset, "field 'btRes5Reset' and method 'onViewClicked'");
    target.btRes5Reset = Utils.castView(view, R.id.bt_res5_reset, "field 'btRes5Reset'", ImageView.class);
    btRes5ResetClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res6_reset, "field 'btEdRes6Reset' and method 'onViewClicked'");
    target.btEdRes6Reset = Utils.castView(view, R.id.bt_ed_res6_reset, "field 'btEdRes6Reset'", ImageView.class);
    btEdRes6ResetClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res6_reset, "field 'btRes6Reset' and method 'onViewClicked'");
    target.btRes6Reset = Utils.castView(view, R.id.bt_res6_reset, "field 'btRes6Reset'", ImageView.class);
    btRes6ResetClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res7_reset, "field 'btEdRes7Reset' and method 'onViewClicked'");
    target.btEdRes7Reset = Utils.castView(view, R.id.bt_ed_res7_reset, "field 'btEdRes7Reset'", ImageView.class);
    btEdRes7ResetClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res7_reset, "field 'btRes7Reset' and method 'onViewClicked'");
    target.btRes7Reset = Utils.castView(view, R.id.bt_res7_reset, "field 'btRes7Reset'", ImageView.class);
    btRes7ResetClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ed_res8_reset, "field 'btEdRes8Reset' and method 'onViewClicked'");
    target.btEdRes8Reset = Utils.castView(view, R.id.bt_ed_res8_reset, "field 'btEdRes8Reset'", ImageView.class);
    btEdRes8ResetClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_res8_reset, "field 'btRes8Reset' and method 'onViewClicked'");
    target.btRes8Reset = Utils.castView(view, R.id.bt_res8_reset, "field 'btRes8Reset'", ImageView.class);
    btRes8ResetClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The resets for d1 and d2 come after all the numbered slots. f1 and f2 have no reset views at
    // all.
    view = Utils.findRequiredView(source, R.id.bt_resd1_reset, "field 'btResd1Reset' and method 'onViewClicked'");
    target.btResd1Reset = Utils.castView(view, R.id.bt_resd1_reset, "field 'btResd1Reset'", ImageView.class);
    btResd1ResetClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_resd2_reset, "field 'btResd2Reset' and method 'onViewClicked'");
    target.btResd2Reset = Utils.castView(view, R.id.bt_resd2_reset, "field 'btResd2Reset'", ImageView.class);
    btResd2ResetClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tag_required_attachment is the last lookup. If it is missing, construction fails after every
    // listener above has already been attached. Because the constructor then throws, no binder is
    // returned, and nothing can unbind those listeners.
    target.tagRequiredAttachment = Utils.findRequiredViewAsType(source, R.id.tag_required_attachment, "field 'tagRequiredAttachment'", TextView.class);
  }

  /**
   * Releases everything the constructor set up, in this order: clear the target, null every
   * activity field, then remove each listener and drop this object's view reference.
   */
  @Override
  public void unbind() {
    // The local copy keeps the activity usable while this.target is set to null at once. Setting
    // the field first means a repeated call fails fast.
    ToPurchaseActivity target = this.target;
    // A second call finds this.target already null and throws IllegalStateException. For example,
    // calling unbind in onDestroy and then again elsewhere throws on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, every bound field in the activity is null. Activity code that runs after
    // unbind and touches, for example, edBz or commitBtn will throw NullPointerException.
    target.back = null;
    target.btSetting = null;
    target.btHistoryOrder = null;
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
    target.tvYonghuname = null;
    target.tagRequiredSupplier = null;
    target.tvSupplier = null;
    target.btDwReset = null;
    target.layoutSupplier = null;
    target.tagRequiredLxr = null;
    target.edLxr = null;
    target.layoutLxr = null;
    target.tagRequiredTel = null;
    target.edLxphone = null;
    target.layoutTel = null;
    target.tagRequiredProject = null;
    target.project = null;
    target.projectlayout = null;
    target.tvTipsImg = null;
    // imglist and doclist are only set to null here. Their adapters are not cleared, so any
    // adapter the activity attached stays on the RecyclerView objects.
    target.imglist = null;
    target.doclist = null;
    target.layoutImg = null;
    target.tagRequiredBz = null;
    target.edBz = null;
    target.layoutBz = null;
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
    target.layoutAddhp = null;
    target.btAddhp = null;
    target.hpTotal = null;
    target.total = null;
    target.tongjilayout = null;
    target.commitBtn = null;
    target.added = null;
    target.tvYfje = null;
    target.tagRequiredYfje = null;
    target.edYfk = null;
    target.layoutYfje = null;
    target.title = null;
    target.btScanRes1 = null;
    target.btChosehp = null;
    target.tvTotalZj = null;
    target.tvTotalZjTax = null;
    target.layoutTax = null;
    target.layoutCw = null;
    target.edDw = null;
    target.btChoseDw = null;
    target.btChoseRes1 = null;
    target.btChoseRes2 = null;
    target.btChoseRes3 = null;
    target.btChoseRes4 = null;
    target.btChoseRes5 = null;
    target.btChoseRes6 = null;
    target.btChoseRes7 = null;
    target.btChoseRes8 = null;
    target.layoutDwChose = null;
    target.tvYfk = null;
    target.yfkAdvance = null;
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
    // This is the last activity field cleared. The views themselves may still exist in the window,
    // but the activity no longer holds them.
    target.tagRequiredAttachment = null;

    // This detach step needs the Clickable copies, because target.back is already null at this
    // point. Removing the listener breaks the link from each view back to the activity.
    backClickable.setOnClickListener(null);
    backClickable = null;
    btSettingClickable.setOnClickListener(null);
    btSettingClickable = null;
    btHistoryOrderClickable.setOnClickListener(null);
    btHistoryOrderClickable = null;
    tvDateClickable.setOnClickListener(null);
    tvDateClickable = null;
    btCkResetClickable.setOnClickListener(null);
    btCkResetClickable = null;
    layoutCkClickable.setOnClickListener(null);
    layoutCkClickable = null;
    btDepResetClickable.setOnClickListener(null);
    btDepResetClickable = null;
    layoutDepClickable.setOnClickListener(null);
    layoutDepClickable = null;
    btSqrResetClickable.setOnClickListener(null);
    btSqrResetClickable = null;
    layoutSqrClickable.setOnClickListener(null);
    layoutSqrClickable = null;
    tvSqdtClickable.setOnClickListener(null);
    tvSqdtClickable = null;
    btSqdtResetClickable.setOnClickListener(null);
    btSqdtResetClickable = null;
    btDwResetClickable.setOnClickListener(null);
    btDwResetClickable = null;
    layoutSupplierClickable.setOnClickListener(null);
    layoutSupplierClickable = null;
    // projectlayout follows the same two steps as every row: first clear the listener, then drop
    // the reference this object held.
    projectlayoutClickable.setOnClickListener(null);
    projectlayoutClickable = null;
    tvRes1Clickable.setOnClickListener(null);
    tvRes1Clickable = null;
    tvRes2Clickable.setOnClickListener(null);
    tvRes2Clickable = null;
    tvRes3Clickable.setOnClickListener(null);
    tvRes3Clickable = null;
    tvRes4Clickable.setOnClickListener(null);
    tvRes4Clickable = null;
    tvRes5Clickable.setOnClickListener(null);
    tvRes5Clickable = null;
    tvRes6Clickable.setOnClickListener(null);
    tvRes6Clickable = null;
    tvRes7Clickable.setOnClickListener(null);
    tvRes7Clickable = null;
    tvRes8Clickable.setOnClickListener(null);
    tvRes8Clickable = null;
    tvResd1Clickable.setOnClickListener(null);
    tvResd1Clickable = null;
    tvResd2Clickable.setOnClickListener(null);
    tvResd2Clickable = null;
    // The action views (bt_addhp, tongjilayout, commitBtn, bt_scan_res1, bt_chosehp) are detached
    // together in the same order in which they were bound.
    btAddhpClickable.setOnClickListener(null);
    btAddhpClickable = null;
    tongjilayoutClickable.setOnClickListener(null);
    tongjilayoutClickable = null;
    commitBtnClickable.setOnClickListener(null);
    commitBtnClickable = null;
    btScanRes1Clickable.setOnClickListener(null);
    btScanRes1Clickable = null;
    btChosehpClickable.setOnClickListener(null);
    btChosehpClickable = null;
    btChoseDwClickable.setOnClickListener(null);
    btChoseDwClickable = null;
    // Each of the eight slot chose views is detached separately. A new slot chose view added in
    // the constructor needs a matching pair of lines here.
    btChoseRes1Clickable.setOnClickListener(null);
    btChoseRes1Clickable = null;
    btChoseRes2Clickable.setOnClickListener(null);
    btChoseRes2Clickable = null;
    btChoseRes3Clickable.setOnClickListener(null);
    btChoseRes3Clickable = null;
    btChoseRes4Clickable.setOnClickListener(null);
    btChoseRes4Clickable = null;
    btChoseRes5Clickable.setOnClickListener(null);
    btChoseRes5Clickable = null;
    btChoseRes6Clickable.setOnClickListener(null);
    btChoseRes6Clickable = null;
    btChoseRes7Clickable.setOnClickListener(null);
    btChoseRes7Clickable = null;
    btChoseRes8Clickable.setOnClickListener(null);
    btChoseRes8Clickable = null;
    tvYfkClickable.setOnClickListener(null);
    tvYfkClickable = null;
    // Reset views are cleared in the ed-then-plain order they were bound in. Skipping either one
    // of a pair would leave a listener that still points at the activity.
    btEdRes1ResetClickable.setOnClickListener(null);
    btEdRes1ResetClickable = null;
    btRes1ResetClickable.setOnClickListener(null);
    btRes1ResetClickable = null;
    btEdRes2ResetClickable.setOnClickListener(null);
    btEdRes2ResetClickable = null;
    btRes2ResetClickable.setOnClickListener(null);
    btRes2ResetClickable = null;
    btEdRes3ResetClickable.setOnClickListener(null);
    btEdRes3ResetClickable = null;
    btRes3ResetClickable.setOnClickListener(null);
    btRes3ResetClickable = null;
    btEdRes4ResetClickable.setOnClickListener(null);
    btEdRes4ResetClickable = null;
    btRes4ResetClickable.setOnClickListener(null);
    btRes4ResetClickable = null;
    btEdRes5ResetClickable.setOnClickListener(null);
    btEdRes5ResetClickable = null;
    btRes5ResetClickable.setOnClickListener(null);
    btRes5ResetClickable = null;
    btEdRes6ResetClickable.setOnClickListener(null);
    btEdRes6ResetClickable = null;
    btRes6ResetClickable.setOnClickListener(null);
    btRes6ResetClickable = null;
    btEdRes7ResetClickable.setOnClickListener(null);
    btEdRes7ResetClickable = null;
    btRes7ResetClickable.setOnClickListener(null);
    btRes7ResetClickable = null;
    btEdRes8ResetClickable.setOnClickListener(null);
    btEdRes8ResetClickable = null;
    btRes8ResetClickable.setOnClickListener(null);
    btRes8ResetClickable = null;
    // The d1 and d2 resets are the last listeners removed.
    btResd1ResetClickable.setOnClickListener(null);
    btResd1ResetClickable = null;
    // After this final pair, every Clickable field is null and every listener is gone, so nothing
    // here references the activity or its views any longer.
    btResd2ResetClickable.setOnClickListener(null);
    btResd2ResetClickable = null;
  }
}
