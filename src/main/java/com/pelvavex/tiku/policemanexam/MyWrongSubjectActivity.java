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

import com.pelvavex.tiku.policemanexam.adapter.WrongSubjectAdapter;
import com.pelvavex.tiku.policemanexam.bean.CollectionListBean;
import com.pelvavex.tiku.policemanexam.bean.CollectionListDataBean;
import com.pelvavex.tiku.policemanexam.control.MyCollectionListControl;
import com.pelvavex.tiku.policemanexam.interfaces.MyCollectionListIF;
import com.pelvavex.tiku.policemanexam.utils.ToastUtil;

import java.util.ArrayList;

/**
 * The wrong-question book: the subjects with the user's count of wrong questions.
 */
public class MyWrongSubjectActivity extends BaseActivity implements MyCollectionListIF {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_subject;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headTitle.setText(getTitleText());
        recycleView.setLayoutManager(new LinearLayoutManager(this));
    }

    protected String getTitleText() {
        return "我的错题";
    }

    /** "1" the wrong-question book, "2" the collections. */
    protected String getStartType() {
        return "1";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // counts change after practising or deleting, so the list is loaded each time
        new MyCollectionListControl(this, this, getStartType());
    }

    @Override
    public void setMyCollectionData(CollectionListBean bean) {
        boolean empty = !TextUtils.equals("1", bean.getFlag()) || bean.getData() == null || bean.getData().isEmpty();
        noDataLl.setVisibility(empty ? View.VISIBLE : View.GONE);
        recycleView.setAdapter(new WrongSubjectAdapter(this, empty ? new ArrayList<CollectionListDataBean>() : bean.getData(), getStartType()));
    }

    @Override
    public void requestError() {
        new ToastUtil(this, "请连接网络");
    }

    @OnClick(R.id.headBack)
    public void onViewClicked() {
        finish();
    }
}
