/*
 * A centered XPopup dialog with an optional title, a message and confirm/cancel buttons, built
 * through its nested Builder, which also takes string resource ids. The Builder collects texts and
 * listeners, and build passes them to the private constructor. showDialog hands the instance to
 * XPopup, which inflates dialog_tips_bold and calls onCreate to fill the views. showDialog turns
 * off both back-press and outside-touch dismissal, so the user closes it only through its buttons.
 * A button with a listener calls it instead of dismissing, so that listener must close the dialog.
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

public class TipsBoldDialog extends CenterPopupView {

    private Context mContext;
    private onConfirmClickListener onConfirmClickListener;
    private onCancelClickListener onCancelClickListener;
    private String title;
    private String message;
    private String confirmtext;
    private String canceltext;


    private TipsBoldDialog(Context context, String title, String message, String confirmtext, String canceltext, onConfirmClickListener onConfirmClickListener, onCancelClickListener onCancelClickListener) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.message = message;
        this.confirmtext = confirmtext;
        this.canceltext = canceltext;
        this.onConfirmClickListener = onConfirmClickListener;
        this.onCancelClickListener = onCancelClickListener;


    }

    @Override
    protected void onCreate() {
        initView();
    }

    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    /**
     * Runs from onCreate after dialog_tips_bold is inflated, so all four ids must exist in it.
     */
    private void initView() {

        Button btnOk = findViewById(R.id.btn_ok);
        Button btnCancel = findViewById(R.id.btn_cancel);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvMessage = findViewById(R.id.tv_message);

        tvTitle.setText(StringUtils.null2Str(title, mContext.getString(R.string.tip)));
        tvMessage.setText(StringUtils.null2Str(message));

        // Button defaults come from the view's resources and the title default from the stored
        // context; each goes in as null2Str's fallback argument.
        btnOk.setText(StringUtils.null2Str(confirmtext, getResources().getString(R.string.ok)));
        btnCancel.setText(StringUtils.null2Str(canceltext, getResources().getString(R.string.cancel)));

        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
            tvMessage.setGravity(Gravity.CENTER);
        } else {
            tvTitle.setVisibility(View.VISIBLE);

        }

        // Waits for the first layout, when the line count is known, then removes itself. One line
        // is centered and more lines go left, which replaces the gravity set above.
        tvMessage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tvMessage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                tvMessage.setGravity(tvMessage.getLineCount() <= 1 ? Gravity.CENTER : Gravity.LEFT);
            }
        });

        // Hidden unless cancel text is non-empty; the Builder's "" default keeps it hidden when no
        // cancel was set.
        btnCancel.setVisibility(TextUtils.isEmpty(canceltext) ? View.GONE : View.VISIBLE);
        // Without a listener the button just dismisses; with one, nothing closes the dialog unless
        // the listener does.
        btnOk.setOnClickListener(v -> {
            if (onConfirmClickListener == null) {
                dismiss();
            } else {
                onConfirmClickListener.onClick(TipsBoldDialog.this, v);

            }
        });
        btnCancel.setOnClickListener(v -> {
            if (onCancelClickListener == null) {
                dismiss();
            } else {
                onCancelClickListener.onClick(TipsBoldDialog.this, v);

            }
        });
    }


    public BasePopupView showDialog() {


        // With both dismiss paths off, a confirm listener that never dismisses leaves the dialog
        // on screen.
        return new XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(this)
                .show();


    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_tips_bold;
    }

    public interface onConfirmClickListener {
        void onClick(TipsBoldDialog dialog, View view);
    }

    public interface onCancelClickListener {
        void onClick(TipsBoldDialog dialog, View view);
    }

    public static class Builder {

        private Context mContext;

        /**
         * Empty defaults mean an unset title or cancel text hides that view in initView.
         */
        private String mTitle = "", mMessage = "", mConfirmText = "", mCancelText = "";
        private onConfirmClickListener mOnConfirmClickListener;
        private onCancelClickListener mOnCcancelClickListener;

        private Builder(Context context) {
            this.mContext = context;
        }

        public Builder setTitle(String title) {

            this.mTitle = title;
            return this;
        }

        /**
         * Id 0 counts as no title and keeps the current value; any other id is resolved at once
         * with the Builder's context.
         */
        public Builder setTitle(int title) {
            if (title == 0) {
                return this;
            } else {
                this.mTitle = mContext.getResources().getString(title);
            }

            return this;
        }

        public Builder setMessage(String message) {

            this.mMessage = message;
            return this;
        }

        /**
         * Same rule as setTitle(int): 0 keeps the previous message.
         */
        public Builder setMessage(int message) {
            if (message == 0) {
                return this;
            } else {
                this.mMessage = mContext.getResources().getString(message);
            }

            return this;
        }

        public Builder setOnConfirmClickListener(String text, onConfirmClickListener listener) {
            this.mConfirmText = text;
            this.mOnConfirmClickListener = listener;
            return this;
        }

        /**
         * The id is resolved at once with no 0 check, so it must name a real string resource.
         */
        public Builder setOnConfirmClickListener(int text, onConfirmClickListener listener) {
            this.mConfirmText = mContext.getResources().getString(text);
            this.mOnConfirmClickListener = listener;
            return this;
        }

        public Builder setOnCancelClickListener(String text, onCancelClickListener listener) {
            this.mCancelText = text;

            this.mOnCcancelClickListener = listener;
            return this;
        }

        /**
         * Resolved at once like the confirm overload; a non-empty result makes the cancel button
         * visible.
         */
        public Builder setOnCancelClickListener(int text, onCancelClickListener listener) {
            this.mCancelText = mContext.getResources().getString(text);

            this.mOnCcancelClickListener = listener;
            return this;
        }

        public TipsBoldDialog build() {

            return new TipsBoldDialog(mContext, mTitle, mMessage, mConfirmText, mCancelText, mOnConfirmClickListener, mOnCcancelClickListener);
        }
    }
}
