/*
 * Represents one tree row that holds its own strings, root, leaf and expand flags, a parent link
 * and a children list. Whether the row shows depends on its parent's expand flag.
 */
package com.pelvavex.tiku.policemanexam.bean;

import java.util.List;

/**
 * A row of a topic or knowledge tree built by TreeHelper.
 */
public class Node {

    private String id;
    private String fid;
    private String total;
    private String pid_id;
    private String name;
    /**
     * isRoot, leaf and expand start false. leaf is stored, not derived, so setChildren does not
     * change what isLeaf() returns.
     */
    private boolean isRoot;
    private boolean leaf;
    private boolean expand;
    /**
     * parent has a setter but no getter. setParent does not add this node to the parent's
     * children, so the two links are set separately.
     */
    private Node parent;
    private List<Node> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPid_id() {
        return pid_id;
    }

    public void setPid_id(String pid_id) {
        this.pid_id = pid_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isRoot() {
        return isRoot;
    }

    public void setIsRoot(boolean isRoot) {
        this.isRoot = isRoot;
    }

    public boolean isLeaf() {
        return leaf;
    }

    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /**
     * A child is shown while its parent is expanded.
     */
    public boolean isParentExpand() {
        // Only the direct parent counts. With a collapsed grandparent and an expanded parent this
        // returns true. A node whose parent is null, such as a root, returns false.
        return parent != null && parent.isExpand();
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public List<Node> getChildren() {
        return children;
    }

    public void setChildren(List<Node> children) {
        this.children = children;
    }
}
