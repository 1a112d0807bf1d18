// Stands in for Fabric (obfuscated name), the starter of crash-reporting kits: does nothing.
package a.a.a.a;

import android.content.Context;

public final class c {
    private c() {
    }

    /** with: starts the given kits; there are none to start here. */
    public static void a(Context context, Object... kits) {
    }
}
