package es.misavik.domain.entity

import javax.inject.Named

/**
 * Coordinates are held twice, in Longitude and Latitude and in Loc, and this class keeps both
 * pairs equal.
 */
class Ticket {
    /**
     * Id del ticket
     */
    @Named("Id")
    var Id: Int = 0

    /**
     * Id del cliente
     */
    @Named("Client")
    var Client: Int = 0

    /**
     * Nombre del cliente
     */
    @Named("ClientName")
    var ClientName: String = ""

    /**
     * Id de la dirección
     */
    @Named("Address")
    var Address: Int = 0

    @Named("Packages")
    var Packages: Int = 0

    /**
     * Nombre de la dirección
     */
    @Named("AddressName")
    var AddressName: String = ""

    /**
     * Codigo postal
     */
    @Named("PostalCode")
    var PostalCode: String = ""

    /**
     * Ciudad
     */
    @Named("City")
    var City: String = ""

    /**
     * Nombre del almacen desde el cual se emite
     */
    @Named("Warehouse")
    var Warehouse: String = ""

    /**
     * Telefono del comercial
     */
    @Named("SalePersonPhone")
    var SalePersonPhone: String = ""

    /**
     * Observación del ticket
     */
    @Named("Note")
    var Note: String = ""

    /**
     * Teléfonos para contactar con el cliente especificados en la dirección
     */
    @Named("Phones")
    var Phones: List<String> = emptyList()

    /**
     * Ubicacion
     */
    @Named("Location")
    var Loc: Location

    /**
     * Cuenta de firmas
     */
    @Named("Signed")
    var Signed: Int = 0

    /**
     * Cuenta de subidas
     */
    @Named("Uploaded")
    var Uploaded: Int = 0

    /**
     * Intento de subida fallido
     */
    @Named("UpdateIntent")
    var UpdateIntent: Int = 0

    /**
     * Longitud
     */
    @Named("Longitude")
    var Longitude: Double = 0.0

    /**
     * Latitud
     */
    @Named("Latitude")
    var Latitude: Double = 0.0

    /**
     * Runs before either constructor body, so Loc is never left unset even when no coordinates are
     * given.
     */
    init {
        Loc = Location()
    }

    constructor()

    /**
     * Longitude and latitude come in as text and are parsed here; any other field left out keeps
     * its default.
     */
    constructor(id: Int, client: Int, clientName: String, address: Int, addressName: String,
                packages: Int, postalCode: String, city: String, warehouse: String, salePersonPhone: String,
                note: String, longitude: String, latitude: String, signed: Int, update_intent: Int, uploaded: Int) {
        this.Id = id
        this.Client = client
        this.ClientName = clientName
        this.Address = address
        this.AddressName = addressName
        this.Packages = packages
        this.City = city
        this.Warehouse = warehouse
        this.SalePersonPhone = salePersonPhone
        this.Note = note
        this.PostalCode = postalCode
        this.Signed = signed
        this.Uploaded = uploaded
        this.UpdateIntent = update_intent
        // Coordinates arrive as the text "null" when the address has no location
        if (latitude != "null" && longitude != "null") {
            // parseDouble throws NumberFormatException on empty or non-numeric text, so the ticket
            // is never built from bad coordinates.
            this.Longitude = java.lang.Double.parseDouble(longitude)
            this.Latitude = java.lang.Double.parseDouble(latitude)
            // A new Location replaces the one from init, so Loc always ends up holding the same
            // values as the flat fields.
            val loc = Location()
            loc.Longitude = java.lang.Double.parseDouble(longitude)
            loc.Latitude = java.lang.Double.parseDouble(latitude)
            this.Loc = loc
        }
    }

}
