/*
 * Takes a CommonProblemBean through setUseHelpData, or requestError with no data.
 */
package com.pelvavex.tiku.policemanexam.interfaces;

import com.pelvavex.tiku.policemanexam.bean.CommonProblemBean;

public interface UseHelpIF {
    void setUseHelpData(CommonProblemBean commonProblemBean);

    void requestError();
}
