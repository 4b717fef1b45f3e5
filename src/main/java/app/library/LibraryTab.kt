package app.library

import net.bravatec.multiband.R
import api.annotations.f1_2

/**
 * Each tab pairs a string resource title with whether it shows an empty state.
 */
enum class LibraryTab(@param:f1_2 val titleResId: Int, val supportsEmptyState: Boolean) {
    Favorite(R.string.shows_and_albums, true),
    Offline(R.string.offline_shows_and_albums, false)
}
