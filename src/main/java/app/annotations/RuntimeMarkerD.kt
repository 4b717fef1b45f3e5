/*
 * Declares a runtime-retained qualifier so injection can distinguish bindings of one type.
 */
package app.annotations

@javax.inject.Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
internal annotation class RuntimeMarkerD
