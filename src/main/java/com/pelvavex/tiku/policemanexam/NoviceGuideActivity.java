package com.pelvavex.tiku.policemanexam;

import android.text.TextUtils;

import butterknife.OnClick;

import com.pelvavex.tiku.policemanexam.utils.Constants;
import com.pelvavex.tiku.policemanexam.utils.SpUtil;

/**
 * The novice guide: how to practise. Opened from the daily card the first time (extra isDaily),
 * it is marked as seen and goes on to the daily paper.
 */
public class NoviceGuideActivity extends AgreementActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_novice_guide;
    }

    @Override
    protected String getTitleText() {
        return "新手指南";
    }

    @Override
    @OnClick(R.id.tv_start)
    public void onViewClicked() {
        if (TextUtils.equals("true", getIntent().getStringExtra("isDaily"))) {
            SpUtil.put(this, Constants.IS_FIRST_DAILY, "1");
            DailyPracticeActivity.actionStart(this, 2, "", "", "每日一练", getIntent().getStringExtra("id_id"), "");
        }
        finish();
    }
}
