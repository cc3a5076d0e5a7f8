package com.pelvavex.tiku.policemanexam.fragment;

import android.annotation.SuppressLint;

import com.pelvavex.tiku.policemanexam.bean.DataWrongBean;

/**
 * The analysis of a multiple-choice question; shown as a single choice's is.
 */
@SuppressLint("ValidFragment")
public class MultipleChoiceParsingFragment extends SingleParsingFragment {

    public MultipleChoiceParsingFragment() {
    }

    /**
     * Only the analysis bean is kept; no answer map or pager is set.
     */
    public MultipleChoiceParsingFragment(DataWrongBean wrongBean) {
        super(wrongBean);
    }
}
