package com.pelvavex.tiku.policemanexam.bean;

/**
 * Payload of an order; no field is read.
 */
public class OrderDetailDataBean {
}
