/*
 * Holds one expandable group header for the account tree: its title, member count and id. The
 * child nodes are given at construction and handed to the node adapter through getChildNode.
 */
package com.drareno.cangkuonline.adapter.Node;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class AccountRootNode extends BaseExpandNode {
    private List<BaseNode> childNode;
    private String title;
    private int total;
    private int id;

    public AccountRootNode(List<BaseNode> childNode, String title, int total, int id) {
        this.childNode = childNode;
        this.title = title;
        this.total = total;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the same list passed to the constructor, so any later change to that list changes
     * this group's children.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }
}
