/*
 * Wraps a flag and a list of subject entries. Both start as null and are only changed through
 * their setters.
 */
package com.pelvavex.tiku.policemanexam.bean;

import java.util.List;

/**
 * Envelope of the subjects with wrong or collected questions.
 */
public class CollectionListBean {

    private String flag;
    private List<CollectionListDataBean> data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public List<CollectionListDataBean> getData() {
        return data;
    }

    public void setData(List<CollectionListDataBean> data) {
        this.data = data;
    }
}
