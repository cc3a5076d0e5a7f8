/*
 * Pairs a string flag with one PrecticeRecordsDataBean page. Nothing here checks the flag, so data
 * may be null whatever the flag holds.
 */
package com.pelvavex.tiku.policemanexam.bean;

/**
 * Envelope of the answer records.
 */
public class PracticeRecordsBean {

    private String flag;
    private PrecticeRecordsDataBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public PrecticeRecordsDataBean getData() {
        return data;
    }

    public void setData(PrecticeRecordsDataBean data) {
        this.data = data;
    }
}
