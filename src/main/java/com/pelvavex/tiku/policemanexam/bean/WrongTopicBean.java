/*
 * Plain holder of a flag string, a message string and a DataBeanX payload, each kept exactly as
 * set through its getter and setter, with no checks.
 */
package com.pelvavex.tiku.policemanexam.bean;

/**
 * Envelope of an analysis.
 */
public class WrongTopicBean {

    private String flag;
    private String msg;
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }
}
