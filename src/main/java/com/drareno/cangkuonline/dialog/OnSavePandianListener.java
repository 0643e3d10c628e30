/*
 * Callback that passes time, note, batch, checkName and project strings together.
 */
package com.drareno.cangkuonline.dialog;

public interface OnSavePandianListener {
    void OnSave(String time,String note,String batch,String checkName,String project);
}
