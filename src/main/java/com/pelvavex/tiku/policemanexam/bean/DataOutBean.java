/*
 * Gathers what a practice screen needs for one paper: paper info, parts, question rows, a
 * string-to-string map of saved answers, a time string, collected strings, images and ctype. No
 * value is computed here. Getters return the stored objects themselves, so a caller that edits the
 * answer map or a list changes this bean for every other holder.
 */
package com.pelvavex.tiku.policemanexam.bean;

import java.util.List;
import java.util.Map;

/**
 * A paper to practise: its parts, questions, saved answers and time.
 */
public class DataOutBean {

    private PaperInfoBean paperinfo;
    private List<PartBean> part;
    private List<DataBean> data;
    /**
     * Left unset, answer is null rather than empty, so check getAnswer() for null before calling
     * get(key). A key missing from the map also yields null.
     */
    private Map<String,String> answer;
    /**
     * times is a String, so any countdown or elapsed-time use has to parse it first. parsing fails
     * on null or non-digit text.
     */
    private String times;
    private List<String> collected;
    private List<ExampaperImgBean> exampaper_img;
    private String ctype;

    public PaperInfoBean getPaperinfo() {
        return paperinfo;
    }

    public void setPaperinfo(PaperInfoBean paperinfo) {
        this.paperinfo = paperinfo;
    }

    public List<PartBean> getPart() {
        return part;
    }

    public void setPart(List<PartBean> part) {
        this.part = part;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public Map<String,String> getAnswer() {
        return answer;
    }

    public void setAnswer(Map<String,String> answer) {
        this.answer = answer;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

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

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }
}
