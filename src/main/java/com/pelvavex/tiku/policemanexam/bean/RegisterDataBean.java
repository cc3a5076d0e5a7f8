/*
 * Holds the single username string returned by a registration; unset, it reads as null.
 */
package com.pelvavex.tiku.policemanexam.bean;

/**
 * Payload of a registration.
 */
public class RegisterDataBean {

    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
