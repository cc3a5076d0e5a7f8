/*
 * Holds three strings, accuracy, rank and total, with no logic. Each must be parsed before any
 * arithmetic, and Integer.parseInt throws on null or on text such as "85.5".
 */
package com.pelvavex.tiku.policemanexam.bean;

/**
 * The user's accuracy, rank and total answered.
 */
public class RefreshSubjectDataBean {

    private String accuracy;
    private String rank;
    private String total;

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
