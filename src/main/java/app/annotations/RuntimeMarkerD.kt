package app.annotations

/**
 * Runtime retention is required for any check that reads this marker reflectively.
 */
@du.d_2
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
internal annotation class RuntimeMarkerD
