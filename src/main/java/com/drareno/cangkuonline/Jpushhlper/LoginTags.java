/*
 * Builds the push tag set: one tag made from the TagsBean username passed through
 * MyBase64.getBase64.
 */
package com.drareno.cangkuonline.Jpushhlper;

import com.drareno.cangkuonline.helper.MyBase64;

import java.util.HashSet;
import java.util.Set;

public class LoginTags extends AbstractTags {

    public LoginTags(TagsBean tagsBean) {
        super(tagsBean);
    }

    public Set<String> toEncode() {
        Set<String> tags = new HashSet<>();
        String tag=MyBase64.getBase64(tagsBean.getUsername());
        // Capped at 40 characters: a 52-character result keeps its first 40.
        tag= tag.length() > 40 ? tag.substring(0, 40) : tag;
        tags.add(tag);
        return tags;
    }

}
