// Stands in for RxJava's BiFunction (obfuscated name).
package a.b.d;

/** A function from T and U to R. */
public interface b<T, U, R> {
    R a(T first, U second) throws Exception;
}
