/*
 * Pairs an int status with a list of FindAdBeanData rows.
 */
package com.pelvavex.tiku.policemanexam.bean;

import java.util.List;

/**
 * Envelope of banners and discover columns; status 1 means data.
 */
public class FindAdBean {

    /**
     * Because status is an int, an unset status reads as 0, not 1. data may be null even when
     * status is 1, since nothing here ties the two.
     */
    private int status;
    private List<FindAdBeanData> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<FindAdBeanData> getData() {
        return data;
    }

    public void setData(List<FindAdBeanData> data) {
        this.data = data;
    }
}
