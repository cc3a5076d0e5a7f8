package com.pelvavex.tiku.policemanexam;

import android.app.Activity;

import com.pelvavex.tiku.policemanexam.utils.ActivityCollector;

import java.util.List;

/**
 * First step of retrieving a password: the phone number and its SMS code, then RetrieveSetPwdActivity.
 */
public class RetrievePwdActivity extends RegisterActivity {

    /**
     * The register flow reused; only the use code, title, screen list and next screen differ.
     */
    @Override
    protected String getUse() {
        return "2";
    }

    @Override
    protected String getTitleText() {
        return "找回密码";
    }

    @Override
    protected List<Activity> getActivities() {
        // The retrieve screens are collected apart from ActivityCollector.registerActivities.
        return ActivityCollector.retrieveActivities;
    }

    @Override
    protected Class<?> getNextActivity() {
        return RetrieveSetPwdActivity.class;
    }
}
