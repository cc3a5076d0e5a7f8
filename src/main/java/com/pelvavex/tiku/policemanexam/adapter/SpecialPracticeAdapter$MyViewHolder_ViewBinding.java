/*
 * Ties the view fields of one SpecialPracticeAdapter row holder to the views in its row layout,
 * and releases them again. The constructor looks up each id inside the source view and stores the
 * result on the holder. unbind sets every one of those fields to null and drops the holder
 * reference, so each binding can be undone only once.
 */
package com.pelvavex.tiku.policemanexam.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.tiku.policemanexam.R;

public class SpecialPracticeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SpecialPracticeAdapter.MyViewHolder target;

  @UiThread
  public SpecialPracticeAdapter$MyViewHolder_ViewBinding(SpecialPracticeAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails, with the field name in its message, when the id is not found in the row
    // or the view has a different type.
    target.ivErrorLook = Utils.findRequiredViewAsType(source, R.id.iv_error_look, "field 'ivErrorLook'", ImageView.class);
    target.rlExpand = Utils.findRequiredViewAsType(source, R.id.rl_expand, "field 'rlExpand'", RelativeLayout.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.topLine = Utils.findRequiredViewAsType(source, R.id.topLine, "field 'topLine'", ImageView.class);
    target.ivNode = Utils.findRequiredViewAsType(source, R.id.iv_node, "field 'ivNode'", ImageView.class);
    // These two dividers are stored as plain View, so their lookups do no type check.
    target.viewThinDivide = Utils.findRequiredView(source, R.id.view_thin_divide, "field 'viewThinDivide'");
    target.viewRoughDivide = Utils.findRequiredView(source, R.id.view_rough_divide, "field 'viewRoughDivide'");
    target.bottomLine = Utils.findRequiredViewAsType(source, R.id.bottomLine, "field 'bottomLine'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialPracticeAdapter.MyViewHolder target = this.target;
    // A second call to unbind lands here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared before the fields, so any later unbind fails at the guard
    // above.
    this.target = null;

    target.ivErrorLook = null;
    target.rlExpand = null;
    target.llAnswer = null;
    target.tvName = null;
    target.tvTotal = null;
    target.topLine = null;
    target.ivNode = null;
    target.viewThinDivide = null;
    target.viewRoughDivide = null;
    target.bottomLine = null;
    target.ivRight = null;
  }
}
