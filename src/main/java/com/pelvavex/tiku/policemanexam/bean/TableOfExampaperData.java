/*
 * Holds one stored exam-paper record as plain fields: a boxed Long key, the string flag, ctype and
 * paper id, an int paper type, and the paper body kept as one string in jsenoftheexampaperbean.
 * The accessors read and write each field with no checks or conversion, so any parsing of the
 * stored string happens outside this class.
 */
package com.pelvavex.tiku.policemanexam.bean;

/*
 * 试卷的数据库内容
 * */

public class TableOfExampaperData {
    /**
     * Boxed Long, so it stays null until a key is assigned, unlike paper_type below.
     */
    private Long primary_id;//主键
    private String flag;
    private String ctype;//普通模拟还是新模考(0/1)
    private String exampaper_id;//试卷id
    /**
     * Primitive int, so a record made with the no-argument constructor reads 0 here rather than
     * null.
     */
    private int paper_type;//试卷的类型
    private String jsenoftheexampaperbean;//试卷类
    
    /**
     * Copies each argument into its field as given; null strings stay null.
     */
    public TableOfExampaperData(Long primary_id, String flag, String ctype, String exampaper_id, int paper_type, String jsenoftheexampaperbean) {
        this.primary_id = primary_id;
        this.flag = flag;
        this.ctype = ctype;
        this.exampaper_id = exampaper_id;
        this.paper_type = paper_type;
        this.jsenoftheexampaperbean = jsenoftheexampaperbean;
    }

    public TableOfExampaperData() {
    }

    public Long getPrimary_id() {
        return primary_id;
    }

    public void setPrimary_id(Long primary_id) {
        this.primary_id = primary_id;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public String getExampaper_id() {
        return exampaper_id;
    }

    public void setExampaper_id(String exampaper_id) {
        this.exampaper_id = exampaper_id;
    }

    public String getJsenoftheexampaperbean() {
        return jsenoftheexampaperbean;
    }

    public void setJsenoftheexampaperbean(String jsenoftheexampaperbean) {
        this.jsenoftheexampaperbean = jsenoftheexampaperbean;
    }

    public int getPaper_type() {
        return paper_type;
    }

    public void setPaper_type(int paper_type) {
        this.paper_type = paper_type;
    }
}
