/*
 * Draws the 26 letters in equal-height rows and maps each touch's y position to a row, reporting a
 * letter only when the row changes and resetting when the finger lifts or the gesture is
 * cancelled.
 */
package com.pelvavex.tiku.policemanexam.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The A-Z side index: touching a letter reports it, lifting the finger reports onUp.
 */
public class QuickIndex extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface OnMyIndexLetterListener {
        void oncurrentLetter(String word);

        void onUp();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnMyIndexLetterListener listener;
    /**
     * Row last reported, -1 when none, so moving within one row does not repeat the callback.
     */
    private int current = -1;

    public QuickIndex(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnMyIndexLetterListener(OnMyIndexLetterListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With height 520 each row is 20 px and the text 14 px tall.
        float cell = getHeight() / (float) LETTERS.length;
        paint.setTextSize(cell * 0.7f);
        for (int i = 0; i < LETTERS.length; i++) {
            // A baseline at 0.8 of a row keeps each glyph inside its own row.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 0.8f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // Reset so touching the same letter in a later gesture is reported afresh.
            current = -1;
            if (listener != null) {
                listener.onUp();
            }
            return true;
        }
        // Same row split as onDraw: y 45 of height 520 gives 45*26/520 = 2.25, truncated to 2,
        // letter C; a y just above the top, such as -5, truncates toward zero to row 0.
        int index = (int) (event.getY() * LETTERS.length / getHeight());
        // Rows past the bottom or far above the top are dropped, and an unchanged row is not
        // reported twice.
        if (index >= 0 && index < LETTERS.length && index != current) {
            current = index;
            if (listener != null) {
                listener.oncurrentLetter(LETTERS[index]);
            }
        }
        // Returning true for every event, including the first down, keeps the move events coming.
        return true;
    }
}
