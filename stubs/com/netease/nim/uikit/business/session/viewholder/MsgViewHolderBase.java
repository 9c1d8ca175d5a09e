// Stand-in for the NetEase NIM UIKit's com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase (view
// holder of one chat message): subclasses name their content layout, find their views in `view` and bind `message`;
// bind makes the item view for the session screen, and a tap on it goes to onItemClick.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {
    protected BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected View view;
    protected FrameLayout contentContainer;
    protected IMMessage message;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    public View bind(Context context, IMMessage message) {
        this.context = context;
        this.message = message;
        contentContainer = new FrameLayout(context);
        LayoutInflater.from(context).inflate(getContentResId(), contentContainer, true);
        view = contentContainer;
        inflateContentView();
        bindContentView();
        view.setOnClickListener(v -> onItemClick());
        return view;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    /** true for items shown centred, without the sender's avatar. */
    protected boolean isMiddleItem() {
        return false;
    }

    protected void onItemClick() {
    }
}
