// Stands in for RxJava's FlowableOnSubscribe (obfuscated name): the source of a c_2.
package a.b;

/** Called with an emitter for each subscriber. */
public interface e_2<T> {
    void a(d_2<T> emitter) throws Exception;
}
