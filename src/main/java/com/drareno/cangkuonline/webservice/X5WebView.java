package com.drareno.cangkuonline.webservice;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The Tencent X5 WebView used in layouts (web helper screens). The screens configure its
 * settings, clients and JavaScript bridges themselves; this class only makes the X5 view
 * available as a layout element (inflated through the (Context, AttributeSet) constructor).
 */
public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
