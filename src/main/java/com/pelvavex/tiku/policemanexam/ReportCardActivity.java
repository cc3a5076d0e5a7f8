/*
 * Shows an attempt's report card built from a JSON reply, fetched by posting the paper and answer
 * ids or read from the local database when offline. loadData picks the source, and both paths end
 * in getHttpData. getHttpData fills the score and time and adds, for each part, a title and a grid
 * of coloured question numbers. The two parsing buttons open ExamParsingActivity with the same
 * ids, title and paper type.
 */
package com.pelvavex.tiku.policemanexam;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.tiku.policemanexam.base.BaseIF;
import com.pelvavex.tiku.policemanexam.bean.BodysBean;
import com.pelvavex.tiku.policemanexam.bean.InfoBean;
import com.pelvavex.tiku.policemanexam.bean.QListBean;
import com.pelvavex.tiku.policemanexam.bean.ReportCardBean;
import com.pelvavex.tiku.policemanexam.utils.GreenDaoUtil;
import com.pelvavex.tiku.policemanexam.utils.NetMonitorUtil;
import com.pelvavex.tiku.policemanexam.utils.OkhttpUtil;
import com.pelvavex.tiku.policemanexam.utils.ToastUtil;
import com.pelvavex.tiku.policemanexam.view.MyProgressDialog;

import okhttp3.FormBody;

/**
 * The report card of an attempt: right answers of the total, time used, and per part the numbers
 * of the questions, green when right, red when wrong, grey when not answered. Offline, a paper
 * practised before is reported from the local database.
 */
public class ReportCardActivity extends BaseActivity implements BaseIF {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_parts)
    LinearLayout llParts;

    /**
     * Indexed by a question's q_type: index 0 is green, 1 is red and 2 is grey. An empty q_type
     * uses index 2.
     */
    private static final int[] COLORS = {Color.rgb(0x4c, 0xaf, 0x50), Color.rgb(0xf9, 0x4f, 0x4f), Color.rgb(0xbd, 0xbd, 0xbd)};

    private String exampaperId;
    private String answerId;
    private int paperType;
    private MyProgressDialog dialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_card;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        exampaperId = getIntent().getStringExtra("exampaper_id");
        answerId = getIntent().getStringExtra("answerid");
        // This is -1 when the extra is absent, so only an explicit 0 can take the offline path in
        // loadData.
        paperType = getIntent().getIntExtra("intent_papertype", -1);
        headTitle.setText(getIntent().getStringExtra("examname"));
    }

    @Override
    protected void loadData() {
        // Created before the offline branch because getHttpData dismisses it on every path, even
        // when it was never shown.
        dialog = new MyProgressDialog(this);
        // Offline with paper type 0, the report comes from the local database and no request is
        // sent. An empty result only shows a toast and leaves the screen blank.
        if (paperType == 0 && !NetMonitorUtil.isNetworkConnected(this)) {
            String result = GreenDaoUtil.getReportResult(exampaperId, answerId);
            if (TextUtils.isEmpty(result)) {
                new ToastUtil(this, "网络连接失败,请检查网络");
            } else {
                getHttpData(result);
            }
            return;
        }
        dialog.showDialog();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("exampaper_id", exampaperId);
        builder.add("answerid", answerId);
        OkhttpUtil.postDataHttp(builder, "http://api.quizbank.example/publicApp/Report", this, this);
    }

    @Override
    public void getHttpData(String responseResult) {
        dialog.dismissDialog();
        ReportCardBean bean = new Gson().fromJson(responseResult, ReportCardBean.class);
        // Any flag other than "1", null included, shows a toast and leaves every view unchanged.
        if (!TextUtils.equals("1", bean.getFlag())) {
            new ToastUtil(this, "暂无数据");
            return;
        }
        InfoBean info = bean.getData().getInfo();
        tvRight.setText("答对" + info.getRight() + "题/共" + info.getTotal() + "题");
        String usetime = getIntent().getStringExtra("usetime");
        // A non-empty usetime extra takes precedence over the times value in the reply.
        tvTime.setText("用时 " + (TextUtils.isEmpty(usetime) ? info.getTimes() : usetime));
        // Cleared first so that a second reply replaces the parts instead of stacking a second set
        // below them.
        llParts.removeAllViews();
        for (BodysBean body : bean.getData().getBodys()) {
            TextView name = new TextView(this);
            name.setPadding(24, 24, 24, 8);
            name.setText(body.getBodyname());
            llParts.addView(name);
            GridLayout grid = new GridLayout(this);
            // Seven cells per row, so a part with 20 questions fills rows of 7, 7 and 6.
            grid.setColumnCount(7);
            for (QListBean question : body.getQ_list()) {
                TextView number = new TextView(this);
                number.setGravity(Gravity.CENTER);
                number.setTextColor(Color.WHITE);
                number.setText(question.getQ_id());
                number.setBackgroundColor(COLORS[TextUtils.isEmpty(question.getQ_type()) ? 2 : Integer.parseInt(question.getQ_type())]);
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                // The cell size and margins are plain pixel values.
                params.width = 96;
                params.height = 96;
                params.setMargins(12, 12, 12, 12);
                grid.addView(number, params);
            }
            llParts.addView(grid);
        }
    }

    @OnClick({R.id.headBack, R.id.tv_parsing_all, R.id.tv_parsing_wrong})
    public void onViewClicked(View view) {
        // Any other click comes from one of the two parsing buttons, so every id except
        // tv_parsing_all is sent as parse_type "1".
        if (view.getId() == R.id.headBack) {
            finish();
            return;
        }
        Intent intent = new Intent(this, ExamParsingActivity.class);
        intent.putExtra("exampaper_id", exampaperId);
        intent.putExtra("answerid", answerId);
        intent.putExtra("examname", headTitle.getText().toString());
        intent.putExtra("intent_papertype", paperType);
        intent.putExtra("parse_type", view.getId() == R.id.tv_parsing_all ? "2" : "1");
        startActivity(intent);
    }

    @Override
    public void requestError() {
        // Closes the spinner opened by loadData before reporting the failure.
        dialog.dismissDialog();
        new ToastUtil(this, "请检查网络设置");
    }

    /**
     * Left empty, so this screen does nothing on a not-logged-in reply.
     */
    @Override
    public void nologin(String touristStatus) {
    }
}
