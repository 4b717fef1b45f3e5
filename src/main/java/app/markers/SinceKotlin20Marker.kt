/*
 * Declares a warning-level opt-in marker, available from Kotlin API 2.0.
 */
package app.markers

@SinceKotlin("2.0")
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@MustBeDocumented
annotation class SinceKotlin20Marker()
