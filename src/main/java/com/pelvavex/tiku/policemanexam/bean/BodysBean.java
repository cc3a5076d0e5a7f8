/*
 * Part of the report card reply that ReportCardActivity parses with Gson. ReportCardActivity reads
 * the part's name for the heading and its question list for the grid; the id and counts are
 * carried as strings.
 */
package com.pelvavex.tiku.policemanexam.bean;

import java.util.List;

/**
 * One part of a report card with its counts and question list.
 */
public class BodysBean {

    private String bodyid;
    private String bodyname;
    private String right;
    private String total;
    /**
     * Each entry supplies one grid cell: q_id as its label and q_type as its colour index.
     */
    private List<QListBean> q_list;

    public String getBodyid() {
        return bodyid;
    }

    public void setBodyid(String bodyid) {
        this.bodyid = bodyid;
    }

    public String getBodyname() {
        return bodyname;
    }

    public void setBodyname(String bodyname) {
        this.bodyname = bodyname;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<QListBean> getQ_list() {
        return q_list;
    }

    public void setQ_list(List<QListBean> q_list) {
        this.q_list = q_list;
    }
}
