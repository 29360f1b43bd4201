/*
 * Asks the ticket repository to delete the tickets for one sign, then answers with the caller's
 * own sign list minus that sign. Params carries both the sign to delete and the list to filter.
 */
package es.misavik.domain.interactor.ticket

import es.misavik.domain.entity.SignData
import es.misavik.domain.repository.TicketRepository
import es.misavik.vndelivery.domain.interactor.UseCase

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject

class DeleteTicketsBySignUseCase @Inject constructor(
        val repository: TicketRepository,
        uiThread: Scheduler,
        thread: Scheduler
) : UseCase<List<SignData>, DeleteTicketsBySignUseCase.Params>(uiThread, thread) {

    override fun buildUseCaseObservable(params: Params): Observable<List<SignData>> {
        // The repository's result is discarded and only its timing matters: each emission yields
        // the filtered list, so signs A, B, A with sign A give [B], while an error or empty stream
        // passes through unchanged.
        return repository.deleteTicketsBySign(params.sign).map { _ ->
            params.signs.filter { it.Sign != params.sign }
        }
    }

    class Params private constructor(val sign: String, val signs: List<SignData>) {
        companion object {
            fun forDelete(
                    sign: String,
                    signs: List<SignData>) = Params(sign, signs)
        }
    }
}
