package es.misavik.vndelivery.domain.check

/**
 * Simple API for basic pre-condition checks.
 */
class Preconditions {
    companion object {
        /**
         * Returns the argument typed as non-null Any, so callers must cast back to the original
         * type.
         */
        fun checkNotNull(obj: Any?): Any {
            if (obj == null) {
                throw NullPointerException()
            }
            return obj
        }
    }
}
