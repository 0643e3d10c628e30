/*
 * Permission interceptor for the XXPermissions library that shows an explanation popup while the
 * system request runs. launchPermissionRequest first shows the popup with the constructor's title
 * and message, then starts the request fragment. Granted and denied results go straight to the
 * caller's callback, and finishPermissionRequest closes the popup. The dialog field links the show
 * in launch to the dismiss in finish.
 */
package com.drareno.cangkuonline.callback;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.drareno.cangkuonline.dialog.PermissionMsgDialog;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.PermissionFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

public class MyXXPermissionInterceptor implements IPermissionInterceptor {
    //自定义弹出
    private BasePopupView dialog;
    /**
     * Text for the explanation popup, fixed at construction and reused for every request.
     */
    private CharSequence title, msg;

    //这里调用的时候，可以赋值弹出的内容。
    public MyXXPermissionInterceptor(CharSequence title, CharSequence msg) {
        this.title = title;
        this.msg = msg;
    }


    @Override
    public void launchPermissionRequest(Activity activity, @NonNull List<String> allPermissions, OnPermissionCallback callback) {
        showMsg(activity, title, msg);
        // The permission list is copied into a new ArrayList before it is handed to the fragment.
        PermissionFragment.launch(activity, new ArrayList<>(allPermissions), this, callback);
    }

    @Override
    public void grantedPermissionRequest(Activity activity, @NonNull List<String> allPermissions, @NonNull List<String> grantedPermissions,
                                         boolean all, OnPermissionCallback callback) {
        // With no callback the result is dropped.
        if (callback == null) {
            return;
        }
        callback.onGranted(grantedPermissions, all);
    }

    @Override
    public void deniedPermissionRequest(Activity activity, @NonNull List<String> allPermissions, @NonNull List<String> deniedPermissions,
                                        boolean never, OnPermissionCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onDenied(deniedPermissions, never);

    }

    //这里关闭自定义窗口
    @Override
    public void finishPermissionRequest(Activity activity, @NonNull List<String> allPermissions, boolean skipRequest, OnPermissionCallback callback) {
        dismiss();
    }

    private void showMsg(Activity activity, CharSequence title, CharSequence msg) {
        // The popup is destroyed on dismiss, so each request builds a new one; only the latest is
        // kept for dismissal.
        dialog = new XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .asCustom(new PermissionMsgDialog(activity, title, msg))
                .show();

    }

    private void dismiss() {
        // The null check covers finish being called before any popup was shown.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
