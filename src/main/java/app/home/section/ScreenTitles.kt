package app.home.section

import androidx.fragment.app.Fragment
import tracking.TabTracker

/**
 * Picks the section label for a fragment according to the tab it is shown in.
 */
internal object ScreenTitles {

    /**
     * The when is exhaustive over TabTracker.Tab, so every tab needs a labeller here. Null means
     * no label.
     */
    fun titleFor(screen: TabTracker.Tab, fragment: Fragment): String? = when (screen) {
        TabTracker.Tab.Home -> HomeSectionLabels.fragmentLabel(fragment)
        TabTracker.Tab.Search -> BrowseTitles.titleOf(fragment)
        TabTracker.Tab.Watch -> WatchTitles.titleOf(fragment)
        TabTracker.Tab.MyLibrary -> LibraryTitles.titleOf(fragment)
    }
}
