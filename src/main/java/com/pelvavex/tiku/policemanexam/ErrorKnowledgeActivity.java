/*
 * Lists knowledge points for either error questions (from "1") or collected questions (from "2"),
 * posting pid_id to the matching endpoint and showing the result through a SpecialPracticeAdapter.
 * Tapping a node opens its parsing screen or starts a practice session of at most 15 questions.
 * While the screen is alive it listens on EventBus for DeleteErrorKnowledgeEvent and updates the
 * matching node's count in place; it registers in loadData and unregisters in onDestroy.
 */
package com.pelvavex.tiku.policemanexam;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.tiku.policemanexam.adapter.SpecialPracticeAdapter;
import com.pelvavex.tiku.policemanexam.base.BaseIF;
import com.pelvavex.tiku.policemanexam.bean.DataSpecialBean;
import com.pelvavex.tiku.policemanexam.bean.DeleteErrorKnowledgeEvent;
import com.pelvavex.tiku.policemanexam.bean.ErrorKnowledgeListBean;
import com.pelvavex.tiku.policemanexam.bean.Node;
import com.pelvavex.tiku.policemanexam.utils.OkhttpUtil;
import com.pelvavex.tiku.policemanexam.utils.ToastUtil;
import com.pelvavex.tiku.policemanexam.view.MyProgressDialog;

import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements BaseIF, so the activity itself receives the HTTP callbacks for the list request.
 */
public class ErrorKnowledgeActivity extends BaseActivity implements BaseIF {

    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.iv_head_submit_error)
    ImageView ivHeadSubmitError;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    private MyProgressDialog dialog;
    private String pid_id;
    private List<DataSpecialBean> datas;
    private SpecialPracticeAdapter adapter;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_error_knowledge;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

    }

    /**
     * "1" requests error points and "2" collected points; it is also parsed to an int for the
     * adapter. Any other value sends no request and leaves the progress dialog showing.
     */
    private String from;
    private String name;
    @Override
    protected void loadData() {
        super.loadData();
        // Registered here and unregistered in onDestroy, so every registration is balanced.
        EventBus.getDefault().register(this);
        dialog = new MyProgressDialog(this);
        ivHeadSubmitError.setVisibility(View.GONE);
        Intent intent = getIntent();
        pid_id=intent.getStringExtra("pid_id");
        from=intent.getStringExtra("from");
        name=intent.getStringExtra("name");
        tvHeadTitle.setText(name);
        dialog.showDialog();
        if (from.equals("1")){
            //错误知识点
            FormBody.Builder builder=new FormBody.Builder();
            builder.add("pid_id",pid_id);
            OkhttpUtil.postDataHttp(builder,"http://api.quizbank.example/publicApp/showError",this,this);
        }else if (from.equals("2")){
            //收藏知识点
            FormBody.Builder builder=new FormBody.Builder();
            builder.add("pid_id",pid_id);
            OkhttpUtil.postDataHttp(builder,"http://api.quizbank.example/publicApp/showCollect",this,this);
        }
    }

    @Override
    public void getHttpData(String responseResult) {
        Gson gson=new Gson();
        ErrorKnowledgeListBean errorKnowledgeListBean=gson.fromJson(responseResult,ErrorKnowledgeListBean.class);
        // Only flag "1" fills the list; the dialog is dismissed in both cases.
        if (errorKnowledgeListBean.getFlag().equals("1")){
         datas=errorKnowledgeListBean.getData().getData();
         adapter=new SpecialPracticeAdapter(this,datas,Integer.parseInt(from));
         recycleView.setAdapter(adapter);
         recycleView.setLayoutManager(new LinearLayoutManager(this));
         adapter.setOnAnswerClickListener(new SpecialPracticeAdapter.OnAnswerClickListener() {
             @Override
             public void setAnswerClick(Node node, int type) {
                 // A total of "0" means the point has no questions, so nothing is opened.
                 if (node.getTotal().equals("0")){
                     new ToastUtil(ErrorKnowledgeActivity.this,"当前科目没有试题");
                 }else {
                     // Type 2 opens the parsing screen; any other type starts practice.
                     if (type==2){
                         //点击课目解析进入课目解析
                         ExamParsingActivity.actionECParse(ErrorKnowledgeActivity.this,
                                 4,node.getPid_id(),"0",node.getName());
                     }else {
                         //点击行进入做题
                         String totalString = node.getTotal();
                         // Caps a session at 15 questions: a total of "40" gives "15", and "8"
                         // stays "8".
                         String total_num = Integer.parseInt(totalString) <= 15 ? totalString : "15";
                         DailyPracticeActivity.actionStartChouti(ErrorKnowledgeActivity.this, 1,
                                 node.getId(), node.getPid_id(),"error" ,total_num,node.getName());
                     }
                 }
             }
         });
        }
        dialog.dismissDialog();
    }

    @Override
    public void requestError() {
        new ToastUtil(this,"请连接网络");
        dialog.dismissDialog();
    }

    @Override
    public void nologin(String s) {
        dialog.dismissDialog();
        new ToastUtil(this,"请先登录");
    }
    //删除知识点的事件回调 刷新数据
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDeleteKnowledgeEvent(DeleteErrorKnowledgeEvent event) {
        // Each visible node whose pid_id matches the event takes the new count, and the list is
        // redrawn; more than one node may match.
        List<Node> nodes = adapter.getmVisableNodes();
        for (Node node : nodes) {
            if (node.getPid_id().equals(event.getPid_id())){
                node.setTotal(event.getNum());
                adapter.notifyDataSetChanged();
            }
        }

    }

    //点击返回
    @OnClick(2131493089)
    public void onClick() {
        // Closes the screen; onDestroy then unregisters the EventBus subscriber.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
