/*
 * Loads advertisements for the study section: on construction it builds a signed GET URL from op,
 * action and postid, logs it, and fetches it through OkhttpUtil. The reply is parsed by Gson into
 * a FindAdBean, stored in a field and handed to FindAdIF.setFindAdData, while transport failures
 * go to requestError.
 */
package com.pelvavex.tiku.policemanexam.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.policemanexam.base.BaseIF;
import com.pelvavex.tiku.policemanexam.bean.FindAdBean;
import com.pelvavex.tiku.policemanexam.interfaces.FindAdIF;
import com.pelvavex.tiku.policemanexam.utils.LogUtil;
import com.pelvavex.tiku.policemanexam.utils.OkhttpUtil;
import com.pelvavex.tiku.policemanexam.utils.SignFindUtil;

/*
 * 学习下面相关广告接口
 * */

public class FindAdControl {
    private Activity activity;
    private FindAdIF findAdIF;
    private FindAdBean findAdBean;

    private String op;
    private String action;
    private String postid;

    /**
     * The request is sent from inside the constructor, so every instance triggers exactly one
     * fetch.
     */
    public FindAdControl(Activity activity, FindAdIF findAdIF, String op, String action, String postid) {
        this.activity = activity;
        this.findAdIF = findAdIF;
        this.op = op;
        this.action = action;
        this.postid = postid;
        getFindAdData();
    }

    private void getFindAdData() {
        SignFindUtil signFindUtil = new SignFindUtil();
        String sign = signFindUtil.getSign();
        // The parameters are concatenated raw, postid goes out under the typeid key, and the sign
        // is appended last.
        String findUrl = "http://ads.quizbank.example/api.php?op=" + op + "&a=" + action + "&typeid=" + postid + "&sign=" + sign;
        LogUtil.e("findUrl", "=====" + findUrl);
        OkhttpUtil.getDataHttp(findUrl, activity, new BaseIF() {
            @Override
            public void nologin(String touristStatus) {

            }

            @Override
            public void getHttpData(String getData) {
                LogUtil.e("findAdData", "=====" + getData);
                try {
                    Gson gson = new Gson();
                    findAdBean = gson.fromJson(getData, FindAdBean.class);
                    // Gets null when the body is empty, since Gson returns null for empty input.
                    findAdIF.setFindAdData(findAdBean);
                } catch (JsonSyntaxException e) {
                    // A malformed reply is only printed, so the listener receives neither
                    // setFindAdData nor requestError.
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError() {
                // Transport failures are the only path that reaches this listener method.
                findAdIF.requestError();
            }
        });
    }
}
