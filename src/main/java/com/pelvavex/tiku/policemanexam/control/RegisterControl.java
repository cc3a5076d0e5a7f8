/*
 * Submits a registration with username, password and SMS code, plus two fixed form fields, and
 * reports the parsed RegisterBean to a RegisterIF. The request fires from the constructor. A
 * failed request and a body Gson cannot parse both end in requestError, so the screen hears back
 * on either failure.
 */
package com.pelvavex.tiku.policemanexam.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.policemanexam.base.BaseIF;
import com.pelvavex.tiku.policemanexam.bean.RegisterBean;
import com.pelvavex.tiku.policemanexam.interfaces.RegisterIF;
import com.pelvavex.tiku.policemanexam.utils.LogUtil;
import com.pelvavex.tiku.policemanexam.utils.OkhttpUtil;

import okhttp3.FormBody;

/**
 * 注册接口
 */
public class RegisterControl {


    private Activity activity;
    private RegisterIF registerIF;
    private String username;
    private String password;
    private String code;
    private RegisterBean registerBean;

    public RegisterControl(Activity activity, RegisterIF registerIF, String username, String password, String code) {
        this.activity = activity;
        this.registerIF = registerIF;
        this.username = username;
        this.password = password;
        this.code = code;
        getRegisterData();
    }

    private void getRegisterData() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("username", username);
        builder.add("password", password);
        builder.add("code", code);
        // Fixed values sent with every registration, independent of the caller's input.
        builder.add("register_site", "53");
        builder.add("register_client", "3");

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }
        // Uses postLoginHttp, as ResetPwdControl and SmsControl do, rather than postDataHttp.
        OkhttpUtil.postLoginHttp(builder, "https://login.quizapp.example/app_user/register/", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("RegisterData", "=====" + responseResult);
                try {
                    Gson gson = new Gson();
                    registerBean = gson.fromJson(responseResult, RegisterBean.class);
                    registerIF.setRegisterData(registerBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    registerIF.requestError();
                }
            }

            @Override
            public void requestError() {
                registerIF.requestError();
            }

            @Override
            public void nologin(String error) {

            }
        });

    }
}
