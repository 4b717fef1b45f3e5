package app.annotations

/**
 * Runtime retention lets reflective lookups see this marker after compilation.
 */
@du.d_2
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
internal annotation class RuntimeMarkerF
