/*
 * Reuses SingleChoiceFragment unchanged: a tap stores the option's letter and moves the pager on,
 * or posts a submit event when this is the last page.
 */
package com.pelvavex.tiku.policemanexam.fragment;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;

import com.pelvavex.tiku.policemanexam.bean.DataBean;
import com.pelvavex.tiku.policemanexam.bean.DataOutBean;

import java.util.HashMap;

/**
 * A judgement question: answered like a single choice between its two options.
 */
@SuppressLint("ValidFragment")
public class OpinionFragment extends SingleChoiceFragment {

    public OpinionFragment() {
    }

    /**
     * All five arguments pass straight to the parent; viewPager and position are needed because a
     * tap advances from position.
     */
    public OpinionFragment(DataBean dataBean, DataOutBean dataOutBean, ViewPager viewPager,
                           HashMap<String, String> hash_select_answers, int position) {
        super(dataBean, dataOutBean, viewPager, hash_select_answers, position);
    }
}
