// Stands in for Universal Image Loader's FailReason (obfuscated name b): wraps the loader's reason.
package com.a.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class b {

    private final FailReason reason;

    public b(FailReason reason) {
        this.reason = reason;
    }

    /** The kind of failure. */
    public FailReason.FailType a() {
        return reason.getType();
    }
}
