package com.pelvavex.tiku.policemanexam.bean;

/**
 * Payload of a session id.
 */
public class SidBeanData {

    /**
     * sid is null until set; nothing here checks it.
     */
    private String sid;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
