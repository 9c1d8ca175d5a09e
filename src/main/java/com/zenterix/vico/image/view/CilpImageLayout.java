package com.zenterix.vico.image.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ui.dimen.DimenSizes;

/**
 * Crops a square out of a picture: the picture can be moved and pinch-zoomed under a square
 * window (options.dialogWidth wide, centred, the rest dimmed); clip() returns what the window
 * shows. The picture always covers the window.
 */
public class CilpImageLayout extends FrameLayout {
    public final ImageView imageView;
    public final Matrix matrix = new Matrix();
    public final RectF window = new RectF();
    public final Paint dimPaint = new Paint();
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path dimPath = new Path();
    public final ScaleGestureDetector scaleDetector;
    public Bitmap bitmap;
    public int windowSize;
    public float lastX;
    public float lastY;
    public boolean fitted;

    public CilpImageLayout(Context context) {
        this(context, null);
    }

    public CilpImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dimPaint.setColor(Color.parseColor("#99000000"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepCovered();
                return true;
            }
        });
    }

    public void setOptions(DimenSizes options) {
        windowSize = options.dialogWidth;
        fitted = false;
        requestLayout();
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        fitted = false;
        requestLayout();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int size = Math.min(windowSize > 0 ? windowSize : getWidth(), Math.min(getWidth(), getHeight()));
        window.set((getWidth() - size) / 2f, (getHeight() - size) / 2f, (getWidth() + size) / 2f, (getHeight() + size) / 2f);
        if (!fitted && bitmap != null && size > 0) {
            // Smallest scale at which the picture covers the window, centred on it.
            float scale = Math.max(window.width() / bitmap.getWidth(), window.height() / bitmap.getHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate(window.centerX() - bitmap.getWidth() * scale / 2f, window.centerY() - bitmap.getHeight() * scale / 2f);
            imageView.setImageMatrix(matrix);
            fitted = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepCovered();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                lastX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
                lastY = event.getY(event.getActionIndex() == 0 ? 1 : 0);
                break;
        }
        return true;
    }

    /**
     * Scales up and moves the picture back as far as needed to cover the window again.
     */
    public final void keepCovered() {
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(image);
        if (image.width() < window.width() || image.height() < window.height()) {
            float scale = Math.max(window.width() / image.width(), window.height() / image.height());
            matrix.postScale(scale, scale, window.centerX(), window.centerY());
            image.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(image);
        }
        float dx = 0;
        float dy = 0;
        if (image.left > window.left) {
            dx = window.left - image.left;
        } else if (image.right < window.right) {
            dx = window.right - image.right;
        }
        if (image.top > window.top) {
            dy = window.top - image.top;
        } else if (image.bottom < window.bottom) {
            dy = window.bottom - image.bottom;
        }
        matrix.postTranslate(dx, dy);
        imageView.setImageMatrix(matrix);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        dimPath.reset();
        dimPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        dimPath.addRect(window, Path.Direction.CCW);
        canvas.drawPath(dimPath, dimPaint);
        canvas.drawRect(window, borderPaint);
    }

    /**
     * The part of the picture inside the window, at screen size.
     */
    public Bitmap clip() {
        Bitmap result = Bitmap.createBitmap(Math.max(1, (int) window.width()), Math.max(1, (int) window.height()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.translate(-window.left, -window.top);
        imageView.draw(canvas);
        return result;
    }
}
