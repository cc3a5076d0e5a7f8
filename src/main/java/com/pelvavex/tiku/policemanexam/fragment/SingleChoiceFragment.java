/*
 * Builds one question page of an exam pager. onViewCreated calls show, which fills the material
 * panel and the title, then builds one tappable row per option and highlights the rows whose
 * letter is in the stored answer. Answers live in a HashMap that the caller passes in, keyed by
 * getKey. Subclasses change how answers are stored through onChoice, the rows through showChoices,
 * and the highlighting through markChoices. On a tap, onChoice stores the letter and then either
 * moves the ViewPager one page on or, on the last page, posts SubmitEvent(true) on EventBus.
 */
package com.pelvavex.tiku.policemanexam.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvavex.tiku.policemanexam.ImageViewSmoothActivity;
import com.pelvavex.tiku.policemanexam.R;
import com.pelvavex.tiku.policemanexam.base.BaseFragment;
import com.pelvavex.tiku.policemanexam.bean.DataBean;
import com.pelvavex.tiku.policemanexam.bean.DataOutBean;
import com.pelvavex.tiku.policemanexam.bean.ExampaperContentBean;
import com.pelvavex.tiku.policemanexam.event.SubmitEvent;
import com.pelvavex.tiku.policemanexam.view.MTextView;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * A single-choice question: its material, title and options. A tap stores the option's letter
 * under the question's key and moves to the next question; on the last one it asks to submit.
 */
@SuppressLint("ValidFragment")
public class SingleChoiceFragment extends BaseFragment {

    ImageView ivMaterial;
    RelativeLayout rlMaterial;
    View viewMaterialLine;
    MTextView tvMaterial;
    LinearLayout llMaterialContent;
    LinearLayout llChoice;
    MTextView tvQuestionTitle;
    TextView tvOpenCloseMaterial;

    protected DataBean dataBean;
    protected DataOutBean dataOutBean;
    /**
     * The caller's map is kept by reference, not copied, so every write here is seen by whoever
     * else holds it.
     */
    protected HashMap<String, String> hash_select_answers;
    private ViewPager viewPager;
    /**
     * Index of this page in viewPager; onChoice compares it with the adapter count to detect the
     * last page.
     */
    private int position;

    public SingleChoiceFragment() {
    }

    public SingleChoiceFragment(DataBean dataBean, DataOutBean dataOutBean, ViewPager viewPager,
                                HashMap<String, String> hash_select_answers, int position) {
        this.dataBean = dataBean;
        this.dataOutBean = dataOutBean;
        this.viewPager = viewPager;
        this.hash_select_answers = hash_select_answers;
        this.position = position;
    }

    @Override
    protected View initView() {
        return View.inflate(mActivity, R.layout.fragment_single_choice, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // show runs on every view creation, so a page the pager rebuilds is redrawn from dataBean
        // and the answer map.
        show();
    }

    protected void show() {
        showQuestion(dataBean.getExampaper_material(), dataBean.getExampaper_titleimg(),
                dataBean.getExampaper_currentnum() + "." + dataBean.getExampaper_title());
        showChoices();
    }

    /** Shows the material (with the question's image) and the title; the material panel starts open. */
    protected void showQuestion(String material, final String image, String title) {
        // The panel shows when either text or image is present; an image alone still shows it,
        // with empty text.
        boolean hasMaterial = !TextUtils.isEmpty(material) || !TextUtils.isEmpty(image);
        rlMaterial.setVisibility(hasMaterial ? View.VISIBLE : View.GONE);
        viewMaterialLine.setVisibility(hasMaterial ? View.VISIBLE : View.GONE);
        tvMaterial.setText(material);
        if (TextUtils.isEmpty(image)) {
            ivMaterial.setVisibility(View.GONE);
        } else {
            ivMaterial.setVisibility(View.VISIBLE);
            // Glide ties the load to this fragment's lifecycle and shows the placeholder drawable
            // until the image is ready.
            Glide.with(this).load(image).placeholder(R.drawable.progress_drawable).into(ivMaterial);
            ivMaterial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, ImageViewSmoothActivity.class);
                    // The image address is passed to ImageViewSmoothActivity under the "src"
                    // extra.
                    intent.putExtra("src", image);
                    startActivity(intent);
                }
            });
        }
        tvQuestionTitle.setText(title);
    }

    /** Opens or closes the material panel. */
    public void onClick() {
        // Reads the current visibility, so the toggle works whatever state the panel is in; an
        // open panel closes, and the label switches to its other text.
        boolean open = llMaterialContent.getVisibility() == View.VISIBLE;
        llMaterialContent.setVisibility(open ? View.GONE : View.VISIBLE);
        tvOpenCloseMaterial.setText(open ? "展开材料" : "收起材料");
    }

    protected String getKey() {
        // Joins paper id, model, question id and number with underscores; for example, paper 12,
        // model 1, question 345 and number 3 give "12_1_345_3". Questions whose four parts are
        // equal share one answer.
        return dataBean.getExampaper_paperid() + "_" + dataBean.getExampaper_model() + "_"
                + dataBean.getExampaper_questionid() + "_" + dataBean.getExampaper_currentnum();
    }

    protected void showChoices() {
        llChoice.removeAllViews();
        for (final ExampaperContentBean content : dataBean.getExampaper_content()) {
            TextView choice = new TextView(mActivity);
            // setPadding takes pixels, so the 24 is not scaled for screen density.
            choice.setPadding(24, 24, 24, 24);
            choice.setText(content.getExampaper_selectname() + ". " + content.getExampaper_selecttitle());
            // The option letter is kept as the row's tag; markChoices reads it back to decide the
            // highlight.
            choice.setTag(content.getExampaper_selectname());
            choice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onChoice(content.getExampaper_selectname());
                    // The highlight is redone after each tap because onChoice may have changed the
                    // stored answer.
                    markChoices();
                }
            });
            llChoice.addView(choice);
        }
        // The first highlight restores an earlier answer when the page is rebuilt.
        markChoices();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // the answers may have changed while the page was kept aside (a restart clears them)
        if (isVisibleToUser && llChoice != null) {
            // llChoice is null until the view is created, and this hook can be called before that
            // happens.
            markChoices();
        }
    }

    /** Highlights the options whose letters are in the stored answer. */
    protected void markChoices() {
        String answer = hash_select_answers.get(getKey());
        for (int i = 0; i < llChoice.getChildCount(); i++) {
            View choice = llChoice.getChildAt(i);
            // Matching is by substring; for example, answer "AC" highlights the rows tagged A and
            // C, and a missing answer highlights none.
            boolean chosen = answer != null && answer.contains((String) choice.getTag());
            // Chosen rows get a tinted background, and the others are reset to transparent, so a
            // letter that was removed loses its tint.
            choice.setBackgroundColor(chosen ? Color.rgb(0xd6, 0xe8, 0xfb) : Color.TRANSPARENT);
        }
    }

    protected void onChoice(String letter) {
        // The new letter replaces any earlier one, so a single choice keeps exactly one letter.
        hash_select_answers.put(getKey(), letter);
        // With 5 pages, positions 0 to 3 move to the next page, and position 4 posts the submit
        // event instead; viewPager must therefore be non-null here.
        if (position < viewPager.getAdapter().getCount() - 1) {
            viewPager.setCurrentItem(position + 1);
        } else {
            EventBus.getDefault().post(new SubmitEvent(true));
        }
    }
}
