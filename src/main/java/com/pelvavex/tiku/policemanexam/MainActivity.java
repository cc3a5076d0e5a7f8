package com.pelvavex.tiku.policemanexam;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.OnClick;

import com.pelvavex.tiku.policemanexam.fragment.ExamPaperFragment;
import com.pelvavex.tiku.policemanexam.fragment.FindFragment;
import com.pelvavex.tiku.policemanexam.fragment.MaterialFragment;
import com.pelvavex.tiku.policemanexam.fragment.MineFragment;
import com.pelvavex.tiku.policemanexam.fragment.RefreshSubjectFragment;
import com.pelvavex.tiku.policemanexam.utils.ActivityCollector;

import java.util.List;

/**
 * The main screen: five tabs (home, papers, material, discover, mine) over a bottom bar. Each page
 * is added once, when its tab is first chosen, and the tabs switch by showing and hiding them.
 */
public class MainActivity extends BaseActivity {

    @BindViews({R.id.tab_home, R.id.tab_paper, R.id.tab_material, R.id.tab_find, R.id.tab_mine})
    List<TextView> tabs;

    private final Fragment[] fragments = new Fragment[5];
    private int current = -1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ActivityCollector.loginoutActivities.add(this);
        // a new main screen loads its tabs in full
        MyApplication.examFragmentFirst = 0;
        MyApplication.refreshFragmentFirst = 0;
        showTab(0);
    }

    @OnClick({R.id.tab_home, R.id.tab_paper, R.id.tab_material, R.id.tab_find, R.id.tab_mine})
    public void onTabClicked(View view) {
        showTab(tabs.indexOf(view));
    }

    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = newFragment(index);
            transaction.add(R.id.fl_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        current = index;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(i == index ? Color.rgb(0x3a, 0x8e, 0xe6) : Color.GRAY);
        }
    }

    private static Fragment newFragment(int index) {
        switch (index) {
            case 0:
                return new RefreshSubjectFragment();
            case 1:
                return new ExamPaperFragment();
            case 2:
                return new MaterialFragment();
            case 3:
                return new FindFragment();
            default:
                return new MineFragment();
        }
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.loginoutActivities.remove(this);
        super.onDestroy();
    }
}
