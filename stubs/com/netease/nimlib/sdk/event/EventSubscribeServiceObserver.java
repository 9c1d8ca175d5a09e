// Stand-in for the NetEase NIM SDK's com.netease.nimlib.sdk.event.EventSubscribeServiceObserver (observers of the
// presence events of subscribed accounts), served in process by com.netease.nimlib.sdk.LocalImService.
package com.netease.nimlib.sdk.event;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.event.model.Event;

import java.util.List;

public interface EventSubscribeServiceObserver {
    /** register true adds the observer, false removes it. */
    void observeEventChanged(Observer<List<Event>> observer, boolean register);
}
