package com.drareno.cangkuonline.dialog;

/**
 * Called by AddOrderLyDialog on save. Order: quantity, remark, the eight extra fields, project
 * name, project id (-1 when none).
 */
public interface OnSaveWithoutPriceAndProjectListener {
    void OnSave(String num, String remark, String res1, String res2, String res3, String res4,
                String res5, String res6, String resf1, String resf2, String projectName,
                int projectId);
}
