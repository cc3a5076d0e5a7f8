/*
 * Holds one exam paper's fields as set, with a getter and setter for each and a toString that
 * prints them all.
 */
package com.pelvavex.tiku.policemanexam.bean;

public class PaperDataBean {

    /**
     * Every field except exampaper_protnum is a String, so counts, ids and difficulty are stored
     * exactly as given, with no parsing or range check here.
     */
    private String answer_id;
    private String status;
    private String exampaper_id;
    private String exampaper_num;
    private String exampaper_name;
    private String difficulty;
    private String answer_num;
    private String paperinfo;
    /**
     * The only primitive field, so it reads as 0 rather than null when never set.
     */
    private int exampaper_protnum;
    private String exampaper_protname;

    /**
     * Declared apart from the other fields, with its accessors placed first, but otherwise handled
     * like them.
     */
    private String user_paper_totals;

    public String getUser_paper_totals() {
        return user_paper_totals;
    }

    public void setUser_paper_totals(String user_paper_totals) {
        this.user_paper_totals = user_paper_totals;
    }

    public String getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAnswer_num() {
        return answer_num;
    }

    public void setAnswer_num(String answer_num) {
        this.answer_num = answer_num;
    }

    public String getExampaper_id() {
        return exampaper_id;
    }

    public void setExampaper_id(String exampaper_id) {
        this.exampaper_id = exampaper_id;
    }

    public String getExampaper_num() {
        return exampaper_num;
    }

    public void setExampaper_num(String exampaper_num) {
        this.exampaper_num = exampaper_num;
    }

    public String getExampaper_name() {
        return exampaper_name;
    }

    public void setExampaper_name(String exampaper_name) {
        this.exampaper_name = exampaper_name;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getPaperinfo() {
        return paperinfo;
    }

    public void setPaperinfo(String paperinfo) {
        this.paperinfo = paperinfo;
    }

    public int getExampaper_protnum() {
        return exampaper_protnum;
    }

    public void setExampaper_protnum(int exampaper_protnum) {
        this.exampaper_protnum = exampaper_protnum;
    }

    public String getExampaper_protname() {
        return exampaper_protname;
    }

    public void setExampaper_protname(String exampaper_protname) {
        this.exampaper_protname = exampaper_protname;
    }

    /**
     * Prints every field, including user_paper_totals, in an order that differs from the
     * declarations: exampaper_name comes before exampaper_id. Unset String fields appear as 'null'
     * inside the quotes.
     */
    @Override
    public String toString() {
        return "PaperDataBean{" +
                "answer_id='" + answer_id + '\'' +
                ", status='" + status + '\'' +
                ", exampaper_name='" + exampaper_name + '\'' +
                ", exampaper_id='" + exampaper_id + '\'' +
                ", exampaper_num='" + exampaper_num + '\'' +
                ", difficulty='" + difficulty + '\'' +
                ", answer_num='" + answer_num + '\'' +
                ", paperinfo='" + paperinfo + '\'' +
                ", exampaper_protnum=" + exampaper_protnum +
                ", exampaper_protname='" + exampaper_protname + '\'' +
                ", user_paper_totals='" + user_paper_totals + '\'' +
                '}';
    }
}
