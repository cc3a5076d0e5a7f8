/*
 * Wires a ShortAnswerParsingFragment to its inflated layout with Butter Knife. The constructor
 * looks up each required view by id and stores it in the fragment's fields. It also routes taps on
 * the open/close-material row to the fragment's onClick, and unbind undoes all of that.
 * Construction must come first, and unbind may run only once, because it clears the stored target
 * and throws on a second call.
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

public class ShortAnswerParsingFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it and then uses that null to detect a repeated call.
   */
  private ShortAnswerParsingFragment target;

  /**
   * The fragment has no field for this row, so it is kept here only so that unbind can detach the
   * click listener.
   */
  private View viewOpenCloseMaterial;

  @UiThread
  public ShortAnswerParsingFragment_ViewBinding(final ShortAnswerParsingFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.tvParsing = Utils.findRequiredViewAsType(source, R.id.tv_parsing, "field 'tvParsing'", MTextView.class);
    target.tvAnswerContent = Utils.findRequiredViewAsType(source, R.id.tv_answer_content, "field 'tvAnswerContent'", TextView.class);
    target.ivMaterial = Utils.findRequiredViewAsType(source, R.id.iv_material, "field 'ivMaterial'", ImageView.class);
    target.rlMaterial = Utils.findRequiredViewAsType(source, R.id.rl_material, "field 'rlMaterial'", RelativeLayout.class);
    target.viewMaterialLine = Utils.findRequiredView(source, R.id.view_material_line, "field 'viewMaterialLine'");
    target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", MTextView.class);
    target.llMaterialContent = Utils.findRequiredViewAsType(source, R.id.ll_material_content, "field 'llMaterialContent'", LinearLayout.class);
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", MTextView.class);
    target.tvOpenCloseMaterial = Utils.findRequiredViewAsType(source, R.id.tv_open_close_material, "field 'tvOpenCloseMaterial'", TextView.class);
    viewOpenCloseMaterial = Utils.findRequiredView(source, R.id.ll_open_close_material, "method 'onClick'");
    // The debouncing listener ignores taps that follow one another too quickly, so one double tap
    // does not run onClick twice.
    viewOpenCloseMaterial.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortAnswerParsingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvParsing = null;
    target.tvAnswerContent = null;
    target.ivMaterial = null;
    target.rlMaterial = null;
    target.viewMaterialLine = null;
    target.tvMaterial = null;
    target.llMaterialContent = null;
    target.tvQuestionTitle = null;
    target.tvOpenCloseMaterial = null;

    // The anonymous listener reaches the fragment through the captured target, so it is removed
    // before the row reference is dropped.
    viewOpenCloseMaterial.setOnClickListener(null);
    viewOpenCloseMaterial = null;
  }
}
