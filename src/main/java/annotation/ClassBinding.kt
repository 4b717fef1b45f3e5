/*
 * A qualifier carrying a class, so bindings differ by that class, which defaults to Any.
 */
package annotation

import javax.inject.Qualifier
import kotlin.reflect.KClass

@Qualifier
@MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class ClassBinding(
  val value: KClass<*> = Any::class,
)
