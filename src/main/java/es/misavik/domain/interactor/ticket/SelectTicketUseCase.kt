/*
 * Reads a route's tickets through repository.selectTickets rather than getTickets and regroups
 * each emitted list by Address, in the same shape GetTicketsUseCase returns.
 */
package es.misavik.domain.interactor.ticket

import es.misavik.domain.entity.Ticket
import es.misavik.domain.repository.TicketRepository
import es.misavik.vndelivery.domain.interactor.UseCase

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject

class SelectTicketUseCase @Inject constructor(
        val repository: TicketRepository,
        uiThread: Scheduler,
        thread: Scheduler
) : UseCase<List<List<Ticket>>, SelectTicketUseCase.Params>(uiThread, thread) {

    override fun buildUseCaseObservable(params: Params): Observable<List<List<Ticket>>> {
        // An empty ticket list maps to an empty list of groups, and no produced group is ever
        // empty.
        return repository.selectTickets(params.route).map(this::groupTickets)
    }
    // Group all tickets in 'Lists' by its address
    fun groupTickets(tickets: List<Ticket>) = tickets.groupBy { it.Address }.values.toList()

    class Params private constructor(val route: Int) {
        companion object {
            /**
             * The private constructor leaves this factory as the only way to build Params.
             */
            fun forSelectTickets(
                    route: Int) = Params(route)
        }
    }
}
