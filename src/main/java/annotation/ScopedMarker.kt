/*
 * A qualifier, kept at runtime, that separates one injected binding from others of the same type.
 */
package annotation

import javax.inject.Qualifier

@Qualifier
@MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class ScopedMarker
