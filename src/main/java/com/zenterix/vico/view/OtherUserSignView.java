/*
 * Compound view that shows a user's avatar, name and signature. The constructor inflates its
 * layout and binds the three views. Each setter ignores input that StringUtil.isEmpty reports as
 * empty, leaving whatever was shown before. The avatar path is turned into a full URL with
 * TextHelper.withBaseUrl and loaded through the ImageLoader singleton.
 */
package com.zenterix.vico.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.StringUtil;
import app.media.ImageLoader;
import app.media.TextHelper;

import com.gyf.immersionbar.roundedimg.RoundedImageView;

/**
 * 显示用户头像、名称与签名
 */
public class OtherUserSignView extends RelativeLayout {
    /**
     * Kept so ImageLoader has a context when the avatar is loaded.
     */
    public final Context context;

    public OtherUserSignView(Context context) {
        this(context, null);
    }

    public OtherUserSignView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @BindView(2131297209)
    public RoundedImageView mUserHead;

    @BindView(2131297213)
    public TextView mUserName;

    @BindView(2131297214)
    public TextView mUserSign;

    public OtherUserSignView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View inflate = LayoutInflater.from(context).inflate(2131493017, this, true);
        ButterKnife.bind(this, inflate);
    }

    /**
     * 设置头像
     * @param headPath 头像地址
     */
    public void setUserHead(String headPath) {
        // An empty path keeps the previous image instead of clearing it.
        if(!StringUtil.isEmpty(headPath)){
            ImageLoader.getInstance().display(context, mUserHead, TextHelper.withBaseUrl(headPath));
        }
    }

    /**
     * 设置用户名称
     * @param name 用户名称
     */
    public void setUserName(String name) {
        // An empty name leaves the current text as it was, so clearing it needs direct access to
        // mUserName.
        if(!StringUtil.isEmpty(name)){
            mUserName.setText(name);
        }
    }

    /**
     * 设置用户签名
     * @param sign 用户签名
     */
    public void setUserSign(String sign) {
        if(!StringUtil.isEmpty(sign)){
            mUserSign.setText(sign);
        }
    }

}
