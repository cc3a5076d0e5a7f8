/*
 * Draws a grey full ring, then a blue arc over it whose sweep grows with the value given to
 * setValue, which triggers a redraw.
 */
package com.pelvavex.tiku.policemanexam.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring filled to a value from 0 to 100.
 */
public class CircleProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float value;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The 12-pixel stroke is centred on the oval, so the 8-pixel inset keeps its outer edge 2
        // pixels inside the view.
        paint.setStrokeWidth(12);
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        oval.set(8, 8, getWidth() - 8, getHeight() - 8);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.rgb(0x3a, 0x8e, 0xe6));
        // Starts at 12 o'clock (-90°) and sweeps clockwise: value 25 gives 90°, ending at 3
        // o'clock; the grey ring is drawn first so this arc paints over it.
        canvas.drawArc(oval, -90, 360 * value / 100, false, paint);
    }
}
