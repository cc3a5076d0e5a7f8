package com.pelvavex.tiku.policemanexam;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * A paper before it is started: its name, question count, parts and description.
 */
public class ExamPaperInfoActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.paperTitle)
    TextView paperTitle;
    @BindView(R.id.tvQuestionNum)
    TextView tvQuestionNum;
    @BindView(R.id.tv_parts)
    TextView tvParts;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_exam_paper_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headTitle.setText("试卷详情");
        paperTitle.setText(getIntent().getStringExtra("answername"));
        tvQuestionNum.setText("共" + getIntent().getStringExtra("exampaperNum") + "题");
        tvParts.setText(getIntent().getStringExtra("exampaperProtnum") + "部分：" + getIntent().getStringExtra("exampaperProtname"));
        tvInfo.setText(getIntent().getStringExtra("paperInfo"));
    }

    @OnClick({R.id.headBack, R.id.tv_start})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_start) {
            DailyPracticeActivity.actionStart(this, 0, getIntent().getStringExtra("examfrom"),
                    getIntent().getStringExtra("answerid"), getIntent().getStringExtra("exampaper_id"),
                    getIntent().getStringExtra("examname"));
        }
        finish();
    }
}
