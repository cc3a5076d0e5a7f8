package com.pelvavex.tiku.policemanexam.utils;

/**
 * Credentials of the one-tap sign-in SDK. The real ones are not in the source.
 */
public class Constant {

    /**
     * Public and not final, so other code may assign it at run time.
     */
    public static String APP_ID = "";

    public static String APP_KEY = "";
}
