/*
 * Binds the single report TextView of a DailyAnswerSheetAdapter row holder and releases it again.
 * The constructor looks up tv_report in the source view and throws if it is absent, and unbind
 * must follow it exactly once.
 */
package com.pelvavex.tiku.policemanexam.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.tiku.policemanexam.R;

public class DailyAnswerSheetAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DailyAnswerSheetAdapter.MyViewHolder target;

  @UiThread
  public DailyAnswerSheetAdapter$MyViewHolder_ViewBinding(DailyAnswerSheetAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyAnswerSheetAdapter.MyViewHolder target = this.target;
    // Setting target to null right after this check makes any later unbind throw here instead of
    // nulling the field a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReport = null;
  }
}
