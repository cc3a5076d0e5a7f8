/*
 * Stand-in for the one-tap mobile sign-in SDK's listener (cm.pass.sdk.auth), a sign-in service that
 * is not rebuilt here.
 */
package cm.pass.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {

    void onGetTokenComplete(JSONObject jsonObject);
}
