/*
 * Single-method callback that hands implementers a num string through OnAdded.
 */
package com.drareno.cangkuonline.dialog;

public interface OnAddedListener {
    void OnAdded(String num);
}
