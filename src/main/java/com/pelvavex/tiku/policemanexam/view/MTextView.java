package com.pelvavex.tiku.policemanexam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text of a question, its material and its analysis.
 */
public class MTextView extends TextView {

    /**
     * Adds no behaviour to TextView.
     */
    public MTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
