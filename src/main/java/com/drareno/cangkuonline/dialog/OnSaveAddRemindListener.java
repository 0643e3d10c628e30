/*
 * Callback that passes a ckid string and a JSONObject to OnSave.
 */
package com.drareno.cangkuonline.dialog;

import org.json.JSONObject;

public interface OnSaveAddRemindListener{
    void OnSave(String ckid,JSONObject jsonObject);
}
