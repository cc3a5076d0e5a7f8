/*
 * Holds a total string alongside a list of PaperDataBean entries.
 */
package com.pelvavex.tiku.policemanexam.bean;

import java.util.List;

public class PaperCommonDataBean {

    /**
     * Kept as a String and set on its own, so nothing here ties it to data.size().
     */
    private String total;
    private List<PaperDataBean> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<PaperDataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getData.
     */
    public void setData(List<PaperDataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PaperCommonDataBean{" +
                "total='" + total + '\'' +
                ", data=" + data +
                '}';
    }
}
