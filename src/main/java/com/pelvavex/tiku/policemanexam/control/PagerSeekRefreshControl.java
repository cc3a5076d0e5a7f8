/*
 * Searches the paper list by name, one page at a time, and reports to PageSeekRefreshIF. The POST
 * carries the search name and the page. flag is read first with org.json, and "1" leads to a Gson
 * parse into SeekBean. Other flags report no data, and a transport failure has its own callback.
 */
package com.pelvavex.tiku.policemanexam.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelvavex.tiku.policemanexam.base.BaseIF;
import com.pelvavex.tiku.policemanexam.bean.SeekBean;
import com.pelvavex.tiku.policemanexam.interfaces.PageSeekRefreshIF;
import com.pelvavex.tiku.policemanexam.utils.OkhttpUtil;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PagerSeekRefreshControl {
    private Activity activity;
    private PageSeekRefreshIF pageSeekRefreshIF;

    public PagerSeekRefreshControl(Activity activity, String page, String searchName, PageSeekRefreshIF pageSeekRefreshIF) {
        this.activity = activity;
        this.pageSeekRefreshIF = pageSeekRefreshIF;
        requestPageSeekData(page, searchName);
    }

    private void requestPageSeekData(String page, String searchName) {
        FormBody.Builder builder = new FormBody.Builder();
        // For example, searchName "x" and page "1" give the form name=x&p=1.
        builder.add("name", searchName);
        builder.add("p", page);
        OkhttpUtil.postDataHttp(builder, "http://quiz.example/publicApp/PaperList", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                try {
                    JSONObject jsonObject = new JSONObject(responseResult);
                    // getString throws JSONException when flag is absent.
                    String flag = jsonObject.getString("flag");
                    // Only the exact string "1" counts as data, and any other value calls
                    // pageSeekNoData.
                    if (flag.equals("1")) {
                        //有数据
                        Gson gson = new Gson();
                        SeekBean seekBean = gson.fromJson(responseResult, SeekBean.class);
                        pageSeekRefreshIF.getPageSeekData(seekBean);
                    } else {
                        //没有数据
                        pageSeekRefreshIF.pageSeekNoData();
                    }
                } catch (JSONException e) {
                    // On a JSONException only the stack trace is printed, and pageSeekRefreshIF
                    // gets no call.
                    e.printStackTrace();
                }
            }

            @Override
            public void nologin(String responseResult) {

            }

            @Override
            public void requestError() {
                // A transport failure calls pageSeekNoNekWork, which is kept apart from the
                // no-data path.
                pageSeekRefreshIF.pageSeekNoNekWork();
            }
        });
    }
}
