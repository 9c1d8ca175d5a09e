package com.netease.nim.uikit.business.session.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.zenterix.vico.im.WatchSnapChatPictureActivity;

/**
 * 阅后即焚消息：点击后查看图片，对方发来的图片看过即从会话中删除
 */
public class SnapChatViewHolder extends MsgViewHolderBase {

    public TextView mTvSnap;

    public SnapChatViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.msg_snap_chat;
    }

    @Override
    public void inflateContentView() {
        mTvSnap = view.findViewById(R.id.tv_snap);
    }

    @Override
    public void bindContentView() {
        mTvSnap.setText(message.getContent());
    }

    @Override
    public void onItemClick() {
        WatchSnapChatPictureActivity.start(context, message,
                () -> NIMClient.getService(MsgService.class).deleteChattingHistory(message));
    }
}
