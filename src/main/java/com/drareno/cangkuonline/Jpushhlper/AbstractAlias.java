/*
 * Base for push alias providers: keeps the SharedPreferences a subclass passes in, and returnAlias
 * simply returns the subclass's toEncode result.
 */
package com.drareno.cangkuonline.Jpushhlper;

import android.content.SharedPreferences;

public abstract  class AbstractAlias implements AliasInterface {
    protected SharedPreferences mSharedPreferences;

    public AbstractAlias(SharedPreferences sharedPreferences) {
        mSharedPreferences = sharedPreferences;
    }

    public abstract String toEncode();

    public String returnAlias() {
        return toEncode();
    }
}
