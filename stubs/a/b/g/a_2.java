// Stands in for RxJava's Schedulers (obfuscated name).
package a.b.g;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {
    private a_2() {
    }

    /** The background (io) scheduler. */
    public static Scheduler a() {
        return Schedulers.io();
    }
}
