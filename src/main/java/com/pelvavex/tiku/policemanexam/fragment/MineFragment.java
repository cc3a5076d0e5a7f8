/*
 * Runs the user's page: the phone number shown as the name, the avatar, and a set of rows that
 * each open another screen. The name is read again on every resume. The avatar is loaded only in
 * loadData, so a changed phone number shows as soon as the page returns, but a new picture waits
 * for the next loadData.
 */
package com.pelvavex.tiku.policemanexam.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelvavex.tiku.policemanexam.AboutYTActivity;
import com.pelvavex.tiku.policemanexam.AgreementActivity;
import com.pelvavex.tiku.policemanexam.FeedBackActivity;
import com.pelvavex.tiku.policemanexam.MoreAppActivity;
import com.pelvavex.tiku.policemanexam.R;
import com.pelvavex.tiku.policemanexam.SettingActivity;
import com.pelvavex.tiku.policemanexam.UsingHelpActivity;
import com.pelvavex.tiku.policemanexam.base.BaseFragment;
import com.pelvavex.tiku.policemanexam.utils.UserDataUtil;
import com.pelvavex.tiku.policemanexam.view.CircleImageView;

/**
 * 我的页面Fragment
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.userPhoto)
    CircleImageView userPhoto;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.rl_userPhoto)
    RelativeLayout rlUserPhoto;

    private String phoneNum;// 当前用户登录的手机号
    private String userImg;// 用户头像的url

    @Override
    protected View initView() {
        View view = View.inflate(mActivity, R.layout.fragment_mine, null);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        phoneNum = UserDataUtil.getPhone(mActivity);
        userName.setText(phoneNum);
    }

    @Override
    public void loadData() {
        userImg = UserDataUtil.getUserImg(mActivity);
        // DiskCacheStrategy.ALL keeps the image on disk, so a new picture served at the same URL
        // may still show the stored copy.
        Glide.with(mActivity).load(userImg).diskCacheStrategy(DiskCacheStrategy.ALL).into(userPhoto);
    }

    /**
     * One handler serves all six rows. Each case starts its own activity with no extras.
     */
    @OnClick({R.id.rl_more, R.id.rl_about_yt, R.id.rl_using_help, R.id.rlFeedBack, R.id.rl_agreement,R.id.rl_moreApp})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_more:// 设置
                intent.setClass(mActivity, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_about_yt:// 关于
                intent.setClass(mActivity, AboutYTActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_using_help://使用帮助
                intent.setClass(mActivity, UsingHelpActivity.class);
                startActivity(intent);
                break;
            case R.id.rlFeedBack://意见反馈
                intent.setClass(mActivity, FeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_agreement://用户协议
                intent.setClass(mActivity, AgreementActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_moreApp:// 更多应用
                // Uses the constructor form instead of the shared intent, which has the same
                // effect.
                Intent intent1 = new Intent(mActivity, MoreAppActivity.class);
                startActivity(intent1);
                break;
        }
    }
}
