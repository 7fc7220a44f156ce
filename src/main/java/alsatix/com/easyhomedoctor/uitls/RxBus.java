/*
 * One shared subject that any thread posts to and that each subscriber filters by event class.
 */
package alsatix.com.easyhomedoctor.uitls;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * An event bus on RxJava: post() hands an event to every subscriber of its class.
 */
public class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    /**
     * Serialized so that posts from several threads reach subscribers one at a time. Being a
     * PublishSubject, it passes on only events posted after a subscriber joins.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
