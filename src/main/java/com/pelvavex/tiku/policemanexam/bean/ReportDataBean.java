/*
 * Joins the InfoBean totals with a list of BodysBean parts. getBodys returns the stored list
 * itself, so edits to it change this bean.
 */
package com.pelvavex.tiku.policemanexam.bean;

import java.util.List;

/**
 * Payload of a report card.
 */
public class ReportDataBean {

    private InfoBean info;
    private List<BodysBean> bodys;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<BodysBean> getBodys() {
        return bodys;
    }

    public void setBodys(List<BodysBean> bodys) {
        this.bodys = bodys;
    }
}
