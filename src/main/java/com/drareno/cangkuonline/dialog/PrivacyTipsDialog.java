/*
 * Shows a centered consent popup whose message mixes plain text with two tappable phrases. One
 * phrase opens WebHelperActivity with a title and a page address as extras, and the other opens
 * PrivacyContentActivity. The cancel button only dismisses, while the agree button hands the popup
 * and the tapped view to the listener given at construction and leaves closing the popup to it.
 */
package com.drareno.cangkuonline.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.PrivacyContentActivity;
import com.drareno.cangkuonline.activity.WebHelperActivity;
import com.drareno.cangkuonline.callback.XPopupOnClickListener;
import com.lxj.xpopup.core.CenterPopupView;

public class PrivacyTipsDialog extends CenterPopupView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_ok)
    Button btnOk;
    private Context mContext;
    private XPopupOnClickListener listener;

    public PrivacyTipsDialog(Context context, XPopupOnClickListener listener) {
        super(context);
        this.mContext = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before the text setup because tvTitle, tvMessage and the buttons are
        // null until ButterKnife fills them.
        ButterKnife.bind(this);
        tvTitle.setText(mContext.getString(R.string.str_7));
        // Each setClickSpan applies to the text appended just before it, so this order fixes which
        // phrase opens which screen; create() writes the finished text into tvMessage.
        SpanUtils.with(tvMessage).append(mContext.getString(R.string.tips_6)).
                append(mContext.getString(R.string.register_2)).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mContext, WebHelperActivity.class);
                intent.putExtra("title", mContext.getString(R.string.privacyPolicy));
                intent.putExtra("url", "https://www.vendor.example/page1000095");
                mContext.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                // Overriding without calling super leaves out ClickableSpan's default underline
                // and link colour, so the phrase is drawn only in this blue.
                paint.setColor(getResources().getColor(R.color.blue_4681ec));
            }
        }).append(mContext.getString(R.string.and)).append(mContext.getString(R.string.register_3)).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mContext, PrivacyContentActivity.class);
                mContext.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                paint.setColor(getResources().getColor(R.color.blue_4681ec));
            }
        }).create();
        // The button captions are set in code, replacing whatever text the layout gives them.
        btnCancel.setText(R.string.disagree);
        btnOk.setText(R.string.agree);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_dialog_tips;
    }

    @OnClick({R.id.btn_cancel, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                // With a null listener, agree does nothing; the popup is not dismissed here, so
                // the listener decides whether to close it.
                if (listener != null) {
                    listener.onClick(this, view);
                }
                break;
            default:
                break;
        }
    }
}
