/*
 * A process-wide event bus built on a PublishSubject, where subscribers receive only the events
 * sent after they subscribe.
 */
package `in`.cyvozo.android.offline

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * RxBus
 *
 * Simple RxBus use PublishSubject
 * using singleton mode
 */
object RXBus {
    private val publisher = PublishSubject.create<Any>()

    fun sendEvent(event: Any) {
        // With no subscribers the event is dropped, not buffered.
        if (publisher.hasObservers()) {
            publisher.onNext(event)
        }
    }

    fun toObservable(): Observable<Any> {
        return publisher
    }
}
