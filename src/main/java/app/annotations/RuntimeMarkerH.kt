/*
 * Declares an internal injection qualifier whose runtime retention keeps it reflectively visible.
 */
package app.annotations

@javax.inject.Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
internal annotation class RuntimeMarkerH
