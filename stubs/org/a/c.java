// Stands in for Reactive Streams' Subscription (obfuscated name).
package org.a;

public interface c {
    /** request: asks for up to n more values. */
    void a(long n);
}
