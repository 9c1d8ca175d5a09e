package com.zenterix.vico.mp3Record;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wave drawn on the recording screen: a row of rounded bars, higher in the middle, moving
 * while the view is shown.
 */
public class AudioWaveView extends View {
    public static final int BAR_COUNT = 24;

    public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float phase;

    public AudioWaveView(Context context) {
        this(context, null);
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.parseColor("#FF5A7A"));
        barPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = getWidth() / (float) BAR_COUNT;
        barPaint.setStrokeWidth(step / 2);
        float centerY = getHeight() / 2f;
        for (int i = 0; i < BAR_COUNT; i++) {
            double envelope = Math.sin(Math.PI * (i + 0.5) / BAR_COUNT);
            double wave = 0.5 + 0.5 * Math.sin(phase + i * 0.7);
            float half = (float) (centerY * envelope * (0.2 + 0.8 * wave));
            float x = step * (i + 0.5f);
            canvas.drawLine(x, centerY - half, x, centerY + half, barPaint);
        }
        if (isShown()) {
            phase += 0.15f;
            postInvalidateDelayed(50);
        }
    }
}
