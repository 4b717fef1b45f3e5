/*
 * Backs a screen for editing downloads in one of two modes, releases or playlists, fixed at
 * construction. Refresh loads the mode's items on the IO dispatcher, sorts them by the saved
 * preference, caches them in a mutable list and emits them as Loaded. SelectDownload sets one
 * item's selection, matched by id. RemoveSelected drops the selected items, counts them and
 * deletes them through the mode's repository. Save sends the total and removed counts to
 * analytics.
 */
package app.offline.editdownloads

import android.content.res.Resources
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2.EditDownloadsEvent
import app.api2.UserDataApi
import app.catalog.DownloadableMedia
import app.catalog.RecordDetails
import app.di.factory.ShowRepository
import app.hilt.fragment.CollectionSortOption
import app.hilt.fragment.ListSortOption
import app.hilt.fragment.SortOption
import app.sorting.SortPreferences
import app.util4.ConnectivityMonitor
import app.util5.DateFormatter
import downloads.editable.EditableDownloadData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import request.getOrNull
import ui.arch.BaseViewModel

class EditDownloadsViewModel(
    connectivityMonitor: ConnectivityMonitor,
    private val analyticsTracker: AnalyticsTracker,
    private val releaseRepository: ShowRepository,
    private val playlistRepository: UserDataApi,
    private val preferences: SortPreferences,
    private val resources: Resources,
    private val mode: Mode
) : BaseViewModel<EditDownloadsViewModel.Action, EditDownloadsViewModel.ViewState>(connectivityMonitor) {

    /**
     * Set to the size of the latest loaded list on each refresh.
     */
    private var totalCount = 0
    /**
     * Adds up every removal and is not reset on refresh, so removing 2 and then 3 items gives 5.
     */
    private var removedCount = 0

    /**
     * The working list that selection and removal change; every Loaded state is emitted with this
     * same list object.
     */
    private val items = mutableListOf<EditableDownloadData>()

    /**
     * Runs once per view model, so the mode is tracked at creation, before any action is handled.
     */
    init {
        val downloadsMode = when(mode) {
            Mode.Releases -> EditDownloadsEvent.DownloadsMode.Releases
            Mode.Playlists -> EditDownloadsEvent.DownloadsMode.Playlists
        }
        analyticsTracker.trackModeSelected(downloadsMode)
    }

    override fun getInitialState(): ViewState =
        ViewState.Idle

    override suspend fun handleEvent(event: Action) {
        when (event) {
            is Action.Refresh -> loadData()
            is Action.SelectDownload -> updateSelection(event.data, event.isSelected)
            Action.RemoveSelected -> removeSelectedDownloads()
            Action.Save -> saveCounts()
        }
    }

    /**
     * These overrides do nothing, so connectivity changes leave this screen's state unchanged.
     */
    override suspend fun onConnectionRestored() {}

    override fun showNetworkError() {}
    override fun hideNetworkError() {}

    /**
     * The local items shadows the field, so the field is reached through the labelled this below.
     */
    private suspend fun loadData() {
        val items = when(mode) {
           Mode.Releases -> loadReleases()
           Mode.Playlists -> loadPlaylists()
        }
        this@EditDownloadsViewModel.items.clear()
        this@EditDownloadsViewModel.items.addAll(items)
        totalCount = items.size
        emitState(ViewState.Loaded(items))
    }

    private suspend fun loadPlaylists(): List<EditableDownloadData> {
        return withContext(Dispatchers.IO) {
            // A failed request gives null from getOrNull, and orEmpty turns that into an empty
            // list.
            playlistRepository.getSubscriptions(false).getOrNull()
                ?.let {
                    sortPlaylists(it, preferences.artistOrder)
                        .map { toPlaylistItem(it, resources) }

                }.orEmpty()
        }

    }

    private suspend fun loadReleases(): List<EditableDownloadData> {
        return withContext(Dispatchers.IO) {
            sortReleases(releaseRepository.getShows(), preferences.downloadOrder)
                .map { toShowItem(it) }
        }
    }

    private fun updateSelection(item: EditableDownloadData, selected: Boolean) {
        // Every entry whose id equals the item's id gets the new flag; the rest are kept as they
        // are.
        items.replaceAll { current -> withSelection(item, selected, current) }
        emitState(ViewState.Loaded(items))
    }

    private fun withSelection(
        item: EditableDownloadData,
        selected: Boolean,
        current: EditableDownloadData
    ): EditableDownloadData {
        return if (current.id == item.id) {
            current.copy(isSelected = selected)
        } else {
            current
        }
    }

    private suspend fun removeSelectedDownloads() {
        withContext(Dispatchers.IO) {
            // The selected items are captured before removal, so the count and the delete call use
            // the same set.
            val removedItems = items.filter { it.isSelected }
            removedCount += removedItems.size
            items.removeAll(removedItems)
            // The shorter list is emitted before the repository delete runs, so the screen updates
            // first.
            emitState(ViewState.Loaded(items))
            when(mode) {
                Mode.Releases -> releaseRepository.deleteAll(removedItems.map { it.id })
                Mode.Playlists -> playlistRepository.deleteItems(removedItems.map { it.id })
            }
        }
    }

    private fun sortPlaylists(items: List<DownloadableMedia>, sortOption: ListSortOption) : List<DownloadableMedia> {
        return when(sortOption)  {
            ListSortOption.Name -> {
                // Lowercasing makes the name order ignore case, so "abc" sorts before "Abd".
                items.sortedBy { it.name.lowercase() }
            }
            ListSortOption.RecentlyAdded -> {
                items.sortedByDescending { it.createDate }
            }
        }
    }

    private fun sortReleases(items: List<RecordDetails>, sortOption: SortOption) : List<RecordDetails> {
        // The cast throws if the stored download order is not a CollectionSortOption.
        return when(sortOption as CollectionSortOption) {
            CollectionSortOption.Artist -> {
                items.sortedBy { it.artistName }
            }
            CollectionSortOption.Oldest -> {
                // Records sort by their date, the show date for shows. A missing date counts as 0,
                // so those records come first here and last under Newest.
                items.sortedBy { it.date?.time ?: 0 }
            }
            CollectionSortOption.Newest -> {
                items.sortedByDescending { it.date?.time ?: 0 }
            }
            CollectionSortOption.RecentlyAdded -> items.sortedByDescending {
                // A creation date that parse returns as null counts as 0, so those records come
                // last.
                DateFormatter.parse(it.dateCreated)?.time ?: 0
            }
            CollectionSortOption.Location ->  {
                // Non-show records and shows with no city get an empty key, so they sort before
                // any named city.
                val locationSort = compareBy { it: RecordDetails -> if (it.isShow()) it.venueCity ?: "" else ""}
                // Within the same city, newest created first
                val createSort = compareByDescending { it: RecordDetails -> DateFormatter.parse(it.dateCreated)?.time ?: 0L}
                items.sortedWith(locationSort.then(createSort))
            }
        }
    }

    private fun saveCounts() {
        val downloadsMode = when(mode) {
            Mode.Releases -> EditDownloadsEvent.DownloadsMode.Releases
            Mode.Playlists -> EditDownloadsEvent.DownloadsMode.Playlists
        }
        // With 10 items loaded and 3 removed, this reports total 10 and removed 3.
        analyticsTracker.trackRemovedItems(downloadsMode, totalCount, removedCount)
    }

    sealed class Action {
        object Refresh : Action()
        object Save : Action()
        object RemoveSelected : Action()
        data class SelectDownload(val data: EditableDownloadData, val isSelected: Boolean) : Action()
    }

    sealed class ViewState {
        object Idle : ViewState()
        class Loaded(val data: List<EditableDownloadData>) : ViewState()
    }
}
