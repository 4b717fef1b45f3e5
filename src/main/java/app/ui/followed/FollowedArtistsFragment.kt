/*
 * Shows the user's followed artists in a list, driven by a view model whose state is observed as
 * LiveData and turned into view changes. Row callbacks and the retry and back buttons are sent
 * back as events to the view model, and a LoadEvent is sent each time the view is created. Loading
 * shows the progress bar, a loaded list fills the adapter, an empty result shows a follow prompt,
 * and network or backend errors go to helpers inherited from the base fragment.
 */
package app.ui.followed

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.artist3.ArtistItem
import app.followed.ArtistActionListener
import app.followed.FollowedArtistsAdapter
import app.ui.binding.FollowedArtistsFragmentBinding
import app.ui.followed.FollowedArtistsViewModel.FollowedArtistsEvent
import app.ui.followed.FollowedArtistsViewModel.FollowedArtistsState
import app.ui.followed.FollowedArtistsViewModel.FollowedArtistsState.EmptyState
import app.ui.followed.FollowedArtistsViewModel.FollowedArtistsState.LoadedData as LoadedState
import app.fragment3.BaseBindingFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.bravatec.multiband.R

@AndroidEntryPoint
class FollowedArtistsFragment :
    BaseBindingFragment<FollowedArtistsFragmentBinding>(FollowedArtistsFragmentBinding::inflate) {

    /**
     * Passed to viewModels as factoryProducer, so the view model is built through this injected
     * factory.
     */
    @Inject
    lateinit var navigator: FollowedArtistsViewModelFactory

    /**
     * Turns row actions into events: an unfollow tap sends UnfollowArtist, and a follow tap sends
     * ShowArtist for that artist.
     */
    private val listener = object : ArtistActionListener {
        override fun onUnfollow(artist: ArtistItem) {
            viewModel.processEvent(FollowedArtistsEvent.UnfollowArtist(artist))
        }

        override fun onFollow(artist: ArtistItem) {
            viewModel.processEvent(FollowedArtistsEvent.ShowArtist(artist))
        }
    }

    /**
     * The adapter is built when the fragment is constructed, which is safe here because the
     * listener reads viewModel lazily, only when a row callback fires.
     */
    private val adapter = FollowedArtistsAdapter(listener)

    private val viewModel: FollowedArtistsViewModel by viewModels(factoryProducer = {
        navigator
    })

    /**
     * Used for LoadingState: it clears the previous state, then shows the progress bar in place of
     * the list.
     */
    private fun showEmptyState() {
        clearState()

        binding.progressBar.isVisible = true
        binding.recyclerView.isVisible = false
    }

    /**
     * Used for EmptyState: it hides the progress bar and the list, and shows a titled follow
     * prompt with no action button.
     */
    private fun showFollowPrompt() {
        renderContent()
        binding.recyclerView.isVisible = false

        handleEmptyDataState(
            title = getString(R.string.follow_your_favorites),
            subtitle = getString(R.string.follow_your_favorites_recommendations_description),
            showButton = false,
            showTitle = true
        )
    }

    private fun showArtists(state: LoadedState) {
        renderContent()
        binding.recyclerView.isVisible = true
        adapter.setArtists(state.artists)
    }

    private fun handleState(state: FollowedArtistsState) {
        // An IdleState leaves whatever is already on screen unchanged.
        when (state) {
            is FollowedArtistsState.IdleState -> {
                // Nothing to render while idle
            }

            FollowedArtistsState.LoadingState -> showEmptyState()
            is LoadedState -> showArtists(state)
            EmptyState -> showFollowPrompt()
            FollowedArtistsState.NetworkErrorState -> handleNoConnectionErrorState()
            FollowedArtistsState.BackendErrorState -> showServerErrorState()
        }
    }

    private fun setupViews() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@FollowedArtistsFragment.adapter
        }

        // The status view's empty action sends RetryEvent, which lets the user reload after an
        // error.
        binding.navbar.setBackListener(::onBackClicked)
        binding.generalStatusView.setEmptyActionListener(::onEmptyActionClicked)
    }

    private fun onStateChanged(state: FollowedArtistsState) {
        handleState(state)
    }

    private fun onBackClicked(view: View) {
        onBackRequested()
    }

    private fun onEmptyActionClicked() {
        viewModel.processEvent(FollowedArtistsEvent.RetryEvent)
    }

    /**
     * Both showFollowPrompt and showArtists call this first, so the progress bar never stays over
     * content.
     */
    override fun renderContent() {
        binding.progressBar.isVisible = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, even
        // if the fragment itself lives on.
        viewModel.state.asLiveData().observe(viewLifecycleOwner) { onStateChanged(it) }

        setupViews()

        // Sent on every view creation, so coming back from the back stack triggers a fresh load.
        viewModel.processEvent(FollowedArtistsEvent.LoadEvent)
    }

    companion object {
        fun newInstance() = FollowedArtistsFragment()
    }
}
