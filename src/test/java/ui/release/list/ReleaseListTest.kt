/*
 * Checks release-list rows without an adapter: one test compares two releases with the diff
 * callback, and the other binds a ReleaseRowViewHolder to an inflated row whose callback holds
 * back each track answer.
 */
package ui.release.list

import android.view.LayoutInflater
import android.view.View
import app.release.ReleaseCallback
import app.release.ReleaseData
import app.ui.binding.ReleaseRowItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import policy.HomeSections

/** The release lists' rows: what a new page changes is redrawn, and a row reused while its tracks load shows its new release. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReleaseListTest {
    /**
     * Builds a release from positional arguments in which only the id and the locked flag vary, so
     * two calls with the same id differ in nothing else.
     */
    private fun release(id: String, locked: Boolean = false) = ReleaseData(
        id, "", false, "Show $id", "The Hollow Pines", null, "10/28/23", true, locked,
        HomeSections.BrowseCategory.Sony360, null,
    )

    @Test
    fun aReleaseLockedOnANewPageIsRedrawn() {
        // areContentsTheSame must be false here, so a page that only locks a release still redraws
        // its row.
        assertFalse(ReleaseDiffCallback.areContentsTheSame(release("1"), release("1", locked = true)))
    }

    @Test
    fun aRowReusedWhileItsTracksLoadShowsNoSpinnerAndTheLateAnswerLeavesTheLockedRelease() {
        // Each onDone from a track request is stored instead of being called, so the test decides
        // when loading finishes.
        val answers = mutableListOf<() -> Unit>()
        val binding = ReleaseRowItemBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        val holder = ReleaseRowViewHolder(binding, object : ReleaseCallback {
            override fun onReleaseReady(release: ReleaseData) {}
            override fun onTrackRequested(id: String, section: HomeSections.Section, onDone: () -> Unit) {
                answers += onDone
            }
        })
        holder.bind(release("1"))
        binding.iconPlay.performClick()
        assertEquals(View.VISIBLE, binding.progressBar.visibility)
        holder.bind(release("2", locked = true))
        assertEquals(View.GONE, binding.progressBar.visibility)
        // single() fails unless exactly one track request was made, and calling it now is the
        // answer arriving after the row was rebound.
        answers.single()()
        assertEquals(View.GONE, binding.iconPlay.visibility)
    }
}
