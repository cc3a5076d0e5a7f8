/*
 * Connects SpecialPracticeActivity's three annotated view fields and two click handlers to the
 * inflated layout, and undoes all of it in unbind. The constructor looks up each view by id,
 * failing if a view is missing or of the wrong type, and routes clicks through debouncing
 * listeners. unbind sets the fields and listeners to null and may run only once.
 */
package com.pelvavex.tiku.policemanexam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpecialPracticeActivity_ViewBinding implements Unbinder {
  private SpecialPracticeActivity target;

  private View ivBackView;
  private View llSelectQuestionView;

  @UiThread
  public SpecialPracticeActivity_ViewBinding(SpecialPracticeActivity target) {
    // Uses the activity's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialPracticeActivity_ViewBinding(final SpecialPracticeActivity target, View source) {
    this.target = target;

    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_questionNum, "field 'tvQuestionNum'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick' and method 'onClick'");
    ivBackView = view;
    // A back tap runs the onClick that takes a View, then the no-argument onClick; both handlers
    // are annotated with iv_back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick( View clickedView) {
        target.onClick(clickedView);
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llSelectQuestion, "method 'onClick'");
    llSelectQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick( View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialPracticeActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvQuestionNum = null;
    target.recycleView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSelectQuestionView.setOnClickListener(null);
    llSelectQuestionView = null;
  }
}
