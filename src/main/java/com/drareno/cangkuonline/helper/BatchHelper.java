/*
 * Checks whether a batch code is already present in a list of added batch items, using a linear
 * scan.
 */
package com.drareno.cangkuonline.helper;

import com.drareno.cangkuonline.entity.BatchItem;

import java.util.List;

public class BatchHelper {

    public static boolean isExistBatchInAdded(String batchCode, List<BatchItem> addedBatches) {
        if (addedBatches == null || addedBatches.isEmpty()) {
            return false;
        }
        for (BatchItem item : addedBatches) {
            // The call is made on batchCode, so items whose own code is null never match.
            if (batchCode.equals(item.getBatchCode())) {
                return true;
            }
        }
        return false;
    }

}
