/*
 * Sends the app's form POST requests with OkHttp and hands each result back to a BaseIF on the
 * activity's UI thread. The entry methods postLoginHttp and postDataHttp add their fixed fields
 * and a session id, fetching a new id through setOnGetSidListener when none is stored. They then
 * call postLoginData or postData, which add a sign field, post the form and check both the HTTP
 * status and the JSON reply. getSlectorHttpData does all of this in one step with the stored id,
 * and getDataHttp sends a plain GET. Failures reach the caller through requestError, and uploadLog
 * posts a record of many of them to an error-log address.
 */
package com.pelvavex.tiku.policemanexam.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.policemanexam.LoginActivity;
import com.pelvavex.tiku.policemanexam.MyApplication;
import com.pelvavex.tiku.policemanexam.base.BaseIF;
import com.pelvavex.tiku.policemanexam.bean.SidBean;
import com.pelvavex.tiku.policemanexam.bean.TableOfUserinfoBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求类
 */

public class OkhttpUtil {
    /**
     * Callback for setOnGetSidListener; success runs on the OkHttp callback thread once a session
     * id has been fetched and stored, failure when none could be had.
     */
    interface onGetSidListener {
        void success(String sid);

        void failure();
    }

    /**
     *  登录
     */
    public static void postLoginHttp(FormBody.Builder builder, final String url, final Activity activity, final BaseIF baseIF) {
        builder.add("php_new_vs", "2");
        final String sid = UserDataUtil.getSid(activity);
        // With no stored sid, the request waits for setOnGetSidListener and is sent from its
        // success callback on an OkHttp worker thread. If that fetch fails, postError reports
        // requestError and nothing is posted.
        if (TextUtils.isEmpty(sid)) {
            setOnGetSidListener(new onGetSidListener() {
                @Override
                public void success(String sid) {
                    builder.add("php_new_123sid", sid);//在各个结合项目的通信中，用于区分用户         sessionId
                    postLoginData(url, activity, builder, baseIF);
                }

                @Override
                public void failure() {
                    postError(activity, baseIF);
                }
            });
        } else {
            builder.add("php_new_123sid", sid);//在各个结合项目的通信中，用于区分用户         sessionId
            postLoginData(url, activity, builder, baseIF);
        }
        // The query string is only logged, and it is built after the request was started. On the
        // direct path postLoginData has already added sign, so sign appears in the log. On the
        // fetch path the sid and sign may not be in the builder yet. Each builder.build() call
        // makes a new FormBody just to read the fields.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }
        LogUtil.e("urlGet", url + "?" + stringBuilder.toString());
    }

    /**
     *  请求具体数据
     */
    public static void postLoginData(final String url, final Activity activity, FormBody.Builder builder, final BaseIF baseIF) {
        OkHttpClient mOkHttpClient = ServerInterceptor.newClient();
        FormBody build = builder.build();
        // A TreeMap sorts the fields by name, and empty values are left out. The sign input is
        // therefore the non-empty fields in key order, as mapByList flattens them.
        Map<String, String> map = new TreeMap<>();
        for (int i = 0; i < build.size(); i++) {
            if (!TextUtils.isEmpty(build.value(i))) {
                map.put(build.name(i), build.value(i));
            }
        }
        SignLoginUtil signLoginUtil = new SignLoginUtil();
        String sign_str = signLoginUtil.getSign(mapByList(map));
        // sign is added after the map was built, so it is sent but is not part of its own input.
        builder.add("sign", sign_str);
        FormBody build1 = builder.build();
        // The custom header carries the version name from getVersionName, the Android release and
        // a fixed app id.
        final Request request = new Request.Builder()
                .addHeader("OCC-USER-AGENT", "APPVersion:" + OkhttpUtil.getVersionName(activity) + " AndroidVersion:" + Build.VERSION.RELEASE + "APPID:34")
                .url(url).post(build1).build();
        Call call = mOkHttpClient.newCall(request);
        // enqueue returns at once. The callbacks below run on an OkHttp worker thread, so each
        // result is moved to the UI thread with runOnUiThread before BaseIF is called.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // With no activity there is no UI thread to report to, so the call is cancelled
                // and the caller hears nothing.
                if (activity == null) {
                    call.cancel();
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (baseIF != null) {
                                // A failure while the device is offline is reported without being
                                // uploaded; only failures while online go to uploadLog, tagged
                                // with the URL.
                                if (!GetNetworkState(activity)) {
                                    baseIF.requestError();
                                } else {
                                    uploadLog(url + "," + e.getMessage());
                                    baseIF.requestError();
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int status = response.code();
                // Codes 200 to 399 count as success, including 3xx. Other codes are logged, and
                // baseIF gets requestError.
                if (status >= 200 && status < 400) {
                    // body().string() reads the whole body on this worker thread and closes it, so
                    // it runs before the switch to the UI thread and only once.
                    final String result = response.body().string();
                    if (activity == null) {
                        call.cancel();
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (baseIF != null) {
                                    try {
                                        // The JSONObject is built only to check that the reply is
                                        // a JSON object; getHttpData gets the raw string. A reply
                                        // that is not a JSON object is uploaded with the URL and
                                        // ends in requestError.
                                        new JSONObject(result);
                                        baseIF.getHttpData(result);
                                    } catch (JSONException e) {
                                        uploadLog(url + "," + result);
                                        e.printStackTrace();
                                        baseIF.requestError();
                                    }
                                }
                            }
                        });
                    }

                } else {
                    // The body is not read for these codes, so response.close releases the
                    // connection. The upload text is the URL and the code, for example "url,500".
                    uploadLog(url + "," + status + "");
                    response.close();
                    postError(activity, baseIF);
                }
            }
        });
    }

    /**
     * 各种请求，添加了flag的判断
     */
    public static void postDataHttp(FormBody.Builder builder, final String url, final Activity activity, final BaseIF baseIF) {
        // ctype is the stored exam id of the user found by phone number. It falls back to 1008
        // when there is no stored user or the id is empty.
        TableOfUserinfoBean userData = GreenDaoUtil.getUserData(UserDataUtil.getPhone(activity));
        if (userData != null) {
            if (TextUtils.isEmpty(userData.getExamId())) {
                builder.add("ctype", "1008");//考试类型ID
            } else {
                builder.add("ctype", userData.getExamId());//考试类型ID
            }
        } else {
            builder.add("ctype", "1008");//考试类型ID
        }
        builder.add("appty", "20");
        final String sid = UserDataUtil.getSid(activity);
        // As in postLoginHttp, a missing sid is fetched first and postData runs from the success
        // callback; a failed fetch ends in requestError.
        if (TextUtils.isEmpty(sid)) {
            setOnGetSidListener(new onGetSidListener() {
                @Override
                public void success(String sid) {
                    builder.add("php_new_123sid", sid);//在各个结合项目的通信中，用于区分用户         sessionId
                    postData(url, activity, builder, baseIF);
                }

                @Override
                public void failure() {
                    postError(activity, baseIF);
                }
            });
        } else {
            builder.add("php_new_123sid", sid);//在各个结合项目的通信中，用于区分用户         sessionId
            postData(url, activity, builder, baseIF);
        }

        // On the fetch path the logged fields can lack the sid and sign, since the callback may
        // not have run yet.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }
        TestLog.e("urlGet", url + "?" + stringBuilder.toString());
    }

    /**
     * 请求具体数据
     */
    public static void postData(final String url, final Activity activity, FormBody.Builder builder, final BaseIF baseIF) {
        OkHttpClient mOkHttpClient = ServerInterceptor.newClient();
        FormBody build = builder.build();
        Map<String, String> map = new TreeMap<>();
        for (int i = 0; i < build.size(); i++) {
            if (!TextUtils.isEmpty(build.value(i))) {
                map.put(build.name(i), build.value(i));
            }
        }
        // Here the sign comes from SignCommonUtil.getSign, which takes only the activity and none
        // of the form fields.
        SignCommonUtil signCommonUtil = new SignCommonUtil();
        String sign_str = signCommonUtil.getSign(activity);
        builder.add("sign", sign_str);
        FormBody build1 = builder.build();
        final Request request = new Request.Builder()
                .addHeader("OCC-USER-AGENT", "APPVersion:" + OkhttpUtil.getVersionName(activity) + " AndroidVersion:" + Build.VERSION.RELEASE + "APPID:34")
                .url(url).post(build1).build();
        Call call = mOkHttpClient.newCall(request);
        // Failure and status handling match postLoginData; only the reading of a successful reply
        // differs.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (activity == null) {
                    call.cancel();
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (baseIF != null) {
                                if (!GetNetworkState(activity)) {
                                    baseIF.requestError();
                                } else {
                                    uploadLog(url + "," + e.getMessage());
                                    baseIF.requestError();
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int status = response.code();
                if (status >= 200 && status < 400) {
                    final String result = response.body().string();
                    if (activity == null) {
                        call.cancel();
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (baseIF != null) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(result);
                                        // optString gives "" when flag is missing, and "" matches
                                        // none of the accepted values.
                                        String flag = jsonObject.optString("flag");
                                        // Only flag values 1, 2 and 3 reach getHttpData; -1 (the
                                        // session has expired) opens the login screen. Any other
                                        // flag is uploaded as an error, and the caller gets no
                                        // callback.
                                        if (TextUtils.equals("1", flag) || TextUtils.equals("2", flag) || TextUtils.equals("3", flag) || TextUtils.equals("-1", flag)) {
                                            if (TextUtils.equals("-1", flag)){
                                                uploadLog(url + "," + result);
                                                // The reply is uploaded first, then LoginActivity is
                                                // started and the current activity finished. baseIF
                                                // gets neither getHttpData nor requestError.
                                                Intent intent = new Intent();
                                                intent.setClass(activity,LoginActivity.class);
                                                activity.startActivity(intent);
                                                activity.finish();
                                            }else {
                                                baseIF.getHttpData(result);
                                            }
                                        } else {
                                            uploadLog(url + "," + result);
                                        }
                                    } catch (JSONException e) {
                                        uploadLog(url + "," + result);
                                        e.printStackTrace();
                                        baseIF.requestError();
                                    }
                                }
                            }
                        });
                    }

                } else {
                    uploadLog(url + "," + status + "");
                    response.close();
                    postError(activity, baseIF);
                }
            }
        });
    }

    /**
     * 选择器数据请求
     */
    public static void getSlectorHttpData(FormBody.Builder builder, String url, final Activity activity, final BaseIF baseIF) {
        OkHttpClient mOkHttpClient = ServerInterceptor.newClient();
        // The stored sid is added as is, even when empty; unlike postDataHttp this method never
        // fetches a new one and adds no ctype.
        String sid = UserDataUtil.getSid(activity);
        builder.add("php_new_123sid", sid);
        builder.add("appty", "20");
        //新版本sign签名
        SignCommonUtil signCommonUtil = new SignCommonUtil();
        String sign_str = signCommonUtil.getSign(activity);
        builder.add("sign", sign_str);
        // sign is already in the builder here, so unlike the other entry methods the logged query
        // holds every field that is sent.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }
        TestLog.e("urlGet", url + "?" + stringBuilder.toString());
        final FormBody build = builder.build();
        final Request request = new Request.Builder()
                .addHeader("OCC-USER-AGENT", "APPVersion:" + OkhttpUtil.getVersionName(activity) + " AndroidVersion:" + Build.VERSION.RELEASE + "APPID:34")
                .url(url).post(build).build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (activity == null) {
                    call.cancel();
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (baseIF != null) {
                                if (!GetNetworkState(activity)) {
                                    baseIF.requestError();
                                } else {
                                    uploadLog(url + "," + e.getMessage());
                                    baseIF.requestError();
                                }
                            }
                        }
                    });

                }

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int status = response.code();
                if (status >= 200 && status < 400) {
                    final String result = response.body().string();
                    if (activity == null) {
                        call.cancel();
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (baseIF != null) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(result);
                                        String flag = jsonObject.optString("flag");
                                        // Flag handling matches postData: 1, 2 or 3 go to
                                        // getHttpData, -1 opens LoginActivity and finishes this
                                        // activity, and any other flag is only uploaded.
                                        if (TextUtils.equals("1", flag) || TextUtils.equals("2", flag) || TextUtils.equals("3", flag) || TextUtils.equals("-1", flag)) {
                                            if (TextUtils.equals("-1", flag)){
                                                uploadLog(url + "," + result);
                                                Intent intent = new Intent();
                                                intent.setClass(activity,LoginActivity.class);
                                                activity.startActivity(intent);
                                                activity.finish();
                                            }else {
                                                baseIF.getHttpData(result);
                                            }
                                        } else {
                                            uploadLog(url + "," + result);
                                        }
                                    } catch (JSONException e) {
                                        uploadLog(url + "," + result);
                                        e.printStackTrace();
                                        baseIF.requestError();
                                    }
                                }
                            }
                        });
                    }
                } else {
                    uploadLog(url + "," + status + "");
                    response.close();
                    postError(activity, baseIF);
                }
            }
        });
    }

    /**
     * GET请求
     */
    public static void getDataHttp(String url, final Activity activity, final BaseIF responseIF) {
        // The GET carries no sid, sign or custom header, only the given URL.
        OkHttpClient mOkHttpClient = ServerInterceptor.newClient();
        final Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // activity is used here without a null check, so callers must pass a non-null
                // activity.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (responseIF != null) {
                            if (!GetNetworkState(activity)) {
                                responseIF.requestError();
                            } else {
                                uploadLog(url + "," + e.getMessage());
                                responseIF.requestError();
                            }
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // No status check is made: any body, even for an error code, goes to getHttpData
                // without JSON validation.
                final String result = response.body().string();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (responseIF != null) {
                            responseIF.getHttpData(result);
                        }
                    }
                });
            }
        });
    }


    /**
     * Returns true only when there is an active network that reports connected and is in state
     * CONNECTED. A missing ConnectivityManager, no active network or any exception gives false.
     * The request callbacks use this to skip uploadLog while offline.
     */
    public static boolean GetNetworkState(Context context) {
        boolean flg = false;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                // 获取网络连接管理的对象
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    // 判断当前网络是否已经连接
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        flg = true;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return flg;

    }

    /**
     * 版本号获取
     */
    private static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        try {
            // Flag 0 asks for no extra package data, since only versionName is read.
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packInfo.versionName;
    }

    /**
     * map转list
     */
    public static List<String> mapByList(Map<String, String> map) {
        // Each entry becomes its key followed by its value with no separator, in the map's own
        // iteration order. With the TreeMap from postLoginData that is key order; for example
        // {a=1, b=2} gives [a1, b2].
        List<String> list = new ArrayList<String>();
        Set<Map.Entry<String, String>> set = map.entrySet();
        Iterator<Map.Entry<String, String>> it = set.iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            list.add(entry.getKey() + entry.getValue());
        }
        return list;
    }

    /**
     * 上传报错日志
     *
     * @param errorMsg 错误信息
     */
    private static void uploadLog(String errorMsg) {
        // The report uses the application Context, so it works without an activity. Both the name
        // and phone fields get the stored phone number.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("app", "34");//app标识
        builder.add("app_v", getVersionName(MyApplication.getContext()));//app版本
        builder.add("v", Build.VERSION.RELEASE + "");//安卓版本
        builder.add("from", "Android");//android
        builder.add("content", errorMsg);//错误信息
        builder.add("name", UserDataUtil.getPhone(MyApplication.getContext()));
        builder.add("is_info", "URL_ERROR");//  区分接口报错和业务报错
        builder.add("phone", UserDataUtil.getPhone(MyApplication.getContext()));//手机号
        builder.add("email", UserDataUtil.getEmail(MyApplication.getContext()));//邮箱
        builder.add("s", "Android");
        builder.add("request_type", "pelvavex_app_log");
        OkHttpClient mOkHttpClient = ServerInterceptor.newClient();
        final RequestBody build = builder.build();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }
        // The full report query is logged before it is posted.
        LogUtil.e("urlGet", NetConfig.getErrorMsgUrl() + "?" + stringBuilder.toString());
        final Request request = new Request.Builder()
                .addHeader("OCC-USER-AGENT", "APPVersion:" + OkhttpUtil.getVersionName(MyApplication.getContext()) + " AndroidVersion:" + Build.VERSION.RELEASE + " APPID:34")
                .url(NetConfig.getErrorMsgUrl()).post(build).build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            // A failed upload is dropped and not reported again.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is never read, so closing the response frees the connection.
                response.close();
            }
        });
    }

    /**
     * Posts an empty form to get a new session id. The listener's success is called only for flag
     * 1, 2 or 3; on any failure the waiting request is not sent and its failure is called.
     */
    private static void setOnGetSidListener(final onGetSidListener onGetSidListener) {
        // The request body is an empty form, with no sid or sign.
        FormBody.Builder builder = new FormBody.Builder();
        OkHttpClient mOkHttpClient = ServerInterceptor.newClient();
        FormBody build = builder.build();
        Request request = new Request.Builder()
                .addHeader("OCC-USER-AGENT", "APPVersion:" + OkhttpUtil.getVersionName(MyApplication.getContext()) + " AndroidVersion:" + Build.VERSION.RELEASE + " APPID:34")
                .url("https://login.examhost.example/app_user/get_session_id/")
                .post(build)
                .build();
        Call call = mOkHttpClient.newCall(request);
        // Both callbacks run on an OkHttp worker thread, so the listener's success sends the
        // waiting request from that thread. Its failure reaches the UI thread only through
        // postError.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                uploadLog("https://login.examhost.example/app_user/get_session_id/," + e.getMessage());
                onGetSidListener.failure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int status = response.code();
                if (status >= 200 && status < 400) {
                    String data = response.body().string();
                    try {
                        Gson gson = new Gson();
                        // The reply is parsed into SidBean with Gson; malformed JSON is caught as
                        // JsonSyntaxException, uploaded and ends in failure.
                        SidBean getsidBean = gson.fromJson(data, SidBean.class);
                        // flag defaults to "" and otherwise takes the string form of getFlag, so a
                        // flag of 1 becomes "1".
                        String flag = "";
                        if (!TextUtils.isEmpty("" + getsidBean.getFlag())) {
                            flag = String.valueOf(getsidBean.getFlag());
                        }
                        if (TextUtils.equals("1", flag) || TextUtils.equals("2", flag) || TextUtils.equals("3", flag)) {
                            String sid = getsidBean.getData().getSid();
                            // The new sid is stored before success is called, so later requests
                            // read it through UserDataUtil.getSid and skip this fetch.
                            UserDataUtil.setSid(MyApplication.getContext(), sid);
                            onGetSidListener.success(sid);
                        } else {
                            uploadLog("https://login.examhost.example/app_user/get_session_id/," + data);
                            onGetSidListener.failure();
                        }
                    } catch (JsonSyntaxException e) {
                        uploadLog("https://login.examhost.example/app_user/get_session_id/," + data);
                        e.printStackTrace();
                        onGetSidListener.failure();
                    }
                } else {
                    uploadLog("https://login.examhost.example/app_user/get_session_id/," + status + "");
                    // The body is not read for these codes, so the response is closed to free the
                    // connection.
                    response.close();
                    onGetSidListener.failure();
                }
            }
        });
    }

    /**
     * Tells the caller on the UI thread that its request failed: an error status, or no session id
     * to send it with.
     */
    private static void postError(Activity activity, final BaseIF baseIF) {
        // With no activity the caller is not told at all, as in the other paths that have no
        // activity.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (baseIF != null) {
                        baseIF.requestError();
                    }
                }
            });
        }
    }
}
