/*
 * Read-only holder of an invited person's name, phoneno and inviteTime, all kept as unparsed text.
 */
package com.drareno.cangkuonline.entity;

public class InvitationPeopleItem {
    private String name;
    private String phoneno;
    private String inviteTime;

    public String getName() {
        return name;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public String getInviteTime() {
        return inviteTime;
    }
}
