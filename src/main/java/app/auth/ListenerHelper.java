/*
 * Exposes one static hook that accepts a ResultCallback listener.
 */
package app.auth;

/**
 * 监听辅助类
 *
 */
public final class ListenerHelper {
    public static void registerListener(ResultCallback listener) {

    }
}
