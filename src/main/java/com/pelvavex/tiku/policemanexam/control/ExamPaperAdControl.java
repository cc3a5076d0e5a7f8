/*
 * Fetches an advertisement list for exam-paper screens with a GET request and passes the parsed
 * FindAdBean to an ExamPaperAdIF listener. The constructor stores the three query values and sends
 * the request at once. The URL gets a fresh sign from SignFindUtil and is logged before it is
 * fetched through OkhttpUtil.getDataHttp; the reply is parsed with Gson, and a request failure
 * goes to requestError.
 */
package com.pelvavex.tiku.policemanexam.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.policemanexam.base.BaseIF;
import com.pelvavex.tiku.policemanexam.bean.FindAdBean;
import com.pelvavex.tiku.policemanexam.interfaces.ExamPaperAdIF;
import com.pelvavex.tiku.policemanexam.utils.LogUtil;
import com.pelvavex.tiku.policemanexam.utils.OkhttpUtil;
import com.pelvavex.tiku.policemanexam.utils.SignFindUtil;

/*
 * 试卷相关广告接口
 * */

public class ExamPaperAdControl {
    private Activity activity;
    private ExamPaperAdIF examPaperAdIF;
    private FindAdBean findAdBean;

    private String op;
    private String action;
    private String postid;

    /**
     * The request starts in the constructor, so op, action and postid must be final by then.
     */
    public ExamPaperAdControl(Activity activity, ExamPaperAdIF examPaperAdIF, String op, String action, String postid) {
        this.activity = activity;
        this.examPaperAdIF = examPaperAdIF;
        this.op = op;
        this.action = action;
        this.postid = postid;
        getExamPaperAdData();
    }

    private void getExamPaperAdData() {
        SignFindUtil signFindUtil = new SignFindUtil();
        String sign = signFindUtil.getSign();
        // Values are joined without URL encoding, so '&', '=' or spaces in op, action or postid
        // would change the query.
        String findUrl = "http://ads.quizbank.example/api.php?op=" + op + "&a=" + action + "&typeid=" + postid + "&sign=" + sign;
        // For op "list", action "get" and postid "5", the logged URL ends in
        // ?op=list&a=get&typeid=5&sign= followed by the sign; postid is sent under the typeid key.
        LogUtil.e("examPaperAdUrl", "=====" + findUrl);
        OkhttpUtil.getDataHttp(findUrl, activity, new BaseIF() {
            @Override
            public void nologin(String touristStatus) {

            }

            @Override
            public void getHttpData(String getData) {
                LogUtil.e("examPaperAdData", "=====" + getData);
                try {
                    Gson gson = new Gson();
                    findAdBean = gson.fromJson(getData, FindAdBean.class);
                    // Receives whatever Gson returned, which is null for an empty body.
                    examPaperAdIF.setExamPaperAdData(findAdBean);
                } catch (JsonSyntaxException e) {
                    // Unlike a request failure, a parse failure stops here after the stack trace,
                    // so the listener gets neither setExamPaperAdData nor requestError.
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError() {
                examPaperAdIF.requestError();
            }
        });
    }
}
