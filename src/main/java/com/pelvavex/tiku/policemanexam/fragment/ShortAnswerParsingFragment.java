/*
 * Uses its own layout and replaces the parent's showAnswers, so no option rows and no right-answer
 * line are built; show still runs showQuestion first and then this showAnswers.
 */
package com.pelvavex.tiku.policemanexam.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.pelvavex.tiku.policemanexam.R;
import com.pelvavex.tiku.policemanexam.bean.DataWrongBean;

/**
 * The analysis of a short-answer question: the user's answer, then the reference answer and the analysis.
 */
@SuppressLint("ValidFragment")
public class ShortAnswerParsingFragment extends SingleParsingFragment {

    TextView tvAnswerContent;

    public ShortAnswerParsingFragment() {
    }

    public ShortAnswerParsingFragment(DataWrongBean wrongBean) {
        super(wrongBean);
    }

    @Override
    protected View initView() {
        return View.inflate(mActivity, R.layout.fragment_short_answer_parsing, null);
    }

    @Override
    protected void showAnswers() {
        // getUserAnswer supplies a fixed placeholder text when the stored answer is null or empty.
        tvAnswerContent.setText("你的答案：" + getUserAnswer());
        // The reference answer and the analysis share one view, separated by a newline.
        tvParsing.setText("参考答案：" + wrongBean.getWrongtopic_correctanswer() + "\n" + wrongBean.getWrongtopic_parsing());
    }
}
