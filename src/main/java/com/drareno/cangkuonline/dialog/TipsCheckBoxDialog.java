/*
 * Shows a centered XPopup dialog whose message is the label of a checkbox, with a confirm button
 * and an optional cancel button, so the user can answer and tick an option in one step. Builder
 * setters collect the texts, the initial checked state and the listeners. build() passes them to
 * the private constructor, and showDialog() displays the instance with outside-touch dismissal
 * off. initView runs from onCreate, applies the values and reports the checkbox state to the
 * confirm listener at click time.
 */
package com.drareno.cangkuonline.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.utils.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

public class TipsCheckBoxDialog extends CenterPopupView {

    private String title;
    private String message;
    /**
     * This is only the initial state; the live state is read from the CheckBox when confirm is
     * pressed.
     */
    private boolean isChecked;
    private String confirmtext;
    private String canceltext;

    /**
     * When null, the matching button just dismisses the dialog. When set, the listener decides
     * whether to dismiss the dialog it receives.
     */
    private TipsCheckBoxDialog.onConfirmClickListener onConfirmClickListener;
    private TipsCheckBoxDialog.onCancelClickListener onCancelClickListener;

    private Context mContext;

    private TipsCheckBoxDialog(Context context, String title, String message, boolean isChecked, String confirmtext, String canceltext,
                               TipsCheckBoxDialog.onConfirmClickListener onConfirmClickListener, TipsCheckBoxDialog.onCancelClickListener onCancelClickListener) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.message = message;
        this.isChecked = isChecked;
        this.confirmtext = confirmtext;
        this.canceltext = canceltext;
        this.onConfirmClickListener = onConfirmClickListener;
        this.onCancelClickListener = onCancelClickListener;
    }


    protected int getImplLayoutId() {
        return R.layout.dialog_tips_checkbox;
    }


    @Override
    protected void onCreate() {
        initView();
    }

    public static TipsCheckBoxDialog.Builder Builder(Context context) {
        return new TipsCheckBoxDialog.Builder(context);
    }

    private void initView() {
        Button btnOk = findViewById(R.id.btn_ok);
        Button btnCancel = findViewById(R.id.btn_cancel);
        TextView tvTitle = findViewById(R.id.tv_title);
        final CheckBox checkBox = findViewById(R.id.ck);


        tvTitle.setText(StringUtils.null2Str(title, mContext.getString(R.string.tip)));
        // The message is used as the checkbox label, so tapping the text also toggles the box.
        checkBox.setText(StringUtils.null2Str(message));
        btnOk.setText(StringUtils.null2Str(confirmtext, getResources().getString(R.string.ok)));
        btnCancel.setText(StringUtils.null2Str(canceltext, getResources().getString(R.string.cancel)));

        checkBox.setChecked(isChecked);
        // Cancel appears only when its text is non-empty. The Builder's default is an empty
        // string, so a setOnCancelClickListener call with text is needed to show it.
        btnCancel.setVisibility(TextUtils.isEmpty(canceltext) ? GONE : VISIBLE);

        btnOk.setOnClickListener(v -> {
            if (onConfirmClickListener == null) {
                dismiss();
            } else {
                // Reads isChecked at the moment of the click, so the listener gets what the user
                // left ticked rather than the initial value from setChecked.
                onConfirmClickListener.onClick(this, v, checkBox.isChecked());
            }

        });
        btnCancel.setOnClickListener(v -> {
            if (onCancelClickListener == null) {
                dismiss();
            } else {
                onCancelClickListener.onClick(this, v);
            }
        });


    }

    /**
     * Disables closing by touching outside, then shows the popup and returns XPopup's view for it.
     */
    public BasePopupView showDialog() {
        return new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .asCustom(this)
                .show();
    }


    public interface onConfirmClickListener {
        void onClick(TipsCheckBoxDialog dialog, View view, boolean ischeck);
    }

    public interface onCancelClickListener {
        void onClick(TipsCheckBoxDialog dialog, View view);
    }

    public static class Builder {
        private Context mContext;
        private String mTitle = "";
        private String mMessage = "";
        private String mConfirmText = "";
        private String mCancelText = "";
        /**
         * Starts unticked unless setChecked is called.
         */
        private boolean checked = false;

        private TipsCheckBoxDialog.onConfirmClickListener mOnConfirmClickListener;
        private TipsCheckBoxDialog.onCancelClickListener mOnCcancelClickListener;

        private Builder(Context context) {
            this.mContext = context;
        }

        public Builder setChecked(boolean checked) {
            this.checked = checked;
            return this;
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }
        /**
         * A resource id of 0 leaves the current title unchanged instead of looking up a string.
         * Any other id is resolved immediately with the builder's context.
         */
        public Builder setTitle(int titles) {
            if(titles==0){
                return this;
            }
            mTitle = mContext.getResources().getString(titles);
            return this;
        }

        public Builder setMessage(String message) {
            this.mMessage = message;
            return this;
        }

        /**
         * Uses the same zero guard as setTitle(int): an id of 0 keeps the previous message.
         */
        public Builder setMessage(int remId) {
            if(remId==0){
                return this;
            }
            mMessage = mContext.getResources().getString(remId);
            return this;
        }

        public Builder setOnConfirmClickListener(String confirmText, TipsCheckBoxDialog.onConfirmClickListener onConfirmClickListener) {
            this.mConfirmText = confirmText;
            this.mOnConfirmClickListener = onConfirmClickListener;

            return this;
        }

        /**
         * Unlike the title and message overloads, this one has no zero check and resolves resId
         * directly.
         */
        public Builder setOnConfirmClickListener(int resId, TipsCheckBoxDialog.onConfirmClickListener onConfirmClickListener) {
            mConfirmText = mContext.getResources().getString(resId);
            this.mOnConfirmClickListener = onConfirmClickListener;
            return this;
        }

        public Builder setOnCancelClickListener(String cancelText, TipsCheckBoxDialog.onCancelClickListener onCcancelClickListener) {
            this.mCancelText = cancelText;
            this.mOnCcancelClickListener = onCcancelClickListener;
            return this;
        }

        public Builder setOnCancelClickListener(int resId, TipsCheckBoxDialog.onCancelClickListener onCcancelClickListener) {
            mCancelText = mContext.getResources().getString(resId);
            this.mOnCcancelClickListener = onCcancelClickListener;
            return this;
        }

        /**
         * Builds a fresh dialog from the current values on each call, so one builder can produce
         * several dialogs.
         */
        public TipsCheckBoxDialog build() {
            return new TipsCheckBoxDialog(mContext, mTitle, mMessage,checked, mConfirmText, mCancelText, mOnConfirmClickListener, mOnCcancelClickListener);
        }


    }

}
