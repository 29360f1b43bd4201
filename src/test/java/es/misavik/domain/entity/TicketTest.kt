/*
 * Checks how a Ticket turns its longitude and latitude text into numbers. Both the plain pair and
 * the Loc pair read the parsed values. A "null" in either text zeroes all four, and non-numeric
 * text makes the constructor throw NumberFormatException.
 */
package es.misavik.domain.entity

import org.junit.Assert.assertEquals
import org.junit.Test

class TicketTest {

    private fun ticket(longitude: String, latitude: String) =
            Ticket(1, 2, "client", 3, "street", 1, "28001", "Madrid", "w", "600", "", longitude, latitude, 0, 0, 0)

    private fun coordinates(t: Ticket) = listOf(t.Longitude, t.Latitude, t.Loc.Longitude, t.Loc.Latitude)

    @Test
    fun coordinatesTextIsParsedIntoBothPairs() {
        assertEquals(listOf(-3.7, 40.4, -3.7, 40.4), coordinates(ticket("-3.7", "40.4")))
        assertEquals(listOf(0.0, 0.0, 0.0, 0.0), coordinates(ticket("-3.7", "null")))
        assertEquals(listOf(0.0, 0.0, 0.0, 0.0), coordinates(ticket("null", "40.4")))
        try {
            ticket("west", "40.4")
            throw AssertionError("non-numeric coordinates built a ticket")
        } catch (expected: NumberFormatException) {
        }
    }
}
