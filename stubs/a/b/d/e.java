// Stands in for RxJava's Function (obfuscated name).
package a.b.d;

/** A function from T to R. */
public interface e<T, R> {
    R a(T value) throws Exception;
}
