/*
 * A centered XPopup dialog with an optional title, a message and confirm/cancel buttons, built
 * only through its nested Builder. The Builder collects texts and listeners, and build passes them
 * to the private constructor. showDialog hands the instance to XPopup, which inflates the layout
 * from getImplLayoutId and then calls onCreate to fill the views. An empty title or cancel text
 * hides that view, and the message's alignment is chosen after layout from its line count. A
 * button with a listener calls it instead of dismissing.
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

public class Tips2Dialog extends CenterPopupView {

    private Context mContext;
    private onConfirmClickListener onConfirmClickListener;
    private onCancelClickListener onCancelClickListener;
    private String title;
    private String message;
    private String confirmtext;
    private String canceltext;


    private Tips2Dialog(Context context, String title, String message, String confirmtext, String canceltext, onConfirmClickListener onConfirmClickListener, onCancelClickListener onCancelClickListener) {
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

    /**
     * A static factory named like the class; it is the only way to reach the private Builder
     * constructor.
     */
    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    /**
     * Runs from onCreate after layout_dialog_tips is inflated, so all four ids must exist in it.
     */
    private void initView() {

        Button btnOk = findViewById(R.id.btn_ok);
        Button btnCancel = findViewById(R.id.btn_cancel);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvMessage = findViewById(R.id.tv_message);

        // Title and button texts pass a resource default as null2Str's second argument; the
        // message gets none.
        tvTitle.setText(StringUtils.null2Str(title, mContext.getString(R.string.tip)));
        tvMessage.setText(StringUtils.null2Str(message));

        btnOk.setText(StringUtils.null2Str(confirmtext, mContext.getString(R.string.ok)));
        btnCancel.setText(StringUtils.null2Str(canceltext, mContext.getString(R.string.cancel)));

        // Builder defaults are empty strings, so a title that was never set hides the title view.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
            tvMessage.setGravity(Gravity.CENTER);
        } else {
            tvTitle.setVisibility(View.VISIBLE);

        }

        // Line count is known only after layout, so gravity is chosen on the first global layout,
        // and the listener removes itself so it runs once. A one-line message is centered and two
        // or more lines go left, which overrides the gravity set above.
        tvMessage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tvMessage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                tvMessage.setGravity(tvMessage.getLineCount() <= 1 ? Gravity.CENTER : Gravity.LEFT);
            }
        });

        // Cancel shows only for non-empty cancel text; a listener given with "" leaves the button
        // hidden.
        btnCancel.setVisibility(TextUtils.isEmpty(canceltext) ? View.GONE : View.VISIBLE);
        btnOk.setOnClickListener(v -> {
            // With a listener set, the dialog stays open until that listener dismisses it.
            if (onConfirmClickListener == null) {
                dismiss();
            } else {
                onConfirmClickListener.onClick(Tips2Dialog.this, v);

            }
        });
        btnCancel.setOnClickListener(v -> {
            if (onCancelClickListener == null) {
                dismiss();
            } else {
                onCancelClickListener.onClick(Tips2Dialog.this, v);

            }
        });
    }


    public BasePopupView showDialog() {


        // Outside touches do not close the dialog, and back press is left to XPopup's setting.
        return new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .asCustom(this)
                .show();


    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_dialog_tips;
    }

    public interface onConfirmClickListener {
        void onClick(Tips2Dialog dialog, View view);
    }

    public interface onCancelClickListener {
        void onClick(Tips2Dialog dialog, View view);
    }


    public static class Builder {

        private Context mContext;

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


        public Builder setMessage(String message) {

            this.mMessage = message;
            return this;
        }


        public Builder setOnConfirmClickListener(String text, onConfirmClickListener listener) {
            this.mConfirmText = text;
            this.mOnConfirmClickListener = listener;
            return this;
        }

        public Builder setOnCancelClickListener(String text, onCancelClickListener listener) {
            this.mCancelText = text;

            this.mOnCcancelClickListener = listener;
            return this;
        }

        public Tips2Dialog build() {

            return new Tips2Dialog(mContext, mTitle, mMessage, mConfirmText, mCancelText, mOnConfirmClickListener, mOnCcancelClickListener);
        }
    }
}
