/*
 * Plain data holder with getters and setters for two string ids (id, pid), a name and the int lev;
 * it has no logic, so any link between id and pid is up to its users.
 */
package com.drareno.cangkuonline.mulu;

public class ElementBean {
    private String id;
    private String pid;
    private String name;
    private int lev;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLev() {
        return lev;
    }

    public void setLev(int lev) {
        this.lev = lev;
    }
}
