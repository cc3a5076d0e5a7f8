/*
 * Inflates the material layout and does no loading of its own beyond what the base class's
 * loadData does.
 */
package com.pelvavex.tiku.policemanexam.fragment;

import android.view.View;

import com.pelvavex.tiku.policemanexam.R;
import com.pelvavex.tiku.policemanexam.base.BaseFragment;

public class MaterialFragment extends BaseFragment {

    @Override
    protected View initView() {
        View view = View.inflate(mActivity, R.layout.fragment_material, null);
        return view;
    }

    @Override
    public void loadData() {
        super.loadData();

    }
}
