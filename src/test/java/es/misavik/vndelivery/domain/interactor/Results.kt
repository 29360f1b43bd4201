package es.misavik.vndelivery.domain.interactor

/** Runs the use case through execute, as the app does, and returns what reached the observer. */
fun <T, P> UseCase<T, P>.results(params: P): List<T> {
    val items = mutableListOf<T>()
    // This returns as soon as execute returns. The list is complete only with synchronous
    // schedulers such as trampoline.
    execute(object : DefaultObserver<T>() {
        override fun onNext(t: T) { items.add(t) }
        // Turns a stream error into an AssertionError.
        override fun onError(exception: Throwable) { throw AssertionError(exception) }
    }, params)
    return items
}
