/*
 * Declares route data operations: fetching or locally selecting route lists, deleting routes, and
 * reading a version number and an APK byte stream.
 */
package es.misavik.domain.repository

import es.misavik.domain.entity.Route
import io.reactivex.Observable
import okio.BufferedSource

interface RouteRepository {
    fun getRoutes(): Observable<List<Route>>

    // Select all rows from Route
    fun selectRoutes(): Observable<List<Route>>

    fun deleteRoutes()

    fun getVersion(): Observable<Int>

    fun getApk(): Observable<BufferedSource>
}
