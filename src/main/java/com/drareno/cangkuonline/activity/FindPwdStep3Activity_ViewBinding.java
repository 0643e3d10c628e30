/*
 * Wires FindPwdStep3Activity to its layout: it fills the four view fields and routes clicks on the
 * back, OK and cancel views to onViewClicked. That method tells the views apart by id. The three
 * clicked views are kept in fields so unbind can detach their listeners and drop the activity's
 * view references. unbind may run only once.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class FindPwdStep3Activity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, so a second unbind throws.
   */
  private FindPwdStep3Activity target;

  private View view7f09009b;

  private View view7f0901cd;

  private View view7f0901c1;

  @UiThread
  public FindPwdStep3Activity_ViewBinding(FindPwdStep3Activity target) {
    // Uses the window's decor view as the root, so the whole layout is searched; setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPwdStep3Activity_ViewBinding(final FindPwdStep3Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a mismatched layout fails here at bind time.
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.edNewPwd = Utils.findRequiredViewAsType(source, R.id.ed_new_pwd, "field 'edNewPwd'", EditText.class);
    target.edInputAgain = Utils.findRequiredViewAsType(source, R.id.ed_input_again, "field 'edInputAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f09009b = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable
    // step posted to the main thread has run. A quick double tap on OK therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    view7f0901cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view7f0901c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPwdStep3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the activity is no longer referenced even while the remaining
    // lines run.
    this.target = null;

    target.tvCompany = null;
    target.tvName = null;
    target.edNewPwd = null;
    target.edInputAgain = null;

    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f0901cd.setOnClickListener(null);
    view7f0901cd = null;
    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
  }
}
