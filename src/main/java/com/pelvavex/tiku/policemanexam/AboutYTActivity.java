package com.pelvavex.tiku.policemanexam;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvavex.tiku.policemanexam.utils.GetSidUtil;

/**
 * About the app: its name and version.
 */
public class AboutYTActivity extends AgreementActivity {

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvVersion.setText("版本 " + GetSidUtil.getInstance(this).getVersionName(this));
    }

    @Override
    protected String getTitleText() {
        return "关于我们";
    }
}
