/*
 * Shows a standard Android Dialog with a title, body text, a grey and an orange action button and
 * an optional close X. ButterKnife binds the views when onCreate runs. Callers set texts and click
 * listeners through the setters, and one @OnClick method routes all three buttons to the stored
 * listeners.
 */
package com.drareno.cangkuonline.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.R;

public class TipsDialog extends Dialog {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.btn_grey)
    Button btnGrey;
    @BindView(R.id.btn_orange)
    Button btnOrange;
    @BindView(R.id.bt_cancel)
    ImageButton btCancel;
    private View.OnClickListener mGreyOnClickListener;
    private View.OnClickListener mOrangeOnClickListener;
    private View.OnClickListener mCancelOnClickListener;
    private boolean isShowCancel = false;// 默认不显示X,不关闭

    public TipsDialog(Context context,   int themeResId) {
        super(context, themeResId);
    }
    public TipsDialog(Context context, boolean isShowCancel, int themeResId) {
        super(context, themeResId);
        this.isShowCancel = isShowCancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips);
        ButterKnife.bind(this);
        // The X stays visible only when the three-argument constructor was given true.
        if(!isShowCancel)
            btCancel.setVisibility(View.GONE);
    }
    /**
     * The X always dismisses the dialog after its optional listener runs. Grey and orange only
     * call their listeners, so those listeners must dismiss the dialog themselves to close it.
     */
    @OnClick({R.id.bt_cancel, R.id.btn_grey, R.id.btn_orange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                if (null != mCancelOnClickListener){
                    mCancelOnClickListener.onClick(view);
                }
                dismiss();
                break;
            case R.id.btn_grey:
                if (null != mGreyOnClickListener)
                    mGreyOnClickListener.onClick(view);
                break;
            case R.id.btn_orange:
                if (null != mOrangeOnClickListener)
                    mOrangeOnClickListener.onClick(view);
                break;
        }
    }
    /**
     * The bound views are null until onCreate has run, so setTitle, setMessage and the button
     * setters must be called after show(). Empty text is ignored, which leaves the layout's text
     * in place.
     */
    public void setTitle(String message) {
        if (!TextUtils.isEmpty(message))
            title.setText(message);
    }
    public void setMessage(String message) {
        if (!TextUtils.isEmpty(message))
            text.setText(message);
    }
    /**
     * A non-empty label makes the button visible. An empty one leaves visibility as the layout set
     * it, though the button text is still overwritten.
     */
    public void setBtnGrey(String label, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(label))
            btnGrey.setVisibility(View.VISIBLE);
        btnGrey.setText(label);
        this.mGreyOnClickListener = listener;
    }
    public void setBtnOrange(String label, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(label))
            btnOrange.setVisibility(View.VISIBLE);
        btnOrange.setText(label);
        this.mOrangeOnClickListener = listener;
    }

    public void setCancelOnClickListener(View.OnClickListener listener) {
        this.mCancelOnClickListener = listener;
    }
}
