/*
 * A status and a list of entries. The status is a string, so a check for data compares it with "1"
 * as text, not as a number.
 */
package com.pelvavex.tiku.policemanexam.bean;

import java.util.List;

/**
 * Envelope of the help entries; status "1" means data.
 */
public class CommonProblemBean {

    private String status;
    private List<CommonProblemDataBean> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<CommonProblemDataBean> getData() {
        return data;
    }

    public void setData(List<CommonProblemDataBean> data) {
        this.data = data;
    }
}
