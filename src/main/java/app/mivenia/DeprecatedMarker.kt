/*
 * Declares an opt-in marker for annotation classes; using it without opting in stops compilation.
 */
package app.mivenia

@MustBeDocumented
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
@SinceKotlin("1.3")
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
public annotation class DeprecatedMarker
