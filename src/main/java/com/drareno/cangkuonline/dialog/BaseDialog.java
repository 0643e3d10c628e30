/*
 * Base for the app's dialogs. It keeps the creating context, builds a loading indicator in
 * onCreate, and offers helpers for an alert, the loading indicator and toasts. showLoading and
 * hideLoading do nothing until a subclass has called super.onCreate, because mProgressDialog is
 * null before then.
 */
package com.drareno.cangkuonline.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.helper.ToastHelper;

public abstract class BaseDialog extends Dialog {

    protected DialogCustomLoading mProgressDialog;

    protected Context mContext;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mProgressDialog = new DialogCustomLoading(mContext);
    }


    /**
     * The alert's cancel button gets empty text and no listener, and its confirm button only
     * dismisses the alert.
     */
    public void showAlertDialog(String title, String message) {
        TipsBoldDialog.Builder(mContext)
                .setMessage(message)
                .setTitle(title)
                .setOnCancelClickListener("", null)
                .setOnConfirmClickListener(R.string.ok, (dialog, which) -> dialog.dismiss())
                .build()
                .showDialog();
    }

    public void showLoading() {
        // Loading is shown only while this dialog is itself on screen, and never twice.
        if (isShowing() && mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void hideLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }



    public void tips(Context context, String msg) {
        // A null or empty message falls back to the tip_is_null string.
        if (!TextUtils.isEmpty(msg)) {
            ToastHelper.showToast(context, msg);
        } else
            ToastHelper.showToast(context, getContext().getString(R.string.tip_is_null));

    }

    public void tips(Context context, int msg) {
        // A positive value is used as a string resource id. Zero or a negative value falls back to
        // tip_is_null.
        if (msg > 0) {
            ToastHelper.showToast(msg);
        } else
            ToastHelper.showToast(context, getContext().getString(R.string.tip_is_null));
    }
}
