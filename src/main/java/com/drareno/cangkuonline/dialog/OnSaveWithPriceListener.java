/*
 * Callback interface whose single method receives four strings on save.
 */
package com.drareno.cangkuonline.dialog;

public interface OnSaveWithPriceListener {
	public void OnSave(String n, String d, String d_boolean,String type);
}
