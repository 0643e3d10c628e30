/*
 * No-argument callback; implementers act inside onChoseHplb and receive no data.
 */
package com.drareno.cangkuonline.dialog;

public interface OnChoseHplbListener {
    void onChoseHplb();
}
