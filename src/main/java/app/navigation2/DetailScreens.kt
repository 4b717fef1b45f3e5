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
     * them sets sortOrder, which therefore stays null.
     */
    class ShowPageScreenEntry private constructor(
        private val config: AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom,
        private val filter: String? = null,
        private val sortOrder: String? = null,
        private val label: String? = null,
        private val expanded: Boolean = false
    ) : BaseFragmentScreen<ShowFragment>(
        ScreenKeys.keyFor(ShowFragment::class) + filter
    ) {
        override fun createFragment(factory: FragmentFactory): ShowFragment {
            return ShowFragment.newInstance(filter, sortOrder, config, label, expanded)
        }

        companion object {
            @JvmStatic
            fun create(
                filter: String,
                config: AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom,
                label: String? = null,
                expanded: Boolean = false
            ): ShowPageScreenEntry {
                return ShowPageScreenEntry(
                    config,
                    filter = filter,
                    label = label,
                    expanded = expanded
                )
            }

            /**
             * With no filter, string concatenation appends the text "null" to the key, so every
             * entry made here has the same key.
             */
            @JvmStatic
            fun createForConfig(config: AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom) =
                ShowPageScreenEntry(config)
        }
    }

    /**
     * The key ends in the artist name, so two entries for the same artist share a key while
     * different artists do not.
     */
    class ShowPageByUrlScreenEntry(
        private val artistName: String,
        private val config: AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom
    ) : BaseFragmentScreen<ShowFragment>(
        ScreenKeys.keyFor(ShowFragment::class) + artistName
    ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return ShowFragment.newInstanceForArtist(artistName, config)
        }

        companion object {
            @JvmStatic
            fun create(
                artistName: String, config: AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom
            ): ShowPageByUrlScreenEntry {
                return ShowPageByUrlScreenEntry(artistName, config)
            }
        }
    }
}
