/*
 * Shows a title-and-field dialog at 70% of screen width and reports the trimmed input, together
 * with the original text, to an OnSaveClickListener. The constructors store the strings. onCreate
 * inflates dialog_edit, binds the views with ButterKnife and fills them, and the bound click
 * handler dispatches the two buttons.
 */
package com.drareno.cangkuonline.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.utils.ScreenUtils;

public class EditTextDialog extends BaseDialog {
    @BindView(R.id.title)
    TextView title;
    private String titleStr;
    private String edStr;
    @BindView(R.id.ed_value)
    EditText edValue;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_ok)
    Button btOk;

    public interface OnSaveClickListener {
        public void onSave(String newValue, String oldValue);
    }


    public OnSaveClickListener mOnSaveClickListener;
    public void setOnSaveClicklistener(OnSaveClickListener mOnSaveClickListener) {
        this.mOnSaveClickListener = mOnSaveClickListener;
    }

    /**
     * Leaves edStr null, so the field starts empty and onSave receives null as the old value.
     */
    public EditTextDialog(Context mContext, String titleStr, int themResId) {
        super(mContext, themResId);
        this.titleStr = titleStr;
        this.mContext = mContext;
    }

    public EditTextDialog(Context mContext, String titleStr,String edStr, int themResId) {
        super(mContext, themResId);
        this.titleStr = titleStr;
        this.mContext = mContext;
        this.edStr=edStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit);
        ButterKnife.bind(this);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        // For a screen width of 1080 this gives 1080 * 7 / 10 = 756 pixels. Multiplying first
        // keeps integer division from dropping precision.
        params.width = (ScreenUtils.getScreenWidth(mContext) * 7) / 10;
        getWindow().setAttributes(params);
        title.setText(titleStr);
        edValue.setText(edStr);


    }

    @OnClick({R.id.bt_cancel, R.id.bt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            // OK does not dismiss; the listener decides whether to close, and with no listener the
            // tap does nothing.
            case R.id.bt_ok:
                if (mOnSaveClickListener != null)
                    mOnSaveClickListener.onSave(edValue.getText().toString().trim(),edStr);
                break;

            default:
                break;
        }
    }

}
