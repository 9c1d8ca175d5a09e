/*
 * Controls drag-to-reorder for a RecyclerView backed by a list, with a placeholder item that sits
 * one past the list's end. Dragging must be started by the caller through
 * ItemTouchHelper.startDrag, because long-press drag is off. While an item is held it is drawn at
 * 1.1 scale. Each move swaps list entries so the list follows the adapter, and the optional
 * DragListener receives drag, delete and move states. When the gesture ends, the scale is reset,
 * the adapter is refreshed and every listener flag is cleared.
 */
package com.netease.nim.uikit.common.media.imagepicker.ui;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;


import java.util.Collections;
import java.util.List;

public class WeChatTouchHelper extends ItemTouchHelper.Callback {

    /**
     * Set to true as soon as ItemTouchHelper asks for an animation duration, which happens when
     * the item is released. initData clears it again.
     */
    public boolean up;//用于判断是否up状态

    public int dragFlags, swipeFlags;
    public RecyclerView.Adapter adapter;
    public List<?> imagesList;
    public DragListener dragListener;
    public NestedScrollView scrollView;
    /**
     * When false, position 0 can neither be moved nor be a drop target.
     */
    public boolean isMove;

    public WeChatTouchHelper(RecyclerView.Adapter adapter, List<?> imagesList, NestedScrollView scrollView) {
        this.adapter = adapter;
        this.imagesList = imagesList;
        this.scrollView = scrollView;
    }

    public WeChatTouchHelper(RecyclerView.Adapter adapter, List<?> imagesList, NestedScrollView scrollView , boolean isMove) {
        this.adapter = adapter;
        this.imagesList = imagesList;
        this.scrollView = scrollView;
        this.isMove = isMove;
    }

    /**
     * Resets the listener to "not deleting, not dragging" and clears up. It runs at the end of
     * every gesture from clearView.
     */
    private void initData() {
        if (null != dragListener) {
            dragListener.deleteState(false);
            dragListener.dragState(false);
        }
        up = false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(final RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Scale is reset only outside layout. Changing view properties while the RecyclerView
        // computes layout is skipped.
        if (!recyclerView.isComputingLayout()) {
            viewHolder.itemView.setScaleX(1.0f);
            viewHolder.itemView.setScaleY(1.0f);
        }
        // Notifying the adapter during layout throws IllegalStateException in RecyclerView, so the
        // full refresh is posted to run after the current pass.
        if (recyclerView.isComputingLayout()) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
        initData();
        if (null != dragListener) {
            dragListener.clearView();
        }
    }

    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        up = true;
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }

    //获取状态回调
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // GridLayoutManager extends LinearLayoutManager, so grids also get four-way drag with
        // swipe off. For any other layout manager the previous field values are reused, which are
        // 0 (no movement) until a supported one has been seen.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager || recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            // 设置拖拽方向为上下左右
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            swipeFlags = 0;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    // 移动过程中切换item回调
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Every frame tells the listener that no delete is pending. It reports that dragging
        // stopped once the item view is INVISIBLE.
        if (null != dragListener) {
            if (View.INVISIBLE == viewHolder.itemView.getVisibility()) {
                dragListener.dragState(false);
            }
            dragListener.deleteState(false);
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // An index equal to the list size is the trailing placeholder item, which can neither move
        // nor receive a drop.
        if (toPosition == imagesList.size() || imagesList.size() == fromPosition) {
            //最后一个下标为占位符
            return false;
        }
        if (fromPosition == 0 || toPosition == 0) {//第一位不允许拖动。开始拖动状态为false，不允许第一次拖动
            if (!isMove) {
                return false;
            }
        }
        //更新数据
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(imagesList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(imagesList, i, i - 1);
            }
        }
        //局部刷新
        adapter.notifyItemMoved(fromPosition, toPosition);
        if (null != dragListener) {
            dragListener.onMove(fromPosition, toPosition);
        }
        // Returning true lets ItemTouchHelper treat the target as the dragged item's new position
        // for the next move.
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
            if (null != dragListener) {
                dragListener.dragState(true);
            }
        }
        // ItemTouchHelper passes a null viewHolder when the state returns to IDLE, so scaling only
        // on non-idle states keeps the null out.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder.itemView.setScaleX(1.1f);
            viewHolder.itemView.setScaleY(1.1f);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * May be left null; every callback site checks it first.
     */
    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    /**
     * Controls only whether position 0 takes part in moves; it takes effect on the next onMove.
     */
    public void setMove(boolean move) {
        isMove = move;
    }


    /**
     * Callbacks from the touch helper. deleteOk is declared here but is not called by this class.
     */
    public interface DragListener {
        /**
         * 拖动删除时，是否删除
         */
        void deleteState(boolean isDelete);

        /**
         * 拖动删除，完成后反馈
         */
        void deleteOk();

        /**
         * @param isDragging false拖动停止。true 拖动中
         */
        void dragState(boolean isDragging);

        /**
         * 移动监听
         */
        void onMove(int oldPosition, int newPosition);

        /**
         * 移动结束
         */
        void clearView();

    }


}
