package app.core.base.helper;

import lib.event.bus.EventHub;

public class EventBusHelper {
    public static void register(Object object) {
        EventHub.getInstance().register(object);
    }

    public static void unregister(Object object) {
        EventHub.getInstance().unregister(object);
    }

    public static void post(Object object) {
        EventHub.getInstance().post(object);
    }

    public static void postSticky(Object object) {
        EventHub.getInstance().postSticky(object);
    }
}
