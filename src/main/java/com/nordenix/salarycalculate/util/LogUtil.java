/*
 * Static wrapper around Logger in which every call does nothing while enabled is false. The
 * overloads funnel into logDebug(tag, msg) or logWithTrace.
 */
package com.nordenix.salarycalculate.util;

import com.orhanobut.logger.Logger;

/**
 * Log 输出
 */
public class LogUtil {

    private static boolean enabled = false;

    public static void logDebug(String msg) {
        logDebug(null, msg);
    }

    public static void logDebug(String tag, String msg) {
        if (enabled) {
            Logger.t(tag).d(msg);
        }
    }

    public static void logWithTrace(String tag, Throwable t, String msg, Object... args) {
        if (enabled) {
            Logger.t(tag).e(t, msg, args);
        }
    }

    /**
     * A call with a message and exactly one String argument binds instead to logDebug(tag, msg),
     * because overloads without varargs win.
     */
    public static void logDebug(String msg, Object... args) {
        logWithTrace(null, null, msg, args);
    }

    public static void logThrowable(Throwable t, Object... args) {
        logWithTrace(null, t, null, args);
    }
}
