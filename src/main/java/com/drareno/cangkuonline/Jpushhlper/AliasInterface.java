/*
 * Contract for alias providers; PushUtils calls returnAlias when registering push.
 */
package com.drareno.cangkuonline.Jpushhlper;

public interface AliasInterface {
    public abstract String toEncode();
    public abstract String returnAlias();
}
