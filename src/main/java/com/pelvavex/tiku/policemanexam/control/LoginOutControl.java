/*
 * Sends a logout request as soon as it is constructed and passes the parsed LoginOutBean to a
 * LoginOutIF callback. The form body carries one fixed field. A Gson syntax error or a transport
 * failure are both routed to loginOutIF.requestError, and nologin is left empty.
 */
package com.pelvavex.tiku.policemanexam.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.policemanexam.base.BaseIF;
import com.pelvavex.tiku.policemanexam.bean.LoginOutBean;
import com.pelvavex.tiku.policemanexam.interfaces.LoginOutIF;
import com.pelvavex.tiku.policemanexam.utils.LogUtil;
import com.pelvavex.tiku.policemanexam.utils.OkhttpUtil;

import okhttp3.FormBody;

public class LoginOutControl {
    private Activity activity;
    private LoginOutIF loginOutIF;
    private LoginOutBean loginOutBean;




    public LoginOutControl(Activity activity, LoginOutIF loginOutIF) {
        this.activity = activity;
        this.loginOutIF = loginOutIF;
        getLoginOutData();
    }

    //获取退出登录数据
    private void getLoginOutData() {
        FormBody.Builder builder=new FormBody.Builder();


        // The form carries one field, type, with a fixed value, and no user data is added here.
        builder.add("type","9");

        // With one field the loop yields type=9 and no trailing &, because the separator is
        // skipped at the last index.
        StringBuilder sb=new StringBuilder();
        for (int i=0;i<builder.build().size();i++){
            sb.append(builder.build().name(i)+"="+builder.build().value(i));
            if (i!=builder.build().size()-1){
                sb.append("&");
            }
        }
        // Logout goes through postLoginHttp, the same helper the login requests use.
        OkhttpUtil.postLoginHttp(builder, "https://account.example/app_user/logout/", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("LoginOutData","====="+responseResult);
                try {
                    Gson gson = new Gson();
                    loginOutBean = gson.fromJson(responseResult, LoginOutBean.class);
                    // The parsed bean is stored in loginOutBean and passed on at once.
                    loginOutIF.setLoginOutData(loginOutBean);
                }catch (JsonSyntaxException e){
                    e.printStackTrace();
                    loginOutIF.requestError();

                }
            }

            @Override
            public void requestError() {
                loginOutIF.requestError();
            }

            @Override
            public void nologin(String responseResult) {

            }
        });
    }
}
