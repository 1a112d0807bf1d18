// Stands in for the Play services Task: an already finished task.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<T> {
    private final boolean successful;

    /** A task that has finished, successfully or not. */
    public Task(boolean successful) {
        this.successful = successful;
    }

    /** Calls the listener once, later on the main Looper. */
    public void addOnCompleteListener(final OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
    }

    public boolean isSuccessful() {
        return successful;
    }
}
