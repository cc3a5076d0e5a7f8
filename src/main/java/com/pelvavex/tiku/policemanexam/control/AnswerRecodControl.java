/*
 * Requests the practice-records data as soon as an instance is built: the constructor stores the
 * activity and listener, then posts a form through OkhttpUtil. The reply arrives in the BaseIF
 * callback, where getHttpData writes it to the log.
 */
package com.pelvavex.tiku.policemanexam.control;

import android.app.Activity;

import com.pelvavex.tiku.policemanexam.base.BaseIF;
import com.pelvavex.tiku.policemanexam.bean.RefreshSubjectBean;
import com.pelvavex.tiku.policemanexam.interfaces.AnswerRecordIF;
import com.pelvavex.tiku.policemanexam.utils.LogUtil;
import com.pelvavex.tiku.policemanexam.utils.OkhttpUtil;

import okhttp3.FormBody;

/*
 * 答题记录
 * */

public class AnswerRecodControl {
    private Activity activity;
    private AnswerRecordIF answerRecordIF;
    private RefreshSubjectBean refreshSubjectBean;

    /**
     * Construction has a side effect: each new instance sends one network request, so create one
     * only when a fresh fetch is wanted.
     */
    public AnswerRecodControl(Activity activity, AnswerRecordIF answerRecordIF) {
        this.activity = activity;
        this.answerRecordIF = answerRecordIF;
        getAnswerRecodData();
    }

    private void getAnswerRecodData() {
        FormBody.Builder builder = new FormBody.Builder();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }

        // OkhttpUtil receives the builder itself rather than a built body, together with the
        // activity and the callback below.
        OkhttpUtil.postDataHttp(builder, "http://m.quizbank.example/publicApp/practiceRecords", activity, new BaseIF() {
            @Override
            public void nologin(String touristStatus) {
            }

            @Override
            public void getHttpData(String getData) {
                // Logs the raw response text without parsing it.
                LogUtil.e("AnswerRecordData","====="+getData);
            }

            @Override
            public void requestError() {

            }
        });
    }
}
