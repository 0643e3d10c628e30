package com.drareno.cangkuonline.dialog;

import com.drareno.cangkuonline.entity.BatchItem;
import com.drareno.cangkuonline.entity.KwItem;

import java.util.List;

/**
 * Called by AddRukuChukuDialog on save. Order: quantity, stock, price, total, tax switch, tax
 * rate, taxed price, taxed total, location, remark, the eight extra fields, project name,
 * project id, the added locations, the batch text and the added batches. Lists may be null.
 */
public interface OnSaveWithPriceAndKwListener {
    void OnSave(String num, String kc, String dj, String zj, boolean isTax, String taxRate,
                String djTax, String zjTax, String kw, String remark, String res1, String res2,
                String res3, String res4, String res5, String res6, String resf1, String resf2,
                String projectName, int projectId, List<KwItem> kwList, String batch,
                List<BatchItem> batchList);
}
