package net.bravatec.analytics.di.qualifier

import javax.inject.Qualifier

/**
 * The notification channel that marketing pushes are posted to.
 */
@Qualifier
@MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class MarketingNotificationChannelId
