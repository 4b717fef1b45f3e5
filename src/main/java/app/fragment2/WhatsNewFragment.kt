/*
 * Runs a paged introduction screen. On creation it marks the screen as opened and logs a view
 * event. It then fills the pager from the image list and keeps the title, description, dots and
 * action button in step with the selected page. The action button advances a page, or on the last
 * page logs done and goes home; close and back log skip and take the same route home.
 */
package app.fragment2

import android.os.Bundle
import android.view.View
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2
import app.preferences.UserPreferences
import app.ui.binding.WhatsNewBinding
import javax.inject.Inject
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.livephish.views.DefaultButton
import net.bravatec.multiband.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WhatsNewFragment : HiltViewBindingFragment<WhatsNewBinding>(WhatsNewBinding::inflate) {

    @Inject lateinit var settings: UserPreferences
    @Inject lateinit var analytics: AnalyticsTracker

    /** Image resources for each slide */
    private val images = listOf<Int>()

    /**
     * With an empty list this is -1, so the action button finishes at once and updateButton never
     * picks the last-page style.
     */
    private val lastIndex get() = images.lastIndex

    /* ──────────────────────────────────────────────────
       🔸  Lifecycle callbacks
       ────────────────────────────────────────────────── */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The assignment after the clear call is the last write, so the opened flag ends up true.
        settings.clearWhatsNewOpened()
        settings.isWhatsNewOpened = true
        analytics.trackSubjectView("shuffle artist")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureAdapter()
        configureViewPager()
    }

    /* ──────────────────────────────────────────────────
       🔸  Setup helpers
       ────────────────────────────────────────────────── */
    private fun configureAdapter() {
        binding.pager.adapter = ImageAdapter(images)
    }

    private fun configureViewPager() = with(binding) {

        // Every page change, including one made by the action button, refreshes all four parts of
        // the page chrome from the new position.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTitle(position)
                updateDescription(position)
                updateIndicators(position)
                updateButton(position)
            }
        })

        actionButton.setOnClickListener {
            // With three slides, index 0 gives next 1, within lastIndex 2, so the pager moves;
            // index 2 gives next 3, past the end, so the flow completes.
            val next = pager.currentItem + 1
            if (next <= lastIndex) {
                pager.setCurrentItem(next)
            } else {
                completeShuffleStep()
            }
        }

        close.setOnClickListener { onBackRequested() }
    }

    /* ──────────────────────────────────────────────────
       🔸  UI update helpers
       ────────────────────────────────────────────────── */
    private fun updateTitle(position: Int) = binding.title.setText(
        getString(
            when (position) {
                0    -> R.string.whats_new_title_1
                else -> 0
            }
        )
    )

    private fun updateDescription(position: Int) = binding.description.setText(
        when (position) {
            0    -> R.string.whats_new_description_1
            else -> 0
        }
    )

    private fun updateIndicators(position: Int) {
        // Only the dot whose index matches the page stays enabled; for page 1 with three dots,
        // only the second is.
        binding.dotsContainer.children.forEachIndexed { idx, view ->
            view.isEnabled = idx == position
        }
    }

    /**
     * The last page shows the go-to-home label in the white-with-black style; every other page
     * shows next in red.
     */
    private fun updateButton(position: Int) = with(binding.actionButton) {
        text = getString(
            if (position == lastIndex) R.string.go_to_home
            else R.string.next
        )
        buttonColorType =
            if (position == lastIndex) DefaultButton.ButtonColorType.WhiteWithBlack
            else DefaultButton.ButtonColorType.Red
    }

    /* ──────────────────────────────────────────────────
       🔸  Interaction & navigation helpers
       ────────────────────────────────────────────────── */
    private fun completeShuffleStep() {
        analytics.trackSubjectAction(
            "shuffle artist",
            AnalyticsEvents2.WhatsNewEvent.WhatsNewAction.Done
        )
        closeToMain()
    }

    override fun onBackRequested() {
        analytics.trackSubjectAction(
            "shuffle artist",
            AnalyticsEvents2.WhatsNewEvent.WhatsNewAction.Skip
        )
        closeToMain()
    }

    /**
     * The safe cast means nothing happens when the fragment is detached or hosted by another
     * activity.
     */
    private fun closeToMain() {
        (activity as? MainActivity)?.showHome()
    }

    override fun renderContent() = Unit
}
