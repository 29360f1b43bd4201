/*
 * Exposes the route repository's getRoutes stream as a UseCase, handing both schedulers straight
 * to the UseCase superclass.
 */
package es.misavik.domain.interactor.route

import es.misavik.domain.entity.Route
import es.misavik.domain.repository.RouteRepository
import es.misavik.vndelivery.domain.interactor.UseCase

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject

class GetRoutesUseCase @Inject constructor(
        val routeRepository: RouteRepository,
        uiThread: Scheduler,
        thread: Scheduler) : UseCase<List<Route>, Boolean>(uiThread, thread) {
    /**
     * The Boolean params value is ignored; every call returns whatever repository.getRoutes()
     * emits.
     */
    override fun buildUseCaseObservable(params: Boolean): Observable<List<Route>> {
        return routeRepository.getRoutes()
    }


}
