/*
 * Plain holder of a flag string and a SubmitDataBean payload, each read and written through its
 * own getter and setter, with no checks made on either value.
 */
package com.pelvavex.tiku.policemanexam.bean;

/**
 * Reply of a submitted answer sheet.
 */
public class SubmitExamBean {

    private String flag;
    private SubmitDataBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public SubmitDataBean getData() {
        return data;
    }

    public void setData(SubmitDataBean data) {
        this.data = data;
    }
}
