/*
 * Stand-in for the one-tap mobile sign-in SDK (cm.pass.sdk.auth), a sign-in service that is not
 * rebuilt here: it always answers, through the listener, that one-tap sign-in is not available.
 */
package cm.pass.sdk.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthnHelper {

    /** The result code of a sign-in that could not be made; only "000" means success. */
    public static final String NOT_AVAILABLE = "200010";

    private static AuthnHelper instance;

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        return instance;
    }

    public void umcLoginByType(String appId, String appKey, int loginType, final TokenListener listener) {
        final JSONObject result = new JSONObject();
        try {
            result.put("resultcode", NOT_AVAILABLE);
            result.put("resultString", "one-tap sign-in is not available");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGetTokenComplete(result);
            }
        });
    }
}
