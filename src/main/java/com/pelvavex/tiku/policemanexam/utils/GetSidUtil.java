/*
 * Obtains a session id. getSid first reads any stored value through UserDataUtil and stops if it
 * is non-empty. Otherwise it posts an empty form to NetConfig.SID_URL asynchronously with OkHttp,
 * parses the JSON reply into SidBean with Gson and stores a non-empty sid back through
 * UserDataUtil. One shared instance keeps the Context it was first created with. getVersionName
 * supplies the app version for the OCC-USER-AGENT header.
 */
package com.pelvavex.tiku.policemanexam.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelvavex.tiku.policemanexam.bean.SidBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class GetSidUtil {
    private static GetSidUtil instance=null;
    private String sid="";

    private Context mContext;

    private GetSidUtil(Context context){
        this.mContext=context;
    }

    /**
     * Later calls return the existing instance and ignore their context argument.
     */
    public static GetSidUtil getInstance(Context context){

        if(instance==null){
            synchronized (GetSidUtil.class){
                if(instance==null){
                    instance=new GetSidUtil(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns before the reply arrives, so when it returns, callers cannot count on a new sid
     * being stored.
     */
    public void getSid(){
        sid=UserDataUtil.getSid(mContext);

        if(!TextUtils.isEmpty(sid)){
            //本地已有sid，无需请求
            return;
        }

        final FormBody.Builder sidBuild=new FormBody.Builder();

        OkHttpClient mOkHttpClient = ServerInterceptor.newClient();
        RequestBody formBody = sidBuild.build();
        // The header joins the installed version name and the OS release; the text has no space
        // before "APPID:".
        final Request request = new Request.Builder().addHeader("OCC-USER-AGENT", "APPVersion:" +
                getVersionName(mContext) + " AndroidVersion:" +
                android.os.Build.VERSION.RELEASE + "APPID:APP_ID_PLACEHOLDER").url(NetConfig.SID_URL).post(formBody).build();
        final Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            // A failed call leaves both the field and the stored sid as they were.
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result=response.body().string();

                    // A parse error, or a reply without a data object, is caught and printed, and
                    // nothing is stored.
                    try {
                        Gson gson = new Gson();
                        SidBean sidBean = gson.fromJson(result, SidBean.class);
                        sid =sidBean.getData().getSid();
                        // Only a non-empty sid is saved, so if this one is empty the next getSid
                        // call sends the request again.
                        if(!TextUtils.isEmpty(sid)){
                            UserDataUtil.setSid(mContext, sid);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

            }
        });
    }

    public String getVersionName(Context context) {
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packInfo.versionName;
    }



}
