package app.annotations

/**
 * Runtime retention keeps this marker visible to reflection while the app runs.
 */
@du.d_2
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
internal annotation class RuntimeMarkerA
