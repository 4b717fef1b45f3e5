/*
 * Defines an internal injection qualifier whose annotation stays visible at runtime.
 */
package app.annotations

@javax.inject.Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
internal annotation class RuntimeMarkerC
