package app.annotations

/**
 * Retained at runtime, so reflection can find this marker on annotated elements.
 */
@du.d_2
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
internal annotation class RuntimeMarkerB
