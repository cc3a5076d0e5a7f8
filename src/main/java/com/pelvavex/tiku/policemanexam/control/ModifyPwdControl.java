/*
 * Sends a password change for a username and passes the parsed reply to a ModifyPwdIF callback.
 * The constructor stores the three credentials and at once POSTs them as a form through
 * postLoginHttp. The reply is parsed into SmsBean, and a Gson syntax error or a transport failure
 * both call modifyPwdIF.requestError.
 */
package com.pelvavex.tiku.policemanexam.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.policemanexam.base.BaseIF;
import com.pelvavex.tiku.policemanexam.bean.SmsBean;
import com.pelvavex.tiku.policemanexam.interfaces.ModifyPwdIF;
import com.pelvavex.tiku.policemanexam.utils.LogUtil;
import com.pelvavex.tiku.policemanexam.utils.OkhttpUtil;

import okhttp3.FormBody;

public class ModifyPwdControl {
    private Activity activity;
    private ModifyPwdIF modifyPwdIF;
    private String username;
    private String oldPwd;
    private String newPwd;
    /**
     * The change-password reply is read into SmsBean, not into a type of its own.
     */
    private SmsBean smsBean;
    public ModifyPwdControl(Activity activity, ModifyPwdIF modifyPwdIF, String username, String oldpwd, String newpwd) {
        this.activity = activity;
        this.modifyPwdIF = modifyPwdIF;
        this.username = username;
        this.oldPwd = oldpwd;
        this.newPwd = newpwd;
        getModifyPwdData();
    }

    //获取修改密码数据
    private void getModifyPwdData() {
        FormBody.Builder builder=new FormBody.Builder();

        // username, old_password and new_password are the form keys the endpoint receives, and the
        // values are sent as passed in with no check here.
        builder.add("username",username);
        builder.add("old_password",oldPwd);
        builder.add("new_password",newPwd);

        // For the three fields the loop builds username=u&old_password=o&new_password=n, and
        // build() is called again on each pass.
        StringBuilder sb=new StringBuilder();
        for (int i=0;i<builder.build().size();i++){
            sb.append(builder.build().name(i)+"="+builder.build().value(i));
            if (i!=builder.build().size()-1){
                sb.append("&");
            }
        }
        // The builder, not the joined string, is posted.
        OkhttpUtil.postLoginHttp(builder, "https://account.example/app_user/change_password/", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("ModifyPwdData","====="+responseResult);
                try {
                    Gson gson = new Gson();
                    smsBean = gson.fromJson(responseResult, SmsBean.class);
                    // The parsed bean is stored in smsBean and then handed to setModifyPwdData.
                    modifyPwdIF.setModifyPwdData(smsBean);
                }catch (JsonSyntaxException e){
                    e.printStackTrace();
                    modifyPwdIF.requestError();

                }
            }

            @Override
            public void requestError() {
                modifyPwdIF.requestError();
            }

            @Override
            public void nologin(String responseResult) {

            }
        });
    }
}
