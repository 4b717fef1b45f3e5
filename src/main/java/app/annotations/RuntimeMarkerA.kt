/*
 * Declares a module-internal injection qualifier, kept at runtime, to tell bindings apart.
 */
package app.annotations

@javax.inject.Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
internal annotation class RuntimeMarkerA
