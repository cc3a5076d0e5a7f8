package com.pelvavex.tiku.policemanexam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling body of the answer sheet.
 */
public class MyScrollView extends ScrollView {

    /**
     * Adds no behaviour to ScrollView.
     */
    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
