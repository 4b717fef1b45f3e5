/*
 * Screen where the user names a new playlist for the track ids passed in its arguments, then asks
 * its view model to create it. The ids are read lazily from the arguments and given to the view
 * model factory through Hilt creation extras. onCreate starts two collectors, one for the view
 * model's state and one for its one-off events. State changes toggle the progress bar, and each
 * event first hides it and then shows a snackbar, a dialog or a notice. The name field is checked
 * against a minimum length before any create action is sent.
 */
package app.playlist2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.core.widget.addTextChangedListener
import app.R
import app.core.WindowUtils
import app.fragment3.BaseBindingFragment
import app.hilt.fragment.ConfirmationDialog
import app.hilt.fragment.DownloadDialogHelper
import app.ui.binding.CreatePlaylistFragmentBinding
import app.navigation.fragmentTag
import app.util5.capitalizeFirstChar
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.toast.CustomSnackbar

@AndroidEntryPoint
class CreatePlaylistFragment :
    BaseBindingFragment<CreatePlaylistFragmentBinding>(CreatePlaylistFragmentBinding::inflate) {

    @Inject lateinit var dialogLauncher: DownloadDialogHelper
    @Inject lateinit var tracksListener: TracksAddedListener

    /**
     * Lazy, so the arguments are read only when the view model is first built, after newInstance
     * has set them.
     */
    private val trackIds by lazy(::readTrackIds)
    private val viewModel by viewModels<CreatePlaylistViewModel>(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<CreatePlaylistViewModel.Factory> { factory ->
                factory.create(trackIds)
            }
        }
    )

    /**
     * Throws when the fragment was created without the id list, which newInstance always supplies.
     */
    private fun readTrackIds(): ArrayList<String> {
        return requireArguments().getStringArrayList(CreatePlaylistFragment.TRACK_ID_LIST_KEY)
            ?: throw IllegalArgumentException("Track id list is required")
    }

    private fun handleState(state: CreatePlaylistViewModel.State) {
        when (state) {
            CreatePlaylistViewModel.State.Initial -> Unit
            CreatePlaylistViewModel.State.Loading -> showWarning()
        }
    }

    /**
     * The progress bar is hidden before dispatch, so every event ends the loading phase shown by
     * handleState.
     */
    private fun handleViewEvent(event: CreatePlaylistViewModel.Event) {
        renderContent()

        when (event) {
            CreatePlaylistViewModel.Event.NetworkError -> {
                showSuccessDialog()
            }

            CreatePlaylistViewModel.Event.UnexpectedError -> {
                dialogLauncher.showErrorDialog(parentFragmentManager)
            }

            is CreatePlaylistViewModel.Event.PlaylistExistError -> {
                showExistingPlaylistDialog(event.id)
            }

            is CreatePlaylistViewModel.Event.PlaylistSaved -> {
                showTracksAddedMessage(event.size)
                // Notifies the injected listener with a fixed tab index of 2 after the snackbar.
                tracksListener.onTracksAdded(2)
            }

        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // flowWithLifecycle by default collects only while the lifecycle is at least STARTED, so
        // state and events are not handled while the fragment is stopped.
        lifecycleScope.launch {
            viewModel.state.flowWithLifecycle(lifecycle).collect(::handleState)
        }

        lifecycleScope.launch {
            viewModel.getEvents().flowWithLifecycle(lifecycle).collect(::handleViewEvent)
        }

    }

    override fun renderContent() {
        binding.progressBar.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInput()
        bindListeners()
    }


    override fun onStop() {
        super.onStop()
        // Hides the keyboard that setupInput opened once the screen is no longer visible.
        WindowUtils.hideKeyboard(requireContext(), binding.playlistName)
    }


    private fun bindListeners() {
        // Any edit enables the done button and clears the error once the text reaches
        // MIN_NAME_LENGTH; the error is shown again only on a click.
        binding.playlistName.addTextChangedListener(afterTextChanged = { text ->
            binding.btnDone.isEnabled = true
            if ((text?.length ?: 0) >= MIN_NAME_LENGTH) {
                setNameFieldError(false)
            }
        })

        binding.btnDone.setOnClickListener {
            val name = binding.playlistName.text?.toString()
            // With MIN_NAME_LENGTH 3, "ab" or "   " shows the error, while "abc" sends
            // CreatePlaylist with the name as typed, surrounding spaces included.
            if (name.isNullOrBlank() || name.length < MIN_NAME_LENGTH) {
                setNameFieldError(true)
            } else {
                viewModel.processEvent(CreatePlaylistViewModel.Action.CreatePlaylist(name))
            }
        }

        binding.navbar.setBackListener { onBackRequested() }
    }

    /**
     * Focuses the name field and opens the keyboard as soon as the view exists.
     */
    private fun setupInput() {
        binding.playlistName.hint =
            getString(R.string.enter_playlist_name).capitalizeFirstChar()
        binding.playlistName.requestFocus()
        WindowUtils.showKeyboard(requireContext(), binding.playlistName)
    }

    private fun showTracksAddedMessage(count: Int) {
        // A count of 1 or less picks the singular string, and 2 or more picks the plural one, with
        // the count passed as the format argument.
        CustomSnackbar.showSnackbar(
            getString(
                if (count > 1) R.string.track_added_to_playlist_many
                else R.string.track_added_to_playlist_one,
                count
            ),
            requireActivity()
        )
    }

    /**
     * true gives the field the red-bordered background and shows the error text, and false
     * restores both.
     */
    private fun setNameFieldError(value: Boolean) {
        binding.playlistName.apply {
            setBackgroundResource(
                if (value) R.drawable.bg_red_border
                else R.drawable.bg_edittext_dark
            )
        }

        binding.playlistNameError.visibility =
            if (value) View.VISIBLE else View.GONE
    }

    private fun showWarning() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun showSuccessDialog() {
        dialogLauncher.showOfflineNotice(parentFragmentManager)
    }

    /**
     * Offers to add the tracks to the playlist with the given id instead; declining refocuses the
     * name field so that a different name can be typed.
     */
    private fun showExistingPlaylistDialog(playlistId: String) {
        ConfirmationDialog.createAction(
            title = null,
            subtitle = getString(R.string.playlist_already_exists_dialog_subtitle),
            confirmText = getString(R.string.add_to_existing_playlist),
            onConfirm = { viewModel.processEvent(CreatePlaylistViewModel.Action.AddToPlaylist(playlistId)) },
            negativeText = getString(R.string.change_name),
            onNegative = { binding.playlistName.requestFocus() }
        ).show(parentFragmentManager, ConfirmationDialog::class.java.fragmentTag())
    }

    companion object {
        private const val TRACK_ID_LIST_KEY = "extra:trackIdList"
        private const val MIN_NAME_LENGTH = 3
        /**
         * The supported way to build the fragment, since readTrackIds requires the list under
         * TRACK_ID_LIST_KEY.
         */
        fun newInstance(trackIds: ArrayList<String>): CreatePlaylistFragment {
            return CreatePlaylistFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(TRACK_ID_LIST_KEY, trackIds)
                }
            }
        }
    }
}
