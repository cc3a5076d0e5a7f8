package com.pelvavex.tiku.policemanexam.bean;

/**
 * Payload of a login check; no field is read.
 */
public class ValidateLoginDataBean {
}
