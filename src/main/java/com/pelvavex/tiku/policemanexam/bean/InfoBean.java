/*
 * Summarises one report card in five strings. There is no logic, so any rate such as right over
 * total is computed by the reader.
 */
package com.pelvavex.tiku.policemanexam.bean;

/**
 * Totals of a report card.
 */
public class InfoBean {

    /**
     * total and right both need parsing, and a zero total needs a guard. For example, right "8"
     * and total "10" give 8 * 100 / 10 = 80 percent, while total "0" makes int division throw
     * ArithmeticException.
     */
    private String total;
    private String right;
    private String commit_time;
    private String times;
    private String paper_type;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public String getCommit_time() {
        return commit_time;
    }

    public void setCommit_time(String commit_time) {
        this.commit_time = commit_time;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getPaper_type() {
        return paper_type;
    }

    public void setPaper_type(String paper_type) {
        this.paper_type = paper_type;
    }
}
