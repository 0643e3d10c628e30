/*
 * Contract for tag-set providers; PushUtils calls returnTags when registering push.
 */
package com.drareno.cangkuonline.Jpushhlper;

import java.util.Set;

public interface TagsInterface {
    public abstract Set<String> toEncode();
    public abstract Set<String> returnTags();
}
