// Stands in for RxJava's FlowableEmitter (obfuscated name).
package a.b;

/** Hands values, completion and errors to the subscriber. */
public interface d_2<T> {
    /** onNext. */
    void a(T value);

    /** onComplete. */
    void a();

    /** onError. */
    void a(Throwable error);
}
