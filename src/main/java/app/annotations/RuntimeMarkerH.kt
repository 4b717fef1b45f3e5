package app.annotations

/**
 * Internal and runtime-retained, so only this module can apply or inspect it.
 */
@du.d_2
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
internal annotation class RuntimeMarkerH
