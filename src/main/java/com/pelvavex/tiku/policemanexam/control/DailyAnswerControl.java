/*
 * Loads the daily-answer item on construction and hands it to the DailyAnswerIF listener. The
 * constructor posts a form with no fields through OkhttpUtil; on a reply, Gson turns the body into
 * a DailyAnswerBean, which is stored in a field and passed to setDailyAnswerData. A parse failure
 * and a failed request both end in the listener's requestError, so the caller sees one error path.
 */
package com.pelvavex.tiku.policemanexam.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.policemanexam.base.BaseIF;
import com.pelvavex.tiku.policemanexam.bean.DailyAnswerBean;
import com.pelvavex.tiku.policemanexam.interfaces.DailyAnswerIF;
import com.pelvavex.tiku.policemanexam.utils.LogUtil;
import com.pelvavex.tiku.policemanexam.utils.OkhttpUtil;

import okhttp3.FormBody;

/*
 * 每日一答
 * */

public class DailyAnswerControl {
    private Activity activity;
    private DailyAnswerIF dailyAnswerIF;
    private DailyAnswerBean dailyAnswerBean;

    /**
     * The request is sent from inside the constructor, so the listener must be ready to receive
     * callbacks before this call returns.
     */
    public DailyAnswerControl(Activity activity, DailyAnswerIF dailyAnswerIF) {
        this.activity = activity;
        this.dailyAnswerIF = dailyAnswerIF;
        getDailyAnswerData();
    }

    private void getDailyAnswerData() {
        FormBody.Builder builder = new FormBody.Builder();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }

        OkhttpUtil.postDataHttp(builder, "http://m.quizbank.example/publicApp/Dailyanswer", activity, new BaseIF() {
            @Override
            public void nologin(String touristStatus) {
            }

            @Override
            public void getHttpData(String getData) {
                LogUtil.e("DailyAnswerBean","====="+getData);
                // Malformed JSON is caught and reported through requestError.
                try {
                    Gson gson = new Gson();
                    // Gson maps JSON keys onto DailyAnswerBean fields by name and ignores keys
                    // with no matching field; an empty body gives null, which setDailyAnswerData
                    // still receives.
                    dailyAnswerBean = gson.fromJson(getData, DailyAnswerBean.class);
                    dailyAnswerIF.setDailyAnswerData(dailyAnswerBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    dailyAnswerIF.requestError();
                }
            }

            @Override
            public void requestError() {
                // Forwards transport failures to the same listener method used for bad JSON.
                dailyAnswerIF.requestError();
            }
        });
    }
}
