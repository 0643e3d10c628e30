/*
 * Switches an icon or a visibility with the text of the watched field. An ImageView shows the
 * platform clear icon while there is text and emptyIcon otherwise. Any other view is shown or
 * hidden instead.
 */
package com.drareno.cangkuonline.TextWatcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.drareno.cangkuonline.R;

/**
 * 按钮图标随文本切换：有内容时为删除图标（点击清除），为空时为下拉图标
 */
public class TextToDeleteWatcher implements TextWatcher {

    /**
     * A platform drawable, so it needs no app resource.
     */
    private static final int ICON_DELETE = android.R.drawable.ic_menu_close_clear_cancel;

    private final View view;
    private final int emptyIcon;

    public TextToDeleteWatcher(View view) {
        this(view, R.mipmap.icon_arrow);
    }

    /**
     * @param emptyIcon 文本为空时显示的图标
     */
    public TextToDeleteWatcher(View view, int emptyIcon) {
        this.view = view;
        this.emptyIcon = emptyIcon;
        //文本还没有内容时先显示下拉图标
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(emptyIcon);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // With no view there is nothing to update.
        if (view == null) {
            return;
        }
        // A null or zero-length Editable counts as empty.
        boolean hasText = s != null && s.length() > 0;
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(hasText ? ICON_DELETE : emptyIcon);
        } else {
            view.setVisibility(hasText ? View.VISIBLE : View.GONE);
        }
    }
}
