/*
 * Turns a username and password into a login use case. Params, built only through forLogin, holds
 * both strings. buildUseCaseObservable hands them to createApi and then returns login's Observable
 * of Int.
 */
package es.misavik.vndelivery.domain.interactor

import es.misavik.vndelivery.domain.repository.SecurityRepository
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject

class LoginUseCase @Inject constructor(val repository: SecurityRepository,
                                       uiThread: Scheduler, mExecutorThread: Scheduler) :
        UseCase<Int, LoginUseCase.Params>(uiThread, mExecutorThread) {

    public override fun buildUseCaseObservable(params: Params): Observable<Int> {
        // This runs when the Observable is built rather than on subscription, and always before
        // login is called.
        repository.createApi(params.user, params.pass)
        return this.repository.login(params.user, params.pass)
    }

    class Params
    private constructor(val user: String, val pass: String) {

        companion object {
            fun forLogin(user: String, pass: String): Params {
                return Params(user, pass)
            }
        }
    }
}
