/*
 * Connects `SelectCityActivity`'s annotated fields to the views in its layout and forwards clicks
 * on the back arrow to `onViewClicked`. `unbind` clears the fields and the listener again.
 */
package com.pelvavex.tiku.policemanexam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.tiku.policemanexam.view.QuickIndex;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  private View view2131493038;

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // Binds against the activity's decor view, so the whole window is searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description when the id is missing, so a layout
    // without these views stops binding here.
    view = Utils.findRequiredView(source, R.id.headBack, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.headBack, "field 'headBack'", ImageView.class);
    // Keeps the back-arrow view so `unbind` can remove its listener.
    view2131493038 = view;
    // `DebouncingOnClickListener` ignores clicks that come in fast succession before passing one
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.currentCity = Utils.findRequiredViewAsType(source, R.id.currentCity, "field 'currentCity'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.quickIndex = Utils.findRequiredViewAsType(source, R.id.quickIndex, "field 'quickIndex'", QuickIndex.class);
    target.toastWord = Utils.findRequiredViewAsType(source, R.id.toastWord, "field 'toastWord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityActivity target = this.target;
    // A second `unbind` throws, because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.currentCity = null;
    target.recycleView = null;
    target.quickIndex = null;
    target.toastWord = null;

    view2131493038.setOnClickListener(null);
    view2131493038 = null;
  }
}
