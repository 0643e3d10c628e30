package com.drareno.cangkuonline.custom;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drareno.cangkuonline.R;
import com.lxj.xpopup.core.HorizontalAttachPopupView;

/**
 * A help bubble with one text, placed next to the view given to XPopup.Builder.atView. A tap
 * outside closes it.
 */
public class CustomHorizontalBubbleAttachPopup extends HorizontalAttachPopupView {

    private CharSequence content;

    public CustomHorizontalBubbleAttachPopup(@NonNull Context context, CharSequence content) {
        super(context);
        this.content = content;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_bubble_attach_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(content);
        // A tap on the bubble itself closes it too.
        tvContent.setOnClickListener(v -> dismiss());
    }
}
