/*
 * Posts a form from a FormBody.Builder to the showError endpoint as soon as it is constructed,
 * through OkhttpUtil.postDataHttp with the given activity. A successful response body is written
 * to the log, and the error and no-login callbacks take no action.
 */
package com.pelvavex.tiku.policemanexam.control;

import android.app.Activity;

import com.pelvavex.tiku.policemanexam.base.BaseIF;
import com.pelvavex.tiku.policemanexam.bean.RefreshSubjectBean;
import com.pelvavex.tiku.policemanexam.interfaces.WrongSubjectIF;
import com.pelvavex.tiku.policemanexam.utils.LogUtil;
import com.pelvavex.tiku.policemanexam.utils.OkhttpUtil;

import okhttp3.FormBody;

public class WrongSubjectControl {


    private Activity activity;
    private WrongSubjectIF wrongSubjectIF;
    private RefreshSubjectBean refreshSubjectBean;

    public WrongSubjectControl(Activity activity, WrongSubjectIF wrongSubjectIF) {

        this.activity = activity;
        this.wrongSubjectIF = wrongSubjectIF;
        // The request starts from the constructor, after both fields are assigned.
        getWrongSubjectData();
    }
    private void getWrongSubjectData() {
        FormBody.Builder inParams = new FormBody.Builder();
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the builder's fields as name=value pairs with '&' between them and none after the
        // last; for example, fields a=1 and b=2 give "a=1&b=2".
        for (int i = 0; i < inParams.build().size(); i++) {
            stringBuilder.append(inParams.build().name(i) + "=" + inParams.build().value(i));
            if (i != inParams.build().size() - 1) {
                stringBuilder.append("&");
            }
        }
        String wrongSubjectUrl = "http://m.quiz.example/publicApp/showError";
        OkhttpUtil.postDataHttp(inParams, wrongSubjectUrl, activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("WrongSubjectData", "=====" + responseResult);
            }

            @Override
            public void requestError() {

            }

            @Override
            public void nologin(String string) {

            }
        });
    }
}
