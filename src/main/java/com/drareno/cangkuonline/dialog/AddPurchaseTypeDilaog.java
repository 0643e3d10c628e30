package com.drareno.cangkuonline.dialog;

import android.content.Context;

/**
 * Adds or renames a purchase type: AddTypeDilaog fixed to type 1, so the title reads "add" or
 * "modify purchase type". An empty name opens it in add mode. OnSaveListener is the one inherited
 * from AddTypeDilaog: onSave(old name, trimmed new name); OK does not dismiss.
 */
public class AddPurchaseTypeDilaog extends AddTypeDilaog {

    public AddPurchaseTypeDilaog(Context context, String name, int theme) {
        super(context, name, 1, theme);
    }
}
