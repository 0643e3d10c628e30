/*
 * User record built as a leaf node for BaseNode-based adapters. It carries ids, names, phone,
 * icon, rights text and ck lists. Only isstop has a setter, so the stop flag can change on an
 * existing instance while every other field keeps the value it was filled with.
 */
package com.drareno.cangkuonline.entity;

import com.chad.library.adapter.base.entity.node.BaseNode;
import java.util.List;

public class UserItem extends BaseNode {
    private int id;
    private String name;
    private String name1;
    private String phoneno;
    private String icon;
    private int gid;
    private String gname;
    private int eid;
    /**
     * rights and ckidlist are single strings while cknames is a list, so any splitting of the
     * string forms is left to callers.
     */
    private String rights;
    private List<String> cknames;
    private String ckidlist;
    private String hplbname;
    private String hplxindex;
    private boolean isstop;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getName1() {
        return name1;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public String getIcon() {
        return icon;
    }

    public int getGid() {
        return gid;
    }

    public String getGname() {
        return gname;
    }

    public int getEid() {
        return eid;
    }

    public String getRights() {
        return rights;
    }

    public List<String> getCknames() {
        return cknames;
    }

    public String getCkidlist() {
        return ckidlist;
    }

    public String getHplbname() {
        return hplbname;
    }

    public String getHplxindex() {
        return hplxindex;
    }

    public boolean isIsstop() {
        return isstop;
    }

    /**
     * The only setter, so the stop flag can be changed in place without rebuilding the item.
     */
    public void setIsstop(boolean isstop) {
        this.isstop = isstop;
    }

    /**
     * A user row is a leaf of its group node and has no children.
     */
    @Override
    public List<BaseNode> getChildNode() {
        // Returns null rather than an empty list, so callers of getChildNode must handle null.
        return null;
    }
}
