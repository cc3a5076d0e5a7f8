/*
 * Connects a MultipleChoiceFragment to its views. The constructor looks up each required view in
 * source, stores it in a field of the fragment, and wires the open/close material row to the
 * fragment's onClick. unbind clears those fields and the listener. It may be called only once,
 * because the first call sets target to null.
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

public class MultipleChoiceFragment_ViewBinding implements Unbinder {
    private MultipleChoiceFragment target;

    private View llOpenCloseMaterialView;

    @UiThread
    public MultipleChoiceFragment_ViewBinding(final MultipleChoiceFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has a different type; the
        // quoted text names the field in that error.
        target.ivMaterial = Utils.findRequiredViewAsType(source, R.id.iv_material, "field 'ivMaterial'", ImageView.class);
        target.rlMaterial = Utils.findRequiredViewAsType(source, R.id.rl_material, "field 'rlMaterial'", RelativeLayout.class);
        target.viewMaterialLine = Utils.findRequiredView(source, R.id.view_material_line, "field 'viewMaterialLine'");
        target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", MTextView.class);
        target.llMaterialContent = Utils.findRequiredViewAsType(source, R.id.ll_material_content, "field 'llMaterialContent'", LinearLayout.class);
        target.llChoice = Utils.findRequiredViewAsType(source, R.id.ll_choice, "field 'llChoice'", LinearLayout.class);
        target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", MTextView.class);

        target.tvOpenCloseMaterial = Utils.findRequiredViewAsType(source, R.id.tv_open_close_material, "field 'tvOpenCloseMaterial'", TextView.class);
        // Only the container view is kept in a field, because unbind needs it to remove the
        // listener.
        llOpenCloseMaterialView = Utils.findRequiredView(source, R.id.ll_open_close_material, "method 'onClick'");
        // DebouncingOnClickListener drops clicks that come too close together, then calls the
        // fragment's onClick without passing the view.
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
        MultipleChoiceFragment target = this.target;
        // A second call fails here, because the first call set target to null.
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
        llOpenCloseMaterialView.setOnClickListener(null);
        llOpenCloseMaterialView = null;
    }
}
