package es.misavik.vndelivery.domain.repository

import io.reactivex.Observable

interface SecurityRepository {
    // Builds the API client for these credentials; login uses it
    fun createApi(user: String, pass: String)

    /**
     * LoginUseCase calls createApi with the same credentials before this.
     */
    fun login(user: String, pass: String): Observable<Int>
}
