/*
 * Keeps the signed-in user's phone, login flag, sid, avatar, id, name and email in a private
 * preferences file, user_data, apart from SpUtil's config file, so clearing one leaves the other's
 * keys alone. Each setter writes with apply, so a getter called right after already sees the new
 * value.
 */
package com.pelvavex.tiku.policemanexam.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in user's data; strings read "" when unset.
 */
public class UserDataUtil {

    private static final String NAME = "user_data";
    private static final String PHONE = "phone";
    private static final String IS_LOGIN = "isLogin";
    private static final String SID = "sid";
    private static final String USER_IMG = "userImg";
    private static final String USER_ID = "userId";
    private static final String USER_NAME = "userName";
    private static final String EMAIL = "email";

    /**
     * Every accessor reopens the file by name; Android hands back the same instance for one name,
     * so writes stay visible across calls.
     */
    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static String getString(Context context, String key) {
        // Empty string is the default, so callers cannot tell an unset key from a stored empty
        // value.
        return getSp(context).getString(key, "");
    }

    private static void putString(Context context, String key, String value) {
        // A null value removes the key, after which the getter reads "" again.
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getPhone(Context context) {
        return getString(context, PHONE);
    }

    public static void setPhone(Context context, String phone) {
        putString(context, PHONE, phone);
    }

    public static boolean getIsLogin(Context context) {
        // False until setIsLogin(true) has been written, and false again after clearUserData.
        return getSp(context).getBoolean(IS_LOGIN, false);
    }

    public static void setIsLogin(Context context, boolean isLogin) {
        getSp(context).edit().putBoolean(IS_LOGIN, isLogin).apply();
    }

    public static String getSid(Context context) {
        return getString(context, SID);
    }

    public static void setSid(Context context, String sid) {
        putString(context, SID, sid);
    }

    public static String getUserImg(Context context) {
        return getString(context, USER_IMG);
    }

    public static void setUserImg(Context context, String userImg) {
        putString(context, USER_IMG, userImg);
    }

    public static void setUserId(Context context, String userId) {
        putString(context, USER_ID, userId);
    }

    public static void setUserName(Context context, String userName) {
        putString(context, USER_NAME, userName);
    }

    public static String getEmail(Context context) {
        return getString(context, EMAIL);
    }

    /**
     * Logs the user out; the phone stays to fill the login screen.
     */
    public static void clearUserData(Context context) {
        // Removes only these four keys; sid and email stay as well as phone, so getSid and
        // getEmail still return their stored values afterwards.
        getSp(context).edit().remove(IS_LOGIN).remove(USER_IMG).remove(USER_ID).remove(USER_NAME).apply();
    }
}
