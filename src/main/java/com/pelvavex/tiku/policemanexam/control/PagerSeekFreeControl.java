/*
 * Pages through the paper list and reports to SearchPaperIF. freeOrVip chooses the filter key and
 * isFreeOrStudent gives its value. A flag of "1" leads to a PaperBean parse. Other flags call the
 * no-data method, and transport failures call requestError.
 */
package com.pelvavex.tiku.policemanexam.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelvavex.tiku.policemanexam.base.BaseIF;
import com.pelvavex.tiku.policemanexam.bean.PaperBean;
import com.pelvavex.tiku.policemanexam.interfaces.SearchPaperIF;
import com.pelvavex.tiku.policemanexam.utils.OkhttpUtil;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PagerSeekFreeControl {
    private Activity activity;
    private SearchPaperIF searchPaperIF;

    /**
     * isFreeOrStudent becomes the value of the filter field, and freeOrVip chooses which key
     * carries it.
     */
    public PagerSeekFreeControl(Activity activity, String isFreeOrStudent, String page, SearchPaperIF searchPaperIF, String freeOrVip) {
        this.activity = activity;
        this.searchPaperIF = searchPaperIF;

        getSearchPagerData(isFreeOrStudent,page,freeOrVip);
    }

    private void getSearchPagerData(String isFreeOrStudent, String page, String freeOrVip) {
        FormBody.Builder builder = new FormBody.Builder();
        // For example, freeOrVip "3", isFreeOrStudent "1" and page "2" give ismember=1&p=2. A
        // freeOrVip other than "1" to "3" sends an empty form, and a null one throws here.
        if (freeOrVip.equals("1")) {
            builder.add("isfree", isFreeOrStudent);
            builder.add("p", page);

        } else if (freeOrVip.equals("2")) {
            builder.add("isvip", isFreeOrStudent);
            builder.add("p", page);

        } else if (freeOrVip.equals("3")) {
            builder.add("ismember", isFreeOrStudent);
            builder.add("p", page);
        }

        OkhttpUtil.postDataHttp(builder, "http://quiz.example/publicApp/PaperList", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                try {
                    JSONObject jsonObject = new JSONObject(responseResult);
                    // A missing flag throws JSONException before any callback runs.
                    String flag = jsonObject.getString("flag");

                    if (flag.equals("1")) {
                        //有数据
                        Gson gson = new Gson();
                        // Only this branch parses the full body, into PaperBean.
                        PaperBean paperBean = gson.fromJson(responseResult, PaperBean.class);
                        searchPaperIF.setSearchPaperData(paperBean);
                    } else {
                        //没有数据
                        searchPaperIF.getPageSeekFreeVipStudentNoDatA();
                    }
                } catch (JSONException e) {
                    // On a JSONException the stack trace is printed and searchPaperIF gets no
                    // call.
                    e.printStackTrace();
                }
            }

            @Override
            public void nologin(String responseResult) {

            }

            @Override
            public void requestError() {
                searchPaperIF.requestError();
            }
        });
    }
}
