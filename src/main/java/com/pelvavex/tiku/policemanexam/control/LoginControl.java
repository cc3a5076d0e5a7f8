/*
 * Runs one of two login requests, and the constructor overload picks which: username and password,
 * or access token and unique id. Each route POSTs a form through OkhttpUtil.postLoginHttp and
 * parses the reply into LoginBean for loginIF.setLoginData. A JsonSyntaxException or a transport
 * failure goes to loginIF.requestError. The nologin callbacks are empty, so that outcome reaches
 * no caller.
 */
package com.pelvavex.tiku.policemanexam.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.policemanexam.base.BaseIF;
import com.pelvavex.tiku.policemanexam.bean.LoginBean;
import com.pelvavex.tiku.policemanexam.interfaces.LoginIF;
import com.pelvavex.tiku.policemanexam.utils.LogUtil;
import com.pelvavex.tiku.policemanexam.utils.OkhttpUtil;

import okhttp3.FormBody;

public class LoginControl {
    private Activity activity;
    private LoginIF loginIF;
    private String username;
    private String password;
    private LoginBean loginBean;
    /**
     * mAccessToken and mUniqueId are set only by the five-argument constructor and stay null on
     * the password route.
     */
    private String mAccessToken;
    private String mUniqueId;

    public LoginControl(Activity activity, LoginIF loginIF, String username, String password) {
        this.activity = activity;
        this.loginIF = loginIF;
        this.username = username;
        this.password = password;
        getLoginData();
    }

    /**
     * type is never read; it makes this signature differ from the four-argument one, which would
     * otherwise clash because both take two Strings after LoginIF.
     */
    public LoginControl(Activity activity, LoginIF loginIF, String mAccessToken, String mUniqueId, String type) {
        this.activity = activity;
        this.loginIF = loginIF;
        this.mAccessToken = mAccessToken;
        this.mUniqueId = mUniqueId;
        getQuickLoginData();
    }
    //获取一键登录的数据
    private void getQuickLoginData() {
        FormBody.Builder builder = new FormBody.Builder();
        // The token and id are sent next to three fixed form values, in this order.
        builder.add("accessToken", mAccessToken);
        builder.add("uniqueId", mUniqueId);
        builder.add("register_client", "4");
        builder.add("register_site", "54");
        builder.add("type","20");
        LogUtil.e("builder", "builder");
        OkhttpUtil.postLoginHttp(builder, "https://account.example/app_user/china_mobile_login/",activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {


                try {
                    Gson gson = new Gson();
                    loginBean = gson.fromJson(responseResult, LoginBean.class);
                    // loginBean is overwritten by each reply before it is passed to the callback.
                    loginIF.setLoginData(loginBean);
                }catch (JsonSyntaxException e){
                    e.printStackTrace();
                    loginIF.requestError();
                }
            }

            @Override
            public void requestError() {
                loginIF.requestError();
            }

            @Override
            public void nologin(String responseResult) {

            }
        });
    }

    //获取登录数据
    private void getLoginData() {
        FormBody.Builder builder=new FormBody.Builder();

        // The password route sends only these two form fields.
        builder.add("username",username);
        builder.add("password",password);

        // The loop joins the form's pairs as name=value with & between them, such as
        // username=u&password=p, and calls build() again on each pass to read the i-th pair.
        StringBuilder sb=new StringBuilder();
        for (int i=0;i<builder.build().size();i++){
            sb.append(builder.build().name(i)+"="+builder.build().value(i));
            if (i!=builder.build().size()-1){
                sb.append("&");
            }
        }
        // The builder itself, not sb, is what postLoginHttp receives.
        OkhttpUtil.postLoginHttp(builder, "https://account.example/app_user/user_login/", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                // The raw response body is logged before it is parsed.
                LogUtil.e("LoginData","====="+responseResult);
                try {
                    Gson gson = new Gson();
                    loginBean = gson.fromJson(responseResult, LoginBean.class);
                    loginIF.setLoginData(loginBean);
                }catch (JsonSyntaxException e){
                    e.printStackTrace();
                    loginIF.requestError();
                }
            }

            @Override
            public void requestError() {
                loginIF.requestError();
            }

            @Override
            public void nologin(String responseResult) {

            }
        });
    }
}
