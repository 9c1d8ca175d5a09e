/*
 * Drops online-status events that are older than the newest event already seen for the same event
 * type and publisher. Each filterLatest call checks every event's publish time against a per-key
 * map held on the instance, then updates that map. Results therefore depend on all earlier calls
 * to the same instance, and getInstance hands out one shared instance.
 */
package app.online;

import com.netease.nimlib.sdk.event.model.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用于对在线状态事件去重：
 * 以事件类型+发布者账号区分，每个发布者维护一个最大的时间戳，
 * 只接收时间戳大于等于之前接收的最大时间戳的事件，否则认为是冗余的
 */
public class EventDeduplicator {

    public static class SingletonHolder {
        public static EventDeduplicator instance = new EventDeduplicator();

        public static EventDeduplicator get() {
            return instance;
        }
    }

    public static EventDeduplicator getInstance() {
        return SingletonHolder.get();
    }

    public static class EventKey {
        // 事件类型
        public int eventType;
        // 发布者账号
        public String publisherAccount = "";

        public EventKey(int eventType, String publisherAccount) {
            this.eventType = eventType;
            this.publisherAccount = publisherAccount;
        }

        @Override
        public boolean equals(Object another) {
            if (another == null || !(another instanceof EventKey)) {
                return false;
            }
            EventKey that = (EventKey) another;
            // A null publisher account equals only another null account.
            return this.eventType == that.eventType &&
                    (this.publisherAccount != null && this.publisherAccount.equals(that.publisherAccount) ||
                            this.publisherAccount == null && that.publisherAccount == null);
        }

        @Override
        public int hashCode() {

            // For example, type 1 with an account hash of 5 gives 1 + 32 * 5 = 161.
            return publisherAccount == null ? eventType : eventType + 32 * publisherAccount.hashCode();
        }
    }

    public Map<EventKey, Long> lastPublishTimes = new HashMap<>();

    public EventDeduplicator() {

    }

    public List<Event> filterLatest(List<Event> events) {
        // Null or empty input returns null rather than an empty list.
        if (events == null || events.isEmpty()) {
            return null;
        }
        List<Event> filterList = new ArrayList<>();
        for (Event event : events) {
            EventKey id = new EventKey(event.getEventType(), event.getPublisherAccount());
            // 如果事件时间戳比之前收到的事件时间戳早，则将其过滤
            long publishTime = event.getPublishTime();
            // Equal times pass. For one key with times 100, 90, 100, the first and third events
            // are kept and 90 is dropped.
            if (lastPublishTimes.containsKey(id) && publishTime < lastPublishTimes.get(id)) {

                continue;
            }
            lastPublishTimes.put(id, publishTime);
            filterList.add(event);
        }
        return filterList;
    }
}
