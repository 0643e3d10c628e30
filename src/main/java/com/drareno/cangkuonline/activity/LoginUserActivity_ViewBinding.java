/*
 * Binds the login screen's views into a LoginUserActivity and routes their clicks, then undoes
 * both on unbind. The constructor looks up each view by id under a root view and assigns it to the
 * activity's field. Nine views get a click listener, and each listener calls the same
 * target.onViewClicked(View), so that method must tell the views apart by id. The clickable views
 * are also kept in fields here so that unbind() can detach their listeners after clearing the
 * activity's fields. The activity's fields are valid only between construction and unbind().
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class LoginUserActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; unbind() sets it to null, and that null is how a
     * second unbind() call is detected.
     */
    private LoginUserActivity target;


    /**
     * Each ...ListenerView field keeps one clicked view only so that unbind() can reach it and
     * remove its listener, including tv_forget, which has no field on the activity.
     */
    private View loginBtnListenerView;


    private View backListenerView;


    private View btRegisterListenerView;


    private View btLoginModelListenerView;


    private View ivOtherPwdListenerView;


    private View tvOtherPwdListenerView;


    private View ivOtherPhoneListenerView;


    private View tvOtherPhoneListenerView;


    private View tvForgetListenerView;


    /**
     * Uses the window's decor view as the search root, so every id is found only once the
     * activity's layout is attached to its window, for example after setContentView().
     */
    public LoginUserActivity_ViewBinding(LoginUserActivity target) {
        this(target, target.getWindow().getDecorView());
    }


    /**
     * Each findRequired... call throws if the id is absent under source, and the quoted
     * description goes into that error, so a layout missing any of these ids fails here rather
     * than leaving a null field.
     */
    public LoginUserActivity_ViewBinding(final LoginUserActivity target, View source) {

        this.target = target;

        View view;
        target.companyEdit = Utils.findRequiredViewAsType(source, R.id.companyEdit, "field 'companyEdit'", EditText.class);
        target.usernameEdit = Utils.findRequiredViewAsType(source, R.id.usernameEdit, "field 'usernameEdit'", EditText.class);
        target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.passwordEdit, "field 'passwordEdit'", EditText.class);
        // Clickable views are looked up once as plain View and then cast, so that the same
        // instance can be typed for the field, kept for unbind() and given a listener; the same
        // four steps repeat for each clickable view below.
        view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onViewClicked'");
        target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", Button.class);
        loginBtnListenerView = view;
        // Every click handler funnels into onViewClicked with the clicked view, and the debouncing
        // listener from ButterKnife drops rapid repeat clicks instead of delivering each one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are only typed and assigned, so unbind() just nulls their
        // fields.
        target.ckPwd = Utils.findRequiredViewAsType(source, R.id.ck_pwd, "field 'ckPwd'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        backListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_register, "field 'btRegister' and method 'onViewClicked'");
        target.btRegister = Utils.castView(view, R.id.bt_register, "field 'btRegister'", TextView.class);
        btRegisterListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_loginModel, "field 'btLoginModel' and method 'onViewClicked'");
        target.btLoginModel = Utils.castView(view, R.id.bt_loginModel, "field 'btLoginModel'", TextView.class);
        btLoginModelListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.serEdit = Utils.findRequiredViewAsType(source, R.id.serEdit, "field 'serEdit'", EditText.class);
        target.layoutSer = Utils.findRequiredViewAsType(source, R.id.layout_ser, "field 'layoutSer'", LinearLayout.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.ckLogin = Utils.findRequiredViewAsType(source, R.id.ck_login, "field 'ckLogin'", CheckBox.class);
        target.layoutDw = Utils.findRequiredViewAsType(source, R.id.layout_dw, "field 'layoutDw'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_other_pwd, "field 'ivOtherPwd' and method 'onViewClicked'");
        target.ivOtherPwd = Utils.castView(view, R.id.iv_other_pwd, "field 'ivOtherPwd'", ImageView.class);
        ivOtherPwdListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_other_pwd, "field 'tvOtherPwd' and method 'onViewClicked'");
        target.tvOtherPwd = Utils.castView(view, R.id.tv_other_pwd, "field 'tvOtherPwd'", TextView.class);
        tvOtherPwdListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_other_phone, "field 'ivOtherPhone' and method 'onViewClicked'");
        target.ivOtherPhone = Utils.castView(view, R.id.iv_other_phone, "field 'ivOtherPhone'", ImageView.class);
        ivOtherPhoneListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_other_phone, "field 'tvOtherPhone' and method 'onViewClicked'");
        target.tvOtherPhone = Utils.castView(view, R.id.tv_other_phone, "field 'tvOtherPhone'", TextView.class);
        tvOtherPhoneListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view is bound for its click only: no activity field is set, and the view is
        // reachable later solely through tvForgetListenerView.
        view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClicked'");
        tvForgetListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local, checks it and then nulls the field before anything else, so a
        // second call throws IllegalStateException instead of clearing twice.
        LoginUserActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the view hierarchy be released even while the
        // activity object lives on; any later use of these fields in the activity will see null.
        target.companyEdit = null;
        target.usernameEdit = null;
        target.passwordEdit = null;
        target.loginBtn = null;
        target.ckPwd = null;
        target.back = null;
        target.btRegister = null;
        target.tvBottom = null;
        target.title = null;
        target.btLoginModel = null;
        target.serEdit = null;
        target.layoutSer = null;
        target.tvTips = null;
        target.ckLogin = null;
        target.layoutDw = null;
        target.ivOtherPwd = null;
        target.tvOtherPwd = null;
        target.ivOtherPhone = null;
        target.tvOtherPhone = null;

        // Removing the listeners breaks the link from each view to its anonymous listener, which
        // captures target; each ListenerView field must still be non-null here, so this depends on
        // the constructor having completed.
        loginBtnListenerView.setOnClickListener(null);
        loginBtnListenerView = null;
        backListenerView.setOnClickListener(null);
        backListenerView = null;
        btRegisterListenerView.setOnClickListener(null);
        btRegisterListenerView = null;
        btLoginModelListenerView.setOnClickListener(null);
        btLoginModelListenerView = null;
        ivOtherPwdListenerView.setOnClickListener(null);
        ivOtherPwdListenerView = null;
        tvOtherPwdListenerView.setOnClickListener(null);
        tvOtherPwdListenerView = null;
        ivOtherPhoneListenerView.setOnClickListener(null);
        ivOtherPhoneListenerView = null;
        tvOtherPhoneListenerView.setOnClickListener(null);
        tvOtherPhoneListenerView = null;
        tvForgetListenerView.setOnClickListener(null);
        tvForgetListenerView = null;
    }
}
