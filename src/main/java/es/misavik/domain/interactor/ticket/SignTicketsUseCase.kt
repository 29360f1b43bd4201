/*
 * Wraps the repository's ticket-signing call as a use case. Params, buildable only through
 * forSignTickets, carries a sign, ticket ids and optional coordinates. buildUseCaseObservable
 * forwards them unchanged to signTickets.
 */
package es.misavik.domain.interactor.ticket

import es.misavik.domain.repository.TicketRepository
import es.misavik.vndelivery.domain.interactor.UseCase
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject

class SignTicketsUseCase @Inject constructor(private val repository: TicketRepository,
                                             uiThread: Scheduler, thread: Scheduler)
    : UseCase<String, SignTicketsUseCase.Params>(uiThread, thread) {

    override fun buildUseCaseObservable(params: Params): Observable<String> {
        // Arguments pass in the order signTickets declares: long before lat.
        return this.repository.signTickets(params.sign, params.tickets, params.long, params.lat)
    }

    /**
     * Both long and lat may be null.
     */
    class Params private constructor(val sign: String, val tickets: List<Int>, val long: Double?, val lat: Double?) {
        companion object {
            fun forSignTickets(sign: String, tickets: List<Int>, long: Double?, lat: Double?): SignTicketsUseCase.Params {
                return SignTicketsUseCase.Params(sign, tickets, long, lat)
            }
        }
    }
}
