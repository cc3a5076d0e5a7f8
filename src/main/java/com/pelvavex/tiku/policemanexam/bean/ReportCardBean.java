/*
 * Pairs a string flag and a message with one ReportDataBean payload. Nothing here ties them
 * together, so data and msg may each be null whatever the flag holds.
 */
package com.pelvavex.tiku.policemanexam.bean;

/**
 * Envelope of the report card of an attempt.
 */
public class ReportCardBean {

    private String flag;
    private String msg;
    private ReportDataBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ReportDataBean getData() {
        return data;
    }

    public void setData(ReportDataBean data) {
        this.data = data;
    }
}
