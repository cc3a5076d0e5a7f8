/*
 * Shows the answer sheet for a daily exam as grids of question cells and, in normal mode, submits
 * the answers. loadData reads the question list and the selected-answer map from the launching
 * Intent. It groups the questions by paper name in first-seen order and adds a title and a
 * seven-column grid for each group; tapping a cell sends its position back with result code 2000.
 * Submitting saves the answers locally as not committed, posts them when a network is available,
 * marks the record committed on success, then opens ReportCardActivity. With paper_type -2 it
 * shows wrong-question beans instead, and the submit button is hidden.
 */
package com.pelvavex.tiku.policemanexam;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.tiku.policemanexam.adapter.BehindDailyAnswerAdapter;
import com.pelvavex.tiku.policemanexam.adapter.BehindDailyAnswerWrongAdapter;
import com.pelvavex.tiku.policemanexam.base.BaseIF;
import com.pelvavex.tiku.policemanexam.bean.DataBean;
import com.pelvavex.tiku.policemanexam.bean.DataWrongBean;
import com.pelvavex.tiku.policemanexam.bean.SubmitDataBean;
import com.pelvavex.tiku.policemanexam.bean.SubmitExamBean;
import com.pelvavex.tiku.policemanexam.bean.TableOfMyAnswerBean;
import com.pelvavex.tiku.policemanexam.event.PaperRefreshEvent;
import com.pelvavex.tiku.policemanexam.utils.ActivityCollector;
import com.pelvavex.tiku.policemanexam.utils.DensityUtil;
import com.pelvavex.tiku.policemanexam.utils.GreenDaoUtil;
import com.pelvavex.tiku.policemanexam.utils.LogUtil;
import com.pelvavex.tiku.policemanexam.utils.NetMonitorUtil;
import com.pelvavex.tiku.policemanexam.utils.OkhttpUtil;
import com.pelvavex.tiku.policemanexam.utils.ToastUtil;
import com.pelvavex.tiku.policemanexam.view.MyProgressDialog;
import com.pelvavex.tiku.policemanexam.view.MyScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

/**
 * The fields below are filled by loadData and read again by showSubmitDialog and setSubmitData, so
 * the submit path depends on the normal-mode branch of loadData having set data, exampaper_id,
 * usetime and startTimeStr.
 */
public class DailyAnswerSheetActivity extends BaseActivity {

    @BindView(R.id.headRight)
    TextView headRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycleView_ll)
    LinearLayout recycleView_ll;
    //提交试卷的布局和内容
    @BindView(R.id.rlSubmit)
    RelativeLayout rlSubmit;
    @BindView(R.id.tv_submit_content)
    TextView tvSubmitContent;
    //判断试卷类型
    private int paper_type;

    /**
     * Keys have the form paperid_model_questionid_currentnum, the same key that setSubmitData
     * rebuilds for each question; an empty value counts as unanswered in showSubmitDialog.
     */
    private HashMap<String, String> hash_select_answers;
    /**
     * Filled only when paper_type is -2, while data is filled only in the other mode, so one of
     * the two stays null.
     */
    private List<DataWrongBean> wrongData;
    private List<DataBean> data;
    //头部的考卷标题
    private String examname;
    //data的第一层
    private LinkedHashMap<String, String> paperNames; //存储data里的paper_name信息
    /**
     * A LinkedHashMap, so groups keep the order in which each paper name first appears, and the
     * sections on screen follow that order.
     */
    private LinkedHashMap<String, ArrayList<DataBean>> beansByPaper;//根据卷组信息（paper_name）重新分类data里的数据
    private LinkedHashMap<String, ArrayList<DataWrongBean>> wrongBeansByPaper;//根据卷组信息（paper_name）重新分类data里的数据
    /**
     * Reassigned for every group while grouping, so after loadData it holds only the last group's
     * list.
     */
    private ArrayList<DataBean> paperBeans;//通过原data重新分析的根据卷组分类的list
    private ArrayList<DataWrongBean> wrongPaperBeans;//通过原data重新分析的根据卷组分类的list
    //提交试卷
    private String answerid;
    private String exampaper_id;
    /**
     * Expected in mm:ss form, because setSubmitData splits it on the colon into minutes and
     * seconds.
     */
    private String usetime = "00:00";
    private MyProgressDialog dialog;
    //来源页面，不为空时交卷成功后发送刷新事件
    private String examFrom;

    //考试开始时间
    private String startTimeStr;
    @BindView(R.id.myscrollview)
    MyScrollView myscrollview;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_daily_answer_sheet;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The check is strictly greater than LOLLIPOP, so dark status bar icons are requested only
        // on API 22 and above.
        if (Build.VERSION.SDK_INT>Build.VERSION_CODES.LOLLIPOP) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Created here because loadData fills them; insertion order decides the order of the
        // sections.
        paperNames=new LinkedHashMap<>();
        beansByPaper=new LinkedHashMap<>();
        wrongBeansByPaper=new LinkedHashMap<>();



    }

    @Override
    protected void loadData() {
        super.loadData();
        dialog = new MyProgressDialog(this);
        Intent intent = getIntent();
        // Falls back to -1 when the extra is absent, which takes the normal exam branch below.
        paper_type=intent.getIntExtra("intent_papertype",-1);
        if (paper_type==-2){
            recycleView_ll.setVisibility(View.VISIBLE);
            myscrollview.setVisibility(View.VISIBLE);
            myscrollview.smoothScrollTo(0,20);
            // Unchecked casts: the caller must put a HashMap and a List of DataWrongBean under
            // these keys.
            hash_select_answers=(HashMap<String,String>)intent.getSerializableExtra("hash_select_answers");
            wrongData=(List<DataWrongBean>) intent.getSerializableExtra("data");
            examname=intent.getStringExtra("examname");
            String title_name = intent.getStringExtra("title_name");
            tvTitle.setText(title_name);
            //先根据wrongData分组
            for (int i=0;i<wrongData.size();i++){
                String wrongtopic_papername = wrongData.get(i).getWrongtopic_papername();
                paperNames.put(wrongtopic_papername,wrongtopic_papername);//paperNames存储的是paper_name信息
            }
            //得到以卷组信息（paper_name）分类的类别ArrayList<DataWrongBean>
            for(Iterator<Map.Entry<String, String>> it = paperNames.entrySet().iterator(); it.hasNext();){
                Map.Entry<String, String> item = it.next();
                String name = item.getKey();
                wrongPaperBeans=new ArrayList<>();
                for (int k=0;k<wrongData.size();k++){
                    if (wrongData.get(k).getWrongtopic_papername().equals(name)){
                        wrongPaperBeans.add(wrongData.get(k));
                    }
                }
                wrongBeansByPaper.put(name,wrongPaperBeans);
            }
            //重新排列试卷里的试题
            for(Iterator<String> it = wrongBeansByPaper.keySet().iterator(); it.hasNext();) {
                String key = it.next();
                ArrayList<DataWrongBean> data = wrongBeansByPaper.get(key);
                //标题
                TextView textView=new TextView(this);
                LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margins of 12dp at the sides and 25dp at the top separate each section title
                // from the grid above it.
                layoutParams.setMargins(DensityUtil.dip2px(this,12),DensityUtil.dip2px(this,25),DensityUtil.dip2px(this,12),0);
                textView.setLayoutParams(layoutParams);
                int defaultSize=5;
                // applyDimension turns 5sp into pixels (15 on a density-3 screen), and
                // setTextSize(float) then reads that pixel number as sp.
                textView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,defaultSize,getResources().getDisplayMetrics()));
                textView.setTextColor(getResources().getColor(R.color.color_3));
                textView.setText(key);
                recycleView_ll.addView(textView);

                // The adapter gets only this group's beans but shares the single answer map with
                // all other groups.
                BehindDailyAnswerWrongAdapter wrongAdapter=new BehindDailyAnswerWrongAdapter(this,data,hash_select_answers);
                wrongAdapter.setOnBehindItemClickListenerl(new BehindDailyAnswerWrongAdapter.OnBehindItemClickListenerl() {
                    @Override
                    public void setOnBehindItemClickListenerl(int position) {
                        // The position is added to the Intent that started this screen and
                        // returned with result code 2000, so the caller receives the original
                        // extras plus clickPosition.
                        intent.putExtra("clickPosition",position);
                        setResult(2000,intent);
                        finish();
                    }
                });

                //题目内容
                RecyclerView recycleView=new RecyclerView(this);
                RelativeLayout relativeLayout=new RelativeLayout(this);
                RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                relativeLayout.setLayoutParams(params);
                recycleView.setLayoutParams(params);
                recycleView.setPadding(0,0,0,0);
                // Seven cells per row; a group of 16 questions fills three rows, the last one
                // holding 2 cells.
                GridLayoutManager layoutManager=new GridLayoutManager(this,7);
                recycleView.setLayoutManager(layoutManager);

                relativeLayout.addView(recycleView);

                recycleView.setAdapter(wrongAdapter);
                recycleView_ll.addView(relativeLayout);

            }
            // With the submit button hidden, showSubmitDialog and setSubmitData cannot be reached
            // in this mode, where data is null.
            headRight.setVisibility(View.GONE);


        }else {
            recycleView_ll.setVisibility(View.VISIBLE);
            myscrollview.setVisibility(View.VISIBLE);
            myscrollview.smoothScrollTo(0,20);
            examname=intent.getStringExtra("examname");
            answerid=intent.getStringExtra("answerid");
            exampaper_id=intent.getStringExtra("exampaper_id");
            // Only a non-empty value makes a successful submit post a PaperRefreshEvent.
            examFrom=intent.getStringExtra("examFrom");
            usetime = getIntent().getStringExtra("usetime");
            hash_select_answers=(HashMap<String,String>)intent.getSerializableExtra("hash_select_answers");
            intent.getIntExtra("size", 0);
            data=(List<DataBean>) intent.getSerializableExtra("data");
            // Sent as the starttime form field and stored in the local answer record.
            startTimeStr=intent.getStringExtra("startTimeStr");
            tvTitle.setText(examname);
            //先根据data分组
            for (int i=0;i<data.size();i++){
                String exampaper_papername = data.get(i).getExampaper_papername();
                Log.e("sadasdasdghwr",exampaper_papername);
                paperNames.put(exampaper_papername,exampaper_papername);//paperNames存储的是paper_name信息
            }
            //得到以卷组信息（paper_name）分类的类别ArrayList<DataBean>
            for(Iterator<String> it = paperNames.keySet().iterator(); it.hasNext();){
                String name = it.next();
                paperBeans=new ArrayList<>();
                for (int k=0;k<data.size();k++){
                    if (data.get(k).getExampaper_papername().equals(name)){
                        paperBeans.add(data.get(k));
                    }
                }
                beansByPaper.put(name,paperBeans);
            }
            //重新排列试卷里的试题
            for(Iterator<String> it = beansByPaper.keySet().iterator(); it.hasNext();) {
                String key = it.next();
                // This local list shadows the data field only inside the loop; the field still
                // holds every question.
                ArrayList<DataBean> data = beansByPaper.get(key);
                //标题
                TextView textView=new TextView(this);
                LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(DensityUtil.dip2px(this,12),DensityUtil.dip2px(this,25),DensityUtil.dip2px(this,12),0);
                textView.setLayoutParams(layoutParams);
                int defaultSize=5;
                textView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,defaultSize,getResources().getDisplayMetrics()));
                textView.setTextColor(getResources().getColor(R.color.color_3));
                textView.setText(key);
                recycleView_ll.addView(textView);

                BehindDailyAnswerAdapter behindDailyAnswerAdapter=new BehindDailyAnswerAdapter(this,data,hash_select_answers);
                behindDailyAnswerAdapter.setOnBehindItemClickListener(new BehindDailyAnswerAdapter.OnBehindItemClickListener() {
                    @Override
                    public void setOnBehindItemClickListener(int position) {
                        // Returns the tapped position to the caller on the launching Intent, in
                        // the same way as the wrong-question branch.
                        intent.putExtra("clickPosition",position);
                        setResult(2000,intent);
                        finish();
                    }
                });

                //题目内容
                RecyclerView recycleView=new RecyclerView(this);
                RelativeLayout relativeLayout=new RelativeLayout(this);
                RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                relativeLayout.setLayoutParams(params);
                recycleView.setLayoutParams(params);
                recycleView.setPadding(0,0,0,0);
                // The section titles come from the first loop, and each title is followed by its
                // own grid in recycleView_ll.
                GridLayoutManager layoutManager=new GridLayoutManager(this,7);
                recycleView.setLayoutManager(layoutManager);

                relativeLayout.addView(recycleView);

                recycleView.setAdapter(behindDailyAnswerAdapter);
                recycleView_ll.addView(relativeLayout);

            }
        }



    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.headBack, R.id.headRight,R.id.tv_cancle_submit,R.id.tv_submit})
    public void onClick(View view) {
        // Cancel and submit both hide the confirmation overlay and restore the white status bar
        // that showSubmitDialog darkened; only tv_submit then starts the submission.
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.headRight:
                showSubmitDialog();
                break;
            case R.id.tv_cancle_submit:
                rlSubmit.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setStatusBarColor(Color.WHITE);
                }
                break;
            case R.id.tv_submit:
                rlSubmit.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setStatusBarColor(Color.WHITE);
                }
                setSubmitData();
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void showSubmitDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The status bar is darkened to match the overlay while rlSubmit is visible.
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_700));
        }
        rlSubmit.setVisibility(View.VISIBLE);
        // The sheet counts as complete only when the map has one entry per question and none is
        // empty; 10 questions with 10 entries, one of them "", still shows the unfinished prompt.
        if (hash_select_answers.size()==data.size() && !hash_select_answers.containsValue("")){
            tvSubmitContent.setText("立即交卷？");
        }else {
            tvSubmitContent.setText("还有试题未做，是否交卷？");
        }
    }
    private void setSubmitData(){
        LogUtil.e("setSubmitData","===22");
        //传给服务器
        StringBuilder stringBuilder=new StringBuilder();
        dialog.showDialog();
        FormBody.Builder builder_submit = new FormBody.Builder();
        builder_submit.add("exampaper_id", exampaper_id);
        //用时转换（分:秒 转为秒）
        String[] split = usetime.split(":");
        int fen = Integer.parseInt(split[0]);
        int miao = Integer.parseInt(split[1]);
        int useTime = fen * 60 + miao;
        builder_submit.add("times",""+useTime);
        //Parameters参数（字符串答案集合）
        stringBuilder.append("{");
        for (int i=0;i<data.size();i++){
            String partId = data.get(i).getExampaper_paperid();
            String model = data.get(i).getExampaper_model();
            String questionid = data.get(i).getExampaper_questionid();
            String currentnum = data.get(i).getExampaper_currentnum();
            String answer = hash_select_answers.get(partId+"_"+model+"_"+questionid+"_"+currentnum);
            if (TextUtils.isEmpty(answer)){
                answer="";
            }
            stringBuilder.append("\""+partId+"_"+model+"_"+questionid+"_"+currentnum+"\":\""+answer+"\"");
            // The closing brace is written with the last entry rather than after the loop.
            if (i!=data.size()-1){
                stringBuilder.append(",");
            }else {
                stringBuilder.append("}");
            }
        }
        //先保存到本地，标记为未提交完成
        setAnswerRecordToSqlite(stringBuilder.toString(),"0");
        if (!NetMonitorUtil.isNetworkConnected(this)) {//判断当前网络
            // When offline, the report card opens at once with the current ids, and the local
            // record keeps commit flag "0".
            submitExampaperSuccess(exampaper_id,answerid);
        } else {
            builder_submit.add("parameters", stringBuilder.toString());
            builder_submit.add("source", "20");
            builder_submit.add("paper_type", "" + paper_type);
            builder_submit.add("starttime", startTimeStr);
            builder_submit.add("status", "0");
            // setAnswerRecordToSqlite has already replaced an empty answerid with a locally
            // generated one, so that generated id is the value sent here.
            if (TextUtils.isEmpty(answerid)){
                builder_submit.add("answerid", "");
            }else {
                builder_submit.add("answerid", answerid);
            }
            OkhttpUtil.postDataHttp(builder_submit, "http://api.quizbank.example/publicApp/SubmitAnswer",this ,new BaseIF() {
                @Override
                public void getHttpData(String responseResult) {
                    LogUtil.e("DailySubmitrResponseResult",responseResult);
                    Gson gson = new Gson();
                    SubmitExamBean submitExamBean = gson.fromJson(responseResult, SubmitExamBean.class);
                    // Flag "1" means the server accepted the answers; any other flag only shows a
                    // failure toast, and the local record keeps flag "0".
                    if (submitExamBean.getFlag().equals("1")){
                        //提交完成，通知刷新页面
                        if (!TextUtils.isEmpty(examFrom)){
                            EventBus.getDefault().post(new PaperRefreshEvent(true));
                        }
                        SubmitDataBean data = submitExamBean.getData();
                        // The ids returned by the server replace the local ones: the report card
                        // gets them, and answerid is updated before the record is saved again with
                        // flag "1".
                        submitExampaperSuccess(data.getExampaper_id()+"",data.getAnswerid()+"");
                        answerid=data.getAnswerid()+"";
                        setAnswerRecordToSqlite(stringBuilder.toString(),"1");
                    }else {
                        new ToastUtil(DailyAnswerSheetActivity.this,"交卷失败");
                    }
                    dialog.dismissDialog();
                }

                @Override
                public void requestError() {
                    dialog.dismissDialog();
                    new ToastUtil(DailyAnswerSheetActivity.this,"交卷失败,清先连接网络");

                }

                @Override
                public void nologin(String s) {
                    dialog.dismissDialog();
                    new ToastUtil(DailyAnswerSheetActivity.this,"请先登录");
                }
            });
        }
    }
    /**
     * Stores the latest attempt as one record with status "0" and the given commit flag. An empty
     * answerid is first set to "answerid" plus the current time in milliseconds and kept in the
     * field, so the submit and any later save reuse the same id.
     */
    private void setAnswerRecordToSqlite(String dataJson, String is_jiaojuan) {
        //最新一次做题记录保存
        TableOfMyAnswerBean tableOfMyAnswerBean=new TableOfMyAnswerBean();
        tableOfMyAnswerBean.setParameters(dataJson);
        tableOfMyAnswerBean.setExampaper_id(exampaper_id);
        tableOfMyAnswerBean.setStatus("0");
        if (TextUtils.isEmpty(answerid)){
            answerid = "answerid" + System.currentTimeMillis();
        }
        tableOfMyAnswerBean.setAnswer_id(answerid);
        tableOfMyAnswerBean.setPaper_type(paper_type+"");
        tableOfMyAnswerBean.setStarttime(startTimeStr);
        tableOfMyAnswerBean.setCommit_complete(is_jiaojuan);
        GreenDaoUtil.insertOrUpdataMyAnswerdata(tableOfMyAnswerBean);
    }

    /**
     * Opens the report card with the given ids and this screen's examname, usetime and paper_type.
     * It then finishes this activity and every activity in ActivityCollector.dailyActivities that
     * is not already finishing.
     */
    private void submitExampaperSuccess(String exampaper_id,String answer_id) {
        new ToastUtil(this,"交卷成功");
        dialog.dismissDialog();
        Intent intent=new Intent(this,ReportCardActivity.class);
        intent.putExtra("exampaper_id",exampaper_id);
        intent.putExtra("answerid",answer_id);
        intent.putExtra("examname",examname);
        intent.putExtra("usetime",usetime);
        intent.putExtra("intent_papertype",paper_type);
        startActivity(intent);
        finish();
        for (Activity activity : ActivityCollector.dailyActivities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }

    }
}
