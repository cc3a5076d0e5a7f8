/*
 * Pairs a string flag with a list of SelectorDataBean exam types. The getter returns the stored
 * list itself, which is null when unset.
 */
package com.pelvavex.tiku.policemanexam.bean;

import java.util.List;

/**
 * Envelope of the exam-type list.
 */
public class SelectorBean {

    private String flag;
    private List<SelectorDataBean> data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public List<SelectorDataBean> getData() {
        return data;
    }

    public void setData(List<SelectorDataBean> data) {
        this.data = data;
    }
}
