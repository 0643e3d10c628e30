/*
 * Binds the add-employee form's views into AddEployeeActivity's fields and sends clicks on back,
 * layout_dep and confirmBtn to onViewClicked, which switches on the view id. Every lookup is
 * required, so a missing id or a view of another class throws during construction. unbind clears
 * the fields and the three listeners, and it throws if called a second time.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class AddEployeeActivity_ViewBinding implements Unbinder {
  private AddEployeeActivity target;

  /**
   * Kept alongside the activity fields so that unbind can still reach these views after nulling
   * those fields.
   */
  private View backView;

  private View layoutDepView;

  private View confirmBtnView;

  /**
   * Uses the decor view, so the activity's layout must already be set or the first lookup throws.
   */
  public AddEployeeActivity_ViewBinding(AddEployeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddEployeeActivity_ViewBinding(final AddEployeeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // All three debouncing listeners forward to the same onViewClicked, where a click that gets
    // through can still be dropped by the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'nameEdit'", EditText.class);
    target.gbXbMale = Utils.findRequiredViewAsType(source, R.id.gb_xb_male, "field 'gbXbMale'", RadioButton.class);
    target.gbXbFemale = Utils.findRequiredViewAsType(source, R.id.gb_xb_female, "field 'gbXbFemale'", RadioButton.class);
    target.grXb = Utils.findRequiredViewAsType(source, R.id.gr_xb, "field 'grXb'", RadioGroup.class);
    target.dutyEdit = Utils.findRequiredViewAsType(source, R.id.dutyEdit, "field 'dutyEdit'", EditText.class);
    target.telEdit = Utils.findRequiredViewAsType(source, R.id.telEdit, "field 'telEdit'", EditText.class);
    target.tvDep = Utils.findRequiredViewAsType(source, R.id.tv_dep, "field 'tvDep'", TextView.class);
    // The whole department row takes the click; tvDep is bound only so the activity can read and
    // write its name and id tag.
    view = Utils.findRequiredView(source, R.id.layout_dep, "field 'layoutDep' and method 'onViewClicked'");
    target.layoutDep = Utils.castView(view, R.id.layout_dep, "field 'layoutDep'", LinearLayout.class);
    layoutDepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.addressEdit = Utils.findRequiredViewAsType(source, R.id.addressEdit, "field 'addressEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    AddEployeeActivity target = this.target;
    // The first unbind nulls target, so a second one fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.nameEdit = null;
    target.gbXbMale = null;
    target.gbXbFemale = null;
    target.grXb = null;
    target.dutyEdit = null;
    target.telEdit = null;
    target.tvDep = null;
    target.layoutDep = null;
    target.scrollview = null;
    target.confirmBtn = null;
    target.title = null;
    target.addressEdit = null;

    // Listeners are removed through the stored views because the activity fields are already null
    // at this point.
    backView.setOnClickListener(null);
    backView = null;
    layoutDepView.setOnClickListener(null);
    layoutDepView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
