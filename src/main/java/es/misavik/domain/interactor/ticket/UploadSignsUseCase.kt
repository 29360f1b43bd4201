/*
 * Wraps the repository's sign upload as a use case. Params, built only through forUploadSign,
 * holds one optional sign string, which buildUseCaseObservable passes to uploadSign.
 */
package es.misavik.domain.interactor.ticket

import es.misavik.domain.repository.TicketRepository
import es.misavik.vndelivery.domain.interactor.UseCase
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Asks the injector to hand out one shared instance.
 */
@Singleton
class UploadSignsUseCase @Inject constructor(private val repository: TicketRepository,
                                             uiThread: Scheduler, thread: Scheduler)
    : UseCase<String, UploadSignsUseCase.Params>(uiThread, thread) {

    override fun buildUseCaseObservable(params: Params): Observable<String> {
        return this.repository.uploadSign(params.sign)
    }

    /**
     * Omitting sign leaves it null, and uploadSign then receives null.
     */
    class Params private constructor(val sign: String? = null) {
        companion object {
            fun forUploadSign(sign: String? = null): UploadSignsUseCase.Params {
                return UploadSignsUseCase.Params(sign)
            }
        }
    }
}
