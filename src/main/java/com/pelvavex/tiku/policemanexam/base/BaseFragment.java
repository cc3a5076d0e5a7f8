/*
 * Base of the app's fragments. A subclass builds its root view in initView, which ButterKnife
 * binds before the view is returned, and puts its first fetch in loadData. mActivity and mContext
 * are set at attach time, before either method runs.
 */
package com.pelvavex.tiku.policemanexam.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the pages: initView gives the bound root view; loadData runs once, before the first onResume.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected Context mContext;
    /**
     * Keeps loadData from running again when this same instance gets its view rebuilt, for example
     * when coming back from the back stack.
     */
    private boolean loaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView();
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!loaded) {
            loaded = true;
            loadData();
        }
    }

    protected abstract View initView();

    /**
     * Empty by default; subclasses override it when they have data to fetch.
     */
    public void loadData() {
    }
}
