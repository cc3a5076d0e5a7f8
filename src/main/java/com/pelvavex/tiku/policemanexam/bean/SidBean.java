/*
 * Wraps a reply as an integer flag, an info message and a SidBeanData payload, with getters,
 * setters and a toString.
 */
package com.pelvavex.tiku.policemanexam.bean;

public class SidBean {

    /**
     * Unlike the flag fields of LoginBean and RegisterBean, an int, so it reads as 0 when never
     * set.
     */
    private int flag;
    private String infos;
    private SidBeanData data;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getInfos() {
        return infos;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }

    public SidBeanData getData() {
        return data;
    }

    public void setData(SidBeanData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints flag bare and infos in single quotes; the payload prints through its own
        // toString.
        return "SidBean{" +
                "flag=" + flag +
                ", infos='" + infos + '\'' +
                ", data=" + data +
                '}';
    }

}
