/*
 * Holds one container's display fields and adapts them to three list-item interfaces. The
 * overridden getters map key, description, isNew and isFollowed onto constructor values, and
 * containerUrl is built on each read from the two optional fields.
 */
package app.artist.container

import app.api2.buildContainerUrl
import items.ArtistItem
import app.config5.ServerConfigProvider
import app.container.ContainerItem
import releases.ReleaseItem
import java.util.Date
import ui.loading.ListItem

class DefaultContainerData(
    override val containerId: String,
    override val imageUrl: String?,
    override val title: String?,
    override val subtitle: String?,
    override val dateLabel: String?,
    override val date: String?,
    override val isHeader: Boolean,
    override val isPlayable: Boolean,
    override val isSelected: Boolean,
    override val artistName: String,
    val containerRef: ReleaseItem? = null,
    val containerInfo: ServerConfigProvider? = null,
    override val isLocked: Boolean,
    var createdDate: Date? = null,
    var createdLabel: String? = null,
    var modifiedDate: Date? = null,
    var modifiedLabel: String? = null
) : ArtistItem, ContainerItem, ListItem {
    /**
     * List identity follows containerId. isNew and isFollowed reuse isHeader and isLocked rather
     * than holding values of their own.
     */
    override val key: String get() = containerId
    override val description: String? get() = dateLabel
    override val isNew: Boolean get() = isHeader
    override val isFollowed: Boolean get() = isLocked

    /**
     * The artist id is taken from subtitle, and the empty string comes back when subtitle is null.
     */
    override fun getArtistId(): String {
        return subtitle ?: ""
    }

    // Only available when both the reference and the config are set.
    val containerUrl: String?
        get() {
            // If either value is missing, this returns null before buildContainerUrl is ever
            // called.
            val info = containerInfo ?: return null
            val ref = containerRef ?: return null
            return buildContainerUrl(ref, info)
        }
}
