package com.pelvavex.tiku.policemanexam.utils;

import android.content.Context;

/**
 * Whether a network is connected, as OkhttpUtil.GetNetworkState tells it.
 */
public class NetMonitorUtil {

    public static boolean isNetworkConnected(Context context) {
        // Only delegates; the network check itself is in OkhttpUtil.
        return OkhttpUtil.GetNetworkState(context);
    }
}
