// Stands in for Reactive Streams' Publisher (obfuscated name).
package org.a;

public interface a_2<T> {
    /** subscribe. */
    void a(b<? super T> subscriber);
}
