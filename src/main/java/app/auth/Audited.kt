package app.auth

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Runtime retention keeps this marker readable through reflection while running.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class Audited
