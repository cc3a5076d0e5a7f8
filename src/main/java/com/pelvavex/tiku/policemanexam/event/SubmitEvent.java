/*
 * Carries one boolean submit flag, readable and settable after construction, to subscribers of
 * this event.
 */
package com.pelvavex.tiku.policemanexam.event;

public class SubmitEvent {
    private boolean isSubmit;

    public SubmitEvent(boolean isSubmit) {
        this.isSubmit = isSubmit;
    }

    public boolean isSubmit() {
        return isSubmit;
    }

    public void setSubmit(boolean submit) {
        isSubmit = submit;
    }
}
