/*
 * Connects the five view fields of WrongSubjectAdapter.MyViewHolder to the views with matching ids
 * under the row's root view and clears them again in unbind. The constructor runs when
 * ButterKnife.bind is called from the holder's constructor.
 */
package com.pelvavex.tiku.policemanexam.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.tiku.policemanexam.R;

public class WrongSubjectAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WrongSubjectAdapter.MyViewHolder target;

  @UiThread
  public WrongSubjectAdapter$MyViewHolder_ViewBinding(WrongSubjectAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, and the quoted field
    // name goes into that exception's message.
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_questionTitle, "field 'tvQuestionTitle'", TextView.class);
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_questionNum, "field 'tvQuestionNum'", TextView.class);
    target.rlIntent = Utils.findRequiredViewAsType(source, R.id.rl_intent, "field 'rlIntent'", RelativeLayout.class);
    target.llLook = Utils.findRequiredViewAsType(source, R.id.ll_look, "field 'llLook'", LinearLayout.class);
    target.llReset = Utils.findRequiredViewAsType(source, R.id.ll_reset, "field 'llReset'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongSubjectAdapter.MyViewHolder target = this.target;
    // Unbinding a second time finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionTitle = null;
    target.tvQuestionNum = null;
    target.rlIntent = null;
    target.llLook = null;
    target.llReset = null;
  }
}
