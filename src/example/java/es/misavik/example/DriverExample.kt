/*
 * Example of the caller's part, not the app's data layer: small in-memory repositories over a few
 * routes and tickets, two schedulers, and the use cases run in the order a driver would.
 */
package es.misavik.example

import es.misavik.domain.entity.Route
import es.misavik.domain.entity.SignData
import es.misavik.domain.entity.Ticket
import es.misavik.domain.interactor.route.GetRoutesUseCase
import es.misavik.domain.interactor.route.SelectRoutesUseCase
import es.misavik.domain.interactor.ticket.DeleteTicketsBySignUseCase
import es.misavik.domain.interactor.ticket.FilterTicketsUseCase
import es.misavik.domain.interactor.ticket.GetTicketsUseCase
import es.misavik.domain.interactor.ticket.SelectTicketUseCase
import es.misavik.domain.interactor.ticket.SignDataUseCase
import es.misavik.domain.interactor.ticket.SignTicketsUseCase
import es.misavik.domain.interactor.ticket.UploadSignsUseCase
import es.misavik.domain.repository.RouteRepository
import es.misavik.domain.repository.TicketRepository
import es.misavik.vndelivery.domain.interactor.DefaultObserver
import es.misavik.vndelivery.domain.interactor.LoginUseCase
import es.misavik.vndelivery.domain.interactor.UseCase
import es.misavik.vndelivery.domain.repository.SecurityRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okio.BufferedSource
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

/**
 * Remembers only the user from the last createApi call and drops the password given there; login
 * compares its own pass against the map. Login before createApi, or for a different user, gives 0.
 */
class MemorySecurityRepository(private val passwords: Map<String, String>) : SecurityRepository {
    private var apiUser: String? = null
    override fun createApi(user: String, pass: String) { apiUser = user }
    // 1 when the API was created for this user and the password matches, else 0
    override fun login(user: String, pass: String): Observable<Int> =
            Observable.fromCallable { if (apiUser == user && passwords[user] == pass) 1 else 0 }
}

class MemoryRouteRepository(private val routes: MutableList<Route>) : RouteRepository {
    /**
     * fromCallable copies the list when subscribed, so a later deleteRoutes does not change a list
     * already emitted.
     */
    override fun getRoutes(): Observable<List<Route>> = Observable.fromCallable { routes.toList() }
    override fun selectRoutes() = getRoutes()
    /**
     * Clears the list at once, not on subscription, since it returns no stream.
     */
    override fun deleteRoutes() = routes.clear()
    override fun getVersion(): Observable<Int> = Observable.just(1)
    /**
     * Completes with no item.
     */
    override fun getApk(): Observable<BufferedSource> = Observable.empty()
}

/**
 * Tickets are kept per route id in mutable lists; signs is the one list that signTickets,
 * uploadSign and deleteTicketsBySign all read and change.
 */
class MemoryTicketRepository(private val tickets: Map<Int, MutableList<Ticket>>,
                             private val signs: MutableList<SignData>) : TicketRepository {
    override fun getTickets(route: Int): Observable<List<Ticket>> =
            Observable.fromCallable { tickets[route].orEmpty().toList() }
    override fun selectTickets(route: Int) = getTickets(route)

    override fun signTickets(sign: String, tickets: List<Int>, long: Double?, lat: Double?) = Observable.fromCallable {
        // Picks the first route holding any of the ids. If none matches, first throws
        // NoSuchElementException, which fromCallable delivers through onError.
        val route = this.tickets.keys.first { r -> this.tickets.getValue(r).any { it.Id in tickets } }
        // Only tickets of that one route are marked, while the SignData below keeps the whole ids
        // list. Signing [101, 102] on route 1 gives "2 tickets signed at -3.7074, 40.4155".
        val signed = this.tickets.getValue(route).filter { it.Id in tickets }
        signed.forEach { it.Signed = 1 }
        signs.add(SignData().apply {
            Route = route; Client = signed[0].Client; Address = signed[0].Address; Sign = sign; Tickets = tickets
        })
        "${signed.size} tickets signed at ${long ?: "-"}, ${lat ?: "-"}"
    }

    override fun uploadSign(sign: String?) = Observable.fromCallable {
        // null selects every sign not yet uploaded; otherwise only those with that text. Each sign
        // is flagged once, so a repeat call counts 0.
        val sent = signs.filter { !it.Uploaded && (sign == null || it.Sign == sign) }
        sent.forEach { it.Uploaded = true }
        "${sent.size} signs uploaded"
    }

    override fun getDataSignedTickets(): Observable<List<SignData>> = Observable.fromCallable { signs.toList() }

    override fun deleteTicketsBySign(sign: String) = Observable.fromCallable {
        // Ticket ids are gathered from every sign with that text and removed from all routes. The
        // emitted value is removeAll's result: true when a sign was removed.
        val ids = signs.filter { it.Sign == sign }.flatMap { it.Tickets }
        tickets.values.forEach { list -> list.removeAll { it.Id in ids } }
        signs.removeAll { it.Sign == sign }
    }
}

/** Runs the use case through execute and waits for its last result. */
fun <T, P> UseCase<T, P>.await(params: P): T {
    // Released once, by either onError or onComplete. Items arrive on the ui thread, and the latch
    // makes the values written there visible to the caller after await.
    val done = CountDownLatch(1)
    var result: T? = null
    var error: Throwable? = null
    execute(object : DefaultObserver<T>() {
        // Keeps only the last item.
        override fun onNext(t: T) { result = t }
        override fun onError(exception: Throwable) { error = exception; done.countDown() }
        override fun onComplete() { done.countDown() }
    }, params)
    done.await()
    // Rethrows the stream's error on the calling thread.
    error?.let { throw it }
    @Suppress("UNCHECKED_CAST")
    return result as T
}

/**
 * Fixes the remaining Ticket fields to constants. Coordinates are given as text, which Ticket
 * parses.
 */
fun ticket(id: Int, client: Int, clientName: String, address: Int, addressName: String,
           longitude: String, latitude: String, signed: Int = 0) =
        Ticket(id, client, clientName, address, addressName, 2, "28013", "Madrid", "Central", "600000000", "",
                longitude, latitude, signed, 0, 0)

/**
 * Brackets each address group and separates groups by a space, for example "[101 C/ Mayor 1, 102
 * C/ Mayor 1] [103 C/ Toledo 5]".
 */
fun show(groups: List<List<Ticket>>) =
        groups.joinToString(" ") { g -> g.joinToString(", ", "[", "]") { "${it.Id} ${it.AddressName}" } }

fun main() {
    // One daemon thread serves as the ui scheduler, so deliveries are serialized and this thread
    // cannot keep the JVM running.
    val ui = Executors.newSingleThreadExecutor { Thread(it, "ui").apply { isDaemon = true } }
    val uiThread = Schedulers.from(ui)
    val thread = Schedulers.io()

    val security = MemorySecurityRepository(mapOf("driver1" to "1234"))
    val routes = MemoryRouteRepository(mutableListOf(
            Route(1, "08:00", "2026-12-12", 12.5, "1234-ABC", "Transportes Sur", "driver1", "10500", "", "1", ""),
            Route(2, "14:00", "2026-12-12", 7.0, "1234-ABC", "Transportes Sur", "driver1", "", "", "", "")))
    // In route 1, 101 and 102 share address 1 but are not next to each other, and 103 is already
    // signed, with "null" coordinates and a SIGN-ANA record.
    val tickets = MemoryTicketRepository(mapOf(
            1 to mutableListOf(
                    ticket(101, 10, "Bar Pepe", 1, "C/ Mayor 1", "-3.7074", "40.4155"),
                    ticket(103, 11, "Frutas Ana", 2, "C/ Toledo 5", "null", "null", signed = 1),
                    ticket(102, 10, "Bar Pepe", 1, "C/ Mayor 1", "-3.7074", "40.4155"),
                    ticket(104, 12, "Kiosco Luis", 3, "Pza. Mayor 2", "-3.7073", "40.4153")),
            2 to mutableListOf(ticket(201, 13, "Hotel Sol", 4, "C/ Sol 9", "-3.7032", "40.4168"))),
            mutableListOf(SignData().apply { Route = 1; Client = 11; Address = 2; Sign = "SIGN-ANA"; Tickets = listOf(103) }))

    val login = LoginUseCase(security, uiThread, thread)
    val getRoutes = GetRoutesUseCase(routes, uiThread, thread)
    val selectRoutes = SelectRoutesUseCase(routes, uiThread, thread)
    val getTickets = GetTicketsUseCase(tickets, uiThread, thread)
    val selectTickets = SelectTicketUseCase(tickets, uiThread, thread)
    val filter = FilterTicketsUseCase(uiThread, thread)
    val sign = SignTicketsUseCase(tickets, uiThread, thread)
    val signData = SignDataUseCase(tickets, uiThread, thread)
    val upload = UploadSignsUseCase(tickets, uiThread, thread)
    val delete = DeleteTicketsBySignUseCase(tickets, uiThread, thread)

    // LoginUseCase calls createApi before login, so the repository answers 1.
    println("login driver1: " + login.await(LoginUseCase.Params.forLogin("driver1", "1234")))
    val routeList = getRoutes.await(true)
    println("routes: " + routeList.joinToString { "${it.Id} at ${it.Hour} (${it.M3} m3)" })
    println("selected routes: " + selectRoutes.await(true).joinToString { "${it.Id} ${it.Plate}" })
    // Route 1, the first in the list.
    val route = routeList.first().Id
    val groups = getTickets.await(GetTicketsUseCase.Params.forGetTickets(route))
    println("route $route tickets by address: " + show(groups))
    // false keeps Signed 0: [101, 102] [104].
    println("unsigned: " + show(filter.await(FilterTicketsUseCase.Params.forFilter(groups, false))))
    println("sign 101, 102: " + sign.await(SignTicketsUseCase.Params.forSignTickets("SIGN-PEPE", listOf(101, 102), -3.7074, 40.4155)))
    // The same lists are read again, so 101 and 102, now marked signed, join 103 under true: [101,
    // 102] [103].
    val stored = selectTickets.await(SelectTicketUseCase.Params.forSelectTickets(route))
    println("signed: " + show(filter.await(FilterTicketsUseCase.Params.forFilter(stored, true))))
    // Holds SIGN-ANA and SIGN-PEPE. This snapshot is what the delete below filters.
    val signs = signData.await(true)
    println("sign data: " + signs.joinToString { "${it.Sign} address ${it.Address} tickets ${it.Tickets}" })
    // No argument passes null, so every sign not yet uploaded is sent.
    println("upload: " + upload.await(UploadSignsUseCase.Params.forUploadSign()))
    // The repository drops tickets 101 and 102 from route 1, and the use case emits the snapshot
    // without SIGN-PEPE, leaving SIGN-ANA.
    val left = delete.await(DeleteTicketsBySignUseCase.Params.forDelete("SIGN-PEPE", signs))
    println("deleted SIGN-PEPE, signs left: " + left.joinToString { it.Sign })

    // Each use case disposes its own subscriptions.
    listOf(login, getRoutes, selectRoutes, getTickets, selectTickets, filter, sign, signData, upload, delete)
            .forEach { it.dispose() }
    ui.shutdown()
}
