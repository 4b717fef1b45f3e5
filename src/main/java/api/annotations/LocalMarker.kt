/*
 * Declares a parameterless, documented marker for functions, accessors, parameters, fields and
 * locals, with binary retention, so runtime reflection cannot see it.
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
annotation class LocalMarker
