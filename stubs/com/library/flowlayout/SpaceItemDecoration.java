// Stand-in for the flow layout library (com.library.flowlayout.SpaceItemDecoration), which no registry serves. Written
// from this project's callers: keeps the given space (px) around every item, so tags in a FlowLayoutManager stand apart.
package com.library.flowlayout;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
