/*
 * Qualifier for the String used as the token service base URL.
 */
package playback3

import javax.inject.Qualifier

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class PlaybackScope
