// Stands in for Fabric, the starter of crash-reporting kits: does nothing.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    private Fabric() {
    }

    /** Starts the given kits; there are none to start here. */
    public static void with(Context context, Object... kits) {
    }
}
