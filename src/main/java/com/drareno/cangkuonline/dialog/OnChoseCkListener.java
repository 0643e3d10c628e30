/*
 * No-argument callback; implementers act inside onChoseCk and receive no data.
 */
package com.drareno.cangkuonline.dialog;

public interface OnChoseCkListener {
    void onChoseCk();
}
