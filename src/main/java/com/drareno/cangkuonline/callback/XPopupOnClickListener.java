/*
 * Click callback that receives both the popup view and the clicked view.
 */
package com.drareno.cangkuonline.callback;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupOnClickListener {
    void onClick(BasePopupView popupView, View v);
}
