/*
 * Connects HpFilterActivity to its layout. The constructor looks up each required view under the
 * source view, casts it and stores it in the activity's field. It also hooks the back, sccslayout,
 * reset and confirm views to the activity's onViewClicked through a debouncing click listener. The
 * four view fields keep those clickable views so unbind can later detach their listeners. Binding
 * happens once at construction; unbind clears the activity's fields and the listeners, and a
 * second call throws.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class HpFilterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind sees null and throws instead of clearing twice.
   */
  private HpFilterActivity target;

  /**
   * Holds the back view so unbind can still reach it and remove its click listener after the
   * activity's own field has been nulled.
   */
  private View view7f09009b;

  private View view7f090803;

  private View view7f0907c8;

  private View view7f0902a7;

  public HpFilterActivity_ViewBinding(HpFilterActivity target) {
    // With no source given, lookups start at the window's decor view, so they search the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  public HpFilterActivity_ViewBinding(final HpFilterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent, so a layout missing any
    // of these ids fails at bind time rather than later through a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view7f09009b = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so rapid
    // repeat taps on back collapse into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Found and cast in one call, with no click listener attached.
    target.sccsEdit = Utils.findRequiredViewAsType(source, R.id.sccs_edit, "field 'sccsEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sccslayout, "field 'sccslayout' and method 'onViewClicked'");
    target.sccslayout = Utils.castView(view, R.id.sccslayout, "field 'sccslayout'", LinearLayout.class);
    view7f090803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.hpmcEdit = Utils.findRequiredViewAsType(source, R.id.hpmc_edit, "field 'hpmcEdit'", EditText.class);
    target.ggxhEdit = Utils.findRequiredViewAsType(source, R.id.ggxh_edit, "field 'ggxhEdit'", EditText.class);
    target.hpbmEdit = Utils.findRequiredViewAsType(source, R.id.hpbm_edit, "field 'hpbmEdit'", EditText.class);
    target.hptmEdit = Utils.findRequiredViewAsType(source, R.id.hptm_edit, "field 'hptmEdit'", EditText.class);
    target.existenceRadioButton = Utils.findRequiredViewAsType(source, R.id.existenceRadioButton, "field 'existenceRadioButton'", RadioButton.class);
    target.nonexistenceRadioButton = Utils.findRequiredViewAsType(source, R.id.nonexistenceRadioButton, "field 'nonexistenceRadioButton'", RadioButton.class);
    target.existenceRadioGroup = Utils.findRequiredViewAsType(source, R.id.existenceRadioGroup, "field 'existenceRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onViewClicked'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", Button.class);
    view7f0907c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    view7f0902a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HpFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above rejects any later call.
    this.target = null;

    target.back = null;
    target.sccsEdit = null;
    target.sccslayout = null;
    target.hpmcEdit = null;
    target.ggxhEdit = null;
    target.hpbmEdit = null;
    target.hptmEdit = null;
    target.existenceRadioButton = null;
    target.nonexistenceRadioButton = null;
    target.existenceRadioGroup = null;
    target.reset = null;
    target.confirm = null;

    // Listeners are removed through the stored views, since the target fields were just nulled;
    // this drops each listener's reference to the activity.
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f090803.setOnClickListener(null);
    view7f090803 = null;
    view7f0907c8.setOnClickListener(null);
    view7f0907c8 = null;
    view7f0902a7.setOnClickListener(null);
    view7f0902a7 = null;
  }
}
