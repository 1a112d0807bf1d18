// Stands in for RxAndroid's AndroidSchedulers (obfuscated name): the main thread as an RxJava scheduler.
package a.b.a.b;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {
    private a_2() {
    }

    /** A scheduler that posts its work to the main Looper. */
    public static Scheduler a() {
        Handler handler = new Handler(Looper.getMainLooper());
        return Schedulers.from(handler::post);
    }
}
