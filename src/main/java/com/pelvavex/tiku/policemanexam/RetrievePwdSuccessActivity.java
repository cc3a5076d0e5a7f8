/*
 * Shows the last screen of password retrieval and closes the whole flow. On creation it registers
 * itself in `ActivityCollector.retrieveActivities` and starts a 1.8-second countdown. When the
 * countdown ends, it marks the user as not logged in and finishes every registered activity that
 * is not already finishing. Back and immediate login cancel the timer first, do the same clean-up
 * and then start LoginActivity.
 */
package com.pelvavex.tiku.policemanexam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.tiku.policemanexam.utils.ActivityCollector;
import com.pelvavex.tiku.policemanexam.utils.UserDataUtil;

/**
 * @ClassName: RetrievePwdSuccessActivity
 * @Description: 找回密码-重置成功
 */
public class RetrievePwdSuccessActivity extends BaseActivity {

    @BindView(R.id.headTitle)           TextView        headTitle;

    /**
     * Created in `initView`; `onViewClicked` calls `cancel` on it, so it must exist before any
     * click.
     */
    private TimeCount time;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_retrievepwd_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ActivityCollector.retrieveActivities.add(RetrievePwdSuccessActivity.this);
        //创建一个CountDownTimer对象并开始倒计时1.8秒，结束后关闭找回密码的所有页面
        time = new TimeCount(1800,100);
        // 1800 ms total with 100 ms intervals; the ticks do nothing, and only `onFinish` acts.
        time.start();
        headTitle.setText("找回密码");
    }

    /*
     * 按钮点击事件
     * */
    @OnClick({R.id.headBack, R.id.immediateLogin})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.headBack:             //返回
                // Cancelling first stops `onFinish` from running later and repeating the clean-up
                // on top of this path.
                time.cancel();
                UserDataUtil.setIsLogin(RetrievePwdSuccessActivity.this,false);
                // The list includes this activity, so it ends too. Activities already finishing
                // are skipped, so none gets a second finish call.
                for (Activity activity : ActivityCollector.retrieveActivities) {
                    if (!activity.isFinishing()){
                        activity.finish();
                    }
                }
                intent = new Intent();
                intent.setClass(this, LoginActivity.class);
                // LoginActivity is started after the retrieval screens have been asked to finish,
                // so it replaces them.
                startActivity(intent);
                break;
            case R.id.immediateLogin:       //立即登录
                time.cancel();
                UserDataUtil.setIsLogin(RetrievePwdSuccessActivity.this,false);
                for (Activity activity : ActivityCollector.retrieveActivities) {
                    if (!activity.isFinishing()){
                        activity.finish();
                    }
                }
                intent = new Intent();
                intent.setClass(this, LoginActivity.class);
                startActivity(intent);
                break;
        }
    }

    /*
     * 定义一个内部类TimeCount继承自CountDownTimer 。重写 onFinish()和onTick()方法
     * */
    class TimeCount extends CountDownTimer{
        public TimeCount(long millisInFuture, long countDownInterval){        //millisInFuture:总倒时时间  countDownInterval表示间隔时间
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {        //停止倒计时调用此函数
            // The timeout path does the same clean-up as the buttons but starts no LoginActivity.
            UserDataUtil.setIsLogin(RetrievePwdSuccessActivity.this,false);
            for (Activity activity : ActivityCollector.retrieveActivities) {
                if (!activity.isFinishing()){
                    activity.finish();
                }
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {      //每隔countDownInterval时间调用一次
        }
    }
}
