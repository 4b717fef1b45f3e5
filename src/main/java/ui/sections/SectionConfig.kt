/*
 * Defines what each section config must answer. Four build methods wrap a playlist, album track,
 * queue item or string in a PolicyResult. List getters name the shelves, collection filters,
 * browse categories, section ids and item sources to use. Boolean switches, together with
 * getSourceAction and getAccessLevel, set what the section permits. Implementations differ in
 * their answers, not in the set of questions.
 */
package ui.sections

import app.catalog.ContentItem
import app.catalog.Track
import queue.QueueItem
import policy.AccessController
import policy.HomeSections
import policy.ItemSource
import policy.PolicyResult
import policy.TierProvider

interface SectionConfig {

    fun buildPlaylistItem(item: ContentItem): PolicyResult<ContentItem>
    fun buildAlbumItem(track: Track): PolicyResult<Track>
    fun buildTrackItem(item: QueueItem): PolicyResult<QueueItem>
    fun buildStringItem(value: String, restricted: Boolean): PolicyResult<String>

    fun getSectionIds(): List<String>
    fun getItemKinds(): List<HomeSections.Shelf>
    fun getItemTypes(): List<HomeSections.CollectionFilter>
    fun getFilterTypes(): List<HomeSections.BrowseCategory>
    fun getServices(): List<ItemSource.ItemSourceType>

    fun isSelectionMode(): Boolean
    fun isSortable(): Boolean
    fun isSearchOnly(): Boolean
    fun isSearchable(): Boolean

    fun getSourceAction(value: String): AccessController.AccessLevel
    fun isRefreshable(): Boolean
    fun isGuestEnabled(): Boolean
    fun isPremiumUser(): Boolean
    fun isMultiSelect(): Boolean
    fun showsHeader(): Boolean
    fun allowsSorting(): Boolean
    fun allowsRemoval(): Boolean
    fun showsCount(): Boolean
    fun isGrouped(): Boolean
    fun isVisible(): Boolean
    fun isPlayable(): Boolean
    fun isDownloadEnabled(): Boolean

    fun getAccessLevel(): TierProvider.Tier
}
