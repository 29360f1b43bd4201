/*
 * Gives route use case tests a RouteRepository whose two read streams are fixed at construction.
 * selected defaults to a stream that completes with no item, and the other three members throw
 * NotImplementedError if called.
 */
package es.misavik.domain.repository

import es.misavik.domain.entity.Route
import io.reactivex.Observable
import okio.BufferedSource

/** Test repository: answers getRoutes and selectRoutes with the given streams. */
class FakeRouteRepository(private val routes: Observable<List<Route>>,
                          private val selected: Observable<List<Route>> = Observable.empty()) : RouteRepository {
    override fun getRoutes() = routes
    override fun selectRoutes() = selected
    override fun deleteRoutes() = TODO()
    override fun getVersion(): Observable<Int> = TODO()
    override fun getApk(): Observable<BufferedSource> = TODO()
}
