/*
 * Fetches pages of the exam-paper list from the server for one of two callers, picked by
 * constructor. The paging constructor runs getPaperData and reports to a PagerBehindDataIF. The
 * search constructor adds free/vip/member and name filters in getSearchPaperData and reports to a
 * PaperIF. Each constructor stores its arguments and fires its request at once, so one instance
 * makes one request. For page 1 of the unfiltered list, a successful response is also written to
 * the local database under the current user's phone, exam id and city id before it is delivered.
 */
package com.pelvavex.tiku.policemanexam.control;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.tiku.policemanexam.base.BaseIF;
import com.pelvavex.tiku.policemanexam.bean.PaperBean;
import com.pelvavex.tiku.policemanexam.bean.TableOfExampaperListBean;
import com.pelvavex.tiku.policemanexam.bean.TableOfUserinfoBean;
import com.pelvavex.tiku.policemanexam.interfaces.PagerBehindDataIF;
import com.pelvavex.tiku.policemanexam.interfaces.PaperIF;
import com.pelvavex.tiku.policemanexam.utils.GreenDaoUtil;
import com.pelvavex.tiku.policemanexam.utils.LogUtil;
import com.pelvavex.tiku.policemanexam.utils.OkhttpUtil;
import com.pelvavex.tiku.policemanexam.utils.UserDataUtil;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 试卷列表数据从服务器获取，首页数据存入数据库
 */
public class PaperControl {
    private Activity activity;
    private PaperIF paperIF;
    /**
     * Each constructor sets only one of the two listeners, and each request method uses only the
     * listener its own constructor assigned.
     */
    private PagerBehindDataIF pagerBehindDataIF;
    /**
     * Sent as the p form field; in the paging path the callback also reads it to decide whether to
     * cache.
     */
    private int page;
    /**
     * Holds the most recently parsed response; each successful parse overwrites it.
     */
    private PaperBean paperBean;
    /**
     * A value of free, vip or member adds one filter flag; any other value, including null, adds
     * none.
     */
    private String searchType;
    private String searchName;


    public PaperControl(Activity activity, PaperIF paperIF, int page, String searchType, String searchName) {
        this.activity = activity;
        this.paperIF = paperIF;
        this.page = page;
        this.searchType = searchType;
        this.searchName = searchName;
        // Runs after the fields are set because the request reads them.
        getSearchPaperData();
    }

    public PaperControl(Activity activity, PagerBehindDataIF paperIF, int page) {
        this.activity = activity;
        this.pagerBehindDataIF = paperIF;
        this.page = page;
        getPaperData();
    }

    /**
     * 获取试卷列表数据
     */
    private void getPaperData() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("p", page + "");
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }
        OkhttpUtil.postDataHttp(builder, "http://m.quizapp.example/publicApp/PaperList", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                /*首页*/
                if (page == 1) {
                    // Only page 1 is cached, and only when flag is "1". A missing flag makes
                    // getString throw JSONException, which is printed and skips caching.
                    try {
                        JSONObject jsonObject = new JSONObject(responseResult);
                        if (jsonObject.getString("flag").equals("1")) {
                            // Exam and city ids come from the stored user record for the logged-in
                            // phone, so the cached list carries the user's current selection.
                            String phone = UserDataUtil.getPhone(activity);
                            TableOfUserinfoBean tableOfUserinfoBean = GreenDaoUtil.getUserData(phone);
                            String examId = tableOfUserinfoBean.getExamId();
                            String cityId = tableOfUserinfoBean.getCityId();
                            TableOfExampaperListBean tableOfExampaperListBean = new TableOfExampaperListBean();
                            tableOfExampaperListBean.setPhone(UserDataUtil.getPhone(activity));
                            tableOfExampaperListBean.setData(responseResult);
                            tableOfExampaperListBean.setExamid(examId);
                            tableOfExampaperListBean.setCityid(cityId);
                            // Stores the raw response text rather than the parsed bean.
                            GreenDaoUtil.insertOrUpdateExamPaperListData(UserDataUtil.getPhone(activity), "", tableOfExampaperListBean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                /*分页数据*/
                try {
                    JSONObject jsonObject = new JSONObject(responseResult);
                    // Flag "1" delivers a PaperBean. Any other flag calls noNotPagerBehindData,
                    // the same call made on a network failure.
                    if (jsonObject.getString("flag").equals("1")) {
                        Gson gson = new Gson();
                        paperBean = gson.fromJson(responseResult, PaperBean.class);
                        pagerBehindDataIF.haveDataPagerBehindData(paperBean);
                    } else {
                        pagerBehindDataIF.noNotPagerBehindData();
                    }
                } catch (JSONException e) {
                    // A body that is not JSON or has no flag is only printed, and the listener
                    // gets no call.
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError() {
                pagerBehindDataIF.noNotPagerBehindData();
            }

            @Override
            public void nologin(String error) {

            }
        });
    }

    /**
     * 搜索试卷数据
     */
    private void getSearchPaperData() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("p", page + "");
        // Example: page 2, searchType "vip", searchName "abc" sends p=2, isvip=1, name=abc.
        // TextUtils.equals accepts null, so a null type sends p alone.
        if (TextUtils.equals("free", searchType)) {
            builder.add("isfree", "1");
        } else if (TextUtils.equals("vip", searchType)) {
            builder.add("isvip", "1");
        } else if (TextUtils.equals("member", searchType)) {
            builder.add("ismember", "1");
        }
        // Null and empty names are both left out.
        if (!TextUtils.isEmpty(searchName)) {
            builder.add("name", searchName);/*试卷名称*/
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }
        OkhttpUtil.postDataHttp(builder, "http://m.quizapp.example/publicApp/PaperList", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                LogUtil.e("SearchPaperData", "=====" + responseResult);
                // Unlike the paging path, no flag is checked here, and whatever Gson builds is
                // handed to the listener.
                try {
                    Gson gson = new Gson();
                    paperBean = gson.fromJson(responseResult, PaperBean.class);
                    paperIF.setPaperData(paperBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError() {
                paperIF.requestError();
            }

            @Override
            public void nologin(String error) {

            }
        });
    }


}
