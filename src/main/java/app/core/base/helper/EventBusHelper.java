/*
 * Static shortcuts that send register, unregister, post and sticky post to EventBus's default
 * instance, so every caller shares one bus.
 */
package app.core.base.helper;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {
    public static void register(Object object) {
        EventBus.getDefault().register(object);
    }

    public static void unregister(Object object) {
        EventBus.getDefault().unregister(object);
    }

    public static void post(Object object) {
        EventBus.getDefault().post(object);
    }

    public static void postSticky(Object object) {
        EventBus.getDefault().postSticky(object);
    }
}
