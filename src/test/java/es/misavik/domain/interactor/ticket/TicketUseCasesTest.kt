/*
 * Runs each ticket use case against a hand-written TicketRepository that logs every call, with its
 * arguments, into calls. Each test checks both what the use case emits and which repository calls
 * it made. Trampoline schedulers keep all work on the test thread, so the emissions and the log
 * are complete once execute returns.
 */
package es.misavik.domain.interactor.ticket

import es.misavik.domain.entity.SignData
import es.misavik.domain.entity.Ticket
import es.misavik.domain.repository.TicketRepository
import es.misavik.vndelivery.domain.interactor.results
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test

class TicketUseCasesTest {
    private val now = Schedulers.trampoline()
    /**
     * One line of text per repository call, so a test checks both the arguments and the order by
     * comparing lists.
     */
    private val calls = mutableListOf<String>()

    private fun ticket(address: Int, signed: Int = 0) =
            Ticket(0, 0, "", address, "", 1, "", "", "", "", "", "null", "null", signed, 0, 0)

    private fun sign(sign: String) = SignData().apply { Sign = sign }

    /**
     * a1 and a2 share address 1 with b between them, so grouping must gather tickets that are not
     * next to each other: [a1, b, a2] becomes [[a1, a2], [b]].
     */
    private val a1 = ticket(1)
    private val b = ticket(2)
    private val a2 = ticket(1)
    private val signData = listOf(sign("s1"))

    private val repository = object : TicketRepository {
        override fun getTickets(route: Int): Observable<List<Ticket>> {
            calls.add("get $route"); return Observable.just(listOf(a1, b, a2))
        }
        override fun selectTickets(route: Int): Observable<List<Ticket>> {
            calls.add("select $route"); return Observable.just(listOf(a1, b, a2))
        }
        override fun signTickets(sign: String, tickets: List<Int>, long: Double?, lat: Double?): Observable<String> {
            calls.add("sign $sign $tickets $long $lat"); return Observable.just("signed")
        }
        override fun uploadSign(sign: String?): Observable<String> {
            calls.add("upload $sign"); return Observable.just("uploaded")
        }
        // Not logged, since the signData test checks only the emitted list.
        override fun getDataSignedTickets() = Observable.just(signData)
        override fun deleteTicketsBySign(sign: String): Observable<Boolean> {
            calls.add("delete $sign"); return Observable.just(true)
        }
    }

    @Test
    fun getTicketsGroupsTheRouteTicketsByAddress() {
        val result = GetTicketsUseCase(repository, now, now).results(GetTicketsUseCase.Params.forGetTickets(4))
        // The outer list holds the emissions: here one emission, made of the address groups.
        assertEquals(listOf(listOf(listOf(a1, a2), listOf(b))), result)
        assertEquals(listOf("get 4"), calls)
    }

    @Test
    fun selectTicketsGroupsTheRouteTicketsByAddress() {
        val result = SelectTicketUseCase(repository, now, now).results(SelectTicketUseCase.Params.forSelectTickets(5))
        assertEquals(listOf(listOf(listOf(a1, a2), listOf(b))), result)
        assertEquals(listOf("select 5"), calls)
    }

    @Test
    fun filterKeepsTicketsOfTheWantedSignedValueRegroupedByAddress() {
        // signedA sits in the same address group as the unsigned a1, and other has Signed 2.
        val signedA = ticket(1, 1)
        val other = ticket(3, 2)
        val groups = listOf(listOf(a1, signedA), listOf(b), listOf(other))
        val useCase = FilterTicketsUseCase(now, now)
        // With true only signedA is kept, and groups left with no match, such as [b] and [other],
        // do not appear.
        assertEquals(listOf(listOf(listOf(signedA))), useCase.results(FilterTicketsUseCase.Params.forFilter(groups, true)))
        // Signed 2 matches neither true nor false
        assertEquals(listOf(listOf(listOf(a1), listOf(b))), useCase.results(FilterTicketsUseCase.Params.forFilter(groups, false)))
    }

    @Test
    fun signTicketsPassesSignIdsAndPosition() {
        val useCase = SignTicketsUseCase(repository, now, now)
        // The position reaches the repository as given, and null longitude and latitude pass
        // through as null.
        assertEquals(listOf("signed"), useCase.results(SignTicketsUseCase.Params.forSignTickets("s1", listOf(3, 4), -3.7, 40.4)))
        useCase.results(SignTicketsUseCase.Params.forSignTickets("s2", listOf(5), null, null))
        assertEquals(listOf("sign s1 [3, 4] -3.7 40.4", "sign s2 [5] null null"), calls)
    }

    @Test
    fun uploadSignsPassesTheSignOrNull() {
        val useCase = UploadSignsUseCase(repository, now, now)
        assertEquals(listOf("uploaded"), useCase.results(UploadSignsUseCase.Params.forUploadSign("s1")))
        // With no argument the repository receives null.
        useCase.results(UploadSignsUseCase.Params.forUploadSign())
        assertEquals(listOf("upload s1", "upload null"), calls)
    }

    @Test
    fun signDataEmitsTheSignedTicketsData() {
        assertEquals(listOf(signData), SignDataUseCase(repository, now, now).results(true))
    }

    @Test
    fun deleteBySignEmitsTheOtherSigns() {
        val kept = sign("s2")
        // The deleted sign appears twice with kept between them: every entry with that sign is
        // dropped, not only the first one, while the repository is called once.
        val result = DeleteTicketsBySignUseCase(repository, now, now)
                .results(DeleteTicketsBySignUseCase.Params.forDelete("s1", listOf(sign("s1"), kept, sign("s1"))))
        assertEquals(listOf(listOf(kept)), result)
        assertEquals(listOf("delete s1"), calls)
    }
}
