/*
 * Holds three strings per question: q_id, question_id and q_type. There is no logic.
 */
package com.pelvavex.tiku.policemanexam.bean;

/**
 * One question of a report part: q_type "0" right, "1" wrong, "2" not answered.
 */
public class QListBean {

    private String q_id;
    private String question_id;
    /**
     * q_type is text, so compare it with "1".equals(q_type) or a String switch. A null q_type
     * matches none of the three values, and a String switch on null throws NullPointerException.
     */
    private String q_type;

    public String getQ_id() {
        return q_id;
    }

    public void setQ_id(String q_id) {
        this.q_id = q_id;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getQ_type() {
        return q_type;
    }

    public void setQ_type(String q_type) {
        this.q_type = q_type;
    }
}
