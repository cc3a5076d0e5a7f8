/*
 * Takes a LoginBean through setLoginData, or requestError, which carries nothing.
 */
package com.pelvavex.tiku.policemanexam.interfaces;

import com.pelvavex.tiku.policemanexam.bean.LoginBean;

public interface LoginIF {
    void setLoginData(LoginBean loginBean);

    void requestError();
}
