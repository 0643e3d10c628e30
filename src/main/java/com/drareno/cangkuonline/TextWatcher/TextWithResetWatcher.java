/*
 * Shows resetView while the watched text is non-empty and sets it to GONE, so it takes no room,
 * when the text is empty.
 */
package com.drareno.cangkuonline.TextWatcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 文本不为空时显示重置（清除）按钮，为空时隐藏
 */
public class TextWithResetWatcher implements TextWatcher {

    private final View resetView;

    public TextWithResetWatcher(View resetView) {
        this.resetView = resetView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null resetView makes the watcher do nothing.
        if (resetView == null) {
            return;
        }
        resetView.setVisibility(s != null && s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
