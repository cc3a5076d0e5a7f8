/*
 * Loads home-page data for an exam type, area and category and caches the raw response locally. It
 * then parses the response into a RefreshSubjectBean for a RefreshSubjectIF. The constructor
 * stores the three filters and fires the request at once. Caching comes before parsing, so a
 * non-empty body is stored even if it then fails to parse.
 */
package com.pelvavex.tiku.policemanexam.control;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.policemanexam.base.BaseIF;
import com.pelvavex.tiku.policemanexam.bean.RefreshSubjectBean;
import com.pelvavex.tiku.policemanexam.bean.TableOfRefreshBean;
import com.pelvavex.tiku.policemanexam.interfaces.RefreshSubjectIF;
import com.pelvavex.tiku.policemanexam.utils.GreenDaoUtil;
import com.pelvavex.tiku.policemanexam.utils.OkhttpUtil;
import com.pelvavex.tiku.policemanexam.utils.UserDataUtil;

import okhttp3.FormBody;

/**
 * 首页数据相关接口
 */
public class RefreshSubjectControl {

    private RefreshSubjectIF refreshSubjectIF;
    private Activity activity;
    private RefreshSubjectBean refreshSubjectBean;
    private String type_id;
    private String areaid;
    private String ctype;

    public RefreshSubjectControl(Activity activity, RefreshSubjectIF refreshSubjectIF, String type_id, String areaid, String ctype) {
        this.activity = activity;
        this.refreshSubjectIF = refreshSubjectIF;
        this.type_id = type_id;
        this.areaid = areaid;
        this.ctype = ctype;
        getRefreshSubjectData();
    }

    private void getRefreshSubjectData() {
        FormBody.Builder builder = new FormBody.Builder();
        // All three filters are sent as given, with no null or empty check.
        builder.add("type_id", type_id);
        builder.add("areaid", areaid);
        builder.add("ctype", ctype);

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }
        OkhttpUtil.postDataHttp(builder, "http://m.quizapp.example/police_examApp/Police_Index", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                // With an empty body the database is not touched, so whatever was cached before
                // stays.
                if (!TextUtils.isEmpty(responseResult)) {
                    TableOfRefreshBean tableOfRefreshBean = new TableOfRefreshBean();
                    tableOfRefreshBean.setPhone(UserDataUtil.getPhone(activity));
                    tableOfRefreshBean.setData(responseResult);
                    // The row stores ctype as the exam id and areaid as the city id, next to the
                    // user's phone and the raw body.
                    tableOfRefreshBean.setExamid(ctype);
                    tableOfRefreshBean.setCityid(areaid);
                    GreenDaoUtil.insertOrUpdateRefreshData(tableOfRefreshBean);
                }
                try {
                    Gson gson = new Gson();
                    refreshSubjectBean = gson.fromJson(responseResult, RefreshSubjectBean.class);
                    refreshSubjectIF.setRefreshSubjectData(refreshSubjectBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError() {
                refreshSubjectIF.requestError();
            }

            @Override
            public void nologin(String error) {

            }
        });
    }
}
