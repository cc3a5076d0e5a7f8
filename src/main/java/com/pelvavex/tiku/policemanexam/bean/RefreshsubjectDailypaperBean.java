/*
 * Holds a daily paper entry as an integer testpaperid plus total and rname strings, with getters,
 * setters and a toString.
 */
package com.pelvavex.tiku.policemanexam.bean;

public class RefreshsubjectDailypaperBean {

    /**
     * Primitive int, so it reads as 0 when never set, while the two String fields read as null.
     */
    private int testpaperid;
    private String total;
    private String rname;

    public int getTestpaperid() {
        return testpaperid;
    }

    public void setTestpaperid(int testpaperid) {
        this.testpaperid = testpaperid;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getRname() {
        return rname;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    @Override
    public String toString() {
        // Prints testpaperid bare and wraps both strings in single quotes.
        return "RefreshsubjectDailypaperBean{" +
                "testpaperid=" + testpaperid +
                ", total='" + total + '\'' +
                ", rname='" + rname + '\'' +
                '}';
    }
}
