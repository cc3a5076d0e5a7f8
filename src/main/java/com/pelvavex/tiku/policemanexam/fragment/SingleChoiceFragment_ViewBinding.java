/*
 * Binds a SingleChoiceFragment's fields to views in its inflated layout, among them the material
 * block, the question title and the llChoice container. Taps on the open/close-material row go to
 * the fragment's onClick. unbind reverses the binding and may run only once after construction.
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

public class SingleChoiceFragment_ViewBinding implements Unbinder {
  private SingleChoiceFragment target;

  /**
   * The fragment keeps no field for this row, so it is stored here only so that unbind can remove
   * its listener.
   */
  private View viewOpenCloseMaterial;

  @UiThread
  public SingleChoiceFragment_ViewBinding(final SingleChoiceFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the quoted field name in
    // the message.
    target.ivMaterial = Utils.findRequiredViewAsType(source, R.id.iv_material, "field 'ivMaterial'", ImageView.class);
    target.rlMaterial = Utils.findRequiredViewAsType(source, R.id.rl_material, "field 'rlMaterial'", RelativeLayout.class);
    target.viewMaterialLine = Utils.findRequiredView(source, R.id.view_material_line, "field 'viewMaterialLine'");
    target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", MTextView.class);
    target.llMaterialContent = Utils.findRequiredViewAsType(source, R.id.ll_material_content, "field 'llMaterialContent'", LinearLayout.class);
    target.llChoice = Utils.findRequiredViewAsType(source, R.id.ll_choice, "field 'llChoice'", LinearLayout.class);
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", MTextView.class);
    target.tvOpenCloseMaterial = Utils.findRequiredViewAsType(source, R.id.tv_open_close_material, "field 'tvOpenCloseMaterial'", TextView.class);
    viewOpenCloseMaterial = Utils.findRequiredView(source, R.id.ll_open_close_material, "method 'onClick'");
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
    SingleChoiceFragment target = this.target;
    // A second unbind finds target already null and fails fast instead of clearing the fields
    // twice.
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

    // The anonymous listener holds the fragment through the captured target, so removing it lets
    // the fragment be released even while the row's view lives on.
    viewOpenCloseMaterial.setOnClickListener(null);
    viewOpenCloseMaterial = null;
  }
}
