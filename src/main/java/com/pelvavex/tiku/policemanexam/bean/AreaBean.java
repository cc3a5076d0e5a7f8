/*
 * A Serializable id and name pair, so an instance can be put into an Intent or Bundle as an extra.
 */
package com.pelvavex.tiku.policemanexam.bean;

import java.io.Serializable;

/**
 * A region of an exam type.
 */
public class AreaBean implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
