/*
 * Declares an internal runtime qualifier that marks which injected binding is meant.
 */
package app.annotations

@javax.inject.Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
internal annotation class RuntimeMarkerF
