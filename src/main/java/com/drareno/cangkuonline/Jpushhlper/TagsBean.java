/*
 * Plain holder for the IMEI and username used to build push tags; LoginTags reads only the
 * username.
 */
package com.drareno.cangkuonline.Jpushhlper;

public class TagsBean {
    private String IMEI;
    private String username;

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
