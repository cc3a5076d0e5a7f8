package com.pelvavex.tiku.policemanexam.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelvavex.tiku.policemanexam.GuideActivity;
import com.pelvavex.tiku.policemanexam.QuizTestBase;
import com.pelvavex.tiku.policemanexam.base.BaseIF;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.junit.Test;

/**
 * The common request: it fetches a session id first when none is stored, and hands on only
 * replies whose flag is 1, 2 or 3; any other reply goes to the error log.
 */
public class OkhttpUtilTest extends QuizTestBase {

    private final List<String> replies = new ArrayList<>();

    private void post(Activity activity, String path) {
        OkhttpUtil.postDataHttp(new FormBody.Builder(), "http://api.example" + path, activity, new BaseIF() {
            @Override
            public void getHttpData(String getData) {
                replies.add(getData);
            }

            @Override
            public void requestError() {
                replies.add("error");
            }

            @Override
            public void nologin(String touristStatus) {
                replies.add("nologin");
            }
        });
    }

    @Test
    public void onlyFlagsOneTwoAndThreeAreHandedOn() {
        Activity activity = start(GuideActivity.class);
        post(activity, "/publicApp/FeedBack");
        waitFor(() -> replies.size() == 1);
        assertTrue(replies.get(0).contains("\"flag\":\"1\""));
        assertEquals(UserDataUtil.getSid(activity), server.lastForms.get("/publicApp/FeedBack").get("php_new_123sid"));

        // not logged in: the stand-in answers flag 3
        post(activity, "/publicApp/Collect");
        waitFor(() -> replies.size() == 2);
        assertTrue(replies.get(1).contains("\"flag\":\"3\""));

        post(activity, "/publicApp/NoSuchPath");
        waitFor(() -> server.errorLogs.size() == 1);
        assertTrue(server.errorLogs.get(0).get("content").contains("NoSuchPath"));
        assertEquals(2, replies.size());
    }
}
