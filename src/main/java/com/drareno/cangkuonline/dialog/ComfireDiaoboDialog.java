/*
 * Builds and shows a centered confirm popup on XPopup's CenterPopupView, with a title, a message,
 * a tappable date row and confirm and cancel buttons. Callers chain Builder setters, call build()
 * to pass the collected values to the private constructor, then call showDialog() to attach the
 * popup; its onCreate runs initView, which fills the views and wires the clicks. Picking a day in
 * the date picker replaces the shown date text. A button whose listener is null just dismisses;
 * otherwise the listener gets the dialog itself.
 */
package com.drareno.cangkuonline.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.utils.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.Calendar;
import java.util.Date;

public class ComfireDiaoboDialog extends CenterPopupView {
    private String title;
    private String message;
    private String date;
    private String confirmtext;
    private String canceltext;

    private onConfirmClickListener onConfirmClickListener;
    private onCancelClickListener onCancelClickListener;
    private Context mContext;


    /**
     * Private, so instances come only from Builder.build(); the Builder's fields start as "", so
     * every string arrives as "" unless a setter was given null.
     */
    private ComfireDiaoboDialog(Context mContext, String title, String message, String date, String confirmtext, String canceltext,
                               onConfirmClickListener onConfirmClickListener, onCancelClickListener onCancelClickListener) {
        super(mContext);
        this.mContext = mContext;
        this.title = title;
        this.message = message;
        this.date = date;
        this.confirmtext = confirmtext;
        this.canceltext = canceltext;
        this.onConfirmClickListener = onConfirmClickListener;
        this.onCancelClickListener = onCancelClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_diaobo_comfire;
    }

    @Override
    protected void onCreate() {
        initView();
    }

    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    /**
     * Runs from onCreate, after the layout named by getImplLayoutId is inflated, so findViewById
     * can resolve every view here.
     */
    private void initView() {
        Button btnOk = (Button) findViewById(R.id.btn_ok);
        Button btnCancel = (Button) findViewById(R.id.btn_cancel);
        LinearLayout btDate = (LinearLayout) findViewById(R.id.bt_date);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvMessage = (TextView) findViewById(R.id.tv_message);
        TextView tvDate = (TextView) findViewById(R.id.tv_date);
        // The tip string is the second argument to null2Str for the title, and the ok and cancel
        // strings play that part for the buttons below.
        tvTitle.setText(StringUtils.null2Str(title, mContext.getString(R.string.tip)));
        tvMessage.setText((StringUtils.null2Str(message)));
        tvDate.setText((StringUtils.null2Str(date)));

        btnOk.setText(StringUtils.null2Str(confirmtext, getResources().getString(R.string.ok)));
        btnCancel.setText(StringUtils.null2Str(canceltext, getResources().getString(R.string.cancel)));

        // With the Builder's "" default this branch runs whenever setTitle was not called, hiding
        // the title row.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(GONE);
            tvMessage.setGravity(Gravity.CENTER);
        } else {
            tvTitle.setVisibility(VISIBLE);
        }
        if (TextUtils.isEmpty(message)) {
            tvMessage.setVisibility(GONE);
        } else {
            tvMessage.setVisibility(VISIBLE);
            // single-line messages are centered, multi-line ones left-aligned
            tvMessage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    tvMessage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int lineCount = tvMessage.getLineCount();
                    if (lineCount <= 1) {
                        tvMessage.setGravity(Gravity.CENTER);
                    } else {
                        tvMessage.setGravity(Gravity.LEFT);
                    }
                }
            });
        }
        // This checks the raw field, not the fallback text set on the button above: with the
        // default "" only the confirm button shows, even when a cancel listener was set.
        btnCancel.setVisibility((!TextUtils.isEmpty(canceltext) ? VISIBLE : GONE));
        // A non-null listener takes over completely, and the dialog stays open until that listener
        // calls dismiss() on the dialog it receives.
        btnOk.setOnClickListener(view -> {
            if (onConfirmClickListener == null) {
                dismiss();
            } else {
                onConfirmClickListener.onClick(ComfireDiaoboDialog.this, view);
            }
        });
        btnCancel.setOnClickListener(view -> {
            if (onCancelClickListener == null) {
                dismiss();
            } else {
                onCancelClickListener.onClick(ComfireDiaoboDialog.this, view);
            }
        });
        // The picker is shown as a dialog, and its range ends at the current moment with no start
        // bound. Only tvDate receives the picked day in yyyy-MM-dd form; the date field keeps the
        // value the Builder set.
        btDate.setOnClickListener(v -> new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvDate.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
            }
        }).setRangDate(null, Calendar.getInstance())
                .isDialog(true).build().show());

    }

    /**
     * Outside taps and the back key are both disabled, so the popup stays until dismiss() is
     * called, as the buttons do.
     */
    public BasePopupView showDialog() {
        return new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(ComfireDiaoboDialog.this)
                .show();
    }

    public interface onConfirmClickListener {
        void onClick(ComfireDiaoboDialog dialog, View view);
    }

    public interface onCancelClickListener {
        void onClick(ComfireDiaoboDialog dialog, View view);
    }


    public static class Builder {
        private String mTitle = "";
        private String mMessage = "";
        private String mDate = "";
        private String mConfirmText = "";
        private String mCancelText = "";

        private onConfirmClickListener mOnConfirmClickListener;
        private onCancelClickListener mOnCcancelClickListener;

        private Context mContext;

        private Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        /**
         * An id of 0 is ignored and the previous title is kept; any other id is resolved at once
         * through the builder's context.
         */
        public Builder setTitle(int titleId) {
            if (titleId == 0) return this;
            mTitle = mContext.getResources().getString(titleId);
            return this;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setMessage(int messageId) {
            if (messageId == 0) return this;
            mMessage = mContext.getResources().getString(messageId);
            return this;
        }

        public Builder setDate(String message) {
            mDate = message;
            return this;
        }

        public Builder setDate(int messageId) {
            if (messageId == 0) return this;
            mDate = mContext.getResources().getString(messageId);
            return this;
        }

        public Builder setOnConfirmClickListener(String confirmText, onConfirmClickListener mOnConfirmClickListener) {
            mConfirmText = confirmText;
            this.mOnConfirmClickListener = mOnConfirmClickListener;
            return this;
        }

        /**
         * Unlike setTitle(int), this does not skip 0; getString gets whatever id arrives, so it
         * must name a real string resource.
         */
        public Builder setOnConfirmClickListener(int confirmTextId, onConfirmClickListener mOnConfirmClickListener) {
            mConfirmText = mContext.getResources().getString(confirmTextId);
            this.mOnConfirmClickListener = mOnConfirmClickListener;
            return this;
        }

        /**
         * Null or "" text here hides the cancel button, even though the listener is stored.
         */
        public Builder setOnCancelClickListener(String cancelText, onCancelClickListener mOnCcancelClickListener) {
            mCancelText = cancelText;
            this.mOnCcancelClickListener = mOnCcancelClickListener;
            return this;
        }

        public Builder setOnCancelClickListener(int cancelTextId, onCancelClickListener mOnCcancelClickListener) {
            mCancelText = mContext.getResources().getString(cancelTextId);
            this.mOnCcancelClickListener = mOnCcancelClickListener;
            return this;
        }

        /**
         * Each call makes a new dialog from the current values, so one Builder can produce several
         * dialogs.
         */
        public ComfireDiaoboDialog build() {

            return new ComfireDiaoboDialog(
                    mContext,
                    mTitle,
                    mMessage,
                    mDate,
                    mConfirmText,
                    mCancelText,
                    mOnConfirmClickListener,
                    mOnCcancelClickListener
            );
        }
    }
}
