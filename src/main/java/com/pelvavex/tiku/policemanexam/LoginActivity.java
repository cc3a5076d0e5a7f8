/*
 * Login screen with two paths: a phone number and password typed into the form, or a one-tap login
 * through AuthnHelper whose token callback passes a unique id and access token to a Handler. Both
 * paths create a LoginControl, which reports back through the LoginIF methods requestError or
 * setLoginData. Focus and text listeners keep the clear icons, the password-visibility icon and
 * the login button's background matching what has been typed. On success, setLoginData saves the
 * login flag, phone, avatar and user id, then reads the local user row for that phone. If an exam
 * is already chosen it opens MainActivity; otherwise it opens SelectExamTypeActivity and writes a
 * row with exam position -1.
 */
package com.pelvavex.tiku.policemanexam;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import cm.pass.sdk.auth.AuthnHelper;
import cm.pass.sdk.auth.TokenListener;

import com.pelvavex.tiku.policemanexam.bean.LoginBean;
import com.pelvavex.tiku.policemanexam.bean.TableOfUserinfoBean;
import com.pelvavex.tiku.policemanexam.control.LoginControl;
import com.pelvavex.tiku.policemanexam.interfaces.LoginIF;
import com.pelvavex.tiku.policemanexam.utils.Constant;
import com.pelvavex.tiku.policemanexam.utils.GreenDaoUtil;
import com.pelvavex.tiku.policemanexam.utils.LogUtil;
import com.pelvavex.tiku.policemanexam.utils.ToastUtil;
import com.pelvavex.tiku.policemanexam.utils.UserDataUtil;
import com.pelvavex.tiku.policemanexam.view.MyProgressDialog;

import kr.co.namee.permissiongen.PermissionGen;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements LoginIF {

    @BindView(R.id.inputPhone)
    EditText inputPhone;
    @BindView(R.id.clearPhone)
    ImageView clearPhone;
    @BindView(R.id.inputPwd)
    EditText inputPwd;
    @BindView(R.id.clearPwd)
    ImageView clearPwd;
    @BindView(R.id.eyePwd)
    ImageView eyePwd;
    @BindView(R.id.immediateLogin)
    Button immediateLogin;

    /**
     * Used only by the one-tap login button, which hands mListener to it to receive the token
     * result.
     */
    private AuthnHelper authnHelper;
    private TokenListener mListener;
    private String tokenJson;
    //是否是隐藏密码
    private boolean isHidden = true;
    /**
     * Filled by the token callback and read by the Handler when it builds the token-based
     * LoginControl.
     */
    private String mUniqueId;
    private String mAccessToken;
    private MyProgressDialog mDialog;
    /**
     * Copied from the locally stored user row in setLoginData to decide where to go after login.
     */
    private String examId, examName;
    private int examPostion = -1;
    /**
     * Message code the token callback posts so the login request is started from the Handler.
     */
    private static final int RESULT = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {
        // Shown only on the password path, but dismissed on every result and error, including
        // those from the token path.
        mDialog = new MyProgressDialog(this, "正在登录中...");
        //同时申请两个权限
        PermissionGen.needPermission(this, 100,
                new String[]{
                        permissions[8],
                        permissions[1]
                }
        );
        // The token result arrives through mListener only after the tv_login button calls
        // umcLoginByType.
        authnHelper = AuthnHelper.getInstance(this);
        mListener = new TokenListener() {
            @Override
            public void onGetTokenComplete(final JSONObject jsonObject) {
                // Results that arrive while the activity is finishing are dropped.
                if (jsonObject != null && !isFinishing()) {
                    tokenJson = jsonObject.toString();
                    if (!TextUtils.isEmpty(tokenJson)) {
                        try {
                            // The object is re-read from its own string form; login only proceeds
                            // when "resultcode" equals "000".
                            JSONObject rsObj = new JSONObject(tokenJson);
                            String result = rsObj.optString("resultcode");
                            if (TextUtils.equals("000", result)) {
                                // Only a result that carries "uniqueid" starts the login.
                                if (jsonObject.has("uniqueid")) {
                                    mUniqueId = jsonObject.optString("uniqueid");
                                    mAccessToken = jsonObject.optString("accessToken");
                                    handler.sendEmptyMessage(RESULT);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
        // Prefills the phone number saved by an earlier successful login.
        String phoneNum = UserDataUtil.getPhone(this);
        if (!TextUtils.isEmpty(phoneNum)) {
            inputPhone.setText(phoneNum);
        }

        inputPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtil.e("inputPhone hasFocus", "=====" + hasFocus);
                // The clear icon shows only while the field has focus and holds text; losing focus
                // also hides the cursor.
                if (hasFocus) {
                    inputPhone.setCursorVisible(true);
                    if (inputPhone.getText().toString().length() > 0) {
                        clearPhone.setVisibility(View.VISIBLE);
                    } else {
                        clearPhone.setVisibility(View.INVISIBLE);
                    }
                } else {
                    inputPhone.setCursorVisible(false);
                    clearPhone.setVisibility(View.INVISIBLE);
                }
            }
        });

        inputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The field's raw length is used here, so the button turns active only with
                // exactly 11 characters of phone and a password of 6 to 20 characters. For
                // example, "13800000000" with "abc123" qualifies.
                if (s.length() >= 1) {
                    clearPhone.setVisibility(View.VISIBLE);
                } else {
                    clearPhone.setVisibility(View.INVISIBLE);
                }

                if (inputPwd.getText().toString().length() >= 6 && inputPwd.getText().toString().length() <= 20 && s.length() == 11) {
                    immediateLogin.setBackground(getResources().getDrawable(R.drawable.login_register_btn_selector));
                } else {
                    immediateLogin.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        inputPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtil.e("inputPwd hasFocus", "=====" + hasFocus);
                // Same focus rule as the phone field: the clear icon shows only while focused and
                // non-empty.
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
                // This watcher trims the phone before checking for 11 characters and has no
                // 20-character upper bound, unlike the phone watcher above.
                if (s.length() >= 6 && inputPhone.getText().toString().trim().length() == 11) {
                    immediateLogin.setBackground(getResources().getDrawable(R.drawable.login_register_btn_selector));
                } else {
                    // Emptying the password resets it to hidden mode and the closed-eye icon, so
                    // the next text typed starts out masked.
                    if (s.length() == 0) {
                        //隐藏密码
                        isHidden = true;
                        clearPwd.setVisibility(View.INVISIBLE);
                        eyePwd.setImageResource(R.drawable.mimayincang);
                        //不根据文字变换
                        inputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        // When the active-button branch above is taken, the clear icon keeps
                        // whatever visibility it already had.
                        clearPwd.setVisibility(View.VISIBLE);
                    }
                    immediateLogin.setBackground(getResources().getDrawable(R.drawable.login_register_btn_drawable));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case RESULT:
                    // With no stored sid, the login request fetches its own first.
                    //sid+token 登录
                    new LoginControl(LoginActivity.this, LoginActivity.this, mAccessToken, mUniqueId, "");
                    break;
            }
        }
    };

    @OnClick({R.id.headBack, R.id.clearPhone, R.id.clearPwd, R.id.eyePwd, R.id.retrievePwd, R.id.immediateLogin,
            R.id.immediateRegister, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.clearPhone:
                //清空手机号
                inputPhone.setText("");
                break;
            case R.id.clearPwd:
                //清空密码
                inputPwd.setText("");
                break;
            case R.id.eyePwd:
                // Revealing an empty password is refused with a toast and the mode is left
                // unchanged.
                inputPwd.requestFocus();
                if (TextUtils.isEmpty(inputPwd.getText().toString())) {
                    new ToastUtil(this, "请输入6位以上密码");
                    return;
                }
                isHidden = !isHidden;
                if (isHidden) {
                    //不根据文字变换
                    inputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eyePwd.setImageResource(R.drawable.mimayincang);
                } else {
                    //根据文字变换
                    inputPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    eyePwd.setImageResource(R.drawable.mimaxianshi);
                }
                inputPwd.postInvalidate();
                // 切换后将 EditText 光标置于末尾
                CharSequence charSequence = inputPwd.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
            case R.id.retrievePwd:
                //忘记密码
                Intent intent1 = new Intent();
                intent1.setClass(LoginActivity.this, RetrievePwdActivity.class);
                startActivity(intent1);
                break;
            case R.id.immediateLogin:
                // Checks run in order: trimmed phone of exactly 11 characters, then an untrimmed
                // password of 6 to 20, then no spaces. "abc 1234" is 8 characters long, so it
                // passes the range check but is rejected by the space check.
                String phoneNum = inputPhone.getText().toString().trim();
                String password = inputPwd.getText().toString();
                if (phoneNum.length() != 11) {
                    new ToastUtil(this, "请输入11位手机号码");
                    return;
                }
                if (password.length() < 6 || password.length() > 20) {
                    new ToastUtil(this, "请输入6到20位密码");
                    return;
                }
                if (password.contains(" ")) {
                    new ToastUtil(LoginActivity.this, "密码不能包含空格");
                    return;
                }
                LogUtil.e("thithis", "=======" + this.getClass().getSimpleName());
                mDialog.showDialog();
                // With no stored sid, the login request fetches its own first.
                new LoginControl(this, this, phoneNum, password);
                break;
            case R.id.immediateRegister:
                Intent intent2 = new Intent();
                intent2.setClass(LoginActivity.this, RegisterActivity.class);
                startActivity(intent2);
                break;
            case R.id.tv_login:
                // Login type 1 with the app's id and key; the outcome comes back later through
                // mListener.
                authnHelper.umcLoginByType(Constant.APP_ID, Constant.APP_KEY, 1, mListener);
                break;
        }
    }

    @Override
    public void requestError() {
        mDialog.dismissDialog();
        new ToastUtil(this, "登录失败,请检查网络...");
    }

    @Override
    public void setLoginData(LoginBean loginBean) {
        LogUtil.e("loginBean", "====" + loginBean.toString());
        // Flag "1" means success; any other flag keeps the screen open and shows the server's
        // infos message.
        if (TextUtils.equals("1", loginBean.getFlag())) {
            mDialog.dismissDialog();
            String phoneNum = loginBean.getData().getPhone();
            // The local row is looked up by the phone number the server returns, not the one
            // typed.
            TableOfUserinfoBean userData = GreenDaoUtil.getUserData(phoneNum);
            if (userData != null) {
                examId = userData.getExamId();
                examName = userData.getExamName();
                examPostion = userData.getExamPostion();
            }
            new ToastUtil(this, "登录成功");
            UserDataUtil.setIsLogin(this, true);
            //存储用户手机号
            UserDataUtil.setPhone(this, phoneNum);
            //存储头像
            UserDataUtil.setUserImg(this, loginBean.getData().getHead_portrait());
            UserDataUtil.setUserId(this, loginBean.getData().getUser_id());
            Intent intent = new Intent();
            if (userData != null) {
                // A user with both exam name and id stored keeps the stored exam position, has
                // both VIP fields cleared, and goes straight to MainActivity.
                if (!TextUtils.isEmpty(examName) && !TextUtils.isEmpty(examId)) {
                    TableOfUserinfoBean tableOfUserinfoBean = new TableOfUserinfoBean();
                    tableOfUserinfoBean.setVipType("");
                    tableOfUserinfoBean.setVipValidaty("");
                    tableOfUserinfoBean.setExamPostion(examPostion);
                    GreenDaoUtil.updataUserData(phoneNum, tableOfUserinfoBean);
                    intent.setClass(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                } else {
                    // insertUserData merges this into the row already stored for this phone. Exam
                    // position -1 marks that no exam type is chosen yet.
                    TableOfUserinfoBean tableOfUserinfoBean = new TableOfUserinfoBean();
                    tableOfUserinfoBean.setPhone(phoneNum);
                    //考试类别位置默认为-1
                    tableOfUserinfoBean.setExamPostion(-1);
                    tableOfUserinfoBean.setVipType("");
                    tableOfUserinfoBean.setVipValidaty("");
                    GreenDaoUtil.insertUserData(tableOfUserinfoBean);
                    intent.putExtra("startType", "1");
                    intent.setClass(LoginActivity.this, SelectExamTypeActivity.class);
                    startActivity(intent);
                }
            } else {
                // No local row exists for this phone, so one is created with exam position -1, and
                // startType "1" is passed on to exam-type selection.
                LogUtil.e("phoneNum", "===22222");
                TableOfUserinfoBean tableOfUserinfoBean = new TableOfUserinfoBean();
                tableOfUserinfoBean.setPhone(phoneNum);
                //考试类别位置默认为-1
                tableOfUserinfoBean.setExamPostion(-1);
                tableOfUserinfoBean.setVipType("");
                tableOfUserinfoBean.setVipValidaty("");
                GreenDaoUtil.insertUserData(tableOfUserinfoBean);
                intent.putExtra("startType", "1");
                intent.setClass(LoginActivity.this, SelectExamTypeActivity.class);
                startActivity(intent);
            }
            // Both success routes close the login screen after starting the next activity, so
            // going back does not return here.
            finish();
        } else {
            mDialog.dismissDialog();
            new ToastUtil(this, loginBean.getInfos());
        }
    }
}
