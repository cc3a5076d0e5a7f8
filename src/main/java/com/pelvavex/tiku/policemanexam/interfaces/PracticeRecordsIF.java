/*
 * Takes a PracticeRecordsBean through setPracticRecordsBean, or requestError, which passes no
 * data.
 */
package com.pelvavex.tiku.policemanexam.interfaces;

import com.pelvavex.tiku.policemanexam.bean.PracticeRecordsBean;

public interface PracticeRecordsIF {
    void setPracticRecordsBean(PracticeRecordsBean practiceRecordsBean);

    void requestError();
}
