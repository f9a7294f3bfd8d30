/*
 * Callback for CrashHandler: formatted stack-trace text first, then a crash notification.
 */
package com.ellalio.library.handler;

public interface UncaughtException {
    void handleException(String info);

    void uncaughtException();
}
