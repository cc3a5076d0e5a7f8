/*
 * Loads one page of the user's practice records and passes the parsed PracticeRecordsBean to a
 * PracticeRecordsIF. The constructor stores the page number and fires the request immediately. A
 * transport failure is forwarded as requestError.
 */
package com.pelvavex.tiku.policemanexam.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.policemanexam.base.BaseIF;
import com.pelvavex.tiku.policemanexam.bean.PracticeRecordsBean;
import com.pelvavex.tiku.policemanexam.interfaces.PracticeRecordsIF;
import com.pelvavex.tiku.policemanexam.utils.LogUtil;
import com.pelvavex.tiku.policemanexam.utils.OkhttpUtil;

import okhttp3.FormBody;

/**
 * 练习记录
 */
public class PracticeRecordsControl {


    private Activity activity;
    private PracticeRecordsIF practiceRecordsIF;
    /**
     * Sent as the p form field without any check, so 0 or negative values reach the server as
     * given.
     */
    private int pageNum;
    /**
     * Last parsed response, overwritten on each success.
     */
    private PracticeRecordsBean practiceRecordsBean;

    public PracticeRecordsControl(Activity activity, PracticeRecordsIF practiceRecordsIF, int pageNum) {
        this.activity = activity;
        this.practiceRecordsIF = practiceRecordsIF;
        this.pageNum = pageNum;
        getPracticeRecordsData();
    }

    private void getPracticeRecordsData() {
        FormBody.Builder builder = new FormBody.Builder();
        StringBuilder stringBuilder = new StringBuilder();
        builder.add("p", pageNum + "");
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }
        OkhttpUtil.postDataHttp(builder, "http://m.quizapp.example/publicApp/practiceRecords", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("PrecticeRecordsData", "=====" + responseResult);
                // The response is not checked for a success flag, and the listener receives
                // whatever Gson builds.
                try {
                    Gson gson = new Gson();
                    practiceRecordsBean = gson.fromJson(responseResult, PracticeRecordsBean.class);
                    practiceRecordsIF.setPracticRecordsBean(practiceRecordsBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError() {
                practiceRecordsIF.requestError();
            }

            @Override
            public void nologin(String error) {

            }
        });
    }
}
