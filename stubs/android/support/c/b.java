// Stands in for the multidex library's MultiDexApplication (obfuscated name b).
package android.support.c;

import android.app.Application;

public class b extends Application {
}
