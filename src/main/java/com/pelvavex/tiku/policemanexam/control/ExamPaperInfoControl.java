/*
 * Requests the paper-info page data for one exam paper and answer snapshot as soon as an instance
 * is constructed. The two ids are sent as the form fields exampaper_id and answer_id in a POST
 * made through OkhttpUtil, and getHttpData writes the reply to the log.
 */
package com.pelvavex.tiku.policemanexam.control;

import android.app.Activity;

import com.pelvavex.tiku.policemanexam.base.BaseIF;
import com.pelvavex.tiku.policemanexam.bean.RefreshSubjectBean;
import com.pelvavex.tiku.policemanexam.interfaces.ExamPaperInfoIF;
import com.pelvavex.tiku.policemanexam.utils.LogUtil;
import com.pelvavex.tiku.policemanexam.utils.OkhttpUtil;

import okhttp3.FormBody;

/*
 * 点击去考试所进入的界面接口，请求页面
 * */

public class ExamPaperInfoControl {
    private Activity activity;
    private ExamPaperInfoIF examPaperInfoIF;
    private RefreshSubjectBean refreshSubjectBean;

    private String answerId;
    private String examPaperId;

    /**
     * In the argument order examPaperId comes before answerId, the reverse of the field
     * declarations; both are Strings, so swapping them still compiles.
     */
    public ExamPaperInfoControl(Activity activity, ExamPaperInfoIF examPaperInfoIF, String examPaperId, String answerId) {
        this.activity = activity;
        this.examPaperInfoIF = examPaperInfoIF;
        this.examPaperId = examPaperId;
        this.answerId = answerId;
        getExamPaperInfoData();
    }

    private void getExamPaperInfoData() {
        FormBody.Builder builder = new FormBody.Builder();
        // FormBody.Builder.add throws a NullPointerException for a null name or value, so both ids
        // must be non-null before construction.
        builder.add("exampaper_id",examPaperId);
        builder.add("answer_id",answerId);
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }

        OkhttpUtil.postDataHttp(builder, "http://m.quizbank.example/publicApp/PaperInfo", activity, new BaseIF() {
            @Override
            public void nologin(String touristStatus) {
            }

            @Override
            public void getHttpData(String getData) {
                // The response is logged only and is not parsed here.
                LogUtil.e("ExamPaperInfoData","====="+getData);

            }

            @Override
            public void requestError() {

            }
        });
    }
}
