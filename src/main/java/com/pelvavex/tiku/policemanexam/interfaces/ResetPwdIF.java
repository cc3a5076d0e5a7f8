/*
 * Takes an SmsBean through setResetPwd, or requestError with no data.
 */
package com.pelvavex.tiku.policemanexam.interfaces;

import com.pelvavex.tiku.policemanexam.bean.SmsBean;

public interface ResetPwdIF {
    void setResetPwd(SmsBean smsBean);

    void requestError();
}
