/*
 * Declares a warning-level opt-in marker, available from Kotlin API 2.0, only for classes and
 * functions.
 */
package app.markers

@Target(
   AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,

)
@SinceKotlin("2.0")
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@MustBeDocumented
annotation class SinceKotlin20FunctionMarker()
