/*
 * Takes a PaperBean through setPaperData, or requestError without data.
 */
package com.pelvavex.tiku.policemanexam.interfaces;

import com.pelvavex.tiku.policemanexam.bean.PaperBean;

public interface PaperIF {
    void setPaperData(PaperBean paperBean);

    void requestError();
}
