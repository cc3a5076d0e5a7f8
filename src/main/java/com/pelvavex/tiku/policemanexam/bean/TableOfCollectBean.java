/*
 * Holds the collection and submission flags for one question in one paper, with an all-fields
 * constructor, an empty one, and plain accessors.
 */
package com.pelvavex.tiku.policemanexam.bean;

public class TableOfCollectBean {

    /**
     * Primitive long, so it is 0 after the empty constructor.
     */
    private long  exampaper_id;//当前试卷
    private String questionid;
    /**
     * Both flags are primitive booleans, so they start false after the empty constructor, while
     * questionid starts null.
     */
    private boolean collection_state;//题目收藏的状态
    private boolean submit_state;//题目提交的状态
    /**
     * Takes its arguments in field order; the two booleans are adjacent, so swapping them
     * compiles.
     */
    public TableOfCollectBean(long exampaper_id, String questionid,
            boolean collection_state, boolean submit_state) {
        this.exampaper_id = exampaper_id;
        this.questionid = questionid;
        this.collection_state = collection_state;
        this.submit_state = submit_state;
    }
    public TableOfCollectBean() {
    }
    public long getExampaper_id() {
        return exampaper_id;
    }
    public void setExampaper_id(long exampaper_id) {
        this.exampaper_id = exampaper_id;
    }
    public String getQuestionid() {
        return questionid;
    }
    public void setQuestionid(String questionid) {
        this.questionid = questionid;
    }
    /**
     * Read through get-prefixed methods rather than is-prefixed ones, which JavaBeans also accepts
     * for boolean properties.
     */
    public boolean getCollection_state() {
        return collection_state;
    }
    public void setCollection_state(boolean collection_state) {
        this.collection_state = collection_state;
    }
    public boolean getSubmit_state() {
        return submit_state;
    }
    public void setSubmit_state(boolean submit_state) {
        this.submit_state = submit_state;
    }

}
