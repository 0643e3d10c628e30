/*
 * Callback that passes five strings, paytype through orderDiscount, plus an int printType.
 */
package com.drareno.cangkuonline.dialog;

public interface OnSaveWithPriceNoTaxAndProjectListener {
    void OnSave(String paytype, String payMethod, String displayid, String shrid, String orderDiscount, int printType);
}
