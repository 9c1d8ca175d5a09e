/*
 * Spaces RecyclerView items by a fixed rectangle, with extra space before the first span and after
 * the last row. The divider drawable is replaced by a default ColorDrawable on every call.
 */
package com.zenterix.vico.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

public class WimiDividerDecoration extends DividerItemDecoration {

    public int spanCount;
    public Rect offsetRect;
    public int extraOffset;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The copy keeps the shared offsetRect unchanged, since adding to it directly would grow
        // the offset on every layout pass. offsetRect must be set before use.
        Rect offset = new Rect(offsetRect);
        /*
         * 判断如果扩展边缘触发扩展
         * 第一项左扩展
         * 最后一项右扩展*/
        if (extraOffset != 0) {

            // spanCount must be positive here, or the modulo below divides by zero. An item that
            // is both in the first span and in the last row gets only the left extra.
            if (parent.getLayoutManager().getPosition(view) < spanCount) {
                offset.left += extraOffset;
            } else if (parent.getAdapter().getItemCount() % spanCount == 0 && parent.getLayoutManager().getPosition(view) >= parent.getAdapter().getItemCount() - spanCount) {
                offset.right += extraOffset;
            } else if ((parent.getAdapter().getItemCount() % spanCount != 0) && parent.getLayoutManager().getPosition(view) >= (parent.getAdapter().getItemCount() - parent.getAdapter().getItemCount() % spanCount)) {
                offset.right += extraOffset;
            }
        }
        // Whatever the superclass wrote into outRect is replaced by the computed offset.
        outRect.set(offset);
        setDrawable(new ColorDrawable());
    }

    protected WimiDividerDecoration(Context context) {
        // The 0 selects horizontal orientation.
        super(context, 0);
    }
}
