package com.drareno.cangkuonline.dialog;

import com.drareno.cangkuonline.entity.BatchItem;

import java.util.List;

/**
 * Called by AddDiaoboDialog on save: eleven Strings (quantity, remark, the eight extra fields and
 * the batch text) in that order, then the added batches (null when none were added).
 */
public interface OnSaveDiaoboListener {
    void OnSave(String num, String remark, String res1, String res2, String res3, String res4,
                String res5, String res6, String resf1, String resf2, String batch,
                List<BatchItem> batchList);
}
