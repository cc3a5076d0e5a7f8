package com.pelvavex.tiku.policemanexam;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.tiku.policemanexam.bean.SmsBean;
import com.pelvavex.tiku.policemanexam.control.ModifyPwdControl;
import com.pelvavex.tiku.policemanexam.interfaces.ModifyPwdIF;
import com.pelvavex.tiku.policemanexam.utils.ActivityCollector;
import com.pelvavex.tiku.policemanexam.utils.ToastUtil;
import com.pelvavex.tiku.policemanexam.utils.UserDataUtil;

/**
 * Changes the password of the logged-in user.
 */
public class ModifyPwdActivity extends BaseActivity implements ModifyPwdIF {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.inputOldPwd)
    EditText inputOldPwd;
    @BindView(R.id.inputPwd)
    EditText inputPwd;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headTitle.setText("修改密码");
    }

    @OnClick({R.id.headBack, R.id.confirmPwd})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.headBack) {
            finish();
            return;
        }
        String oldPwd = inputOldPwd.getText().toString().trim();
        String newPwd = inputPwd.getText().toString().trim();
        if (newPwd.length() < 6 || newPwd.length() > 20) {
            new ToastUtil(this, "请输入6到20位密码");
        } else if (newPwd.contains(" ")) {
            new ToastUtil(this, "密码不能包含空格");
        } else {
            new ModifyPwdControl(this, this, UserDataUtil.getPhone(this), oldPwd, newPwd);
        }
    }

    @Override
    public void setModifyPwdData(SmsBean bean) {
        new ToastUtil(this, bean.getInfos());
        if (TextUtils.equals("1", bean.getFlag())) {
            for (Activity activity : ActivityCollector.modifypwdActivities) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
            finish();
        }
    }

    @Override
    public void requestError() {
        new ToastUtil(this, "请检查网络设置");
    }
}
