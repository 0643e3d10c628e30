/*
 * Base for tag providers: keeps the TagsBean the tags are built from, and returnTags returns
 * whatever the subclass's toEncode builds.
 */
package com.drareno.cangkuonline.Jpushhlper;

import java.util.Set;

public abstract class AbstractTags implements TagsInterface {
    protected TagsBean tagsBean;

    public AbstractTags(TagsBean tagsBean) {
        this.tagsBean = tagsBean;
    }

    public abstract Set<String> toEncode();

    public Set<String> returnTags() {
        return toEncode();
    }
}
