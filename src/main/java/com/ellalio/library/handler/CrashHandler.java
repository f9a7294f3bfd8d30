/*
 * Installs itself as the process-wide default uncaught-exception handler, writes each crash's
 * stack traces into one string for a callback, then tells the callback that the crash happened.
 */
package com.ellalio.library.handler;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private static CrashHandler INSTANCE = new CrashHandler();

    private UncaughtException callback;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * The previous default handler is saved before this one replaces it, so a null throwable can
     * still be passed on to it.
     */
    public void init(UncaughtException callback) {
        this.callback = callback;
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Only a null throwable goes to the saved default handler; any other crash is reported
        // through the callback, which gets handleException first and uncaughtException afterwards.
        if (!handleException(ex) && mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else if (callback != null) {
            callback.uncaughtException();
        }
    }

    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        ex.printStackTrace(pw);
        // Each chained cause's trace is written after the top-level trace into the same buffer.
        for (Throwable cause = ex.getCause();  cause != null; cause = cause.getCause()) {
            cause.printStackTrace(pw);
        }
        pw.close();

        if (callback != null) {
            callback.handleException(writer.toString());
        }
        return true;
    }
}
