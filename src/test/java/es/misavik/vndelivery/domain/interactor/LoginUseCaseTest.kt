/*
 * Checks that LoginUseCase first builds the API with the given credentials and then logs in with
 * the same ones, emitting the repository's login value unchanged.
 */
package es.misavik.vndelivery.domain.interactor

import es.misavik.vndelivery.domain.repository.SecurityRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test

class LoginUseCaseTest {

    @Test
    fun createsApiThenLogsInWithTheSameCredentials() {
        val calls = mutableListOf<String>()
        val repository = object : SecurityRepository {
            override fun createApi(user: String, pass: String) { calls.add("createApi $user $pass") }
            override fun login(user: String, pass: String): Observable<Int> {
                calls.add("login $user $pass")
                // 7 is neither 1 nor 0, so the test shows the value is passed through and not
                // remapped.
                return Observable.just(7)
            }
        }
        val now = Schedulers.trampoline()
        val result = LoginUseCase(repository, now, now).results(LoginUseCase.Params.forLogin("ana", "pw"))
        assertEquals(listOf(7), result)
        // The order matters, because login relies on the API that createApi has just built.
        assertEquals(listOf("createApi ana pw", "login ana pw"), calls)
    }
}
