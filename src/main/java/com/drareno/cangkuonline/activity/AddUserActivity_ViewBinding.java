/*
 * Binds the form views of the user-editing screen to an AddUserActivity and routes clicks on eight
 * of them to the activity's one onClick method. The constructor finds each view by id under a root
 * view and casts it to the field's type. It fails immediately on the first view that is missing or
 * of the wrong type. unbind undoes the binding exactly once: it nulls the activity reference, all
 * 26 activity fields, and the eight listeners. It keeps its own references to the clickable views
 * so those listeners can still be reached after the fields are cleared.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class AddUserActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind checks this field to detect a repeated call.
   */
  private AddUserActivity target;

  /**
   * One field per view that receives a listener. The set must match the listener calls in the
   * constructor, or unbind would leave a listener attached or dereference a null field.
   */
  private View backView;
  private View layoutEmployeeView;
  private View layoutGroupView;
  private View layoutLbView;
  private View layoutCkView;
  private View commitBtnView;
  private View imgView;
  private View layoutImgView;

  /**
   * Convenience form that searches the whole window. It is only valid after the activity has set
   * its content layout containing all the ids below.
   */
  public AddUserActivity_ViewBinding(AddUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddUserActivity_ViewBinding(final AddUserActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException with this description if the id is absent. A layout
    // change that removes or retypes any bound view therefore breaks the screen at bind time, not
    // later at use.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // Butter Knife's debouncing listener drops a click that arrives while a previous click is
    // still being processed, so one tap opens one dialog or action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.userEditText = Utils.findRequiredViewAsType(source, R.id.userEditText, "field 'userEditText'", EditText.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phoneEditText, "field 'phoneEditText'", EditText.class);
    target.tvEmployee = Utils.findRequiredViewAsType(source, R.id.tv_employee, "field 'tvEmployee'", TextView.class);
    // The clickable target is the layout, not tvEmployee inside it, so the tap area covers the
    // whole row. tvEmployee is bound separately with no listener.
    view = Utils.findRequiredView(source, R.id.layout_employee, "field 'layoutEmployee' and method 'onClick'");
    target.layoutEmployee = Utils.castView(view, R.id.layout_employee, "field 'layoutEmployee'", LinearLayout.class);
    layoutEmployeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two password fields are plain bindings. Comparing or validating them is left to the
    // activity.
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    target.confirmpasswordEditText = Utils.findRequiredViewAsType(source, R.id.confirmpasswordEditText, "field 'confirmpasswordEditText'", EditText.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_group, "field 'layoutGroup' and method 'onClick'");
    target.layoutGroup = Utils.castView(view, R.id.layout_group, "field 'layoutGroup'", LinearLayout.class);
    layoutGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLb = Utils.findRequiredViewAsType(source, R.id.tv_lb, "field 'tvLb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_lb, "field 'layoutLb' and method 'onClick'");
    target.layoutLb = Utils.castView(view, R.id.layout_lb, "field 'layoutLb'", LinearLayout.class);
    layoutLbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCk = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tvCk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_ck, "field 'layoutCk' and method 'onClick'");
    target.layoutCk = Utils.castView(view, R.id.layout_ck, "field 'layoutCk'", LinearLayout.class);
    layoutCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img and layoutImg both have listeners, and both end in the same onClick call. The activity
    // tells them apart only through the view it receives.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_img, "field 'layoutImg' and method 'onClick'");
    target.layoutImg = Utils.castView(view, R.id.layout_img, "field 'layoutImg'", LinearLayout.class);
    layoutImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All remaining views are bound without listeners. The radio buttons, the group, and the
    // password layouts are bound here, so any visibility or checked-state logic involving them
    // must be handled by the activity.
    target.tagRequiredPhone = Utils.findRequiredViewAsType(source, R.id.tag_required_phone, "field 'tagRequiredPhone'", TextView.class);
    target.radioBtnYes = Utils.findRequiredViewAsType(source, R.id.radioBtnYes, "field 'radioBtnYes'", RadioButton.class);
    target.radioBtnNo = Utils.findRequiredViewAsType(source, R.id.radioBtnNo, "field 'radioBtnNo'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.layoutPwd = Utils.findRequiredViewAsType(source, R.id.layout_pwd, "field 'layoutPwd'", LinearLayout.class);
    target.layoutIsPwd = Utils.findRequiredViewAsType(source, R.id.layout_is_pwd, "field 'layoutIsPwd'", LinearLayout.class);
    target.tagRequiredPwd = Utils.findRequiredViewAsType(source, R.id.tag_required_pwd, "field 'tagRequiredPwd'", TextView.class);
    target.tagRequiredPwdComfire = Utils.findRequiredViewAsType(source, R.id.tag_required_pwd_comfire, "field 'tagRequiredPwdComfire'", TextView.class);
    target.tvTipPwd = Utils.findRequiredViewAsType(source, R.id.tv_tip_pwd, "field 'tvTipPwd'", TextView.class);
  }

  @Override
  public void unbind() {
    AddUserActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise dereference the view fields that the
    // first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its view references. After this, any activity code
    // that touches these fields without a null check throws NullPointerException.
    target.back = null;
    target.title = null;
    target.userEditText = null;
    target.phoneEditText = null;
    target.tvEmployee = null;
    target.layoutEmployee = null;
    target.passwordEditText = null;
    target.confirmpasswordEditText = null;
    target.tvGroup = null;
    target.layoutGroup = null;
    target.tvLb = null;
    target.layoutLb = null;
    target.tvCk = null;
    target.layoutCk = null;
    target.commitBtn = null;
    target.img = null;
    target.layoutImg = null;
    target.tagRequiredPhone = null;
    target.radioBtnYes = null;
    target.radioBtnNo = null;
    target.radioGroup = null;
    target.layoutPwd = null;
    target.layoutIsPwd = null;
    target.tagRequiredPwd = null;
    target.tagRequiredPwdComfire = null;
    target.tvTipPwd = null;

    // Removing the listeners breaks the link from each view back to the activity, which the
    // captured target creates. Each view field is nulled straight after, so the binding holds no
    // views either.
    backView.setOnClickListener(null);
    backView = null;
    layoutEmployeeView.setOnClickListener(null);
    layoutEmployeeView = null;
    layoutGroupView.setOnClickListener(null);
    layoutGroupView = null;
    layoutLbView.setOnClickListener(null);
    layoutLbView = null;
    layoutCkView.setOnClickListener(null);
    layoutCkView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    imgView.setOnClickListener(null);
    imgView = null;
    layoutImgView.setOnClickListener(null);
    layoutImgView = null;
  }
}
