/*
 * Holds a shared compile-time default limit.
 */
package app.config4

object AppConstants {
    const val DEFAULT_LIMIT = 990
}
