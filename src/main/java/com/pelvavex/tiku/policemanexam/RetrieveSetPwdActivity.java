/*
 * Collects and submits a new password during password retrieval. The phone number and SMS code
 * arrive as Intent extras, and two password fields, each with clear and show/hide icons, feed a
 * submit button. Text watchers enable the button only while both fields hold at least six
 * characters, and focus listeners show a clear icon only for a focused, non-empty field. On submit
 * the entries must match exactly; then a progress dialog opens and a ResetPwdControl is created.
 * The ResetPwdIF callbacks close the dialog and open RetrievePwdSuccessActivity on flag "1".
 */
package com.pelvavex.tiku.policemanexam;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.tiku.policemanexam.bean.SmsBean;
import com.pelvavex.tiku.policemanexam.control.ResetPwdControl;
import com.pelvavex.tiku.policemanexam.interfaces.ResetPwdIF;
import com.pelvavex.tiku.policemanexam.utils.ActivityCollector;
import com.pelvavex.tiku.policemanexam.utils.ToastUtil;
import com.pelvavex.tiku.policemanexam.view.MyProgressDialog;

/**
 * @ClassName: RetrieveSetPwdActivity
 * @Description: 找回密码-设置新密码
 */
public class RetrieveSetPwdActivity extends BaseActivity implements ResetPwdIF {

    @BindView(R.id.headTitle)           TextView        headTitle;
    @BindView(R.id.inputPwd)            EditText        inputPwd;
    @BindView(R.id.clearPwd)            ImageView       clearPwd;
    @BindView(R.id.eyePwd)              ImageView       eyePwd;
    @BindView(R.id.inputConfirmPwd)     EditText        inputConfirmPwd;
    @BindView(R.id.clearConfirmPwd)     ImageView       clearConfirmPwd;
    @BindView(R.id.eyeConfirmPwd)       ImageView       eyeConfirmPwd;
    /**
     * Its clickable state and background are switched by both text watchers; it is not disabled
     * through `setEnabled`.
     */
    @BindView(R.id.confirmPwd)          Button          confirmPwd;

    /**
     * Created only when a matching submit happens. Both callbacks dismiss it, so they depend on
     * submit having run first.
     */
    private MyProgressDialog mDialog;

    /**
     * This flag and the next record whether each field is masked. An eye click flips the flag, and
     * emptying the field forces it back to true.
     */
    private boolean isHiddenPwd = true;             //初次进入，默认隐藏输入密码
    private boolean isHiddenConfirmPwd = true;      //初次进入，默认隐藏确认密码

    /**
     * These defaults are replaced in `initView` by the extras. `getStringExtra` returns null when
     * an extra is missing, so the empty string does not survive then.
     */
    private String smsCode = "";
    private String phoneNum = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_retrievepwd_setpwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registering here lets RetrievePwdSuccessActivity finish this screen along with the rest
        // of the flow.
        ActivityCollector.retrieveActivities.add(RetrieveSetPwdActivity.this);
        smsCode = getIntent().getStringExtra("smsCode");
        phoneNum = getIntent().getStringExtra("phoneNum");
        headTitle.setText("找回密码");
        // Submit starts unclickable until the watchers see six characters in both fields.
        confirmPwd.setClickable(false);
        confirmPwd.setPressed(false);
    }

    @Override
    protected void loadData() {
        //输入密码获取焦点改变事件监听(输入框是否有内容 根据情况显示清空图标)
        inputPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    //获得焦点
                    inputPwd.setCursorVisible(true);
                    //输入框已输入内容，显示清空图标
                    if (inputPwd.getText().toString().length() > 0){
                        clearPwd.setVisibility(View.VISIBLE);
                    }else{  //无任何内容，隐藏清空图标
                        clearPwd.setVisibility(View.INVISIBLE);
                    }
                }else {
                    //失去焦点
                    inputPwd.setCursorVisible(false);
                    //清空图标隐藏
                    clearPwd.setVisibility(View.INVISIBLE);
                }
            }
        });
        //输入密码监听输入框的内容变化
        inputPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入框内容改变后，如果有内容，显示清空图标，否则隐藏
                if (s.length() >= 6 && inputConfirmPwd.getText().toString().trim().length()>=6) {
                    //两次输入的密码必须符合规范才能按钮点击
                    confirmPwd.setClickable(true);
                    // Pressed state plus the selector background give the button its active look.
                    confirmPwd.setPressed(true);
                    confirmPwd.setBackground(getResources().getDrawable(R.drawable.login_register_btn_selector)); //重设置按钮样式
                }else {
                    confirmPwd.setClickable(false);
                    confirmPwd.setPressed(false);
                    //当输入框无内容时,重置眼睛图标 隐藏清空图标
                    if (s.length() == 0){
                        isHiddenPwd = true;
                        clearPwd.setVisibility(View.INVISIBLE);
                        eyePwd.setImageResource(R.drawable.mimayincang);
                        inputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }else{
                        clearPwd.setVisibility(View.VISIBLE);
                    }
                    // The inactive drawable returns whenever the rule fails, including when only
                    // the other field is too short.
                    confirmPwd.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable)); //重设置按钮样式
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        //确认密码获取焦点改变事件监听(输入框是否有内容 根据情况显示清空图标)
        inputConfirmPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    //获得焦点
                    inputConfirmPwd.setCursorVisible(true);
                    //输入框已输入内容，显示清空图标
                    if (inputConfirmPwd.getText().toString().length() > 0){
                        clearConfirmPwd.setVisibility(View.VISIBLE);
                    }else{  //无任何内容，隐藏清空图标
                        clearConfirmPwd.setVisibility(View.INVISIBLE);
                    }
                }else {
                    //失去焦点
                    inputConfirmPwd.setCursorVisible(false);
                    //清空图标隐藏
                    clearConfirmPwd.setVisibility(View.INVISIBLE);
                }
            }
        });
        //确认密码监听输入框的内容变化
        inputConfirmPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入框内容改变后，如果有内容，显示清空图标，否则隐藏
                if (s.length() >= 6 && inputPwd.getText().toString().trim().length()>=6) {
                    //两次输入的密码必须符合规范才能按钮点击
                    confirmPwd.setClickable(true);
                    confirmPwd.setPressed(true);
                    confirmPwd.setBackground(getResources().getDrawable(R.drawable.login_register_btn_selector)); //重设置按钮样式
                }else {
                    confirmPwd.setClickable(false);
                    confirmPwd.setPressed(false);
                    //当输入框无内容时,重置眼睛图标 隐藏清空图标
                    if (s.length() == 0){
                        isHiddenConfirmPwd = true;
                        clearConfirmPwd.setVisibility(View.INVISIBLE);
                        eyeConfirmPwd.setImageResource(R.drawable.mimayincang);
                        inputConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }else{
                        clearConfirmPwd.setVisibility(View.VISIBLE);
                    }
                    confirmPwd.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable)); //重设置按钮样式
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /*
     * 按钮点击事件
     * */
    @OnClick({R.id.headBack, R.id.clearPwd,R.id.eyePwd, R.id.clearConfirmPwd, R.id.eyeConfirmPwd, R.id.confirmPwd})
    public void onViewClicked(View view) {
        Editable etable;
        switch (view.getId()) {
            case R.id.headBack:             //返回
                finish();
                break;
            case R.id.clearPwd:
                // `setText("")` fires the watcher with length 0, which hides the clear icon and
                // re-masks the field. The next two lines disable submit again directly.
                inputPwd.setText("");
                confirmPwd.setClickable(false);
                confirmPwd.setPressed(false);
                break;
            case R.id.eyePwd:               //眼睛点击
                // Focus moves to this field first. An empty field only gets a hint and keeps its
                // masking state.
                inputPwd.requestFocus();
                if (TextUtils.isEmpty(inputPwd.getText().toString())){
                    new ToastUtil(RetrieveSetPwdActivity.this, "请输入6位以上密码");
                }else{
                    // Flipping the flag picks the mode: true masks with dots, false shows plain
                    // text, and the eye icon follows.
                    isHiddenPwd = !isHiddenPwd;
                    if (isHiddenPwd) {
                        //设置密码为隐藏可见
                        inputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        eyePwd.setImageResource(R.drawable.mimayincang);
                    }else {
                        //设置密码为明文可见
                        inputPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        eyePwd.setImageResource(R.drawable.mimaxianshi);
                    }
                    inputPwd.postInvalidate();      //重置转换的属性
                    // The cursor is placed after the last character, for example at offset 8 for
                    // an eight-character entry.
                    etable = inputPwd.getText();    //重置光标
                    if (etable instanceof Spannable) {
                        Spannable spanText = (Spannable) etable;
                        Selection.setSelection(spanText, etable.length());
                    }
                }
                break;
            case R.id.clearConfirmPwd:
                inputConfirmPwd.setText("");
                confirmPwd.setClickable(false);
                confirmPwd.setPressed(false);
                break;
            case R.id.eyeConfirmPwd:        //眼睛点击
                // Same toggle as for the first field, using this field's own flag and icon.
                inputConfirmPwd.requestFocus();
                if (TextUtils.isEmpty(inputConfirmPwd.getText().toString())){
                    new ToastUtil(RetrieveSetPwdActivity.this, "请输入6位以上密码");
                }else{
                    isHiddenConfirmPwd = !isHiddenConfirmPwd;
                    if (isHiddenConfirmPwd) {
                        //设置密码为隐藏可见
                        inputConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        eyeConfirmPwd.setImageResource(R.drawable.mimayincang);
                    }else {
                        //设置密码为明文可见
                        inputConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        eyeConfirmPwd.setImageResource(R.drawable.mimaxianshi);
                    }
                    inputConfirmPwd.postInvalidate();      //重置转换的属性
                    etable = inputConfirmPwd.getText();    //重置光标
                    if (etable instanceof Spannable) {
                        Spannable spanText = (Spannable) etable;
                        Selection.setSelection(spanText, etable.length());
                    }
                }
                break;
            case R.id.confirmPwd:           //提交
                String pwd = inputPwd.getText().toString();
                // This local String shadows the Button field of the same name for the rest of the
                // case.
                String confirmPwd = inputConfirmPwd.getText().toString();
                // The comparison is exact with no trimming, so "abcdef" and "abcdef " do not
                // match. The six-character minimum is enforced only through the button's
                // clickability.
                if (TextUtils.equals(confirmPwd, pwd)){
                    //设置新密码
                    mDialog = new MyProgressDialog(RetrieveSetPwdActivity.this);
                    mDialog.showDialog();
                    // The inputs are the phone number and SMS code from the extras plus the
                    // untrimmed new password.
                    new ResetPwdControl(RetrieveSetPwdActivity.this,RetrieveSetPwdActivity.this, phoneNum, smsCode, pwd);
                }else{
                    new ToastUtil(RetrieveSetPwdActivity.this, "两次输入不一致,请重新输入");
                }
                break;
        }
    }

    //重置密码请求失败
    @Override
    public void requestError() {
        // Only the dialog is closed; both fields keep their text, so the user can submit again.
        mDialog.dismissDialog();
    }
    //重置密码请求成功
    @Override
    public void setResetPwd(SmsBean data) {
        mDialog.dismissDialog();
        // Only flag "1" counts as success. Any other flag shows the text from `getInfos`. This
        // screen is not finished here, and the success screen later finishes it through the
        // collector.
        if (TextUtils.equals("1", data.getFlag())){
            new ToastUtil(RetrieveSetPwdActivity.this, "找回密码成功");
            Intent intent = new Intent();
            intent.setClass(this, RetrievePwdSuccessActivity.class);
            startActivity(intent);
        }else{
            new ToastUtil(RetrieveSetPwdActivity.this, data.getInfos());
        }
    }

}
