/*
 * Holds one row of cached state, with an all-fields constructor, an empty one, and a getter and
 * setter per field.
 */
package com.pelvavex.tiku.policemanexam.bean;

public class TableOfCarouselBean {
    /**
     * A boxed Long, so it can be null, unlike a primitive long, and is null after the empty
     * constructor.
     */
    private Long carouseid;
    private
    String currentTime;//当前时间
    private
    String lastTime;//缓存时间
    private
    String currentExamid;//当前考试id
    private
    String currentCityid;//当前城市id
    private
    String phoneNum;//手机号
    /**
     * Both position fields are Strings as well, so any numeric use needs parsing by the caller.
     */
    private
    String currentPosition;
    private
    String numPosition;
    /**
     * Assigns each argument to its field as given, in parameter order, with no validation.
     * Swapping two String arguments compiles, so callers must match the order exactly.
     */
    public TableOfCarouselBean(Long carouseid, String currentTime, String lastTime,
            String currentExamid, String currentCityid, String phoneNum,
            String currentPosition, String numPosition) {
        this.carouseid = carouseid;
        this.currentTime = currentTime;
        this.lastTime = lastTime;
        this.currentExamid = currentExamid;
        this.currentCityid = currentCityid;
        this.phoneNum = phoneNum;
        this.currentPosition = currentPosition;
        this.numPosition = numPosition;
    }

    /**
     * Leaves every field null, so each one must be set before it is read as a value.
     */
    public TableOfCarouselBean() {
    }

    public Long getCarouseid() {
        return carouseid;
    }

    public void setCarouseid(Long carouseid) {
        this.carouseid = carouseid;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getCurrentExamid() {
        return currentExamid;
    }

    public void setCurrentExamid(String currentExamid) {
        this.currentExamid = currentExamid;
    }

    public String getCurrentCityid() {
        return currentCityid;
    }

    public void setCurrentCityid(String currentCityid) {
        this.currentCityid = currentCityid;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(String currentPosition) {
        this.currentPosition = currentPosition;
    }

    public String getNumPosition() {
        return numPosition;
    }

    public void setNumPosition(String numPosition) {
        this.numPosition = numPosition;
    }
}
