/*
 * Runtime-retained injection qualifier with no parameters, distinguishing same-typed bindings.
 */
package app.auth

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@javax.inject.Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class Secured
