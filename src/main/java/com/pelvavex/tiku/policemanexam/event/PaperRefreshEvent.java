package com.pelvavex.tiku.policemanexam.event;

/**
 * Event asking the papers tab to load its list again.
 */
public class PaperRefreshEvent {
    /**
     * Set once by the constructor; handlers decide by isRefresh.
     */
    private boolean refresh;

    public PaperRefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
