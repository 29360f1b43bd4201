/*
 * Loads one route's tickets from the ticket repository and regroups each emitted list into
 * sub-lists that share an Address.
 */
package es.misavik.domain.interactor.ticket

import es.misavik.domain.entity.Ticket
import es.misavik.domain.repository.TicketRepository
import es.misavik.vndelivery.domain.interactor.UseCase

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject

class GetTicketsUseCase @Inject constructor(
        private val repository: TicketRepository,
        uiThread: Scheduler,
        thread: Scheduler
) : UseCase<List<List<Ticket>>, GetTicketsUseCase.Params>(uiThread, thread) {

override fun buildUseCaseObservable(params: Params): Observable<List<List<Ticket>>> {
    // Each emission is grouped on its own; groupBy keeps first-appearance order, so addresses x,
    // y, x give [[t1, t3], [t2]].
    return repository.getTickets(params.route).map(this::groupTickets)
}

    // Group all tickets in 'Lists' by its address
    fun groupTickets(tickets: List<Ticket>) = tickets.groupBy {it.Address}.values.toList()

    /**
     * The private constructor leaves forGetTickets as the only way to build Params.
     */
    class Params private constructor(val route: Int) {
        companion object {
            fun forGetTickets(route: Int) = Params(route)
        }
    }

}
