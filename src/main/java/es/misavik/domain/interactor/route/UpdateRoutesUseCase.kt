package es.misavik.domain.interactor.route

import es.misavik.domain.entity.Route
import es.misavik.domain.repository.RouteRepository
import es.misavik.vndelivery.domain.interactor.UseCase

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject

class UpdateRoutesUseCase @Inject constructor(
        val repository: RouteRepository,
        uiThread: Scheduler,
        thread: Scheduler) : UseCase<List<Route>, Boolean>(uiThread, thread) {

    /**
     * The Boolean params value is ignored, and this returns the same getRoutes stream that
     * GetRoutesUseCase reads.
     */
    override fun buildUseCaseObservable(params: Boolean): Observable<List<Route>> {
        return repository.getRoutes()
    }
}
