/*
 * Checks that Preconditions.checkNotNull returns the very instance it was given and throws
 * NullPointerException for null.
 */
package es.misavik.vndelivery.domain.check

import org.junit.Assert.assertSame
import org.junit.Test

class PreconditionsTest {

    @Test
    fun checkNotNullThrowsForNullAndReturnsAnythingElse() {
        val value = "x"
        assertSame(value, Preconditions.checkNotNull(value))
        try {
            Preconditions.checkNotNull(null)
            throw AssertionError("null passed the check")
        } catch (expected: NullPointerException) {
        }
    }
}
