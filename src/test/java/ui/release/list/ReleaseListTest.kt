package ui.release.list

import app.release.ReleaseData
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import policy.HomeSections

/** The release lists' rows: what a new page changes is redrawn. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReleaseListTest {
    private fun release(id: String, locked: Boolean = false) = ReleaseData(
        id, "", false, "Show $id", "The Hollow Pines", null, "10/28/23", true, locked,
        HomeSections.BrowseCategory.Sony360, null,
    )

    @Test
    fun aReleaseLockedOnANewPageIsRedrawn() {
        assertFalse(ReleaseDiffCallback.areContentsTheSame(release("1"), release("1", locked = true)))
    }
}
