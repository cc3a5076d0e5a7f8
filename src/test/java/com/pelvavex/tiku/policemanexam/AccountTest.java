/*
 * Drives the account screens through QuizTestBase helpers and the server object: login checks
 * local input rules, server refusals and the signed form, then registration, password retrieval,
 * password change, logout and the settings cache run end to end. Screens are started, typed into
 * and clicked, and waitFor polls until a toast, a finishing screen or a next-screen name shows the
 * reply arrived. Login state is checked through UserDataUtil and the exam choice through
 * GreenDaoUtil, which loggedIn writes so later tests can open settings and the main screen.
 */
package com.pelvavex.tiku.policemanexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelvavex.tiku.policemanexam.bean.TableOfUserinfoBean;
import com.pelvavex.tiku.policemanexam.utils.GreenDaoUtil;
import com.pelvavex.tiku.policemanexam.utils.SignLoginUtil;
import com.pelvavex.tiku.policemanexam.utils.UserDataUtil;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

/**
 * Logging in, one-tap sign-in, registering, retrieving and changing the password, logging out.
 */
public class AccountTest extends QuizTestBase {

    /**
     * Eleven-digit account the server knows, with demo1234 as its starting password.
     */
    static final String DEMO = "13800000000";

    /** Types the phone and password and taps login; returns the login screen. */
    static LoginActivity login(String phone, String password) {
        // Returns right after the tap without waiting, so each caller waits for the outcome it
        // expects.
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.inputPhone, phone);
        type(login, R.id.inputPwd, password);
        click(login, R.id.immediateLogin);
        return login;
    }

    static void waitForReply(Activity activity) {
        waitFor(() -> activity.isFinishing() || toast() != null && !toast().equals("登录成功"));
    }

    @Test
    public void passwordLogin() {
        // Ten digits fail the local check; the toast is asserted without waiting, so no request is
        // needed for it.
        LoginActivity login = login("1380000000", "demo1234");
        assertEquals("请输入11位手机号码", toast());
        login = login(DEMO, "demo1");
        // Five characters is below the 6-to-20 range, again refused before any request.
        assertEquals("请输入6到20位密码", toast());
        login = login(DEMO, "wrong123");
        waitFor(() -> "用户名或密码错误".equals(toast()));
        // A refused password leaves the login screen open.
        assertFalse(login.isFinishing());

        login = login(DEMO, "demo1234");
        // Copy kept because login is reassigned below and the lambda needs an effectively final
        // variable.
        LoginActivity first = login;
        waitFor(first::isFinishing);
        assertTrue(UserDataUtil.getIsLogin(login));
        // With no exam type chosen yet the stored position is -1, which sends the user to
        // SelectExamTypeActivity.
        assertEquals(-1, GreenDaoUtil.getUserData(DEMO).getExamPostion());
        assertEquals("SelectExamTypeActivity", nextName(login));
        // the login form is signed over its non-empty fields sorted by name, each name+value
        Map<String, String> form = server.lastForms.get("/app_user/user_login/");
        // Pins the field names and their order, with sign last.
        assertEquals("[username, password, php_new_vs, php_new_123sid, sign]", form.keySet().toString());
        // Sorting by name puts password before php_new_123sid before php_new_vs before username,
        // since '1' sorts before 'v'; php_new_vs carries 2, and sign itself is left out.
        assertEquals(new SignLoginUtil().getSign(Arrays.asList("password" + "demo1234", "php_new_123sid" + form.get("php_new_123sid"),
                "php_new_vs2", "username" + DEMO)), form.get("sign"));

        TableOfUserinfoBean exam = new TableOfUserinfoBean();
        exam.setExamPostion(0);
        exam.setExamId("1008");
        exam.setExamName("公安招警");
        // Saving an exam at position 0 makes the next login go to MainActivity instead of the
        // selector.
        GreenDaoUtil.updataUserData(DEMO, exam);
        LoginActivity second = login(DEMO, "demo1234");
        waitFor(second::isFinishing);
        assertEquals("MainActivity", nextName(second));
    }

    @Test
    public void oneTapSignInIsNotAvailableAndTheScreenStaysUsable() {
        LoginActivity login = start(LoginActivity.class);
        // The one-tap button opens no screen and does not close login.
        click(login, R.id.tv_login);
        assertNull(nextName(login));
        assertFalse(login.isFinishing());
        // Password login still works on the same screen afterwards.
        type(login, R.id.inputPhone, DEMO);
        type(login, R.id.inputPwd, "demo1234");
        click(login, R.id.immediateLogin);
        waitFor(login::isFinishing);
    }

    /** Asks for a code for the phone and types the code the stand-in sent. */
    static void smsCode(Activity screen, String phone) {
        type(screen, R.id.inputPhone, phone);
        click(screen, R.id.obtainCode);
        // The code is read only after the sent toast, since the server holds it only once
        // requested.
        waitFor(() -> "验证码已发送".equals(toast()));
        type(screen, R.id.inputCode, server.getSmsCode(phone));
        click(screen, R.id.immediateValidate);
    }

    @Test
    public void register() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.immediateRegister);
        Activity register = next(login);
        type(register, R.id.inputPhone, DEMO);
        click(register, R.id.obtainCode);
        // An already registered phone is refused at the code request.
        waitFor(() -> "该手机号已注册".equals(toast()));

        // A fresh number goes through the code, password and success screens.
        smsCode(register, "13900000001");
        waitFor(() -> "SetPasswordActivity".equals(nextName(register)));
        Activity password = next(register);
        type(password, R.id.inputPwd, "new12345");
        click(password, R.id.confirmPwd);
        waitFor(() -> "RegisterSuccessActivity".equals(nextName(password)));
        Activity success = next(password);
        click(success, R.id.immediateLogin);
        // Finishing the success screen closes the whole registration chain but leaves the user
        // logged out.
        assertTrue(register.isFinishing() && password.isFinishing() && success.isFinishing());
        assertFalse(UserDataUtil.getIsLogin(login));

        // The password set during registration works for login.
        LoginActivity again = login("13900000001", "new12345");
        waitFor(again::isFinishing);
    }

    @Test
    public void retrievePassword() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.retrievePwd);
        Activity retrieve = next(login);
        // a code that was never sent is refused
        type(retrieve, R.id.inputPhone, DEMO);
        type(retrieve, R.id.inputCode, "000000");
        click(retrieve, R.id.immediateValidate);
        waitFor(() -> "验证码错误".equals(toast()));

        smsCode(retrieve, DEMO);
        waitFor(() -> "RetrieveSetPwdActivity".equals(nextName(retrieve)));
        Activity setPwd = next(retrieve);
        type(setPwd, R.id.inputPwd, "reset123");
        type(setPwd, R.id.inputConfirmPwd, "reset124");
        click(setPwd, R.id.confirmPwd);
        // The mismatch is caught locally, so it is checked without waiting.
        assertEquals("两次输入不一致,请重新输入", toast());
        // Only the confirmation is retyped; the first password field keeps reset123.
        type(setPwd, R.id.inputConfirmPwd, "reset123");
        click(setPwd, R.id.confirmPwd);
        waitFor(() -> "RetrievePwdSuccessActivity".equals(nextName(setPwd)));
        Activity success = next(setPwd);
        // Advances the main looper's clock two seconds so work posted with a delay up to then runs
        // before the finishing checks.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(retrieve.isFinishing() && setPwd.isFinishing() && success.isFinishing());
        // Login stays open under the closed retrieval screens.
        assertFalse(login.isFinishing());

        LoginActivity old = login(DEMO, "demo1234");
        // After a reset the old password is refused.
        waitFor(() -> "用户名或密码错误".equals(toast()));
        LoginActivity again = login(DEMO, "reset123");
        waitFor(again::isFinishing);
    }

    /** Logs the demo account in through the login screen and gives it an exam type. */
    static void loggedIn() {
        LoginActivity login = login(DEMO, "demo1234");
        waitFor(login::isFinishing);
        nextName(login);
        // Gives the account an exam choice so screens that need one can open; the cache test later
        // shows its name in settings.
        TableOfUserinfoBean exam = new TableOfUserinfoBean();
        exam.setExamPostion(0);
        exam.setExamId("1008");
        exam.setExamName("公安招警");
        exam.setPicture("1");
        exam.setCityId("84");
        exam.setCityName("全国");
        GreenDaoUtil.updataUserData(DEMO, exam);
    }

    @Test
    public void changePassword() {
        loggedIn();
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.rl_modify_pwd);
        Activity modify = next(setting);
        type(modify, R.id.inputOldPwd, "wrong123");
        type(modify, R.id.inputPwd, "changed1");
        click(modify, R.id.confirmPwd);
        // A wrong old password is refused and the screen stays open.
        waitFor(() -> "原密码错误".equals(toast()));
        // The new password field still holds changed1, so only the old one is retyped.
        type(modify, R.id.inputOldPwd, "demo1234");
        click(modify, R.id.confirmPwd);
        waitFor(modify::isFinishing);
        assertEquals("密码修改成功", toast());
        // A successful change closes settings as well.
        assertTrue(setting.isFinishing());

        login(DEMO, "demo1234");
        // The old password no longer works.
        waitFor(() -> "用户名或密码错误".equals(toast()));
        LoginActivity again = login(DEMO, "changed1");
        waitFor(again::isFinishing);
    }

    @Test
    public void logOutClosesTheMainScreen() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.rl_log_out);
        waitFor(setting::isFinishing);
        assertEquals("退出登录成功", toast());
        // Logging out from settings also finishes the main screen started before it.
        assertTrue(main.isFinishing());
        assertFalse(UserDataUtil.getIsLogin(setting));
        // The screen opened next is login.
        assertEquals("LoginActivity", nextName(setting));
    }

    @Test
    public void cacheIsShownAndClearedAndTheExamTypeChanged() throws Exception {
        loggedIn();
        Activity app = start(GuideActivity.class);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(app.getCacheDir(), "cache.bin"))) {
            // 2048 zero bytes in the cache directory; 2048/1024 = 2, displayed as 2.00KB.
            out.write(new byte[2048]);
        }
        SettingActivity setting = start(SettingActivity.class);
        assertEquals("2.00KB", ((android.widget.TextView) setting.findViewById(R.id.cacha_data)).getText().toString());
        assertEquals("公安招警", ((android.widget.TextView) setting.findViewById(R.id.tv_type)).getText().toString());
        click(setting, R.id.rl_clean_sp);
        // After clearing, the size reads 0MB, in another unit than the 2.00KB before.
        assertEquals("0MB", ((android.widget.TextView) setting.findViewById(R.id.cacha_data)).getText().toString());

        click(setting, R.id.rl_exam_type);
        // The exam-type screen opened from settings is given startType 2.
        assertEquals("2", next(setting).getIntent().getStringExtra("startType"));
    }
}
