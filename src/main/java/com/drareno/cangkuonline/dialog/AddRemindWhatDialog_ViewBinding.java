/*
 * Connects AddRemindWhatDialog's fields and click handler to the views in its layout. The
 * constructor finds each id under the source view, casts it to the field's type and assigns it,
 * and throws with a message naming the field if a view is missing. The three clickable views each
 * get a debouncing listener that forwards to target.onClick. unbind reverses this once, clearing
 * the fields and detaching the listeners.
 */
package com.drareno.cangkuonline.dialog;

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

public class AddRemindWhatDialog_ViewBinding implements Unbinder {
  private AddRemindWhatDialog target;

  /**
   * The clickable views are kept apart from the fields so unbind can still detach their listeners
   * after the fields are nulled.
   */
  private View viewTvType;
  private View viewBtCancel;
  private View viewBtOk;

  public AddRemindWhatDialog_ViewBinding(AddRemindWhatDialog target) {
    // The one-argument form searches the dialog window's decor view, so it has to run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public AddRemindWhatDialog_ViewBinding(final AddRemindWhatDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used here rather than findRequiredViewAsType because the plain view is
    // also needed to attach the click listener.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    viewTvType = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.radioBtnYes = Utils.findRequiredViewAsType(source, R.id.radioBtn_yes, "field 'radioBtnYes'", RadioButton.class);
    target.radioBtnNo = Utils.findRequiredViewAsType(source, R.id.radioBtn_no, "field 'radioBtnNo'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.layoutHandle = Utils.findRequiredViewAsType(source, R.id.layout_handle, "field 'layoutHandle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onClick'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    viewBtCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    viewBtOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddRemindWhatDialog target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.edContent = null;
    target.layoutContent = null;
    target.radioBtnYes = null;
    target.radioBtnNo = null;
    target.radiogroup = null;
    target.layoutHandle = null;
    target.btCancel = null;
    target.btOk = null;

    // Removing the listeners stops the views from keeping a callback that leads back into the
    // dialog.
    viewTvType.setOnClickListener(null);
    viewTvType = null;
    viewBtCancel.setOnClickListener(null);
    viewBtCancel = null;
    viewBtOk.setOnClickListener(null);
    viewBtOk = null;
  }
}
