package app.annotations

/**
 * Internal visibility limits use of this marker to the same module.
 */
@du.d_2
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
internal annotation class RuntimeMarkerE
