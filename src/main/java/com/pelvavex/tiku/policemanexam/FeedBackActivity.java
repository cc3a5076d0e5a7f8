package com.pelvavex.tiku.policemanexam;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.tiku.policemanexam.base.BaseIF;
import com.pelvavex.tiku.policemanexam.bean.CollectBean;
import com.pelvavex.tiku.policemanexam.utils.OkhttpUtil;
import com.pelvavex.tiku.policemanexam.utils.ToastUtil;

import okhttp3.FormBody;

/**
 * Feedback on the app: a text box sent to FeedBack; the screen closes when it is taken.
 */
public class FeedBackActivity extends BaseActivity implements BaseIF {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.et_describe)
    EditText etDescribe;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headTitle.setText("意见反馈");
    }

    @OnClick({R.id.headBack, R.id.tv_head_submit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.headBack) {
            finish();
        } else if (TextUtils.isEmpty(etDescribe.getText().toString().trim())) {
            new ToastUtil(this, "请输入反馈内容");
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("content", etDescribe.getText().toString());
            OkhttpUtil.postDataHttp(builder, "http://api.example/publicApp/FeedBack", this, this);
        }
    }

    @Override
    public void getHttpData(String responseResult) {
        CollectBean bean = new Gson().fromJson(responseResult, CollectBean.class);
        new ToastUtil(this, bean.getMsg());
        if (TextUtils.equals("1", bean.getFlag())) {
            finish();
        }
    }

    @Override
    public void requestError() {
        new ToastUtil(this, "请检查网络设置");
    }

    @Override
    public void nologin(String touristStatus) {
    }
}
