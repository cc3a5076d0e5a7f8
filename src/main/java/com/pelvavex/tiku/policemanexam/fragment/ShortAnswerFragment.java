package com.pelvavex.tiku.policemanexam.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.EditText;

import com.pelvavex.tiku.policemanexam.bean.DataBean;
import com.pelvavex.tiku.policemanexam.bean.DataOutBean;
import com.pelvavex.tiku.policemanexam.event.ShortAnswerEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

/**
 * A short-answer question: an answer box in place of the options. The typed text is stored under
 * the question's key when the answer sheet opens, and cleared on a restart.
 */
@SuppressLint("ValidFragment")
public class ShortAnswerFragment extends SingleChoiceFragment {

    private EditText etAnswer;

    public ShortAnswerFragment() {
    }

    public ShortAnswerFragment(DataBean dataBean, DataOutBean dataOutBean, HashMap<String, String> hash_select_answers) {
        super(dataBean, dataOutBean, null, hash_select_answers, 0);
    }

    @Override
    protected void showChoices() {
        llChoice.removeAllViews();
        etAnswer = new EditText(mActivity);
        etAnswer.setHint("请输入答案");
        etAnswer.setMinLines(5);
        etAnswer.setText(hash_select_answers.get(getKey()));
        llChoice.addView(etAnswer);
    }

    /** The typed text stays until it is stored or a restart clears it. */
    @Override
    protected void markChoices() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /** A page far from the one shown is taken down; its typed answer is kept. */
    @Override
    public void onDestroyView() {
        onShortAnswerEvent(new ShortAnswerEvent(true));
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onShortAnswerEvent(ShortAnswerEvent event) {
        if (event.isSave()) {
            String answer = etAnswer == null ? "" : etAnswer.getText().toString().trim();
            if (answer.isEmpty()) {
                hash_select_answers.remove(getKey());
            } else {
                hash_select_answers.put(getKey(), answer);
            }
        } else {
            hash_select_answers.remove(getKey());
            if (etAnswer != null) {
                etAnswer.setText("");
            }
        }
    }
}
