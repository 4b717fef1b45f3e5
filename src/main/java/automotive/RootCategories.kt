/*
 * Holds the four top-level browse ids and builds the root items for them, each with a localized
 * title and an icon URI from a drawable.
 */
package automotive

import android.content.Context
import app.media.items.BrowsableItem
import app.util5.ResourceUris
import net.bravatec.multiband.R

object RootCategories {
    /**
     * AutomotiveCategoriesProvider.loadChildren matches HOME, MY_LIBRARY and RADIO. SEARCH has no
     * branch there, so loading its children returns null.
     */
    const val HOME = "home"
    const val MY_LIBRARY = "my_library"
    const val SEARCH = "search"
    const val RADIO = "radio"

    /**
     * Builds a new list on each call, in the fixed order home, library, search, radio. Unlike the
     * child lists, these root items are not filtered against any allowed ids.
     */
    fun buildRootItems(context: Context): List<BrowsableItem> = listOf(
        BrowsableItem(
            id = HOME,
            title = context.getString(R.string.home),
            iconUri = ResourceUris.getResourceUri(context, R.drawable.ic_home_automotive)
        ),
        BrowsableItem(
            id = MY_LIBRARY,
            title = context.getString(R.string.my_library),
            iconUri = ResourceUris.getResourceUri(context, R.drawable.ic_my_library_automotive)
        ),
        BrowsableItem(
            id = SEARCH,
            title = context.getString(R.string.search),
            iconUri = ResourceUris.getResourceUri(context, R.drawable.ic_search_automotive)
        ),
        BrowsableItem(
            id = RADIO,
            title = context.getString(R.string.radio),
            iconUri = ResourceUris.getResourceUri(context, R.drawable.ic_radio_auto)
        ),
    )
}
