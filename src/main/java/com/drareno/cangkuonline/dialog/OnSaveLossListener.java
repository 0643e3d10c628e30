/*
 * Callback that passes handlePersonId, checkName and checkTime strings to OnSave.
 */
package com.drareno.cangkuonline.dialog;

public interface OnSaveLossListener{
    void OnSave(String handlePersonId,String checkName,String checkTime);
}
