/*
 * Checks UseCase threading and disposal with real single-thread executors named ui and worker. The
 * source is built on worker, items reach the observer on ui, dispose detaches the subscription so
 * later items and completion are dropped, and errors arrive on ui through onError.
 */
package es.misavik.vndelivery.domain.interactor

import es.misavik.domain.entity.Route
import es.misavik.domain.interactor.route.GetRoutesUseCase
import es.misavik.domain.repository.FakeRouteRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class UseCaseTest {

    /**
     * Daemon threads, so executors that are never shut down do not keep the JVM running after the
     * tests.
     */
    private fun named(name: String) = Schedulers.from(Executors.newSingleThreadExecutor { Thread(it, name).apply { isDaemon = true } })

    private fun useCase(source: Observable<List<Route>>) =
            GetRoutesUseCase(FakeRouteRepository(source), named("ui"), named("worker"))

    @Test
    fun buildsOnWorkerThreadDeliversOnUiThreadAndStopsOnDispose() {
        var builtOn = ""
        val seen = mutableListOf<String>()
        val first = CountDownLatch(1)
        val done = CountDownLatch(1)
        val subject = PublishSubject.create<List<Route>>()
        // defer runs its block at subscription time, so the recorded thread name shows where
        // subscribeOn subscribed.
        val source = Observable.defer { builtOn = Thread.currentThread().name; subject }
        val useCase = useCase(source)
        useCase.execute(object : DefaultObserver<List<Route>>() {
            override fun onNext(t: List<Route>) {
                seen.add("${t.size} on ${Thread.currentThread().name}"); first.countDown()
            }
            override fun onComplete() { done.countDown() }
        }, true)
        // execute returns before the worker subscribes, and a PublishSubject does not replay, so
        // an item sent earlier would be lost.
        while (!subject.hasObservers()) Thread.sleep(5)
        subject.onNext(listOf(Route()))
        assertTrue(first.await(5, TimeUnit.SECONDS))
        // Disposed after the first item, so the item and completion sent next must both be
        // dropped.
        useCase.dispose()
        assertFalse(subject.hasObservers())
        subject.onNext(emptyList())
        subject.onComplete()
        // Waiting 200 ms without onComplete arriving shows that the disposed observer was
        // detached.
        assertFalse(done.await(200, TimeUnit.MILLISECONDS))
        assertEquals("worker", builtOn)
        assertEquals(listOf("1 on ui"), seen)
    }

    @Test
    fun errorReachesOnError() {
        val failed = CountDownLatch(1)
        useCase(Observable.error(IllegalStateException("down"))).execute(object : DefaultObserver<List<Route>>() {
            override fun onError(exception: Throwable) {
                // Both the message and the thread must match; otherwise the latch is never
                // released and the await below times out.
                if (exception.message == "down" && Thread.currentThread().name == "ui") failed.countDown()
            }
        }, true)
        assertTrue(failed.await(5, TimeUnit.SECONDS))
    }
}
