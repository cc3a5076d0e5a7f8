package com.pelvavex.tiku.policemanexam;

import android.app.Activity;
import android.os.Bundle;

import butterknife.OnClick;

import com.pelvavex.tiku.policemanexam.utils.ActivityCollector;

/**
 * The account is made; the button closes the register screens, back to the login screen below them.
 */
public class RegisterSuccessActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_register_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Joins the register list so the tap below finishes this screen together with the earlier
        // register steps.
        ActivityCollector.registerActivities.add(this);
    }

    @OnClick({R.id.headBack, R.id.immediateLogin})
    public void onViewClicked() {
        // Finishes every register screen still open, then empties the list so finished activities
        // are no longer held.
        for (Activity activity : ActivityCollector.registerActivities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        ActivityCollector.registerActivities.clear();
    }
}
