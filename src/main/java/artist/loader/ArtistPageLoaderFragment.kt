/*
 * Shows a loading screen for an artist page and, once the view model resolves the artist, replaces
 * itself with the real page through the router. The arguments set by newInstance are read lazily
 * and passed to the view model's assisted factory, and onViewCreated sends Action.Load. State
 * collection starts in onCreate but runs only while the lifecycle is at least STARTED. A loaded
 * artist leads to navigation, and the not-found and failure states switch the screen to its error
 * views.
 */
package artist.loader

import app.analytics5.AnalyticsEvents2.ArtistPageEvent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.navigation2.ArtistScreens
import app.navigation3.AppRouter
import app.ui.binding.ArtistPageLoaderBinding
import app.util4.setTextOrHide
import artist.loader.ArtistPageLoaderViewModel.Action
import artist.loader.ArtistPageLoaderViewModel.State
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import app.fragment3.BaseBindingFragment as BindingFragment
import fragment.transition.TransitionType
import kotlinx.coroutines.launch
import calendar2.withRouter
import net.bravatec.multiband.R

@AndroidEntryPoint
class ArtistPageLoaderFragment : BindingFragment<ArtistPageLoaderBinding>(ArtistPageLoaderBinding::inflate) {

    private val artistId by lazy { requireArguments().getString(ARG_ARTIST_ID) }
    private val artistName by lazy { requireArguments().getString(ARG_ARTIST_NAME) }
    /**
     * newInstance stores this as the enum ordinal, so reordering the PreviousScreen entries
     * changes which value is read back. A missing key reads as 0, which is the first entry.
     */
    private val previousScreen by lazy {
        ArtistPageEvent.PreviousScreen.entries[requireArguments().getInt(ARG_PREVIOUS_SCREEN)]
    }
    private val videoSection by lazy { requireArguments().getBoolean(ARG_VIDEO_SECTION) }

    /**
     * The view model is scoped to this fragment. The creation callback passes the lazily read
     * arguments to the Hilt assisted factory, so the arguments are first read when the view model
     * is first created.
     */
    private val viewModel: ArtistPageLoaderViewModel by viewModels(
        ownerProducer = { this },
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<ArtistPageLoaderViewModel.Factory> { factory ->
                factory.create(
                    artistId = artistId,
                    artistName = artistName,
                    includeVideoSection = videoSection
                )
            }
        }
    )

    override fun prepareState() {
        super.prepareState()

        binding.coverImage.setImageResource(R.drawable.artist_page_cover_tertiary_placeholder)
        binding.headerTitle.setTextOrHide(artistName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sends true under EVENT_FRAGMENT_CREATED through the router every time onCreate runs.
        withRouter { router ->
            router.sendResult(EVENT_FRAGMENT_CREATED, true)
        }

        // STARTED comes after onViewCreated, so the binding already exists when handleState
        // touches it.
        lifecycleScope.launch {
            viewModel.state
                .flowWithLifecycle(lifecycle)
                .collect {
                    handleState(it)
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.noResults.noResultsImage.visibility = View.GONE

        binding.backButton.setOnClickListener {
            onBackRequested()
        }

        // Load is sent each time a view is created, so a view rebuilt from the back stack asks the
        // view model to load again.
        viewModel.processEvent(Action.Load)
    }

    override fun renderContent() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * The id and name come from the loaded state, not from the arguments. A null name becomes an
     * empty string for both screens.
     */
    private fun openArtistPage(artistId: String, artistName: String?, hasVideo: Boolean) {
        withRouter { router: AppRouter ->
            val artistPage = ArtistScreens.ArtistPageScreen(
                artistId = artistId,
                artistName = artistName.orEmpty(),
                previousScreen = previousScreen,
                TransitionType.NONE
            )

            // Both conditions are required. The track list then replaces this loader with the videos
            // screen on top. Otherwise the track list alone replaces it, so Back leaves the page.
            if (videoSection && hasVideo) {
                router.setRootFragments(
                    artistPage,
                    ArtistScreens.ArtistVideosScreen(artistId, artistName.orEmpty(), TransitionType.NONE)
                )
            } else {
                router.replace(artistPage)
            }
        }
    }

    private fun showErrorState() {
        binding.progressBar.visibility = View.GONE
        binding.noResults.root.visibility = View.VISIBLE
    }

    /**
     * Initial does nothing and leaves the placeholder set in prepareState. Loading calls
     * showContent, which makes the progress bar visible and hides the no-results view.
     */
    private fun handleState(state: State) {
        when (state) {
            State.Initial -> {}
            State.Loading -> showContent()
            is State.ArtistLoaded -> {
                openArtistPage(
                    artistId = state.artistId,
                    artistName = state.artistName,
                    hasVideo = state.hasVideo
                )
            }
            // Hides the spinner and shows the no-results block. Its image was hidden in
            // onViewCreated, so only the rest of that block appears.
            State.ArtistNotFound -> showErrorState()
            State.UnexpectedError -> showServerErrorState()
            State.NoConnectionError -> handleNoConnectionErrorState()
        }
    }

    private fun showContent() {
        binding.progressBar.visibility = View.VISIBLE
        binding.noResults.root.visibility = View.GONE
    }

    companion object {
        private const val ARG_ARTIST_ID = "artist_id"
        private const val ARG_ARTIST_NAME = "artist_name"
        private const val ARG_PREVIOUS_SCREEN = "previous_screen"
        private const val ARG_VIDEO_SECTION = "video_section"
        private const val EVENT_FRAGMENT_CREATED = "ArtistFragmentCreated"

        /**
         * The previous screen is stored by ordinal, and the nullable id and name go straight into
         * the bundle. The lazy fields read them back under the same keys.
         */
        @JvmStatic
        fun newInstance(
            artistId: String?,
            artistName: String?,
            previousScreen: ArtistPageEvent.PreviousScreen,
            videoSection: Boolean,
        ) = ArtistPageLoaderFragment().apply {
            arguments = bundleOf(
                ARG_ARTIST_ID to artistId,
                ARG_ARTIST_NAME to artistName,
                ARG_PREVIOUS_SCREEN to previousScreen.ordinal,
                ARG_VIDEO_SECTION to videoSection
            )
        }
    }
}
