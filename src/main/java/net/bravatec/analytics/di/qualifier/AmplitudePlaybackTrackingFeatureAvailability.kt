package net.bravatec.analytics.di.qualifier

import javax.inject.Qualifier

/**
 * Whether playback events go to the product analytics.
 */
@Qualifier
@MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class AmplitudePlaybackTrackingFeatureAvailability
