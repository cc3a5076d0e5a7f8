/*
 * Wraps a login reply as a flag string, an info message and a LoginDataBean payload, each held as
 * set with a plain getter and setter.
 */
package com.pelvavex.tiku.policemanexam.bean;

public class LoginBean {

    private String flag;
    private String infos;
    private LoginDataBean data;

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

    public LoginDataBean getData() {
        return data;
    }

    public void setData(LoginDataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // String concatenation prints unset fields as null, and the payload through its own
        // toString.
        return "LoginBean{" +
                "flag='" + flag + '\'' +
                ", infos='" + infos + '\'' +
                ", data=" + data +
                '}';
    }
}
