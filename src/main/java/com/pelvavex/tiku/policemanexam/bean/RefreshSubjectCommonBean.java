/*
 * Groups one RefreshSubjectDataBean with two lists, dailypaper and special, behind getters and
 * setters.
 */
package com.pelvavex.tiku.policemanexam.bean;

import java.util.List;

public class RefreshSubjectCommonBean {

    private RefreshSubjectDataBean data;
    private List<RefreshsubjectDailypaperBean> dailypaper;
    private List<RefreshSubjectSpecialBean> special;

    public RefreshSubjectDataBean getData() {
        return data;
    }

    public void setData(RefreshSubjectDataBean data) {
        this.data = data;
    }

    public List<RefreshsubjectDailypaperBean> getDailypaper() {
        return dailypaper;
    }

    /**
     * Assigns the caller's list reference directly, so later changes to that list show through
     * getDailypaper; setSpecial does the same.
     */
    public void setDailypaper(List<RefreshsubjectDailypaperBean> dailypaper) {
        this.dailypaper = dailypaper;
    }

    public List<RefreshSubjectSpecialBean> getSpecial() {
        return special;
    }

    public void setSpecial(List<RefreshSubjectSpecialBean> special) {
        this.special = special;
    }

    @Override
    public String toString() {
        // Prints all three fields through their own toString; unset ones print as null.
        return "RefreshSubjectCommonBean{" +
                "data=" + data +
                ", dailypaper=" + dailypaper +
                ", special=" + special +
                '}';
    }
}
