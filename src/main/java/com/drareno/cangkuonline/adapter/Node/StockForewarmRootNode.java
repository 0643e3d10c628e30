/*
 * Holds one expandable goods header for the stock-warning tree: its hpid, hpmc, hpbm and a total.
 * The child nodes are handed to the node adapter through getChildNode, and the header provider
 * reads hpmc, hpbm and total to fill its row.
 */
package com.drareno.cangkuonline.adapter.Node;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class StockForewarmRootNode extends BaseExpandNode {
    private List<BaseNode> childNode;
    private String hpmc;
    private String hpbm;
    /**
     * Set only by the constructor; unlike the other fields, it has no setter.
     */
    private int total;
    private int hpid;

    public int getHpid() {
        return hpid;
    }

    public void setHpid(int hpid) {
        this.hpid = hpid;
    }

    public String getHpmc() {
        return hpmc;
    }

    public void setHpmc(String hpmc) {
        this.hpmc = hpmc;
    }

    public String getHpbm() {
        return hpbm;
    }

    public void setHpbm(String hpbm) {
        this.hpbm = hpbm;
    }


    /**
     * The argument order (hpid, then hpmc and hpbm) differs from the field order, so callers must
     * pass the int id second.
     */
    public StockForewarmRootNode(List<BaseNode> childNode, int hpid, String hpmc, String hpbm, int total) {
        this.childNode = childNode;
        this.hpmc = hpmc;
        this.hpbm = hpbm;
        this.total = total;
        this.hpid = hpid;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }
}
