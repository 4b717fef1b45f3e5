/*
 * Builds the detail items for a free audio livestream from a show record looked up by id. The list
 * has a Listen or AddToCalendar action, then a plans prompt for users without a subscription, then
 * formatted notes when there are any. If no record comes back, a single placeholder item is shown
 * instead.
 */
package app.livestream.stash

import livestream3.ActionItem
import livestream3.DetailItem
import ui.loading.ListItem
import livestream3.LivestreamSpaceData
import livestream3.LivestreamViewPlansData
import livestream3.PlaceholderItem
import app.livestream.LivestreamData
import app.catalog.RecordDetails
import net.bravatec.multiband.R
import app.livestream.details.LivestreamDetailsPreloadData
import request.map
import result.ApiResult
import subscription.SubscriptionProvider
import app.di.factory.ShowRepository
import app.di.factory.getFormattedNotes
import app.home.section2.SpaceSize

class FreeAudioLoaderStrategy(
    private val repository: ShowRepository,
    private val sessionProvider: SubscriptionProvider
) : LivestreamLoaderStrategy {

    /**
     * Either branch ends with a Size32 spacer, so the next section always has the same gap above
     * it.
     */
    private fun buildActionItems(record: RecordDetails): List<ListItem> {
        return if(record.isFreeAudioLivestreamLive) {
            listOf(
                ActionItem(LivestreamData.Action.Listen),
                LivestreamSpaceData(SpaceSize.Size32)
            )
        } else {
            listOf(
                ActionItem(LivestreamData.Action.AddToCalendar),
                LivestreamSpaceData(SpaceSize.Size32)
            )
        }
    }

    private fun buildArtistItems(record: RecordDetails): List<ListItem> {
        // Subscribed users skip the plans prompt entirely. Other users get it with the record's
        // artist name, or an empty string when the name is null.
        return if(sessionProvider.subscription.isSubscribed) {
            return emptyList()
        } else {
            listOf(
                LivestreamViewPlansData(record.artistName ?: ""),
                LivestreamSpaceData(SpaceSize.Size32)
            )
        }
    }

    private fun buildNotesItems(record: RecordDetails): List<ListItem> {
        val notes = record.getFormattedNotes()
        // Empty notes add nothing, not even a spacer.
        return if(notes.isNotEmpty()) {
            listOf(
                DetailItem(R.string.show_notes, notes),
                LivestreamSpaceData(SpaceSize.Size20)
            )
        } else emptyList()
    }

    private fun getDetailsData(record: RecordDetails?): List<ListItem> {
        // Sections are joined in a fixed order: actions, then plans prompt, then notes.
        return record?.run {
            buildActionItems(this) + buildArtistItems(this) + buildNotesItems(this)
        } ?: listOf(PlaceholderItem)
    }

    override suspend fun loadLivestreamData(details: LivestreamDetailsPreloadData): ApiResult<List<ListItem>> {
        return repository.searchShows(details.id, null).map(::getDetailsData)
    }
}
