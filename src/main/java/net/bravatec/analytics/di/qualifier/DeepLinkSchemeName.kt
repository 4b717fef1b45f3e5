package net.bravatec.analytics.di.qualifier

import javax.inject.Qualifier

/**
 * The app's deep-link scheme, handed to the attribution SDK.
 */
@Qualifier
@MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class DeepLinkSchemeName
