/*
 * A qualifier that separates injected bindings of the same type and is kept at runtime.
 */
package annotation

import javax.inject.Qualifier

@Qualifier
@MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class ApiMarker
