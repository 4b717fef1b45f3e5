package app.annotations

/**
 * Marked MustBeDocumented, so it shows up in the docs of annotated declarations.
 */
@du.d_2
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
internal annotation class RuntimeMarkerG
