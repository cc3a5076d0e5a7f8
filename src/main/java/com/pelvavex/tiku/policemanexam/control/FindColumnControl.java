/*
 * Requests discovery-screen carousel data for one type id and passes the parsed FindAdBean to a
 * FindAdIF callback. Constructing the object starts the work, and the request is a signed GET
 * built from op, action and postid. A Gson syntax error or a transport failure both end in
 * findAdIF.requestError. The nologin outcome is left empty.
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

//发现界面轮播图数据
public class FindColumnControl {
    private Activity activity;
    private FindAdIF findAdIF;
    private FindAdBean findAdBean;
    private String  action;
    /**
     * postid goes out under the query key typeid, not under its own name.
     */
    private String postid;
    private String op;

    public FindColumnControl(Activity activity, FindAdIF findAdIF,String op,String action,String postid){
        this.activity=activity;
        this.findAdIF=findAdIF;
        this.op=op;
        this.action=action;
        this.postid=postid;
        // The fields are set first because the URL is built from them during this call.
        getFindAdData();
    }

    //网络请求获取发现轮播图数据
    private void getFindAdData() {

        SignFindUtil signFindUtil=new SignFindUtil();
        String sign=signFindUtil.getSign();

        // For example, op "a", action "b" and postid "7" give op=a&a=b&typeid=7&sign= followed by
        // the token.
        String findUrl="http://find.example/api.php?op="+op+"&a="+action+"&typeid="+postid +"&sign="+sign;
        LogUtil.e("findUrl","====="+findUrl);
        OkhttpUtil.getDataHttp(findUrl, activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("findAdData","====="+responseResult);
                //将数据解析
                try {
                    Gson gson=new Gson();
                    findAdBean =gson.fromJson(responseResult,FindAdBean.class);
                    // This uses setFindColumnData, while the article request on the same interface
                    // uses setFindArticleData.
                    findAdIF.setFindColumnData(findAdBean);
                }catch (JsonSyntaxException e){
                    e.printStackTrace();
                    findAdIF.requestError();
                }
            }

            @Override
            public void requestError() {
                findAdIF.requestError();
            }

            @Override
            public void nologin(String responseResult) {

            }
        });
    }
}
