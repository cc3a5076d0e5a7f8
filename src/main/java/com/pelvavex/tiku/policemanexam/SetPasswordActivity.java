/*
 * Collects a new password for the phone number and SMS code passed in by the caller, then submits
 * the registration. Typing drives the UI: six or more characters make the confirm button clickable
 * with the active background, and an emptied field resets masking and hides the clear icon. The
 * eye icon toggles masking and keeps the cursor at the end. Confirm re-checks length and spaces
 * before RegisterControl sends the request, and the outcome comes back through requestError or
 * setRegisterData.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.tiku.policemanexam.bean.RegisterBean;
import com.pelvavex.tiku.policemanexam.control.RegisterControl;
import com.pelvavex.tiku.policemanexam.interfaces.RegisterIF;
import com.pelvavex.tiku.policemanexam.utils.ActivityCollector;
import com.pelvavex.tiku.policemanexam.utils.ToastUtil;
import com.pelvavex.tiku.policemanexam.utils.UserDataUtil;

public class SetPasswordActivity extends BaseActivity implements RegisterIF {

    @BindView(R.id.inputPwd)
    EditText inputPwd;
    @BindView(R.id.clearPwd)
    ImageView clearPwd;
    @BindView(R.id.eyePwd)
    ImageView eyePwd;
    @BindView(R.id.confirmPwd)
    Button confirmPwd;

    /**
     * True while the field masks its text. The eye icon flips it, and an emptied field resets it
     * to true.
     */
    private boolean isHidden = true;
    private String phoneNum = "";
    private String smsCode = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //添加到Activity工具类
        ActivityCollector.registerActivities.add(this);

        // Both extras are sent unchanged with the password; if an extra is absent, getStringExtra
        // returns null, which replaces the empty default.
        phoneNum = getIntent().getStringExtra("phoneNum");
        smsCode = getIntent().getStringExtra("smsCode");

        // The button starts disabled until at least six characters are typed.
        confirmPwd.setClickable(false);
        confirmPwd.setPressed(false);

    }

    @Override
    protected void loadData() {
        inputPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The clear icon shows only while the field is focused and non-empty; losing focus
                // hides it and the cursor.
                if (hasFocus) {
                    inputPwd.setCursorVisible(true);
                    if (inputPwd.getText().toString().length() > 0) {
                        clearPwd.setVisibility(View.VISIBLE);
                    } else {
                        clearPwd.setVisibility(View.INVISIBLE);
                    }
                } else {
                    inputPwd.setCursorVisible(false);
                    clearPwd.setVisibility(View.INVISIBLE);
                }
            }
        });

        inputPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Six characters only enable the button; the 20-character limit and the space rule
                // are checked on click. For example, "abcde" leaves it disabled and "abcdef"
                // enables it.
                if (s.length() >= 6) {
                    confirmPwd.setClickable(true);
                    confirmPwd.setPressed(true);
                    confirmPwd.setBackground(getResources().getDrawable(R.drawable.login_register_btn_selector));
                } else {
                    confirmPwd.setClickable(false);
                    confirmPwd.setPressed(false);
                    // An emptied field, whether by deleting or by the clear icon, restores masking
                    // and the closed-eye image, so the next password starts hidden.
                    if (s.length() == 0) {
                        isHidden = true;
                        clearPwd.setVisibility(View.INVISIBLE);

                        eyePwd.setImageResource(R.drawable.mimayincang);
                        inputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        clearPwd.setVisibility(View.VISIBLE);
                    }
                    confirmPwd.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.headBack, R.id.clearPwd, R.id.eyePwd, R.id.confirmPwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.clearPwd:
                //清除密码
                inputPwd.setText("");
                // setText("") already triggers onTextChanged with length 0, which disables the
                // button; these calls set the same state directly.
                confirmPwd.setClickable(false);
                confirmPwd.setPressed(false);
                break;
            case R.id.eyePwd:
                //密码显示或隐藏
                inputPwd.requestFocus();
                // With nothing typed there is nothing to reveal, so the toast asks for a password
                // of six or more characters and the mask state stays as it was.
                if (TextUtils.isEmpty(inputPwd.getText().toString())) {
                    new ToastUtil(this, "请输入6位以上密码");
                } else {
                    isHidden = !isHidden;

                    if (isHidden) {
                        inputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        eyePwd.setImageResource(R.drawable.mimayincang);
                    } else {
                        inputPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        eyePwd.setImageResource(R.drawable.mimaxianshi);
                    }
                    inputPwd.postInvalidate();
                    //切换后将EditText光标置于末尾
                    CharSequence charSequence = inputPwd.getText();
                    // The cast runs only when the text is Spannable; the selection is then set to
                    // the text length.
                    if (charSequence instanceof Spannable) {
                        Spannable spanText = (Spannable) charSequence;
                        Selection.setSelection(spanText, charSequence.length());
                    }
                }
                break;
            case R.id.confirmPwd:
                // Trimming first drops leading and trailing spaces silently, while the contains
                // check rejects only inner spaces. For example, " abc def1 " trims to "abc def1",
                // passes the length check at 8, and is refused for its space.
                String inputPwdStr = inputPwd.getText().toString().trim();
                if (inputPwdStr.length() <6 || inputPwdStr.length() >20) {
                    new ToastUtil(this, "请输入6到20位密码");
                } else if (inputPwdStr.contains(" ")) {
                    new ToastUtil(this, "密码不能包含空格");
                } else {
                    // The activity fills both leading arguments, and as a RegisterIF its
                    // requestError and setRegisterData below are the interface's methods.
                    new RegisterControl(this, this, phoneNum, inputPwdStr, smsCode);
                }
                break;
        }
    }

    @Override
    public void requestError() {
        new ToastUtil(this, "注册失败,请检查网络");
    }

    @Override
    public void setRegisterData(RegisterBean bean) {
        // Only flag "1" counts as success: the returned username is stored and
        // RegisterSuccessActivity opens. Any other flag does nothing, with no toast, and this
        // screen stays open.
        if (TextUtils.equals("1", bean.getFlag())) {
            //保存用户名
            UserDataUtil.setUserName(this, bean.getData().getUsername());

            Intent intent = new Intent();
            intent.setClass(this, RegisterSuccessActivity.class);
            startActivity(intent);
        }
    }

}
