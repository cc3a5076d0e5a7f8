/*
 * A centred TextView that serves as the refresh layout's bottom view, showing fixed loading text.
 */
package com.pelvavex.tiku.policemanexam.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IBottomView;

/**
 * The "loading more" footer of a list.
 */
public class MyLoadLayout extends TextView implements IBottomView {

    public MyLoadLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        setText("正在加载...");
    }

    @Override
    public View getView() {
        // The view itself is what the layout attaches as the footer.
        return this;
    }

    /**
     * Left empty, so the footer does not react to pull distance and stays static text.
     */
    @Override
    public void startAnim(float maxBottomHeight, float bottomHeight) {
    }

    @Override
    public void onFinish() {
    }
}
