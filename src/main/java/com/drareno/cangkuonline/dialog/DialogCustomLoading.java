/*
 * Modal loading dialog on a transparent, lightly dimmed window, showing an optional message. It
 * ignores the back key and outside taps, so the code that shows it must also dismiss it.
 */
package com.drareno.cangkuonline.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.drareno.cangkuonline.R;

/**
 * 自定义等待提示框
 */

public class DialogCustomLoading extends Dialog {

    private String msg;
    private TextView tvName;

    public DialogCustomLoading(Context context) {
        super(context);
    }

    public DialogCustomLoading(Context context, String msg) {
        super(context);
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView below, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 透明背景，并设置背景变暗程度
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Dim amount runs from 0 for no dimming to 1 for full black.
            window.setDimAmount(0.16f);
        }
        setContentView(R.layout.dialog_custom_loading);
        setCanceledOnTouchOutside(false);
        setCancelable(false);//是否响应返回键
        tvName = (TextView) findViewById(R.id.tv_name);

        if (TextUtils.isEmpty(msg)) {
            tvName.setVisibility(View.GONE);
        } else {
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(msg);
        }
    }

    /**
     * Before onCreate, tvName is still null, so the text is only stored and applied when onCreate
     * runs. After that the label updates at once, and null or "" hides it.
     */
    public void setMsg(String msg) {
        this.msg = msg;
        if (tvName != null) {
            if (TextUtils.isEmpty(msg)) {
                tvName.setVisibility(View.GONE);
            } else {
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(msg);
            }
        }
    }
}
