/*
 * Declares a repeatable, documented annotation pairing two required integers, so one element may
 * carry several extension and version pairs; binary retention keeps it from runtime reflection.
 */
package api.annotations

@MustBeDocumented
@Repeatable
@Retention(AnnotationRetention.BINARY)
@Target(
        AnnotationTarget.ANNOTATION_CLASS,
        AnnotationTarget.CLASS,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.PROPERTY_GETTER,
        AnnotationTarget.PROPERTY_SETTER,
        AnnotationTarget.CONSTRUCTOR,
        AnnotationTarget.FIELD,
        AnnotationTarget.FILE
)
annotation class VersionRequirement(val extension: Int, val version: Int)
