/*
 * Binds UserManagerActivity's back, add, list and refreshLayout views into its fields and sends
 * clicks on back and add to onViewClicked. The constructor finds each required view under the
 * source root and casts it to the field's type. unbind nulls the four fields and detaches both
 * click listeners. target is cleared on the first unbind, so a second call throws.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

    public class UserManagerActivity_ViewBinding implements Unbinder {
        private UserManagerActivity target;

        /**
         * Handles on the back and add views, kept only so unbind can clear their listeners after
         * the target's fields are nulled.
         */
        private View view7f0800fd;
        private View view7f080055;

        @UiThread
        public UserManagerActivity_ViewBinding(UserManagerActivity target) {
            // Searches the window's decor view, so the activity's content view must be set before
            // this runs.
            this(target, target.getWindow().getDecorView());
        }

        @UiThread
        public UserManagerActivity_ViewBinding(final UserManagerActivity target, View source) {
            this.target = target;

            View view;
            target.back = Utils.castView(view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'"), R.id.back, "field 'back'", TextView.class);
            view7f0800fd = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.add = Utils.castView(view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'"), R.id.add, "field 'add'", ImageButton.class);
            view7f080055 = view;
            // Both clickable views route to the same onViewClicked, which tells them apart by view
            // id; the debouncing listener ignores a click that follows too closely on the previous
            // one.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // list and refreshLayout get no listener here; the activity sets up their adapter and
            // behaviour itself after binding.
            target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
            target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        }

        @Override
        @CallSuper
        public void unbind() {
            UserManagerActivity target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.target = null;

                target.back = null;
                target.add = null;
                target.list = null;
                target.refreshLayout = null;

                // Removing the listeners drops the views' references back to the activity held
                // through the anonymous click classes.
                view7f0800fd.setOnClickListener(null);
                view7f0800fd = null;
                view7f080055.setOnClickListener(null);
                view7f080055 = null;
            }
        }
    }
