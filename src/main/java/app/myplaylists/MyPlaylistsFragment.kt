/*
 * Shows the user's playlists in one of the PlaylistMode variants and forwards every user action to
 * MyPlaylistsViewModel as an Event. The mode is read from the fragment arguments and handed to the
 * assisted factory, so each mode gets its own view model. In onViewCreated the fragment first
 * observes the state flow and the view-event flow, then wires the views and the sort menu, and
 * finally asks for loading. Each state is then mapped onto the progress bar, the pull-to-refresh
 * indicator, the list and the base class's status views.
 */
package app.myplaylists

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import app.core.getParcelableCompat
import app.fragment3.BaseBindingFragment
import app.hilt.fragment.ConfirmationDialog
import app.hilt.fragment.ListSortOption
import app.library.playlist.PlaylistsAdapter
import app.menu.MenuAction
import app.menu.PopupMenuManager
import app.ui.covers.CoverContainerData
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.fragmentTag
import javax.inject.Inject
import app.ui.binding.MyPlaylistsFragmentBinding
import net.bravatec.multiband.R
import subscription.SubscriptionProvider

@AndroidEntryPoint
class MyPlaylistsFragment :
    app.fragment3.BaseBindingFragment<MyPlaylistsFragmentBinding>(
        MyPlaylistsFragmentBinding::inflate
    ) {

    @Inject lateinit var sortMenu: PopupMenuManager

    @Inject lateinit var viewModelFactoryProvider: MyPlaylistsFactoryProvider
    @Inject lateinit var subscriptionState: SubscriptionProvider

    /**
     * requireArguments throws if the fragment was built without a bundle; a bundle without the
     * mode key falls back to Default.
     */
    val mode: PlaylistMode by lazy {
        getParcelableCompat(requireArguments(), ARG_MODE_KEY, PlaylistMode::class.java)
            ?: PlaylistMode.Default
    }
    /**
     * The factory producer runs on first access, so viewModel must not be touched before Hilt has
     * injected viewModelFactoryProvider.
     */
    private val viewModel: MyPlaylistsViewModel by viewModels(
        factoryProducer = { viewModelFactoryProvider.createViewModelFactory(mode) }
    )

    private val adapter: PlaylistsAdapter by lazy {
        PlaylistsAdapter(
            listener = object : MyPlaylistsListener {
                // The play action is not run here; it travels inside PlayPlaylist so the view
                // model decides whether it runs.
                override fun confirmAction(data: CoverContainerData, action: () -> Unit) =
                    viewModel.processEvent(MyPlaylistsViewModel.Event.PlayPlaylist(data.containerId, action))

                override fun openItem(data: CoverContainerData) =
                    viewModel.processEvent(MyPlaylistsViewModel.Event.ShowPlaylist(data.containerId))

                // Only builds and shows the sort popup; the chosen option arrives through
                // sortItemListener, which onViewCreated registers on the same sortMenu.
                override fun onClick(view: View) {
                    val menuItems = listOf(
                        MenuAction.SortingOption(R.string.recently_added, ListSortOption.RecentlyAdded),
                        MenuAction.SortingOption(R.string.name, ListSortOption.Name),
                    )
                    sortMenu.show(view, menuItems)
                }
            },
        )
    }

    /**
     * Subscribers get the default subtitle and no icon, while non-subscribers get a different
     * subtitle plus the logo icon; the action button is hidden in both cases.
     */
    private fun showEmptyState() {
        val isSubscribed = subscriptionState.subscription.isSubscribed
        val message = if (isSubscribed) R.string.playlists_empty_subtitle_default else R.string.playlists_empty_subtitle_non_sub
            handleEmptyDataState(
                title = getString(R.string.playlists_empty_title),
                subtitle = getString(message),
                showButton = false,
                iconRes = if (!isSubscribed) R.drawable.ic_logo else null
            )
    }

    /**
     * Both loading indicators are switched off before the list is shown, and showing the list also
     * clears any status view.
     */
    private fun showPlaylist(state: MyPlaylistsViewModel.State.LoadedData) {
        setProgressVisible(false)
        setRefreshing(false)
        setListVisible(true)
        adapter.setItems(state.list)
    }

    private fun handleState(state: MyPlaylistsViewModel.State) = when (state) {
        // Initial does nothing, so the progress bar turned on in setupViews stays visible until a
        // real state arrives.
        MyPlaylistsViewModel.State.Initial -> {}
        is MyPlaylistsViewModel.State.LoadedData -> showPlaylist(state)
        MyPlaylistsViewModel.State.NoConnectionError -> handleNoConnectionErrorState()
        MyPlaylistsViewModel.State.UnexpectedError -> showServerErrorState()
        MyPlaylistsViewModel.State.EmptyData -> showEmptyState()
        // Loading is handled by showEmptyPlaylists.
        MyPlaylistsViewModel.State.Loading -> showEmptyPlaylists()
    }

    private fun handleEvent(event: MyPlaylistsViewModel.ViewEvent) = when (event) {
        is MyPlaylistsViewModel.ViewEvent.UpdateDownloadProgress ->
            adapter.updateDownloadProgress(event.id, event.progress)

        MyPlaylistsViewModel.ViewEvent.PlaylistNotAvailable -> showUnavailableDialog()

    }

    private fun setupViews() = with(binding) {
        // The spinner starts visible so the screen is not blank before the first state comes in.
        setProgressVisible(true)
        navbar.setBackListener { onBackRequested() }
        navbar.setTitles(primaryTitle = getString(mode.titleResId))

        // Only the Offline mode gets an Edit button, which sends EditDownloads.
        if (mode == PlaylistMode.Offline) {
            navbar.setTextButton(getString(R.string.edit)) {
                viewModel.processEvent(MyPlaylistsViewModel.Event.EditDownloads)
            }
        }

        playlistList.adapter = adapter
        // Pull-to-refresh reloads with the same StartLoading event that onViewCreated sends.
        refreshLayout.setOnRefreshListener {
            viewModel.processEvent(MyPlaylistsViewModel.Event.StartLoading)
        }

        // The status view's empty action sends Subscribe.
        generalStatus.setEmptyActionListener {
            viewModel.processEvent(MyPlaylistsViewModel.Event.Subscribe)
        }
    }

    private fun showUnavailableDialog() {
        val dialog = ConfirmationDialog.createInfo(
            getString(R.string.this_playlist_is_not_available),
            getString(R.string.teldavia_learn_more_unavailable_subtitle),
        )
        dialog.show(parentFragmentManager, ConfirmationDialog::class.java.fragmentTag())
    }

    private fun setProgressVisible(visible: Boolean) = with(binding) {
        progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setListVisible(visible: Boolean) = with(binding) {
        // Hiding the list leaves the status view alone; only showing it calls clearState.
        playlistList.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            clearState()
        }
    }

    private fun setRefreshing(refreshing: Boolean) = with(binding) {
        refreshLayout.isRefreshing = refreshing

    }

    private fun showEmptyPlaylists() {
        clearState()
        // Pull-to-refresh already shows its own indicator
        if (binding.refreshLayout.isRefreshing) return
        // The full progress bar is shown only for loads that pull-to-refresh did not start.
        setProgressVisible(true)
    }

    override fun prepareState() {
        // After the base preparation runs, the list is hidden so the status view is not drawn over
        // the list.
        super.prepareState()
        setListVisible(false)
    }

    override fun renderContent() {
        // Both indicators are turned off, leaving the visibility of the list unchanged.
        setProgressVisible(false)
        setRefreshing(false)
    }

    /**
     * This is created along with the fragment; menu items that are not sorting options are
     * ignored.
     */
    private val sortItemListener = PopupMenuManager.OnItemSelectedListener { item ->
        if (item is MenuAction.SortingOption) {
            viewModel.processEvent(
                MyPlaylistsViewModel.Event.SortBy(
                    sortOption = item.sortOption
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The LiveData is bound to viewLifecycleOwner, so the observers stop when the view is
        // destroyed; they are set up before StartLoading is sent.
        viewModel.getStateFlow().asLiveData().observe(viewLifecycleOwner) { handleState(it) }
        viewModel.getViewEventFlow().asLiveData().observe(viewLifecycleOwner) { handleEvent(it) }
        setupViews()
        sortMenu.setListener(sortItemListener)
        // This runs on every view creation, so coming back from the back stack reloads the list.
        viewModel.processEvent(MyPlaylistsViewModel.Event.StartLoading)
    }

    companion object {
        private const val ARG_MODE_KEY = "ARG_MODE"

        fun create(mode: PlaylistMode): MyPlaylistsFragment {
            return MyPlaylistsFragment().apply {
                // Keeping the mode in the arguments lets it survive fragment recreation, where the
                // lazy mode property reads it back.
                arguments = bundleOf(ARG_MODE_KEY to mode)
            }
        }
    }
}
