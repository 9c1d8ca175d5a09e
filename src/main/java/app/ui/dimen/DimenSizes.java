/*
 * Converts a fixed set of dp sizes to pixels once, in the constructor, using the application
 * context's display density.
 */
package app.ui.dimen;

import android.content.Context;

import com.zenterix.vico.base.VicoApplication;

public class DimenSizes {

    public int popupWidth;

    public int dialogWidth;

    public int iconSize;

    public int smallMargin;

    public int sheetWidth;

    public DimenSizes() {
        popupWidth = dpToPx(VicoApplication.getInstance().getContext(), 350);
        dialogWidth = dpToPx(VicoApplication.getInstance().getContext(), 350);
        iconSize = dpToPx(VicoApplication.getInstance().getContext(), 50);
        smallMargin = dpToPx(VicoApplication.getInstance().getContext(), 10);
        sheetWidth = dpToPx(VicoApplication.getInstance().getContext(), 350);
    }

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 350 dp at density 2.75 gives
        // 962.5 + 0.5 = 963.
        return (int) (dpValue * scale + 0.5f);
    }
}
