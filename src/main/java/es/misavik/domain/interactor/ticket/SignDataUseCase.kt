/*
 * Wraps the ticket repository's getDataSignedTickets stream as a UseCase; its constructor carries
 * no @Inject annotation, unlike the others here.
 */
package es.misavik.domain.interactor.ticket

import es.misavik.domain.entity.SignData
import es.misavik.domain.repository.TicketRepository
import es.misavik.vndelivery.domain.interactor.UseCase

import io.reactivex.Observable
import io.reactivex.Scheduler

class SignDataUseCase(
        val repository: TicketRepository,
        uiThread: Scheduler,
        thread: Scheduler): UseCase<List<SignData>, Boolean>(uiThread, thread){

    override fun buildUseCaseObservable(params: Boolean): Observable<List<SignData>> {
        // The Boolean params value is ignored.
        return repository.getDataSignedTickets()
    }
}
