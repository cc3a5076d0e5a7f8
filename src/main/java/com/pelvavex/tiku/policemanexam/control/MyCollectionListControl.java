/*
 * Loads either the wrong-question list or the collection list, as chosen by startType, with a POST
 * that carries an empty form. The reply is parsed into CollectionListBean for MyCollectionListIF.
 * A Gson syntax error or a transport failure both call requestError. The request starts in the
 * constructor.
 */
package com.pelvavex.tiku.policemanexam.control;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.policemanexam.base.BaseIF;
import com.pelvavex.tiku.policemanexam.bean.CollectionListBean;
import com.pelvavex.tiku.policemanexam.interfaces.MyCollectionListIF;
import com.pelvavex.tiku.policemanexam.utils.LogUtil;
import com.pelvavex.tiku.policemanexam.utils.OkhttpUtil;

import okhttp3.FormBody;

public class MyCollectionListControl {
    private Activity activity;
    private MyCollectionListIF myCollectionListIF;
    private CollectionListBean collectionListBean;
    /**
     * "1" selects the wrong-question list and "2" selects the collection list.
     */
    private String startType;

    public MyCollectionListControl(Activity activity,MyCollectionListIF myCollectionListIF,String startType){
        this.activity=activity;
        this.myCollectionListIF=myCollectionListIF;
        this.startType=startType;
        getMyCollectionData();
    }

    //网络请求获取我的错题或者收藏
    private void getMyCollectionData() {
        // No fields are added, so size() is 0, the loop body never runs and sb stays empty.
        FormBody.Builder builder=new FormBody.Builder();
        StringBuilder sb=new StringBuilder();
        for (int i=0;i<builder.build().size();i++){
            sb.append(builder.build().name(i)+"="+builder.build().value(i));
            if (i!=builder.build().size()-1){
                sb.append("&");
            }
        }
        String url = "";
        // TextUtils.equals accepts a null startType. Any value other than "1" or "2" keeps the
        // initial url.
        if(TextUtils.equals("1",startType)){
            url = "http://quiz.example/publicApp/showErrorkm";
        }else if(TextUtils.equals("2",startType)){
            url = "http://quiz.example/publicApp/showcollectkm";
        }
        // Quiz lists use postDataHttp, while account requests use postLoginHttp.
        OkhttpUtil.postDataHttp(builder, url, activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("MyCollectionData","====="+responseResult);
                //将数据解析
                try {
                   Gson gson=new Gson();
                    collectionListBean=gson.fromJson(responseResult,CollectionListBean.class);
                    // The same setter serves both lists, so the callback cannot tell from this
                    // call which list it got.
                    myCollectionListIF.setMyCollectionData(collectionListBean);
                }catch (JsonSyntaxException e){
                    e.printStackTrace();
                    myCollectionListIF.requestError();
                }
            }


            @Override
            public void nologin(String responseResult) {

            }

            @Override
            public void requestError() {
                myCollectionListIF.requestError();
            }
        });
    }

}
