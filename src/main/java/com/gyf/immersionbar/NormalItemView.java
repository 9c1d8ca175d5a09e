/*
 * Inflates a fixed item layout into a RelativeLayout and exposes its child views as public fields
 * so callers can fill in a title and a line of counts. The three-argument constructor does all the
 * setup, and the shorter ones chain to it with null attributes and style 0, so every field is
 * resolved before any setter runs. Each setter checks its child view for null first, so a layout
 * without that id leaves that part untouched instead of throwing.
 */
package com.gyf.immersionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.roundedimg.RoundedImageView;

public class NormalItemView extends RelativeLayout {


    public NormalItemView(Context context) {
        this(context, null);
    }

    public NormalItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView mIvHead;
    public TextView mTvTitle;
    public TextView mTvContent;
    public TextView mTvShare;
    public TextView mTvCollect;
    public TextView mTvTitleNum;
    public Context mContext;
    public LinearLayout layoutPlay;

    public NormalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Passing this as the root with attach set to true makes the inflated views children of
        // this layout, which is why findViewById on this view finds them below.
        LayoutInflater.from(context).inflate(R.layout.normal_item_compilation, this, true);
        mIvHead =(RoundedImageView) findViewById(R.id.iv_head);
        mTvTitle =(TextView) findViewById(R.id.tv_title);
        mTvTitleNum =(TextView) findViewById(R.id.tv_title_num);
        mTvContent =(TextView) findViewById(R.id.tv_content);
        mTvShare =(TextView) findViewById(R.id.tv_share);
        mTvCollect =(TextView) findViewById(R.id.tv_collect);
        layoutPlay =(LinearLayout) findViewById(R.id.layout_play);
    }

    public RoundedImageView getIvHead() {
        return mIvHead;
    }

    /**
     * Sets the play area to GONE, so it takes no layout space; no method here makes it visible
     * again.
     */
    public void setLayoutPlayShow() {
        if (layoutPlay != null) {
            layoutPlay.setVisibility(GONE);
        }
    }

    public interface OnClickListener {
        void onClick(View view);
    }

    public OnClickListener mOnClickListener;

    /**
     * The parameter is this nested interface, so the method overloads View.setOnClickListener
     * rather than overriding it; it only stores the listener.
     */
    public void setOnClickListener(NormalItemView.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * Each count string is joined to a fixed suffix, and visibility is chosen by exact equality
     * with "0": "0" hides the title-count, comment or share line, but "00" or " 0" does not, and a
     * null count shows as "null" plus the suffix and stays visible. A state of 0 picks the longer
     * title-count suffix, and any other value picks the shorter one.
     */
    public void setTvCount(String countTitleNum, String countContent, String countCollect, String countShare, int state) {

        if (mTvTitleNum != null) {
            if (state == 0) {
                mTvTitleNum.setText(countTitleNum + "条内容·私密合辑");
            } else {
                mTvTitleNum.setText(countTitleNum + "条内容");
            }

            if ("0".equals(countTitleNum)) {
                mTvTitleNum.setVisibility(GONE);
            } else {
                mTvTitleNum.setVisibility(VISIBLE);
            }
        }
        if (mTvContent != null) {
            mTvContent.setText(countContent + "评论");
            if ("0".equals(countContent)) {
                mTvContent.setVisibility(GONE);
            } else {
                mTvContent.setVisibility(VISIBLE);
            }
        }
        if (mTvCollect != null) {
            mTvCollect.setText(countCollect + "收藏");
            if ("0".equals(countCollect)) {
                mTvCollect.setVisibility(GONE);
            } else {
                mTvCollect.setVisibility(GONE);
            }
        }
        if (mTvShare != null) {
            mTvShare.setText(countShare+"转发");
            if ("0".equals(countShare)) {
                mTvShare.setVisibility(GONE);
            } else {
                mTvShare.setVisibility(VISIBLE);
            }
        }
    }

    public void setTvTitle(String title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

}
