package es.misavik.vndelivery.domain.interactor

import io.reactivex.observers.DisposableObserver

/**
 * An [DisposableObserver] to be used as a default observer on an use case, it
 * doesn't perform any operation on [DefaultObserver.onError].
 */
open class DefaultObserver<T> : DisposableObserver<T>() {
    override fun onComplete() {}

    /**
     * Errors are swallowed here; subclasses must override onError to see failures.
     */
    override fun onError(exception: Throwable) {}

    override fun onNext(t: T) {}
}
