/*
 * Defines a documented qualifier, kept at runtime, usable only inside this module.
 */
package app.annotations

@javax.inject.Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
internal annotation class RuntimeMarkerG
