package com.pelvavex.tiku.policemanexam.bean;

/**
 * Envelope of the knowledge tree of wrong or collected questions.
 */
public class ErrorKnowledgeListBean {

    private String flag;
    private DataSpecialBeanX data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public DataSpecialBeanX getData() {
        return data;
    }

    public void setData(DataSpecialBeanX data) {
        this.data = data;
    }
}
