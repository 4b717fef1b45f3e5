package app.annotations

/**
 * MustBeDocumented puts this marker in the generated docs of annotated elements.
 */
@du.d_2
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
internal annotation class RuntimeMarkerC
