/*
 * Declares an opt-in marker for annotation classes; using it without opting in gives a warning.
 */
package app.mivenia

@MustBeDocumented
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
@SinceKotlin("1.8")
@RequiresOptIn
public annotation class DocumentedMarker
