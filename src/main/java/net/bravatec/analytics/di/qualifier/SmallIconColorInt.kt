package net.bravatec.analytics.di.qualifier

import javax.inject.Qualifier

/**
 * Colour of the marketing push notifications' small icon.
 */
@Qualifier
@MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class SmallIconColorInt
