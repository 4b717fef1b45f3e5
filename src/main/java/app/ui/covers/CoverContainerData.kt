/*
 * Describes one cover row in a list: its display text, avatar, icon flags, and mutable playback
 * and download state. stashLabel builds a container URL only when the config, stash item, product
 * and release are all present, and is null otherwise.
 */
package app.ui.covers

import app.api2.buildContainerUrl
import app.config5.ServerConfigProvider
import java.util.Date
import java.util.Objects
import stash.response.StashItem
import track.state.TrackState
import ui.loading.ListItem

data class CoverContainerData(
    val containerId: String,
    val avatarUrl: String,
    val title: String,
    val subtitle: String,
    val showCameraIcon: Boolean,
    val canPlay: Boolean,
    var trackState: TrackState = TrackState.None,
    val stashItem: StashItem? = null,
    val config: ServerConfigProvider? = null,
    val createDate: Date? = null,
    val showOfflineIcon: Boolean = false,
    val isLocked: Boolean = false,
    var artistId: String? = null,
    var artistName: String? = null,
    var showName: String? = null,
    var hasDownloadError: Boolean = false,
    var hasLoadedTracks: Boolean = false,
    var downloadProgress: Int? = null,
) : ListItem {
    /**
     * Recomputed on every read; for example, a stash item whose product has no release gives null
     * even when config is set.
     */
    val stashLabel: String?
        get() {
            val config = this.config ?: return null
            val stashItem = this.stashItem ?: return null
            val product = stashItem.product ?: return null
            val release = product.release ?: return null
            return buildContainerUrl(release, config)
        }

    // Identity covers only the container id, title and subtitle.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val item = other as? CoverContainerData ?: return false
        return containerId == item.containerId && title == item.title && subtitle == item.subtitle
    }

    /**
     * Hashes the same three fields that equals compares, so rows that differ only in state, flags
     * or download fields count as equal, and mutating the var fields never changes the hash.
     */
    override fun hashCode(): Int = Objects.hash(containerId, title, subtitle)
}
