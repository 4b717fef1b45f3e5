package navigation

import androidx.fragment.app.Fragment
import app.home.section.ScreenTitles
import app.model.PlaybackSourceData
import app.navigation.path.PathData
import java.lang.ref.WeakReference
import tracking.TabTracker

/**
 * Names where a fragment's playback starts: the current tab, then the section label its tab gives
 * the fragment. Read on every call, so a tab change shows in the next path.
 */
class Pathfinder(
    private val fragmentRef: WeakReference<Fragment>,
    private val tabTracker: TabTracker,
) {
    val baseTitle: String
        get() = tabTracker.currentTab.label

    /** The fragment's own section label; null once the fragment is gone or has none. */
    val defaultLabel: String?
        get() = fragmentRef.get()?.let { ScreenTitles.titleFor(tabTracker.currentTab, it) }

    /** The section label of the fragment's parent, for a fragment shown inside another. */
    val defaultSubtitle: String?
        get() = fragmentRef.get()?.parentFragment?.let { ScreenTitles.titleFor(tabTracker.currentTab, it) }

    fun playbackSource(label: String? = defaultLabel, containerId: String? = null): PlaybackSourceData =
        PlaybackSourceData(page = baseTitle, section = label, releaseId = containerId)

    fun pathData(label: String? = null): PathData = PathData(baseTitle, defaultLabel, label)
}
