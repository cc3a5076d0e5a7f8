/*
 * Carries two integer ids and a sid string, with a getter and setter for each and no checks.
 */
package com.pelvavex.tiku.policemanexam.bean;

public class SubmitDataBean {

    /**
     * Primitive ints, so both ids read as 0 until set, while sid reads as null.
     */
    private int exampaper_id;
    private int answerid;
    private String sid;

    public int getExampaper_id() {
        return exampaper_id;
    }

    public void setExampaper_id(int exampaper_id) {
        this.exampaper_id = exampaper_id;
    }

    public int getAnswerid() {
        return answerid;
    }

    public void setAnswerid(int answerid) {
        this.answerid = answerid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
