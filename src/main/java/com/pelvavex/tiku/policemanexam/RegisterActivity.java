package com.pelvavex.tiku.policemanexam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.tiku.policemanexam.bean.SmsBean;
import com.pelvavex.tiku.policemanexam.control.SmsControl;
import com.pelvavex.tiku.policemanexam.interfaces.SmsIF;
import com.pelvavex.tiku.policemanexam.utils.ActivityCollector;
import com.pelvavex.tiku.policemanexam.utils.ToastUtil;

import java.util.List;

/**
 * First step of registration: the phone number and its SMS code, then SetPasswordActivity.
 */
public class RegisterActivity extends BaseActivity implements SmsIF {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.inputPhone)
    EditText inputPhone;
    @BindView(R.id.clearPhone)
    ImageView clearPhone;
    @BindView(R.id.inputCode)
    EditText inputCode;
    @BindView(R.id.clearCode)
    ImageView clearCode;
    @BindView(R.id.obtainCode)
    Button obtainCode;
    @BindView(R.id.immediateValidate)
    Button immediateValidate;

    private String phoneNum = "";
    private String smsCode = "";
    private CountDownTimer countDown;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getActivities().add(this);
        headTitle.setText(getTitleText());
    }

    /** What the SMS code is for, as the server knows it. */
    protected String getUse() {
        return "1";
    }

    protected String getTitleText() {
        return "注册";
    }

    protected List<Activity> getActivities() {
        return ActivityCollector.registerActivities;
    }

    protected Class<?> getNextActivity() {
        return SetPasswordActivity.class;
    }

    @OnClick({R.id.headBack, R.id.clearPhone, R.id.clearCode, R.id.obtainCode, R.id.immediateValidate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.clearPhone:
                inputPhone.setText("");
                break;
            case R.id.clearCode:
                inputCode.setText("");
                break;
            case R.id.obtainCode:
                phoneNum = inputPhone.getText().toString().trim();
                if (phoneNum.length() != 11) {
                    new ToastUtil(this, "请输入11位手机号码");
                } else {
                    obtainCode.setEnabled(false);
                    new SmsControl(this, this, phoneNum, getUse());
                }
                break;
            case R.id.immediateValidate:
                phoneNum = inputPhone.getText().toString().trim();
                smsCode = inputCode.getText().toString().trim();
                if (phoneNum.length() != 11) {
                    new ToastUtil(this, "请输入11位手机号码");
                } else if (TextUtils.isEmpty(smsCode)) {
                    new ToastUtil(this, "请输入验证码");
                } else {
                    new SmsControl(this, this, phoneNum, smsCode, getUse());
                }
                break;
        }
    }

    @Override
    public void setSmsData(SmsBean bean) {
        new ToastUtil(this, bean.getInfos());
        if (!TextUtils.equals("1", bean.getFlag())) {
            obtainCode.setEnabled(true);
            return;
        }
        // The button counts down 60 seconds before a new code can be asked for.
        countDown = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                obtainCode.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                obtainCode.setText("获取验证码");
                obtainCode.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void setValidateSmsData(SmsBean bean) {
        if (TextUtils.equals("1", bean.getFlag())) {
            Intent intent = new Intent(this, getNextActivity());
            intent.putExtra("phoneNum", phoneNum);
            intent.putExtra("smsCode", smsCode);
            startActivity(intent);
        } else {
            new ToastUtil(this, bean.getInfos());
        }
    }

    @Override
    public void requestError() {
        obtainCode.setEnabled(true);
        new ToastUtil(this, "请检查网络设置");
    }

    @Override
    protected void onDestroy() {
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }
}
