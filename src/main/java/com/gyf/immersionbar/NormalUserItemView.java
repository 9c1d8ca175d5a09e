/*
 * Builds a single tag row by inflating a fixed layout into a RelativeLayout and holding its title,
 * content, divider, right icon and apply label in public fields. The constructors chain to the
 * three-argument one, which looks up each child once. The setters then change text, colour or
 * visibility, and each first checks that its child was found in the layout.
 */
package com.gyf.immersionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class NormalUserItemView extends RelativeLayout {


    public NormalUserItemView(Context context) {
        this(context, null);
    }

    public NormalUserItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextView mTvTitle;
    public TextView mTvContent;
    public TextView mTvApply;
    public ImageView mIvRight;
    public Context mContext;
    public View mLine;

    public NormalUserItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.normal_user_item_tag, this, true);
        mTvTitle =(TextView) findViewById(R.id.tv_title);
        mTvContent =(TextView) findViewById(R.id.tv_content);
        mLine =findViewById(R.id.line);
        mIvRight =(ImageView) findViewById(R.id.iv_right);
        mTvApply =(TextView) findViewById(R.id.tv_apply);
    }


    public interface OnClickListener {
        void onClick(View view);
    }

    public NormalUserItemView.OnClickListener mOnClickListener;

    /**
     * Overloads View.setOnClickListener through the nested interface type and only stores the
     * listener.
     */
    public void setOnClickListener(NormalUserItemView.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * The apply label shows only when isFriend is true; false uses GONE, so the row closes up the
     * space.
     */
    public void setApplyShow(boolean isFriend) {
        if (mTvApply != null){
            mTvApply.setVisibility(isFriend ? View.VISIBLE :View.GONE);
        }

    }

    /**
     * Sets the text with the white_high colour; the one-argument setTvEmptyContent differs only by
     * using white_low, so these two switch the row between a filled and an empty look.
     */
    public void setTvContent(String content) {
        if (mTvContent != null) {
            mTvContent.setText(content);
            mTvContent.setTextColor(mContext.getResources().getColor(R.color.white_high));
        }
    }

    /**
     * Hides the content view without clearing its text; no setter here restores VISIBLE, so later
     * setTvContent calls change text that stays hidden.
     */
    public void setTvEmptyContent() {
        if (mTvContent != null) {
            mTvContent.setVisibility(GONE);
        }
    }
    public void setTvEmptyContent( String content) {
        if (mTvContent != null) {
            mTvContent.setText(content);
            mTvContent.setTextColor(mContext.getResources().getColor(R.color.white_low));
        }
    }

    public void setViewLine() {
        if (mLine != null) {
            mLine.setVisibility(GONE);
        }
    }
    public void setRightGone() {
        if (mIvRight != null) {
            mIvRight.setVisibility(GONE);
        }
    }

    public void setTvTitle(String title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

}
