/*
 * Pairs a string flag with one RefreshSubjectCommonBean payload. There is no logic, and data is
 * null when unset.
 */
package com.pelvavex.tiku.policemanexam.bean;

/**
 * Envelope of the home tab.
 */
public class RefreshSubjectBean {

    private String flag;
    private RefreshSubjectCommonBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public RefreshSubjectCommonBean getData() {
        return data;
    }

    public void setData(RefreshSubjectCommonBean data) {
        this.data = data;
    }
}
