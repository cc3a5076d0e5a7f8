/*
 * Takes a FindAdBean through setExamPaperAdData, or requestError with no data.
 */
package com.pelvavex.tiku.policemanexam.interfaces;

import com.pelvavex.tiku.policemanexam.bean.FindAdBean;

public interface ExamPaperAdIF {
    void setExamPaperAdData(FindAdBean findAdBean);

    void requestError();
}
