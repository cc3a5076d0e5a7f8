/*
 * A subject identified by id and pid_id, with its name and a total. All four values are kept as
 * strings, so the total is text that a caller shows as is or parses itself.
 */
package com.pelvavex.tiku.policemanexam.bean;

/**
 * A subject with the number of wrong or collected questions.
 */
public class CollectionListDataBean {

    private String id;
    private String pid_id;
    private String name;
    private String total;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
