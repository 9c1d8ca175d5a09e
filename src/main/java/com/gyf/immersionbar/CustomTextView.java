/*
 * Shows a short code as a row of fixed-size boxes, one character per box. The constructor builds a
 * horizontal LinearLayout inside this RelativeLayout and fills it with vCodeLength TextViews,
 * keeping them in tvList. setText then writes characters into those views in order and hides any
 * box it has no character for.
 */
package com.gyf.immersionbar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util2.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomTextView extends RelativeLayout {
    /**
     * Read once during construction, so each instance gets 5 boxes. Later changes do not add or
     * remove any.
     */
    public int vCodeLength = 5;//默认长度为5
    public int tvWidth = 16;
    public int tvHeight = 20;
    public int tvMarginRight = 2;
    public float tvTextSize = 14f;
    /**
     * A colour resource id, resolved to a colour as each box is created.
     */
    public int tvTextColor = R.color.white_high;

    public List<TextView> tvList = new ArrayList<>();
    public Context mContext;

    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initTextView();
    }

    /**
     * Field initializers run before the constructor body, so this is already set when initTextView
     * reads it.
     */
    public int tvBgNormal = R.drawable.day_view_bg;

    private void initTextView() {
        //首先，TextView是需要背景的
        //然后，我们需要所有的TextView水平摆放
        LinearLayout linearLayout = new LinearLayout(getContext());
        addView(linearLayout);
        // addView has already given the child default RelativeLayout params, which are edited in
        // place here.
        LayoutParams parmes1 = (LayoutParams) linearLayout.getLayoutParams();
        parmes1.width = LayoutParams.WRAP_CONTENT;
        parmes1.height = LayoutParams.WRAP_CONTENT;
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);

        for (int x = 0; x < vCodeLength; x++) {
            TextView tv = new TextView(getContext());
            linearLayout.addView(tv);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
            // Width and height go through DensityUtil.dpToPx, while the right margin is used as
            // raw pixels. The last box gets no margin, so the row ends flush.
            params.width = DensityUtil.dpToPx(mContext, tvWidth);
            params.height = DensityUtil.dpToPx(mContext, tvHeight);
            if (x == vCodeLength - 1) {
                params.rightMargin = 0;
            } else {
                params.rightMargin = tvMarginRight;
            }
            tv.setBackgroundResource(tvBgNormal);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, tvTextSize);
            tv.setTextColor(mContext.getResources().getColor(tvTextColor));
            tvList.add(tv);
        }
    }

    public void setText(String vCode) {
        // Null or empty input returns early, leaving the previous characters shown.
        if (TextUtils.isEmpty(vCode))
            return;
        char[] number = vCode.toCharArray();
        for (int x = 0; x < tvList.size(); x++) {
            TextView tv = tvList.get(x);
            // Characters beyond the box count are dropped. Boxes past the input length become
            // GONE, so they take no space in the row.
            if (x < number.length) {
                tv.setText(String.valueOf(number[x]));
                tv.setVisibility(View.VISIBLE);
            } else {
                tv.setVisibility(View.GONE);
            }
        }
    }
}
