// Stands in for RxJava's Flowable under its obfuscated name: hands each call on to
// io.reactivex.Flowable (rxjava 2.2.21).
package a.b;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.Scheduler;

import org.reactivestreams.Subscription;

/**
 * A flowable that is also a publisher of the same name space; wraps an io.reactivex.Flowable.
 */
public class c_2<T> implements org.a.a_2<T> {
    private final Flowable<T> flowable;

    private c_2(Flowable<T> flowable) {
        this.flowable = flowable;
    }

    /** create: the source is called with an emitter on each subscription. */
    public static <T> c_2<T> a(final e_2<T> source, a.b.a_2 mode) {
        return new c_2<T>(Flowable.create(emitter -> source.a(new d_2<T>() {
            @Override
            public void a(T value) {
                emitter.onNext(value);
            }

            @Override
            public void a() {
                emitter.onComplete();
            }

            @Override
            public void a(Throwable error) {
                emitter.onError(error);
            }
        }), mode.strategy));
    }

    /** subscribeOn. */
    public c_2<T> b(Scheduler scheduler) {
        return new c_2<T>(flowable.subscribeOn(scheduler));
    }

    /** observeOn. */
    public c_2<T> a(Scheduler scheduler) {
        return new c_2<T>(flowable.observeOn(scheduler));
    }

    /** map. */
    public <R> c_2<R> b(final a.b.d.e<T, R> mapper) {
        return new c_2<R>(flowable.map(mapper::a));
    }

    /** zipWith. */
    public <U, R> c_2<R> a(org.a.a_2<U> other, final a.b.d.b<T, U, R> zipper) {
        return new c_2<R>(flowable.zipWith(toFlowable(other), zipper::a));
    }

    /** flatMap. */
    public <R> c_2<R> a(final a.b.d.e<T, org.a.a_2<R>> mapper) {
        return new c_2<R>(flowable.flatMap(value -> toFlowable(mapper.a(value))));
    }

    /** subscribe. */
    @Override
    public void a(final org.a.b<? super T> subscriber) {
        flowable.subscribe(new FlowableSubscriber<T>() {
            @Override
            public void onSubscribe(final Subscription subscription) {
                subscriber.a(new org.a.c() {
                    @Override
                    public void a(long n) {
                        subscription.request(n);
                    }
                });
            }

            @Override
            public void onNext(T value) {
                subscriber.a_(value);
            }

            @Override
            public void onError(Throwable error) {
                subscriber.a(error);
            }

            @Override
            public void onComplete() {
                subscriber.p_();
            }
        });
    }

    // Every publisher handed in by the app is a c_2.
    private static <U> Flowable<U> toFlowable(org.a.a_2<U> publisher) {
        return ((c_2<U>) publisher).flowable;
    }
}
