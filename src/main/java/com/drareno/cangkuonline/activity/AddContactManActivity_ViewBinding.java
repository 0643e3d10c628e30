/*
 * Binds AddContactManActivity's views using ButterKnife helpers. The constructor looks up each
 * view by id in the source view and assigns it to the activity's package-visible field. It also
 * wires back and confirmBtn to onViewClicked through debouncing listeners. unbind clears those
 * fields and detaches the listeners, and it may run only once. The ids and field names here must
 * stay in step with the @BindView and @OnClick annotations in the activity.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class AddContactManActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private AddContactManActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these two views.
   */
  private View backView;
  private View confirmBtnView;

  public AddContactManActivity_ViewBinding(AddContactManActivity target) {
    // The decor view is the window's root, so views inflated by setContentView are found under it.
    // Binding before setContentView makes the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AddContactManActivity_ViewBinding(final AddContactManActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent from the layout, so a
    // layout/annotation mismatch shows up at bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'nameEdit'", EditText.class);
    target.gbXbMale = Utils.findRequiredViewAsType(source, R.id.gb_xb_male, "field 'gbXbMale'", RadioButton.class);
    target.gbXbFemale = Utils.findRequiredViewAsType(source, R.id.gb_xb_female, "field 'gbXbFemale'", RadioButton.class);
    target.grXb = Utils.findRequiredViewAsType(source, R.id.gr_xb, "field 'grXb'", RadioGroup.class);
    target.depEdit = Utils.findRequiredViewAsType(source, R.id.depEdit, "field 'depEdit'", EditText.class);
    target.dutyEdit = Utils.findRequiredViewAsType(source, R.id.dutyEdit, "field 'dutyEdit'", EditText.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", EditText.class);
    target.telEdit = Utils.findRequiredViewAsType(source, R.id.telEdit, "field 'telEdit'", EditText.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.emailEdit, "field 'emailEdit'", EditText.class);
    target.addressEdit = Utils.findRequiredViewAsType(source, R.id.addressEdit, "field 'addressEdit'", EditText.class);
    target.bzEdit = Utils.findRequiredViewAsType(source, R.id.bzEdit, "field 'bzEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddContactManActivity target = this.target;
    // This guard makes unbind one-shot: the first call clears target, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.titleLayout = null;
    target.nameEdit = null;
    target.gbXbMale = null;
    target.gbXbFemale = null;
    target.grXb = null;
    target.depEdit = null;
    target.dutyEdit = null;
    target.phoneEdit = null;
    target.telEdit = null;
    target.emailEdit = null;
    target.addressEdit = null;
    target.bzEdit = null;
    target.confirmBtn = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the views no
    // longer keep the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
