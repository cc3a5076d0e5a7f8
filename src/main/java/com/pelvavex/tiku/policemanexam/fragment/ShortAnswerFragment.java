/*
 * Replaces the parent's option rows with a single EditText, so no tap ever reaches onChoice and
 * the page never advances by itself. Each edit writes the trimmed text into the shared answer map
 * under getKey. A ShortAnswerEvent with save false, received over EventBus, empties both the box
 * and the map entry. The fragment stays registered on the bus from onCreate until onDestroy.
 */
package com.pelvavex.tiku.policemanexam.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.pelvavex.tiku.policemanexam.bean.DataBean;
import com.pelvavex.tiku.policemanexam.bean.DataOutBean;
import com.pelvavex.tiku.policemanexam.event.ShortAnswerEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

/**
 * A short-answer question: an answer box in place of the options. The typed text is stored under
 * the question's key as it changes ("" when empty), and cleared on a restart.
 */
@SuppressLint("ValidFragment")
public class ShortAnswerFragment extends SingleChoiceFragment {

    private EditText etAnswer;

    public ShortAnswerFragment() {
    }

    public ShortAnswerFragment(DataBean dataBean, DataOutBean dataOutBean, HashMap<String, String> hash_select_answers) {
        // viewPager is null and position 0; neither is read, because onChoice, their only reader,
        // is never reached from this page.
        super(dataBean, dataOutBean, null, hash_select_answers, 0);
    }

    @Override
    protected void showChoices() {
        llChoice.removeAllViews();
        etAnswer = new EditText(mActivity);
        etAnswer.setHint("请输入答案");
        etAnswer.setMinLines(5);
        // Restores an earlier answer when the view is rebuilt; a missing key gives null, which
        // setText shows as empty text.
        etAnswer.setText(hash_select_answers.get(getKey()));
        etAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed before it is stored, so an answer of only spaces is saved as
                // an empty string rather than removed.
                hash_select_answers.put(getKey(), s.toString().trim());
            }
        });
        llChoice.addView(etAnswer);
    }

    /** The typed text stays until a restart clears it. */
    @Override
    protected void markChoices() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the view exists, which is why the handler below checks
        // etAnswer for null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so that no event reaches a fragment being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onShortAnswerEvent(ShortAnswerEvent event) {
        // A save event needs no work here, because afterTextChanged already keeps the map current.
        if (!event.isSave()) {
            if (etAnswer != null) {
                // setText fires afterTextChanged, which puts an empty string under the key; the
                // remove below then drops that entry, so the order matters.
                etAnswer.setText("");
            }
            hash_select_answers.remove(getKey());
        }
    }
}
