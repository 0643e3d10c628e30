package com.drareno.cangkuonline.dialog;

/**
 * Called by AddOrderDialog on save. Order: quantity, price, total, tax switch, tax rate, taxed
 * price, taxed total, remark, the eight extra fields, project name, project id (-1 when none).
 */
public interface OnSaveWithPriceAndProjectListener {
    void OnSave(String num, String dj, String zj, boolean isTax, String taxRate, String djTax,
                String zjTax, String remark, String res1, String res2, String res3, String res4,
                String res5, String res6, String resf1, String resf2, String projectName,
                int projectId);
}
