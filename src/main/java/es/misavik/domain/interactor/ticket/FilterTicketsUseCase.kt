/*
 * Re-filters already grouped tickets in memory by signed state and regroups them by address, with
 * no repository call. The Boolean in Params becomes the Int that Ticket.Signed is compared with.
 */
package es.misavik.domain.interactor.ticket

import es.misavik.domain.entity.Ticket
import es.misavik.vndelivery.domain.interactor.UseCase

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject

class FilterTicketsUseCase @Inject constructor(
        uiThread: Scheduler,
        thread: Scheduler)
    : UseCase<List<List<Ticket>>, FilterTicketsUseCase.Params>(uiThread, thread) {

    override fun buildUseCaseObservable(params: Params): Observable<List<List<Ticket>>> {
        // Observable.just emits one list and completes; the filtering runs here when the
        // observable is built, not on subscription.
        return Observable.just(filter(params.tickets, transformSignValue(params.signed)))
    }

    private fun filter(tickets: List<List<Ticket>>, signed: Int): List<List<Ticket>> {
        // Flattening drops the old grouping, so groups sharing an address merge: [[a1, b1], [a2]]
        // with all signed becomes [[a1, a2], [b1]], keeping first-appearance order.
        return tickets.flatten()
                .filter { it.Signed == signed }
                .groupBy { it.Address }
                .values.toList()
    }

    /**
     * Ticket.Signed is compared as an Int, so true maps to 1 and false to 0; other stored values
     * never match.
     */
    private fun transformSignValue(signed: Boolean): Int {
        return if (signed) 1 else 0
    }

    class Params private constructor(val tickets: List<List<Ticket>>, val signed: Boolean) {
        companion object {
            fun forFilter(tickets: List<List<Ticket>>, signed: Boolean) = Params(tickets, signed)
        }
    }
}
