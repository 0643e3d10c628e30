package com.drareno.cangkuonline.dialog;

import com.drareno.cangkuonline.entity.HpListItem;

/**
 * Called by ToPurchaseDialog and ToPurchaseNoneHpDialog on save. Same order as
 * OnSaveWithPriceAndProjectListener, then the replacement goods (null when none was chosen).
 */
public interface OnSaveWithPriceAndProjectReplaceListener {
    void OnSave(String num, String dj, String zj, boolean isTax, String taxRate, String djTax,
                String zjTax, String remark, String res1, String res2, String res3, String res4,
                String res5, String res6, String resf1, String resf2, String projectName,
                int projectId, HpListItem replaceItem);
}
