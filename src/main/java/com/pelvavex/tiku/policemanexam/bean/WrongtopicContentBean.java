/*
 * Carries three strings, wrongtopic_selectname, wrongtopic_selecttitle and
 * wrongtopic_selecttitleimg, each with a plain getter and setter.
 */
package com.pelvavex.tiku.policemanexam.bean;

import java.io.Serializable;

/**
 * Implements Serializable with no explicit serialVersionUID, so the JVM derives one from the class
 * shape; adding or renaming a field makes older serialized copies fail to load.
 */
public class WrongtopicContentBean implements Serializable {

    private String wrongtopic_selectname;
    private String wrongtopic_selecttitle;
    private String wrongtopic_selecttitleimg;

    public String getWrongtopic_selectname() {
        return wrongtopic_selectname;
    }

    public void setWrongtopic_selectname(String wrongtopic_selectname) {
        this.wrongtopic_selectname = wrongtopic_selectname;
    }

    public String getWrongtopic_selecttitle() {
        return wrongtopic_selecttitle;
    }

    public void setWrongtopic_selecttitle(String wrongtopic_selecttitle) {
        this.wrongtopic_selecttitle = wrongtopic_selecttitle;
    }

    public String getWrongtopic_selecttitleimg() {
        return wrongtopic_selecttitleimg;
    }

    public void setWrongtopic_selecttitleimg(String wrongtopic_selecttitleimg) {
        this.wrongtopic_selecttitleimg = wrongtopic_selecttitleimg;
    }
}
