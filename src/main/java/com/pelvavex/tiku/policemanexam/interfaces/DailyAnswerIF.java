/*
 * Receives a DailyAnswerBean result, or a data-less requestError call instead.
 */
package com.pelvavex.tiku.policemanexam.interfaces;

import com.pelvavex.tiku.policemanexam.bean.DailyAnswerBean;

public interface DailyAnswerIF {
    void setDailyAnswerData(DailyAnswerBean dailyAnswerBean);

    void requestError();
}
