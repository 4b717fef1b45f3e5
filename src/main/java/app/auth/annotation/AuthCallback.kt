/*
 * Declares a runtime-retained javax.inject qualifier annotation for telling apart injected
 * bindings of the same type.
 */
package app.auth.annotation

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class AuthCallback
