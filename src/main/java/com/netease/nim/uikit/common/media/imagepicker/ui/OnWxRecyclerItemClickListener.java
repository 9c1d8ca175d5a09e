/*
 * Turns raw touch events on a RecyclerView into three callbacks: tap on an item, tap on empty
 * space, and long press on an item. Each event the RecyclerView offers to the listener is passed
 * to a GestureDetectorCompat, whose inner gesture listener finds the child view under the touch
 * point and resolves its ViewHolder. Subclasses implement the three abstract callbacks.
 */
package com.netease.nim.uikit.common.media.imagepicker.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.log.LogUtils;

public abstract class OnWxRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public RecyclerView mRecyclerView;
    public GestureDetectorCompat mGestureDetectorCompat;

    public OnWxRecyclerItemClickListener(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
        mGestureDetectorCompat = new GestureDetectorCompat(mRecyclerView.getContext(), new ItemTouchHelperGestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Returning false leaves the event with the RecyclerView, so scrolling and item views
        // still work; the detector only watches the stream.
        mGestureDetectorCompat.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Writes the numeric MotionEvent action code to the log before passing the event to the
        // detector.
        LogUtils.info("" + e.getAction());
        mGestureDetectorCompat.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public abstract void onItemClick(@NonNull RecyclerView.ViewHolder vh);

    public abstract void onOtherClick(@NonNull MotionEvent e);

    public abstract void onLongClick(@NonNull RecyclerView.ViewHolder vh);


    public class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {

        private ItemTouchHelperGestureListener() {
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // Coordinates come from the event relative to the RecyclerView. A long press over a
            // gap between items finds no child and fires no callback.
            View childView = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null) {
                RecyclerView.ViewHolder vh = mRecyclerView.getChildViewHolder(childView);
                onLongClick(vh);
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap with no child under it goes to onOtherClick with the raw event, so subclasses
            // can handle taps on blank areas.
            View childView = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null) {
                RecyclerView.ViewHolder vh = mRecyclerView.getChildViewHolder(childView);
                onItemClick(vh);
            } else {
                onOtherClick(e);
            }
            // Returning true marks the tap as consumed by the detector.
            return true;
        }
    }
}
