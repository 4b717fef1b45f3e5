package net.bravatec.analytics.di.qualifier

import javax.inject.Qualifier

/**
 * Base URL of the SVOD reporting API.
 */
@Qualifier
@MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class SvodAnalyticsApiUrl
