/*
 * Shows a positioned popup with a title and a message that is prefixed with the app's name in 【】
 * brackets. The constructor only stores title and message, and onCreate applies them once
 * ButterKnife has bound the two TextViews.
 */
package com.drareno.cangkuonline.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.drareno.cangkuonline.R;
import com.lxj.xpopup.core.PositionPopupView;

public class PermissionMsgDialog extends PositionPopupView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    private CharSequence title;
    private CharSequence msg;
    private Context mContext;

    public PermissionMsgDialog(@NonNull Context context, CharSequence title, CharSequence msg) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.msg = msg;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        tvTitle.setText(title);
        // For example, msg "needs storage" with app name "Shop" is shown as "【Shop】needs storage".
        tvMsg.setText(String.format("【%s】%s", AppUtils.getAppName(), msg));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_dialog_permission_msg;
    }
}
