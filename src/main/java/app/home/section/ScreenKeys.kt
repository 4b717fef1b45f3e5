/*
 * Three string key constants; the upcoming livestreams key has the same text as the Watch tab's
 * label.
 */
package app.home.section

internal object ScreenKeys {

    const val videosKey = "videos"

    const val shuffleKey = "shuffle"

    const val upcomingLivestreamsKey = "upcoming livestreams"
}
