package com.pelvavex.tiku.policemanexam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.tiku.policemanexam.base.BaseIF;
import com.pelvavex.tiku.policemanexam.bean.CollectBean;
import com.pelvavex.tiku.policemanexam.bean.DataWrongBean;
import com.pelvavex.tiku.policemanexam.bean.DeleteErrorKnowledgeEvent;
import com.pelvavex.tiku.policemanexam.bean.WrongTopicBean;
import com.pelvavex.tiku.policemanexam.fragment.MultipleChoiceParsingFragment;
import com.pelvavex.tiku.policemanexam.fragment.ShortAnswerParsingFragment;
import com.pelvavex.tiku.policemanexam.fragment.SingleParsingFragment;
import com.pelvavex.tiku.policemanexam.utils.GreenDaoUtil;
import com.pelvavex.tiku.policemanexam.utils.NetMonitorUtil;
import com.pelvavex.tiku.policemanexam.utils.OkhttpUtil;
import com.pelvavex.tiku.policemanexam.utils.ToastUtil;
import com.pelvavex.tiku.policemanexam.view.MyProgressDialog;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;

/**
 * Questions with their analysis: a report's (all or only the wrong ones), or those of a subject in
 * the wrong-question book (types 1 and 3, which can be deleted) or the collections (types 2 and 4).
 */
public class ExamParsingActivity extends BaseActivity implements BaseIF {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private int type;
    private String pidId;
    private List<DataWrongBean> data = new ArrayList<>();
    private final HashMap<String, String> hash_select_answers = new HashMap<>();
    private MyProgressDialog dialog;

    public static void actionECParse(Activity context, int type, String pidId, String x, String name) {
        Intent intent = new Intent(context, ExamParsingActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("pid_id", pidId);
        intent.putExtra("examname", name);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_exam_parsing;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        pidId = getIntent().getStringExtra("pid_id");
        headTitle.setText(getIntent().getStringExtra("examname"));
        tvDelete.setVisibility(type == 1 || type == 3 ? View.VISIBLE : View.GONE);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvNum.setText(position + 1 + "/" + data.size());
            }
        });
    }

    @Override
    protected void loadData() {
        dialog = new MyProgressDialog(this);
        dialog.showDialog();
        FormBody.Builder builder = new FormBody.Builder();
        if (type == 0) {
            // the analysis of a report: parse_type "2" lists every question, "1" the wrong ones
            String exampaperId = getIntent().getStringExtra("exampaper_id");
            String answerId = getIntent().getStringExtra("answerid");
            String parseType = getIntent().getStringExtra("parse_type");
            if (getIntent().getIntExtra("intent_papertype", -1) == 0 && !NetMonitorUtil.isNetworkConnected(this)) {
                String result = GreenDaoUtil.getWrongParseResult(parseType, exampaperId, answerId);
                if (TextUtils.isEmpty(result)) {
                    requestError();
                } else {
                    getHttpData(result);
                }
                return;
            }
            builder.add("exampaper_id", exampaperId);
            builder.add("answerid", answerId);
            builder.add("type", parseType);
            OkhttpUtil.postDataHttp(builder, "http://api.quizbank.example/publicApp/ShowAnalysis", this, this);
        } else {
            builder.add("pid_id", pidId);
            String path = type == 1 || type == 3 ? "BrowseError" : "BrowseCollect";
            OkhttpUtil.postDataHttp(builder, "http://api.quizbank.example/publicApp/" + path, this, this);
        }
    }

    @Override
    public void getHttpData(String responseResult) {
        dialog.dismissDialog();
        WrongTopicBean bean = new Gson().fromJson(responseResult, WrongTopicBean.class);
        if (!TextUtils.equals("1", bean.getFlag()) || bean.getData().getData().isEmpty()) {
            new ToastUtil(this, "当前科目没有试题");
            finish();
            return;
        }
        data = bean.getData().getData();
        showQuestions(0);
    }

    private void showQuestions(int position) {
        final List<Fragment> fragments = new ArrayList<>();
        hash_select_answers.clear();
        for (DataWrongBean question : data) {
            hash_select_answers.put(question.getWrongtopic_paperid() + "_" + question.getWrongtopic_model() + "_"
                    + question.getWrongtopic_questionid() + "_" + question.getWrongtopic_currentnum(), question.getUser_correctanswer());
            if (TextUtils.equals("2", question.getWrongtopic_model())) {
                fragments.add(new MultipleChoiceParsingFragment(question));
            } else if (TextUtils.equals("6", question.getWrongtopic_model())) {
                fragments.add(new ShortAnswerParsingFragment(question));
            } else {
                fragments.add(new SingleParsingFragment(question));
            }
        }
        viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewpager.setCurrentItem(position);
        tvNum.setText(position + 1 + "/" + data.size());
    }

    @OnClick({R.id.headBack, R.id.headRight, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.headRight:
                // the answer sheet of the analysis; a tapped number comes back as clickPosition
                Intent intent = new Intent(this, DailyAnswerSheetActivity.class);
                intent.putExtra("intent_papertype", -2);
                intent.putExtra("hash_select_answers", hash_select_answers);
                intent.putExtra("data", (Serializable) data);
                intent.putExtra("examname", headTitle.getText().toString());
                intent.putExtra("title_name", headTitle.getText().toString());
                startActivityForResult(intent, 1000);
                break;
            case R.id.tv_delete:
                final int position = viewpager.getCurrentItem();
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("pid_id", pidId);
                builder.add("question_id", data.get(position).getWrongtopic_questionid());
                OkhttpUtil.postDataHttp(builder, "http://api.quizbank.example/publicApp/DelError", this, new BaseIF() {
                    @Override
                    public void getHttpData(String responseResult) {
                        Gson gson = new Gson();
                        if (!TextUtils.equals("1", gson.fromJson(responseResult, CollectBean.class).getFlag())) {
                            new ToastUtil(ExamParsingActivity.this, "删除失败");
                            return;
                        }
                        // the reply carries the topic's pid_id and its new count of wrong questions
                        EventBus.getDefault().post(gson.fromJson(responseResult, DeleteErrorKnowledgeEvent.class));
                        data.remove(position);
                        if (data.isEmpty()) {
                            finish();
                        } else {
                            showQuestions(Math.min(position, data.size() - 1));
                        }
                    }

                    @Override
                    public void requestError() {
                        new ToastUtil(ExamParsingActivity.this, "请连接网络");
                    }

                    @Override
                    public void nologin(String touristStatus) {
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == 2000 && intent != null) {
            // the sheet hands back the tapped number less one; only some numbers may be listed
            String number = String.valueOf(intent.getIntExtra("clickPosition", 0) + 1);
            for (int i = 0; i < data.size(); i++) {
                if (number.equals(data.get(i).getWrongtopic_currentnum())) {
                    viewpager.setCurrentItem(i);
                }
            }
        }
    }

    @Override
    public void requestError() {
        dialog.dismissDialog();
        new ToastUtil(this, "请连接网络");
        finish();
    }

    @Override
    public void nologin(String touristStatus) {
    }
}
