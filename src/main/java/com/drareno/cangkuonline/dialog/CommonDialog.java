package com.drareno.cangkuonline.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A dialog that shows any layout and lets the caller wire its views. The layout is inflated in
 * onCreate, that is on the first show(), and then handed to the content listener together with
 * this dialog and the objects given with the listener, so set the listener before show().
 */
public class CommonDialog extends Dialog {

    private int layoutId;
    private DialogContentListener mDialogContentListener;
    private Object[] mObjects = new Object[0];

    public CommonDialog(Context context, int layoutId, int theme) {
        super(context, theme);
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(getContext()).inflate(layoutId, null);
        setContentView(contentView);
        if (mDialogContentListener != null) {
            mDialogContentListener.contentExecute(contentView, this, mObjects);
        }
    }

    /**
     * objects are handed back unchanged as the listener's third argument (empty when none).
     */
    public void setDialogContentListener(DialogContentListener listener, Object... objects) {
        this.mDialogContentListener = listener;
        this.mObjects = objects;
    }

    /**
     * Receives the inflated content view and the dialog, once, when the dialog is created.
     */
    public interface DialogContentListener {
        void contentExecute(View view, Dialog dialog, Object[] objects);
    }
}
