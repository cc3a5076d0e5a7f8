/*
 * A flag with the nested DataOutBean that carries the paper. Both stay null until their setters
 * run.
 */
package com.pelvavex.tiku.policemanexam.bean;

/**
 * Envelope of a paper to practise.
 */
public class DailyPracticeBean {

    private String flag;
    private DataOutBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public DataOutBean getData() {
        return data;
    }

    public void setData(DataOutBean data) {
        this.data = data;
    }
}
