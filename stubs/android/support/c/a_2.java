// Stands in for the multidex library's MultiDex (obfuscated name a_2).
package android.support.c;

import android.content.Context;

public class a_2 {

    /** Installs multidex: nothing to do on SDK 21 and up. */
    public static void a(Context context) {
    }
}
