/*
 * Defines a documented internal qualifier, retained at runtime, for selecting injected bindings.
 */
package app.annotations

@javax.inject.Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
internal annotation class RuntimeMarkerE
