/*
 * Checks that each route use case emits its repository stream unchanged: GetRoutes and
 * UpdateRoutes pass on getRoutes, and SelectRoutes passes on selectRoutes. Trampoline schedulers
 * run everything on the test thread, so results has every item once execute returns.
 */
package es.misavik.domain.interactor.route

import es.misavik.domain.entity.Route
import es.misavik.domain.repository.FakeRouteRepository
import es.misavik.vndelivery.domain.interactor.results
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test

class RouteUseCasesTest {
    private val now = Schedulers.trampoline()
    /**
     * The two lists differ in size, so a use case that read the wrong repository stream fails the
     * equality.
     */
    private val routes = listOf(Route(), Route())
    private val selected = listOf(Route())
    private val repository = FakeRouteRepository(Observable.just(routes), Observable.just(selected))

    @Test
    fun getRoutesEmitsTheRepositoryRoutes() {
        assertEquals(listOf(routes), GetRoutesUseCase(repository, now, now).results(false))
    }

    @Test
    fun selectRoutesEmitsTheSelectedRoutes() {
        assertEquals(listOf(selected), SelectRoutesUseCase(repository, now, now).results(true))
    }

    @Test
    fun updateRoutesEmitsTheRepositoryRoutes() {
        assertEquals(listOf(routes), UpdateRoutesUseCase(repository, now, now).results(true))
    }
}
