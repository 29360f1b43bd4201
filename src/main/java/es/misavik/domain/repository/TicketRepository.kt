/*
 * Declares ticket operations: fetching or locally selecting tickets per route, signing ticket ids
 * with optional coordinates, uploading signs, listing signed-ticket data and deleting tickets by
 * sign.
 */
package es.misavik.domain.repository

import es.misavik.domain.entity.SignData
import es.misavik.domain.entity.Ticket
import io.reactivex.Observable

interface TicketRepository {
    fun getTickets(route: Int): Observable<List<Ticket>>

    // Select all rows from Ticket for route
    fun selectTickets(route: Int): Observable<List<Ticket>>

    fun signTickets(sign: String, tickets: List<Int>, long: Double?, lat: Double?): Observable<String>

    fun uploadSign(sign: String? = null): Observable<String>

    fun getDataSignedTickets(): Observable<List<SignData>>

    fun deleteTicketsBySign(sign: String): Observable<Boolean>
}
