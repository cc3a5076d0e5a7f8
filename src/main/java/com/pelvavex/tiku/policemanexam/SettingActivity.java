/*
 * Settings screen showing the current exam type and the size of the app cache directory, with rows
 * for password change, exam type, cache clearing and logout. getFolderSize measures the cache
 * recursively and getFormatSize turns the byte count into a readable string, both at start-up and
 * after deleteFilesByDirectory empties the cache. onResume reloads the exam name from the user
 * record keyed by phone number, so a choice made in SelectExamTypeActivity shows on return. Logout
 * shows a progress dialog and sends the request through LoginOutControl. On success it clears
 * stored user data, opens LoginActivity and finishes every unfinished activity in
 * loginoutActivities.
 */
package com.pelvavex.tiku.policemanexam;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.tiku.policemanexam.bean.LoginOutBean;
import com.pelvavex.tiku.policemanexam.bean.TableOfUserinfoBean;
import com.pelvavex.tiku.policemanexam.control.LoginOutControl;
import com.pelvavex.tiku.policemanexam.interfaces.LoginOutIF;
import com.pelvavex.tiku.policemanexam.utils.ActivityCollector;
import com.pelvavex.tiku.policemanexam.utils.GreenDaoUtil;
import com.pelvavex.tiku.policemanexam.utils.SpUtil;
import com.pelvavex.tiku.policemanexam.utils.ToastUtil;
import com.pelvavex.tiku.policemanexam.utils.UserDataUtil;
import com.pelvavex.tiku.policemanexam.view.MyProgressDialog;

import java.io.File;
import java.math.BigDecimal;

public class SettingActivity extends BaseActivity implements LoginOutIF {
    @BindView(R.id.headBack)
    ImageView headBack;
    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.rl_log_out)
    RelativeLayout rlLogOut;
    @BindView(R.id.rl_clean_sp)
    RelativeLayout rl_clean_sp;
    @BindView(R.id.cacha_data)
    TextView cacha_data;
    @BindView(R.id.tv_type)
    TextView tvType;

    /**
     * Created only by the logout click. requestError and setLoginOutData dismiss it, so they rely
     * on that click having happened first.
     */
    private MyProgressDialog mDialog;
    private String exam_type_name;

    private boolean isOpen1 = true;
    private boolean isOpen2 = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //添加到Activity工具类
        ActivityCollector.loginoutActivities.add(this);
        // Being in loginoutActivities lets setLoginOutData finish this screen on logout; the
        // screen also joins modifypwdActivities.
        ActivityCollector.modifypwdActivities.add(this);

        headTitle.setText("更多设置");
        //是否登录
        if (UserDataUtil.getIsLogin(this)) {
            // The logout row is shown only to a logged-in user.
            rlLogOut.setVisibility(View.VISIBLE);
        } else {
            rlLogOut.setVisibility(View.GONE);
        }
        //沉浸式设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.WHITE);
        }


        try {

            // If measuring or formatting throws, the catch below leaves the label blank.
            long data = getFolderSize(this.getCacheDir());
            String dataSize = getFormatSize(data);
            // An empty cache formats as "0.0Byte" because the long is widened to double before
            // concatenation, so it is shown as "0MB" instead.
            if (dataSize.equals("0.0Byte")) {
                cacha_data.setText("0MB");
            } else {
                cacha_data.setText(dataSize);
            }

        } catch (Exception e) {
            cacha_data.setText("");
        }

    }

    /**
     * Sums file lengths depth-first, recursing into subdirectories. If listFiles returns null for
     * a path that is not a readable directory, the resulting exception is caught and logged, and
     * the total gathered so far is returned. A missing folder therefore measures 0.
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {

                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化单位
     */
    public static String getFormatSize(double size) {
        // Each step divides by 1024 and returns at the first unit where the value is at least 1.
        // For example, 1536 bytes gives 1.5 kilobytes, which is under 1 megabyte, so the result is
        // "1.50KB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Below 1024 bytes the raw double is printed unrounded, so 512 becomes "512.0Byte".
            return size + "Byte";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString makes HALF_UP round the printed decimal digits, so
            // 2.345 becomes "2.35".
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        // Values of 1024 GB or more fall through to terabytes.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    @Override
    protected void onResume() {
        super.onResume();
        //判断是否设置过个人信息
        TableOfUserinfoBean bean = GreenDaoUtil.getUserData(UserDataUtil.getPhone(this));
        // With no stored record or an empty exam name, the label keeps its previous text.
        if (bean != null) {

            String s = bean.getExamName();
            //设置考试类型
            if (!TextUtils.isEmpty(s)) {
                tvType.setText(s);
            }

        }
    }
    @OnClick({R.id.headBack, R.id.rl_modify_pwd, R.id.rl_log_out, R.id.rl_clean_sp, R.id.rl_exam_type})
    public void onClick(View view) {
        // One intent serves every branch that navigates; headBack, logout and cache clearing leave
        // it unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.rl_modify_pwd:
                //点击修改密码项
                if (UserDataUtil.getIsLogin(this)) {
                    // A user who is not logged in is sent to login instead of password change.
                    intent.setClass(this, ModifyPwdActivity.class);
                } else {
                    intent.setClass(this, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.rl_exam_type:
                //个人信息设置
                intent.putExtra("startType", "2");
                // startType "2" makes SelectExamTypeActivity just close, rather than open
                // MainActivity, when the chosen type has no areas.
                intent.setClass(SettingActivity.this, SelectExamTypeActivity.class);
                SettingActivity.this.startActivity(intent);
                break;
            case R.id.rl_log_out:
                //点击退出登录项
                mDialog = new MyProgressDialog(this, "正在退出中...");
                mDialog.showDialog();
                // The activity fills both leading arguments, and as a LoginOutIF it receives the
                // result in requestError or setLoginOutData.
                new LoginOutControl(this, this);
                break;
            case R.id.rl_clean_sp:
                try {
                    // The folder is measured again after deletion; when every file is gone the
                    // size is 0 and the label reads "0MB".
                    deleteFilesByDirectory(this.getCacheDir());
                    long data = getFolderSize(this.getCacheDir());
                    String dataSize = getFormatSize(data);
                    if (dataSize.equals("0.0Byte")) {
                        cacha_data.setText("0MB");
                    } else {
                        cacha_data.setText(dataSize);
                    }
                } catch (Exception e) {
                    cacha_data.setText("");
                }

                break;

        }
    }

    private static void deleteFilesByDirectory(File directory) {
        // A directory can be removed only once it is empty, so its contents go first, recursing
        // into subdirectories before deleting the directory itself.
        if (directory != null && directory.exists() && directory.isDirectory()) {
            for (File item : directory.listFiles()) {
                if (item.isDirectory()) {
                    deleteFilesByDirectory(item);
                } else {
                    item.delete();
                }
            }
            directory.delete();
        }
    }

    @Override
    public void requestError() {
        mDialog.dismissDialog();
        new ToastUtil(this, "退出登录失败,请检查网络");
    }

    @Override
    public void setLoginOutData(LoginOutBean bean) {
        mDialog.dismissDialog();
        // Only flag "1" logs out locally; any other flag keeps the session and shows a failure
        // toast.
        if (TextUtils.equals("1", bean.getFlag())) {
            //清除登陆状态
            UserDataUtil.clearUserData(this);
            // Besides the UserDataUtil data, the "user_info_data" preference key is removed as
            // well.
            SpUtil.removeValueByKey(this, "user_info_data");

            new ToastUtil(this, "退出登录成功");

            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);

            //销毁所有Activity集合中的Activity
            for (Activity activity : ActivityCollector.loginoutActivities) {
                // Activities already finishing are skipped. The loop also finishes this screen,
                // since initView added it to the list.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        } else {
            new ToastUtil(this, "退出登录失败");
        }
    }
}
