/*
 * Binds a ModLossreportMovemFragment to its layout root. One required lookup per id fills thirty
 * fragment fields: text and edit fields, three radio buttons with their group, label views,
 * layouts, two lists and a save button. Nine of these views receive debounced click listeners:
 * four text views, each paired with an image view, plus the save button. All nine call the
 * fragment's single onClick, so the fragment must tell them apart by the view passed in. unbind
 * may run once. It nulls all thirty fields, then detaches the nine listeners through the private
 * references kept for that purpose.
 */
package com.drareno.cangkuonline.fragment;

import android.view.View;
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

public class ModLossreportMovemFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. A null value is what makes a second unbind
   * throw.
   */
  private ModLossreportMovemFragment target;

  /**
   * Each ViewRef field mirrors one clickable view, so unbind can remove its listener even after
   * the fragment's copy of the field has been cleared.
   */
  private View tvCkViewRef;

  private View btCkResetViewRef;

  private View tvSyrViewRef;

  private View btSyrResetViewRef;

  private View tvDepViewRef;

  private View btDepResetViewRef;

  private View tvReasonViewRef;

  private View btReasonResetViewRef;

  private View btSaveViewRef;

  /**
   * Lookups run in a fixed order. If one throws because an id is missing or a type is wrong, the
   * fields assigned before it stay set on the fragment, the later ones stay unassigned, and no
   * binding object is returned to unbind.
   */
  public ModLossreportMovemFragment_ViewBinding(final ModLossreportMovemFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts, so the error message names the field that
    // failed, for example 'tvDate'.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.edDh = Utils.findRequiredViewAsType(source, R.id.ed_dh, "field 'edDh'", EditText.class);
    // The three radio buttons and their group are bound as plain fields, with no checked-change
    // listener attached here.
    target.radioBtnSourceCk = Utils.findRequiredViewAsType(source, R.id.radioBtnSource_ck, "field 'radioBtnSourceCk'", RadioButton.class);
    target.radioBtnSourcePersonal = Utils.findRequiredViewAsType(source, R.id.radioBtnSource_personal, "field 'radioBtnSourcePersonal'", RadioButton.class);
    target.radioBtnSourceOther = Utils.findRequiredViewAsType(source, R.id.radioBtnSource_other, "field 'radioBtnSourceOther'", RadioButton.class);
    target.radioGroupSource = Utils.findRequiredViewAsType(source, R.id.radioGroupSource, "field 'radioGroupSource'", RadioGroup.class);
    target.layoutSource = Utils.findRequiredViewAsType(source, R.id.layout_source, "field 'layoutSource'", LinearLayout.class);
    View view;
    // Clickable views are fetched with findRequiredView and then cast. That way the untyped view
    // can be saved in its ViewRef field for unbind, and the typed one in the fragment.
    view = Utils.findRequiredView(source, R.id.tv_ck, "field 'tvCk' and method 'onClick'");
    target.tvCk = Utils.castView(view, R.id.tv_ck, "field 'tvCk'", TextView.class);
    tvCkViewRef = view;
    // Debouncing drops taps that arrive before the listener re-enables, so a rapid double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each reset image view gets the same onClick as its paired text view, so the two clicks
    // differ only by the view argument.
    view = Utils.findRequiredView(source, R.id.bt_ck_reset, "field 'btCkReset' and method 'onClick'");
    target.btCkReset = Utils.castView(view, R.id.bt_ck_reset, "field 'btCkReset'", ImageView.class);
    btCkResetViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Layout containers are bound without listeners.
    target.layoutCk = Utils.findRequiredViewAsType(source, R.id.layout_ck, "field 'layoutCk'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_syr, "field 'tvSyr' and method 'onClick'");
    target.tvSyr = Utils.castView(view, R.id.tv_syr, "field 'tvSyr'", TextView.class);
    tvSyrViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_syr_reset, "field 'btSyrReset' and method 'onClick'");
    target.btSyrReset = Utils.castView(view, R.id.bt_syr_reset, "field 'btSyrReset'", ImageView.class);
    btSyrResetViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutSyr = Utils.findRequiredViewAsType(source, R.id.layout_syr, "field 'layoutSyr'", LinearLayout.class);
    // The tagRequired labels are stored only as fields. Nothing here changes their visibility or
    // text.
    target.tagRequiredDep = Utils.findRequiredViewAsType(source, R.id.tag_required_dep, "field 'tagRequiredDep'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dep, "field 'tvDep' and method 'onClick'");
    target.tvDep = Utils.castView(view, R.id.tv_dep, "field 'tvDep'", TextView.class);
    tvDepViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_dep_reset, "field 'btDepReset' and method 'onClick'");
    target.btDepReset = Utils.castView(view, R.id.bt_dep_reset, "field 'btDepReset'", ImageView.class);
    btDepResetViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutDep = Utils.findRequiredViewAsType(source, R.id.layout_dep, "field 'layoutDep'", LinearLayout.class);
    target.tagRequiredReason = Utils.findRequiredViewAsType(source, R.id.tag_required_reason, "field 'tagRequiredReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reason, "field 'tvReason' and method 'onClick'");
    target.tvReason = Utils.castView(view, R.id.tv_reason, "field 'tvReason'", TextView.class);
    tvReasonViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_reason_reset, "field 'btReasonReset' and method 'onClick'");
    target.btReasonReset = Utils.castView(view, R.id.bt_reason_reset, "field 'btReasonReset'", ImageView.class);
    btReasonResetViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutReason = Utils.findRequiredViewAsType(source, R.id.layout_reason, "field 'layoutReason'", LinearLayout.class);
    target.tagRequiredBz = Utils.findRequiredViewAsType(source, R.id.tag_required_bz, "field 'tagRequiredBz'", TextView.class);
    target.edBz = Utils.findRequiredViewAsType(source, R.id.ed_bz, "field 'edBz'", EditText.class);
    target.layoutBz = Utils.findRequiredViewAsType(source, R.id.layout_bz, "field 'layoutBz'", LinearLayout.class);
    target.tagRequiredImg = Utils.findRequiredViewAsType(source, R.id.tag_required_img, "field 'tagRequiredImg'", TextView.class);
    target.tvTipsImg = Utils.findRequiredViewAsType(source, R.id.tv_tips_img, "field 'tvTipsImg'", TextView.class);
    // Both RecyclerViews are bound only as fields, with no adapter or layout manager set here.
    target.imglist = Utils.findRequiredViewAsType(source, R.id.imglist, "field 'imglist'", RecyclerView.class);
    target.doclist = Utils.findRequiredViewAsType(source, R.id.doclist, "field 'doclist'", RecyclerView.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layout_img, "field 'layoutImg'", LinearLayout.class);
    // bt_save is resolved under this binding's own source root. The same id used in another layout
    // does not collide, because each binding searches only its own view tree.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ModLossreportMovemFragment target = this.target;
    // The local copy keeps the fragment reachable for the rest of this method after the field is
    // nulled, which lets the guard stop a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled before the listeners are removed. The order does not
    // matter, because the listeners are reached through this binding's own references.
    target.tvDate = null;
    target.edDh = null;
    target.radioBtnSourceCk = null;
    target.radioBtnSourcePersonal = null;
    target.radioBtnSourceOther = null;
    target.radioGroupSource = null;
    target.layoutSource = null;
    target.tvCk = null;
    target.btCkReset = null;
    target.layoutCk = null;
    target.tvSyr = null;
    target.btSyrReset = null;
    target.layoutSyr = null;
    target.tagRequiredDep = null;
    target.tvDep = null;
    target.btDepReset = null;
    target.layoutDep = null;
    target.tagRequiredReason = null;
    target.tvReason = null;
    target.btReasonReset = null;
    target.layoutReason = null;
    target.tagRequiredBz = null;
    target.edBz = null;
    target.layoutBz = null;
    target.tagRequiredImg = null;
    target.tvTipsImg = null;
    target.imglist = null;
    target.doclist = null;
    target.layoutImg = null;
    target.btSave = null;

    // The listeners capture the fragment, so removing them releases the views' hold on it. Each
    // reference is non-null here, since the constructor assigned all nine or threw.
    tvCkViewRef.setOnClickListener(null);
    tvCkViewRef = null;
    btCkResetViewRef.setOnClickListener(null);
    btCkResetViewRef = null;
    tvSyrViewRef.setOnClickListener(null);
    tvSyrViewRef = null;
    btSyrResetViewRef.setOnClickListener(null);
    btSyrResetViewRef = null;
    tvDepViewRef.setOnClickListener(null);
    tvDepViewRef = null;
    btDepResetViewRef.setOnClickListener(null);
    btDepResetViewRef = null;
    tvReasonViewRef.setOnClickListener(null);
    tvReasonViewRef = null;
    btReasonResetViewRef.setOnClickListener(null);
    btReasonResetViewRef = null;
    btSaveViewRef.setOnClickListener(null);
    btSaveViewRef = null;
  }
}
