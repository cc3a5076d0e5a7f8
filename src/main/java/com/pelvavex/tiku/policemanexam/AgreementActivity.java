package com.pelvavex.tiku.policemanexam;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The user agreement, a plain text page under the head bar.
 */
public class AgreementActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    TextView headTitle;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headTitle.setText(getTitleText());
    }

    protected String getTitleText() {
        return "用户协议";
    }

    @OnClick(R.id.headBack)
    public void onViewClicked() {
        finish();
    }
}
