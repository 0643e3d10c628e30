package com.drareno.cangkuonline.ViewHelper;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drareno.cangkuonline.R;

/**
 * The view a list adapter shows while it has no rows (adapter.setEmptyView). It has one state at a
 * time: loading, blank, a message, a load fault with a retry button, "no goods", "no orders" or
 * "no goods added" with a button. Each show call replaces the previous state.
 */
public class EmptyView extends FrameLayout {

    private ProgressBar progress;
    private ImageView imgEmpty;
    private TextView tvTitle;
    private TextView tvMessage;
    private Button btAction;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_empty, this);
        progress = findViewById(R.id.progress);
        imgEmpty = findViewById(R.id.img_empty);
        tvTitle = findViewById(R.id.tv_title);
        tvMessage = findViewById(R.id.tv_message);
        btAction = findViewById(R.id.bt_action);
        show(false);
    }

    /**
     * true shows the spinner with the loading text; false leaves the view blank, for the moment
     * between a successful reply and its rows.
     */
    public void show(boolean isLoading) {
        reset();
        if (isLoading) {
            progress.setVisibility(VISIBLE);
            setText(tvMessage, getContext().getString(R.string.loading));
        }
    }

    /**
     * A plain message with the empty-list picture. An empty title is not shown.
     */
    public void show(String title, String message) {
        reset();
        setImage(R.mipmap.img_list_none);
        setText(tvTitle, title);
        setText(tvMessage, message);
    }

    /**
     * A failed load: the message and a retry button that calls onRetry. The message is often
     * long (server replies), so it is shown in full under the picture.
     */
    public void showLoadFault(String message, OnClickListener onRetry) {
        reset();
        setImage(R.mipmap.img_list_none_wrong);
        setText(tvMessage, message);
        setButton("重新加载", onRetry);
    }

    /**
     * No goods match the search or the filters.
     */
    public void showNoneHp() {
        reset();
        setImage(R.mipmap.img_list_none);
        setText(tvMessage, getContext().getString(R.string.tips_38));
    }

    /**
     * No documents or orders; message says which (for example tip_none_dj or tip_none_order).
     */
    public void showNoneOrder(String message) {
        reset();
        setImage(R.mipmap.img_list_none);
        setText(tvMessage, message);
    }

    /**
     * No goods have been added to the document yet; the button (add again) calls onAdd, which
     * the callers use to go back to the goods list.
     */
    public void showNoneAddedHp(OnClickListener onAdd) {
        reset();
        setImage(R.mipmap.img_list_addmanual);
        setText(tvMessage, getContext().getString(R.string.tips_177));
        setButton(getContext().getString(R.string.add_again), onAdd);
    }

    private void reset() {
        progress.setVisibility(GONE);
        imgEmpty.setVisibility(GONE);
        tvTitle.setVisibility(GONE);
        tvMessage.setVisibility(GONE);
        btAction.setVisibility(GONE);
        btAction.setOnClickListener(null);
    }

    private void setImage(int resId) {
        imgEmpty.setImageResource(resId);
        imgEmpty.setVisibility(VISIBLE);
    }

    private void setText(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
            textView.setVisibility(VISIBLE);
        }
    }

    private void setButton(String text, OnClickListener listener) {
        btAction.setText(text);
        btAction.setOnClickListener(listener);
        btAction.setVisibility(listener != null ? VISIBLE : GONE);
    }
}
