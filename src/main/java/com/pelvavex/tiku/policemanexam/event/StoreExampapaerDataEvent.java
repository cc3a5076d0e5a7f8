package com.pelvavex.tiku.policemanexam.event;

/**
 * Event carrying exam paper data as a raw string, despite the field name.
 */
public class StoreExampapaerDataEvent {
    private String dailyPracticeBean;

    public StoreExampapaerDataEvent(String dailyPracticeBean) {
        this.dailyPracticeBean = dailyPracticeBean;
    }

    public String getDailyPracticeBean() {
        return dailyPracticeBean;
    }
}
