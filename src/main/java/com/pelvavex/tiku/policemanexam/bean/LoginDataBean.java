/*
 * Holds three strings returned by a login: phone, head_portrait and user_id. There is no logic,
 * and a field absent from the payload stays null, so check user_id for null before using it.
 */
package com.pelvavex.tiku.policemanexam.bean;

/**
 * Payload of a login.
 */
public class LoginDataBean {

    private String phone;
    private String head_portrait;
    private String user_id;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
