/*
 * Takes a RegisterBean through setRegisterData, or requestError with no data.
 */
package com.pelvavex.tiku.policemanexam.interfaces;

import com.pelvavex.tiku.policemanexam.bean.RegisterBean;

public interface RegisterIF {
    void setRegisterData(RegisterBean registerBean);

    void requestError();
}
