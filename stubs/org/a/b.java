// Stands in for Reactive Streams' Subscriber (obfuscated name).
package org.a;

public interface b<T> {
    /** onNext. */
    void a_(T value);

    /** onSubscribe. */
    void a(c subscription);

    /** onError. */
    void a(Throwable error);

    /** onComplete. */
    void p_();
}
