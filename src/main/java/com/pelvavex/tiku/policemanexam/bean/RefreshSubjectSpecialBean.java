package com.pelvavex.tiku.policemanexam.bean;

/**
 * A topic of the home tab: a subject with its number of questions, in the fields of the books' subjects.
 */
public class RefreshSubjectSpecialBean extends CollectionListDataBean {
}
