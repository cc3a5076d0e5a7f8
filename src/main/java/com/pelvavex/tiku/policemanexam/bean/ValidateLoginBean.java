/*
 * Pairs a string flag with a nested ValidateLoginDataBean payload. toString quotes the flag and
 * appends data through string concatenation, so a null data prints as null.
 */
package com.pelvavex.tiku.policemanexam.bean;

public class ValidateLoginBean
{

    private String flag;
    private ValidateLoginDataBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public ValidateLoginDataBean getData() {
        return data;
    }

    public void setData(ValidateLoginDataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ValidateLoginBean{" +
                "flag='" + flag + '\'' +
                ", data=" + data +
                '}';
    }
}
