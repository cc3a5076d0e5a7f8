/*
 * Keeps one user's profile as stored locally: the phone, the chosen exam category and region, the
 * search record, the VIP and student types with their validity strings, the VIP subject ids and
 * the picture. Only examPostion is a primitive int; every other value is a String or a boxed Long.
 * The accessors copy each value straight through, so formats such as validity dates or the id list
 * are set by whatever code writes them.
 */
package com.pelvavex.tiku.policemanexam.bean;

/*
 * 用户个人信息
 * */

public class TableOfUserinfoBean {
    /**
     * Boxed Long with no initial value, so a new profile has a null key until one is assigned.
     */
    private Long primaryId;
    private String phone;//手机号
    /**
     * Primitive int, so an unset value reads 0; what each value means is defined outside this
     * class.
     */
    private int examPostion;//职位枚举类型
    private String examId;//考试大类id
    private String examName;//考试大类名字
    private String cityName;//地区
    private String cityId;//地区id
    /**
     * One String holds the whole record, so any list of past searches must be joined and split by
     * the code that writes and reads it.
     */
    private String search_record;//考试搜索记录
    private String vipType;//Vip类型
    private String vipValidaty;//vip有效期
    private String studentType;//学生类型（内部，外部，uc)
    private String studentValidaty;//有效期
    /**
     * This is also a single String, so several ids have to share it in a format that the callers
     * choose.
     */
    private String subjectIds;//vip课程id，
    private String picture;//头像

    /**
     * Fourteen arguments, most of them Strings, are assigned in declaration order; swapping two
     * String arguments compiles without error, so match the parameter list exactly.
     */
    public TableOfUserinfoBean(Long primaryId, String phone, int examPostion, String examId, String examName, String cityName, String cityId, String search_record, String vipType, String vipValidaty, String studentType, String studentValidaty, String subjectIds, String picture) {
        this.primaryId = primaryId;
        this.phone = phone;
        this.examPostion = examPostion;
        this.examId = examId;
        this.examName = examName;
        this.cityName = cityName;
        this.cityId = cityId;
        this.search_record = search_record;
        this.vipType = vipType;
        this.vipValidaty = vipValidaty;
        this.studentType = studentType;
        this.studentValidaty = studentValidaty;
        this.subjectIds = subjectIds;
        this.picture = picture;
    }

    /**
     * Leaves examPostion at 0 and every other field null.
     */
    public TableOfUserinfoBean() {
    }

    public Long getPrimaryId() {
        return primaryId;
    }

    public void setPrimaryId(Long primaryId) {
        this.primaryId = primaryId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getExamPostion() {
        return examPostion;
    }

    public void setExamPostion(int examPostion) {
        this.examPostion = examPostion;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getSearch_record() {
        return search_record;
    }

    public void setSearch_record(String search_record) {
        this.search_record = search_record;
    }

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public String getVipValidaty() {
        return vipValidaty;
    }

    public void setVipValidaty(String vipValidaty) {
        this.vipValidaty = vipValidaty;
    }

    public String getStudentType() {
        return studentType;
    }

    public void setStudentType(String studentType) {
        this.studentType = studentType;
    }

    public String getStudentValidaty() {
        return studentValidaty;
    }

    public void setStudentValidaty(String studentValidaty) {
        this.studentValidaty = studentValidaty;
    }

    public String getSubjectIds() {
        return subjectIds;
    }

    public void setSubjectIds(String subjectIds) {
        this.subjectIds = subjectIds;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
