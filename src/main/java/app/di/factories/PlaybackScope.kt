package app.di.factories

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

/**
 * Qualifier for the coroutine scope shared by playback components.
 */
@Qualifier
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class PlaybackScope
