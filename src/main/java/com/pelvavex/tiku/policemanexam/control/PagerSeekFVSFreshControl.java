/*
 * Pages through the paper list filtered as free, VIP or member, and reports to
 * PageSeekClassfiyFreshIF. The reply is first read with org.json only to check flag. Gson then
 * parses the full body into SeekBean. There are three outcomes: data, no data, and no network. The
 * no-network outcome also covers JSON and Gson parse errors.
 */
package com.pelvavex.tiku.policemanexam.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.policemanexam.base.BaseIF;
import com.pelvavex.tiku.policemanexam.bean.SeekBean;
import com.pelvavex.tiku.policemanexam.interfaces.PageSeekClassfiyFreshIF;
import com.pelvavex.tiku.policemanexam.utils.OkhttpUtil;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PagerSeekFVSFreshControl {
    private Activity activity;
    private PageSeekClassfiyFreshIF pageSeekClassfiyFreshIF;

    /**
     * equals is called on freeOrVip, so it must not be null. page is sent as p.
     */
    public PagerSeekFVSFreshControl(Activity activity, String freeOrVip, String page, PageSeekClassfiyFreshIF pageSeekClassfiyFreshIF) {
        this.activity = activity;
        this.pageSeekClassfiyFreshIF = pageSeekClassfiyFreshIF;
        getPagerSeekFVSFreshData(freeOrVip, page);
    }

    private void getPagerSeekFVSFreshData(String freeOrVip, String page) {
        FormBody.Builder builder = new FormBody.Builder();
        // "1" sends isfree=1, "2" sends isvip=1 and "3" sends ismember=1, each with p. For
        // example, "2" with page "3" gives isvip=1&p=3, and any other value sends an empty form.
        if (freeOrVip.equals("1")) {
            builder.add("isfree", "1");
            builder.add("p", page);

        } else if (freeOrVip.equals("2")) {
            builder.add("isvip", "1");
            builder.add("p", page);

        } else if (freeOrVip.equals("3")) {
            builder.add("ismember", "1");
            builder.add("p", page);
        }

        OkhttpUtil.postDataHttp(builder, "http://quiz.example/publicApp/PaperList", activity, new BaseIF() {


            @Override
            public void getHttpData(String responseResult) {
                try {
                    // getString throws JSONException when flag is absent, and the catch below
                    // handles that.
                    JSONObject jsonObject = new JSONObject(responseResult);
                    String flag = jsonObject.getString("flag");
                    // Only the exact string "1" counts as data. Any other flag, such as "0", goes
                    // to the no-data callback.
                    if (flag.equals("1")) {
                        //有数据
                        Gson gson = new Gson();
                        SeekBean seekBean = gson.fromJson(responseResult, SeekBean.class);
                        pageSeekClassfiyFreshIF.getPageSeekClassfiyFreshData(seekBean);
                    } else {
                        //没有数据
                        pageSeekClassfiyFreshIF.getPageSeekClassfiyFreshNoData();
                    }
                } catch (JSONException | JsonSyntaxException e) {
                    // org.json and Gson failures both share the no-network callback with transport
                    // errors.
                    e.printStackTrace();
                    pageSeekClassfiyFreshIF.getpageSeekClassfiyNoNet();
                }
            }

            @Override
            public void nologin(String responseResult) {

            }

            @Override
            public void requestError() {
                pageSeekClassfiyFreshIF.getpageSeekClassfiyNoNet();
            }
        });
    }
}
