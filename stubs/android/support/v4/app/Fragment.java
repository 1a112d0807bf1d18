// Stands in for the support library's Fragment under its public name: the same class as f.
package android.support.v4.app;

public class Fragment extends f {
}
