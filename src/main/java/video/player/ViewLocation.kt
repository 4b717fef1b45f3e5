/*
 * Enumerates the screens a video can be opened from, each with a fixed text label; @Parcelize
 * makes the enum Parcelable so a value can travel in a Bundle or Intent.
 */
package video.player

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Screen locations a video can be opened from, each with its label.
 */
@Parcelize
enum class ViewLocation(val label: String) : Parcelable {
    CalendarModule("upcoming livestreams calendar"),
    MyLibraryMyLivestreams("my library – my livestreams"),
    MyLibraryMyLivestreamsViewAll("my library – my livestreams – view all"),
    ArtistPage("artist page"),
    ArtistPageViewAll("artist page – view all"),
    WatchMain("watch - main section"),
    WatchEvdaZo("watch - browse by artist"),
    WatchViewAll("watch - view all list"),
    Deeplink("deep link"),
    Undefined("undefined");
}
