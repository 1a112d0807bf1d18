// Stands in for LeakCanary (obfuscated name): no leak analyser runs here.
package com.b.a;

import android.app.Application;
import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    /** isInAnalyzerProcess: never, no analyser runs here. */
    public static boolean a(Context context) {
        return false;
    }

    /** install: installs nothing. */
    public static void a(Application application) {
    }
}
