/*
 * Holds one page of DataOfPrecticeRecordsDataBean rows with a string total.
 */
package com.pelvavex.tiku.policemanexam.bean;

import java.util.List;

/**
 * A page of answer records; total is the page count.
 */
public class PrecticeRecordsDataBean {

    /**
     * To decide whether another page exists, parse total and compare it with the current page
     * number. For example, total "3" after loading page 3 means no more pages.
     */
    private String total;
    private List<DataOfPrecticeRecordsDataBean> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<DataOfPrecticeRecordsDataBean> getData() {
        return data;
    }

    public void setData(List<DataOfPrecticeRecordsDataBean> data) {
        this.data = data;
    }
}
