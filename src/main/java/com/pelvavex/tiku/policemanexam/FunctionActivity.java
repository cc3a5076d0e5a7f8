package com.pelvavex.tiku.policemanexam;

/**
 * The function introduction, a plain text page under the head bar.
 */
public class FunctionActivity extends AgreementActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_function;
    }

    @Override
    protected String getTitleText() {
        return "功能介绍";
    }
}
