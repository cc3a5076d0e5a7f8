/*
 * Shows an already answered question from a DataWrongBean instead of the exam DataBean. show draws
 * the material and the title through the inherited showQuestion. showAnswers then lists the
 * options without click handlers, tints each option whose letter is in the correct answer, and
 * fills the right-answer, user-answer and analysis texts. markChoices is left empty, so the
 * inherited visibility hook leaves these rows untouched.
 */
package com.pelvavex.tiku.policemanexam.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelvavex.tiku.policemanexam.R;
import com.pelvavex.tiku.policemanexam.bean.DataWrongBean;
import com.pelvavex.tiku.policemanexam.bean.WrongtopicContentBean;
import com.pelvavex.tiku.policemanexam.view.MTextView;

/**
 * The analysis of a choice question: the question read-only with the right answer, the user's
 * answer and the analysis.
 */
@SuppressLint("ValidFragment")
public class SingleParsingFragment extends SingleChoiceFragment {

    TextView tvRightAnswer;
    TextView tvCurrentAnswer;
    MTextView tvParsing;

    protected DataWrongBean wrongBean;

    public SingleParsingFragment() {
    }

    public SingleParsingFragment(DataWrongBean wrongBean) {
        // dataBean and the answer map stay null; the overrides here avoid every parent method that
        // reads them.
        this.wrongBean = wrongBean;
    }

    @Override
    protected View initView() {
        return View.inflate(mActivity, R.layout.fragment_single_parsing, null);
    }

    @Override
    protected void show() {
        showQuestion(wrongBean.getWrongtopic_material(), wrongBean.getWrongtopic_titleimg(),
                wrongBean.getWrongtopic_currentnum() + "." + wrongBean.getWrongtopic_title());
        showAnswers();
    }

    /** The right options are marked once, when the question is shown. */
    @Override
    protected void markChoices() {
    }

    protected String getUserAnswer() {
        // A null or empty user answer becomes a fixed placeholder text instead of a blank.
        return TextUtils.isEmpty(wrongBean.getUser_correctanswer()) ? "未作答" : wrongBean.getUser_correctanswer();
    }

    protected void showAnswers() {
        // Old rows are cleared first, so a recreated view does not list the options twice.
        llChoice.removeAllViews();
        for (WrongtopicContentBean content : wrongBean.getWrongtopic_content()) {
            TextView choice = new TextView(mActivity);
            choice.setPadding(24, 24, 24, 24);
            choice.setText(content.getWrongtopic_selectname() + ". " + content.getWrongtopic_selecttitle());
            // This is a substring test, so the correct answer "AC" tints both the A row and the C
            // row.
            if (wrongBean.getWrongtopic_correctanswer().contains(content.getWrongtopic_selectname())) {
                choice.setBackgroundColor(Color.rgb(0xdc, 0xf3, 0xdc));
            }
            llChoice.addView(choice);
        }
        tvRightAnswer.setText("正确答案：" + wrongBean.getWrongtopic_correctanswer());
        tvCurrentAnswer.setText("你的答案：" + getUserAnswer());
        tvParsing.setText(wrongBean.getWrongtopic_parsing());
    }
}
