/*
 * Sends a paper-name search for the first result page and reports to a SeekIF. It sends a SeekBean
 * when flag is "1", calls noData for any other flag, and calls noWork when the request fails. The
 * constructor fires the first search, and because getData is public, the same instance can search
 * again with another name and the same listener.
 */
package com.pelvavex.tiku.policemanexam.control;

import com.google.gson.Gson;
import com.pelvavex.tiku.policemanexam.SearchActivity;
import com.pelvavex.tiku.policemanexam.base.BaseIF;
import com.pelvavex.tiku.policemanexam.bean.SeekBean;
import com.pelvavex.tiku.policemanexam.interfaces.SeekIF;
import com.pelvavex.tiku.policemanexam.utils.OkhttpUtil;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索框搜索试卷数据的获取
 */
public class PaperSeekControl {
    private SeekIF seekIF;
    private SearchActivity searchActivity;

    public PaperSeekControl(SearchActivity searchActivity, String searchName, SeekIF seekIF) {
        this.searchActivity = searchActivity;
        this.seekIF = seekIF;
        getData(searchName);
    }

    public void getData(String searchName) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("name", searchName);
        // Always page 1; this search has no paging.
        builder.add("p", "1");/*搜索试卷*/
        OkhttpUtil.postDataHttp(builder, "http://m.quizapp.example/publicApp/PaperList", searchActivity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                try {
                    // A body that is not JSON or lacks flag throws JSONException, which is printed
                    // with no listener call.
                    JSONObject jsonObject = new JSONObject(responseResult);
                    if (jsonObject.getString("flag").equals("1")) {
                        Gson gson = new Gson();
                        SeekBean seekBean = gson.fromJson(responseResult, SeekBean.class);
                        seekIF.getSeekData(seekBean);
                    } else {
                        seekIF.noData();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError() {
                seekIF.noWork();
            }

            @Override
            public void nologin(String error) {

            }
        });
    }
}
