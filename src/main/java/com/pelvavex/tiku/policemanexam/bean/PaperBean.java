/*
 * Pairs a string flag with one PaperCommonDataBean payload. There is no logic, so data is null
 * when unset and the flag is not checked here.
 */
package com.pelvavex.tiku.policemanexam.bean;

/**
 * Envelope of a page of papers.
 */
public class PaperBean {

    private String flag;
    private PaperCommonDataBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public PaperCommonDataBean getData() {
        return data;
    }

    public void setData(PaperCommonDataBean data) {
        this.data = data;
    }
}
