/*
 * Serves media-library browse, search and play-by-URI requests by passing them to a
 * MediaBrowseSource and attaching a layout-hint Bundle picked from the first item returned.
 * getChildren routes by parent id: "root" and the MediaLibraryService id go to fixed repository
 * loaders, and any other id goes to loadChildren. If loadChildren throws, the request gets a
 * single error item instead. playFromUri runs on the IO dispatcher and picks a media id either
 * from the first search result or from the "id" query parameter, then subscribes to that id.
 */
package app.automotive

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.media2.session.LibraryResult
import androidx.media2.session.MediaLibraryService
import app.auto.constants.R
import app.media.items.BrowsableItem
import app.media.items.PlaybackItem
import app.media.items.PlayableItem
import logging.Logger
import app.media.browse.LayoutUtils
import app.media.browse.MediaBrowseSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles the dynamic logic for Android Auto's asynchronous callbacks.
 */
class AndroidAutoCallbackHandler(
    private val repository: MediaBrowseSource,
    private val context: Context,
) {

    companion object {
        private const val PLAY_FROM_SEARCH_ACTION = "playFromSearch"
        private const val QUERY_PARAM = "query"
        private const val ID_PARAM = "id"
        private const val ERROR_MEDIA_ID = "oops"
    }

    suspend fun getChildren(parentId: String): Pair<List<PlaybackItem>, Bundle> {
        return when (parentId) {
            "root" -> {
                val items = repository.getRootItems()
                // Hints come only from the first item, so a mixed list is styled by its head. An
                // empty list falls back to list style; for example, an empty root gives list
                // hints.
                val hints = items.firstOrNull()?.let { toExtras(it) } ?: LayoutUtils.getListStyleHints()
                items to hints
            }

            "androidx.media2.session.MediaLibraryService" -> {
                val items = repository.loadRecentItems()
                val hints = items.firstOrNull()?.let { toExtras(it) } ?: LayoutUtils.getListStyleHints()
                items to hints
            }

            else -> {
                val items = try {
                    repository.loadChildren(parentId)
                } catch (e: Exception) {
                    // Returns from getChildren itself, which skips the hint lookup; the caller
                    // gets the error item with an empty Bundle.
                    return buildErrorResult(e)
                }
                val hints = items.firstOrNull()?.let { toExtras(it) } ?: LayoutUtils.getListStyleHints()
                items to hints
            }
        }
    }

    suspend fun performSearch(session: MediaLibraryService.MediaLibrarySession, query: String): LibraryResult {
        val items = repository.searchItems(query)
        // Search results always get grid hints, whatever the item types are.
        return LayoutUtils.buildChildrenResult(items, LayoutUtils.getGridStyleHints(), session)
    }

    suspend fun playFromUri(uri: Uri): Boolean = withContext(Dispatchers.IO) {
        val uriString = uri.toString()
        // This is a substring test on the whole URI, so the action text anywhere, even inside a
        // query value, selects the search branch.
        return@withContext if (uriString.contains(PLAY_FROM_SEARCH_ACTION)) {
            // A missing query becomes an empty string and is still searched; only an empty result
            // list yields false.
            val query = uri.getQueryParameter(QUERY_PARAM).orEmpty()
            val results = repository.searchItems(query)
            if (results.isEmpty()) return@withContext false
            val target = results.first()
            repository.subscribeChildren(target.mediaId())
            true
        } else {
            val id = uri.getQueryParameter(ID_PARAM) ?: return@withContext false
            repository.subscribeChildren(id)
            true
        }
    }

    /**
     * Order decides the style: the type checks run before the flags, so a BrowsableItem with
     * isCategory set still gets grid hints.
     */
    private fun toExtras(item: PlaybackItem): Bundle = when {
        item is BrowsableItem -> LayoutUtils.getGridStyleHints()
        item is PlayableItem -> LayoutUtils.getListStyleHints()
        item.isCategory -> LayoutUtils.getCategoryStyleHints()
        item.isList -> LayoutUtils.getListStyleHints()
        else -> LayoutUtils.getListStyleHints()
    }

    private fun buildErrorResult(error: Exception): Pair<List<PlaybackItem>, Bundle> {
        Logger.tag("Playback2Tag").e(error, "Failed to load Android Auto items")
        val errorItem = PlayableItem(
            mediaId = ERROR_MEDIA_ID,
            title = context.getString(R.string.auto_items_load_error)
        )
        // Bundle.EMPTY carries no style hints for the error row.
        return listOf(errorItem) to Bundle.EMPTY
    }
}
