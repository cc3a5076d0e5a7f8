package com.pelvavex.tiku.policemanexam;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pelvavex.tiku.policemanexam.adapter.AnswerRecordRecycleAdapter;
import com.pelvavex.tiku.policemanexam.bean.PracticeRecordsBean;
import com.pelvavex.tiku.policemanexam.control.PracticeRecordsControl;
import com.pelvavex.tiku.policemanexam.interfaces.PracticeRecordsIF;
import com.pelvavex.tiku.policemanexam.utils.ToastUtil;
import com.pelvavex.tiku.policemanexam.view.MyLoadLayout;

/**
 * The answer records, a page at a time; a row opens the report or resumes the attempt.
 */
public class AnswerRecordActivity extends BaseActivity implements PracticeRecordsIF {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;

    private int page = 1;
    private int totalPage = 1;
    private AnswerRecordRecycleAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_answer_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headTitle.setText("答题记录");
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        refresh.setEnableRefresh(false);
        refresh.setBottomView(new MyLoadLayout(this));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                if (page >= totalPage) {
                    new ToastUtil(AnswerRecordActivity.this, "没有更多数据了");
                    refresh.finishLoadmore();
                } else {
                    new PracticeRecordsControl(AnswerRecordActivity.this, AnswerRecordActivity.this, page + 1);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        new PracticeRecordsControl(this, this, 1);
    }

    @Override
    public void setPracticRecordsBean(PracticeRecordsBean bean) {
        refresh.finishLoadmore();
        if (!TextUtils.equals("1", bean.getFlag())) {
            noDataLl.setVisibility(adapter == null ? View.VISIBLE : View.GONE);
            return;
        }
        totalPage = Integer.parseInt(bean.getData().getTotal());
        if (adapter == null) {
            adapter = new AnswerRecordRecycleAdapter(this, bean.getData().getData());
            recycleView.setAdapter(adapter);
        } else {
            page++;
            adapter.addMoreData(bean.getData().getData());
        }
    }

    @Override
    public void requestError() {
        refresh.finishLoadmore();
        new ToastUtil(this, "请连接网络");
    }

    @OnClick(R.id.headBack)
    public void onViewClicked() {
        finish();
    }
}
