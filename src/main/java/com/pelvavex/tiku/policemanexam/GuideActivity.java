package com.pelvavex.tiku.policemanexam;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.pelvavex.tiku.policemanexam.utils.Constants;
import com.pelvavex.tiku.policemanexam.utils.SpUtil;

/**
 * First-run guide. Its button marks the guide as seen and opens the login screen.
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @OnClick(R.id.immediateLogin)
    public void onViewClicked() {
        SpUtil.put(this, Constants.Guilde, true);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
