/*
 * Binds a SingleParsingFragment to its layout: the material, choice container and title views,
 * plus views for the right answer, the user's current answer and the parsing text. Taps on the
 * open/close-material row are forwarded to onClick. The constructor fills the fragment's fields,
 * and unbind clears the same set once.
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

public class SingleParsingFragment_ViewBinding implements Unbinder {
  private SingleParsingFragment target;

  /**
   * Kept only so that unbind can detach the click listener, since the fragment stores no field for
   * this row.
   */
  private View viewOpenCloseMaterial;

  @UiThread
  public SingleParsingFragment_ViewBinding(final SingleParsingFragment target, View source) {
    this.target = target;

    target.ivMaterial = Utils.findRequiredViewAsType(source, R.id.iv_material, "field 'ivMaterial'", ImageView.class);
    target.rlMaterial = Utils.findRequiredViewAsType(source, R.id.rl_material, "field 'rlMaterial'", RelativeLayout.class);
    target.viewMaterialLine = Utils.findRequiredView(source, R.id.view_material_line, "field 'viewMaterialLine'");
    target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", MTextView.class);
    target.llMaterialContent = Utils.findRequiredViewAsType(source, R.id.ll_material_content, "field 'llMaterialContent'", LinearLayout.class);
    target.llChoice = Utils.findRequiredViewAsType(source, R.id.ll_choice, "field 'llChoice'", LinearLayout.class);
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", MTextView.class);
    target.tvOpenCloseMaterial = Utils.findRequiredViewAsType(source, R.id.tv_open_close_material, "field 'tvOpenCloseMaterial'", TextView.class);
    // tvRightAnswer, tvCurrentAnswer and tvParsing are required too, so a layout lacking any of
    // them fails here rather than at first use.
    target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'tvRightAnswer'", TextView.class);
    target.tvCurrentAnswer = Utils.findRequiredViewAsType(source, R.id.tv_current_answer, "field 'tvCurrentAnswer'", TextView.class);
    target.tvParsing = Utils.findRequiredViewAsType(source, R.id.tv_parsing, "field 'tvParsing'", MTextView.class);
    viewOpenCloseMaterial = Utils.findRequiredView(source, R.id.ll_open_close_material, "method 'onClick'");
    viewOpenCloseMaterial.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every debounced tap calls the fragment's no-argument onClick, and the clicked view p0 is
        // not passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleParsingFragment target = this.target;
    // Guards against a second unbind, because target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field keeps the fragment from holding views after unbind, so each field
    // set in the constructor must also be nulled here.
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

    viewOpenCloseMaterial.setOnClickListener(null);
    viewOpenCloseMaterial = null;
  }
}
