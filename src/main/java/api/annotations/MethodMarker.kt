/*
 * Declares a documented, parameterless marker usable only on functions and invisible to runtime
 * reflection.
 */
package api.annotations

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodMarker
