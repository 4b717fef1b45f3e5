/*
 * Supplies show-page fragments to a swipe pager keyed by String ids. Every fragment is built
 * through the same FragmentFactory. Real pages carry the opened-from value, token and cache flag
 * fixed at construction.
 */
package app.details

import androidx.fragment.app.FragmentFactory
import app.analytics5.AnalyticsEvents2
import app.endless.SwipeFragmentPager
import app.endless.ToggleFlags
import app.navigation2.DetailScreens
import app.show.inject.ShowFragment

class StreamSourceRequest(
        id: String,
        flags: ToggleFlags,
        private val resolver: AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom,
        private val token: String?,
        private val cacheEnabled: Boolean,
        private val fragmentFactory: FragmentFactory
) : SwipeFragmentPager<ShowFragment, String>(id, flags) {
    /**
     * Each id gets its own screen entry, so only the id differs between pages.
     */
    override fun createFragment(id: String): ShowFragment {
        return DetailScreens.ShowPageScreenEntry.create(
                id, resolver, token, cacheEnabled).createFragment(fragmentFactory)
    }

    /**
     * The empty page is built from the opened-from value alone.
     */
    override fun createEmptyFragment(): ShowFragment {
        return DetailScreens.ShowPageScreenEntry.createForConfig(resolver)
                .createFragment(fragmentFactory)
    }
}
