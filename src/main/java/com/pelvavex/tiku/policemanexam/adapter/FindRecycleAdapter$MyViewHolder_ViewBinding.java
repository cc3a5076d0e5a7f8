/*
 * Connects the five views of an article row to FindRecycleAdapter.MyViewHolder: the category icon,
 * title, time, type text and clickable container. The constructor looks each view up by id and
 * throws if any is absent from the layout. unbind nulls the fields and may run only once.
 */
package com.pelvavex.tiku.policemanexam.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.tiku.policemanexam.R;

public class FindRecycleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FindRecycleAdapter.MyViewHolder target;

  @UiThread
  public FindRecycleAdapter$MyViewHolder_ViewBinding(FindRecycleAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in field order. The first missing id stops binding with an exception that names
    // the field, such as "field 'ivBank'".
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.ivBank, "field 'ivBank'", ImageView.class);
    target.tvCcontent = Utils.findRequiredViewAsType(source, R.id.tvCcontent, "field 'tvCcontent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.examType = Utils.findRequiredViewAsType(source, R.id.examType, "field 'examType'", TextView.class);
    target.llExamType = Utils.findRequiredViewAsType(source, R.id.llExamType, "field 'llExamType'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRecycleAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a repeated unbind into the exception above, instead of nulling
    // already-null fields.
    this.target = null;

    target.ivBank = null;
    target.tvCcontent = null;
    target.tvTime = null;
    target.examType = null;
    target.llExamType = null;
  }
}
