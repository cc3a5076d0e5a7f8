/*
 * Carries one question shown in an analysis: its paper, model, ids and position, type, title text
 * and image, material, options, correct answer, parsing text and media, the user's answer and the
 * flag. Every value is a plain stored field and nothing is computed. Serializable lets the bean be
 * written with Java serialization.
 */
package com.pelvavex.tiku.policemanexam.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One question of an analysis with the user's answer; flag "0" right, "1" wrong, "2" not answered.
 */
public class DataWrongBean implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding or
     * removing a field changes it, and data serialized before the change then fails to read back
     * with InvalidClassException.
     */
    private String wrongtopic_papername;
    private String wrongtopic_paperid;
    private String wrongtopic_model;
    private String wrongtopic_questionid;
    /**
     * currentnum is a String, so sorting rows by it needs an int parse first. In string order "10"
     * comes before "9".
     */
    private String wrongtopic_currentnum;
    private String wrongtopic_typename;
    private String wrongtopic_type;
    private String wrongtopic_title;
    private String wrongtopic_titleimg;
    private String wrongtopic_material;
    /**
     * Serializing this bean throws NotSerializableException if the list implementation or any
     * WrongtopicContentBean in it is not serializable.
     */
    private List<WrongtopicContentBean> wrongtopic_content;
    /**
     * The correct answer and user_correctanswer are independent strings. Calling
     * setUser_correctanswer leaves flag at its old value unless setFlag is also called.
     */
    private String wrongtopic_correctanswer;
    private String wrongtopic_parsing;
    /**
     * wrongtopic_parsing_img, _video and _music are separate strings, and any one may be null
     * while the others are set.
     */
    private String wrongtopic_parsing_img;
    private String wrongtopic_parsing_video;
    private String wrongtopic_parsing_music;
    private String wrongtopic_site;
    private String user_correctanswer;
    /**
     * Read the flag as "1".equals(getFlag()). That returns false for an unset flag, whereas
     * getFlag().equals("1") throws NullPointerException when flag is null.
     */
    private String flag;

    public String getWrongtopic_papername() {
        return wrongtopic_papername;
    }

    public void setWrongtopic_papername(String wrongtopic_papername) {
        this.wrongtopic_papername = wrongtopic_papername;
    }

    public String getWrongtopic_paperid() {
        return wrongtopic_paperid;
    }

    public void setWrongtopic_paperid(String wrongtopic_paperid) {
        this.wrongtopic_paperid = wrongtopic_paperid;
    }

    public String getWrongtopic_model() {
        return wrongtopic_model;
    }

    public void setWrongtopic_model(String wrongtopic_model) {
        this.wrongtopic_model = wrongtopic_model;
    }

    public String getWrongtopic_questionid() {
        return wrongtopic_questionid;
    }

    public void setWrongtopic_questionid(String wrongtopic_questionid) {
        this.wrongtopic_questionid = wrongtopic_questionid;
    }

    public String getWrongtopic_currentnum() {
        return wrongtopic_currentnum;
    }

    public void setWrongtopic_currentnum(String wrongtopic_currentnum) {
        this.wrongtopic_currentnum = wrongtopic_currentnum;
    }

    public String getWrongtopic_typename() {
        return wrongtopic_typename;
    }

    public void setWrongtopic_typename(String wrongtopic_typename) {
        this.wrongtopic_typename = wrongtopic_typename;
    }

    public String getWrongtopic_type() {
        return wrongtopic_type;
    }

    public void setWrongtopic_type(String wrongtopic_type) {
        this.wrongtopic_type = wrongtopic_type;
    }

    public String getWrongtopic_title() {
        return wrongtopic_title;
    }

    public void setWrongtopic_title(String wrongtopic_title) {
        this.wrongtopic_title = wrongtopic_title;
    }

    public String getWrongtopic_titleimg() {
        return wrongtopic_titleimg;
    }

    public void setWrongtopic_titleimg(String wrongtopic_titleimg) {
        this.wrongtopic_titleimg = wrongtopic_titleimg;
    }

    public String getWrongtopic_material() {
        return wrongtopic_material;
    }

    public void setWrongtopic_material(String wrongtopic_material) {
        this.wrongtopic_material = wrongtopic_material;
    }

    public List<WrongtopicContentBean> getWrongtopic_content() {
        return wrongtopic_content;
    }

    public void setWrongtopic_content(List<WrongtopicContentBean> wrongtopic_content) {
        this.wrongtopic_content = wrongtopic_content;
    }

    public String getWrongtopic_correctanswer() {
        return wrongtopic_correctanswer;
    }

    public void setWrongtopic_correctanswer(String wrongtopic_correctanswer) {
        this.wrongtopic_correctanswer = wrongtopic_correctanswer;
    }

    public String getWrongtopic_parsing() {
        return wrongtopic_parsing;
    }

    public void setWrongtopic_parsing(String wrongtopic_parsing) {
        this.wrongtopic_parsing = wrongtopic_parsing;
    }

    public String getWrongtopic_parsing_img() {
        return wrongtopic_parsing_img;
    }

    public void setWrongtopic_parsing_img(String wrongtopic_parsing_img) {
        this.wrongtopic_parsing_img = wrongtopic_parsing_img;
    }

    public String getWrongtopic_parsing_video() {
        return wrongtopic_parsing_video;
    }

    public void setWrongtopic_parsing_video(String wrongtopic_parsing_video) {
        this.wrongtopic_parsing_video = wrongtopic_parsing_video;
    }

    public String getWrongtopic_parsing_music() {
        return wrongtopic_parsing_music;
    }

    public void setWrongtopic_parsing_music(String wrongtopic_parsing_music) {
        this.wrongtopic_parsing_music = wrongtopic_parsing_music;
    }

    public String getWrongtopic_site() {
        return wrongtopic_site;
    }

    public void setWrongtopic_site(String wrongtopic_site) {
        this.wrongtopic_site = wrongtopic_site;
    }

    public String getUser_correctanswer() {
        return user_correctanswer;
    }

    public void setUser_correctanswer(String user_correctanswer) {
        this.user_correctanswer = user_correctanswer;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
