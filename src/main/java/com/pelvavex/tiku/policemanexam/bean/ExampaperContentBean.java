/*
 * Describes one option as three strings: selectname, the title text and the title image.
 * Serializable works here without extra requirements because every field is a String.
 */
package com.pelvavex.tiku.policemanexam.bean;

import java.io.Serializable;

/**
 * One option of a question.
 */
public class ExampaperContentBean implements Serializable {

    /**
     * The three fields are independent. Text and image may both be present, or either may be null.
     */
    private String exampaper_selectname;
    private String exampaper_selecttitle;
    private String exampaper_selecttitleimg;

    public String getExampaper_selectname() {
        return exampaper_selectname;
    }

    public void setExampaper_selectname(String exampaper_selectname) {
        this.exampaper_selectname = exampaper_selectname;
    }

    public String getExampaper_selecttitle() {
        return exampaper_selecttitle;
    }

    public void setExampaper_selecttitle(String exampaper_selecttitle) {
        this.exampaper_selecttitle = exampaper_selecttitle;
    }

    public String getExampaper_selecttitleimg() {
        return exampaper_selecttitleimg;
    }

    public void setExampaper_selecttitleimg(String exampaper_selecttitleimg) {
        this.exampaper_selecttitleimg = exampaper_selecttitleimg;
    }
}
