package es.misavik.vndelivery.domain.interactor

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver

/**
 * Base of every use case: runs the observable a subclass builds on [thread] and delivers its
 * results to the observer on [uiThread].
 */
abstract class UseCase<T, Params>(private val uiThread: Scheduler, private val thread: Scheduler) {

    /**
     * Once disposed, this disposes anything added later at once, so execute after dispose delivers
     * nothing.
     */
    private val disposables = CompositeDisposable()

    abstract fun buildUseCaseObservable(params: Params): Observable<T>

    fun execute(observer: DisposableObserver<T>, params: Params) {
        disposables.add(buildUseCaseObservable(params)
                .subscribeOn(thread)
                .observeOn(uiThread)
                .subscribeWith(observer))
    }

    // Stops everything that execute started
    fun dispose() {
        if (!disposables.isDisposed) disposables.dispose()
    }
}
