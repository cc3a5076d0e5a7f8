/*
 * Stores one cached exam-paper list entry under a Long id, with the phone, ctype, exam id and city
 * id it belongs to, and the list itself kept as one string in data. Getters and setters pass
 * values through unchanged, and neither constructor validates anything, so callers must supply
 * consistent values.
 */
package com.pelvavex.tiku.policemanexam.bean;

/*
 * 试卷列表数据
 * */

public class TableOfExampaperListBean {
    private Long id;//主键id
    private String phone;//学生手机号
    private String ctype;//批次
    private String data;//列表数据
    private String examid;//考试Id
    private String cityid;//城市Id

    public TableOfExampaperListBean(Long id, String phone, String ctype, String data, String examid, String cityid) {
        this.id = id;
        this.phone = phone;
        this.ctype = ctype;
        this.data = data;
        this.examid = examid;
        this.cityid = cityid;
    }

    /**
     * Leaves every field null, so callers fill it through the setters.
     */
    public TableOfExampaperListBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getExamid() {
        return examid;
    }

    public void setExamid(String examid) {
        this.examid = examid;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }
}
