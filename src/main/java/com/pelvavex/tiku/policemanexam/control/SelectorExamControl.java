/*
 * Fetches the exam-selection list from a URL the caller supplies and delivers a SelectorBean to
 * the listener, which must also be the Activity making the request. The constructor fires the
 * request immediately.
 */
package com.pelvavex.tiku.policemanexam.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.policemanexam.base.BaseIF;
import com.pelvavex.tiku.policemanexam.bean.SelectorBean;
import com.pelvavex.tiku.policemanexam.interfaces.SelectorExamIf;
import com.pelvavex.tiku.policemanexam.utils.OkhttpUtil;

import okhttp3.FormBody;

/**
 * 考试选择数据的获取
 */
public class SelectorExamControl {

    private Activity activity;
    private SelectorExamIf selectorExamIf;
    private String url;

    public SelectorExamControl(SelectorExamIf selectorExamIf, String url) {
        this.selectorExamIf = selectorExamIf;
        // Passing a SelectorExamIf that is not an Activity throws ClassCastException here, before
        // any request is made.
        this.activity = (Activity) selectorExamIf;
        this.url = url;
        getSlectorData();
    }

    private void getSlectorData() {
        // No form fields are added; the URL alone defines the request.
        FormBody.Builder builder = new FormBody.Builder();

        OkhttpUtil.getSlectorHttpData(builder, url, activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                try {
                    Gson gson = new Gson();
                    SelectorBean selectorBean = gson.fromJson(responseResult, SelectorBean.class);
                    selectorExamIf.getSelectorData(selectorBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    selectorExamIf.slectorNoNet();
                }
            }

            @Override
            public void requestError() {
                selectorExamIf.slectorNoNet();
            }

            @Override
            public void nologin(String error) {

            }
        });
    }
}
