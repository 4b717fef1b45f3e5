package net.bravatec.analytics.di.qualifier

import javax.inject.Qualifier

/**
 * The platform name under which SVOD reporting events are posted.
 */
@Qualifier
@MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class SvodAnalyticsPlatformName
