/*
 * Shows a centered popup with a fixed total, an editable second count and a live remainder line.
 * The Builder collects the two counts, the button labels and the listeners, and build() hands them
 * to the private constructor. showDialog() then wraps the instance in an XPopup. When the popup
 * creates its content, initView binds the widgets, fills in the values, and recomputes the
 * remainder after every edit of the count. It also wires both buttons to either dismiss or
 * delegate to a listener.
 */
package com.drareno.cangkuonline.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.utils.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 账简分配
 */
public class AccountDistributionDialog extends CenterPopupView {

    private Context mContext;
    private onConfirmClickListener onConfirmClickListener;
    private onCancelClickListener onCancelClickListener;
    private String total, commom, confirmtext, canceltext;

    Button btnConfirm;
    Button btnCancel;
    TextView tvTotal;
    EditText edCommom;
    TextView tvSimple;


    /**
     * Reachable only through Builder.build(). The views are not bound here; that waits until
     * onCreate runs initView against the inflated layout.
     */
    private AccountDistributionDialog(Context context, String total, String commom, String confirmtext, String canceltext, onConfirmClickListener onConfirmClickListener, onCancelClickListener onCancelClickListener) {
        super(context);
        mContext = context;
        this.total = total;
        this.commom = commom;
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
     * Static factory named like the nested class, so callers chain
     * AccountDistributionDialog.Builder(context).setTotal(...).build().
     */
    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    private void initView() {
        btnConfirm = findViewById(R.id.btn_ok);
        btnCancel = findViewById(R.id.btn_cancel);
        tvTotal = findViewById(R.id.tv_total);
        tvSimple = findViewById(R.id.tv_simple);
        edCommom = findViewById(R.id.ed_commom);
        // The watcher is attached before edCommom.setText below, so filling in the initial value
        // already triggers setNum and tvSimple shows a result as soon as the dialog opens.
        edCommom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setNum();
            }
        });

        tvTotal.setText(StringUtils.null2Str(total));
        edCommom.setText(StringUtils.null2Str(commom));

        // Each label goes through null2Str together with the matching default string resource.
        btnConfirm.setText(StringUtils.null2Str(confirmtext, getResources().getString(R.string.ok)));
        btnCancel.setText(StringUtils.null2Str(canceltext, getResources().getString(R.string.cancel)));
        // With no listener the button just dismisses. With a listener, the listener gets the
        // dialog and the clicked view, and the dialog stays open unless the listener dismisses it.
        btnConfirm.setOnClickListener(v -> {
            if (onConfirmClickListener == null) {
                dismiss();
            } else {
                onConfirmClickListener.onClick(AccountDistributionDialog.this, v);
            }
        });
        btnCancel.setOnClickListener(v -> {
            if (onCancelClickListener == null) {
                dismiss();
            } else {
                onCancelClickListener.onClick(AccountDistributionDialog.this, v);
            }
        });
    }

    /**
     * Reads both values back from the widgets, not from the fields, so edits are reflected. For
     * example, total "10" with count "3" shows "7", and count "12" gives -2, which shows tips_46.
     * If either value is empty, the total itself is shown.
     */
    private void setNum() {
        String total = tvTotal.getText().toString(), comm = edCommom.getText().toString();
        if (TextUtils.isEmpty(total) || TextUtils.isEmpty(comm)) {
            tvSimple.setText(total);
            return;
        }

        int totalCount, commonCount;
        // Integer.parseInt throws for non-digit text such as "abc" and for values beyond int range
        // such as "99999999999". Either case shows tips_45 instead of a number.
        try {
            totalCount = Integer.parseInt(total);
            commonCount = Integer.parseInt(comm);
        } catch (Exception e) {
            tvSimple.setText(R.string.tips_45);
            return;
        }

        int remaining = totalCount - commonCount;
        if (remaining < 0) {
            tvSimple.setText(R.string.tips_46);
        } else {
            tvSimple.setText(String.valueOf(remaining));
        }

    }

    //---------------↓↓↓↓↓↓---------------自定义Dailog构建------------------↓↓↓↓↓↓--------------------------
    public BasePopupView showDialog() {
        // Touching outside does not close this popup, so the buttons, or a listener calling
        // dismiss, are the way out. Returns the shown popup view.
        return new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .asCustom(AccountDistributionDialog.this)
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must define btn_ok, btn_cancel, tv_total, tv_simple and ed_commom, since
        // initView looks up each of them.
        return R.layout.dialog_account_distribution;
    }

    /**
     * All text fields default to "" rather than null, so an unset value reaches the dialog as an
     * empty string.
     */
    public static class Builder {
        private Context mContext;
        private String mTitle = "";
        private String mTotal = "";
        private String mCommom = "";
        private String mConfirmText = "";
        private String mCancelText = "";
        private onConfirmClickListener mOnConfirmClickListener;
        private onCancelClickListener mOnCcancelClickListener;

        private Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setTotal(String total) {
            this.mTotal = total;
            return this;
        }

        public Builder setCommom(String total) {
            this.mCommom = total;
            return this;
        }

        public Builder setOnConfirmClickListener(String confirmText, onConfirmClickListener listener) {
            this.mConfirmText = confirmText;
            this.mOnConfirmClickListener = listener;
            return this;
        }

        /**
         * The int overloads resolve the string resource at once through the builder's context,
         * then behave like the String versions.
         */
        public Builder setOnConfirmClickListener(int confirmText, onConfirmClickListener listener) {
            this.mConfirmText = mContext.getResources().getString(confirmText);
            this.mOnConfirmClickListener = listener;
            return this;
        }

        public Builder setOnCancelClickListener(String cancelText, onCancelClickListener listener) {
            this.mCancelText = cancelText;
            this.mOnCcancelClickListener = listener;
            return this;
        }

        public Builder setOnCancelClickListener(int cancelText, onCancelClickListener listener) {
            this.mCancelText = mContext.getResources().getString(cancelText);
            this.mOnCcancelClickListener = listener;
            return this;
        }

        /**
         * Each call creates a new dialog instance carrying the builder's current values.
         */
        public AccountDistributionDialog build() {
            return new AccountDistributionDialog(mContext, mTotal, mCommom, mConfirmText, mCancelText, mOnConfirmClickListener, mOnCcancelClickListener);
        }
    }

    /**
     * 回调接口
     */
    public interface onConfirmClickListener {
        /**
         * Receives the dialog itself so the handler can read it or call dismiss.
         */
        void onClick(AccountDistributionDialog dialog, View view);
    }

    public interface onCancelClickListener {
        void onClick(AccountDistributionDialog dialog, View view);
    }

}
