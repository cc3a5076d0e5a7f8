package com.pelvavex.tiku.policemanexam;

import android.app.Application;
import android.content.Context;

/**
 * The application: gives the app-wide context, and the first-load flags of the papers and home tabs.
 */
public class MyApplication extends Application {

    private static Context context;

    public static int examFragmentFirst = 0;

    public static int refreshFragmentFirst = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
