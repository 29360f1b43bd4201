package es.misavik.domain.entity

import java.io.Serializable

import javax.inject.Named

/**
 * Serializable so a route can be passed whole between components; every field is a plain value or
 * String.
 */
class Route : Serializable {

    /**
     * Id de la ruta
     */
    @Named("Id")
    var Id: Int = 0

    /**
     * Hora de inicio
     */
    @Named("Hour")
    var Hour: String = ""

    /**
     * Fecha
     */
    @Named("Date")
    var Date: String = ""

    /**
     * M3 totales
     */
    @Named("M3")
    var M3: Double = 0.0

    /**
     * Matricula del camion
     */
    @Named("Plate")
    var Plate: String = ""

    /**
     * Nombre de empresa
     */
    @Named("Agency")
    var Agency: String = ""

    /**
     * Nombre del conductor
     */
    @Named("Driver")
    var Driver: String = ""

    /**
     * Kilometros de inicio del camión
     */
    @Named("kmStart")
    var kmStart: String = ""

    /**
     * Kilometros de fin del camion
     */
    @Named("kmEnd")
    var kmEnd: String = ""

    /**
     * Depositos del camion al inicio
     */
    @Named("dStart")
    var dStart: String = ""

    /**
     * Depositos del camion al fin
     */
    @Named("dEnd")
    var dEnd: String = ""

    /**
     * The no-argument constructor leaves every field at its default: Id 0, M3 0.0 and empty
     * strings.
     */
    constructor()

    /**
     * Kilometre and tank readings are kept as text exactly as given, with no parsing or range
     * check.
     */
    constructor(id: Int, hour: String, date: String, m3: Double, plate: String, agency: String, driver: String,
                kmStart: String, kmEnd: String, dStart: String, dEnd: String) {
        this.Id = id
        this.Hour = hour
        this.Date = date
        this.M3 = m3
        this.Plate = plate
        this.Agency = agency
        this.Driver = driver
        this.kmStart = kmStart
        this.kmEnd = kmEnd
        this.dStart = dStart
        this.dEnd = dEnd
    }
}
