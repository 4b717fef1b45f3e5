/*
 * Runtime-retained injection qualifier with no value, for marking one binding among others of its
 * type.
 */
package annotations

import javax.inject.Qualifier

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class Marker
