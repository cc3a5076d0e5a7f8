package com.pelvavex.tiku.policemanexam.bean;

import java.util.List;

/**
 * Envelope of a page of articles; status "2" means no more.
 */
public class FindArticleBean {

    /**
     * status is text; "2".equals(status) is false for null as well as for other codes.
     */
    private String status;
    private List<FindArticleDataBean> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<FindArticleDataBean> getData() {
        return data;
    }

    public void setData(List<FindArticleDataBean> data) {
        this.data = data;
    }
}
