/*
 * Single-method callback that hands implementers the pici string through OnClickBatch.
 */
package com.drareno.cangkuonline.dialog;

public interface OnClickBatchListener {
    void OnClickBatch(String pici);
}
