package com.pelvavex.tiku.policemanexam;

import com.pelvavex.tiku.policemanexam.utils.NetConfig;

/**
 * The "more apps" web page.
 */
public class MoreAppActivity extends WebViewActivity {

    @Override
    protected String getUrl() {
        return NetConfig.MOREAPP_URL;
    }
}
