/*
 * Drives OkhttpUtil's requests from a started GuideActivity and records each callback's outcome as
 * a string in replies: the data itself, "error" or "nologin". Each test posts, then waits for that
 * list or the activity to change before it asserts, since the replies come back on their own time.
 */
package com.pelvavex.tiku.policemanexam.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelvavex.tiku.policemanexam.GuideActivity;
import com.pelvavex.tiku.policemanexam.QuizTestBase;
import com.pelvavex.tiku.policemanexam.base.BaseIF;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.junit.Test;

/**
 * The common request: it fetches a session id first when none is stored, and hands on only
 * replies whose flag is 1, 2 or 3; any other reply goes to the error log.
 */
public class OkhttpUtilTest extends QuizTestBase {

    /**
     * Filled by the callbacks in the order they fire. The tests compare its size to know that a
     * request has finished.
     */
    private final List<String> replies = new ArrayList<>();

    private void post(Activity activity, String path) {
        OkhttpUtil.postDataHttp(new FormBody.Builder(), "http://api.example" + path, activity, callback());
    }

    private BaseIF callback() {
        return new BaseIF() {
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
        };
    }

    @Test
    public void onlyFlagsOneTwoAndThreeAreHandedOn() {
        Activity activity = start(GuideActivity.class);
        post(activity, "/publicApp/FeedBack");
        waitFor(() -> replies.size() == 1);
        assertTrue(replies.get(0).contains("\"flag\":\"1\""));
        // The session id stored for the app must be the one sent in the form field php_new_123sid.
        assertEquals(UserDataUtil.getSid(activity), server.lastForms.get("/publicApp/FeedBack").get("php_new_123sid"));

        // not logged in: the stand-in answers flag 3
        post(activity, "/publicApp/Collect");
        waitFor(() -> replies.size() == 2);
        assertTrue(replies.get(1).contains("\"flag\":\"3\""));

        post(activity, "/publicApp/NoSuchPath");
        waitFor(() -> server.errorLogs.size() == 1);
        assertTrue(server.errorLogs.get(0).get("content").contains("NoSuchPath"));
        // The unknown path went to the error log without reaching any callback, so the count stays
        // at two.
        assertEquals(2, replies.size());
    }

    @Test
    public void anExpiredSessionOpensTheLoginScreen() {
        Activity activity = start(GuideActivity.class);
        UserDataUtil.setSid(activity, "expired");
        post(activity, "/publicApp/FeedBack");
        // A session id the server does not know ends this screen and opens the login one.
        waitFor(activity::isFinishing);
        assertEquals("LoginActivity", nextName(activity));

        Activity types = start(GuideActivity.class);
        OkhttpUtil.getSlectorHttpData(new FormBody.Builder(), "http://api.example/police_examApp/police_type", types, callback());
        waitFor(types::isFinishing);
        assertEquals("LoginActivity", nextName(types));
        // Neither request reached getHttpData, requestError or nologin.
        assertTrue(replies.isEmpty());
    }

    @Test
    public void anErrorStatusOrNoSessionIdReachesTheCaller() throws Exception {
        Activity activity = start(GuideActivity.class);
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            // Answers status 500 with no body (length -1) on every path. Port 0 lets the system
            // pick a free loopback port.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        // Requests in this test go to the failing server named by this property.
        System.setProperty("tiku.server", "http://127.0.0.1:" + failing.getAddress().getPort());
        UserDataUtil.setSid(activity, "s1");
        post(activity, "/publicApp/FeedBack");
        waitFor(() -> replies.size() == 1);

        // no session id stored, and none can be fetched
        failing.stop(0);
        UserDataUtil.setSid(activity, "");
        post(activity, "/publicApp/FeedBack");
        waitFor(() -> replies.size() == 2);
        // Both failures came through requestError.
        assertEquals("[error, error]", replies.toString());
    }
}
