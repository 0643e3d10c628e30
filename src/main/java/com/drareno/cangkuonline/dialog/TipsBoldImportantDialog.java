/*
 * Shows a centered XPopup dialog with an optional title, a message, a confirm button and an
 * optional cancel button. Callers chain Builder setters to collect the texts and listeners.
 * build() copies them into the private constructor, and showDialog() hands the instance to XPopup
 * with outside-touch dismissal turned off. When the popup is created, onCreate runs initView,
 * which fills the views and wires the buttons.
 */
package com.drareno.cangkuonline.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.utils.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

public class TipsBoldImportantDialog extends CenterPopupView {

    private String title;
    private String message;
    private String confirmtext;
    private String canceltext;

    /**
     * A null listener makes its button simply dismiss the dialog. A non-null one replaces that
     * behaviour, so it must call dismiss on the passed dialog itself if the dialog should close.
     */
    private onConfirmClickListener onConfirmClickListener;
    private onCancelClickListener onCancelClickListener;

    private Context mContext;

    private TipsBoldImportantDialog(Context context, String title, String message, String confirmtext, String canceltext,
                                    onConfirmClickListener onConfirmClickListener, onCancelClickListener onCancelClickListener) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.message = message;
        this.confirmtext = confirmtext;
        this.canceltext = canceltext;
        this.onConfirmClickListener = onConfirmClickListener;
        this.onCancelClickListener = onCancelClickListener;
    }


    /**
     * XPopup inflates this layout into the centered container, and initView then looks up btn_ok,
     * btn_cancel, tv_title and tv_message in it.
     */
    protected int getImplLayoutId() {
        return R.layout.dialog_tips_bold_important;
    }


    @Override
    protected void onCreate() {
        initView();
    }

    /**
     * This is the only way to create instances, since the constructor is private.
     */
    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    private void initView() {
        Button btnOk = findViewById(R.id.btn_ok);
        Button btnCancel = findViewById(R.id.btn_cancel);
        TextView tvTitle = findViewById(R.id.tv_title);
        final TextView tvMessage = findViewById(R.id.tv_message);


        tvTitle.setText(StringUtils.null2Str(title, mContext.getString(R.string.tip)));
        tvMessage.setText(StringUtils.null2Str(message));
        btnOk.setText(StringUtils.null2Str(confirmtext, getResources().getString(R.string.ok)));
        btnCancel.setText(StringUtils.null2Str(canceltext, getResources().getString(R.string.cancel)));

        // An empty or null title removes the title row and centers the message. This centering is
        // provisional and is replaced once the message has been laid out.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(GONE);
            tvMessage.setGravity(Gravity.CENTER);
        } else {
            tvTitle.setVisibility(VISIBLE);
        }
        // The line count is only known after layout, so alignment is decided in a one-shot layout
        // callback that unregisters itself before doing anything. One line is centered and two or
        // more are left-aligned; for example, a message that wraps to three lines gets
        // Gravity.LEFT.
        tvMessage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 移除监听器以防止泄漏
                tvMessage.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int lineCount = tvMessage.getLineCount();
                if (lineCount <= 1) {
                    // 设置居中
                    tvMessage.setGravity(Gravity.CENTER);
                } else {
                    // 设置左对齐
                    tvMessage.setGravity(Gravity.LEFT);
                }
            }
        });
        // Cancel appears only when its text is non-empty. Because the Builder defaults that text
        // to an empty string, calling a setOnCancelClickListener variant with text is what makes
        // the button visible.
        btnCancel.setVisibility(TextUtils.isEmpty(canceltext) ? GONE : VISIBLE);

        btnOk.setOnClickListener(v -> {
            if (onConfirmClickListener == null) {
                dismiss();
            } else {
                onConfirmClickListener.onClick(this, v);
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
     * Touching outside the popup does not close it, so the buttons decide when it closes. Returns
     * the popup view that XPopup shows.
     */
    public BasePopupView showDialog() {
        return new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .asCustom(this)
                .show();
    }


    public interface onConfirmClickListener {
        void onClick(TipsBoldImportantDialog dialog, View view);
    }

    public interface onCancelClickListener {
        void onClick(TipsBoldImportantDialog dialog, View view);
    }

    public static class Builder {
        private Context mContext;
        /**
         * Unset texts stay empty strings rather than null, and that is the value initView's
         * emptiness checks see.
         */
        private String mTitle = "";
        private String mMessage = "";
        private String mConfirmText = "";
        private String mCancelText = "";

        private onConfirmClickListener mOnConfirmClickListener;
        private onCancelClickListener mOnCcancelClickListener;

        private Builder(Context context) {
            this.mContext = context;
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.mMessage = message;
            return this;
        }

        /**
         * Resolves the string resource right away using the builder's context.
         */
        public Builder setMessage(int remId) {
            mMessage = mContext.getResources().getString(remId);
            return this;
        }

        /**
         * Sets the confirm label and its click handler together. A null handler keeps the default
         * dismiss-on-click.
         */
        public Builder setOnConfirmClickListener(String confirmText, onConfirmClickListener onConfirmClickListener) {
            this.mConfirmText = confirmText;
            this.mOnConfirmClickListener = onConfirmClickListener;

            return this;
        }

        public Builder setOnConfirmClickListener(int resId, onConfirmClickListener onConfirmClickListener) {
            mConfirmText = mContext.getResources().getString(resId);
            this.mOnConfirmClickListener = onConfirmClickListener;
            return this;
        }

        public Builder setOnCancelClickListener(String cancelText, onCancelClickListener onCcancelClickListener) {
            this.mCancelText = cancelText;
            this.mOnCcancelClickListener = onCcancelClickListener;
            return this;
        }

        public Builder setOnCancelClickListener(int resId, onCancelClickListener onCcancelClickListener) {
            mCancelText = mContext.getResources().getString(resId);
            this.mOnCcancelClickListener = onCcancelClickListener;
            return this;
        }

        /**
         * Each call creates a new dialog from the builder's current values, so later setter calls
         * do not affect dialogs that were already built.
         */
        public TipsBoldImportantDialog build() {
            return new TipsBoldImportantDialog(mContext, mTitle, mMessage, mConfirmText, mCancelText, mOnConfirmClickListener, mOnCcancelClickListener);
        }

    }

}
