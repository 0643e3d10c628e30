/*
 * Binds a ServiceSettingActivity's views into its fields and sends clicks on back, save and
 * recover to its onViewClicked method. The constructor finds each view by id under the source
 * view, casts it to the field's type and stores it in the target. For the three clickable views it
 * also keeps a private handle, so unbind can detach their listeners. unbind nulls every field it
 * set and then clears those listeners; a second unbind throws because target is already null.
 */
package com.drareno.cangkuonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareno.cangkuonline.R;

    public class ServiceSettingActivity_ViewBinding implements Unbinder {
        /**
         * Set in the constructor and nulled by unbind; null marks the bindings as released.
         */
        private ServiceSettingActivity target;

        /**
         * Handles on the back, save and recover views, kept only so unbind can remove their
         * listeners after the target's own fields are cleared.
         */
        private View view7f0800fd;
        private View view7f0800f8;
        private View view7f08010b;

        @UiThread
        public ServiceSettingActivity_ViewBinding(ServiceSettingActivity target) {
            // Uses the window's decor view as the search root, so every id is looked up across the
            // whole activity layout; the content view must already be set.
            this(target, target.getWindow().getDecorView());
        }

        @UiThread
        public ServiceSettingActivity_ViewBinding(final ServiceSettingActivity target, View source) {
            this.target = target;

            View view;
            // The shared local view lets one lookup both fill the field and receive a listener; a
            // required view that is missing or of the wrong type fails here, not on first use.
            target.back = Utils.castView(view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'"), R.id.back, "field 'back'", TextView.class);
            view7f0800fd = view;
            // The debouncing listener ignores a click that follows too closely on the previous
            // one, so a quick double tap reaches onViewClicked once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // The eight text fields get no listener, so unbind only has to null them.
            target.sername1 = Utils.findRequiredViewAsType(source, R.id.sername1, "field 'sername1'", EditText.class);
            target.url1 = Utils.findRequiredViewAsType(source, R.id.url1, "field 'url1'", EditText.class);
            target.sername2 = Utils.findRequiredViewAsType(source, R.id.sername2, "field 'sername2'", EditText.class);
            target.url2 = Utils.findRequiredViewAsType(source, R.id.url2, "field 'url2'", EditText.class);
            target.sername3 = Utils.findRequiredViewAsType(source, R.id.sername3, "field 'sername3'", EditText.class);
            target.url3 = Utils.findRequiredViewAsType(source, R.id.url3, "field 'url3'", EditText.class);
            target.sername4 = Utils.findRequiredViewAsType(source, R.id.sername4, "field 'sername4'", EditText.class);
            target.url4 = Utils.findRequiredViewAsType(source, R.id.url4, "field 'url4'", EditText.class);
            target.save = Utils.castView(view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'"), R.id.save, "field 'save'", Button.class);
            view7f0800f8 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.recover = Utils.castView(view = Utils.findRequiredView(source, R.id.recover, "field 'recover' and method 'onViewClicked'"), R.id.recover, "field 'recover'", Button.class);
            view7f08010b = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        @Override
        @CallSuper
        public void unbind() {
            ServiceSettingActivity target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // Cleared before anything else, so any repeat call hits the exception above.
                this.target = null;

                target.back = null;
                target.sername1 = null;
                target.url1 = null;
                target.sername2 = null;
                target.url2 = null;
                target.sername3 = null;
                target.url3 = null;
                target.sername4 = null;
                target.url4 = null;
                target.save = null;
                target.recover = null;

                // Detaching the listeners drops the views' references to the activity held through
                // the anonymous click classes.
                view7f0800fd.setOnClickListener(null);
                view7f0800fd = null;
                view7f0800f8.setOnClickListener(null);
                view7f0800f8 = null;
                view7f08010b.setOnClickListener(null);
                view7f08010b = null;
            }
        }
    }
