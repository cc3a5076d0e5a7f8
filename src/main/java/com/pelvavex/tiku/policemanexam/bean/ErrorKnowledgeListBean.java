package com.pelvavex.tiku.policemanexam.bean;

/**
 * Envelope of the knowledge tree of wrong or collected questions, shaped as the topic tree's.
 */
public class ErrorKnowledgeListBean extends SpecialListBean {
}
