package es.misavik.domain.entity

import javax.inject.Named

/**
 * Route, Client and Address are ids only; Uploaded marks whether this signature has been sent.
 */
class SignData {

    /**
     * Id de la ruta
     */
    @Named("Route")
    var Route: Int = 0

    /**
     * Id del cliente
     */
    @Named("Client")
    var Client: Int = 0

    /**
     * Id de la dirección
     */
    @Named("Address")
    var Address: Int = 0

    /**
     * Firma en base 64
     */
    @Named("Sign")
    var Sign: String = ""

    /**
     * Si la firma fue subida
     */
    @Named("Uploaded")
    var Uploaded: Boolean = false

    /**
     * Ids de los tickets firmados
     */
    @Named("Tickets")
    var Tickets: List<Int> = ArrayList()
}
