/*
 * Qualifier for the Boolean that picks the real or no-op strategy.
 */
package playback3

import javax.inject.Qualifier

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class PlaybackQualifier
