/*
 * Shows the splash layout for two seconds, then routes to the main, exam-type, login or guide
 * screen based on saved login state and the stored user record. initView reads the city from the
 * saved phone's record into fields and schedules the routing. loadData uses those fields: it
 * requests a session id when none is saved, and reports the city to the server when it differs
 * from the last one reported. onDestroy cancels the pending routing.
 */
package com.pelvavex.tiku.policemanexam;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.pelvavex.tiku.policemanexam.base.BaseIF;
import com.pelvavex.tiku.policemanexam.bean.TableOfUserinfoBean;
import com.pelvavex.tiku.policemanexam.utils.GetSidUtil;
import com.pelvavex.tiku.policemanexam.utils.GreenDaoUtil;
import com.pelvavex.tiku.policemanexam.utils.LogUtil;
import com.pelvavex.tiku.policemanexam.utils.OkhttpUtil;
import com.pelvavex.tiku.policemanexam.utils.SpUtil;
import com.pelvavex.tiku.policemanexam.utils.UserDataUtil;

import okhttp3.FormBody;

public class SplashActivity extends BaseActivity {
    private Handler handler = new Handler();
    /**
     * These stay empty when no phone is saved or no record exists, which turns off the city report
     * in loadData.
     */
    private String cityId = "";
    private String cityName = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // 获取用户信息（从数据库获取）
        String userphone = UserDataUtil.getPhone(this);
        if(!TextUtils.isEmpty(userphone)){
            TableOfUserinfoBean tableOfUserinfoBean = GreenDaoUtil.getUserData(userphone);
            //查询该手机号对用的数据是否存在
            if (tableOfUserinfoBean != null) {
                cityId = tableOfUserinfoBean.getCityId();
                cityName = tableOfUserinfoBean.getCityName();
            }
        }
        // Login state is read now, but the phone and record are read again when the delay ends.
        boolean isLogin = UserDataUtil.getIsLogin(this);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                // A logged-in user with no record for the phone logs in again, which stores one.
                if (isLogin) {
                    String phone = UserDataUtil.getPhone(SplashActivity.this);
                    //从数据库中获取该手机号的用户资料
                    TableOfUserinfoBean tableOfUserinfoBean = GreenDaoUtil.getUserData(phone);
                    if (tableOfUserinfoBean != null) {
                        String examName = tableOfUserinfoBean.getExamName();
                        LogUtil.e("examTypeName", "====" + examName);
                        // A record without an exam name goes to exam type selection with startType
                        // "1" instead of the main screen.
                        if (!TextUtils.isEmpty(examName)) {
                            intent.setClass(SplashActivity.this, MainActivity.class);
                        } else {
                            intent.putExtra("startType", "1");
                            intent.setClass(SplashActivity.this, SelectExamTypeActivity.class);
                        }
                    } else {
                        intent.setClass(SplashActivity.this, LoginActivity.class);
                    }

                } else {
                    // Users who are not logged in see the guide until the "guilde_login"
                    // preference is true; after that they go straight to login.
                    boolean guideSeen = (Boolean) SpUtil.get(SplashActivity.this, "guilde_login", false);
                    if (guideSeen) {
                        intent.setClass(SplashActivity.this, LoginActivity.class);
                    } else {
                        intent.setClass(SplashActivity.this, GuideActivity.class);
                    }
                }
                startActivity(intent);
                // Finishing removes the splash from the back stack.
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the delayed routing so that leaving within two seconds does not start another
        // screen.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void loadData() {
        String sid = UserDataUtil.getSid(this);
        // Logs only whether a session id exists, not its value.
        LogUtil.e("sid", "===" + (TextUtils.isEmpty(sid) ? "empty" : "present"));
        if (TextUtils.isEmpty(sid)) {
            // 获取sid
            GetSidUtil.getInstance(SplashActivity.this).getSid();
        }
        String splashCityId = (String) SpUtil.get(this, "splashCityId", "");
        // Example: a saved splashCityId of "5" and a record city of "5" skip the post, while a
        // record city of "7" stores "7" and posts. The id is stored before sending and the reply
        // is ignored, so a failed post is not sent again on a later launch with the same city.
        if (!TextUtils.isEmpty(cityId) && !TextUtils.equals(splashCityId, cityId)) {
            // 防止多次向服务器发送 地区ID
            SpUtil.put(this, "splashCityId", cityId);
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("area_id", cityId);
            builder.add("area_name", cityName);
            OkhttpUtil.postDataHttp(builder, "http://api.example/publicApp/User_log", this, new BaseIF() {
                @Override
                public void getHttpData(String responseResult) {
                }

                @Override
                public void requestError() {
                }

                @Override
                public void nologin(String msg) {
                }
            });
        }

    }
}
