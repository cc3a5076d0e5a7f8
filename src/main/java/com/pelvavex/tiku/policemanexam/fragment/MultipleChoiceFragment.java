package com.pelvavex.tiku.policemanexam.fragment;

import android.annotation.SuppressLint;

import com.pelvavex.tiku.policemanexam.bean.DataBean;
import com.pelvavex.tiku.policemanexam.bean.DataOutBean;

import java.util.HashMap;

/**
 * A multiple-choice question: a tap adds or removes the option's letter; the letters are kept in
 * order, as in the correct answer ("AC").
 */
@SuppressLint("ValidFragment")
public class MultipleChoiceFragment extends SingleChoiceFragment {

    public MultipleChoiceFragment() {
    }

    public MultipleChoiceFragment(DataBean dataBean, DataOutBean dataOutBean, HashMap<String, String> hash_select_answers) {
        // Passes no pager. onChoice below never moves pages, so the base class's null pager is
        // never used.
        super(dataBean, dataOutBean, null, hash_select_answers, 0);
    }

    @Override
    protected void onChoice(String letter) {
        String answer = hash_select_answers.get(getKey());
        answer = answer == null ? "" : answer;
        // A second tap on a letter removes it. replace drops every copy of it. Example: "AC" plus
        // a tap on C gives "A".
        answer = answer.contains(letter) ? answer.replace(letter, "") : answer + letter;
        char[] letters = answer.toCharArray();
        // Sorting keeps the order of taps out of the answer. Example: "C" then a tap on A gives
        // "CA", stored as "AC".
        java.util.Arrays.sort(letters);
        hash_select_answers.put(getKey(), new String(letters));
    }
}
