/*
 * Wraps a registration reply as a flag string, an info message and a RegisterDataBean payload,
 * each held as set with a plain getter and setter.
 */
package com.pelvavex.tiku.policemanexam.bean;

public class RegisterBean {

    private String flag;
    private String infos;
    private RegisterDataBean data;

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

    public RegisterDataBean getData() {
        return data;
    }

    public void setData(RegisterDataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // String concatenation prints unset fields as null, and the payload through its own
        // toString.
        return "RegisterBean{" +
                "flag='" + flag + '\'' +
                ", infos='" + infos + '\'' +
                ", data=" + data +
                '}';
    }

}
