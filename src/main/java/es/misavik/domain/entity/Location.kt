/*
 * Holds a nullable longitude and latitude pair, both starting at 0.0.
 */
package es.misavik.domain.entity

import javax.inject.Named

class Location {
    @Named("Longitude")
    var Longitude: Double? = 0.0

    @Named("Latitude")
    var Latitude: Double? = 0.0
}
