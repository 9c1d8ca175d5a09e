// Stand-in for the NetEase NIM UIKit's recent contacts list (com.netease.nim.uikit.business.recent
// .RecentContactsFragment). It lists the sessions the in-process IM service holds, newest first, each as the
// app's RecentContactWithSize: the other account, the online-state text of the provider registered in NimUIKit,
// and the latest message. It follows received messages and presence events; a tap opens the session.
package com.netease.nim.uikit.business.recent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nim.uikit.business.recent.adapter.RecentContactWithSize;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.event.EventSubscribeServiceObserver;
import com.netease.nimlib.sdk.event.model.Event;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

public class RecentContactsFragment extends Fragment {
    public final List<RecentContactWithSize> items = new ArrayList<>();
    public LinearLayout list;
    private final Observer<List<IMMessage>> incoming = messages -> refresh();
    private final Observer<List<Event>> presence = events -> refresh();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, true);
        NIMClient.getService(EventSubscribeServiceObserver.class).observeEventChanged(presence, true);
        return list;
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, false);
        NIMClient.getService(EventSubscribeServiceObserver.class).observeEventChanged(presence, false);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        if (list == null || getContext() == null) {
            return;
        }
        items.clear();
        list.removeAllViews();
        OnlineStateContentProvider provider = NimUIKit.getOnlineStateContentProvider();
        for (RecentContact contact : NIMClient.getService(MsgService.class).queryRecentContactsBlock()) {
            items.add(new RecentContactWithSize(contact));
            String online = provider == null ? "" : provider.getSimpleDisplay(contact.getContactId());
            TextView row = new TextView(getContext());
            row.setText(contact.getContactId() + (online.isEmpty() ? "" : " " + online) + "  " + contact.getContent());
            row.setPadding(16, 16, 16, 16);
            row.setOnClickListener(v -> NimUIKitImpl.startP2PChat(getContext(), contact.getContactId(), null));
            list.addView(row);
        }
    }
}
