package net.bravatec.analytics.di.qualifier

import javax.inject.Qualifier

/**
 * How long, in milliseconds, a playback session of the product analytics lasts.
 */
@Qualifier
@MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class PlaybackSessionDurationMs
