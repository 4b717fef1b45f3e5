/*
 * Declares a warning-level opt-in marker, available from Kotlin API 1.9, that may be placed only
 * on the declaration kinds listed in its target.
 */
package app.markers

@SinceKotlin("1.9")
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
@Target(
   AnnotationTarget.CLASS,
    AnnotationTarget.ANNOTATION_CLASS,
    AnnotationTarget.PROPERTY,
   AnnotationTarget.FIELD,
   AnnotationTarget.LOCAL_VARIABLE,
   AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.TYPEALIAS,
)
/**
 * Because of this, the marker also appears in generated documentation for the declarations it
 * marks.
 */
@MustBeDocumented
annotation class SinceKotlin19DeclarationMarker()
