package com.pelvavex.tiku.policemanexam.event;

/**
 * Event asking the short-answer page to store (true) or clear (false) its answer.
 */
public class ShortAnswerEvent {
    /**
     * ShortAnswerFragment acts only on false; true leaves the typed answer as it is.
     */
    private boolean save;

    public ShortAnswerEvent(boolean save) {
        this.save = save;
    }

    public boolean isSave() {
        return save;
    }
}
