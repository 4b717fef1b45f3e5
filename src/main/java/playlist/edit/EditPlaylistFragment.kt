/*
 * Screen for renaming a playlist and reordering its tracks, built from a Playlist passed in its
 * arguments. The track list is filled at once, while the view model, created with the same
 * playlist, drives the progress bar, the error dialogs and the final close through two flows
 * collected in onCreate. Saving checks the typed name and sends an Update action only when the
 * name or the track order differs from the original.
 */
package playlist.edit

import playlist.edit.adapter.EditPlaylistTrackAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catalog.Playlist
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import app.ui.binding.EditPlaylistBinding
import app.ui.BaseListFragment
import app.hilt.fragment.DownloadDialogHelper
import draggable.ItemTouchHelperCallback
import draggable.ViewHolderBinder
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.bravatec.multiband.R
import app.subscription.SubscriptionGate
import app.core.WindowUtils
import app.core.getParcelableCompat

@AndroidEntryPoint
internal class EditPlaylistFragment :
    BaseListFragment<EditPlaylistBinding>(EditPlaylistBinding::inflate),
    ViewHolderBinder {

    @Inject
    lateinit var dialogHelper: DownloadDialogHelper

    @Inject
    lateinit var listener: PlaylistEditListener

    @Inject
    lateinit var titleFormatter: SubscriptionGate

    /**
     * Read lazily from the arguments the first time the view model is created, in onCreate, so the
     * arguments must already be set, as newInstance does.
     */
    private val playlistDetails: Playlist by lazy { getPlaylistDetails() }
    private val adapter = EditPlaylistTrackAdapter(this)
    /**
     * The callback gets the adapter so drag moves reach it; the helper is attached to the list in
     * setupRecyclerView.
     */
    private val touchHelper = ItemTouchHelper(ItemTouchHelperCallback(adapter))
    /**
     * The creation callback passes this playlist to the view model's factory, so the view model
     * starts from the same data the list shows.
     */
    private val viewModel: EditPlaylistViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<EditPlaylistViewModel.Factory> { factory ->
                factory.create(playlistDetails)
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both flows are collected only while the fragment is at least started; collection pauses
        // on stop and resumes on start.
        lifecycleScope.launch {
            viewModel.state.flowWithLifecycle(lifecycle).collect { handleState(it) }
        }
        lifecycleScope.launch {
            viewModel.viewEvents.flowWithLifecycle(lifecycle).collect { handleViewEvent(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupListeners()
    }

    override fun onStop() {
        super.onStop()
        // Closes the soft keyboard opened by the name field so it doesn't stay up after the screen
        // stops.
        WindowUtils.hideKeyboard(requireContext(), binding.playlistName)
    }

    // Starts dragging the given row.
    override fun bind(holder: RecyclerView.ViewHolder) {
        touchHelper.startDrag(holder)
    }

    private fun handleState(state: EditPlaylistViewModel.UiState) {
        when (state) {
            EditPlaylistViewModel.UiState.Initial -> Unit
            EditPlaylistViewModel.UiState.Loading -> showLoading()
            is EditPlaylistViewModel.UiState.Close -> listener.onEditResult(state.result)
            is EditPlaylistViewModel.UiState.Loaded -> submitItems(state.data)
        }
    }

    private fun handleViewEvent(event: EditPlaylistViewModel.ViewEvent) {
        // Any error ends a Loading phase, so the progress bar is hidden before either dialog
        // shows.
        hideLoading()
        when (event) {
            EditPlaylistViewModel.ViewEvent.NetworkError -> dialogHelper.showOfflineNotice(parentFragmentManager)
            EditPlaylistViewModel.ViewEvent.UnexpectedError -> dialogHelper.showErrorDialog(parentFragmentManager)
        }
    }

    private fun setupListeners() = with(binding) {
        playlistName.setText(playlistDetails.name)
        playlistName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            override fun afterTextChanged(editable: Editable?) {
                // Clears the error once the name reaches the minimum length, for example on the
                // third character; the error itself is only set on save.
                if ((editable?.length ?: 0) >= MIN_SEARCH_LENGTH) {
                    setInputError(false)
                }
            }
        })
        navbar.setBackListener { navigateBack() }
        // The navbar text button is the save action; back leaves without sending changes.
        navbar.setTextButton(callback = { savePlaylistName() })
    }

    private fun submitItems(items: List<EditPlaylistTrackData>) {
        hideLoading()
        adapter.setItems(items)
    }

    /**
     * Builds rows straight from the argument's tracks, each flagged from the gate's canPlay result
     * for that track.
     */
    private fun createItems() = playlistDetails.tracks.map { track ->
        EditPlaylistTrackData(
            track = track,
            isLocked = titleFormatter.canPlay(track)
        )
    }

    private fun setupRecyclerView() = with(binding) {
        touchHelper.attachToRecyclerView(rvTracks)
        rvTracks.layoutManager = LinearLayoutManager(requireContext())
        rvTracks.adapter = adapter
        // Shows the original tracks before the view model loads anything; a later Loaded state
        // replaces them.
        adapter.setItems(createItems())
    }

    /**
     * Gives this method a JVM name distinct from the private getter generated for the delegated
     * playlistDetails property.
     */
    @JvmName("readPlaylistDetails")
    private fun getPlaylistDetails(): Playlist {
        // Throws IllegalArgumentException when the argument is missing, as when the fragment is
        // built without newInstance.
        return requireNotNull(getParcelableCompat(requireArguments(), ARG_PLAYLIST_DETAILS, Playlist::class.java)) {
            "PlaylistDetails is required"
        }
    }

    private fun setInputError(hasError: Boolean) = with(binding) {
        playlistName.setBackgroundResource(if (hasError) R.drawable.bg_red_border else R.drawable.bg_edittext_dark)
        playlistNameError.isVisible = hasError
    }

    private fun showLoading() {
        binding.progressBar.isVisible = true
    }

    override fun hideLoading() {
        binding.progressBar.isVisible = false
    }

    private fun savePlaylistName() {
        val newName = binding.playlistName.text?.toString()

        // For example "ab" or a blank "   " shows the error and sends nothing, while "abc" passes.
        if (newName.isNullOrBlank() || (newName.length < MIN_SEARCH_LENGTH)) {
            setInputError(true)
        } else {
            val tracksIds = adapter.getTrackIds()
            // List equality depends on order, so dragging a track to a new place counts as a
            // change even with the same IDs; if nothing changed, saving does nothing.
            if ((playlistDetails.name != newName) || tracksIds != playlistDetails.tracks.map { it.id }) {
                viewModel.processEvent(
                    event = EditPlaylistViewModel.Action.Update(
                        newName = newName,
                        trackIdList = tracksIds
                    )
                )
            }
        }
    }

    companion object {

        private const val ARG_PLAYLIST_DETAILS = "extra:playlistDetails"
        /**
         * Used for the playlist name: names shorter than three characters are rejected.
         */
        private const val MIN_SEARCH_LENGTH = 3

        fun newInstance(playlistDetails: Playlist) = EditPlaylistFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_PLAYLIST_DETAILS, playlistDetails)
            }
        }

    }
}
