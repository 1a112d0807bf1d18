// Stands in for RxJava's BackpressureStrategy (obfuscated name).
package a.b;

import io.reactivex.BackpressureStrategy;

/** Backpressure mode of c_2.a(source, mode). */
public enum a_2 {
    DROP(BackpressureStrategy.DROP);

    final BackpressureStrategy strategy;

    a_2(BackpressureStrategy strategy) {
        this.strategy = strategy;
    }
}
