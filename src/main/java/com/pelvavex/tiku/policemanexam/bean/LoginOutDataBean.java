package com.pelvavex.tiku.policemanexam.bean;

/**
 * Payload of a logout; no field is read.
 */
public class LoginOutDataBean {
}
