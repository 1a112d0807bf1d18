/*
 * Sends the app's debug and exception messages to Android's Log at debug level, through one lazily
 * created shared instance that getInstance returns.
 */
package com.cs.logging;

import android.content.Context;
import android.util.Log;

public class ControlExceptionLogger {

    private static ControlExceptionLogger instance;

    public void setInstance(ControlExceptionLogger instance) {
        this.instance = instance;
    }


    /**
     * Synchronized so that two threads calling this first cannot each create an instance; later
     * calls return the stored one.
     */
    public static synchronized ControlExceptionLogger getInstance() {
        if (instance == null) {
            instance = new ControlExceptionLogger();
        }

        return instance;
    }

    public void logDebug(int tag, String msg, String log) {
        Log.d(msg, log);
    }

    public void logException(Context context, Exception exception, boolean showCauseOnUI) {
        Log.d("IControlExceptions.Ex", String.valueOf(exception.getMessage()));
    }

    public void logWithDetails(String msg, String log, String msg2, String log2) {
        Log.d("IControlExceptions." ,  msg);
    }

    public void logMessage(String msg, String log) {
        Log.d("IControlExceptions." ,  log);
    }
}
