package com.app.core.service;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务注册表：按接口类型登记实现，使用方通过 withService 取用，未登记时不执行
 */
public class ServiceManager {

    public static final Map<Class<?>, Object> services = new HashMap<>();

    public interface ServiceCallback<T> {
        void onService(T service);
    }

    /**
     * 登记（或替换）某个接口的实现
     */
    public static synchronized <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    public static synchronized <T> T getService(Class<T> type) {
        return type.cast(services.get(type));
    }

    /**
     * 已登记实现时把它交给 callback
     */
    public static <T> void withService(Class<T> type, ServiceCallback<T> callback) {
        T service = getService(type);
        if (service != null) {
            callback.onService(service);
        }
    }
}
