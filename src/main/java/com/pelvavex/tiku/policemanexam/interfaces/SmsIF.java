/*
 * Two SmsBean callbacks, one for sending and one for validating, plus requestError.
 */
package com.pelvavex.tiku.policemanexam.interfaces;

import com.pelvavex.tiku.policemanexam.bean.SmsBean;

public interface SmsIF {
    void setSmsData(SmsBean smsBean);

    void setValidateSmsData(SmsBean smsBean);

    void requestError();
}
