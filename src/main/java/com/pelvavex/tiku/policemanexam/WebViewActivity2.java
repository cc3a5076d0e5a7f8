package com.pelvavex.tiku.policemanexam;

/**
 * The discover tab's web page; the same screen as WebViewActivity.
 */
public class WebViewActivity2 extends WebViewActivity {
}
