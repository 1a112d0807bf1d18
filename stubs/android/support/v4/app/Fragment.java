// Stands in for the support library's Fragment: a framework android.app.Fragment under that name.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
