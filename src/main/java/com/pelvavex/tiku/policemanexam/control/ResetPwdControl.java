/*
 * Requests a password change for a phone number by posting phone, new password and code. It hands
 * the response, parsed as SmsBean, to a ResetPwdIF. The constructor fires the request immediately.
 * A failed request and an unparseable body both end in requestError.
 */
package com.pelvavex.tiku.policemanexam.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.policemanexam.base.BaseIF;
import com.pelvavex.tiku.policemanexam.bean.SmsBean;
import com.pelvavex.tiku.policemanexam.interfaces.ResetPwdIF;
import com.pelvavex.tiku.policemanexam.utils.LogUtil;
import com.pelvavex.tiku.policemanexam.utils.OkhttpUtil;

import okhttp3.FormBody;

/**
 * 找回密码相关接口
 */
public class ResetPwdControl {



    /**
     * The constructor always overwrites this default with its code argument.
     */
    private String code = "";
    private Activity activity;
    private ResetPwdIF resetPwdIF;
    private String phone;
    private String new_password;
    private SmsBean smsBean;

    public ResetPwdControl(Activity activity, ResetPwdIF resetPwdIF, String phone, String code, String new_password) {
        this.activity = activity;
        this.resetPwdIF = resetPwdIF;
        this.phone = phone;
        this.code = code;
        this.new_password = new_password;
        getResetPwdData();
    }

    private void getResetPwdData() {
        FormBody.Builder builder = new FormBody.Builder();
        // All three values are sent as given; no check for null or empty input happens here.
        builder.add("phone", phone);
        builder.add("new_password", new_password);
        builder.add("code", code);
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }
        OkhttpUtil.postLoginHttp(builder, "https://login.quizapp.example/app_user/reset_password/", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("ResetPwd", "=====" + responseResult);
                try {
                    Gson gson = new Gson();
                    // The reply is read into the same SmsBean type that SmsControl uses for its
                    // SMS replies.
                    smsBean = gson.fromJson(responseResult, SmsBean.class);
                    resetPwdIF.setResetPwd(smsBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    // A parse failure is reported like a network failure, so the screen always
                    // gets a callback on either error.
                    resetPwdIF.requestError();
                }
            }

            @Override
            public void requestError() {
                resetPwdIF.requestError();
            }

            @Override
            public void nologin(String error) {

            }
        });
    }
}
