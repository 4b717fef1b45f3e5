/*
 * Declares a warning-level opt-in marker, available from Kotlin API 1.4.
 */
package app.markers

@SinceKotlin("1.4")
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@MustBeDocumented
annotation class SinceKotlin14Marker()
