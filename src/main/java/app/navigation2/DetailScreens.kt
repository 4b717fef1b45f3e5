package app.navigation2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.analytics5.AnalyticsEvents2
import app.navigation.BaseFragmentScreen
import screenkeys.ScreenKeys
import app.show.inject.ShowFragment

/**
 * This file is a group of screens with arguments.
 */
internal object DetailScreens {

    /**
     * The constructor is private, so entries come only from create or createForConfig. Neither of
     * them sets showUrl, which therefore stays null.
     */
    class ShowPageScreenEntry private constructor(
        private val openedFrom: AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom,
        private val showId: String? = null,
        private val showUrl: String? = null,
        private val section: String? = null,
        private val fromMoreLikeThis: Boolean = false
    ) : BaseFragmentScreen<ShowFragment>(
        ScreenKeys.keyFor(ShowFragment::class) + showId
    ) {
        override fun createFragment(factory: FragmentFactory): ShowFragment {
            return ShowFragment.newInstance(showId, showUrl, openedFrom, section, fromMoreLikeThis)
        }

        companion object {
            @JvmStatic
            fun create(
                showId: String,
                openedFrom: AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom,
                section: String? = null,
                fromMoreLikeThis: Boolean = false
            ): ShowPageScreenEntry {
                return ShowPageScreenEntry(
                    openedFrom,
                    showId = showId,
                    section = section,
                    fromMoreLikeThis = fromMoreLikeThis
                )
            }

            /**
             * With no showId, string concatenation appends the text "null" to the key, so every
             * entry made here has the same key.
             */
            @JvmStatic
            fun createForConfig(openedFrom: AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom) =
                ShowPageScreenEntry(openedFrom)
        }
    }

    /**
     * The key ends in the container URL, so two entries for the same URL share a key while
     * different URLs do not.
     */
    class ShowPageByUrlScreenEntry(
        private val containerUrl: String,
        private val openedFrom: AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom
    ) : BaseFragmentScreen<ShowFragment>(
        ScreenKeys.keyFor(ShowFragment::class) + containerUrl
    ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return ShowFragment.newInstanceForArtist(containerUrl, openedFrom)
        }

        companion object {
            @JvmStatic
            fun create(
                containerUrl: String, openedFrom: AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom
            ): ShowPageByUrlScreenEntry {
                return ShowPageByUrlScreenEntry(containerUrl, openedFrom)
            }
        }
    }
}
