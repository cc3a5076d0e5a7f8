package com.pelvavex.tiku.policemanexam.utils;

/**
 * Logs of the request and database helpers, printed as LogUtil prints them.
 */
public class TestLog {

    public static void e(String tag, String msg) {
        LogUtil.e(tag, msg);
    }
}
