/*
 * Collects an error report about one exam question. The screen has six problem categories that can
 * be toggled, a free-text description with a character counter, and a submit action that posts
 * them to the feedback service. Taps on the category rows flip per-row flags and keep feedTypes in
 * step with them, and submit joins the selected labels into one field. Submit disables its button,
 * and the reply handlers enable it again. The question and paper ids arrive as intent extras in
 * loadData.
 */
package com.pelvavex.tiku.policemanexam;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.tiku.policemanexam.base.BaseIF;
import com.pelvavex.tiku.policemanexam.bean.CollectBean;
import com.pelvavex.tiku.policemanexam.utils.OkhttpUtil;
import com.pelvavex.tiku.policemanexam.utils.ToastUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.FormBody;

/**
 * 测试纠错界面
 */

public class TestErrorActivity extends BaseActivity implements BaseIF {

    @BindView(R.id.tv_head_submit)
    TextView tvHeadSubmit;
    @BindView(R.id.iv_error0)
    ImageView ivError0;
    @BindView(R.id.tv_error0)
    TextView tvError0;
    @BindView(R.id.iv_error1)
    ImageView ivError1;
    @BindView(R.id.tv_error1)
    TextView tvError1;
    @BindView(R.id.iv_error2)
    ImageView ivError2;
    @BindView(R.id.tv_error2)
    TextView tvError2;
    @BindView(R.id.iv_error3)
    ImageView ivError3;
    @BindView(R.id.tv_error3)
    TextView tvError3;
    @BindView(R.id.iv_error4)
    ImageView ivError4;
    @BindView(R.id.tv_error4)
    TextView tvError4;
    @BindView(R.id.iv_error5)
    ImageView ivError5;
    @BindView(R.id.tv_error5)
    TextView tvError5;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * One flag per category row; each is flipped on tap and decides whether that row's label is
     * put into or removed from feedTypes.
     */
    private boolean isSelected0 = false;
    private boolean isSelected1 = false;
    private boolean isSelected2 = false;
    private boolean isSelected3 = false;
    private boolean isSelected4 = false;
    private boolean isSelected5 = false;
    private String question_id;
    private String exampaper_id;
    /**
     * Selected categories, keyed "error0" to "error5", each mapped to the label text shown on its
     * row. The map's size equals the number of ticked rows.
     */
    private HashMap<String, String> feedTypes = new HashMap<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_test_error;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Asks for dark status bar icons on Lollipop and later, using decorView from the base
        // class.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Submit starts enabled and is disabled while a request is in flight.
        tvHeadSubmit.setClickable(true);

    }


    @OnClick({R.id.iv_head_back, R.id.ll_error0, R.id.ll_error1, R.id.ll_error2, R.id.ll_error3, R.id.ll_error4, R.id.ll_error5, R.id.tv_head_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                break;
            case R.id.ll_error0:
                // All six rows follow this pattern: flip the flag, then either add the label and
                // show the selected icon, or remove it and show the unselected icon. Two taps
                // return the row and the map to where they started.
                isSelected0 = !isSelected0;
                if (isSelected0) {
                    feedTypes.put("error0", tvError0.getText().toString());
                    ivError0.setImageResource(R.drawable.dingdanxuanze_xuanzhong);
                } else {
                    feedTypes.remove("error0");
                    ivError0.setImageResource(R.drawable.dingdanxuanze_weixuan);
                }
                break;
            case R.id.ll_error1:
                isSelected1 = !isSelected1;
                if (isSelected1) {
                    feedTypes.put("error1", tvError1.getText().toString());
                    ivError1.setImageResource(R.drawable.dingdanxuanze_xuanzhong);
                } else {
                    feedTypes.remove("error1");
                    ivError1.setImageResource(R.drawable.dingdanxuanze_weixuan);
                }
                break;
            case R.id.ll_error2:
                isSelected2 = !isSelected2;
                if (isSelected2) {
                    feedTypes.put("error2", tvError2.getText().toString());
                    ivError2.setImageResource(R.drawable.dingdanxuanze_xuanzhong);
                } else {
                    feedTypes.remove("error2");
                    ivError2.setImageResource(R.drawable.dingdanxuanze_weixuan);
                }
                break;
            case R.id.ll_error3:
                isSelected3 = !isSelected3;
                if (isSelected3) {
                    feedTypes.put("error3", tvError3.getText().toString());
                    ivError3.setImageResource(R.drawable.dingdanxuanze_xuanzhong);
                } else {
                    feedTypes.remove("error3");
                    ivError3.setImageResource(R.drawable.dingdanxuanze_weixuan);
                }
                break;
            case R.id.ll_error4:
                isSelected4 = !isSelected4;
                if (isSelected4) {
                    feedTypes.put("error4", tvError4.getText().toString());
                    ivError4.setImageResource(R.drawable.dingdanxuanze_xuanzhong);
                } else {
                    feedTypes.remove("error4");
                    ivError4.setImageResource(R.drawable.dingdanxuanze_weixuan);
                }
                break;
            case R.id.ll_error5:
                isSelected5 = !isSelected5;
                if (isSelected5) {
                    feedTypes.put("error5", tvError5.getText().toString());
                    ivError5.setImageResource(R.drawable.dingdanxuanze_xuanzhong);
                } else {
                    feedTypes.remove("error5");
                    ivError5.setImageResource(R.drawable.dingdanxuanze_weixuan);
                }
                break;
            case R.id.tv_head_submit:
                // Disabled first so that repeated taps cannot post several reports before the
                // reply comes back.
                tvHeadSubmit.setClickable(false);
                StringBuilder stringBuilder = new StringBuilder();
                // Joins the labels with commas, adding one only when another entry follows, so two
                // ticked rows give "labelA,labelB" with no trailing comma. HashMap iteration order
                // follows neither tap order nor row order.
                Iterator<Map.Entry<String, String>> iterator = feedTypes.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> next = iterator.next();
                    String value = next.getValue();
                    stringBuilder.append(value);
                    if (iterator.hasNext()) {
                        stringBuilder.append(",");
                    }
                }
                // With nothing ticked, the button is enabled again and the user is asked to pick a
                // problem; no request is sent.
                if (feedTypes.size() > 0) {
                    if (!TextUtils.isEmpty(question_id) && !TextUtils.isEmpty(exampaper_id)) {
                        FormBody.Builder builder = new FormBody.Builder();
                        builder.add("question_id", question_id);
                        builder.add("exampaper_id", exampaper_id);
                        builder.add("feedtype", stringBuilder.toString());
                        builder.add("content", etDescribe.getText().toString());
                        // source is sent as the fixed value "3" on every report.
                        builder.add("source", "3");
                        // The reply comes to getHttpData, requestError or nologin on this
                        // activity.
                        OkhttpUtil.postDataHttp(builder, "http://api.example/publicApp/FeedBack", this, this);
                    }
                } else {
                    tvHeadSubmit.setClickable(true);
                    new ToastUtil(this, "请先选择遇到的问题");
                }
                break;
        }

    }

    @Override
    protected void loadData() {
        super.loadData();
        Intent intent = getIntent();
        exampaper_id = intent.getStringExtra("exampaper_id");
        question_id = intent.getStringExtra("question_id");
        //绑定事件监听
        etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter updates after every edit; for example, 12 characters show "12/60".
                tvNum.setText(s.length()+"/60");
            }
        });
    }

    @Override
    public void getHttpData(String responseResult) {
        // Enabled again before parsing so the user can submit again whatever the outcome.
        tvHeadSubmit.setClickable(true);
        Gson gson = new Gson();
        CollectBean bean = gson.fromJson(responseResult, CollectBean.class);
        // A flag of "1" closes the screen; the server message is shown as a toast in both cases.
        if (bean.getFlag().equals("1")) {
            finish();
        }
        new ToastUtil(this, bean.getMsg());
    }

    @Override
    public void requestError() {
        // A network failure only enables submit again, without showing a message.
        tvHeadSubmit.setClickable(true);

    }

    @Override
    public void nologin(String msg) {
        tvHeadSubmit.setClickable(true);
        new ToastUtil(this, "请先登录");
    }
}
