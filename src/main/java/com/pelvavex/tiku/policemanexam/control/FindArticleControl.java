/*
 * Requests one page of discovery-screen article data and hands the parsed result to a FindAdIF
 * callback. The constructor stores the activity, the callback and three query values, then at once
 * sends a signed GET through OkhttpUtil. The reply reaches an anonymous BaseIF, where Gson parses
 * the body into FindArticleBean. A parse failure or a transport failure is reported through
 * findAdIF.requestError.
 */
package com.pelvavex.tiku.policemanexam.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.policemanexam.base.BaseIF;
import com.pelvavex.tiku.policemanexam.bean.FindArticleBean;
import com.pelvavex.tiku.policemanexam.interfaces.FindAdIF;
import com.pelvavex.tiku.policemanexam.utils.LogUtil;
import com.pelvavex.tiku.policemanexam.utils.OkhttpUtil;
import com.pelvavex.tiku.policemanexam.utils.SignFindUtil;

//发现界面文章数据
public class FindArticleControl {
    private Activity activity;
    private FindAdIF findAdIF;
    private FindArticleBean findArticleBean;
    /**
     * op, action and page are joined into the query string by plain concatenation, with no
     * encoding applied here.
     */
    private String  action;
    private String page;
    private String op;

    public FindArticleControl(Activity activity, FindAdIF findAdIF,String op,String action,String page){
        this.activity=activity;
        this.findAdIF=findAdIF;
        this.op=op;
        this.action=action;
        this.page=page;
        // The request starts inside the constructor, so every field must be assigned before this
        // call or the URL would be built with nulls.
        getFindAdData();
    }

    //网络请求获取发现文章数据
    private void getFindAdData() {
        SignFindUtil signFindUtil=new SignFindUtil();
        // A new sign value is taken for each request and appended as the last query parameter.
        String sign=signFindUtil.getSign();
        // For example, op "a", action "b" and page "2" give the query op=a&a=b&page=2&sign=
        // followed by the token.
        String findUrl="http://find.example/api.php?op="+op+"&a="+action+"&page="+page +"&sign="+sign;
        LogUtil.e("findUrl","====="+findUrl);
        OkhttpUtil.getDataHttp(findUrl, activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("findAdData","====="+responseResult);
                //将数据解析
                try {
                    Gson gson=new Gson();
                    findArticleBean =gson.fromJson(responseResult,FindArticleBean.class);
                    // The bean is also kept in findArticleBean, but only the callback receives it
                    // here.
                    findAdIF.setFindArticleData(findArticleBean);
                }catch (JsonSyntaxException e){
                    e.printStackTrace();
                    findAdIF.requestError();
                }
            }


            // The nologin outcome has an empty body, so findAdIF hears nothing in that case.
            @Override
            public void nologin(String responseResult) {

            }

            @Override
            public void requestError() {
                findAdIF.requestError();
            }
        });
    }
}
