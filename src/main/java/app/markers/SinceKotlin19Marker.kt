/*
 * Declares a warning-level opt-in marker, available from Kotlin API 1.9.
 */
package app.markers

@SinceKotlin("1.9")
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@MustBeDocumented
annotation class SinceKotlin19Marker()
