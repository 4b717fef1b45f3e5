/*
 * Declares a parameterless, documented marker with the same targets and binary retention as
 * LocalMarker, so runtime reflection cannot observe it.
 */
package api.annotations

/**
 * @suppress
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(
        AnnotationTarget.FUNCTION,
        AnnotationTarget.PROPERTY_GETTER,
        AnnotationTarget.PROPERTY_SETTER,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.LOCAL_VARIABLE
)
annotation class ParamMarker
