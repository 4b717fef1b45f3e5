package app.di4

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Qualifier for the main application coroutine scope.
 * Used to inject the app-wide CoroutineScope dependency.
 */
@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class CoroutineScopeQualifier
