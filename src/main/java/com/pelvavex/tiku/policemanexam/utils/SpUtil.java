/*
 * Reads and writes one private preferences file named config, choosing the typed getter or putter
 * by the runtime type of the default or value passed in.
 */
package com.pelvavex.tiku.policemanexam.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings in SharedPreferences; a value keeps the type of the default it is read with.
 */
public class SpUtil {

    private static final String NAME = "config";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static Object get(Context context, String key, Object defValue) {
        SharedPreferences sp = getSp(context);
        // Dispatch is on the default, not on what is stored; reading a key stored with another
        // type makes SharedPreferences throw ClassCastException.
        if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        }
        // Any other default must be a String or null; a Long default fails this cast.
        return sp.getString(key, (String) defValue);
    }

    /**
     * A null value removes the key.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            // Types other than Boolean and Integer are stored as text, so a Long 5 becomes "5" and
            // must be read back with a String default.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes the file in the background, so a get right after
        // sees the new value.
        editor.apply();
    }

    public static void removeValueByKey(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }
}
