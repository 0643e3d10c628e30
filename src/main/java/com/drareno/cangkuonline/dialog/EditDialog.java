/*
 * Builds and shows a centered XPopup dialog with a title, a message and one text field, and hands
 * the typed text to a confirm callback. Callers get a Builder through the static Builder(Context)
 * method, set texts and listeners, call build(), then call showDialog(). XPopup inflates
 * dialog_edit and calls onCreate, where initView fills the views from the values the private
 * constructor copied in. An empty title, message or cancel text hides the matching view. With the
 * Builder's empty-string defaults, only the field and the confirm button stay visible.
 */
package com.drareno.cangkuonline.dialog;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.utils.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

public class EditDialog extends CenterPopupView {
    public interface onCancelClickListener {
        void onClick(EditDialog dialog, View view);
    }

    public interface onConfirmClickListener {
        void onClick(EditDialog dialog, View view, String input, String defValue);
    }

    /**
     * Collects settings before the dialog exists. Every setter returns the same Builder so calls
     * can be chained, and each int overload resolves a string resource through mContext.
     */
    public static class Builder {
        private Context mContext;
        private String mTitle = "";
        private String mMessage = "";
        private String defaultValue;
        private String hintStr;
        // negative means "use the plain text input type"
        private int inputType=-1;
        private boolean isSingleLine=true;
        private String mConfirmText = "";
        private String mCancelText = "";
        private onConfirmClickListener mOnConfirmClickListener;
        private onCancelClickListener mOnCcancelClickListener;

        private Builder(Context context) {
            mContext = context;
        }


        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        /**
         * A resource id of 0 counts as "not set" and leaves the current title unchanged; the
         * message, default value and hint overloads use the same guard.
         */
        public Builder setTitle(int title) {
            if (title == 0)
                return this;
            mTitle = mContext.getResources().getString(title);
            return this;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setMessage(int message) {
            if (message == 0)
                return this;
            mMessage = mContext.getResources().getString(message);
            return this;
        }

        public Builder setDefaultValue(String defaultValue) {
            this.defaultValue =defaultValue;
            return this;
        }

        public Builder setDefaultValue(int defaultValue) {
            if (defaultValue == 0)
                return this;
            this.defaultValue = mContext.getResources().getString(defaultValue);
            return this;
        }
        public Builder setHintStr(String hintStr) {
            this.hintStr =hintStr;
            return this;
        }

        public Builder setHintStr(int hintStrID) {
            if (hintStrID == 0)
                return this;
            this.hintStr = mContext.getResources().getString(hintStrID);
            return this;
        }
        public Builder setInputType( int inputType) {
            this.inputType =inputType;
            return this;
        }
        public Builder setSingleLine(boolean isSingleLine) {
            this.isSingleLine =isSingleLine;
            return this;
        }

        public Builder setOnConfirmClickListener(String text, onConfirmClickListener onConfirmClickListener) {
            mConfirmText = text;
            mOnConfirmClickListener = onConfirmClickListener;
            return this;
        }

        /**
         * This overload has no 0 check, so text must name an existing string resource.
         */
        public Builder setOnConfirmClickListener(int text, onConfirmClickListener onConfirmClickListener) {
            mConfirmText = mContext.getResources().getString(text);
            mOnConfirmClickListener = onConfirmClickListener;
            return this;
        }

        /**
         * Setting cancel text is what makes the cancel button appear; with a null listener the
         * button still closes the dialog.
         */
        public Builder setOnCancelClickListener(String text, onCancelClickListener onCcancelClickListener) {
            mCancelText = text;
            mOnCcancelClickListener = onCcancelClickListener;
            return this;
        }

        public Builder setOnCancelClickListener(int text, onCancelClickListener onCcancelClickListener) {
            mCancelText = mContext.getResources().getString(text);
            mOnCcancelClickListener = onCcancelClickListener;
            return this;
        }

        public EditDialog build() {
            return new EditDialog(mContext, mTitle, mMessage,defaultValue,hintStr,inputType,isSingleLine, mConfirmText, mCancelText, mOnConfirmClickListener, mOnCcancelClickListener);
        }
    }

    private Context mContext;
    private String title;
    private String message;
    private String defaultValue;
    private String hintStr;
    /**
     * The constructor always overwrites this initializer with the Builder's value, which is -1
     * unless setInputType was called.
     */
    private int inputType=InputType.TYPE_CLASS_TEXT;
    private boolean isSingleLine=true;
    private String confirmtext;
    private String canceltext;
    private onConfirmClickListener onConfirmClickListener;
    private onCancelClickListener onCancelClickListener;

    /**
     * Private, so instances come only from Builder.build(). Values are held until onCreate because
     * the views do not exist yet.
     */
    private EditDialog(Context context, String title, String message, String defaultValue,String hintStr,int inputType,boolean isSingleLine,String confirmtext, String canceltext,
                       onConfirmClickListener confirmClickListener, EditDialog.onCancelClickListener cancelClickListener) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.message = message;
        this.defaultValue=defaultValue;
        this.hintStr=hintStr;
        this.inputType=inputType;
        this.isSingleLine=isSingleLine;
        this.confirmtext = confirmtext;
        this.canceltext = canceltext;
        onConfirmClickListener = confirmClickListener;
        onCancelClickListener = cancelClickListener;
    }

    @Override
    protected void onCreate() {
        initView();
    }

    /**
     * Static factory with the same name as the nested class; it is the public entry point because
     * the Builder constructor is private.
     */
    public static EditDialog.Builder Builder(Context context) {
        return new EditDialog.Builder(context);
    }

    private void initView() {
        Button btOk = findViewById(R.id.bt_ok);
        Button btCancle = findViewById(R.id.bt_cancel);
        TextView tvTittle = findViewById(R.id.title);
        TextView tvMessage = findViewById(R.id.tv_message);
        EditText edValue=findViewById(R.id.ed_value);
        // Title and button texts go through StringUtils.null2Str with a resource string as the
        // second argument, while the message and default value pass only the value itself.
        tvTittle.setText(StringUtils.null2Str(title, mContext.getString(R.string.tip)));
        tvMessage.setText(StringUtils.null2Str(message));
        edValue.setText(StringUtils.null2Str(defaultValue));
        edValue.setHint(StringUtils.null2Str(hintStr,mContext.getString(R.string.inputEdit)));
        // A negative type, such as the Builder's -1 default, becomes plain text. Any other value,
        // for example InputType.TYPE_CLASS_NUMBER, is used as given.
        edValue.setInputType(inputType<0?InputType.TYPE_CLASS_TEXT:inputType);
        // setLines fixes the field's height at 1 or 5 lines; it does not by itself restrict typing
        // to one line.
        edValue.setLines(isSingleLine?1:5);
        btOk.setText(StringUtils.null2Str(confirmtext, getResources().getString(R.string.ok)));
        btCancle.setText(StringUtils.null2Str(canceltext, getResources().getString(R.string.cancel)));

        // Without a title the message is centered at once, because it becomes the dialog's top
        // text.
        if (TextUtils.isEmpty(title)){
            tvTittle.setVisibility(GONE);
            tvMessage.setGravity(Gravity.CENTER);
        }
        else{
            tvTittle.setVisibility(VISIBLE);
        }
        if (TextUtils.isEmpty(message)) {
            tvMessage.setVisibility(GONE);
        } else {
            tvMessage.setVisibility(VISIBLE);
            // The line count is only known after layout, so gravity is chosen in a one-shot layout
            // listener. It removes itself first; otherwise it would run again on every later
            // layout pass. A message that wraps to two lines becomes left-aligned, and a one-line
            // message stays centered.
            tvMessage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    tvMessage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    tvMessage.setGravity(tvMessage.getLineCount() <= 1 ? Gravity.CENTER : Gravity.LEFT);
                }
            });
        }
        btCancle.setVisibility(TextUtils.isEmpty(canceltext) ? GONE : VISIBLE);
        // With a listener the dialog stays open, and the listener receives the dialog so it can
        // call dismiss() itself, for example after validating the input. The original defaultValue
        // is passed alongside so the caller can detect an unchanged entry.
        btOk.setOnClickListener(v -> {
            if (onConfirmClickListener == null) {
                dismiss();
            } else {
                onConfirmClickListener.onClick(EditDialog.this, v,edValue.getText().toString(), defaultValue);
            }
        });
        btCancle.setOnClickListener(v -> {
            if (onCancelClickListener == null) {
                dismiss();
            } else {
                onCancelClickListener.onClick(EditDialog.this, v);
            }
        });
    }

    /**
     * Touches outside are ignored, so only the buttons close the dialog. The returned popup view
     * lets the caller dismiss it too.
     */
    public BasePopupView showDialog() {
        return new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .asCustom(this)
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_edit;
    }
}
