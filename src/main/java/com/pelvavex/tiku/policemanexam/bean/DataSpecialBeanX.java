/*
 * Wraps the root nodes of a DataSpecialBean tree together with two strings, total and usernum. The
 * roots sit in data, and their descendants sit in each node's code list.
 */
package com.pelvavex.tiku.policemanexam.bean;

import java.util.List;

/**
 * A topic tree with its totals.
 */
public class DataSpecialBeanX {

    private String total;
    private String usernum;
    private List<DataSpecialBean> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getUsernum() {
        return usernum;
    }

    public void setUsernum(String usernum) {
        this.usernum = usernum;
    }

    public List<DataSpecialBean> getData() {
        return data;
    }

    public void setData(List<DataSpecialBean> data) {
        this.data = data;
    }
}
