package com.zenterix.sdk.view.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar of the sdk screens (web view, liveness): back button on the left, title in the
 * middle, an optional text button on the right. Builds its children itself.
 */
public class TitleBar extends RelativeLayout {
    public ImageView backBtn;
    public TextView titleView;
    public TextView rightBtn;

    public TitleBar(Context context) {
        super(context);
        initViews(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        int padding = dp(12);

        backBtn = new ImageView(context);
        backBtn.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        backBtn.setColorFilter(Color.parseColor("#333333"));
        backBtn.setPadding(padding, padding, padding, padding);
        LayoutParams backParams = new LayoutParams(dp(48), dp(48));
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.addRule(CENTER_VERTICAL);
        addView(backBtn, backParams);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        titleParams.leftMargin = dp(56);
        titleParams.rightMargin = dp(56);
        addView(titleView, titleParams);

        rightBtn = new TextView(context);
        rightBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightBtn.setTextColor(Color.parseColor("#333333"));
        rightBtn.setGravity(Gravity.CENTER);
        rightBtn.setPadding(padding, 0, padding, 0);
        rightBtn.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightBtn, rightParams);
    }

    public final int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBackBtnVisibility(int visibility) {
        backBtn.setVisibility(visibility);
    }

    public void setBackBtnClickListener(View.OnClickListener listener) {
        backBtn.setOnClickListener(listener);
    }

    /**
     * Shows the right button with this text.
     */
    public void setRightButton(String text, View.OnClickListener listener) {
        rightBtn.setText(text);
        rightBtn.setOnClickListener(listener);
        rightBtn.setVisibility(VISIBLE);
    }
}
