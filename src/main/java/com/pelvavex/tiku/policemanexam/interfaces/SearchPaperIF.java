/*
 * Three outcomes: a PaperBean result, an argument-free no-data call, or requestError.
 */
package com.pelvavex.tiku.policemanexam.interfaces;

import com.pelvavex.tiku.policemanexam.bean.PaperBean;

public interface SearchPaperIF {
    void setSearchPaperData(PaperBean paperBean);

    void getPageSeekFreeVipStudentNoDatA();

    void requestError();
}
