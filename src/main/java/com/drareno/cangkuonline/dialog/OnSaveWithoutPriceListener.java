/*
 * Callback that passes paytype and payMethod strings to implementers through OnSave.
 */
package com.drareno.cangkuonline.dialog;

public interface OnSaveWithoutPriceListener {
    void OnSave(String paytype,String payMethod);
}
