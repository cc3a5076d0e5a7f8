/*
 * Pairs a DataBean with a myanswer string; both are plain fields, set and read with no checks.
 */
package com.pelvavex.tiku.policemanexam.bean;

public class MyAnswerDataBean {
    private DataBean dataBean;
    private String myanswer;

    public DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public String getMyanswer() {
        return myanswer;
    }

    public void setMyanswer(String myanswer) {
        this.myanswer = myanswer;
    }
}
