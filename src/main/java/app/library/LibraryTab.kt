/*
 * Library tabs, each with a title string resource and whether it supports an empty state.
 */
package app.library

import net.bravatec.multiband.R
import androidx.annotation.StringRes

enum class LibraryTab(@param:StringRes val titleResId: Int, val supportsEmptyState: Boolean) {
    Favorite(R.string.shows_and_albums, true),
    Offline(R.string.offline_shows_and_albums, false)
}
