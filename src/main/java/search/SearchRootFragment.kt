/*
 * Hosts the browse root screen. It wires the navbar settings button and each category row to a
 * single PlayerActions navigation call. The search field is made non-editable and works as a
 * button that opens search when a touch is released. Which rows are visible depends on the
 * bridge's isPlaying value, read once in onViewCreated.
 */
package search

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import app.fragment3.BaseBindingFragment
import javax.inject.Inject
import tracking.PlayerActions
import tracking.PlayerControllerBridge

@AndroidEntryPoint
class SearchRootFragment : BaseBindingFragment<app.ui.binding.BrowseRootBinding>(app.ui.binding.BrowseRootBinding::inflate) {

    companion object {
        @JvmStatic
        fun newInstance(): SearchRootFragment = SearchRootFragment()
    }

    @Inject
    lateinit var actions : PlayerActions

    @Inject
    lateinit var state : PlayerControllerBridge

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, including re-creation after a configuration change, and
        // always before any view exists.
        actions.onScreenCreated()
    }

    private fun onPlayClick(view: View) {
        actions.openSettings()
    }

    private fun onPauseClick(view: View) {
        actions.openArtists()
    }

    private fun onNextClick(view: View) {
        actions.openYears()
    }

    private fun onPrevClick(view: View) {
        actions.openSongs()
    }

    private fun onShuffleClick(view: View) {
        actions.openVideos()
    }

    private fun onRepeatClick(view: View) {
        actions.openSony360()
    }

    private fun onStopClick(view: View) {
        actions.openSxm()
    }

    private fun onTouchRelease(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            actions.openSearch()
        }
        // Returning true consumes every touch event, including DOWN and MOVE, so the field's own
        // touch handling never runs and only ACTION_UP opens search.
        return true
    }

    /**
     * The suppression covers the search field's touch listener, which handles touches without
     * calling performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.navbar.getSettings().setOnClickListener { onPlayClick(it) }

        binding.artistItem.setOnClickListener { onPauseClick(it) }
        binding.yearItem.setOnClickListener { onNextClick(it) }
        binding.songItem.setOnClickListener { onPrevClick(it) }
        binding.videoItem.setOnClickListener { onShuffleClick(it) }
        binding.sony360Item.setOnClickListener { onRepeatClick(it) }
        binding.sxmItem.setOnClickListener { onStopClick(it) }

        binding.searchTextView.setInputEnabled(false)
        binding.searchTextView.setOnTouchListener { v, event -> onTouchRelease(v, event) }
        // While playing, the sxm row is shown and the video and sony360 rows are hidden; when not
        // playing it is the reverse.
        binding.sxmItem.visibility = if (state.isPlaying) View.VISIBLE else View.GONE
        binding.videoItem.visibility = if (state.isPlaying) View.GONE else View.VISIBLE
        binding.sony360Item.visibility = if (state.isPlaying) View.GONE else View.VISIBLE
    }

    override fun renderContent() {}
}
