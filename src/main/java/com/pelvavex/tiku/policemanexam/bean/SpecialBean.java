/*
 * Holds one row as five strings and two booleans, isopen and isnext. Both booleans start false
 * until set, and there is no logic.
 */
package com.pelvavex.tiku.policemanexam.bean;

/**
 * A row of the topic list; level "1" to "3". Rows are compared by identity.
 */
public class SpecialBean {

    /**
     * Without equals or hashCode, list.indexOf(row) or remove(row) finds only that same object.
     * Two rows built separately with id "5" count as different, so keep the original instance to
     * find one.
     */
    private String id;
    private String pid_id;
    /**
     * level is a String, so compare it with "1".equals(level) rather than ==.
     */
    private String level;
    private String name;
    private String fid;
    private boolean isopen;
    private boolean isnext;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid_id() {
        return pid_id;
    }

    public void setPid_id(String pid_id) {
        this.pid_id = pid_id;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public boolean isopen() {
        return isopen;
    }

    public void setIsopen(boolean isopen) {
        this.isopen = isopen;
    }

    public boolean isnext() {
        return isnext;
    }

    public void setIsnext(boolean isnext) {
        this.isnext = isnext;
    }
}
