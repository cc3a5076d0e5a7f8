/*
 * Loads a set of exam questions from the server, or for paper practice while offline from a JSON
 * copy cached in the local database, and shows one ViewPager page per question while a one-second
 * handler tick counts the elapsed time. loadData chooses the request by paper_type and sends the
 * response to getHttpData. getHttpData fills data, dataOutBean and the fragment list, and when the
 * server returns earlier answers it also fills hash_select_answers and the elapsed seconds. The
 * question fragments get the same hash_select_answers map, and every submit path reads answers
 * from it by a key made of paper id, model, question id and current number. Submitting goes
 * through setSubmitData and submitViaNet to the SubmitAnswer endpoint and then opens
 * ReportCardActivity, while the "quiet" exit saves partial progress with status "1" and closes.
 * EventBus is registered in loadData and unregistered in onDestroy, and carries the
 * store-to-database event and SubmitEvent, which opens the submit panel.
 */
package com.pelvavex.tiku.policemanexam;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.tiku.policemanexam.base.BaseFragment;
import com.pelvavex.tiku.policemanexam.base.BaseIF;
import com.pelvavex.tiku.policemanexam.bean.CollectBean;
import com.pelvavex.tiku.policemanexam.bean.DailyPracticeBean;
import com.pelvavex.tiku.policemanexam.bean.DataBean;
import com.pelvavex.tiku.policemanexam.bean.DataOutBean;
import com.pelvavex.tiku.policemanexam.bean.SubmitDataBean;
import com.pelvavex.tiku.policemanexam.bean.SubmitExamBean;
import com.pelvavex.tiku.policemanexam.bean.TableOfExampaperData;
import com.pelvavex.tiku.policemanexam.bean.TableOfMyAnswerBean;
import com.pelvavex.tiku.policemanexam.event.PaperRefreshEvent;
import com.pelvavex.tiku.policemanexam.event.ShortAnswerEvent;
import com.pelvavex.tiku.policemanexam.event.StoreExampapaerDataEvent;
import com.pelvavex.tiku.policemanexam.event.SubmitEvent;
import com.pelvavex.tiku.policemanexam.fragment.MultipleChoiceFragment;
import com.pelvavex.tiku.policemanexam.fragment.OpinionFragment;
import com.pelvavex.tiku.policemanexam.fragment.ShortAnswerFragment;
import com.pelvavex.tiku.policemanexam.fragment.SingleChoiceFragment;
import com.pelvavex.tiku.policemanexam.utils.ActivityCollector;
import com.pelvavex.tiku.policemanexam.utils.GreenDaoUtil;
import com.pelvavex.tiku.policemanexam.utils.LogUtil;
import com.pelvavex.tiku.policemanexam.utils.NetMonitorUtil;
import com.pelvavex.tiku.policemanexam.utils.OkhttpUtil;
import com.pelvavex.tiku.policemanexam.utils.ToastUtil;
import com.pelvavex.tiku.policemanexam.view.MyProgressDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own BaseIF, so the question request made in loadData reports back through
 * getHttpData, requestError and nologin in this class. The collect and submit requests use
 * separate anonymous callbacks.
 */
public class DailyPracticeActivity extends BaseActivity implements BaseIF {

    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_exampaper_num)
    TextView tvExampaperNum;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rlSubmit)
    RelativeLayout rlSubmit;
    @BindView(R.id.rlOrder)
    RelativeLayout rlOrder;
    @BindView(R.id.rl_remind)
    RelativeLayout rlRemind;
    //最新一次点击的题目的position
    private int selectPosition;
    //历史位置最大值
    private int maxPosition;
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    /**
     * Elapsed answering time in seconds. The runnable below increments it and the resumed "mm:ss"
     * from the server sets it. It is sent as "times" and formatted as "usetime".
     */
    public int second;
    private Handler handler = new Handler();
    private List<DataBean> data;
    /**
     * Answers keyed as paperid_model_questionid_currentnum. The map is shared by reference with
     * every question fragment, so answers chosen in a page land here. An empty value marks a
     * question that was viewed but not answered.
     */
    private HashMap<String, String> hash_select_answers = new HashMap<>();
    /**
     * Question id mapped to itself while the question is collected, and to "" after it is
     * un-collected. A non-empty value means collected.
     */
    private HashMap<String, String> hash_collects = new HashMap<>();
    /**
     * isLastPage and isFirstPage are refreshed in onPageSelected, and isDragPage in
     * onPageScrollStateChanged. Together they let onPageScrolled tell a drag past either end from
     * a normal page change.
     */
    private boolean isLastPage = false;
    private boolean isFirstPage = false;
    private boolean isDragPage = false;
    private boolean canJumpPage = true;
    /**
     * Outer part of the server response, holding paper info and the collected ids. The submit
     * paths read the paper id from it, so they expect getHttpData to have succeeded first.
     */
    private DataOutBean dataOutBean;
    private String exampaperid = "";
    /**
     * Answer record id read from the intent in loadData, where "0" is turned into "" for paper
     * practice. It is sent as "answerid" with every submission.
     */
    private String answerid = "";
    /**
     * Raw "answerid" extra, copied in setSubmitData and used only to look up an offline report.
     */
    private String answerId = "";

    /**
     * 0 means paper practice, 1 wrong-question practice, 2 daily practice or history answer sheet.
     * A missing extra reads as -1, which starts no request.
     */
    private int paper_type;
    /**
     * Start time in epoch seconds, taken when the question data arrives.
     */
    private String startTimeStr;
    private MyProgressDialog dialog;
    private String examFrom;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    private String exampapername = "";
    private String paper_exampaperid;
    /**
     * Set when the server returns earlier answers. Only then does the answer sheet receive the
     * real answerid.
     */
    private boolean isContinue;

    /**
     * Hides the "continue where you left off" banner. getHttpData schedules it 3 seconds after a
     * resumed session opens.
     */
    private Runnable remindRunnable = new Runnable() {
        @Override
        public void run() {
            rlRemind.setVisibility(View.GONE);
        }
    };

    /**
     * Starts the screen with paper type, answer id, paper id and paper name as extras.
     */
    public static void actionStart(Context context, int paper_type, String answer_id, String exampaper_id, String exampaper_name) {
        Intent intent = new Intent(context, DailyPracticeActivity.class);
        intent.putExtra("intent_papertype", paper_type);
        intent.putExtra("answerid", answer_id);
        intent.putExtra("exampaperid", exampaper_id);
        intent.putExtra("exampapername", exampaper_name);
        context.startActivity(intent);
    }

    /**
     * Same as the four-argument form, plus "id_id", which the daily-practice branch of loadData
     * sends as course_type. The last parameter is not written into the intent.
     */
    public static void actionStart(Context context, int paper_type, String answer_id, String exampaper_id, String exampaper_name, String id_id, String abc) {
        Intent intent = new Intent(context, DailyPracticeActivity.class);
        intent.putExtra("intent_papertype", paper_type);
        intent.putExtra("answerid", answer_id);
        intent.putExtra("exampaperid", exampaper_id);
        intent.putExtra("exampapername", exampaper_name);
        intent.putExtra("id_id", id_id);
        context.startActivity(intent);
    }

    /**
     * Adds "examFrom". A non-empty examFrom turns on local saving of answer records and the
     * PaperRefreshEvent after a submission.
     */
    public static void actionStart(Context context, int paper_type, String examFrom, String answer_id, String exampaper_id, String exampaper_name) {
        Intent intent = new Intent(context, DailyPracticeActivity.class);
        intent.putExtra("intent_papertype", paper_type);
        intent.putExtra("examFrom", examFrom);
        intent.putExtra("answerid", answer_id);
        intent.putExtra("exampaperid", exampaper_id);
        intent.putExtra("exampapername", exampaper_name);
        context.startActivity(intent);
    }

    /**
     * Builds the intent for a generated practice set: id, pid, ty and num with no answerid. The
     * paper_type 1 branch of loadData checks for a missing "answerid" and then requests
     * CreateSprcialPaper with these values.
     */
    public static void actionStartChouti(Context context, int paper_type, String id,String pid,String ty,String num, String exampaper_name) {
        Intent intent = new Intent(context, DailyPracticeActivity.class);
        intent.putExtra("intent_papertype", paper_type);
        intent.putExtra("id", id);
        intent.putExtra("pid", pid);
        intent.putExtra("ty", ty);
        intent.putExtra("num", num);
        intent.putExtra("exampapername", exampaper_name);
        context.startActivity(intent);
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_daily_practice;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The light status bar flag is available only from Lollipop on, so older devices keep the
        // default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        exampapername = getIntent().getStringExtra("exampapername");
        tvHeadTitle.setText(exampapername);
    }

    @Override
    protected void loadData() {
        LogUtil.e("DailyActivity=====", "loadData");
        super.loadData();
        // Registering here instead of in initView means the StoreExampapaerDataEvent posted from
        // getHttpData is already received. onDestroy undoes this registration.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        paper_type = intent.getIntExtra("intent_papertype", -1);
        // Adds this instance to the shared list. The back handlers remove index 0 again.
        ActivityCollector.dailyActivities.add(this);
        dialog = new MyProgressDialog(this, "正在加载中...");
        // Shown until a callback dismisses it. A paper_type outside 0 to 2 matches no case and
        // leaves it on screen.
        dialog.showDialog();
        switch (paper_type) {
            //试卷练习
            case 0:
                examFrom = intent.getStringExtra("examFrom");
                //true:联网状态  false:非联网状态
                if (OkhttpUtil.GetNetworkState(DailyPracticeActivity.this)) {
                    // The server expects an empty answer_id, not "0", for a paper with no earlier
                    // record.
                    answerid = intent.getStringExtra("answerid");
                    if (TextUtils.equals("0", answerid)) {
                        answerid = "";
                    }
                    paper_exampaperid = intent.getStringExtra("exampaperid");
                    FormBody.Builder paper_builder = new FormBody.Builder();
                    paper_builder.add("exampaper_id", paper_exampaperid);
                    paper_builder.add("answer_id", answerid);
                    OkhttpUtil.postDataHttp(paper_builder, "http://m.exam-host.example/publicApp/PaperInfo", this, this);
                } else {
                    //如果获取不到网络,试题数据先在数据库中读取,读取不到再请求
                    final TableOfExampaperData exampaperdata = GreenDaoUtil.getExampaperdata(getIntent().getStringExtra("exampaperid"));
                    // Offline with a cached copy: the stored JSON goes straight into getHttpData
                    // as if it had come from the network. Without a cached copy the request is
                    // sent anyway, and its failure ends in requestError.
                    if (GreenDaoUtil.getExampaperdata(getIntent().getStringExtra("exampaperid")) != null) {
                        getHttpData(exampaperdata.getJsenoftheexampaperbean());
                    } else {
                        String answerid = intent.getStringExtra("answerid");
                        String exampaperid = intent.getStringExtra("exampaperid");
                        final FormBody.Builder builder = new FormBody.Builder();
                        builder.add("answer_id", answerid);
                        builder.add("exampaper_id", exampaperid);
                        OkhttpUtil.postDataHttp(builder, "http://m.exam-host.example/publicApp/PaperInfo", this, this);


                    }
                }
                break;
            //错题练习
            case 1:
                // An "answerid" extra, even a null one, means redoing an existing record through
                // reanswer. Without it the set is generated from the id/pid/ty/num extras of
                // actionStartChouti.
                if (intent.getExtras().containsKey("answerid")) {
                    answerid = getIntent().getStringExtra("answerid");
                    final FormBody.Builder builder = new FormBody.Builder();
                    builder.add("answerid", answerid);
                    if (intent.getExtras().containsKey("exampaperid")) {
                        String exampaperid = getIntent().getExtras().getString("exampaperid");
                        builder.add("exampaper_id", exampaperid);
                    }
                    OkhttpUtil.postDataHttp(builder, "http://m.exam-host.example/publicApp/reanswer", this, this);
                } else {
                    String id = intent.getStringExtra("id");
                    String pid = intent.getStringExtra("pid");
                    String ty = intent.getStringExtra("ty");
                    String num = intent.getStringExtra("num");
                    final FormBody.Builder builder = new FormBody.Builder();
                    builder.add("id", id);
                    builder.add("pid_id", pid);
                    builder.add("ty", ty);
                    builder.add("num", num);
                    OkhttpUtil.postDataHttp(builder, "http://m.exam-host.example/publicApp/CreateSprcialPaper", this, this);
                }
               break;

            //每日一练/历史答题卡
            case 2:
                // A non-empty answerid reopens a stored answer sheet through reanswer. Otherwise a
                // new daily set is requested.
                answerid = getIntent().getStringExtra("answerid");
                if (!TextUtils.isEmpty(answerid)) {
                    final FormBody.Builder builder = new FormBody.Builder();
                    builder.add("answerid", answerid);
                    String exampaperid = getIntent().getExtras().getString("exampaperid");
                    if (!TextUtils.isEmpty(exampaperid)) {
                        builder.add("exampaper_id", exampaperid);
                    }
                    OkhttpUtil.postDataHttp(builder, "http://m.exam-host.example/publicApp/reanswer", this, this);
                } else {
                    String id_id = intent.getStringExtra("id_id");
                    if (id_id != null && !id_id.equals("")) {
                        // "000" is sent as an empty course_type, any other non-empty id_id as its
                        // own value. With no id_id the request carries no fields at all.
                        if (id_id.equals("000")) {
                            final FormBody.Builder builder = new FormBody.Builder();
                            builder.add("course_type", "");
                            OkhttpUtil.postDataHttp(builder, "http://m.exam-host.example/publicApp/dailyPractice", this, this);
                        } else {
                            final FormBody.Builder builder = new FormBody.Builder();
                            builder.add("course_type", id_id);
                            OkhttpUtil.postDataHttp(builder, "http://m.exam-host.example/publicApp/dailyPractice", this, this);
                        }
                    } else {
                        FormBody.Builder builder = new FormBody.Builder();
                        OkhttpUtil.postDataHttp(builder, "http://m.exam-host.example/publicApp/dailyPractice", this, this);

                    }
                }

                break;

        }

    }

    /**
     * One handler serves every clickable view in the layout, and each case below reads the clicked
     * id.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.iv_submit_exam, R.id.tv_quiet, R.id.tv_submit, R.id.tv_cancle_submit, R.id.tv_restart, R.id.iv_next, R.id.iv_head_back, R.id.iv_head_submit_error, R.id.tv_cancle, R.id.iv_collect})

    public void onClick(View view) {
        switch (view.getId()) {
            //收藏
            case R.id.iv_collect:
                final FormBody.Builder builder_collect = new FormBody.Builder();
                // Uses selectPosition, the page last selected, so data must already be loaded when
                // the icon is tapped.
                final String exampaper_questionid = data.get(selectPosition).getExampaper_questionid();
                builder_collect.add("question_id", exampaper_questionid);
                // The current answer is sent only when some answer or viewed marker exists. A
                // missing key is sent as "".
                if (hash_select_answers != null && hash_select_answers.size() != 0) {
                    String partId = data.get(selectPosition).getExampaper_paperid();
                    String model = data.get(selectPosition).getExampaper_model();
                    String questionid = data.get(selectPosition).getExampaper_questionid();
                    String currentnum = data.get(selectPosition).getExampaper_currentnum();
                    String answer = hash_select_answers.get(partId + "_" + model + "_" + questionid + "_" + currentnum);
                    builder_collect.add("answer", answer == null ? "" : answer);
                }
                // a failed request puts the question's collected state back
                final String collected = hash_collects.get(exampaper_questionid);
                // The state is flipped before the request is sent: is_type "2" un-collects a
                // collected question, "1" collects it. Example: a question stored as itself sends
                // "2" and is stored as "" right away.
                if (!TextUtils.isEmpty(hash_collects.get(exampaper_questionid))) {
                    builder_collect.add("is_type", "2");
                    hash_collects.put(exampaper_questionid, "");
                } else {
                    builder_collect.add("is_type", "1");
                    hash_collects.put(exampaper_questionid, exampaper_questionid);
                }
                dialog.setMsg("请稍候...");
                dialog.showDialog();
                OkhttpUtil.postDataHttp(builder_collect, "http://m.exam-host.example/publicApp/Collect", this, new BaseIF() {
                    @Override
                    public void getHttpData(String responseResult) {
                        dialog.dismissDialog();
                        Gson gson = new Gson();
                        CollectBean collectBean = gson.fromJson(responseResult, CollectBean.class);
                        // The icon is redrawn from the already flipped map. A flag other than "1"
                        // puts the old value back and leaves the icon unchanged.
                        if (collectBean.getFlag().equals("1")) {
                            new ToastUtil(DailyPracticeActivity.this, collectBean.getMsg());
                            if (TextUtils.isEmpty(hash_collects.get(exampaper_questionid))) {
                            ivCollect.setImageResource(R.drawable.shoucangshiti);
                            } else {
                                ivCollect.setImageResource(R.drawable.shoucangshiti_xuanzhong);
                            }
                        } else {
                            hash_collects.put(exampaper_questionid, collected);
                        }

                    }

                    @Override
                    public void requestError() {
                        dialog.dismissDialog();
                        hash_collects.put(exampaper_questionid, collected);
                    }

                    @Override
                    public void nologin(String responseResult) {
                        dialog.dismissDialog();
                        hash_collects.put(exampaper_questionid, collected);
                    }
                });


                break;
            //答题卡
            case R.id.iv_submit_exam:
                // Tells the short-answer pages to react before the answer sheet opens. The sheet
                // gets the live answers, the question list and the elapsed time.
                EventBus.getDefault().post(new ShortAnswerEvent(true));
                Intent answerSheetIntent = new Intent(DailyPracticeActivity.this, DailyAnswerSheetActivity.class);
                answerSheetIntent.putExtra("hash_select_answers", hash_select_answers);
                answerSheetIntent.putExtra("size", data.size());
                answerSheetIntent.putExtra("data", (Serializable) data);
                answerSheetIntent.putExtra("startTimeStr", startTimeStr);
                answerSheetIntent.putExtra("examname", tvHeadTitle.getText().toString());
                answerSheetIntent.putExtra("exampaper_id", dataOutBean.getPaperinfo().getExampaper_id());
                answerSheetIntent.putExtra("examFrom", examFrom);
                if (isContinue) {
                    answerSheetIntent.putExtra("answerid", answerid);
                } else {
                    answerSheetIntent.putExtra("answerid", "");
                }
                answerSheetIntent.putExtra("usetime", getTimeFromInt(second));
                answerSheetIntent.putExtra("intent_papertype", paper_type);
                // Request code 1000 makes onActivityResult jump to the "clickPosition" the sheet
                // returns.
                startActivityForResult(answerSheetIntent, 1000);
                break;
            //静静做
            case R.id.tv_quiet:
                // This local dialog hides the field of the same name, so the callbacks below
                // dismiss the exit dialog and not the loading one.
                final MyProgressDialog dialog = new MyProgressDialog(this, "正在退出中,请稍候...");
                dialog.showDialog();
                rlOrder.setVisibility(View.GONE);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setStatusBarColor(Color.WHITE);
                }
                LogUtil.e("hash_select_answers", "====" + hash_select_answers.size());
                StringBuilder stringBuilder = new StringBuilder();
                FormBody.Builder builder_submit = new FormBody.Builder();
                builder_submit.add("exampaper_id", dataOutBean.getPaperinfo().getExampaper_id());
                // Marks every question before maxPosition with "" if it has no answer, so all
                // pages passed over appear in the map.
                for (int i = 0; i < maxPosition; i++) {
                    String partId = data.get(i).getExampaper_paperid();
                    String model = data.get(i).getExampaper_model();
                    String questionid = data.get(i).getExampaper_questionid();
                    String currentnum = data.get(i).getExampaper_currentnum();
                    String answer = hash_select_answers.get(partId + "_" + model + "_" + questionid + "_" + currentnum);


                    if (TextUtils.isEmpty(answer)) {
                        hash_select_answers.put(partId + "_" + model + "_" + questionid + "_" + currentnum, "");
                    }
                }

                int answerCount = hash_select_answers.size();
                // Drops trailing empty entries, walking down from index answerCount-1 until an
                // answered question is found. Example: 5 questions, q0 answered "A", q1 and q2
                // viewed and blank gives a count of 3. Indexes 2 and 1 are removed, the walk stops
                // at 0, and one entry remains.
                if (answerCount != data.size() && answerCount > 0) {
                    for (int i = answerCount - 1; i >= 0; i--) {
                        String partId = data.get(i).getExampaper_paperid();
                        String model = data.get(i).getExampaper_model();
                        String questionid = data.get(i).getExampaper_questionid();
                        String currentnum = data.get(i).getExampaper_currentnum();
                        String s = hash_select_answers.get(partId + "_" + model + "_" + questionid + "_" + currentnum);
                        if (!TextUtils.isEmpty(s)) {
                            break;
                        } else {
                            hash_select_answers.remove(partId + "_" + model + "_" + questionid + "_" + currentnum);
                        }
                    }
                }

                // Builds a JSON-shaped object by hand from the first hash_select_answers.size()
                // questions in list order. With the example above it becomes {"key0":"A"}. With an
                // empty map it stays "".
                if (hash_select_answers.size() != 0) {
                    stringBuilder.append("{");
                }

                for (int i = 0; i < hash_select_answers.size(); i++){
                    String partId = data.get(i).getExampaper_paperid();
                    String model = data.get(i).getExampaper_model();
                    String questionid = data.get(i).getExampaper_questionid();
                    String currentnum = data.get(i).getExampaper_currentnum();
                    String answer = hash_select_answers.get(partId + "_" + model + "_" + questionid + "_" + currentnum);
                    if (TextUtils.isEmpty(answer)) {
                        answer = "";
                    }
                    stringBuilder.append("\"" + partId + "_" + model + "_" + questionid + "_" + currentnum + "\":\"" + answer + "\"");


                    if (i != hash_select_answers.size() - 1) {
                        stringBuilder.append(",");
                    } else {
                        stringBuilder.append("}");
                    }
                }

                LogUtil.e("parameters", stringBuilder.toString());
                builder_submit.add("parameters", stringBuilder.toString());
                // status "1" marks a saved, unfinished attempt. The submit button sends "0"
                // through setSubmitData.
                builder_submit.add("source", "20");
                builder_submit.add("paper_type", paper_type + "");

                builder_submit.add("starttime", startTimeStr);
                builder_submit.add("times", second + "");
                builder_submit.add("status", "1");
                if (isContinue) {
                    builder_submit.add("answerid", answerid);
                } else {
                    builder_submit.add("answerid", answerid);
                }
                //保存做题记录
                if (hash_select_answers.size() != 0 && paper_type == 0) {
                    // The local answer record is kept only for paper practice opened with an
                    // examFrom. It reuses the intent's answerid extra or makes one from the
                    // current time in milliseconds, and it is marked as not committed.
                    if (!TextUtils.isEmpty(examFrom)) {
                        TableOfMyAnswerBean myAnswerBean = new TableOfMyAnswerBean();
                        myAnswerBean.setParameters(stringBuilder.toString());
                        myAnswerBean.setExampaper_id(dataOutBean.getPaperinfo().getExampaper_id());
                        myAnswerBean.setStatus("1");
                        if (getIntent().hasExtra("answerid")) {
                            String answerIdExtra = getIntent().getStringExtra("answerid");
                            myAnswerBean.setAnswer_id(answerIdExtra);
                        } else {
                            myAnswerBean.setAnswer_id("answerid" + System.currentTimeMillis());
                        }
                        myAnswerBean.setPaper_type(paper_type + "");
                        myAnswerBean.setStarttime(startTimeStr);
                        myAnswerBean.setCommit_complete("0");
                        myAnswerBean.setUsetime(getTimeFromInt(second));
                        GreenDaoUtil.insertOrUpdataMyAnswerdata(myAnswerBean);
                    }
                }
                // Any response or network failure closes the screen. A login failure opens
                // LoginActivity instead and leaves this screen open.
                OkhttpUtil.postDataHttp(builder_submit, "http://m.exam-host.example/publicApp/SubmitAnswer", this, new BaseIF() {
                    @Override
                    public void getHttpData(String responseResult) {
                        Gson gson = new Gson();
                        SubmitExamBean submitExamBean = gson.fromJson(responseResult, SubmitExamBean.class);
                        if (submitExamBean.getFlag().equals("1")) {
                            new ToastUtil(DailyPracticeActivity.this, "保存成功");
                            if (!TextUtils.isEmpty(examFrom)) {
                                EventBus.getDefault().post(new PaperRefreshEvent(true));
                            }
                        } else {
                            new ToastUtil(DailyPracticeActivity.this, "保存失败");
                        }
                        dialog.dismissDialog();
                        finish();
                    }

                    @Override
                    public void requestError() {
                        dialog.dismissDialog();
                        finish();
                    }


                    @Override
                    public void nologin(String responseResult) {
                        dialog.dismissDialog();
                        Intent intent = new Intent(DailyPracticeActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });

                break;
            //重新开始答题
            case R.id.tv_restart:
                // Cancels the pending banner hide so it cannot fire after the manual hide. The
                // answers, the page and the timer are then reset, and the short-answer pages are
                // told with a false event.
                handler.removeCallbacks(remindRunnable);
                rlRemind.setVisibility(View.GONE);
                EventBus.getDefault().post(new ShortAnswerEvent(false));
                hash_select_answers.clear();
                LogUtil.e("hash_select_answers", hash_select_answers.size() + "???");
                viewpager.setCurrentItem(0);
                second = 0;
                break;
            //下一题按钮
            case R.id.iv_next:
                int size = data.size();
                // On the last question "next" opens the submit panel instead of moving the pager.
                if (selectPosition == size - 1) {
                    showSubmitDialog();

                } else {
                    viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);

                }
                break;
            //返回
            case R.id.iv_head_back:
                // Same as onBackPressed: the back key closes an open submit panel first, otherwise
                // it shows the exit panel with the darker status bar instead of leaving.
                if (ActivityCollector.dailyActivities.size() > 0) {
                    ActivityCollector.dailyActivities.remove(0);
                }
                if (rlSubmit.getVisibility() == View.VISIBLE) {
                    rlSubmit.setVisibility(View.GONE);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        getWindow().setStatusBarColor(Color.WHITE);
                    }

                } else {
                    rlOrder.setVisibility(View.VISIBLE);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        getWindow().setStatusBarColor(getResources().getColor(R.color.color_700));
                    }
                }
                break;
            //纠错
            case R.id.iv_head_submit_error:

                // Sends the current question's id and paper id to the error-report screen.
                Intent errorIntent = new Intent(DailyPracticeActivity.this, TestErrorActivity.class);
                errorIntent.putExtra("question_id", data.get(selectPosition).getExampaper_questionid());
                errorIntent.putExtra("exampaper_id", data.get(selectPosition).getExampaper_paperid());
                startActivity(errorIntent);
                break;
            //取消退出删除
            case R.id.tv_cancle:
                rlOrder.setVisibility(View.GONE);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setStatusBarColor(Color.WHITE);

                }
                break;
            //点击提交
            case R.id.tv_submit:
                //保存作答记录
                if (paper_type == 0 && !TextUtils.isEmpty(examFrom)) {
                    // Unlike the quiet exit, this writes one entry for every question, with "" for
                    // each unanswered one, so the local record covers the whole paper.
                    StringBuilder sBuilder = new StringBuilder();
                    sBuilder.append("{");
                    for (int i = 0; i < data.size(); i++) {
                        String partId = data.get(i).getExampaper_paperid();
                        String model = data.get(i).getExampaper_model();
                        String questionid = data.get(i).getExampaper_questionid();
                        String currentnum = data.get(i).getExampaper_currentnum();
                        String answer = hash_select_answers.get(partId + "_" + model + "_" + questionid + "_" + currentnum);
                        if (TextUtils.isEmpty(answer)) {
                            answer = "";
                        }
                        sBuilder.append("\"" + partId + "_" + model + "_" + questionid + "_" + currentnum + "\":\"" + answer + "\"");
                        if (i != data.size() - 1) {
                            sBuilder.append(",");
                        } else {
                            sBuilder.append("}");
                        }
                    }

                    TableOfMyAnswerBean myAnswerBean = new TableOfMyAnswerBean();
                    myAnswerBean.setParameters(sBuilder.toString());
                    myAnswerBean.setExampaper_id(dataOutBean.getPaperinfo().getExampaper_id());
                    myAnswerBean.setStatus("1");
                    if (getIntent().hasExtra("answerid")) {
                        String answerIdExtra = getIntent().getStringExtra("answerid");
                        myAnswerBean.setAnswer_id(answerIdExtra);
                    } else {
                        myAnswerBean.setAnswer_id("answerid" + System.currentTimeMillis());
                    }
                    myAnswerBean.setPaper_type(paper_type + "");
                    myAnswerBean.setStarttime(startTimeStr);
                    myAnswerBean.setCommit_complete("0");
                    myAnswerBean.setUsetime(getTimeFromInt(second));
                    GreenDaoUtil.insertOrUpdataMyAnswerdata(myAnswerBean);
                }
                // The panel is hidden and the status bar restored before submitting.
                // setSubmitData("0") then either posts the answers or, offline, tries a stored
                // report.
                rlSubmit.setVisibility(View.GONE);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setStatusBarColor(Color.WHITE);
                }
                /**
                 * 提交答案时，首先判断是否有网络，
                 * 1.如果没有网络，判断数据库中是否保存有报告，如果有则显示，没有则提示要连接网络
                 * 2.如果有网络，直接提交答案，跳转到成绩报告界面
                 */
                setSubmitData("0");

                break;
            case R.id.tv_cancle_submit:
                rlSubmit.setVisibility(View.GONE);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setStatusBarColor(Color.WHITE);

                }
                break;

        }
    }

    /**
     * 提交答案,试卷练习在非网络状态时从数据库读取已保存的报告并显示
     * @param status 提交状态
     */
    private void setSubmitData(String status) {
        // Shows the shared loading dialog. Each branch below dismisses it unless it hands off to
        // submitViaNet, whose callbacks dismiss it.
        dialog.showDialog();
        if (paper_type == 0) {
            // Both ids come from the intent and not from the server response, because the offline
            // lookup matches the record the screen was opened for.
            exampaperid = getIntent().getStringExtra("exampaperid");
            answerId = getIntent().getStringExtra("answerid");
            LogUtil.e(getClass().getSimpleName() + "  ", "exampaperid====" + exampaperid + "   answerId==" + answerId);
            //判断是否连接网络
            if (NetMonitorUtil.isNetworkConnected(this)) {
                submitViaNet(status);
            } else {
                //没有网络
                //根据exampaperid,answer_id从数据库取出数据,跳到报告页面显示
                if (TextUtils.isEmpty(exampaperid)) {
                    dialog.dismissDialog();
                    new ToastUtil(this, "网络连接失败,请检查网络");
                } else {
                    // A stored report opens ReportCardActivity with the same ids and this screen
                    // closes, so no answers are sent.
                    String reportResult = GreenDaoUtil.getReportResult(exampaperid, answerId);
                    if (TextUtils.isEmpty(reportResult)) {
                        dialog.dismissDialog();
                        new ToastUtil(this, "网络连接失败,请检查网络");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("exampaper_id", exampaperid);
                        intent.putExtra("answerid", answerId);
                        intent.putExtra("examname", exampapername);
                        intent.putExtra("usetime", getTimeFromInt(second));
                        intent.putExtra("intent_papertype", paper_type);
                        intent.setClass(this, ReportCardActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        } else {
            //每日一练,获取历史答题卡,答案都只有一份,没有exampaperid,answer_id
            submitViaNet(status);
        }
    }

    /**
     * Sends every question's answer in list order with the given status. Example: two questions,
     * the first answered "A" and the second blank, give {"k1":"A","k2":""}, each key being
     * paperid_model_questionid_currentnum. With an empty question list the string is only "{".
     */
    private void submitViaNet(String status) {
        StringBuilder stringBuilder = new StringBuilder();
        FormBody.Builder builder_submit = new FormBody.Builder();
        builder_submit.add("exampaper_id", dataOutBean.getPaperinfo().getExampaper_id());
        stringBuilder.append("{");

        for (int i = 0; i < data.size(); i++) {
            String partId = data.get(i).getExampaper_paperid();
            String model = data.get(i).getExampaper_model();
            String questionid = data.get(i).getExampaper_questionid();
            String currentnum = data.get(i).getExampaper_currentnum();
            String answer = hash_select_answers.get(partId + "_" + model + "_" + questionid + "_" + currentnum);
            if (TextUtils.isEmpty(answer)) {
                answer = "";
            }
            stringBuilder.append("\"" + partId + "_" + model + "_" + questionid + "_" + currentnum + "\":\"" + answer + "\"");
            if (i != data.size() - 1) {
                stringBuilder.append(",");
            } else {
                stringBuilder.append("}");
            }
        }
        builder_submit.add("parameters", stringBuilder.toString());
        builder_submit.add("source", "20");
        builder_submit.add("paper_type", paper_type + "");
        builder_submit.add("starttime", startTimeStr);
        builder_submit.add("times", second + "");
        builder_submit.add("status", status);
        // Always sends answerid as loaded in loadData, which is "" for a fresh paper-practice
        // session.
        builder_submit.add("answerid", answerid);
        OkhttpUtil.postDataHttp(builder_submit, "http://m.exam-host.example/publicApp/SubmitAnswer", this, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                Gson gson = new Gson();
                SubmitExamBean submitExamBean = gson.fromJson(responseResult, SubmitExamBean.class);
                // Success opens the report using the exampaper_id and answerid the server returns,
                // which may differ from those in the intent, and then closes this screen. A failed
                // flag only shows a toast and keeps the screen.
                if (submitExamBean.getFlag().equals("1")) {
                    new ToastUtil(DailyPracticeActivity.this, "交卷成功");

                    if (!TextUtils.isEmpty(examFrom)) {
                        EventBus.getDefault().post(new PaperRefreshEvent(true));
                    }

                    SubmitDataBean data = submitExamBean.getData();

                    Intent intent = new Intent(DailyPracticeActivity.this, ReportCardActivity.class);
                    intent.putExtra("exampaper_id", data.getExampaper_id() + "");
                    intent.putExtra("answerid", data.getAnswerid() + "");
                    intent.putExtra("examname", tvHeadTitle.getText().toString());
                    intent.putExtra("intent_papertype", paper_type);
                    startActivity(intent);
                    finish();

                } else {
                    new ToastUtil(DailyPracticeActivity.this, "交卷失败");
                }
                dialog.dismissDialog();

            }

            @Override
            public void requestError() {
                dialog.dismissDialog();
                new ToastUtil(DailyPracticeActivity.this, "请连接网络");
                finish();

            }

            @Override
            public void nologin(String responseResult) {
                dialog.dismissDialog();
                new ToastUtil(DailyPracticeActivity.this, "请先登录");
                finish();
            }
        });
    }

    /**
     * Turns the status bar dark and shows the submit panel. The wording is "submit now" only when
     * every question has an entry and none is "". A question that was viewed but not answered
     * therefore counts as unanswered.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void showSubmitDialog() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_700));
        }
        rlSubmit.setVisibility(View.VISIBLE);

        if (hash_select_answers.size() == data.size() && !hash_select_answers.containsValue("")) {
            tvSubmitContent.setText("立即交卷？");
        } else {
            tvSubmitContent.setText("还有试题未做，是否交卷？");
        }
    }

    @BindView(R.id.tv_submit_content)
    TextView tvSubmitContent;

    /**
     * Formats seconds as zero-padded minutes and seconds, with no hour part. For example 125 gives
     * "02:05" and 3725 gives "62:05". Zero or less gives "00:00".
     */
    private String getTimeFromInt(int time) {
        String s;
        if (time <= 0) {
            s = "00:00";
        } else {
            int minute = time / 60;
            int sec = time % 60;

            String minuteText = minute >= 10 ? String.valueOf(minute) : "0" + String.valueOf(minute);

            s = minuteText + ":" + (sec >= 10 ? String.valueOf(sec) : "0" + String.valueOf(sec));

        }

        return s;
    }

    /**
     * Adds one second, redraws the clock and schedules itself again. getHttpData starts it and
     * onDestroy removes it, and the chain continues until then.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            second++;
            tvTime.setText(getTimeFromInt(second));
            handler.postDelayed(this, 1000);
        }
    };


    /**
     * Callback for the question request from loadData, and also called directly with cached JSON
     * when offline. Any flag other than "1" shows "no questions" and closes the screen.
     */
    @Override
    public void getHttpData(String responseResult) {
        //请求成功
        dialog.dismissDialog();
        Gson gson = new Gson();
        DailyPracticeBean dailyPracticeBean = gson.fromJson(responseResult, DailyPracticeBean.class);
        if (dailyPracticeBean.getFlag().equals("1")) {
            //保存试题数据到数据库,非每日一练时
            if (paper_type == 0) {
                // Only paper practice is cached. The event is handled on a background thread by
                // onEvent, so the database write does not block this one.
                EventBus.getDefault().post(new StoreExampapaerDataEvent(responseResult));
            }
            data = dailyPracticeBean.getData().getData();
            dataOutBean = dailyPracticeBean.getData();
            //如果已做试题数据不为空,则直接在当前页面显示
            Map<String, String> answers = dailyPracticeBean.getData().getAnswer();
            // A non-empty answer map means a session is resumed. Its "mm:ss" time becomes seconds,
            // for example "03:20" gives 200, and its answers are copied into the shared map before
            // the fragments are built.
            if (answers != null && answers.size() > 0) {
                LogUtil.e("pre_answer", answers.toString());
                isContinue = true;
                String times = dailyPracticeBean.getData().getTimes();

                String[] split = times.split(":");
                int fen = Integer.parseInt(split[0]);
                int miao = Integer.parseInt(split[1]);
                second = (fen * 60) + miao;

                Iterator<Map.Entry<String, String>> iter = answers.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, String> next = iter.next();
                    String key = next.getKey();
                    String value = next.getValue();
                    LogUtil.e("key", key);
                    hash_select_answers.put(key, value);
                }
            }
            // One fragment per question, chosen by model. A model other than 1, 2, 4 or 6 gets no
            // page, and the adapter then has fewer pages than data has questions.
            for (int i = 0; i < data.size(); i++) {
                String exampaper_model = data.get(i).getExampaper_model();
                // 1、单选 2、多选 4、解析题 6、答疑简答
                //单选题
                if (exampaper_model.equals("1")) {
                    fragments.add(new SingleChoiceFragment(data.get(i), dataOutBean, viewpager, hash_select_answers, i));

                    //多选题
                } else if (exampaper_model.equals("2")) {
                    fragments.add(new MultipleChoiceFragment(data.get(i), dataOutBean, hash_select_answers));

                    //解析题
                } else if (exampaper_model.equals("4")) {

                    fragments.add(new OpinionFragment(data.get(i), dataOutBean, viewpager, hash_select_answers, i));

                    //问答题
                } else if (exampaper_model.equals("6")) {
                    fragments.add(new ShortAnswerFragment(data.get(i), dataOutBean, hash_select_answers));
                }
            }
            MyViewPagerAdapter viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
            viewpager.setAdapter(viewPagerAdapter);
            // Jumps to the page after the last answered question and shows the resume banner for 3
            // seconds. A count equal to or above the number of pages leaves the pager at its last
            // page.
            if (answers != null && answers.size() > 0) {
                viewpager.setCurrentItem(answers.size());
                rlRemind.setVisibility(View.VISIBLE);
                handler.postDelayed(remindRunnable, 3000);
            }

            int size = data.size();
            String exampaper_currentnum = data.get(0).getExampaper_currentnum();
            String examper = "";
            // When resuming, the counter and selectPosition follow the answer count, capped at the
            // last question. Example: 10 questions with 3 answers show "4/10" and selectPosition
            // 3. Otherwise a first currentnum of "0" means numbering by page index, giving "1/10"
            // at start.
            if (answers != null && answers.size() > 0) {
                if (answers.size() < data.size()) {
                    examper = answers.size() + 1 + "/" + size;
                } else {
                    examper = data.size() + "/" + size;
                }
                selectPosition = Math.min(answers.size(), data.size() - 1);
            } else {
                if (exampaper_currentnum.equals("0")) {
                    examper = selectPosition + 1 + "/" + size;
                } else {
                    examper = exampaper_currentnum + "/" + size;
                }
            }

            // Everything before the slash, which is the current number, is drawn in the red color.
            int i = examper.indexOf("/");
            SpannableStringBuilder builder = new SpannableStringBuilder(examper);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_f94f4f));
            builder.setSpan(redSpan, 0, i, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvExampaperNum.setText(builder);

            // Fills the collected map from the server list, then sets the icon for the first
            // question, because onPageSelected does not run for the first page.
            for (String collect : dataOutBean.getCollected()) {
                hash_collects.put(collect, collect);
            }

            String exampaper_questionid = data.get(0).getExampaper_questionid();
            //收藏题
            if (!TextUtils.isEmpty(hash_collects.get(exampaper_questionid))) {
                ivCollect.setImageResource(R.drawable.shoucangshiti_xuanzhong);
            } else {
                ivCollect.setImageResource(R.drawable.shoucangshiti);

            }


            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Dragging past the last page, reported as offset 0 while dragging, opens the
                    // submit panel. Dragging before the first page shows a "first question" toast.
                    if (isLastPage && isDragPage && positionOffsetPixels == 0) {
                        if (canJumpPage) {
                            showSubmitDialog();
                        }
                    } else if (isFirstPage && isDragPage && positionOffsetPixels == 0) {
                        new ToastUtil(DailyPracticeActivity.this, "这已经是第一题了");
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    // maxPosition only grows. It limits how far the quiet exit fills in blank
                    // entries.
                    if (position > maxPosition) {
                        maxPosition = position;
                    }
                    selectPosition = position;
                    int size = fragments.size();
                    String exampaper_currentnum = data.get(0).getExampaper_currentnum();
                    String exampaper_questionid = data.get(position).getExampaper_questionid();
                    String partId = data.get(position).getExampaper_paperid();
                    String model = data.get(position).getExampaper_model();
                    String questionid = data.get(position).getExampaper_questionid();
                    String currentnum = data.get(position).getExampaper_currentnum();
                    String answer = hash_select_answers.get(partId + "_" + model + "_" + questionid + "_" + currentnum);


                    // Viewing a question stores "" for it if it has no answer. The answer-sheet
                    // count and the submit wording depend on this marker.
                    if (TextUtils.isEmpty(answer)) {
                        hash_select_answers.put(partId + "_" + model + "_" + questionid + "_" + currentnum, "");
                    }

                    String examper = "";
                    // The denominator is the fragment count. The numerator follows the first
                    // question's currentnum rule described for the initial counter.
                    if (exampaper_currentnum.equals("0")) {
                        examper = selectPosition + 1 + "/" + size;
                    } else {
                        examper = data.get(position).getExampaper_currentnum() + "/" + size;
                    }
                    int i = examper.indexOf("/");
                    SpannableStringBuilder builder = new SpannableStringBuilder(examper);
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_f94f4f));
                    builder.setSpan(redSpan, 0, i, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    tvExampaperNum.setText(builder);

                    //改变收藏按钮的颜色
                    if (hash_collects.size() > 0) {
                        // The icon is updated only when the collected map has an entry. With an
                        // empty map it keeps its last state.
                        if (!TextUtils.isEmpty(hash_collects.get(exampaper_questionid))) {
                            ivCollect.setImageResource(R.drawable.shoucangshiti_xuanzhong);
                        } else {
                            ivCollect.setImageResource(R.drawable.shoucangshiti);
                        }
                    }
                    isLastPage = position == data.size() - 1;
                    isFirstPage = position == 0;

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    isDragPage = state == ViewPager.SCROLL_STATE_DRAGGING;
                }
            });

            //计时,开始请求获得数据
            startTimeStr = String.valueOf((System.currentTimeMillis() / 1000));
            // The clock starts only after the questions have loaded, so loading time is not
            // counted. startTimeStr is recorded just before, in epoch seconds.
            handler.postDelayed(runnable, 1000);

        } else {
            new ToastUtil(this, "暂无试题");
            finish();
        }


    }

    @Override
    public void requestError() {
        //网路请求失败
        dialog.dismissDialog();
        new ToastUtil(this, "请先连接网络");
        finish();
    }


    /**
     * Serves the pre-built fragments list by position. FragmentStatePagerAdapter may drop the
     * state of pages far from the current one, so the answers live in the shared map and not in
     * the pages.
     */
    class MyViewPagerAdapter extends FragmentStatePagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public void nologin(String responseResult) {
        //未登录
        dialog.dismissDialog();
        new ToastUtil(this, "请先登录");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            if (requestCode == 1000) {
                int clickPosition = data.getIntExtra("clickPosition", -1);
                if (clickPosition != -1) {
                    viewpager.setCurrentItem(clickPosition);

                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the clock before the handler reference is dropped, so no further tick runs against
        // a destroyed view.
        handler.removeCallbacks(runnable);
        handler = null;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onBackPressed() {
        if (ActivityCollector.dailyActivities.size() > 0) {
            ActivityCollector.dailyActivities.remove(0);
        }
        if (rlSubmit.getVisibility() == View.VISIBLE) {
            rlSubmit.setVisibility(View.GONE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.WHITE);
            }
        } else {
            rlOrder.setVisibility(View.VISIBLE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.color_700));
            }
        }
    }

    /**
     * Runs on a background thread, so the database insert of the paper JSON stays off the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(StoreExampapaerDataEvent storeExampapaerDataEvent) {
        String exampaperJson = storeExampapaerDataEvent.getExampaperJson();
        //保存试题数据到数据库
        GreenDaoUtil.insertExampaperData(exampaperJson);
    }

    /**
     * Runs on the posting thread and touches views, so the event is expected from the main thread.
     * A true flag opens the submit panel.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onSubmitEvent(SubmitEvent submitEvent) {
        if (submitEvent.isSubmit()) {
            showSubmitDialog();
        }
    }

}
