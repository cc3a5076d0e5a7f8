package com.pelvavex.tiku.policemanexam.bean;

/**
 * Reply of Dailyanswer; no field is read.
 */
public class DailyAnswerBean {
}
