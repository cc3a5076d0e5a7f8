/*
 * Requests help data as soon as it is constructed. The constructor stores the activity, the
 * UseHelpIF callback and the op, action and postid query values, then builds a signed URL and
 * passes it to OkhttpUtil.getDataHttp. A body that Gson can parse becomes a CommonProblemBean,
 * which is handed to setUseHelpData. Malformed JSON and a failed request both end in
 * UseHelpIF.requestError, and the no-login callback does nothing.
 */
package com.pelvavex.tiku.policemanexam.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.policemanexam.base.BaseIF;
import com.pelvavex.tiku.policemanexam.bean.CommonProblemBean;
import com.pelvavex.tiku.policemanexam.interfaces.UseHelpIF;
import com.pelvavex.tiku.policemanexam.utils.LogUtil;
import com.pelvavex.tiku.policemanexam.utils.OkhttpUtil;
import com.pelvavex.tiku.policemanexam.utils.SignFindUtil;

public class UseHelpControl {


    private Activity activity;
    private UseHelpIF useHelpIF;
    private String op;
    private String action;
    private String postid;
    private CommonProblemBean commonProblemBean;

    public UseHelpControl(Activity activity, UseHelpIF useHelpIF, String op, String action,String postid) {
        this.activity = activity;
        this.useHelpIF = useHelpIF;
        this.op = op;
        this.action = action;
        this.postid = postid;
        // The request is sent from the constructor, so every field it reads must be assigned above
        // first.
        getUseHelpData();
    }

    private void getUseHelpData() {
        SignFindUtil signFindUtil = new SignFindUtil();
        String signUseHelp = signFindUtil.getSign();
        // The query values are concatenated without escaping; a null one becomes the text "null"
        // in the URL.
        String userHelpUrl = "http://api.example/api.php?op=" + op + "&a=" + action + "&pos=" + postid + "&sign=" + signUseHelp;
        LogUtil.e("useHelpUrl", "=====" + userHelpUrl);
        OkhttpUtil.getDataHttp(userHelpUrl, activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("useHelpData", "=====" + responseResult);
                try {
                    Gson gson = new Gson();
                    commonProblemBean = gson.fromJson(responseResult, CommonProblemBean.class);
                    useHelpIF.setUseHelpData(commonProblemBean);
                } catch (JsonSyntaxException e) {
                    LogUtil.e("exception","===="+e.getMessage());
                    e.printStackTrace();
                    useHelpIF.requestError();
                }

            }

            @Override
            public void requestError() {
                useHelpIF.requestError();
            }

            @Override
            public void nologin(String string) {

            }
        });
    }
}
