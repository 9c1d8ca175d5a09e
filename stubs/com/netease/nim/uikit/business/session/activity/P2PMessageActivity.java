// Stand-in for the NetEase NIM UIKit's P2P session screen (com.netease.nim.uikit.business.session.activity
// .P2PMessageActivity), which NimUIKitImpl.startP2PChat opens. It shows the other account as its title and the
// messages of that session that the in-process IM service (LocalImService) holds, oldest first (a message whose
// attachment has a view holder registered in NimUIKit is shown by it, any other as its text, and the list follows
// received messages), a text input whose send button first asks the backend's paid-chat check (checkPaidChatMsg,
// through the app's ApiClient) and, when the balance doesn't cover the fee, offers a recharge in the app's
// CommonImDialog instead of sending, and a button for each action registered in NimUIKit.sessionActions; a click
// runs the action in this session.
package com.netease.nim.uikit.business.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.client.ApiClient;
import app.api.client.callback.ApiCallback;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.LocalImService;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.ChatBean;
import com.zenterix.vico.ui.activity.RechargeActivity;

import java.util.List;

public class P2PMessageActivity extends UI {
    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_USER_ID = "userId";

    public TextView title;
    public LinearLayout messageList;
    public LinearLayout actionBar;
    public EditText input;
    public Button send;
    public CommonImDialog rechargeDialog;
    private final Observer<List<IMMessage>> incoming = messages -> showMessages();

    public static void start(Context context, String account, String userId) {
        Intent intent = new Intent(context, P2PMessageActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public String getAccount() {
        return getIntent().getStringExtra(EXTRA_ACCOUNT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(this);
        title.setText(getAccount());
        root.addView(title);
        messageList = new LinearLayout(this);
        messageList.setOrientation(LinearLayout.VERTICAL);
        root.addView(messageList);
        input = new EditText(this);
        root.addView(input);
        send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> sendText());
        root.addView(send);
        actionBar = new LinearLayout(this);
        for (final BaseAction action : NimUIKit.sessionActions) {
            Button button = new Button(this);
            button.setText(action.getTitleId());
            button.setOnClickListener(v -> {
                action.setContainer(this, getAccount(), SessionTypeEnum.P2P);
                action.onClick();
                showMessages();
            });
            actionBar.addView(button);
        }
        root.addView(actionBar);
        setContentView(root);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, true);
    }

    private void sendText() {
        final String text = input.getText().toString();
        if (text.trim().isEmpty()) {
            return;
        }
        ApiClient.getInstance().postToNumber(getAccount(), new ApiCallback<ChatBean>() {
            @Override
            public void onSuccess(BaseEntity<ChatBean> entity) {
                ChatBean check = entity.getData();
                if (check != null && check.isPrompt()) {
                    rechargeDialog = new CommonImDialog(P2PMessageActivity.this);
                    rechargeDialog.setTitle("金币不足");
                    rechargeDialog.setMessage("每条消息 " + check.getChatFree() + " 金币，余额 " + check.getCoinAmount() + " 金币");
                    rechargeDialog.setClickListener("取消", "去充值", new CommonImDialog.OnClickClickListener() {
                        @Override
                        public void sure() {
                            rechargeDialog.dismiss();
                            startActivity(new Intent(P2PMessageActivity.this, RechargeActivity.class));
                        }

                        @Override
                        public void close() {
                            rechargeDialog.dismiss();
                        }
                    });
                    rechargeDialog.show();
                    return;
                }
                LocalImService.get().sendMessage(MessageBuilder.createTextMessage(getAccount(), SessionTypeEnum.P2P, text));
                input.setText("");
                showMessages();
            }

            @Override
            public void onFail(String code, String msg) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, false);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (BaseAction action : NimUIKit.sessionActions) {
            action.onActivityResult(requestCode, resultCode, data);
        }
        showMessages();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showMessages();
    }

    private void showMessages() {
        messageList.removeAllViews();
        for (IMMessage message : LocalImService.get().getMessages(getAccount())) {
            messageList.addView(itemView(message));
        }
    }

    private View itemView(IMMessage message) {
        Class<? extends MsgViewHolderBase> holder = message.getAttachment() == null ? null
                : NimUIKit.getMsgItemViewHolder(message.getAttachment().getClass());
        if (holder != null) {
            try {
                return holder.getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance((Object) null)
                        .bind(this, message);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        TextView line = new TextView(this);
        line.setText(message.getContent());
        return line;
    }
}
