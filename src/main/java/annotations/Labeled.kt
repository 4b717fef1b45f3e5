/*
 * Runtime-retained injection qualifier that tells apart same-typed bindings by a string value,
 * empty by default.
 */
package annotations

import javax.inject.Qualifier

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class Labeled(val value: String = "")
