package com.pelvavex.tiku.policemanexam.event;

/**
 * Event carrying exam paper data as a raw JSON string.
 */
public class StoreExampapaerDataEvent {
    private String exampaperJson;

    public StoreExampapaerDataEvent(String exampaperJson) {
        this.exampaperJson = exampaperJson;
    }

    public String getExampaperJson() {
        return exampaperJson;
    }
}
