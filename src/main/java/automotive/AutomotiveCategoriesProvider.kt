/*
 * Builds the browse items shown under the Android Auto home, library, downloads and radio
 * categories, and keeps only those whose ids are in a tag list from the injected source.
 * loadChildren picks one of four private builders by category id, and each builder reads localized
 * strings from the context on every call. The library builder also checks connectivity at call
 * time, so its result can change between calls. Shuffle favorites and radio listen additionally
 * carry a mediaId, encoded from a ContainerKey by ContainerKeySerializer.
 */
package automotive

import android.content.Context
import mediakey.ContainerKey
import mediakey.ContainerType
import app.media.items.MediaItem2
import app.media.items.BrowsableItem as PlayableItem
import app.media.items.PlaybackItem
import app.util4.ConnectivityMonitor
import app.util5.ResourceUris
import automotive2.ContainerKeySerializer
import renmefen.RenmeFenProvider
import net.bravatec.multiband.R

/**
 * Category browser for Android Auto.
 * Builds the child media items for a given category id and keeps only those
 * whose ids the feature policy allows.
 */
class AutomotiveCategoriesProvider(
    private val context: Context,
    private val source: RenmeFenProvider,
    private val session: ConnectivityMonitor
) {
    /**
     * There is no caching, so the source is read on every access. Because the filter in
     * loadChildren reads it inside its lambda, getTags() runs once per item. Any item whose id is
     * missing from this list is dropped.
     */
    private val allowedIds: List<String>
        get() = source.getRenmeFen().getTags()

    // -- Home browse categories ------------------------------------------------

    object HomeCategoryIds {
        // Each id here is also the key checked against allowedIds. Renaming a value hides its item
        // unless the tag list carries the new value.
        const val AVAILABLE_TO_YOU_ID = "AVAILABLE_TO_YOU"
        const val SHUFFLE_FAVORITES_ID = "SHUFFLE_FAVORITES"
        const val CONTINUE_LISTENING_ID = "CONTINUE_LISTENING"
        const val NEW_FROM_FAVORITES_ID = "NEW_FROM_FAVORITES"
        const val RECENTLY_ADDED_ID = "RECENTLY_ADDED"
        const val MOST_POPULAR_ID = "MOST_POPULAR"
        const val RECOMMENDED_SHOWS_ID = "RECOMMENDED_SHOWS"
        const val WEEKLY_ARCHIVES_ID = "WEEKLY_ARCHIVES"

        object ShuffleFavoritesTags {
            /**
             * Stored as the source of the shuffle favorites ContainerKey, so it ends up inside
             * that item's encoded mediaId.
             */
            const val SHUFFLE_FAVORITES_DESCRIPTION_TAG = "automotive - home - shuffle favorites"
        }
    }

    /**
     * Returns eight items in fixed order. Only shuffle favorites has a subtitle, an image and an
     * encoded mediaId; the others have just an id and a title.
     */
    private fun homeCategories(context: Context): List<PlaybackItem> = listOf(
        PlayableItem(
            id = HomeCategoryIds.AVAILABLE_TO_YOU_ID,
            title = context.getString(R.string.available_to_you)
        ),
        MediaItem2(
            id = HomeCategoryIds.SHUFFLE_FAVORITES_ID,
            title = context.getString(R.string.shuffle_favorites),
            subtitle = context.getString(R.string.shuffle_favorites_description),
            imageUrl = ResourceUris.getResourceUri(context, R.drawable.ic_my_mix_automotive),
            mediaId = ContainerKeySerializer.encodeKey(
                ContainerKey(
                    id = HomeCategoryIds.SHUFFLE_FAVORITES_ID,
                    type = ContainerType.MyMix,
                    source = HomeCategoryIds.ShuffleFavoritesTags.SHUFFLE_FAVORITES_DESCRIPTION_TAG
                )
            )
        ),
        PlayableItem(
            id = HomeCategoryIds.CONTINUE_LISTENING_ID,
            title = context.getString(R.string.recently_played)
        ),
        PlayableItem(
            id = HomeCategoryIds.NEW_FROM_FAVORITES_ID,
            title = context.getString(R.string.new_from_favorites)
        ),
        PlayableItem(
            id = HomeCategoryIds.RECENTLY_ADDED_ID,
            title = context.getString(R.string.recently_added)
        ),
        PlayableItem(
            id = HomeCategoryIds.MOST_POPULAR_ID,
            title = context.getString(R.string.most_popular)
        ),
        PlayableItem(
            id = HomeCategoryIds.RECOMMENDED_SHOWS_ID,
            title = context.getString(R.string.recommended_shows)
        ),
        PlayableItem(
            id = HomeCategoryIds.WEEKLY_ARCHIVES_ID,
            title = context.getString(R.string.weekly_archives)
        )
    )


    // -- Library and offline browse categories ---------------------------------

    object LibraryCategoryIds {
        // MY_DOWNLOADS_ID is both a child of the library list and a category that loadChildren
        // opens into offlineCategories.
        const val MY_PLAYLISTS_ID = "MY_PLAYLISTS"
        const val PURCHASED_ID = "PURCHASED"
        const val SHOWS_AND_ALBUMS_ID = "SHOWS_AND_ALBUMS"
        const val MY_DOWNLOADS_ID = "MY_DOWNLOADS"
        const val OFFLINE_RELEASES_ID = "OFFLINE_RELEASES"
        const val OFFLINE_PLAYLISTS_ID = "OFFLINE_PLAYLISTS"
    }

    /**
     * Reached only through MY_DOWNLOADS_ID in loadChildren. loadChildren has no branch for these
     * two ids, so opening either of them returns null.
     */
    private fun offlineCategories(context: Context): List<PlaybackItem> = listOf(
        PlayableItem(
            id = LibraryCategoryIds.OFFLINE_RELEASES_ID,
            title = context.getString(R.string.offline_shows_and_albums)
        ),
        PlayableItem(
            id = LibraryCategoryIds.OFFLINE_PLAYLISTS_ID,
            title = context.getString(R.string.offline_playlists)
        )
    )

    /**
     * Online, this yields four entries. Offline, it yields only the downloads entry, which still
     * leads to the offline list through loadChildren.
     */
    private fun libraryCategories(context: Context): List<PlaybackItem> =
        if (session.isOnline()) {
            listOf(
                PlayableItem(id = LibraryCategoryIds.MY_PLAYLISTS_ID, title = context.getString(R.string.my_playlists)),
                PlayableItem(id = LibraryCategoryIds.PURCHASED_ID, title = context.getString(R.string.purchased)),
                PlayableItem(
                    id = LibraryCategoryIds.SHOWS_AND_ALBUMS_ID,
                    title = context.getString(R.string.shows_and_albums)
                ),
                PlayableItem(id = LibraryCategoryIds.MY_DOWNLOADS_ID, title = context.getString(R.string.my_downloads)),
            )
        } else listOf(
            PlayableItem(id = LibraryCategoryIds.MY_DOWNLOADS_ID, title = context.getString(R.string.my_downloads)),
        )

    // -- Radio browse categories -----------------------------------------------

    object RadioCategoryIds {
        const val LISTEN_ID = "LISTEN"
        // Used as the source of the radio ContainerKey and so encoded into the listen item's
        // mediaId.
        const val LISTEN_TAG = "automotive - radio - listen"
    }

    /**
     * Returns a single item with no subtitle or image, and a mediaId encoded with
     * ContainerType.Radio.
     */
    private fun radioCategories(context: Context): List<PlaybackItem> = listOf(
        MediaItem2(
            id = RadioCategoryIds.LISTEN_ID,
            title = context.getString(R.string.listen_to_radio),
            subtitle = null,
            imageUrl = null,
            mediaId = ContainerKeySerializer.encodeKey(
                ContainerKey(
                    id = RadioCategoryIds.LISTEN_ID,
                    type = ContainerType.Radio,
                    source = RadioCategoryIds.LISTEN_TAG
                )
            )
        )
    )

    /**
     * Resolve the playback items for the requested browse category.
     * Returns null if the category id is unknown.
     * Results are filtered via the feature policy.
     */
    fun loadChildren(categoryId: String): List<PlaybackItem>? {
        // Any id without a branch gives null. That includes SEARCH, every home child id such as
        // AVAILABLE_TO_YOU, and the offline child ids.
        val items: List<PlaybackItem>? = when (categoryId) {
            RootCategories.MY_LIBRARY -> libraryCategories(context)
            LibraryCategoryIds.MY_DOWNLOADS_ID -> offlineCategories(context)
            RootCategories.HOME -> homeCategories(context)
            RootCategories.RADIO -> radioCategories(context)
            else -> null
        }
        // Null passes through unchanged. A known category with no allowed ids gives an empty list
        // rather than null. Order is kept. For example, online MY_LIBRARY with tags containing
        // only MY_DOWNLOADS returns the single downloads item.
        return items?.filterTo(ArrayList()) { it.getId() in allowedIds }
    }
}
