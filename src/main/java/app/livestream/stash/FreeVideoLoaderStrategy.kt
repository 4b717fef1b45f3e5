/*
 * Builds free video detail items straight from the preload data without any network request, so
 * the result is always a Success.
 */
package app.livestream.stash

import android.text.Html
import livestream3.ActionItem
import livestream3.DetailItem
import ui.loading.ListItem
import livestream3.LivestreamSpaceData
import app.livestream.LivestreamData
import net.bravatec.multiband.R
import app.livestream.details.LivestreamDetailsPreloadData
import result.ApiResult
import app.home.section2.SpaceSize

class FreeVideoLoaderStrategy : LivestreamLoaderStrategy {
    override suspend fun loadLivestreamData(details: LivestreamDetailsPreloadData): ApiResult<List<ListItem>> {
        val items = mutableListOf<ListItem>()
        // A live stream gets Watch and any other stream gets AddToCalendar.
        if (details.isLive) {
            items.add(ActionItem(LivestreamData.Action.Watch))
        } else items.add(ActionItem(LivestreamData.Action.AddToCalendar))
        // This block runs only when notes are non-null. Even empty notes add both spacers and a
        // detail item. The notes are parsed as HTML in legacy mode.
        details.notes?.let { notes ->
            items.add(LivestreamSpaceData(SpaceSize.Size32))
            items.add(
                DetailItem(
                    R.string.show_notes,
                    Html.fromHtml(notes, Html.FROM_HTML_MODE_LEGACY)
                )
            )
            items.add(LivestreamSpaceData(SpaceSize.Size20))
        }
        return ApiResult.Success(items)
    }
}
