package com.drareno.cangkuonline.entity;

import java.util.Map;

/**
 * Reads the map that the Alipay PayTask.payV2 call returns. resultStatus "9000" means paid; a null
 * map or a missing key leaves the value null.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
