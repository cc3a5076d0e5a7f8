/*
 * Connects a MultipleChoiceParsingFragment to its views. The constructor finds each required view
 * in source, stores it in a field of the fragment, and sends clicks on the open/close material row
 * to the fragment's onClick. unbind clears every field and removes that listener. The guard at its
 * start turns a second call into an IllegalStateException, because target is cleared on the first
 * call.
 */
package com.pelvavex.tiku.policemanexam.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.tiku.policemanexam.R;
import com.pelvavex.tiku.policemanexam.view.MTextView;

public class MultipleChoiceParsingFragment_ViewBinding implements Unbinder {
    private MultipleChoiceParsingFragment target;

    private View llOpenCloseMaterialView;

    @UiThread
    public MultipleChoiceParsingFragment_ViewBinding(final MultipleChoiceParsingFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has a different type; the quoted text
        // names the field in that error.
        target.ivMaterial = Utils.findRequiredViewAsType(source, R.id.iv_material, "field 'ivMaterial'", ImageView.class);
        target.rlMaterial = Utils.findRequiredViewAsType(source, R.id.rl_material, "field 'rlMaterial'", RelativeLayout.class);
        target.viewMaterialLine = Utils.findRequiredView(source, R.id.view_material_line, "field 'viewMaterialLine'");
        target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", MTextView.class);
        target.llMaterialContent = Utils.findRequiredViewAsType(source, R.id.ll_material_content, "field 'llMaterialContent'", LinearLayout.class);
        target.llChoice = Utils.findRequiredViewAsType(source, R.id.ll_choice, "field 'llChoice'", LinearLayout.class);
        target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", MTextView.class);
        target.tvOpenCloseMaterial = Utils.findRequiredViewAsType(source, R.id.tv_open_close_material, "field 'tvOpenCloseMaterial'", TextView.class);

        // These three views, for the right answer, the current answer and the parsing text, are
        // what this binding adds beyond the multiple-choice one.
        target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'tvRightAnswer'", TextView.class);
        target.tvCurrentAnswer = Utils.findRequiredViewAsType(source, R.id.tv_current_answer, "field 'tvCurrentAnswer'", TextView.class);
        target.tvParsing = Utils.findRequiredViewAsType(source, R.id.tv_parsing, "field 'tvParsing'", MTextView.class);
        // The container is kept in a field only so unbind can detach its listener; its clicks go
        // through a debouncing listener to the no-argument onClick.
        llOpenCloseMaterialView = Utils.findRequiredView(source, R.id.ll_open_close_material, "method 'onClick'");
        llOpenCloseMaterialView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MultipleChoiceParsingFragment target = this.target;
        // Clearing target first makes any later call fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMaterial = null;
        target.rlMaterial = null;
        target.viewMaterialLine = null;
        target.tvMaterial = null;
        target.llMaterialContent = null;
        target.llChoice = null;
        target.tvQuestionTitle = null;
        target.tvOpenCloseMaterial = null;
        target.tvRightAnswer = null;
        target.tvCurrentAnswer = null;
        target.tvParsing = null;
        // The listener is removed before the reference is dropped, so the row no longer calls into
        // the unbound fragment.
        llOpenCloseMaterialView.setOnClickListener(null);
        llOpenCloseMaterialView = null;
    }
}
