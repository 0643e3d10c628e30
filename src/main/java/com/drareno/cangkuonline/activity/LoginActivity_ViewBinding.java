/*
 * Binds LoginActivity's views to its fields and click handler, and later removes that binding. The
 * constructor looks up each view in the given root and stores five of them in the activity's
 * fields. It attaches a debouncing listener to nine views, and each listener passes the click to
 * target.onClick. Each clicked view is also kept in a private field so that unbind can detach its
 * listener. unbind must run once, after construction: it clears the activity fields and listeners
 * and drops every reference, and a second call throws.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs. A null value here is the signal that unbind has already run.
     */
    private LoginActivity target;
    /**
     * This field and the eight below hold the views that received a click listener. They exist
     * only so unbind can remove those listeners; the constructor sets them and unbind nulls them.
     */
    private View view7f09009b;
    private View view7f090145;
    private View view7f09061c;
    private View view7f090179;
    private View view7f09061a;
    private View view7f0904a6;
    private View view7f090aa4;
    private View view7f0904a5;
    private View view7f090aa3;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set. Otherwise every required lookup fails.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, with this description in its message, if the id is absent under
        // source. A layout missing any of these ids therefore fails here at construction, not
        // later with a null field.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        // castView checks that the found view is a TextView and throws on a mismatch, so the field
        // is never filled with the wrong view type.
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        view7f09009b = view;
        // All nine listeners call the same target.onClick, which has to tell the sources apart by
        // the id of v. The debouncing base suppresses a click that follows too quickly after an
        // earlier one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These four views are only looked up and typed. They get no listener, so they need no
        // tracking field.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.btLoginModel = Utils.findRequiredViewAsType(source, R.id.bt_loginModel, "field 'btLoginModel'", TextView.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
        // bt_login is bound only for its click. The activity gets no field for it, so this binding
        // reaches it only through view7f090145.
        view = Utils.findRequiredView(source, R.id.bt_login, "method 'onClick'");
        view7f090145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onClick'");
        view7f09061c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_register, "method 'onClick'");
        view7f090179 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_review, "method 'onClick'");
        view7f09061a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_other_pwd, "method 'onClick'");
        view7f0904a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_other_pwd, "method 'onClick'");
        view7f090aa4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_other_phone, "method 'onClick'");
        view7f0904a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_other_phone, "method 'onClick'");
        view7f090aa3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is nulled before any other work. A second
        // call then hits the guard and throws IllegalStateException, instead of dereferencing view
        // fields that are already null.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields read as null, so activity code that runs after
        // unbind must not use them.
        target.back = null;
        target.title = null;
        target.btLoginModel = null;
        target.checkbox = null;
        target.tvBottom = null;

        // Removing each listener drops the anonymous object that captures target, so the view no
        // longer keeps the activity reachable.
        view7f09009b.setOnClickListener(null);
        view7f09009b = null;
        view7f090145.setOnClickListener(null);
        view7f090145 = null;
        view7f09061c.setOnClickListener(null);
        view7f09061c = null;
        view7f090179.setOnClickListener(null);
        view7f090179 = null;
        view7f09061a.setOnClickListener(null);
        view7f09061a = null;
        view7f0904a6.setOnClickListener(null);
        view7f0904a6 = null;
        view7f090aa4.setOnClickListener(null);
        view7f090aa4 = null;
        view7f0904a5.setOnClickListener(null);
        view7f0904a5 = null;
        view7f090aa3.setOnClickListener(null);
        view7f090aa3 = null;
    }
}
