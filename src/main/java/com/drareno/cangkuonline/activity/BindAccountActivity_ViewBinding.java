/*
 * Connects BindAccountActivity's annotated fields to views in its layout and routes taps on the
 * back view and the login button to the activity's onClick. The constructor looks up each id under
 * the source view and throws when one is missing or has the wrong type. unbind clears the fields
 * and listeners, and can run only once.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class BindAccountActivity_ViewBinding implements Unbinder {
    private BindAccountActivity target;

    private View backClickView;
    private View loginBtnClickView;

    /**
     * The decor view is the search root, so this constructor works only after the activity has set
     * its content view.
     */
    public BindAccountActivity_ViewBinding(BindAccountActivity target) {
        this( target, target.getWindow().getDecorView());
    }

    public BindAccountActivity_ViewBinding(BindAccountActivity target, View source) {
        this.target = target;

        View view;
        // The description text appears in the exception raised when the id is not found.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        backClickView = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a quick double tap does not start two login requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.companyEdit = Utils.findRequiredViewAsType(source, R.id.companyEdit, "field 'companyEdit'", EditText.class);
        target.usernameEdit = Utils.findRequiredViewAsType(source, R.id.usernameEdit, "field 'usernameEdit'", EditText.class);
        // downImgView is bound as a field only; no click handler is attached to it.
        target.downImgView = Utils.findRequiredViewAsType(source, R.id.downImgView, "field 'downImgView'", ImageView.class);
        target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.passwordEdit, "field 'passwordEdit'", EditText.class);
        target.ckPwd = Utils.findRequiredViewAsType(source, R.id.ck_pwd, "field 'ckPwd'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onClick'");
        target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", Button.class);
        loginBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BindAccountActivity target = this.target;
        // target is null after the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.companyEdit = null;
        target.usernameEdit = null;
        target.downImgView = null;
        target.passwordEdit = null;
        target.ckPwd = null;
        target.loginBtn = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer reference it.
        backClickView.setOnClickListener(null);
        backClickView = null;
        loginBtnClickView.setOnClickListener(null);
        loginBtnClickView = null;
    }
}
