/*
 * Declares a documented, runtime-retained qualifier that separates same-typed injected bindings.
 */
package app.annotations

@javax.inject.Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
internal annotation class RuntimeMarkerB
