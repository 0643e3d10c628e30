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
        String s=MyBase64.getBase64(tagsBean.getUsername());
        // A single tag: Base64 of the username cut to 40 characters, the same cap as the company
        // alias.
        s= s.length() > 40 ? s.substring(0, 40) : s;
        tags.add(s);
        return tags;
    }

}
