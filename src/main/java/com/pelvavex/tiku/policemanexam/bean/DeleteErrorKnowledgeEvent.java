package com.pelvavex.tiku.policemanexam.bean;

/**
 * Event: a question was deleted from the wrong-question book; num is the new count of pid_id.
 */
public class DeleteErrorKnowledgeEvent {

    private String pid_id;
    private String num;

    /**
     * No setters exist, so pid_id and num stay as passed here; num is text, not a parsed count.
     */
    public DeleteErrorKnowledgeEvent(String pid_id, String num) {
        this.pid_id = pid_id;
        this.num = num;
    }

    public String getPid_id() {
        return pid_id;
    }

    public String getNum() {
        return num;
    }
}
