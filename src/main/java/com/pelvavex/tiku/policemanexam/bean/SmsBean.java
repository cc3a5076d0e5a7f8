/*
 * Holds two strings, flag and infos, with no logic. Both read as null until set, and infos is
 * carried text only.
 */
package com.pelvavex.tiku.policemanexam.bean;

/**
 * Reply of the SMS, reset and change-password requests.
 */
public class SmsBean {

    private String flag;
    private String infos;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getInfos() {
        return infos;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }
}
