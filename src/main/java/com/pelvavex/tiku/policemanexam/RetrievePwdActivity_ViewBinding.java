/*
 * Binds RetrievePwdActivity's views to its fields and routes clicks to its one click handler. The
 * constructor looks up each view by id under the given root and stores the typed references in the
 * activity's fields. It sends clicks on five views to `onViewClicked`, which must tell them apart
 * by view id. Those five views are also kept in this object's own fields, so `unbind` can detach
 * their listeners after clearing the activity's fields. `unbind` works once; a second call throws.
 */
package com.pelvavex.tiku.policemanexam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RetrievePwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, so a null value marks bindings that are already cleared.
   */
  private RetrievePwdActivity target;

  private View clearPhoneView;
  private View clearCodeView;
  private View obtainCodeView;
  private View immediateValidateView;
  private View headBackView;

  @UiThread
  public RetrievePwdActivity_ViewBinding(RetrievePwdActivity target) {
    // The window's decor view is the search root, so an id anywhere in the activity's content view
    // is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievePwdActivity_ViewBinding(final RetrievePwdActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, when the id is absent or the view has another
    // type, so the activity never gets a silent null.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.inputPhone, "field 'inputPhone'", EditText.class);
    // The view is found once as a plain View and then used three ways: cast into the activity
    // field, saved here for unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.clearPhone, "field 'clearPhone' and method 'onViewClicked'");
    target.clearPhone = Utils.castView(view, R.id.clearPhone, "field 'clearPhone'", ImageView.class);
    clearPhoneView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, then hands the clicked view to `onViewClicked`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputCode = Utils.findRequiredViewAsType(source, R.id.inputCode, "field 'inputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clearCode, "field 'clearCode' and method 'onViewClicked'");
    target.clearCode = Utils.castView(view, R.id.clearCode, "field 'clearCode'", ImageView.class);
    clearCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.obtainCode, "field 'obtainCode' and method 'onViewClicked'");
    target.obtainCode = Utils.castView(view, R.id.obtainCode, "field 'obtainCode'", Button.class);
    obtainCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.immediateValidate, "field 'immediateValidate' and method 'onViewClicked'");
    target.immediateValidate = Utils.castView(view, R.id.immediateValidate, "field 'immediateValidate'", Button.class);
    immediateValidateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity has no field for `headBack`, so only this saved reference and its listener
    // exist, and `unbind` clears just the listener for it.
    view = Utils.findRequiredView(source, R.id.headBack, "method 'onViewClicked'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrievePwdActivity target = this.target;
    // The check comes before any clearing, so a repeated call fails without touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.inputPhone = null;
    target.clearPhone = null;
    target.inputCode = null;
    target.clearCode = null;
    target.obtainCode = null;
    target.immediateValidate = null;

    // The listeners are removed so the views no longer hold anonymous listeners that refer to the
    // target activity.
    clearPhoneView.setOnClickListener(null);
    clearPhoneView = null;
    clearCodeView.setOnClickListener(null);
    clearCodeView = null;
    obtainCodeView.setOnClickListener(null);
    obtainCodeView = null;
    immediateValidateView.setOnClickListener(null);
    immediateValidateView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
