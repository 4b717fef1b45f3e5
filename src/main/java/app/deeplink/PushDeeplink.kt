/*
 * Pushes an artist screen chosen by whether the id is empty.
 */
package app.deeplink

import app.analytics5.AnalyticsEvents2.ArtistPageEvent
import app.navigation3.AppRouter
import app.navigation2.ArtistScreens

/**
 * An empty id takes the loader branch, which always passes false, so push("", t, s, true) drops
 * the autoplay request; a non-empty id forwards ArtistPageScreen with autoplay.
 */
internal fun AppRouter.push(id: String, title: String, screen: ArtistPageEvent.PreviousScreen, autoplay: Boolean = false) {
    if (id.isEmpty()) {
        forward(ArtistScreens.ArtistPageLoaderScreen(id, title, screen, false))
    } else {
        // artist tracks
        forward(ArtistScreens.ArtistPageScreen(id, title, screen, autoplay))
    }
}
