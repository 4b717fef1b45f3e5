package net.bravatec.analytics.di.qualifier

import javax.inject.Qualifier

/**
 * Drawable resource of the marketing push notifications' icon.
 */
@Qualifier
@MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class PopupDrawableResId
