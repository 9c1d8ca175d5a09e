package com.zenterix.vico.image.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.core.feature.image.preview.ImageInfo;
import app.module.feature.image.grid.adapter.NineGridAdapter;

import java.util.List;

/**
 * Up to nine pictures of a post in a grid of three columns (two columns for four pictures); a
 * single picture takes two thirds of the width at singleImageRatio (width / height). The pictures
 * come from a NineGridAdapter (thumbnails in the cells, a tap handed to it) and are drawn by the
 * ImageLoader set once at start.
 */
public class NineGridView extends ViewGroup {
    public static final int MAX_COUNT = 9;

    public static ImageLoader imageLoader;

    public NineGridAdapter adapter;
    public float singleImageRatio = 1.0f;
    public int gridSpacing;
    public int columns;
    public int rows;
    public int cellWidth;
    public int cellHeight;

    /**
     * Draws one picture url into an ImageView.
     */
    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);
    }

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gridSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public void setSingleImageRatio(float ratio) {
        singleImageRatio = ratio;
        requestLayout();
    }

    public void setAdapter(NineGridAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        final List<ImageInfo> images = adapter == null ? null : adapter.getImageInfo();
        int count = images == null ? 0 : Math.min(MAX_COUNT, images.size());
        setVisibility(count == 0 ? GONE : VISIBLE);
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView imageView = adapter.generateImageView(getContext());
            imageView.setOnClickListener(v -> this.adapter.onImageItemClick(getContext(), this, index, images));
            addView(imageView);
            if (imageLoader != null) {
                imageLoader.onDisplayImage(getContext(), imageView, images.get(i).getThumbnailUrl());
            }
        }
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int height = 0;
        if (count > 0) {
            if (count == 1) {
                columns = 1;
                rows = 1;
                cellWidth = width * 2 / 3;
                cellHeight = (int) (cellWidth / (singleImageRatio <= 0 ? 1f : singleImageRatio));
            } else {
                columns = count == 4 ? 2 : 3;
                rows = (count + columns - 1) / columns;
                cellWidth = (width - gridSpacing * 2) / 3;
                cellHeight = cellWidth;
            }
            height = rows * cellHeight + (rows - 1) * gridSpacing;
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int row = i / columns;
            int column = i % columns;
            int left = getPaddingLeft() + column * (cellWidth + gridSpacing);
            int top = getPaddingTop() + row * (cellHeight + gridSpacing);
            child.layout(left, top, left + cellWidth, top + cellHeight);
        }
    }
}
