/*
 * Takes a LoginOutBean through setLoginOutData, or a data-less requestError.
 */
package com.pelvavex.tiku.policemanexam.interfaces;

import com.pelvavex.tiku.policemanexam.bean.LoginOutBean;

public interface LoginOutIF {
    void setLoginOutData(LoginOutBean loginOutBean);

    void requestError();
}
