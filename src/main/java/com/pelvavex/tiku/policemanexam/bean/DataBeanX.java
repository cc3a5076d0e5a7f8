/*
 * Carries three lists delivered together: collected strings, paper images and one DataWrongBean
 * per question. Nothing here links them, so their lengths and orders need not match.
 */
package com.pelvavex.tiku.policemanexam.bean;

import java.util.List;

/**
 * Payload of an analysis: questions with the user's answers.
 */
public class DataBeanX {

    private List<String> collected;
    private List<ExampaperImgBean> exampaper_img;
    private List<DataWrongBean> data;

    /**
     * Each getter returns the stored list itself, not a copy, so editing it changes this bean for
     * every holder.
     */
    public List<String> getCollected() {
        return collected;
    }

    public void setCollected(List<String> collected) {
        this.collected = collected;
    }

    public List<ExampaperImgBean> getExampaper_img() {
        return exampaper_img;
    }

    public void setExampaper_img(List<ExampaperImgBean> exampaper_img) {
        this.exampaper_img = exampaper_img;
    }

    public List<DataWrongBean> getData() {
        return data;
    }

    public void setData(List<DataWrongBean> data) {
        this.data = data;
    }
}
