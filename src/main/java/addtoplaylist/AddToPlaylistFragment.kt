/*
 * Lists the user's playlists so that the track IDs stored in the fragment's arguments can be added
 * to one of them. View-model state and one-shot effects arrive as flows, are observed through
 * LiveData tied to the view lifecycle, and are dispatched to the render methods. Tapping a
 * playlist shows progress and sends AddToPlaylist; the ShowToast effect shows a snackbar and
 * leaves the screen. The sort choice is persisted in sortState.artistOrder, and ToggleSorting asks
 * the view model to re-sort. Instances should come from fromPlaylist or fromTracks, because
 * requireArguments throws if no arguments were set.
 */
package addtoplaylist

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import app.catalog.ContentInfo
import app.catalog.RecordDetails
import app.hilt.fragment.ListSortOption
import app.library.playlist.PlaylistsAdapter
import app.menu.MenuAction
import app.menu.PopupMenuManager
import app.myplaylists.MyPlaylistsListener
import app.navigation2.PlaylistScreens
import app.sorting.SortPreferences
import app.ui.binding.AddToPlaylistBinding
import app.ui.covers.CoverContainerData
import javax.inject.Inject
import calendar2.FragmentActions.withNavigator
import app.fragment3.BaseBindingFragment
import net.bravatec.multiband.R
import ui.toast.CustomSnackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddToPlaylistFragment : BaseBindingFragment<AddToPlaylistBinding>(AddToPlaylistBinding::inflate) {
    @Inject
    lateinit var sortPopup: PopupMenuManager
    @Inject
    lateinit var sortState: SortPreferences

    private val viewModel: AddToPlaylistViewModel by viewModels()

    private val adapter by lazy {
        PlaylistsAdapter(object : MyPlaylistsListener {
            override fun openItem(container: CoverContainerData) {
                // Progress stays visible until the view model answers with an effect or a new
                // state.
                setLoading(true)
                // If the array is absent, an empty ID list is sent rather than null.
                viewModel.processEvent(
                    AddToPlaylistViewModel.ViewEvent.AddToPlaylist(
                        container.containerId,
                        requireArguments().getStringArray(TRACKS_IDS_KEY)?.toList().orEmpty()
                    )
                )
            }
        })
    }


    private fun setupViews() {
        // Progress shows from the start because nothing is rendered until the first loaded, error
        // or empty state arrives.
        setLoading(true)
        binding.navbar.setBackListener { onBackRequested() }
        binding.navbar.setTextButton { onPickPlaylist() }
        binding.rvPlaylists.adapter = adapter
        binding.layoutSorting.root.setOnClickListener { showSortMenu() }
        // The label is restored from the persisted order so that it matches the sorting on
        // re-entry.
        binding.layoutSorting.tvTitle.setText(sortState.artistOrder.titleResId)
        // The listener is registered once here, before any menu can be shown.
        sortPopup.setListener(sortListener)
    }

    private fun onPickPlaylist() {
        // Opens playlist creation with the same track IDs, copied into an ArrayList for the
        // screen.
        withNavigator(this) {
            forward(
                PlaylistScreens.CreatePlaylistScreen(
                    ArrayList(requireArguments().getStringArray(TRACKS_IDS_KEY).orEmpty().toList())
                )
            )
        }

    }


    /**
     * Only sorting options react; any other menu action is ignored.
     */
    private val sortListener = PopupMenuManager.OnItemSelectedListener { item ->
        when (item) {
            is MenuAction.SortingOption -> applySort(item.sortOption as ListSortOption)
            else -> {
                // No op
            }
        }
    }

    private fun showSortMenu() {
        sortPopup.show(
            binding.layoutSorting.root,
            listOf(
                MenuAction.SortingOption(R.string.recently_added, ListSortOption.RecentlyAdded),
                MenuAction.SortingOption(R.string.name, ListSortOption.Name),
            )
        )
    }


    private fun applySort(sortOption: ListSortOption) {
        // The order is persisted first, then ToggleSorting asks the view model to re-sort, and
        // finally the label is updated.
        sortState.artistOrder = sortOption
        viewModel.processEvent(AddToPlaylistViewModel.ViewEvent.ToggleSorting)
        binding.layoutSorting.tvTitle.setText(sortOption.titleResId)
    }


    private fun renderState(state: AddToPlaylistViewModel.ViewState) {
        // Initial draws nothing, and Loading only shows progress, so the list keeps its current
        // items.
        when (state) {
            AddToPlaylistViewModel.ViewState.Initial -> Unit
            is AddToPlaylistViewModel.ViewState.LoadedData -> showItems(state)
            AddToPlaylistViewModel.ViewState.Offline -> handleNoConnectionErrorState()
            AddToPlaylistViewModel.ViewState.Error -> showServerErrorState()
            AddToPlaylistViewModel.ViewState.Loading -> setLoading(true)
            is AddToPlaylistViewModel.ViewState.EmptyData -> showError(state.title)
        }
    }

    private fun renderAddResult(effect: AddToPlaylistViewModel.ViewEffect) {
        when (effect) {
            is AddToPlaylistViewModel.ViewEffect.ShowToast -> {
                // The snackbar is attached to rootLayout before onBackRequested leaves the screen.
                CustomSnackbar.showCustomSnackbar(
                    effect.text,
                    R.drawable.ic_check_black,
                    binding.rootLayout
                )
                onBackRequested()
            }
        }
    }

    private fun showItems(loaded: AddToPlaylistViewModel.ViewState.LoadedData) {
        // The sort bar appears only when there is something to sort.
        binding.layoutSorting.root.isVisible = loaded.list.isNotEmpty()
        setLoading(false)
        setListVisible(true)
        adapter.setItems(loaded.list)
    }

    private fun showError(message: String) {
        handleEmptyDataState(message, "")
        // The sort bar is hidden because there are no items to order.
        binding.layoutSorting.root.isVisible = false
    }

    private fun setLoading(loading: Boolean) {
        binding.progressBar.isVisible = loading
    }

    private fun setListVisible(visible: Boolean) {
        binding.rvPlaylists.isVisible = visible
        // Showing the list clears any error or empty state drawn by the base class.
        if (visible) clearState()
    }

    override fun prepareState() {
        super.prepareState()
        // The list stays hidden while the base class shows its own state.
        setListVisible(false)
    }

    override fun renderContent() {
        setLoading(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Binding to viewLifecycleOwner stops delivery when the view is destroyed.
        viewModel.state
            .asLiveData()
            .observe(viewLifecycleOwner) { renderState(it) }
        viewModel.effects
            .asLiveData()
            .observe(viewLifecycleOwner) { renderAddResult(it) }
    }

    companion object {
        /**
         * This is the only place the track-ID argument is written.
         */
        private fun createFragment(trackIds: Array<String>): AddToPlaylistFragment {
            val f = AddToPlaylistFragment()
            val bundle = Bundle().apply {
                putStringArray(TRACKS_IDS_KEY, trackIds)
            }
            f.arguments = bundle
            return f
        }

        @JvmStatic
        fun fromPlaylist(record: RecordDetails): AddToPlaylistFragment = createFragment(record.tracks.toTrackIds)
        @JvmStatic
        fun fromTracks(list: List<ContentInfo>): AddToPlaylistFragment = createFragment(list.toTrackIds)

        private val List<ContentInfo>.toTrackIds: Array<String>
            get() = map { it.id }.filterNotNull().filter { it.isNotEmpty() }.toTypedArray()

        /**
         * This one key is shared by the writer and both readers.
         */
        const val TRACKS_IDS_KEY = "TRACKS_IDS_ARRAY"
    }
}
