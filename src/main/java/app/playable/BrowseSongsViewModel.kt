/*
 * Loads the song catalog on the IO dispatcher, turns it into a sorted list with letter section
 * headers, and publishes it as UI state. Both actions and a restored connection go through
 * loadData, either directly or through loadOrHideLoading. State moves from Initial to Loading and
 * then to LoadedData or NetworkError, or the first error is passed to handleFailure. One-shot
 * signals, such as hiding a loading indicator, go out on a separate shared flow instead of the
 * state.
 */
package app.playable

import api.response.SongCatalogResponse
import api.service.ApiService
import app.util4.ConnectivityMonitor
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext
import result.ApiResult
import request.ResultWrapperUtils
import ui.arch.BaseViewModel

@HiltViewModel
internal class BrowseSongsViewModel @Inject constructor(
    environment: ConnectivityMonitor,
    private val repository: ApiService,
) : BaseViewModel<BrowseSongsViewModel.Action, BrowseSongsViewModel.UiState>(environment) {
    /**
     * This flow has no replay or buffer, so an effect emitted while nothing is collecting is
     * dropped.
     */
    private val effects = MutableSharedFlow<SideEffect>()

    override fun getInitialState(): UiState {
        return UiState.Initial
    }

    fun getEffects(): SharedFlow<SideEffect> = effects

    // Sorts the songs and puts a header before each group with the same first letter ("#" for non-letters)
    private fun buildSections(list: List<SongsData>): List<PlayableItem> {
        val result = ArrayList<PlayableItem>()
        // It starts empty so that the first song always gets a header, because a real section is
        // never empty.
        var lastSection = ""
        for (song in list.sortedWith(Comparator { a, b -> compareSongTitles(a, b) })) {
            val firstChar = song.title.trim().firstOrNull()
            // Blank titles and titles that start with a digit or symbol all go under "#". For
            // example, "beta", "Alpha" and "3am" become #, 3am, A, Alpha, B, beta.
            val currentSection = if (firstChar?.isLetter() == true) firstChar.uppercaseChar().toString() else "#"

            // The list is already sorted, so songs with the same section sit next to each other
            // and each group gets a single header.
            if (lastSection.equals(currentSection, ignoreCase = true)) {
                result.add(SongsData(song.id, song.title))
                continue
            }
            result.add(SectionHeader(currentSection))
            result.add(SongsData(song.id, song.title))
            lastSection = currentSection
        }
        return result
    }

    // Titles that don't start with a letter sort before alphabetic ones
    private fun compareSongTitles(first: SongsData, second: SongsData): Int {
        val title1 = first.title.trim().lowercase()
        val title2 = second.title.trim().lowercase()
        val isAlphabetic1 = title1.firstOrNull()?.isLetter() == true
        val isAlphabetic2 = title2.firstOrNull()?.isLetter() == true

        return when {
            // Titles in the same group are ordered case-insensitively by character, which also
            // orders the "#" titles among themselves.
            isAlphabetic1 == isAlphabetic2 -> title1.compareTo(title2, ignoreCase = true)
            // A positive result places the alphabetic title after the non-alphabetic one.
            isAlphabetic1 && !isAlphabetic2 -> 1
            else -> -1
        }
    }

    private fun mapSongs(response: SongCatalogResponse?): List<PlayableItem> {
        // A null response or null items gives an empty list, so LoadedData then shows no rows.
        return response?.items.orEmpty()
            .map { song -> SongsData(id = song.id, title = song.title) }
            .let(::buildSections)
    }

    private suspend fun loadData() {
        withContext(Dispatchers.IO) {
            // A request that arrives while a load is already in progress returns without emitting
            // anything.
            if (state.value is UiState.Loading) return@withContext

            emitState(UiState.Loading)
            // When offline, the state is replaced with NetworkError so it does not stay at
            // Loading.
            if (!environment.isOnline()) return@withContext showNetworkError()

            val result = ResultWrapperUtils.map(repository.getCatalogSongs(), ::mapSongs)
            val errors = mutableListOf<ApiResult.Error<*>>()
            // On failure, unwrapResult adds to errors, and songs can then be null.
            val songs = unwrapResult(result, errors)

            if (errors.isNotEmpty()) {
                // Only the first collected error is reported.
                handleFailure(errors.first())
            } else {
                emitState(UiState.LoadedData(songs.orEmpty()))
            }
        }
    }

    private suspend fun loadOrHideLoading() {
        if (!environment.isOnline()) {
            // When offline, the screen is told to drop its loading indicator, and the current
            // state is kept.
            effects.emit(SideEffect.HideLoading)
        } else {
            loadData()
        }
    }

    /**
     * A restored connection reloads through the same path that Refresh uses.
     */
    override suspend fun onConnectionRestored() {
        loadOrHideLoading()
    }

    override fun showNetworkError() {
        emitState(UiState.NetworkError)
    }

    override fun hideNetworkError() {
        emitState(UiState.UnexpectedError)
    }

    sealed class Action {
        data object LoadData : Action()
        data object Refresh : Action()
    }

    sealed class SideEffect {
        data object HideLoading : SideEffect()
    }

    sealed class UiState {
        data object Initial : UiState()
        data object Loading : UiState()
        data object UnexpectedError : UiState()
        data object NetworkError : UiState()
        data class LoadedData(
            val songs: List<PlayableItem>,
        ) : UiState()
    }

    override suspend fun handleEvent(event: Action) {
        when (event) {
            Action.LoadData -> loadData()
            // When offline, LoadData shows NetworkError, while Refresh only hides loading.
            Action.Refresh -> loadOrHideLoading()
        }
    }
}
