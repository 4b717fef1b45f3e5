package net.bravatec.rate_app.di

import javax.inject.Qualifier

/**
 * How long, in milliseconds, the rate-the-app prompt stays silent after it was shown.
 */
@Qualifier
@MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class RateMyAppSilentPeriodMilliseconds
