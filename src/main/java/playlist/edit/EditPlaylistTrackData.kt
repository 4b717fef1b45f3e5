/*
 * Pairs a catalog track with a mutable lock flag for editing.
 */
package playlist.edit

import app.catalog.Track

data class EditPlaylistTrackData(val track: Track, var isLocked: Boolean)
