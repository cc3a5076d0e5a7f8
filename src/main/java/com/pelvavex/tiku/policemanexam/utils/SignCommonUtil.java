package com.pelvavex.tiku.policemanexam.utils;

import android.app.Activity;

/**
 * The sign of a common-data request: the MD5 hex digest of the app's package name.
 */
public class SignCommonUtil {

    public String getSign(Activity activity) {
        // Depends only on the package name, so it is the same for every request.
        return SignLoginUtil.md5(activity.getPackageName());
    }
}
