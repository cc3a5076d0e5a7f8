/*
 * Takes an SmsBean, not a dedicated type, through setModifyPwdData, or requestError.
 */
package com.pelvavex.tiku.policemanexam.interfaces;

import com.pelvavex.tiku.policemanexam.bean.SmsBean;

public interface ModifyPwdIF {
    void setModifyPwdData(SmsBean smsBean);

    void requestError();
}
