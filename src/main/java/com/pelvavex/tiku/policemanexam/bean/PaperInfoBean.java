/*
 * Holds a paper id and an integer paper type, each with a getter and setter.
 */
package com.pelvavex.tiku.policemanexam.bean;

public class PaperInfoBean {
    /**
     * Starts non-null, so getExampaper_id returns a String until it is explicitly set to null.
     */
    private String exampaper_id = "";
    /**
     * Starts at -1 rather than 0, so an instance whose type was never set can be told apart from
     * one set to 0.
     */
    private int paper_type = -1;

    public String getExampaper_id() {
        return exampaper_id;
    }

    public void setExampaper_id(String exampaper_id) {
        this.exampaper_id = exampaper_id;
    }

    public int getPaper_type() {
        return paper_type;
    }

    public void setPaper_type(int paper_type) {
        this.paper_type = paper_type;
    }
}
